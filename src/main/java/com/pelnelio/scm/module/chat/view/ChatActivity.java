/*
 * Hosts a chat page in a WebView and routes what the page asks for back into the app. onCreate
 * inflates the layout and finds the views, then initialize configures the WebView, installs the
 * lazily built ChatWebViewClient and a ChatWebChromeClient, exposes ChatBotBridge to the page as
 * TPChatBot, and only then loads the chat page. Pop-up windows the page opens become extra
 * WebViews added inside the main WebView, each driven by a PopupWebViewClient that offers its
 * navigations to handleUrl. handleUrl sorts a URL into dynamic link, payment shortcut, web link or
 * dialer, and reports whether it took it. onBackPressed treats childWebViews as a stack of views
 * to remove before the activity closes.
 */
package com.pelnelio.scm.module.chat.view;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.ActivityRunnable;

import app.base2.BaseActivity;
import app.base2.ToolbarBuilder;

import app.billing5.ViewClickListener;

import app.camera.capture.TaskRunnable;
import callbacks.FailureCallback;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.demo.kotlin.ListenerAdapter;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.module.deeplink.DeeplinkActivity;
import com.pelnelio.tatapower.R;


import app.core2.Preconditions;


import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import handlers.ViewRunnable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.Unit;


import org.json.JSONObject;

import app.redirect.RedirectionRequest;


import app.util2.AppUtils;
import app.util2.ModuleNavigator;

