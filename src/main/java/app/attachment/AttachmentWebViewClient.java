/*
 * Client for the attachment viewer's WebView. When the main frame fails to load, it stops loading,
 * steps back in history if it can, and replaces the page with a bundled error page chosen by the
 * error code. When the WebView navigates, pdf links open through PdfOpenCoroutine on the main
 * dispatcher, tel: links open in the dialer, and every other url gets the default WebView
 * handling.
 */
package app.attachment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.mailbox.MailAttachment;
import app.util2.AppUtils;
import app.util2.PdfOpenCoroutine;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.module.common.view.AttachmentViewerActivity;
import com.pelnelio.tatapower.R;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/* ------------------------------------------------------------------ */
/*  WebView Client                                                    */
/* ------------------------------------------------------------------ */
public final class AttachmentWebViewClient extends WebViewClient {
    public final AttachmentViewerActivity activity;

    public AttachmentWebViewClient(AttachmentViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // With no view or no error there is nothing to replace, so the method returns.
        if (view == null || error == null) return;
        // Failures of subresources are ignored, so one broken image or script does not swap out
        // the whole page.
        if (request != null && !request.isForMainFrame()) return;
        // Any exception from stopping the load is swallowed, so the error page is still shown.
        try {
            ((WebView) activity.findViewById(R.id.webView)).stopLoading();
        } catch (Exception e) { }
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        // Steps back only when history exists, so a failed first load has nothing to undo.
        if (webView != null && webView.canGoBack()) {
            WebView current = (WebView) activity.findViewById(R.id.webView);
            if (current != null) {
                current.goBack();
            }
        }
        Uri requestUrl;
        String failingUrl;
        // With no request or url, failingUrl is set to "" so the startsWith test below has a
        // non-null string to check.
        if (request == null || (requestUrl = request.getUrl()) == null || (failingUrl = requestUrl.toString()) == null) {
            failingUrl = "";
        }
        String pageSelection = "";
        int description = error.getErrorCode();
        // Pick a bundled error page for the failure type
        switch(description) {
            case -14: case -12:
                pageSelection = "file:///android_asset/error_404.html"; break;
            case -6:
                pageSelection = "file:///android_asset/error_500.html"; break;
            case -2:
                pageSelection = "file:///android_asset/error_network.html"; break;
            default:
                pageSelection = "file:///android_asset/error.html";
        }
        // The page is cleared to about:blank first, so the WebView's own error content never stays
        // on screen.
        view.loadUrl("about:blank");
        // No error page is loaded when the failing url is already a bundled asset, which stops a
        // broken error page from reloading itself in a loop. In that case only about:blank
        // remains.
        if (! StringsKt.startsWith(failingUrl, "file:///android_asset", false)) {
            view.loadUrl(pageSelection);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request != null ? request.getUrl() : null;
        if (uri != null) uri.toString();
        Intrinsics.checkNotNull(GlobalAccess.instance);
        if (AppUtils.hasValue(uri != null ? uri.toString() : null)) {
            String url = String.valueOf(uri);
            // Only urls ending exactly in .pdf, case-sensitive, are caught here. The current
            // attachment must be set, because its name becomes the title, and returning true stops
            // the WebView from loading the pdf itself.
            if (url.endsWith(".pdf")) {
                MailAttachment attachment = activity.attachment;
                Intrinsics.checkNotNull(attachment);
                String title = attachment.name;
                Intrinsics.checkNotNullParameter(title, "title");
                // A new main-dispatcher scope is made on each pdf click and is passed into the
                // coroutine together with the url.
                kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new PdfOpenCoroutine(activity, title, scope, url, "").invoke(c));
                return true;
            } else {
                // tel: links open the dialer with the number filled in and are not loaded in the
                // WebView.
                if (StringsKt.startsWith(url, "tel:", false)) {
                    activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(url)));
                    return true;
                }
            }
        }
        // Every other url, including an empty one, goes to the default handling.
        return super.shouldOverrideUrlLoading(view, request);
    }
}
