/*
 * Shows a web page in the activity's WebView, driven by Intent extras that the nested launcher
 * writes and onCreate reads back under the same keys and with the same defaults. onCreate turns on
 * cookies and WebSettings, clears cache, history, form data and cookies, and installs the view
 * clients. It then installs a JavaScript bridge chosen by the SharedUser utility type and loads
 * the URL, with request headers when asked. The public fields hold the extras between onCreate and
 * getToolbarConfig, and viewCache memoizes view lookups for both. With no URL the activity
 * finishes at once.
 */
package com.pelnelio.scm.module.browser.view;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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
import app.webview.BrowserWebViewClient;

public final class SCMBrowserActivity extends BaseActivity {
    public static final SCMBrowserLauncher launcher = new SCMBrowserLauncher();
    /**
     * May be rewritten in onCreate by buildRequestUrl, so after onCreate it can differ from the
     * extra that was passed in.
     */
    public String launchUrl = "";
    public String title = "";
    /**
     * The initializer matches the extra's default in onCreate, so a launch without extras still
     * adds language parameters.
     */
    public boolean addLanguageParams = true;
    public boolean headerRequired;
    public boolean paymentGateway;
    public String accountNumber = "";
    public String currentBillData = "";
    public String utilityId = "";
    /**
     * Keyed by the Integer view id and filled only by _$_findCachedViewById.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public static final class SCMBrowserLauncher {
        // Bits of mask select default values for the arguments the caller left out
        public static void launch(Context context, String webUrl, String title, boolean addLanguageParams, boolean headerRequired, boolean paymentGateway, String currentBillData, String utilityAccountNumber, String utilityId, int mask) {
            // Example: mask 0x18 forces addLanguageParams to true and headerRequired to false,
            // whatever the caller passed. Bit 0x100 is not tested, and webUrl and title are always
            // used as given.
            if ((mask & 8) != 0) {
                addLanguageParams = true;
            }
            if ((mask & 0x10) != 0) {
                headerRequired = false;
            }
            if ((mask & 0x20) != 0) {
                paymentGateway = false;
            }
            if ((mask & 0x40) != 0) {
                currentBillData = "";
            }
            if ((mask & 0x80) != 0) {
                utilityAccountNumber = "";
            }
            if ((mask & 0x200) != 0) {
                utilityId = "";
            }
            Intent intent = new Intent(context, SCMBrowserActivity.class);
            // Needed so that startActivity also works when context is not an Activity, for example
            // an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // These key strings must match the ones read in onCreate. The bill-data and utility-id
            // keys have no package prefix, so both sides must use the bare names.
            intent.putExtra("com.pelnelio.scm.KEY_LAUNCH_URL", webUrl);
            intent.putExtra("com.pelnelio.scm.KEY_TITLE", title);
            intent.putExtra("com.pelnelio.scm.KEY_ADD_LANGUAGE_PARAMS", addLanguageParams);
            intent.putExtra("com.pelnelio.scm.KEY_HEADER_REQUIRED", headerRequired);
            intent.putExtra("com.pelnelio.scm.KEY_PAYMENT_GATEWAY", paymentGateway);
            intent.putExtra("com.pelnelio.scm.KEY_ACCOUNT_NUMBER", utilityAccountNumber);
            intent.putExtra("KEY_CURRENT_BILL_DATA", currentBillData);
            intent.putExtra("KEY_UTILITY_ID", utilityId);
            context.startActivity(intent);
        }
    }

    /**
     * Returns the cached view if there is one, otherwise looks it up and caches it. A null result
     * is not stored, so a missing id is looked up again on every call.
     */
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
    public void onBackPressed() {
        // Back closes the activity at once rather than stepping back through the WebView's page
        // history.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scmbrowser);
        // With no extras, every field keeps its initializer, and the empty launchUrl makes
        // onCreate finish at the end.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.launchUrl = extras.getString("com.pelnelio.scm.KEY_LAUNCH_URL", "");
            this.title = extras.getString("com.pelnelio.scm.KEY_TITLE", "");
            this.addLanguageParams = extras.getBoolean("com.pelnelio.scm.KEY_ADD_LANGUAGE_PARAMS", true);
            this.headerRequired = extras.getBoolean("com.pelnelio.scm.KEY_HEADER_REQUIRED", false);
            this.paymentGateway = extras.getBoolean("com.pelnelio.scm.KEY_PAYMENT_GATEWAY", false);
            this.accountNumber = extras.getString("com.pelnelio.scm.KEY_ACCOUNT_NUMBER", "");
            this.currentBillData = extras.getString("KEY_CURRENT_BILL_DATA", "");
            this.utilityId = extras.getString("KEY_UTILITY_ID", "");
        }
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        if (webView != null) {
            // Cookie acceptance is switched on before the cookie wipe below. The wipe removes
            // stored cookies but leaves these settings in place.
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies((WebView) _$_findCachedViewById(R.id.webView), true);
        }
        ((WebView) _$_findCachedViewById(R.id.webView)).setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebView webView2 = (WebView) _$_findCachedViewById(R.id.webView);
        // Settings are null only when the WebView is missing, so each setter below is guarded by
        // the same check.
        WebSettings settings = webView2 == null ? null : webView2.getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }
        if (settings != null) {
            settings.setDomStorageEnabled(true);
        }
        if (settings != null) {
            settings.setLoadsImagesAutomatically(true);
        }
        if (settings != null) {
            settings.setLoadWithOverviewMode(true);
        }
        if (settings != null) {
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
        }
        if (settings != null) {
            settings.setBuiltInZoomControls(true);
        }
        if (settings != null) {
            settings.setSupportZoom(true);
        }
        if (settings != null) {
            settings.setDisplayZoomControls(false);
        }
        if (settings != null) {
            settings.setAllowFileAccess(true);
        }
        if (settings != null) {
            settings.setUseWideViewPort(true);
        }
        if (settings != null) {
            settings.setAllowContentAccess(true);
        }
        if (settings != null) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }
        // Theme background, except for the terms and privacy pages of utility type seven
        if ((!StringsKt.equals(this.title, getLocalizedString(R.string.ML_CONNECTME_Lbl_Terms), true) && !StringsKt.equals(this.title, getLocalizedString(R.string.ML_Msg_PrivacyPolicy), true)) || !SharedUser.isUtilityTypeSeven()) {
            // Example: with utility type seven and a title equal, ignoring case, to the localized
            // terms label, this block is skipped and the WebView keeps its own background. Any
            // other title, or any other utility type, gets the theme colour.
            WebView webView3 = (WebView) _$_findCachedViewById(R.id.webView);
            if (webView3 != null) {
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.uiBackgroundColor, typedValue, true);
                // Only a colour-typed attribute value is used; otherwise -1 is applied, which as
                // an ARGB int is opaque white.
                webView3.setBackgroundColor((typedValue.type < TypedValue.TYPE_FIRST_COLOR_INT || typedValue.type > TypedValue.TYPE_LAST_COLOR_INT) ? -1 : typedValue.data);
            }
        }
        WebView webView4 = (WebView) _$_findCachedViewById(R.id.webView);
        if (webView4 != null) {
            // Cache, history and form data are cleared before any load, so the page starts without
            // data left by an earlier session.
            webView4.clearCache(true);
        }
        WebView webView5 = (WebView) _$_findCachedViewById(R.id.webView);
        if (webView5 != null) {
            webView5.clearHistory();
        }
        WebView webView6 = (WebView) _$_findCachedViewById(R.id.webView);
        if (webView6 != null) {
            webView6.clearFormData();
        }
        // The null argument means no completion callback. flush writes the emptied store out, and
        // the Utility cookie set later is added after this wipe, so it is kept.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        WebView webView7 = (WebView) _$_findCachedViewById(R.id.webView);
        if (webView7 != null) {
            // BrowserWebViewClient gets this activity; a plain WebChromeClient follows.
            webView7.setWebViewClient(new BrowserWebViewClient(this));
        }
        WebView webView8 = (WebView) _$_findCachedViewById(R.id.webView);
        if (webView8 != null) {
            webView8.setWebChromeClient(new WebChromeClient());
        }
        // The first matching utility type wins, checked in the order five, four, six, and all
        // other types fall to ReceiptDownloader. Every branch registers under the same JavaScript
        // name, so page script calls one object whatever the type.
        if (SharedUser.isUtilityTypeFive()) {
            WebView webView9 = (WebView) _$_findCachedViewById(R.id.webView);
            if (webView9 != null) {
                webView9.addJavascriptInterface(new app.billing3.BillPaymentStepOneFragment.ReceiptHandler(this, this.accountNumber), "TPApp");
            }
        } else if (SharedUser.isUtilityTypeFour()) {
            WebView webView10 = (WebView) _$_findCachedViewById(R.id.webView);
            if (webView10 != null) {
                webView10.addJavascriptInterface(new BillPaymentStepOneFragment.PaymentJsInterface(this, this.accountNumber, this.currentBillData), "TPApp");
            }
        } else if (SharedUser.isUtilityTypeSix()) {
            WebView webView11 = (WebView) _$_findCachedViewById(R.id.webView);
            if (webView11 != null) {
                webView11.addJavascriptInterface(new app.billing.ui.PayBillStepOneFragment.ReceiptJsInterface(this, this.accountNumber), "TPApp");
            }
        } else {
            WebView webView12 = (WebView) _$_findCachedViewById(R.id.webView);
            if (webView12 != null) {
                webView12.addJavascriptInterface(new PayBillStepOneFragment.ReceiptDownloader(this, this.accountNumber), "TPApp");
            }
        }
        // A null or empty launchUrl skips all loading and reaches finish below.
        if (AppUtils.hasValue(this.launchUrl)) {
            // Language parameters are appended only for non-payment-gateway pages when the flag is
            // set. Payment gateway URLs are loaded exactly as given.
            if (!this.paymentGateway && this.addLanguageParams) {
                this.launchUrl = app.utils.AppUtils.buildRequestUrl(this.launchUrl, this.addLanguageParams);
            }
            // Sets the cookie "Utility=" followed by the selected utility id for the launch URL,
            // so the page receives it with the first request.
            CookieManager.getInstance().setCookie(this.launchUrl, android.support.v4.media.SharedHelpers.builderOf("Utility=").append(SharedUser.getSelectedUtilityId()).toString());
            // The header path sends AUTH_TOKEN, taken from the pre-login key when no user is
            // logged in and from the encryption key otherwise. It adds UtilityId only when one was
            // passed, then returns so the later load paths never run.
            if (this.headerRequired) {
                HashMap<String, String> hashMap = new HashMap<>();
                String authToken = !SharedUser.isLoggedIn() ? SharedUser.getPreLoginEncryptionKey() : SharedUser.getEncryptionKey();
                hashMap.put("AUTH_TOKEN", authToken);
                if (AppUtils.hasValue(this.utilityId)) {
                    hashMap.put("UtilityId", this.utilityId);
                }
                String data = hashMap.toString();
                WebView webView13 = (WebView) _$_findCachedViewById(R.id.webView);
                if (webView13 != null) {
                    webView13.loadUrl(this.launchUrl, hashMap);
                    return;
                }
                return;
            }
            // Without the header flag, a present utilityId is still sent as the only extra header.
            // With no utilityId, the URL is loaded with no extra headers.
            if (AppUtils.hasValue(this.utilityId)) {
                HashMap<String, String> hashMap2 = new HashMap<>();
                hashMap2.put("UtilityId", this.utilityId);
                WebView webView14 = (WebView) _$_findCachedViewById(R.id.webView);
                if (webView14 != null) {
                    webView14.loadUrl(this.launchUrl, hashMap2);
                }
                Log.d("BLDC_URL", "click j=here ");
                return;
            } else {
                Log.d("BLDC_URL", "click j=here ");
            }
            WebView webView15 = (WebView) _$_findCachedViewById(R.id.webView);
            if (webView15 != null) {
                webView15.loadUrl(this.launchUrl);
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
