package app.evcharging;

import android.view.View;

import app.text.LinkSpan;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener of the trip planner's "Login / Register" link. Like the shared library lambda the
 * screens used before, it checks the widget and does nothing else; it keeps no state, so the
 * single INSTANCE serves every caller.
 */
public final class LoginRegisterLinkListener implements LinkSpan.OnLinkClickListener {
    public static final LoginRegisterLinkListener INSTANCE = new LoginRegisterLinkListener();

    @Override
    public final void onLinkClick(View widget) {
        // The only effect: a null widget throws, and any other tap returns at once.
        Intrinsics.checkNotNullParameter(widget, "widget");
    }
}
