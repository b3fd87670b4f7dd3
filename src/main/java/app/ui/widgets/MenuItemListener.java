/*
 * Help-menu popup callback that shows a snackbar on the stored view naming the selected item's
 * label.
 */
package app.ui.widgets;

import android.view.View;

import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;
import app.util2.CustomSnackbar;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemListener implements HelpMenuPopup.MenuItemCallback {
    public final View view;

    public MenuItemListener(View view) {
        this.view = view;
    }

    @Override // app.popup.HelpMenuPopup.MenuItemCallback
    public final void onItemSelected(final MenuItem2 item) {
        Intrinsics.checkNotNullParameter(item, "item");
        View it = this.view;
        // The view anchors the snackbar; if it is null this check throws and no message is shown.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        CustomSnackbar.SnackbarUtils.showMessage(it, "Menu Item Selected: " + item.label);
    }
}
