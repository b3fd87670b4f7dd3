/*
 * Shows one mail attachment full screen, as a zoomable image, a video, or a web page, depending on
 * the attachment's type code and path. The attachment and a registration flag reach onCreate
 * through the intent extras that AttachmentLauncher writes. onCreate turns the generic type 4 into
 * a concrete type using the URL, trims the label, then shows one view and hides the others. A
 * download-complete receiver, registered in onCreate and unregistered in onDestroy, gives the
 * player a local file when the finished download's id matches the one stored under "REQUEST_ID".
 * hideTopBar fades the top bar out, and pendingCallback wraps it as a Runnable.
 */
package com.pelnelio.scm.module.common.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.config2.PreferenceStore
import com.halilibo.bvpkotlin.BetterVideoPlayer
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scmimageloadinglib.view.ZoomageView
import com.pelnelio.tatapower.R
import app.attachment.AttachmentDownloader
import app.attachment.AttachmentWebViewClient
import app.attachment.VideoPlayerListener
import app.mailbox.MailAttachment
import app.permission.PermissionGroups
import app.util2.FileUtils
import app.util2.AppUtils.Companion.hasValue
import app.util2.AppUtils.Companion.isEmptyValue
import app.util2.setGone
import app.util2.showView
import app.image.GlideImageLoader
import app.util3.AppUtils as DialogUtils

class AttachmentViewerActivity : AppCompatActivity() {
    /**
     * Read from the intent extras in onCreate, which may also overwrite its type; stays null when
     * the extras are missing.
     */
    @JvmField var attachment: MailAttachment? = null
    private var isRegistration = false
    private var pendingCallback = Runnable { hideTopBar() }

    companion object {
        val launcher = AttachmentLauncher()
    }

    class AttachmentLauncher {
        /**
         * The extra keys must match the ones onCreate reads. FLAG_ACTIVITY_NEW_TASK lets a
         * non-Activity context start the viewer.
         */
        fun start(context: Context, attachment: MailAttachment, isRegistration: Boolean) {
            val intent = Intent(context, AttachmentViewerActivity::class.java)
            intent.putExtra("com.pelnelio.scm.ATTACHMENT", attachment)
            intent.putExtra("isregistration", isRegistration)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attachment_viewer)
        // Registered before the extras are checked, so onDestroy's unregister always has a
        // matching registration, even when finish() runs below.
        registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        var bundle = intent.extras;
        // finish() does not stop onCreate. With no extras, attachment stays null, the type checks
        // are skipped, and the when below falls to its else branch.
        if (bundle != null) {
            if (bundle.containsKey("com.pelnelio.scm.ATTACHMENT")) {
                attachment = bundle.getParcelable<MailAttachment>("com.pelnelio.scm.ATTACHMENT")
                isRegistration = bundle.getBoolean("isregistration")
            } else {
                finish()
            }
        } else {
            finish()
        }

        findViewById<IconTextView>(R.id.icClose)?.setOnClickListener(ViewClickListener())
        // Type 4 is resolved from the path: an image URL gives 1, a video URL gives 2, and a PDF
        // URL gives 3. A blank or unmatched path keeps 4. Only 1 and 2 are shown below; 3 and 4
        // reach the else branch.
        if (attachment?.type == 4) {
            var type = 4
            val url = attachment?.path
            if (!isEmptyValue(url)) {

                if (FileUtils.INSTANCE.isImageUrl(url))
                    type = 1
                else if (FileUtils.INSTANCE.isVideoUrl(url))
                    type = 2
                else if (FileUtils.INSTANCE.isPdfUrl(url)) type = 3
            }
            attachment?.type = type
        }
        val label = attachment?.name ?: ""
        var ignoreString = ""
        if (label.isNotEmpty()) {
            // Removes the part from the first underscore up to the first dot. For "IMG_12345.jpg",
            // posOne is 3 and posTwo is 9, so ignoreString is "_12345" and the label shown is
            // "IMG.jpg". If the dot comes before the underscore, as in "a.b_c", nothing is
            // trimmed. replace drops every occurrence of the substring.
            val posOne = if (label.contains("_")) label.indexOf("_") else -1
            val posTwo = if (label.contains(".")) label.indexOf(".") else -1
            if (posOne != -1 && posTwo != -1 && posOne < posTwo) {
                ignoreString = label.substring(posOne, posTwo)
            }
        }
        if (isEmptyValue(label)) {
            findViewById<SCMTextView>(R.id.tvAttachmentLabel)?.text = label
        } else {
            findViewById<SCMTextView>(R.id.tvAttachmentLabel)?.text = label.replace(ignoreString, "", false)
        }

