/*
 * Attaches a Google map to the fragment with id map once Play services report as usable, and
 * otherwise may offer the user an update dialog. The caller's OnMapReadyCallback is reached only
 * through getMapAsync on the success path. When the status is neither 0 nor 2, nothing is shown
 * and the callback is never called.
 */
package app.map

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.SupportMapFragment
import com.pelnelio.tatapower.R
import app.util2.CommonHelper
import app.util2.ScmAlertDialog
import com.google.android.gms.common.GooglePlayServicesUtilLight
import com.google.android.gms.maps.OnMapReadyCallback

class MapInitializer {

    companion object MapHelper {
        fun initialize(
            context: Context,
            fragmentManager: FragmentManager,
            callback: OnMapReadyCallback
        ) {
            val isAvailable =
                GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, 12451000)

            // 0: Play services available, 2: Play services need an update
            if (isAvailable == 0) {
                // The cast requires the layout to hold a SupportMapFragment under R.id.map. A
                // missing fragment or one of another type throws here.
                val mapFragment =
                    fragmentManager.findFragmentById(R.id.map) as SupportMapFragment

                mapFragment.getMapAsync(callback)
            } else {
                val updateStatus = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, 12451000)
                if (updateStatus == 2) {
                    // The context must be an Activity, since it is cast for the dialog. The update
                    // action is handled by MapDialogListener, which receives the status code.
                    ScmAlertDialog.helper.show3(
                        CommonHelper.helper.getLocalizedString(R.string.update_google_play_message),
                        context as Activity,
                        CommonHelper.helper.getLocalizedString(R.string.update_google_play_service),
                        CommonHelper.helper.getLocalizedString(R.string.update),
                        MapDialogListener(context, updateStatus),
                        null,
                        null,
                        CommonHelper.helper.getLocalizedString(R.string.cancel),
                        com.google.mlkit.vision.demo.java.SharedClickListener(context, 8)
                    )
                }
            }
        }
    }
}
