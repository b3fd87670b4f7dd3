/*
 * Shows a web page in a WebView that can also fill web file-upload fields. The nested launcher
 * writes the Intent extras, and onCreate reads them, wipes cache, history, form data, cookies and
 * web storage, configures settings and clients, installs a JavaScript bridge by utility type, and
 * loads the URL. FileUploadChromeClient and FileUploadWebViewClient receive this activity. A
 * picked file comes back through onActivityResult and is handed to filePathCallback, which must be
 * set before a result with requestCode 1 arrives. Unlike the plain browser activity, this launcher
 * never asks for a payment gateway page.
 */
package com.pelnelio.scm.module.browser.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

import app.base2.BaseActivity;
import app.base2.ToolbarViews;
import app.billing.payment.BillPaymentStepOneFragment;
import app.billing5.PayBillStepOneFragment;
import app.util2.AppUtils;
import app.webview.FileUploadChromeClient;
import app.webview.FileUploadWebViewClient;
import webview.WebAppInterface;

public final class SCMBrowserForFileUploadActivity extends BaseActivity {
    public static final SCMBrowserForFileUploadLauncher launcher = new SCMBrowserForFileUploadLauncher();
    public String launchUrl = "";
    public String title = "";
    public boolean addLanguageParams = true;
    public boolean paymentGateway;
    public String accountNumber = "";
    public String currentBillData = "";
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * When true, onCreate loads the page with an AUTH_TOKEN header and no other extra header.
     */
    public boolean headerRequired;
    /**
     * Held until exactly one result is delivered, then set to null so the same callback is never
     * answered twice.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Results with any other request code are passed to the superclass and otherwise ignored here.
     */
    public final int requestCode = 1;

    public static final class SCMBrowserForFileUploadLauncher {
        // Bits of mask select default values for the arguments the caller left out
        public static void launch(Context context, String webUrl, String title, boolean addLanguageParams, boolean headerRequired, int mask) {
            // Example: mask 0x08 forces addLanguageParams to true whatever the caller passed, and
            // bit 0x10 forces headerRequired to false.
            if ((mask & 8) != 0) {
                addLanguageParams = true;
            }
            if ((mask & 0x10) != 0) {
                headerRequired = false;
            }
            // Without bits 0x40 or 0x80 the extra is put as null. Bundle.getString with a default
            // returns that default for a null value, so onCreate still reads an empty string.
            String currentBillData = (mask & 0x40) != 0 ? "" : null;
            String utilityAccountNumber = (mask & 0x80) != 0 ? "" : null;
            Intent intent = new Intent(context, SCMBrowserForFileUploadActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("com.pelnelio.scm.KEY_LAUNCH_URL", webUrl);
            intent.putExtra("com.pelnelio.scm.KEY_TITLE", title);
            intent.putExtra("com.pelnelio.scm.KEY_ADD_LANGUAGE_PARAMS", addLanguageParams);
            intent.putExtra("com.pelnelio.scm.KEY_HEADER_REQUIRED", headerRequired);
            // Always false, so in onCreate language parameters depend only on addLanguageParams.
            // No utility-id extra is written by this launcher.
            intent.putExtra("com.pelnelio.scm.KEY_PAYMENT_GATEWAY", false);
            intent.putExtra("com.pelnelio.scm.KEY_ACCOUNT_NUMBER", utilityAccountNumber);
            intent.putExtra("KEY_CURRENT_BILL_DATA", currentBillData);
            context.startActivity(intent);
        }
    }

