// Stand-in for the Baidu Map demo's clusterutil ClusterManager: a replacement written from this app's callers, not the library's code.
// It keeps its items and puts them on the map as markers: one marker per item, and one marker per cluster
// for items sharing exactly the same position (it does not group by zoom level). Marker clicks that the map
// forwards here are reported to the cluster or item click listener.
package com.baidu.mapapi.clusterutil.clustering;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final BaiduMap map;
    private final List<T> items = new ArrayList<>();
    private final Map<T, Marker> itemMarkers = new HashMap<>();
    private final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        this.map = map;
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
        render();
    }

    public void clearItems() {
        items.clear();
        render();
    }

    /**
     * The marker showing this item alone; null when the item is in a cluster or not on the map.
     */
    public Marker getMarker(T item) {
        return itemMarkers.get(item);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    /**
     * Clusters here do not depend on the zoom level, so a map move changes nothing.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = clusterMarkers.get(marker);
        if (cluster != null) {
            return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
        }
        for (Map.Entry<T, Marker> entry : itemMarkers.entrySet()) {
            if (entry.getValue() == marker) {
                return onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(entry.getKey());
            }
        }
        return false;
    }

    /**
     * Replaces this manager's markers with new ones for the current items.
     */
    private void render() {
        for (Marker marker : itemMarkers.values()) {
            marker.remove();
        }
        for (Marker marker : clusterMarkers.keySet()) {
            marker.remove();
        }
        itemMarkers.clear();
        clusterMarkers.clear();
        Map<String, List<T>> byPosition = new LinkedHashMap<>();
        for (T item : items) {
            String key = item.getPosition().latitude + "," + item.getPosition().longitude;
            if (!byPosition.containsKey(key)) {
                byPosition.put(key, new ArrayList<T>());
            }
            byPosition.get(key).add(item);
        }
        for (final List<T> group : byPosition.values()) {
            final T first = group.get(0);
            Marker marker = (Marker) map.addOverlay(new MarkerOptions().position(first.getPosition())
                    .icon(first.getBitmapDescriptor()));
            if (group.size() == 1) {
                itemMarkers.put(first, marker);
            } else {
                clusterMarkers.put(marker, new Cluster<T>() {
                    @Override
                    public LatLng getPosition() {
                        return first.getPosition();
                    }

                    @Override
                    public Collection<T> getItems() {
                        return group;
                    }
                });
            }
        }
    }
}
