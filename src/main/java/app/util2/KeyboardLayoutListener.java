/*
 * Measures how much of the root view the visible window frame covers on each layout pass, decides
 * whether the keyboard is open, and reports only changes through the callback, keeping the last
 * state in the shared watcher.
 */
package app.util2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final KeyboardWatcher watcher;
    public final KeyboardWatcher.KeyboardCallback callback;

    public KeyboardLayoutListener(
            View rootView,
            app.util2.KeyboardWatcher watcher,
            KeyboardWatcher.KeyboardCallback callback) {
        this.rootView = rootView;
        this.watcher = watcher;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // A hidden area taller than 200dp is taken as an open keyboard
        boolean keyboardVisible;
        // Pixels are turned into dp with the watcher's density. For example, a root height of 2400
        // px, a visible frame of 1500 px and density 3 give 900 / 3 = 300, above 200, so it counts
        // as open.
        if ((rootView.getRootView().getHeight() - (rect.bottom - rect.top)) / watcher.density > 200.0F) {
            keyboardVisible = true;
        } else {
            keyboardVisible = false;
        }
        // A null keyboardOpen makes the first pass always report. With a null callback nothing is
        // stored or reported.
        if (callback != null && (watcher.keyboardOpen == null || watcher.keyboardOpen != keyboardVisible)) {
            watcher.keyboardOpen = keyboardVisible;
            callback.onKeyboardVisibilityChanged(keyboardVisible);
        }
    }
}
