/*
 * Resets the charging-station filter dialog to its defaults when kind is 0, and for any other kind
 * opens LoginActivity in a fresh task.
 */
package app.brameza

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment
import com.pelnelio.scm.module.login.view.LoginActivity

class FilterClearClickListener(
    private val fragment: EmChargingStationFilterFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // binding!! throws if the dialog's view is gone, so this must only run while the
                // dialog's view exists.
                fragment.binding!!.run {
                    // All charger types is the default, so the availability and free-charger
                    // switches are turned off together with it.
                    rbAll.isChecked = true
                    btnAvailability.isChecked = false
                    btnFreeChargers.isChecked = false
                }

                // The selection sets are emptied before the adapters are notified, so each list
                // redraws with nothing selected.
                fragment.selectedFacilities.clear()
                fragment.selectedConnectorStandards.clear()
                fragment.selectedDiscounts.clear()
                fragment.selectedEvConnectors.clear()

                fragment.binding!!.run {
                    rcvFacilitiesTypes.adapter?.notifyDataSetChanged()
                    rcvDiscounts.adapter?.notifyDataSetChanged()
                    rcvConnectorType.adapter?.notifyDataSetChanged()
                    rcvMyEv.adapter?.notifyDataSetChanged()
                }
            }
            else -> {
                val context: Context = fragment.requireActivity() as AppCompatActivity
                val intent = Intent(context, LoginActivity::class.java)
                // NEW_TASK with CLEAR_TASK leaves login as the task's only activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            }
        }
    }
}
