package app.billing5

import android.widget.CompoundButton
import android.view.View
import app.dashboard.PaperlessSettingsAdapter
import app.validation3.RegistrationAdapter
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import registration.RegistrationField

/**
 * The branches of [CheckedChangeDispatcher] for screens of another version of the app (paperless
 * settings list, registration form): no screen of this version dispatches to them, and the adapters
 * they name exist nowhere.
 */
class OtherVersionCheckedChangeDispatcher(val target:Any,val id:Int):CompoundButton.OnCheckedChangeListener{
    /**
     * The id picks the branch and the type target must have. Ids other than 2 or 3 do nothing, and
     * a wrong target type throws ClassCastException on the first toggle.
     */
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when(id){
            2->{
                val holder= target as PaperlessSettingsAdapter.ViewHolder
                // Announces the accessibility message on every toggle, before the label text
                // changes.
                holder.baseLabelTxt?.announceForAccessibility(
                    holder.tncAccessibilityMsg
                )
                // Checked shows the turn-off text and unchecked the turn-on text. With no
                // mlTextView, only the announcement happens.
                if (holder.mlTextView != null) {
                    holder.mlTextView!!.text = if (isChecked) GlobalAccess.getGlobalApplicationContext().resources.getString(R.string.turn_off_paperless_bill) else GlobalAccess.getGlobalApplicationContext().resources.getString(
                        R.string.turn_on_paperless_bill)
                }
            }
            3->{
                val holder= target as RegistrationAdapter.ViewHolder
                // Relies on the button's tag holding the field; a null button or a different tag
                // throws.
                val field = button!!.tag as RegistrationField
                // dueSchTxt is visible only while checked. When it is null, only the response is
                // recorded.
                if (isChecked){
                    if (holder.dueSchTxt != null) {
                        (holder.dueSchTxt as View).visibility = View.VISIBLE
                    }
                }
                else{
                    if (holder.dueSchTxt != null) {
                        (holder.dueSchTxt as View).visibility = View.GONE
                    }
                }
                // The response is stored as "1" or "0" under the field's control id.
                field.setResponse(field.controlId, if (isChecked) "1" else "0")
            }
        }
    }
}
