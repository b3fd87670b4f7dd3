package handlers;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelnelio.scm.module.chat.view.ChatActivity;

/**
 * Work posted to a view. Kind 24: a chat pop-up window that the page closed is taken out of the
 * chat's container and destroyed.
 */
public final class ViewRunnable implements Runnable {
    public final Object target;
    public final Object view;
    public final int kind;

    public ViewRunnable(Object target, Object view, int kind) {
        this.target = target;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 24) {
            ViewGroup container = ((ChatActivity.ChatWebChromeClient) target).container;
            WebView window = (WebView) view;
            // If either the container or the window is missing, nothing is removed or destroyed.
            if (container != null && window != null) {
                // The window leaves its container before destroy() is called on it.
                container.removeView(window);
                window.destroy();
            }
        }
    }
}
