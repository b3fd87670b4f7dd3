package pdfviewer

import app.metrics.codec.ResourceUtils
import app.util2.FileUtils
import com.pelnelio.scm.module.pdfviewer.view.PDFViewerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Brings the PDF at the activity's web URL into the cache (a copy already there is reused), then
 * hands the local path to the pending save or share on the caller's dispatcher.
 */
class LoadContentTask(
    private val activity: PDFViewerActivity,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke() {
        val url = activity.data
        // Only the download runs on IO; the save or share comes back on the caller's dispatcher.
        val path = withContext(Dispatchers.IO) {
            // The cache file is named after the sanitized activity title.
            ResourceUtils.downloadPdfToCache(activity, url, FileUtils.getPdfPath(url), FileUtils.INSTANCE.sanitizeFileName(activity.title))
        }
        // A failed download gives no path, and nothing is saved or shared.
        if (path != null) {
            activity.saveOrShareFile(path)
        }
        // Cancelled after every run that gets here, path or not, so a scope serves one run; an
        // exception from the download skips this.
        scope.cancel()
    }
}
