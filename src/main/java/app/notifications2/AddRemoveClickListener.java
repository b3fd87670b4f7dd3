/*
 * Forwards a click on a row's add/remove icon to the adapter's ItemActionListener, using values
 * fixed when the row was bound: onIconClick with the position when isAdding is set, otherwise
 * onItemClick with the item, but only for removable rows.
 */
package app.notifications2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.account4.ContactInputField;

public final class AddRemoveClickListener implements View.OnClickListener {
    public final boolean isAdding;
    public final PreferenceItemAdapter.ItemActionListener listener;
    public final int position;
    public final boolean isRemovable;
    public final ContactInputField preferenceItem;

    public AddRemoveClickListener(boolean isAdding, PreferenceItemAdapter.ItemActionListener listener,
                                  int position, boolean isRemovable, ContactInputField preferenceItem) {
        this.isAdding = isAdding;
        this.listener = listener;
        this.position = position;
        this.isRemovable = isRemovable;
        this.preferenceItem = preferenceItem;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(preferenceItem, "$preferenceItem");
        // isAdding is checked before isRemovable; with neither set, or with a null listener, the
        // click does nothing.
        if (isAdding) {
            if (listener != null) {
                listener.onIconClick(position);
            }
        } else if (isRemovable && listener != null) {
            listener.onItemClick(preferenceItem, position);
        }
    }
}
