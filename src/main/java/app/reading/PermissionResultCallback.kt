/*
 * Handles the result of a permission request for DynamicFormFragment. On grant, it asks the
 * fragment's location helper for a fix, delivered to LocationUpdateCallback. On denial, it shows a
 * location-not-found alert if the fragment has an activity.
 */
package app.reading

import com.karumi.dexter.listener.PermissionDeniedResponse
import com.pelnelio.tatapower.R
import app.permission.PermissionGroups
import app.util2.ScmAlertDialog

class PermissionResultCallback(
    private val fragment: DynamicFormFragment
) : PermissionGroups.PermissionRequester.PermissionCallback {

    override fun onGranted() {
        fragment.locationHelper?.requestLocation(
            LocationUpdateCallback(fragment)
        )
    }

    override fun onDenied(deniedPermissions: List<PermissionDeniedResponse>?) {
        fragment.activity?.let {
            ScmAlertDialog.showAlertDialog(fragment.getString(R.string.ML_Location_Not_Found), it)
        }
    }
}
