package app.map;

/**
 * A map-clustering item (maps-utils ClusterItem) that also gives the count text drawn on its marker.
 */
public interface ClusterItem extends com.google.maps.android.clustering.ClusterItem {
    /**
     * Marker count text. The position and title come from maps-utils ClusterItem.
     */
    String getCountLabel();
}
