package app.map.cluster;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

/**
 * The name the map base fragment gives ClusterRenderer (the same renderer).
 */
public final class SCMClusterRenderer<T extends ClusterItem> extends ClusterRenderer<T> {

    /**
     * Adds nothing: every argument goes unchanged to ClusterRenderer, so drawing and clustering
     * behave exactly as in the base renderer.
     */
    public SCMClusterRenderer(Context context, GoogleMap googleMap, ClusterManager<T> clusterManager, ClusterIconProvider<T> clusterIconProvider) {
        super(context, googleMap, clusterManager, clusterIconProvider);
    }
}
