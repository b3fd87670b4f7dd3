/*
 * Back-press callback whose handler does nothing when back is pressed.
 */
package app.dashboard;

import app.ui.options.BackPressedCallback;

public final class EmptyCallback implements BackPressedCallback {
    @Override
    public final void onBackPressed() {
    }
}
