/*
 * Handles taps on the add-attachment control of a multi-photo form field. It either warns that the
 * five-attachment cap is reached, or hands the picker callback an AttachmentListCallback plus how
 * many more files may still be picked.
 */
package app.attachments

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.attachments.MultiPhotoAdapterDelegate.MultiPhotoModule
import app.forms.FormField
import app.util2.AppUtils
import app.util2.ScmAlertDialog

class AttachmentClickListener(
    val registrationData: FormField,
    val itemView: View,
    val openMediaPickerListener: PickerCallback,
    val module: MultiPhotoModule,
    val recyclerView: RecyclerView,
    val data: MultiPhotoModule.ModuleData
) : View.OnClickListener {
     override fun onClick(view: View?) {
        if (registrationData.responses.size == 5) {
            ScmAlertDialog.showAlertDialog(
                "Sorry, you have exceeded maximum limit of attachments. Please upload maximum 5 attachments.",
                itemView.context as Activity
            )
        } else openMediaPickerListener.let {
            val callback = AttachmentListCallback(
                registrationData, module,
                recyclerView, it, data
            )
            // A first response without a value counts as no attachments. For example, three
            // responses with a valued first entry give 5 - 3 = 2, while a single empty placeholder
            // response still gives 5.
            val remainingItemsCount: Int = registrationData.run {
                if (responses.size > 0 && AppUtils.hasValue(responses[0].value))
                    5 - responses.size else 5
            }
            it.onListReady(callback, remainingItemsCount)
        }
    }
}
