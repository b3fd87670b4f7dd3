/*
 * Receives one Location result; LocationFinder passes null when no fix is found.
 */
package app.location4;

import android.location.Location;

public interface LocationCallback {
    void onLocation(Location location);
}
