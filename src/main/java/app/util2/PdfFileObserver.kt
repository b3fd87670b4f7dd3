/*
 * Waits for a downloaded file and opens it in PDFViewerActivity. While isActive is set, every
 * emission closes and clears the progress dialog. A non-null file also detaches this observer and
 * launches the viewer with the file's absolute path and title; a null one leaves the observer
 * attached.
 */
package app.util2

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.Observer
import com.pelnelio.scm.module.pdfviewer.view.PDFViewerActivity
import java.io.File
import app.pdf.DownloadedFile
import uo.FileDownloadViewModel
import app.dialogs.ProgressDialogHelper as ProgressDialogHolder

class PdfFileObserver(
        private val isActive: kotlin.jvm.internal.Ref.BooleanRef,
        private val viewModel: FileDownloadViewModel,
        private val context : Context,
        private val title: String,
        ): Observer<DownloadedFile?> {
    override fun onChanged(documentFile: DownloadedFile?) {
        // When isActive is false the emission is ignored and the observer stays attached.
        if (isActive.element) {
            val dialog1: Dialog? = ProgressDialogHolder.dialog
            if (dialog1 != null && dialog1.isShowing) {
                dialog1.dismiss()
            }
            ProgressDialogHolder.dialog = null

            if (documentFile != null) {
                // Detaching before launching keeps a later emission from opening the viewer a
                // second time.
                viewModel
                        .fileData
                        .removeObserver(this)
                val localFile = File(documentFile.filePath)
                val dialog2: Dialog? = ProgressDialogHolder.dialog
                if (dialog2 != null && dialog2.isShowing) {
                    dialog2.dismiss()
                }
                ProgressDialogHolder.dialog = null
                val builder = PDFViewerActivity.companion.builder(context)
                builder.title = title
                builder.dataType = 2
                builder.data = localFile.absolutePath
                builder.show()
            }
        }
    }


}
