package app.location4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import app.camera.capture.DispatchingCallback;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

/**
 * Requests platform location updates and reports one fix, or null, through the callback passed to
 * requestLocation.
 */
public final class LocationFinder implements LocationListener {
    public Context context;
    public LocationCallback callback;

    public LocationFinder(Context context) {
        this.context = context;
    }

    /**
     * Callback interface for settings check
     */
    public interface SettingsCallback {
        void onResult(boolean granted);
    }

    /**
     * Checks if location services are enabled.
     */
    public final void checkSettings(final SettingsCallback callback) {
        // Create a location request with priority
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // 10 s interval (the library moves the derived intervals along with it), 1 s fastest
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(1000L);

        // The settings request wraps the single high-accuracy request built above, and always
        // shows the dialog.
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build();
        SettingsClient settingsClient = LocationServices.getSettingsClient(context);
        // Check location settings and notify the result via callback
        settingsClient.checkLocationSettings(settingsRequest)
                .addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener) new DispatchingCallback(callback, this, 6));
    }

    /**
     * Requests location updates from available providers.
     */
    @SuppressLint("MissingPermission")
    public final void requestLocation(LocationCallback locationCallback) {
        // The callback is stored before any provider check, so a later call replaces the callback
        // from an earlier one.
        callback = locationCallback;

        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gpsEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // If neither provider is enabled, or no LocationManager exists, the callback is called
            // with null.
            if (gpsEnabled || networkEnabled) {

                final long MIN_TIME_BETWEEN_UPDATES = 60000; // 1 minute
                final float MIN_DISTANCE_BETWEEN_UPDATES = 10.0f; // 10 meters
                // Request location updates
                if (networkEnabled) {
                    // Updates are registered with this object as the listener and removed once
                    // the last known fix is read, so only the last known fix is ever reported.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BETWEEN_UPDATES,
                            MIN_DISTANCE_BETWEEN_UPDATES,
                            this
                    );
                    Location lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    locationManager.removeUpdates(this);
                    if (callback != null && lastLocation != null) {
                        callback.onLocation(lastLocation);
                        // Returning here skips the GPS registration, so a cached network fix means
                        // GPS updates are never requested.
                        return;
                    }
                }

                if (gpsEnabled) {
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BETWEEN_UPDATES,
                            MIN_DISTANCE_BETWEEN_UPDATES,
                            this
                    );
                    Location lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    locationManager.removeUpdates(this);
                    if (callback != null && lastLocation != null) {
                        callback.onLocation(lastLocation);
                        return;
                    }
                }
                // Runs only when no enabled provider had a cached fix; callers must handle a null
                // location.
                if (callback != null) {
                    callback.onLocation(null);
                }
            } else if (callback != null) {
                callback.onLocation(null);
            }
        } catch (Exception ex) {
            // Any exception, including a missing location permission, is only printed, and the
            // callback is not called.
            ex.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
