package app.wallet;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.GlobalAccess;

import java.net.URISyntaxException;

import viewbinding.ConnectorItemBinding;
import kotlinx.coroutines.Dispatchers;
import app.util2.AppUtils;
import app.util2.PdfOpenCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

/**
 * WebViewClient for the payment WebView.
 * Shows local error pages, watches for the payment callback URL and hands
 * PDF, tel: and UPI / intent:// links over to other apps.
 */
public final class PaymentWebClient extends WebViewClient {

    /**
     * Supplies binding, callbackUrl and showTransactionStatus. binding must be non-null whenever
     * an error or a UPI link arrives, or checkNotNull throws.
     */
    public final BillingFragment fragment;

    public PaymentWebClient(BillingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // A null request counts as a main-frame failure and continues. Failed subresources, such
        // as images or scripts, are ignored, so only a failed page replaces the content.
        if (view == null || error == null) {
            return;
        }
        if (request != null && !request.isForMainFrame()) {
            return;
        }
        // Any exception from stopLoading is swallowed so the error page still gets shown.
        try {
            ConnectorItemBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.webView.stopLoading();
        } catch (Exception e) {
            // ignore
        }
        ConnectorItemBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        // Steps back only when there is history, before the page is blanked below.
        if (binding2.webView.canGoBack()) {
            ConnectorItemBinding binding3 = fragment.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.webView.goBack();
        }
        // url stays empty when the request or its URL is missing; an empty string does not match
        // the asset prefix, so an error page still loads.
        String url = "";
        if (request != null && request.getUrl() != null) {
            url = request.getUrl().toString();
        }
        String newUrl;
        // The codes are WebViewClient constants. ERROR_FILE_NOT_FOUND (-14) and ERROR_BAD_URL
        // (-12) show error4.html, ERROR_CONNECT (-6) shows error_500.html, and ERROR_HOST_LOOKUP
        // (-2) shows error_network.html. Any other code shows error.html; for example, a DNS
        // failure gives -2 and the network page.
        int errorCode = error.getErrorCode();
        if (errorCode == -14) {
            newUrl = "file:///android_asset/error4.html";
        } else if (errorCode == -12) {
            newUrl = "file:///android_asset/error4.html";
        } else if (errorCode != -6) {
            if (errorCode != -2) {
                newUrl = "file:///android_asset/error.html";
            } else {
                newUrl = "file:///android_asset/error_network.html";
            }
        } else {
            newUrl = "file:///android_asset/error_500.html";
        }
        // The failed page is always replaced by a blank one. When the failing URL is itself a
        // bundled asset page, nothing more is loaded, so a failing error page does not keep
        // loading further error pages.
        view.loadUrl("about:blank");
        if (!StringsKt.startsWith(url, "file:///android_asset", false)) {
            view.loadUrl(newUrl);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Throws if the application context has not been set.
        Intrinsics.checkNotNull(GlobalAccess.appContext);
        if (request != null) {
            String reqStr = request.getUrl().toString();
            Intrinsics.checkNotNullExpressionValue(reqStr, "request.url.toString()");
            if (StringsKt.startsWith(reqStr, fragment.callbackUrl, true)) {
                fragment.showTransactionStatus();
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request != null ? request.getUrl() : null;
        if (uri != null) {
            uri.toString();
        }
        Intrinsics.checkNotNull(GlobalAccess.appContext);
        // A missing or empty URL keeps the default behaviour.
        if (!AppUtils.hasValue(uri != null ? uri.toString() : null)) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        String uriString = String.valueOf(uri);

        // PDF link
        if (uriString.endsWith(".pdf")) {
            // The suffix test is case-sensitive and covers the whole string including any query,
            // so ".../inv.pdf" opens, but ".../inv.PDF" or ".../inv.pdf?x=1" falls through. The
            // opener runs in a new main-thread coroutine scope, and true stops the WebView
            // navigating.
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new PdfOpenCoroutine(activity, "Transaction Invoice", scope, uriString, "").invoke(c));
            return true;
        }

        // tel: dialer
        if (StringsKt.startsWith(uriString, "tel:", false)) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            Intent tel = new Intent("android.intent.action.DIAL", Uri.parse(uriString));
            fragment.startActivity(tel);
            return true;
        }

        // intent:// and upi://pay — hand over to an installed UPI app
        if (request != null) {
            String reqStr = request.getUrl().toString();
            Intrinsics.checkNotNullExpressionValue(reqStr, "request.url.toString()");
            if (!StringsKt.startsWith(reqStr, "intent://", false)) {
                String upiStr = request.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(upiStr, "request.url.toString()");
                if (!StringsKt.startsWith(upiStr, "upi://pay", false)) {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
            try {
                String upiStr = request.getUrl().toString();
                Intrinsics.checkNotNullExpressionValue(upiStr, "request.url.toString()");
                ConnectorItemBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                Context context = binding.webView.getContext();
                Intent intent = Intent.parseUri(upiStr, Intent.URI_INTENT_SCHEME);
                Intrinsics.checkNotNull(GlobalAccess.appContext);
                if (intent == null) {
                    return super.shouldOverrideUrlLoading(view, request);
                }
                // Adding the browsable category and clearing component and selector means only
                // activities that accept browsable links can match, not a component named by the
                // page.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                if (view != null) {
                    view.stopLoading();
                }
                PackageManager pm = null;
                if (context != null) {
                    pm = context.getPackageManager();
                }
                // With a matching app, a chooser is started with request code 110, so its result
                // reaches the fragment's onActivityResult.
                ResolveInfo info = pm != null ? pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) : null;
                if (info != null) {
                    Intent chooser = Intent.createChooser(intent, "Pay with...");
                    fragment.startActivityForResult(chooser, 110, null);
                } else {
                    // Without a UPI app the page's browser_fallback_url is loaded if present and
                    // it is an http or https URL.
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    if (fallbackUrl == null) {
                        fallbackUrl = "";
                    }
                    if (view != null && (StringsKt.startsWith(fallbackUrl, "https://", true) || StringsKt.startsWith(fallbackUrl, "http://", true))) {
                        view.loadUrl(fallbackUrl);
                    }
                    Toast.makeText(fragment.requireContext(), "No UPI app found on this device.", Toast.LENGTH_SHORT).show();
                }
                // true is returned both after the chooser and after the fallback, so the WebView
                // never tries to load these schemes itself.
                return true;
            } catch (URISyntaxException e) {
                // A parse failure or any other exception is only printed, and the URL then gets
                // default loading.
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
