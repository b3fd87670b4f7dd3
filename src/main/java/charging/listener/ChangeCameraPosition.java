package charging.listener;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/** A map screen whose camera can be moved to a position at a zoom level. */
public interface ChangeCameraPosition {
    /**
     * The map is passed in on each call, so the implementation moves whichever map instance the
     * caller holds.
     */
    void moveCamera(GoogleMap map, LatLng latLng, float zoom);
}
