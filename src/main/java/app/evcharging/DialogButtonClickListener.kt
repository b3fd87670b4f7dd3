/*
 * Handles taps on the bottom sheet buttons of the station map fragment. The action code fixed at
 * construction chooses the path: 0 leads to registration, and any other value leads to pending
 * payments. Both paths dismiss the dialog first.
 */
package app.evcharging

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.util2.ModuleNavigator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelnelio.scm.galnotec.registration.view.EMRegistrationActivity

class DialogButtonClickListener(
    private val dialog: BottomSheetDialog,
    private val fragment: EmEVStationMapFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
                val activity = fragment.requireActivity() as AppCompatActivity
                // CLEAR_TASK with NEW_TASK makes registration the root of a fresh task.
                // finishAffinity then finishes this activity and those below it that share its
                // affinity.
                activity.startActivity(EMRegistrationActivity.Companion.createIntent(
                    activity,
                    "EV_REGISTER_THROUGH_HYPERLINK",
                    null
                ).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK) })
                activity.finishAffinity()
            }
            else -> {
                dialog.dismiss()
                // The extras are null when paymentDetails is null.
                ModuleNavigator.INSTANCE.openModule(fragment.requireContext(), "EV_PENDING_PAYMENTS", fragment.paymentDetails?.let { Bundle().apply { putParcelable("EXTRA_PENDING_PAYMENT_DATA", it) } })
            }
        }
    }
}
