package app.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMProgressBar;
import com.pelnelio.scm.module.browser.view.SCMBrowserForFileUploadActivity;
import com.pelnelio.tatapower.R;

import kotlinx.coroutines.Dispatchers;
import app.util2.AppUtils;
import app.util2.PdfOpenCoroutine;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileUploadWebViewClient extends WebViewClient {

    public final SCMBrowserForFileUploadActivity activity;


    @Override
    public final void onPageFinished(WebView view, String str) {
        super.onPageFinished(view, str);
        // Hides the bar that onPageStarted showed, if the lookup finds it.
        SCMProgressBar progressBar = (SCMProgressBar) activity._$_findCachedViewById(R.id.progressBar);
        if (progressBar != null) {
            AppUtils.setGone(progressBar);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String str, Bitmap bitmap) {
        super.onPageStarted(view, str, bitmap);
        SCMProgressBar progressBar = (SCMProgressBar) activity._$_findCachedViewById(R.id.progressBar);
        if (progressBar != null) {
            AppUtils.showView(progressBar);
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (view == null) {
            return;
        }
        if (error == null) {
            return;
        }
        // Subresource and subframe failures are ignored; a null request counts as a main-frame
        // failure.
        if (request != null && !request.isForMainFrame()) {
            return;
        }

        // Any exception from the lookup or stopLoading is swallowed so the error page is still
        // chosen.
        try {
            WebView webView = (WebView) activity._$_findCachedViewById(R.id.webView);
            if (webView != null) {
                webView.stopLoading();
            }
        } catch (Exception ignored) {
        }

        // Looked up again because the earlier variable is scoped to the try block. The WebView
        // steps back only when it has history.
        WebView webView = (WebView) activity._$_findCachedViewById(R.id.webView);
        boolean canGoBack = webView != null && webView.canGoBack();
        if (canGoBack) {
            WebView webViewBack = (WebView) activity._$_findCachedViewById(R.id.webView);
            if (webViewBack != null) {
                webViewBack.goBack();
            }
        }

        // An empty string stands in for a missing request or URL, so the asset check below still
        // runs.
        String str = request != null && request.getUrl() != null ? request.getUrl().toString() : "";
        int code = error.getErrorCode();

        // Pick the local error page that matches the WebView error code
        String errorUrl;
        // For example, code -2 loads error_network.html, -12 or -14 load error4.html, -6 loads
        // error_500.html, and any other code, such as -8, falls through to error.html.
        if (code == -2) {
            errorUrl = "file:///android_asset/error_network.html";
        } else if (code == -12 || code == -14) {
            errorUrl = "file:///android_asset/error4.html";
        } else if (code == -6) {
            errorUrl = "file:///android_asset/error_500.html";
        } else {
            errorUrl = "file:///android_asset/error.html";
        }

        // Blanking first clears the failed content even when the error page load is skipped.
        view.loadUrl("about:blank");
        // A failing bundled asset, such as an error page itself, gets no further error page, so
        // failures do not chain.
        if (!StringsKt.startsWith(str, "file:///android_asset", false)) {
            view.loadUrl(errorUrl);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        // When the request is null, uri is null and str is empty.
        android.net.Uri uri = request != null ? request.getUrl() : null;
        String str = uri != null ? uri.toString() : "";

        // The application instance must be available here
        Intrinsics.checkNotNull(GlobalAccess.instance);

        String uriStr = uri != null ? uri.toString() : null;
        // Links are examined only when AppUtils.hasValue accepts the URL string.
        boolean hasValue = AppUtils.hasValue(uriStr);
        if (hasValue) {
            String urlString = uri.toString();
            // Case-sensitive check on the whole string, so .../doc.pdf?x=1 is not treated as a
            // PDF.
            boolean endsWith = urlString.endsWith(".pdf");
            if ((!endsWith)) {
                if (StringsKt.startsWith(urlString, "tel:", false)) {
                    // ACTION_DIAL fills in the number without placing the call; returning true
                    // keeps the WebView off the tel: link.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(str));
                    activity.startActivity(intent);
                    return true;
                }

            } else {
                String title = activity.title;
                // A new scope is created for each PDF link. PdfOpenCoroutine receives the
                // activity, its title, that scope, the URL and an empty string.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                PdfOpenCoroutine coroutine = new PdfOpenCoroutine(activity,
                        title, scope, urlString, "");
                // The lambda forwards only the continuation; returning true stops the WebView from
                // loading the PDF itself.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> coroutine.invoke(c));
                return true;

            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    public FileUploadWebViewClient(SCMBrowserForFileUploadActivity activity) {
        this.activity = activity;
    }
}
