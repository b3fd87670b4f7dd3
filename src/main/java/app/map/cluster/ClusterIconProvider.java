/*
 * Gives each cluster item the drawable resource id used for its marker background.
 */
package app.map.cluster;

import com.google.maps.android.clustering.ClusterItem;

public interface  ClusterIconProvider<T extends ClusterItem> {
    int getBucket(T item);
}
