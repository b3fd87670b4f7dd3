package support;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.robolectric.Shadows.shadowOf;

/**
 * A device's location: Google Play services' location settings answer that location is on (the
 * services themselves can't run here; a test names this shadow and instruments
 * com.google.android.gms.location), and the user gave the app the location permissions and the
 * device's providers hold a fix at the given point.
 */
@Implements(SettingsClient.class)
public class PlayServicesLocation {
    @Implementation
    protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationSettingsResponse response = new LocationSettingsResponse();
        response.setResult(new LocationSettingsResult(Status.RESULT_SUCCESS,
                new LocationSettingsStates(true, true, true, true, true, true)));
        // forResult gives an already completed task, so success listeners run without waiting.
        return Tasks.forResult(response);
    }

    /** Location on, both permissions granted and the device at latitude, longitude. */
    public static void at(double latitude, double longitude) {
        Context context = RuntimeEnvironment.getApplication();
        // Both fine and coarse permissions are granted, since the app may check either.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The network and GPS providers are both enabled with the same fix, so whichever one the
        // app asks returns the point.
        for (String provider : new String[] {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            // The fix is stamped with the current time, so any check on its age sees a fresh fix.
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(fix);
        }
    }
}
