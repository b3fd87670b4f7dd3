/*
 * Shows the form field's info text in an alert titled with the Common_Message string when a view
 * is clicked. The text passes through trimToEmpty, fromHtmlCompat and resolveText before display,
 * and the dialog is attached to the InputItem's context, which must be an Activity for the cast to
 * succeed.
 */
package app.attachments

import android.app.Activity
import android.view.View
import app.account.model.InputItem
import app.forms.FormField
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.ScmAlertDialog
import com.pelnelio.tatapower.R

class MessageClickListener(val itemContentView: InputItem, val registrationData: FormField, val type: Int)  : View.OnClickListener{
    override fun onClick(view: View?) {
        // Type 0 and every other value build the identical dialog, so type does not change what
        // the user sees.
        when(type){
            0->{
                ScmAlertDialog.helper.showAlertDialog(
                    message = CommonHelper.helper.resolveText(CommonHelper.helper.fromHtmlCompat(AppUtils.trimToEmpty(registrationData.fieldData?.infoText))).toString(),
                    activity = itemContentView.context as Activity,
                    title = CommonHelper.helper.getString(R.string.Common_Message),
                )
            }
            else->{
                ScmAlertDialog.helper.showAlertDialog(
                    message = CommonHelper.helper.resolveText(CommonHelper.helper.fromHtmlCompat(AppUtils.trimToEmpty(registrationData.fieldData?.infoText))).toString(),
                    activity = itemContentView.context as Activity,
                    title = CommonHelper.helper.getString(R.string.Common_Message),
                )
            }
        }
    }
}
