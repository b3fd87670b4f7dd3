/*
 * Receives location fixes for DynamicFormFragment. A null fix triggers a new request. A real fix
 * is stored on the fragment, the loader is hidden, and nearby poles are requested from the view
 * model with the coordinates passed as strings.
 */
package app.reading

import android.location.Location
import android.util.Log
import app.location4.LocationCallback

class LocationUpdateCallback(
    private val fragment: DynamicFormFragment
) : LocationCallback {

    override fun onLocation(location: Location?) {

        // A null fix asks for the location again instead of querying with no coordinates.
        if (location == null) {
            fragment.requestLocation()
            return
        }

        fragment.location = location

        val latitude = location.latitude
        val longitude = location.longitude

        fragment.hideLoader()

        fragment.viewModel.getNearByPoles(latitude.toString(), longitude.toString())

        Log.e(
            "GarvaVioFragment",
            "onUpdateLocation: Latitude:${location.latitude}, " +
                    "Longitude:${location.longitude}"
        )
    }
}
