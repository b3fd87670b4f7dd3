package app.billing5

import android.widget.CompoundButton
import android.view.View
import app.dashboard.PaperlessSettingsAdapter
import app.validation3.RegistrationAdapter
import app.attachments.RegistrationListener
import app.forms.FormField
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import registration.RegistrationField

/**
 * One listener class shared by several screens; id selects the branch, and target must be of the
 * type that branch casts to or a ClassCastException follows.
 */
class CheckedChangeDispatcher(val target:Any,val id:Int):CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when(id){
            0-> (target as EbillEditDialog).updateDeliveryView()
            1-> {
                val fragment = target as PayBillStepOneFragment
                // Checked gives rewardMode 1, unchecked gives 2; the UI refresh runs in both
                // cases.
                if (isChecked) {
                    fragment.rewardMode = 1
                    fragment.updateRewardsUi()
                } else {
                    fragment.rewardMode = 2
                    fragment.updateRewardsUi()
                }
            }

            2->{
                val holder= target as PaperlessSettingsAdapter.ViewHolder
                // Announces the accessibility message on every toggle, before the label text
                // changes.
                holder.baseLabelTxt?.announceForAccessibility(
                    holder.tncAccessibilityMsg
                )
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


            else->{
                val listener= target as RegistrationListener
                val field = button!!.tag as FormField
                field.setResponse(field.fieldType.toString(), if (isChecked) "1" else "0")
                // The listener is notified only after the response is stored, so it sees the new
                // value.
                listener.onRegistrationChanged(field)
            }

        }
    }


}
