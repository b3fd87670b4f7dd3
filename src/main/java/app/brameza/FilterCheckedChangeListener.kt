/*
 * Routes a checked-state change to one of several screens, picked by the integer kind given at
 * construction, and casts the held fragment to the type that kind expects. Each branch then
 * updates that screen: storing a flag, clearing a competing radio button, showing or hiding a
 * section, resetting a text field, or reloading data. A kind paired with the wrong fragment type
 * throws ClassCastException on the first change.
 */
package app.brameza

import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.widget.SCMRadioButton
import com.pelnelio.scm.application.widget.SCMSwitchButton
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment
import com.pelnelio.tatapower.R
import app.util2.AppUtils
import app.billing5.DirectDebitStep1Fragment
import app.billing5.DirectDebitStep1Fragment2
import app.billing5.PreLoginPaymentStepOneFragment
import app.billing5.EbillEditDialog
import app.profile3.SecurityQuestionDialog
import app.notifications2.QuietHoursFragment
import app.outage2.OutageMapFragment
import app.usage6.UsageChartFragment2

class FilterCheckedChangeListener(
    private val fragment: Fragment,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val fragment = fragment as EmChargingStationFilterFragment
                // Only stores the new state; nothing is redrawn here.
                fragment.availabilityChecked = isChecked
            }

            1 -> {
                val fragment = fragment as DirectDebitStep1Fragment
                // Checking this button clears rbABN so the two are never both checked; the form is
                // set up again on both check and uncheck.
                if (isChecked) {
                    fragment.requireView().findViewById<SCMRadioButton>(R.id.rbABN)
                        .setChecked(false)
                }
                (fragment.setupInputState())
            }

            2 -> {
                val fragment = fragment as DirectDebitStep1Fragment2
                if (isChecked) {
                    fragment.requireView().findViewById<SCMRadioButton>(R.id.rbABN)
                        .setChecked(false)
                }
                (fragment.setupForm())
            }

            3 -> {
                val fragment = fragment as EbillEditDialog
                (fragment.updateDeliveryView())
            }

            4 -> {
                val fragment = fragment as PreLoginPaymentStepOneFragment
                fragment.run {
                    // Every button except the referral switch is ignored, so this branch does
                    // nothing for them.
                    if (view == requireView().findViewById<SCMSwitchButton>(R.id.switchReferal)) {
                        if (isChecked) {
                            AppUtils.showView(
                                requireView().findViewById(R.id.eltReferalCode)
                            )
                        } else {
                            AppUtils.setGone(
                                requireView().findViewById(R.id.eltReferalCode)
                            )
                            // Hiding the referral field also empties it, so no code remains in it
                            // while it is hidden.
                            referralCodeField?.setLayoutText("")
                        }
                    }
                }
            }

            5 -> {
                val fragment = fragment as SecurityQuestionDialog
                fragment.run {
                    if (isChecked) {
                        // The checked button's tag must hold an OptionItem; a missing tag or a
                        // null view makes this cast throw.
                        selectedOption = view?.tag as OptionItem
                    }
                    // The answer is cleared on every change, checks and unchecks alike, so no
                    // answer carries over from the previous selection.
                    answerField?.setLayoutText("")
                    selectedOption = selectedOption
                }
            }

            6 -> {
                val fragment = fragment as QuietHoursFragment
                fragment.run {
                    if (isChecked) {
                        requireView().findViewById<LinearLayout>(R.id.llEnableQuietHour)
                            ?.let {
                                AppUtils.showView(it)
                            }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llEnableQuietHour)
                            ?.let {
                                AppUtils.setGone(it)
                            }
                    }
                }
            }

            7 -> {
                val fragment = fragment as OutageMapFragment
            }

            else -> {
                // Reached for kind 8 and above and for negative kinds, all of which expect
                // UsageChartFragment2; the checked state itself is not read.
                val fragment = fragment as UsageChartFragment2
                fragment.run {
                    loadUsageData()
                }
            }
        }
    }
}
