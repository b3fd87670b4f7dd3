/*
 * A dismiss callback for a HelpMenuPopup that only checks that its owner is non-null when the
 * popup closes.
 */
package app.popup;

import android.widget.PopupWindow;

public final class MenuDismissListener implements PopupWindow.OnDismissListener {
    public final app.popup.HelpMenuPopup owner;

    public MenuDismissListener(app.popup.HelpMenuPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
    }
}
