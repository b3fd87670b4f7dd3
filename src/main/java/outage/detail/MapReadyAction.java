/*
 * Map-ready callback for the outage detail screen. It applies the custom map style only in night
 * mode, attaches a MapEventHandler for the map-loaded event and switches the map to the normal
 * type.
 */
package outage.detail;

import androidx.fragment.app.Fragment;

import com.pelnelio.scm.application.GlobalAccess;

import handlers.MapEventHandler;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import app.map.MapStyleHelper;

public final class MapReadyAction implements OnMapReadyCallback {
    public final OutageDetailFragment fragment;

    @Override
    public final void onMapReady(GoogleMap googleMapWrapper) {
        Fragment host = this.fragment;
        // night mode bits of the configuration's uiMode
        int nightMode = GlobalAccess.Companion.getInstance().getResources().getConfiguration().uiMode & 0x30;
        // Masking with 0x30 keeps the night bits, and only the check nightMode == 32, the
        // night-yes value, decides the outcome.
        if (nightMode != 0 && nightMode != 16 && nightMode == 32) {
            googleMapWrapper.setMapStyle(MapStyleHelper.getMapStyle(host.requireContext()));
        }
        googleMapWrapper.setOnMapLoadedCallback(new MapEventHandler(host, googleMapWrapper, 14));
        // 1 selects the normal road map type.
        googleMapWrapper.setMapType(1);
    }

    public MapReadyAction(OutageDetailFragment fragment) {
        this.fragment = fragment;
    }
}
