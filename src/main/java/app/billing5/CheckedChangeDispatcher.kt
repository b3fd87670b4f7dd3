/*
 * Turns a compound button's checked change into an action on its target, picked by id: a delivery
 * view refresh, a reward mode switch, or, for any other id, a form field response. The target is
 * cast per branch, so a mismatched id and target throws ClassCastException.
 */
package app.billing5

import android.widget.CompoundButton
import app.attachments.RegistrationListener
import app.forms.FormField

class CheckedChangeDispatcher(val target:Any,val id:Int):CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when(id){
            0-> (target as EbillEditDialog).updateDeliveryView()
            1-> {
                val fragment = target as PayBillStepOneFragment
                if (isChecked) {
                    fragment.rewardMode = 1
                    fragment.updateRewardsUi()
                } else {
                    fragment.rewardMode = 2
                    fragment.updateRewardsUi()
                }
            }



            else->{
                val listener= target as RegistrationListener
                val field = button!!.tag as FormField
                // Stores "1" when checked and "0" when not, keyed by the field type's string form.
                field.setResponse(field.fieldType.toString(), if (isChecked) "1" else "0")
                listener.onRegistrationChanged(field)
            }

        }
    }


}
