/*
 * Reacts to a click in the charging-station filter dialog according to the kind it was built with:
 * kind 0 dismisses the dialog, and every other kind opens LoginActivity.
 */
package app.brameza

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment
import com.pelnelio.scm.module.login.view.LoginActivity

class FilterActionClickListener(
    private val fragment: EmChargingStationFilterFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.dismiss()
            }

            else -> {
                val context: Context = fragment.requireActivity() as AppCompatActivity
                val intent = Intent(context, LoginActivity::class.java)
                // NEW_TASK with CLEAR_TASK empties the current task first, so login becomes its
                // only activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            }
        }
    }
}
