package app.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMProgressBar;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;

import java.net.URISyntaxException;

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

public final class BrowserWebViewClient extends WebViewClient {

    /**
     * Host activity: its title selects the terms-page handling, and its cached-view lookup
     * supplies both the progress bar and the WebView.
     */
    public final SCMBrowserActivity activity;

    @Override
    public final void onPageFinished(WebView view, String str) {
        // Injection runs only when SharedUser reports utility type seven and the activity title
        // matches the localized terms label, compared ignoring case. Every other page goes
        // straight to the progress-bar handling below.
        if (SharedUser.isUtilityTypeSeven()) {
            if (StringsKt.equals(
                    this.activity.title,
                    this.activity.getLocalizedString(R.string.ML_CONNECTME_Lbl_Terms), true)) {
                // Adds a viewport meta tag and text wrapping styles to the loaded terms page
                String trimIndent = StringsKt.trimIndent("\n" +
                        "                                    javascript:(function() {\n" +
                        "                                        var meta = document.createElement('meta');\n" +
                        "                                        meta.setAttribute('name', 'viewport');\n" +
                        "                                        meta.setAttribute('content', 'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0');\n" +
                        "                                        document.getElementsByTagName('head')[0].appendChild(meta);\n" +
                        "                                        var style = document.createElement('style');\n" +
                        "                                        style.innerHTML = 'overflow-wrap: break-word; word-wrap: break-word; word-break: break-word; white-space: nowrap;body { font-size: 18px !important; }';\n" +
                        "                                        document.getElementsByTagName('head')[0].appendChild(style);\n" +
                        "                                    })();\n" +
                        "                                ");

                // evaluateJavascript gets no result callback, so the script's return value is
                // dropped. A null view skips the injection but still hides the progress bar.
                if (view != null) {
                    view.evaluateJavascript(trimIndent, null);
                }
            }
        }
        super.onPageFinished(view, str);
        // Hides the bar that onPageStarted showed; the null check covers the lookup returning no
        // view.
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
        // Starts empty as the fallback when the request or its URL is null, and is later reused to
        // hold the chosen error page.
        String string = "";
        if (view == null) {
            return;
        }
        if (error == null) {
            return;
        }
        // Only main-frame failures are handled, so one failed subresource does not replace the
        // whole page. A null request is treated as a main-frame failure.
        if (request != null && !request.isForMainFrame()) {
            return;
        }

        // Wrapped so that any exception from the lookup or from stopLoading does not stop the
        // error handling below.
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

        String url = request != null && request.getUrl() != null ? request.getUrl().toString() : string;

        // Pick the local error page that matches the WebView error code
        int code = error.getErrorCode();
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

        // Blanking first clears the failed page's content even when no error page is loaded
        // afterwards.
        view.loadUrl("about:blank");
        string = errorUrl;

        // When the failing URL is itself a bundled asset, such as one of these error pages, no
        // error page is loaded. A failing error page therefore does not trigger another error page
        // load.
        if (!StringsKt.startsWith(url, "file:///android_asset", false)) {
            view.loadUrl(string);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        // When the request is null, uri stays null and str stays empty.
        android.net.Uri uri;
        if (request != null) {
            uri = request.getUrl();
        } else {
            uri = null;
        }
        String str = "";
        if (uri != null) {
            str = uri.toString();
        }

        // The application instance must be available here
        Intrinsics.checkNotNull(GlobalAccess.instance);

        // Links are examined only when AppUtils.hasValue accepts the URL string; otherwise the
        // default handling at the end decides.
        boolean hasValue = AppUtils.hasValue(uri != null ? uri.toString() : null);
        if (hasValue) {
            String urlString = uri.toString();
            // The test is case-sensitive and applies to the whole string, so .../bill.pdf?x=1 and
            // .../BILL.PDF are not treated as PDFs.
            boolean endsWith = urlString.endsWith(".pdf");

            if (endsWith) {
                String title = activity.title;
                // A new main-dispatcher scope is built for each PDF link. PdfOpenCoroutine
                // receives the activity, its title, that scope, the URL and an empty string.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                PdfOpenCoroutine coroutine = new PdfOpenCoroutine(activity,
                        title, scope, urlString, "");
                // The lambda ignores its scope argument and passes the continuation to
                // coroutine.invoke. Returning true keeps the WebView from navigating to the PDF
                // itself.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> coroutine.invoke(c));
                return true;

            } else if (StringsKt.startsWith(urlString, "tel:", false)) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(str));
                activity.startActivity(intent);
                return true;
            } else if (StringsKt.startsWith(urlString, "upi://pay", false)) {
                try {
                    Context context = ((WebView) activity._$_findCachedViewById(R.id.webView)).getContext();
                    // URI_INTENT_SCHEME parsing carries extras encoded in the link, such as
                    // browser_fallback_url, onto the Intent.
                    Intent parseUri = Intent.parseUri(urlString, Intent.URI_INTENT_SCHEME);
                    if (parseUri != null) {
                        // A link from the page must not target a specific component
                        parseUri.setComponent(null);
                        // The selector is cleared too, so a selector intent cannot steer
                        // resolution toward a particular component.
                        parseUri.setSelector(null);
                        ((WebView) activity._$_findCachedViewById(R.id.webView)).stopLoading();
                        // MATCH_DEFAULT_ONLY limits resolution to activities that accept implicit
                        // intents. When one matches, it receives the payment link.
                        if (context.getPackageManager().resolveActivity(parseUri, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            context.startActivity(parseUri);
                        } else {
                            String fallbackUrl = parseUri.getStringExtra("browser_fallback_url");
                            if (fallbackUrl != null && (StringsKt.startsWith(fallbackUrl, "https://", true) || StringsKt.startsWith(fallbackUrl, "http://", true))) {
                                ((WebView) activity._$_findCachedViewById(R.id.webView)).loadUrl(fallbackUrl);
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
                                context.startActivity(i);
                            }
                        }
                        return true;
                    }
                } catch (URISyntaxException e) {
                    // A malformed upi link is logged and then falls through to the default
                    // handling.
                    e.printStackTrace();
                }
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    public BrowserWebViewClient(SCMBrowserActivity activity) {
        this.activity = activity;
    }
}
