// Stand-in for the Baidu Map demo's clusterutil ClusterItem: a replacement written from this app's callers, not the library's code.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * Something a ClusterManager puts on the map as a marker.
 */
public interface ClusterItem {

    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
