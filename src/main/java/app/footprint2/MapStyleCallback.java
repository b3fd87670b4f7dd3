package app.footprint2;

import android.content.res.Configuration;

import app.base2.BasePickerFragment;
import app.camera.capture.DispatchingCallback;
import app.outage2.OutageClusterFragment;

import com.pelnelio.scm.application.GlobalAccess;

import app.map.MapStyleHelper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Serves two map screens from one class; mode picks the owner, and the owner must match it or the
 * cast in onMapReady throws ClassCastException.
 */
public final class MapStyleCallback implements OnMapReadyCallback {
    public final BasePickerFragment owner;
    public final int mode;

    public MapStyleCallback(BasePickerFragment basePickerFragment, int i6) {
        this.mode = i6;
        this.owner = basePickerFragment;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Mode 0 expects a FootprintDetailFragment; any other value falls to the default and
        // expects an OutageClusterFragment.
        switch (this.mode) {
            case 0: {
                FootprintDetailFragment footprintDetailFragment = (FootprintDetailFragment) this.owner;
                FootprintDetailFragment.ArgumentFactory argumentFactory = FootprintDetailFragment.factory;
                // Night mode gets the dark map style
                int nightMode = GlobalAccess.Companion.getInstance().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                // Only the night bit of uiMode is compared, so a mask result of UI_MODE_NIGHT_NO
                // or UNDEFINED keeps the default style.
                if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                    googleMap.setMapStyle(MapStyleHelper.getMapStyle(footprintDetailFragment.requireContext()));
                }
                // The integer passed to DispatchingCallback selects its behaviour, 8 here and 9
                // for the outage screen, so the two values must not be swapped.
                googleMap.setOnMapLoadedCallback(new DispatchingCallback(footprintDetailFragment, googleMap, 8));
                return;
            }
            default: {
                OutageClusterFragment outageClusterFragment = (OutageClusterFragment) this.owner;
                OutageClusterFragment.Companion companion = OutageClusterFragment.Companion;
                // Night mode gets the dark map style
                int nightMode = GlobalAccess.Companion.getInstance().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                    googleMap.setMapStyle(MapStyleHelper.getMapStyle(outageClusterFragment.requireContext()));
                }
                googleMap.setOnMapLoadedCallback(new DispatchingCallback(outageClusterFragment, googleMap, 9));
                // Only the outage map is set to type 1 (normal) here; the footprint map never is.
                googleMap.setMapType(1);
                return;
            }
        }
    }
}
