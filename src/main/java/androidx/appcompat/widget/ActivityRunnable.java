package androidx.appcompat.widget;

import android.app.Activity;

/**
 * Work posted to a screen's thread. Kind 19: the chat bot reported the end of the conversation,
 * so the chat screen closes.
 */
public final class ActivityRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind does nothing. Only kind 19 casts target, so other kinds may carry any
        // object.
        if (kind == 19) {
            ((Activity) target).finish();
        }
    }
}
