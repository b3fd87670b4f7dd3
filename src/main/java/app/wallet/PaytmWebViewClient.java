/*
 * Watches navigation inside the payment WebView on behalf of a PaytmWebFragment. When a request or
 * a finished page matches the fragment's callbackUrl, it closes the fragment's leave-confirmation
 * sheet and asks the fragment to show the transaction status dialog; both hooks can fire for one
 * callback. Main-frame load errors are replaced by a bundled error page. Links to PDF files or
 * tel: numbers are handed off instead of loaded. All shared state lives in the fragment and is
 * read through its public fields.
 */
package app.wallet;

import kotlin.text.StringsKt;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.Dispatchers;
import app.util2.AppUtils;
import app.util2.PdfOpenCoroutine;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.GlobalAccess;

import kotlin.jvm.internal.Intrinsics;
import viewbinding.ConnectorItemBinding;

public final class PaytmWebViewClient extends WebViewClient {
    /**
     * Owning fragment; its binding and bottomSheet must already be set by onCreateView and
     * onViewCreated when the callbacks below run.
     */
    public final PaytmWebFragment fragment;

    public PaytmWebViewClient(PaytmWebFragment paytmWebFragment) {
        this.fragment = paytmWebFragment;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Matches when the callback URL appears anywhere in the finished URL, compared
        // case-sensitively; for example, a callback of a/cb matches a/cb?status=1.
        if (str != null && StringsKt.contains(str, this.fragment.callbackUrl, false)) {
            BottomSheetDialog bottomSheetDialog = this.fragment.bottomSheet;
            boolean isShowing = false;
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                isShowing = true;
            }
            // The sheet is dismissed first so that only the status dialog remains on screen.
            if (isShowing) {
                BottomSheetDialog bottomSheetDialog2 = this.fragment.bottomSheet;
                if (bottomSheetDialog2 != null) {
                    bottomSheetDialog2.dismiss();
                }
            }
            this.fragment.showStatusDialog();
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        String str;
        String str2;
        // Sub-resource failures such as images are ignored; a null request is handled like a
        // main-frame failure.
        if (webResourceRequest != null && !webResourceRequest.isForMainFrame()) {
            return;
        }
        if (!(webView == null || webResourceError == null)) {
            // Any exception from stopping the load is swallowed so that the error page is still
            // shown.
            try {
                ConnectorItemBinding connectorItemBinding = this.fragment.binding;
                Intrinsics.checkNotNull(connectorItemBinding);
                connectorItemBinding.webView.stopLoading();
            } catch (Exception unused) {
            }
            ConnectorItemBinding connectorItemBinding2 = this.fragment.binding;
            Intrinsics.checkNotNull(connectorItemBinding2);
            // Steps back to the previous page when there is history, before the error page is
            // loaded over it.
            if (connectorItemBinding2.webView.canGoBack()) {
                ConnectorItemBinding connectorItemBinding3 = this.fragment.binding;
                Intrinsics.checkNotNull(connectorItemBinding3);
                connectorItemBinding3.webView.goBack();
            }
            // Pick a bundled error page for the failure type
            int errorCode = webResourceError.getErrorCode();
            // Codes -14 and -12 map to error4.html, -6 to error_500.html, -2 to error_network.html
            // and any other code to error.html.
            if (!(errorCode == -14 || errorCode == -12)) {
                if (errorCode != -6) {
                    if (errorCode != -2) {
                        str = "file:///android_asset/error.html";
                    } else {
                        str = "file:///android_asset/error_network.html";
                    }
                } else {
                    str = "file:///android_asset/error_500.html";
                }
            } else {
                str = "file:///android_asset/error4.html";
            }
            Uri url;
            // The failed URL as text, or empty when the request or its URL is null.
            if (webResourceRequest == null || (url = webResourceRequest.getUrl()) == null || (str2 = url.toString()) == null) {
                str2 = "";
            }
            webView.loadUrl("about:blank");
            // The error page is skipped when the failed URL is itself a bundled asset, so a
            // failing error page cannot start another error page in a loop; the WebView is left on
            // about:blank instead.
            if (!StringsKt.startsWith(str2, "file:///android_asset", false)) {
                webView.loadUrl(str);
            }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // Unlike onPageFinished, this ignores case and needs the request URL to start with the
        // callback URL; a null request becomes the text "null" and is compared as such.
        if (StringsKt.startsWith(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null), this.fragment.callbackUrl, true)) {
            BottomSheetDialog bottomSheetDialog = this.fragment.bottomSheet;
            boolean isShowing = false;
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                isShowing = true;
            }
            if (isShowing) {
                BottomSheetDialog bottomSheetDialog2 = this.fragment.bottomSheet;
                if (bottomSheetDialog2 != null) {
                    bottomSheetDialog2.dismiss();
                }
            }
            this.fragment.showStatusDialog();
        }
        // The request is never blocked or replaced; the default response lets the WebView fetch it
        // normally.
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri = null;
        if (webResourceRequest != null) {
            uri = webResourceRequest.getUrl();
        }
        String str2 = "";
        if (uri != null) {
            uri.toString();
        }
        GlobalAccess.GlobalAccessCompanion globalAccessCompanion = GlobalAccess.Companion;
        GlobalAccess globalAccess = GlobalAccess.instance;
        Intrinsics.checkNotNull(globalAccess);
        // Only non-empty URLs are examined. The PDF and tel: cases return true so the WebView does
        // not navigate, and anything else falls back to default loading.
        if (AppUtils.hasValue(uri != null ? uri.toString() : null)) {
            String uri2 = String.valueOf(uri);
            // The suffix check is case-sensitive, so .PDF, or a URL with a query after .pdf, loads
            // normally. The PDF is handled in a new scope on the IO dispatcher.
            if (uri2.endsWith(".pdf")) {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new PdfOpenCoroutine(requireActivity, "Transaction Invoice", scope, uri2, str2).invoke(c));
                return true;
            } else if (StringsKt.startsWith(uri2, "tel:", false)) {
                // Opens the dialer with the number filled in, for example tel:12345, without
                // placing the call.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(uri.toString()));
                this.fragment.startActivity(intent);
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
    }
}
