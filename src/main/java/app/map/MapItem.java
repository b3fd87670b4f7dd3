package app.map;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place shown on a map: its title, first address line and position.
 */
public interface MapItem {
    String getTitle();

    /**
     * Only the first address line. No other address part is exposed.
     */
    String getAddress1();

    LatLng getLatLng();
}
