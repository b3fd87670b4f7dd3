/*
 * Contract to show, show at a given LatLng, or hide.
 */
package outage.map;

import com.google.android.gms.maps.model.LatLng;

public interface MarkerCallback {
    void show();
    void showAt(LatLng latLng);
    void hide();
}
