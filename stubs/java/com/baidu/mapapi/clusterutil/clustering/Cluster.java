// Stand-in for the Baidu Map demo's clusterutil Cluster: a replacement written from this app's callers, not the library's code.
package com.baidu.mapapi.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * Several items shown by one marker.
 */
public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    Collection<T> getItems();
}
