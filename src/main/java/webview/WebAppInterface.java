package webview;

import android.content.Context;

/**
 * The "TPApp" bridge that the in-app browser adds to its page for utility type six. The page calls
 * no method of it in this version; it holds the screen it was made for.
 */
public final class WebAppInterface {
    public final Context context;

    public WebAppInterface(Context context) {
        this.context = context;
    }
}
