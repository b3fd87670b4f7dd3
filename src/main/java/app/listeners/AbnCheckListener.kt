package app.listeners

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.billing5.DirectDebitStep1Fragment
import app.billing5.DirectDebitStep1Fragment2
import app.billing5.PayBillStepOneFragment
import app.login.observers.MfaStep1Fragment
import app.util2.AppUtils
import com.pelnelio.scm.application.widget.SCMRadioButton
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment
import com.pelnelio.tatapower.R

/**
 * Checked-change handler shared by several screens; the kind picks the fragment type the target
 * is cast to: 1 the free-chargers switch of the station filter, 2 and 3 the ABN option of the
 * two direct debit first steps (the counterpart of the date-of-birth option), 4 the referral switch
 * of the bill payment first step, 5 the email option of the multi-factor first step (auth type 2).
 */
class AbnCheckListener(
    private val fragment: Fragment,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        // Any kind outside 1 to 5 does nothing. A fragment of a different type than the kind
        // expects makes its cast throw.
        when (kind) {
            1 -> {
                val fragment = fragment as EmChargingStationFilterFragment
                // Only stores the flag; nothing is redrawn here.
                fragment.freeChargersChecked = isChecked
            }

            2 -> {
                val fragment = fragment as DirectDebitStep1Fragment
                // Checking ABN unchecks the date of birth option, keeping the two exclusive.
                if (isChecked) {
                    fragment.requireView().findViewById<SCMRadioButton>(R.id.rbDateOfBirth)
                        .setChecked(false)
                }
                // Runs on uncheck as well, so the inputs follow either state of the option.
                fragment.setupInputState()
            }

            3 -> {
                val fragment = fragment as DirectDebitStep1Fragment2
                // Same rule as kind 2, for the second direct debit screen, which refreshes through
                // setupForm.
                if (isChecked) {
                    fragment.requireView().findViewById<SCMRadioButton>(R.id.rbDateOfBirth)
                        .setChecked(false)
                }
                fragment.setupForm()
            }

            4 -> {
                val fragment = fragment as PayBillStepOneFragment
                // The referral switch shows the code field; turning it off hides and empties it.
                if (isChecked) {
                    AppUtils.showView(fragment.requireView().findViewById(R.id.eltReferal))
                } else {
                    AppUtils.setGone(fragment.requireView().findViewById(R.id.eltReferal))
                    // When referralField is null, only the view is hidden.
                    fragment.referralField?.setLayoutText("")
                }
            }

            5 -> {
                val fragment = fragment as MfaStep1Fragment
                // Unchecking leaves authType as it is.
                if (isChecked) {
                    fragment.authType = 2
                    fragment.updateSelection()
                }
            }
        }
    }
}
