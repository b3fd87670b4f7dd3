package app.listeners

import app.charge.WelteRenPersonaFragment
import app.station.details.ChargeForm
import app.station.details.ScheduleChargerBinding
import app.util2.AppUtils
import com.google.android.material.chip.ChipGroup
import schedule2.ScheduleEditFragment

/**
 * Time chip listener of the forms with hour and minute fields: a chip choice hides the keyboard
 * and takes the focus off those fields. [kind] 12 is the schedule edit screen, 11 the charge form.
 */
class ScheduleTouchListener(val owner: Any?, val arg: Any?, val kind: Int) : ChipGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        // Every kind other than 11 takes the schedule edit branch, so owner and arg must then be a
        // ScheduleEditFragment and a ScheduleChargerBinding, or the casts throw.
        when (kind) {
            11 -> {
                val self = owner as WelteRenPersonaFragment
                val binding = arg as ChargeForm
                // This throws IllegalStateException when the fragment is detached, so no view work
                // happens after detach.
                self.requireContext()
                AppUtils.hideKeyboard(group)
                binding.cgTime.requestFocus()
                self.hoursInput?.inputLayout?.clearFocus()
                self.minsInput?.inputLayout?.clearFocus()
            }
            else -> {
                val self = owner as ScheduleEditFragment
                val binding = arg as ScheduleChargerBinding
                self.requireContext()
                AppUtils.hideKeyboard(group)
                binding.cgTime.requestFocus()
                self.hoursPicker?.inputLayout?.clearFocus()
                self.minutesPicker?.inputLayout?.clearFocus()
            }
        }
    }
}
