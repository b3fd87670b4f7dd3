package handlers;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelnelio.scm.module.outage.model.OutageData;

import outage.detail.OutageDetailFragment;

/**
 * Runs once a map has loaded; mode 14 is the outage detail map, which gets a marker per outage
 * and its camera on the cluster's centre or on the single outage.
 */
public final class MapEventHandler implements GoogleMap.OnMapLoadedCallback {
    public final Fragment fragment;
    public final GoogleMap map;
    public final int mode;

    public MapEventHandler(Fragment fragment, GoogleMap map, int mode) {
        this.fragment = fragment;
        this.map = map;
        this.mode = mode;
    }

    @Override
    public void onMapLoaded() {
        // Every mode other than 14 leaves the map untouched.
        if (mode == 14) {
            OutageDetailFragment detail = (OutageDetailFragment) fragment;
            // A missing or empty list returns before get(0) is reached, so the map gets no markers
            // and no camera move.
            if (detail.outages == null || detail.outages.isEmpty()) {
                return;
            }
            for (OutageData outage : detail.outages) {
                map.addMarker(new MarkerOptions().position(outage.getPosition()));
            }
            // A cluster whose centre is still null falls back to the first outage's position, as a
            // single outage does.
            LatLng target = OutageDetailFragment.isCluster && OutageDetailFragment.clusterCenter != null
                    ? OutageDetailFragment.clusterCenter : detail.outages.get(0).getPosition();
            // The camera moves only after every marker has been added.
            detail.moveCamera(map, target, 14.0f);
        }
    }
}
