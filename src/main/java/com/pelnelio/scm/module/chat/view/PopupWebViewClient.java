/*
 * Navigation handler for the pop-up WebViews that ChatWebChromeClient.onCreateWindow creates.
 * Every URL is first offered to ChatActivity.handleUrl; if that declines, the URL is sent as an
 * ACTION_VIEW intent in a new task, provided some app resolves it. The method always returns true,
 * so a pop-up never loads a URL itself.
 */
package com.pelnelio.scm.module.chat.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtils;

public final class PopupWebViewClient extends WebViewClient {
    /**
     * Supplies handleUrl, which gets the first chance at every URL.
     */
    public final ChatActivity chatActivity;
    /**
     * Only the activity of this chrome client is used, as the context for the external launch.
     */
    public final ChatActivity.ChatWebChromeClient chromeClient;

    public PopupWebViewClient(ChatActivity chatActivity2, ChatActivity.ChatWebChromeClient chatWebChromeClient) {
        this.chatActivity = chatActivity2;
        this.chromeClient = chatWebChromeClient;
    }

    // Links the chat does not handle itself are opened in an external app.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri;
        ChatActivity chatActivity2 = this.chatActivity;
        String str = null;
        // String.valueOf turns a null URL into "null", which matches none of handleUrl's branches,
        // so that case returns false and falls through to the external launch below.
        String trimToEmpty = AppUtils.trimToEmpty(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
        int c = ChatActivity.DEFAULT_FLAG;
        if (!chatActivity2.handleUrl(trimToEmpty)) {
            Context context = this.chromeClient.activity;
            if (!(webResourceRequest == null || (uri = webResourceRequest.getUrl()) == null)) {
                str = uri.toString();
            }
            String trimToEmpty2 = AppUtils.trimToEmpty(str);
            Intrinsics.checkNotNullParameter(trimToEmpty2, "url");
            if (context != null) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(trimToEmpty2));
                // NEW_TASK starts the external app in its own task rather than on the chat's back
                // stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without a resolving app the URL is dropped silently instead of letting
                // startActivity throw ActivityNotFoundException.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        }
        // True whether handleUrl took the URL, an external app got it, or nothing handled it.
        return true;
    }
}