    public View _$_findCachedViewById(int i10) {
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(Integer.valueOf(i10));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i10);
        if (findViewById == null) {
            return null;
        }
        map.put(Integer.valueOf(i10), findViewById);
        return findViewById;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returns early when no callback is waiting, for example when a result comes back after
        // the callback was already answered.
        if (requestCode == this.requestCode) {
            if (this.filePathCallback == null) {
                return;
            }
            // Example: RESULT_CANCELED, or a null intent, yields null data, so an empty array is
            // delivered and the web page sees the chooser end with no file.
            Uri data = (intent != null && resultCode == Activity.RESULT_OK) ? intent.getData() : null;
            if (data == null) {
                this.filePathCallback.onReceiveValue(new Uri[0]);
            } else {
                this.filePathCallback.onReceiveValue(new Uri[]{data});
            }
            this.filePathCallback = null;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scmbrowser);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.launchUrl = extras.getString("com.pelnelio.scm.KEY_LAUNCH_URL", "");
            this.title = extras.getString("com.pelnelio.scm.KEY_TITLE", "");
            this.addLanguageParams = extras.getBoolean("com.pelnelio.scm.KEY_ADD_LANGUAGE_PARAMS", true);
            this.headerRequired = extras.getBoolean("com.pelnelio.scm.KEY_HEADER_REQUIRED", false);
            this.paymentGateway = extras.getBoolean("com.pelnelio.scm.KEY_PAYMENT_GATEWAY", false);
            this.accountNumber = extras.getString("com.pelnelio.scm.KEY_ACCOUNT_NUMBER", "");
            this.currentBillData = extras.getString("KEY_CURRENT_BILL_DATA", "");
        }
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        if (webView != null) {
            // Cache, history and form data are cleared before the cookie and storage wipes and
            // before any load.
            webView.clearCache(true);
        }
        WebView webView2 = (WebView) _$_findCachedViewById(R.id.webView);
        if (webView2 != null) {
            webView2.clearHistory();
        }
        WebView webView3 = (WebView) _$_findCachedViewById(R.id.webView);
        if (webView3 != null) {
            webView3.clearFormData();
        }
        ((WebView) _$_findCachedViewById(R.id.webView)).setLayerType(View.LAYER_TYPE_HARDWARE, null);
        CookieManager.getInstance().removeAllCookies((ValueCallback) null);
        CookieManager.getInstance().flush();
        // Also removes the web storage that the DOM storage setting below enables, so no local
        // storage from an earlier session survives.
        WebStorage.getInstance().deleteAllData();
        WebSettings webSettings = null;
        if (((WebView) _$_findCachedViewById(R.id.webView)) != null) {
            // Acceptance is switched on after the wipe above, so new cookies, including the
            // Utility cookie set later, are kept.
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies((WebView) _$_findCachedViewById(R.id.webView), true);
        }
        WebView webView4 = (WebView) _$_findCachedViewById(R.id.webView);
        if (webView4 != null) {
            // Settings are null only when the WebView is missing, so each setter below is guarded
            // by the same check.
            webSettings = webView4.getSettings();
        }
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
        if (webSettings != null) {
            webSettings.setDomStorageEnabled(true);
        }
        if (webSettings != null) {
            webSettings.setLoadsImagesAutomatically(true);
        }
        if (webSettings != null) {
            webSettings.setLoadWithOverviewMode(true);
        }
        if (webSettings != null) {
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        }
        if (webSettings != null) {
            webSettings.setBuiltInZoomControls(true);
        }
        if (webSettings != null) {
            webSettings.setSupportZoom(true);
        }
        if (webSettings != null) {
            webSettings.setDisplayZoomControls(false);
        }
        if (webSettings != null) {
            webSettings.setAllowFileAccess(true);
        }
        if (webSettings != null) {
            webSettings.setUseWideViewPort(true);
        }
        if (webSettings != null) {
            webSettings.setAllowContentAccess(true);
        }
        if (webSettings != null) {
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }
        WebView webView5 = (WebView) _$_findCachedViewById(R.id.webView);
        if (webView5 != null) {
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.uiBackgroundColor, typedValue, true);
            // Here the theme background is applied for every title and utility type. A non-colour
            // attribute falls back to -1, which is opaque white.
            webView5.setBackgroundColor((typedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue.type > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : typedValue.data);
        }
        WebView webView6 = (WebView) _$_findCachedViewById(R.id.webView);
        if (webView6 != null) {
            // Both clients are given this activity, and the chrome client is the one paired with
            // the file-chooser result handling in onActivityResult.
            webView6.setWebViewClient(new FileUploadWebViewClient(this));
        }
        WebView webView7 = (WebView) _$_findCachedViewById(R.id.webView);
        if (webView7 != null) {
            webView7.setWebChromeClient(new FileUploadChromeClient(this));
        }
        // The first matching type wins, in the order five, four, six. Type six uses
        // WebAppInterface here, and every branch registers under the same JavaScript name.
        if (SharedUser.isUtilityTypeFive()) {
            WebView webView8 = (WebView) _$_findCachedViewById(R.id.webView);
            if (webView8 != null) {
                webView8.addJavascriptInterface(new app.billing3.BillPaymentStepOneFragment.ReceiptHandler(this, this.accountNumber), "TPApp");
            }
        } else if (SharedUser.isUtilityTypeFour()) {
            WebView webView9 = (WebView) _$_findCachedViewById(R.id.webView);
            if (webView9 != null) {
                webView9.addJavascriptInterface(new BillPaymentStepOneFragment.PaymentJsInterface(this, this.accountNumber, this.currentBillData), "TPApp");
            }
        } else if (SharedUser.isUtilityTypeSix()) {
            WebView webView10 = (WebView) _$_findCachedViewById(R.id.webView);
            if (webView10 != null) {
                webView10.addJavascriptInterface(new WebAppInterface(this), "TPApp");
            }
        } else {
            WebView webView11 = (WebView) _$_findCachedViewById(R.id.webView);
            if (webView11 != null) {
                webView11.addJavascriptInterface(new PayBillStepOneFragment.ReceiptDownloader(this, this.accountNumber), "TPApp");
            }
        }
        // A null or empty launchUrl skips loading and reaches finish below.
        if (AppUtils.hasValue(this.launchUrl)) {
            // paymentGateway comes from the extras and is false for launches made through this
            // launcher, so only addLanguageParams decides whether buildRequestUrl runs.
            if (!this.paymentGateway && this.addLanguageParams) {
                this.launchUrl = app.utils.AppUtils.buildRequestUrl(this.launchUrl, this.addLanguageParams);
            }
            // Sets the cookie "Utility=" followed by the selected utility id for the launch URL,
            // after the earlier wipe, so it is sent with the first request.
            CookieManager.getInstance().setCookie(this.launchUrl, android.support.v4.media.SharedHelpers.builderOf("Utility=").append(SharedUser.getSelectedUtilityId()).toString());
            // The token comes from the pre-login key when no user is logged in and from the
            // encryption key otherwise. The method returns so the plain load below never runs.
            if (this.headerRequired) {
                HashMap<String, String> hashMap = new HashMap<>();
                String authToken = !SharedUser.isLoggedIn() ? SharedUser.getPreLoginEncryptionKey() : SharedUser.getEncryptionKey();
                hashMap.put("AUTH_TOKEN", authToken);
                String data = hashMap.toString();
                WebView webView12 = (WebView) _$_findCachedViewById(R.id.webView);
                if (webView12 != null) {
                    webView12.loadUrl(this.launchUrl, hashMap);
                    return;
                }
                return;
            }
            WebView webView13 = (WebView) _$_findCachedViewById(R.id.webView);
            if (webView13 != null) {
                webView13.loadUrl(this.launchUrl);
                return;
            }
            return;
        }
        finish();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public ToolbarViews.ToolbarConfig getToolbarConfig() {
        // Uses the title read from the extras in onCreate, with the default margin applied to the
        // returned config.
        ToolbarViews.ToolbarConfig toolbarConfig = createToolbar(this.title);
        ToolbarViews.ToolbarConfig.withDefaultMargin(toolbarConfig);
        return toolbarConfig;
    }
}
