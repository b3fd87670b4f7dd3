/*
 * Callback that receives a new latitude and longitude when a location changes.
 */
package app.charging.callbacks;

public interface LocationCallback {
    void onLocationChanged(double latitude, double longitude);
}
