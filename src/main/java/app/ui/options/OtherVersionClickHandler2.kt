package app.ui.options

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dashboard.BillRequestSettings
import app.dashboard.DeviceOptionSelectListener
import app.dashboard.EmptyCallback
import app.feedback2.StopChargingFragment
import app.model2.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelnelio.scm.module.smart_home.model.DeviceData
import com.pelnelio.tatapower.R

/**
 * Branches of another version's click listener, moved out of ClickHandler2 unchanged: nothing calls
 * case ids 2 and 14, and what they cast to exists nowhere here (StopChargingFragment; the
 * BillRequestSettings.ViewHolder device row and DeviceData's area list).
 */
class OtherVersionClickHandler2(
    val target: Any?,
    val secondary: Any?,
    val payload: Any?,
    val caseId: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any other case id ignores the click.
        when (caseId) {
            2 -> {
                val this_ = target as StopChargingFragment
                val dialog = secondary as BottomSheetDialog
                val bookingId = payload as String
                // The loader is hidden at once, and the refresh comes 5 s later.
                this_.hideLoader()
                // A new Handler is made for each click, so repeated taps queue separate delayed
                // refreshes rather than replacing one.
                val handler = Handler(Looper.getMainLooper())
                // The refresh runs 5000 ms after the click on the main looper and holds the
                // fragment reference until then, so it can run after the dialog is gone or the
                // fragment has left the screen.
                handler.postDelayed({ this_.refreshChargingStatus(bookingId) }, 5000L)
                // The dialog closes right away; the delayed refresh does not wait for it.
                dialog.dismiss()
            }
            14 -> {
                val this_ = target as BillRequestSettings.ViewHolder
                val itemView = secondary as View
                val deviceData = payload as DeviceData
                // The listener holds both the device data and this row, so the area picked applies
                // to this row.
                val deviceItemSelectListener = DeviceOptionSelectListener(
                    deviceData,
                    this_,
                )
                val builder = ItemSelectionDialogFragment2.Builder()
                // This title is fixed text, while the button title comes from a resource.
                builder.pageTitle = "Select Area"
                builder.buttonTitle = AppUtils.getResourceText(R.string.ML_UserRegistration_Btn_Next)
                // The `!!` throws NullPointerException when the area list is null, before the
                // dialog is built.
                builder.setItems(
                    DeviceData.getAreaList()!!,
                    deviceItemSelectListener,
                    deviceData.getSelectedArea(),
                    EmptyCallback(),
                )
                // The view's context must be a FragmentActivity, or the cast fails before the
                // dialog is shown.
                val activity = itemView.context as FragmentActivity
                builder.show(activity.supportFragmentManager)
            }
        }
    }

}
