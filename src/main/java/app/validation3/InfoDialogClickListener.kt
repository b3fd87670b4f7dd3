/*
 * Shows a RegistrationField's help text in an alert dialog when a view is clicked, with the int
 * type choosing how the text and the dialog title are prepared.
 */
package app.validation3

import android.app.Activity
import android.view.View
import app.account.model.InputItem
import app.model2.LocalizedStrings
import app.util2.CommonHelper
import app.util2.ScmAlertDialog
import com.pelnelio.tatapower.R
import registration.RegistrationField

class InfoDialogClickListener(
    private val itemContentView: InputItem,
    private val registrationData: RegistrationField,
    private val type: Int
) : View.OnClickListener {
    /**
     * The InputItem's context is cast to Activity, so a context that is not an Activity makes this
     * throw ClassCastException.
     */
    override fun onClick(view: View?) {
        // Type 1 shows the help text as it is; the other types render it from HTML
        when (type) {
            // Type 0 and any unlisted type give the same dialog: help text turned from HTML into
            // plain text, with the title from CommonHelper.
            0 -> {
                ScmAlertDialog.showAlert(
                    CommonHelper.fromHtmlCompat(registrationData.helpText)
                        .toString(),
                    itemContentView.context as Activity,
                    CommonHelper.getString2(R.string.Common_Message)
                )
            }
            // Unlike the other branches, this one takes the dialog title from LocalizedStrings.
            1 -> {
                ScmAlertDialog.showAlert(
                    registrationData.helpText,
                    itemContentView.context as Activity,
                    LocalizedStrings.getResourceText(R.string.Common_Message)
                )
            }
            else -> {
                ScmAlertDialog.showAlert(
                    CommonHelper.fromHtmlCompat(registrationData.helpText)
                        .toString(),
                    itemContentView.context as Activity,
                    CommonHelper.getString2(R.string.Common_Message)
                )
            }
        }
    }
}
