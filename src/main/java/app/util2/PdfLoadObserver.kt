/*
 * Handles a download error: while isActive is set, it closes and clears the progress dialog, shows
 * the localized failed-to-load alert, and detaches both itself and the given PdfFileObserver, so
 * neither reacts to later emissions. The ErrorData value itself is not read, so a null emission
 * takes the same path.
 */
package app.util2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.lifecycle.Observer
import com.pelnelio.tatapower.R
import app.model2.LocalizedStrings
import app.model3.ErrorData
import uo.FileDownloadViewModel
import app.dialogs.ProgressDialogHelper as ProgressDialogHolder

class PdfLoadObserver(
        private val isActive: kotlin.jvm.internal.Ref.BooleanRef,
        private val context : Context,
        private val viewModel: FileDownloadViewModel,
        private val fileObserver: PdfFileObserver
        ): Observer<ErrorData?>{
    override fun onChanged(it: ErrorData?) {
            if (isActive.element) {
                val dialog1: Dialog? = ProgressDialogHolder.dialog
                if (dialog1 != null && dialog1.isShowing) {
                    dialog1.dismiss()
                }
                ProgressDialogHolder.dialog = null

                // context must be an Activity, or this cast throws ClassCastException.
                ScmAlertDialog.show3(LocalizedStrings.getLabel(R.string.ML_Failed_To_Load_PDF_Document), context as Activity)
                viewModel
                        .errorData
                        .removeObserver(this)
                viewModel
                        .fileData
                        .removeObserver(fileObserver)
            }
        }
}