public final class ChatActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public WebView webView;
    public ProgressBar progressBar;
    public boolean activityDataSent;
    /**
     * initialize reads this twice, once for the WebView and once for the chrome client; as a
     * kotlin Lazy it returns the value computed on first access, so construction waits until
     * initialize runs.
     */
    public final Lazy webViewClientProvider;
    /**
     * Used as a stack: the last element is the one removed on the next back press.
     */
    public final ArrayList<WebView> childWebViews = new ArrayList<>();

    @Override
    public final void onReset() {
    }

    @Override
    public final void onRefresh() {
    }

    public ChatActivity() {
        // Zero-argument function (super(0) gives its arity) whose invoke builds a
        // ChatWebViewClient bound to this activity.
        final class WebViewClientProvider extends Lambda implements Function0 {
            public WebViewClientProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ChatWebViewClient(ChatActivity.this);
            }
        }
        this.webViewClientProvider = (Lazy) Preconditions.lazy(new WebViewClientProvider());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before findViewById, and initialize depends on webView having
        // been found.
        setContentView(R.layout.activity_chat);
        this.webView = (WebView) findViewById(R.id.wvChat);
        this.progressBar = (ProgressBar) findViewById(R.id.pbChat);
        initialize();
    }

    private final void initialize() {
        Intrinsics.checkNotNullParameter(AppUtils.trimToEmpty(CookieManager.getInstance().getCookie("https://chatbot.example/bot/bot.html")), "msg");
        GlobalAccess instance = GlobalAccess.Companion.getInstance();
        Intrinsics.checkNotNull(instance);
        WebView webView2 = this.webView;
        if (webView2 != null) {
            // Third-party cookies are accepted for this WebView only, so cookies set by content
            // from other origins inside the chat page are kept.
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView2, true);
            WebSettings settings = webView2.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "wvChat.settings");
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // With multiple windows supported, window.open or a target=_blank link calls
            // onCreateWindow on the chrome client instead of replacing the chat page.
            settings.setSupportMultipleWindows(true);
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            settings.setAllowFileAccess(true);
            settings.setUseWideViewPort(true);
            settings.setMediaPlaybackRequiresUserGesture(true);
            webView2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView2.setWebViewClient((WebViewClient) this.webViewClientProvider.getValue());
            webView2.setWebChromeClient(new ChatWebChromeClient(this, (WebViewClient) this.webViewClientProvider.getValue(), webView2));
            // Only the @JavascriptInterface methods of ChatBotBridge are reachable from the page,
            // as TPChatBot.onRedirectRequestReceived(...) and TPChatBot.onConversationEnd().
            webView2.addJavascriptInterface(new ChatBotBridge(), "TPChatBot");
        }
        WebView webView3 = this.webView;
        if (webView3 != null) {
            // Loaded last so the very first page load already sees the clients and the bridge.
            webView3.loadUrl("https://chatbot.example/bot/bot.html");
        }
    }

    @Override
    public final ToolbarBuilder.ToolbarConfig getToolbarConfig() {
        // Locale.ROOT keeps the upper-casing independent of the device locale, so for example a
        // Turkish locale cannot turn i into a dotted capital.
        String upperCase = getLocalizedString(R.string.ML_Common_ChatWithUs).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        ToolbarBuilder.ToolbarConfig createToolbar = createToolbar(upperCase);
        String string = getString(R.string.scm_cross_icon);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.scm_cross_icon)");
        ToolbarBuilder.ToolbarConfig.withRightIcon(createToolbar, string, new ViewClickListener(this, 18), 0, null, 0, 0, null, 124);
        return createToolbar;
    }

    @Override
    public final void hideProgress() {
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            AppUtils.showView(progressBar2);
        }
    }

    @Override
    public final void dismissProgressDialog() {
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            AppUtils.setGone(progressBar2);
        }
    }

    /**
     * Returns true when the URL was dispatched outside the chat WebView and false otherwise. The
     * branches are tried in order and the first match wins, so the dynamic-link prefix must be
     * checked before the general http prefix it also satisfies. For example, a tel: URL fails both
     * prefix checks and opens the dialer, returning true, while a mailto: URL matches nothing and
     * returns false.
     */
    public final boolean handleUrl(final String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        GlobalAccess instance = GlobalAccess.Companion.getInstance();
        Intrinsics.checkNotNull(instance);
        boolean z = true;
        // The prefix test is case-sensitive because ignoreCase is false.
        if (StringsKt.startsWith(str, "https://links.example", false)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(str));
            // The loading dialog stays up while the link resolves asynchronously;
            // DynamicLinkHandler dismisses it.
            app.util3.AppUtils.showLoadingDialog(this);
            FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
            Task task = dynamicLinks.getDynamicLink(intent);
            // Receives the resolved PendingDynamicLinkData, which may be null, and captures the
            // original URL str for the deep-link extra.
            final class DynamicLinkHandler extends Lambda implements Function1 {
                public DynamicLinkHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    PendingDynamicLinkData pendingData = (PendingDynamicLinkData) obj;
                    Dialog dialog = app.util3.AppUtils.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Uri uri = null;
                    // The static reference is cleared even when no dialog was showing, so the next
                    // loading dialog starts from null.
                    app.util3.AppUtils.progressDialog = null;
                    if (pendingData != null) {
                        uri = pendingData.getLink();
                        if (uri != null) {
                            Context context = ChatActivity.this;
                            String dynamicLink = str;
                            Intrinsics.checkNotNullParameter(context, "context");
                            Intrinsics.checkNotNullParameter(dynamicLink, "dynamicLink");
                            // DeeplinkActivity receives the resolved link as intent data and the
                            // original link under the extra key; when the data or its link is
                            // null, only the dialog is dismissed.
                            Intent deeplinkIntent = new Intent(context, DeeplinkActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("com.pelnelio.scm.DYNAMIC_LINK", dynamicLink);
                            deeplinkIntent.putExtras(bundle);
                            deeplinkIntent.setData(uri);
                            context.startActivity(deeplinkIntent);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            task.addOnSuccessListener(new ListenerAdapter(new DynamicLinkHandler(), 4)).addOnFailureListener(new FailureCallback(intent, this, 13));
        } else if (StringsKt.startsWith(str, "http", false)) {
            GlobalAccess instance2 = GlobalAccess.Companion.getInstance();
            Intrinsics.checkNotNull(instance2);
            // This check runs only inside the http branch, so a matching URL opens the Pay_Bill
            // module instead of an external viewer.
            if (StringsKt.contains(str, "make-payment-check.action?CSRF_TOKEN=CSRF_TOKEN_PLACEHOLDER", false)) {
                ModuleNavigator.INSTANCE.openModule(this, "Pay_Bill", new Bundle());
            } else {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
            }
        } else if (StringsKt.contains(str, "tel:", false)) {
            // ACTION_DIAL only fills in the dialer, so no call permission is involved.
            Intent intent2 = new Intent("android.intent.action.DIAL");
            intent2.setData(Uri.parse(str));
            startActivity(intent2);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void onBackPressed() {
        // Each back press removes one child view from the main WebView and from the list, and the
        // activity finishes only once the list is empty.
        if (this.childWebViews.isEmpty()) {
            finish();
            return;
        }
        WebView last = CollectionsKt.last(this.childWebViews);
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.removeView(last);
        }
        this.childWebViews.remove(last);
    }

    /**
     * container is the view that pop-up WebViews are added to; initialize passes the main WebView.
     * webViewClient is only handed on to the chrome clients of nested pop-ups.
     */
    public final class ChatWebChromeClient extends WebChromeClient {
        public static final int DEFAULT_FLAG = 0;
        public final Activity activity;
        public final WebViewClient webViewClient;
        public final ViewGroup container;

        public ChatWebChromeClient(Activity activity2, WebViewClient webViewClient2, ViewGroup container2) {
            Intrinsics.checkNotNullParameter(activity2, "activity");
            Intrinsics.checkNotNullParameter(webViewClient2, "webViewClient");
            this.activity = activity2;
            this.webViewClient = webViewClient2;
            this.container = container2;
        }

        @Override
        public final boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
            GlobalAccess instance = GlobalAccess.Companion.getInstance();
            Intrinsics.checkNotNull(instance);
            WebView webView2 = new WebView(this.activity);
            Context context = this.activity;
            Intrinsics.checkNotNullParameter(context, "context");
            // Use the theme's background colour when it resolves to a colour value, white otherwise.
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.uiBackgroundColor, typedValue, true);
            int type = typedValue.type;
            // resolveAttribute follows references because resolveRefs is true; a missing attribute
            // leaves type at TYPE_NULL, which fails the range test and gives -1, the ARGB int
            // 0xFFFFFFFF.
            webView2.setBackgroundColor(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? typedValue.data : -1);
            webView2.getSettings().setJavaScriptEnabled(true);
            webView2.getSettings().setSupportZoom(true);
            webView2.getSettings().setBuiltInZoomControls(true);
            webView2.getSettings().setMediaPlaybackRequiresUserGesture(true);
            webView2.getSettings().setDomStorageEnabled(true);
            webView2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView2.getSettings().setLoadsImagesAutomatically(true);
            webView2.getSettings().setLoadWithOverviewMode(true);
            webView2.getSettings().setSupportMultipleWindows(true);
            webView2.getSettings().setAllowFileAccess(true);
            webView2.getSettings().setUseWideViewPort(true);
            webView2.getSettings().setMediaPlaybackRequiresUserGesture(true);
            // Navigations inside the pop-up are offered to handleUrl through PopupWebViewClient.
            webView2.setWebViewClient(new PopupWebViewClient(ChatActivity.this, this));
            ViewGroup container2 = this.container;
            if (container2 != null) {
                container2.addView(webView2);
            }
            webView2.setWebChromeClient(new ChatWebChromeClient(this.activity, this.webViewClient, this.container));
            WebView.WebViewTransport webViewTransport = null;
            // When message or its obj is null or not a WebViewTransport, the new view is still
            // added to the container but is never bound to the page's window.
            Object obj = message != null ? message.obj : null;
            if (obj instanceof WebView.WebViewTransport) {
                webViewTransport = (WebView.WebViewTransport) obj;
            }
            if (webViewTransport != null) {
                webViewTransport.setWebView(webView2);
            }
            if (message != null) {
                message.sendToTarget();
            }
            return true;
        }

        @Override
        public final void onCloseWindow(WebView webView) {
            GlobalAccess instance = GlobalAccess.Companion.getInstance();
            Intrinsics.checkNotNull(instance);
            ViewGroup container2 = this.container;
            if (container2 != null) {
                // Closing is deferred by 100 ms on the container's queue through a ViewRunnable;
                // without a container nothing happens.
                container2.postDelayed(new ViewRunnable(this, webView, 24), 100L);
            }
        }
    }

    public final class ChatBotBridge {

        @JavascriptInterface
        public final void onRedirectRequestReceived(String str) {
            Intrinsics.checkNotNullParameter(str, "data");
            Intrinsics.checkNotNullParameter("onRedirectRequestReceived() called, " + str, "msg");
            GlobalAccess instance = GlobalAccess.Companion.getInstance();
            Intrinsics.checkNotNull(instance);
            JSONObject response;
            try {
                response = new JSONObject(str);
            } catch (Exception unused) {
                response = new JSONObject();
            }
            RedirectionRequest redirectionRequest = new RedirectionRequest(AppUtils.trimToEmpty(response.optString("workflow")), AppUtils.trimToEmpty(response.optString("module")));
            Activity activity = ChatActivity.this;
            // The request is handed to a TaskRunnable on the UI thread.
            activity.runOnUiThread(new TaskRunnable(activity, redirectionRequest, 18));
        }

        @JavascriptInterface
        public final void onConversationEnd() {
            GlobalAccess instance = GlobalAccess.Companion.getInstance();
            Intrinsics.checkNotNull(instance);
            Activity activity = ChatActivity.this;
            // The page passes no data here; the work runs as an ActivityRunnable on the UI thread.
            activity.runOnUiThread(new ActivityRunnable(activity, 19));
        }
    }
}
