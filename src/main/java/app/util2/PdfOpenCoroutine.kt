/*
 * Shows a loading dialog and downloads the PDF at url into the cache on the IO dispatcher. It then
 * clears AppUtils.progressDialog and opens the cached file's absolute path in PDFViewerActivity
 * under the given title. invoke must be called from a coroutine, and it cancels the passed scope
 * as its last step, so that scope cannot run another job afterwards.
 */
package app.util2

import android.content.Context
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.module.pdfviewer.view.PDFViewerActivity
import app.util3.AppUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import app.metrics.codec.ResourceUtils

/**
 * Downloads a PDF in the background while the loading dialog is shown, then
 * dismisses the dialog and opens the local file in [PDFViewerActivity].
 */
class PdfOpenCoroutine(
    private val context: Context,
    private val title: String,
    private val scope: CoroutineScope,
    private val url: String,
    private val fileName: String,
) {
    suspend operator fun invoke() {
        AppUtils.showLoadingDialog(context)
        // withContext suspends until downloadPdfToCache returns; the dialog handling and viewer
        // launch then run on the caller's dispatcher again.
        val resultCache = withContext(Dispatchers.IO) {
            ResourceUtils.downloadPdfToCache(context, url, FileUtils.getPdfPath(url), fileName)
        }

        val dialog = AppUtils.progressDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        AppUtils.progressDialog = null

        val viewerContext = GlobalAccess.getContext()
        val localFile = File(resultCache)

        val openDialog = AppUtils.progressDialog
        if (openDialog != null && openDialog.isShowing) {
            openDialog.dismiss()
        }
        AppUtils.progressDialog = null

        val builder = PDFViewerActivity.companion.builder(viewerContext)
        builder.title = title
        builder.dataType = 2
        builder.data = localFile.absolutePath
        builder.show()

        // Cancelling comes after builder.show() so the viewer has already been started; any other
        // job in the same scope is cancelled as well.
        scope.cancel()
    }
}
