/*
 * When the Google map is ready, turns off the map toolbar and then passes the map to the fragment.
 * The fragment sets up my-location, clustering and styling, in that order.
 */
package app.base2;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class ConfigureListener implements OnMapReadyCallback {
    public final BaseMapFragment fragment;

    public ConfigureListener(BaseMapFragment baseMapFragment) {
        this.fragment = baseMapFragment;
    }

    @Override
    public final void onMapReady(GoogleMap googleMapWrapper) {
        BaseMapFragment baseMapFragment = this.fragment;
        googleMapWrapper.getUiSettings().setMapToolbarEnabled(false);
        baseMapFragment.enableMyLocation(googleMapWrapper);
        baseMapFragment.setupClusterManager(googleMapWrapper);
        baseMapFragment.setupMapStyle(googleMapWrapper);
    }
}
