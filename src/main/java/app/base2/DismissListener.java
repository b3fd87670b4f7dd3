/*
 * Popup dismissal handler whose target type depends on kind. Kind 0 expects a BasePickerFragment,
 * and any other kind expects an ItemPopup. A target that does not match its kind fails on the
 * cast.
 */
package app.base2;

import android.widget.PopupWindow;

import app.popup.ItemPopup;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                BasePickerFragment basePickerFragment = (BasePickerFragment) this.target;
                // The flag is cleared before applyHeader so the header is rebuilt with the account
                // window marked as closed.
                basePickerFragment.accountWindowShowing = false;
                basePickerFragment.applyHeader();
                return;
            default:
                ItemPopup itemPopup = (ItemPopup) this.target;
                // The window reference is dropped first, then the dismissal is forwarded to the
                // popup's own listener when one is set.
                itemPopup.popupWindow = null;
                PopupWindow.OnDismissListener onDismissListener = itemPopup.dismissListener;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
                return;
        }
    }
}