        when (attachment?.type) {
            1 -> {
                // A uri already set on the attachment is loaded with no key. A path is parsed and
                // loaded with the logged-in key, or the pre-login key when no user is logged in.
                if (attachment?.uri != null) {
                    GlideImageLoader.INSTANCE.loadUri(attachment?.uri!!,
                            "", findViewById<ZoomageView>(R.id.ivAttachment), -1, -1, null, null, 1)
                } else {
                    if (hasValue(attachment?.path)) {
                        val uri = Uri.parse(attachment!!.path)
                        val encryptionKey = if (SharedUser.isLoggedIn()) {
                            SharedUser.getEncryptionKey()
                        } else {
                            SharedUser.getPreLoginEncryptionKey()
                        }
                        GlideImageLoader.INSTANCE.loadUri(uri,
                                encryptionKey, findViewById<ZoomageView>(R.id.ivAttachment), -1, -1, null, null, 1)
                    }
                }
                findViewById<BetterVideoPlayer>(R.id.videoPlayer)?.setGone()
                findViewById<WebView>(R.id.webView)?.setGone()
            }
            2 -> {
                findViewById<BetterVideoPlayer>(R.id.videoPlayer)?.setCallback(VideoPlayerListener(this));
                findViewById<BetterVideoPlayer>(R.id.videoPlayer)?.setAutoPlay(true)
                if (attachment?.uri != null) {
                    findViewById<BetterVideoPlayer>(R.id.videoPlayer)?.setSource(attachment?.uri!!)
                } else {
                    if (hasValue(attachment?.path)) {
                        if (!(attachment!!.path.startsWith("http", false) && !FileUtils.INSTANCE.isVideoUrl(attachment!!.path))) {
                            findViewById<BetterVideoPlayer>(R.id.videoPlayer)?.setSource(Uri.parse(attachment!!.path))
                        } else {
                            // The registration flow shows the URL in a web view with JavaScript
                            // and DOM storage on. The return skips the hide calls after the
                            // branch, which is why the image and player views are hidden here.
                            if (isRegistration) {
                                val urlString = attachment!!.path
                                findViewById<ZoomageView>(R.id.ivAttachment)?.setGone()
                                findViewById<BetterVideoPlayer>(R.id.videoPlayer)?.setGone()
                                findViewById<WebView>(R.id.webView)?.showView()
                                findViewById<WebView>(R.id.webView)?.settings?.javaScriptEnabled = true;
                                findViewById<WebView>(R.id.webView)?.settings?.domStorageEnabled = true;
                                findViewById<WebView>(R.id.webView)?.settings?.loadsImagesAutomatically = true;
                                findViewById<WebView>(R.id.webView)?.settings?.loadWithOverviewMode = true;
                                findViewById<WebView>(R.id.webView)?.settings?.javaScriptCanOpenWindowsAutomatically = true;
                                findViewById<WebView>(R.id.webView)?.settings?.builtInZoomControls = false;
                                findViewById<WebView>(R.id.webView)?.settings?.setSupportZoom(false);
                                findViewById<WebView>(R.id.webView)?.settings?.allowFileAccess = true
                                findViewById<WebView>(R.id.webView)?.settings?.useWideViewPort = true
                                findViewById<WebView>(R.id.webView)?.settings?.mediaPlaybackRequiresUserGesture = false
                                findViewById<WebView>(R.id.webView)?.webViewClient = AttachmentWebViewClient(this)
                                findViewById<WebView>(R.id.webView)?.webChromeClient = WebChromeClient()
                                findViewById<WebView>(R.id.webView)?.loadUrl(urlString)
                                return
                            } else {
                                // Asks for storage permissions with an AttachmentDownloader as the
                                // callback. The player gets no source here. Only downloadReceiver
                                // sets one later, once a finished download's id matches the stored
                                // one.
                                val path = attachment!!.path
                                PermissionGroups.requester.requestPermissions(this,
                                        PermissionGroups.storagePermissions, AttachmentDownloader(path, this))
                                findViewById<WebView>(R.id.webView)?.setGone()
                                return
                            }
                        }
                    }
                }
                findViewById<ZoomageView>(R.id.ivAttachment)?.setGone()
                findViewById<WebView>(R.id.webView)?.setGone()
            }
            else -> {
                // Types other than 1 and 2, and a null attachment, close the viewer.
                finish()
            }
        }
    }

    /**
     * The close icon acts like the back button.
     */
    private inner class ViewClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            onBackPressed()
        }
    }

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, intent: Intent?) {
            // A missing download-id extra yields -1, while a missing stored id yields 0, so two
            // absent values never match. The stored value is cast through Number so any numeric
            // type compares as a Long.
            if (intent != null && intent!!.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                val matchDownloadId = (PreferenceStore.get("REQUEST_ID", 0L) as Number).toLong()
                if (downloadId == matchDownloadId) {
                    // Dismisses the shared progress dialog if it is showing, then clears the
                    // reference so a stale dialog is not dismissed again.
                    if (DialogUtils.progressDialog != null && DialogUtils.progressDialog!!.isShowing) {
                        DialogUtils.progressDialog!!.dismiss()
                    }
                    DialogUtils.progressDialog = null
                    val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    // DownloadManager returns null here when the download did not succeed, which
                    // is why the source below is set only for a non-null uri.
                    val uriForDownloadedFile = downloadManager.getUriForDownloadedFile(downloadId)

                    findViewById<BetterVideoPlayer>(R.id.videoPlayer)?.apply {
                        // Playback switches to the local copy of the downloaded video, if one came.
                        if (uriForDownloadedFile != null) setSource(uriForDownloadedFile)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(downloadReceiver)
    }

    override fun onPause() {
        super.onPause()
        findViewById<BetterVideoPlayer>(R.id.videoPlayer)?.let {
            it.f()
        }

    }

    /**
     * Acts only while the bar is visible. Any running animation is cancelled and alpha is reset to
     * 1, so the fade always starts from full opacity. When the fade ends, the bar is set to gone,
     * so it stops taking space and touches.
     */
    fun hideTopBar() {
        if (findViewById<LinearLayout>(R.id.top_bar)?.getVisibility() == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.top_bar)?.animate()?.cancel();
            findViewById<LinearLayout>(R.id.top_bar)?.alpha = 1f
            findViewById<LinearLayout>(R.id.top_bar)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.top_bar)?.animate()
                    ?.alpha(0f)
                    ?.setInterpolator(DecelerateInterpolator())
                    ?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            findViewById<LinearLayout>(R.id.top_bar)?.setGone()

                        }
                    })
                    ?.start();
        }
    }
}
