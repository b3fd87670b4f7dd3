package app.ui.toggle

import android.widget.CompoundButton
import com.pelnelio.scm.module.outage.view.activities.OutageWeatherActivity
import registration.RegistrationField

class CheckChangeListener(private val mode: Int) : CompoundButton.OnCheckedChangeListener {

    companion object {
        /**
         * Toggle used on the outage weather screen.
         * It only sets the flag [OutageWeatherActivity.loopChecked].
         */
        val outageWeatherToggle = CheckChangeListener(mode = 0)
        /**
         * Toggle used for registration check boxes.
         * It stores "1" or "0" in the [RegistrationField] held as the button's tag.
         */
        val registrationToggle = CheckChangeListener(mode = 1)
    }

    /**
     * The mode is fixed at construction, so one shared instance can serve many buttons. Any mode
     * other than 0 is treated as a registration toggle.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when(mode){
            0-> {
                OutageWeatherActivity.loopChecked = isChecked
            }
            else -> {
                // The button's tag must hold a RegistrationField. Any other tag, or none, makes
                // this cast throw.
                val field = compoundButton.tag as RegistrationField
                field.setResponse(field.controlId, if (isChecked) "1" else "0")
            }
        }
    }
}
