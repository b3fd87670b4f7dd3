/*
 * Downloads an image off the main thread and then opens the system share chooser with that image,
 * a subject and a link text. The activity is held only through a weak reference, so if it has
 * gone, the loading dialog and chooser are skipped. Control runs as follows: show the loading
 * dialog on Main, download on IO, then on Main close the shared AppUtils.progressDialog, build the
 * intent, start the chooser and cancel the scope. The reference is cleared after the chooser
 * starts, so each instance serves one share.
 */
package app.util2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.util3.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class UriLoaderTask(activity: Activity) {

    private var activityRef: WeakReference<Activity>? = null

    init {
        activityRef = WeakReference(activity)
    }

    fun createImageAndShare(imageUrl: String, title: String, shareTextLink: String) {
        // Each call creates its own scope, which the final Main block cancels.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            // Launched as a child, so the IO download does not wait for the dialog to appear.
            launch(Dispatchers.Main) { activityRef?.get()?.let { AppUtils.showLoadingDialog(it) } }
            withContext(Dispatchers.IO) {
                var fileDownloadUri: Uri? = null
                try {
                    // A failed download is only logged and leaves the uri null, so the share still
                    // happens as text only.
                    fileDownloadUri = CommonHelper.helper.downloadAndSaveImage(imageUrl, title)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // withContext waits for this child, so the outer coroutine finishes only after the
                // chooser step.
                launch(Dispatchers.Main) {
                    // progressDialog is a shared static; setting it to null lets later checks see
                    // that no dialog is open.
                    if(AppUtils.progressDialog!=null && AppUtils.progressDialog!!.isShowing)
                        AppUtils.progressDialog!!.dismiss()
                    AppUtils.progressDialog = null
                    val uri = fileDownloadUri
                    try {
                        val share = Intent(Intent.ACTION_SEND)
                        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        share.type = "image/*"
                        share.putExtra(Intent.EXTRA_SUBJECT, title)
                        share.putExtra(Intent.EXTRA_TEXT, shareTextLink)
                        if (uri != null) {
                            share.putExtra(Intent.EXTRA_STREAM, uri)
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        activityRef?.get()?.startActivity(Intent.createChooser(share, ""))
                        activityRef = null
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // Runs after the try/catch, so the scope is cancelled whether or not starting
                    // the chooser failed.
                    scope.cancel()
                }
            }
        }
    }

}
