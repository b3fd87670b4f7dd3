/*
 * Connects a chat WebView to its hosting ChatActivity. Navigation requests from either override
 * callback are trimmed and passed to the activity's handleUrl, and its boolean decides whether the
 * WebView loads the URL itself. Page start, finish and error events drive the activity's progress
 * indicators. When a page on the chat origin first finishes loading, a JSON block of device and
 * time zone fields is pushed into the page through a javascript: URL, along with account and
 * profile fields when a user is logged in and has a selected address. The activity's
 * activityDataSent flag keeps that push to once.
 */
package com.pelnelio.scm.module.chat.view;

import app.account.UtilityAccount;

import app.address.ServiceAddressHelper;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

import org.json.JSONObject;

import app.maintenance.UserProfile;

import app.util2.AppUtils;

public final class ChatWebViewClient extends WebViewClient {
    /**
     * Receives all callbacks. Its activityDataSent field is read and written here, so that state
     * outlives any single page load.
     */
    public final ChatActivity chatActivity;

    public ChatWebViewClient(ChatActivity chatActivity2) {
        this.chatActivity = chatActivity2;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("Override URL OLD: ");
        sb.append(AppUtils.trimToEmpty(str));
        Intrinsics.checkNotNullParameter(sb.toString(), "msg");
        GlobalAccess instance = GlobalAccess.Companion.getInstance();
        // Throws a NullPointerException when the application-wide instance is absent, so
        // navigation fails before the activity sees the URL.
        Intrinsics.checkNotNull(instance);
        ChatActivity chatActivity2 = this.chatActivity;
        String trimToEmpty = AppUtils.trimToEmpty(str);
        int c = ChatActivity.DEFAULT_FLAG;
        return chatActivity2.handleUrl(trimToEmpty);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // With a null request the ternary yields a null Uri, which String.valueOf turns into the
        // text "null", so handleUrl receives "null".
        String trimToEmpty = AppUtils.trimToEmpty(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
        Intrinsics.checkNotNullParameter("Override URL: " + trimToEmpty, "msg");
        GlobalAccess instance = GlobalAccess.Companion.getInstance();
        Intrinsics.checkNotNull(instance);
        ChatActivity chatActivity2 = this.chatActivity;
        int c = ChatActivity.DEFAULT_FLAG;
        // True tells the WebView the activity handled the URL and it must not load it. False lets
        // the load go ahead.
        return chatActivity2.handleUrl(trimToEmpty);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        Intrinsics.checkNotNullParameter("Page Started: " + str, "msg");
        GlobalAccess instance = GlobalAccess.Companion.getInstance();
        Intrinsics.checkNotNull(instance);
        this.chatActivity.hideProgress();
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        try {
            super.onPageFinished(webView, str);
            Intrinsics.checkNotNullParameter("Page Finished: " + str, "msg");
            GlobalAccess instance = GlobalAccess.Companion.getInstance();
            Intrinsics.checkNotNull(instance);
            this.chatActivity.dismissProgressDialog();
            // The flag is checked first, so after one send, later chat-page loads skip building
            // the JSON entirely.
            if (!this.chatActivity.activityDataSent && isChatPage(str)) {
                JSONObject activityData = new JSONObject();
                activityData.put("osType", "Android");
                activityData.put("sourceurl", "Login");
                activityData.put("browser", "Android");
                activityData.put("browserVersion", "11");
                // Raw offset in milliseconds, without daylight saving. For a zone at UTC-5 it is
                // -18000000.
                activityData.put("timeOffset", Calendar.getInstance().getTimeZone().getRawOffset());
                activityData.put("isAuthenticated", SharedUser.isLoggedIn());
                activityData.put("ldcOfDomain", "UC");
                activityData.put("division", "UC");
                // Account, name and token fields are added only when logged in and a selected
                // address exists. Otherwise the page gets only the device and authentication
                // fields.
                if (SharedUser.isLoggedIn()) {
                    UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
                    if (account != null) {
                        activityData.put("serviceaccountnumber", account.getServiceAccountNumber());
                        activityData.put("premiseId", account.getPremiseId());
                        UserProfile user = SharedUser.getLoginData();
                        activityData.put("firstname", AppUtils.trimToEmpty(user != null ? user.firstName : null));
                        UserProfile user2 = SharedUser.getLoginData();
                        activityData.put("lastname", AppUtils.trimToEmpty(user2 != null ? user2.lastName : null));
                        activityData.put("vlgSession", "");
                        activityData.put("xsrfToken", AppUtils.trimToEmpty(SharedUser.getXsrfToken()));
                    }
                }
                String jSONObject = activityData.toString();
                Intrinsics.checkNotNullExpressionValue(jSONObject, "activityData.toString()");
                GlobalAccess instance2 = GlobalAccess.Companion.getInstance();
                Intrinsics.checkNotNull(instance2);
                if (webView != null) {
                    // A JSON object's text is also a valid JavaScript object literal, so it is
                    // spliced in unquoted as the argument of the page's updateActivityData
                    // function.
                    webView.loadUrl("javascript:updateActivityData(" + jSONObject + ")");
                }
                // Set even when webView is null, so no later load repeats the send.
                this.chatActivity.activityDataSent = true;
            }
        } catch (Throwable throwable) {
            // rethrow never returns normally. Writing throw satisfies the compiler while the
            // original throwable propagates unchanged.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // This overload reports failures of any resource, not only the main page, so a failed
        // subresource also dismisses the dialog.
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        GlobalAccess instance = GlobalAccess.Companion.getInstance();
        Intrinsics.checkNotNull(instance);
        this.chatActivity.dismissProgressDialog();
    }

    // Whether the page has the same origin as the chat bot page.
    private static boolean isChatPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri chat = Uri.parse("https://chatbot.example/bot/bot.html");
        // Path and query are ignored. A URL without a scheme gives a null scheme, and
        // equalsIgnoreCase(null) returns false. Ports are compared as parsed, so an omitted port
        // (-1) does not match an explicit :443.
        return chat.getScheme().equalsIgnoreCase(page.getScheme())
                && chat.getHost().equalsIgnoreCase(page.getHost())
                && chat.getPort() == page.getPort();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so no checked
        // exception needs declaring.
        throw (T) thrown;
    }
}
