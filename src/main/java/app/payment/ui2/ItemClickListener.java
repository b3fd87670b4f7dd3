/*
 * Click handler for one message row, bound to the row's data, its position and an optional action
 * listener. Mode 1 reports a plain message click. Any other mode toggles the message's flagged
 * state and reports it as a long click, as ItemLongClickListener does.
 */
package app.payment.ui2;

import android.view.View;

import app.mailbox.NotificationItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    
    public final int mode;
    
    public final MessageItemAdapterDelegate.MessageActionListener callback;
    
    public final MessageItemAdapterDelegate.MessageItemModule.ModuleData item;
    
    public final int position;
    
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(item, "$data");
        // The listener can be null, and then the click has no effect beyond the flag toggle in the
        // other mode.
        if (mode == 1) {
            MessageItemAdapterDelegate.MessageActionListener messageActionListener = callback;
            if (messageActionListener != null)
                messageActionListener.onMessageClick(item.getMessage(), position);
        } else {
            NotificationItem notificationItem = item.getMessage();
            // The flag is flipped on the message object itself before the callback runs, so the
            // listener sees the new state; for example, an unflagged message arrives flagged.
            notificationItem.flagged = !notificationItem.flagged;
            MessageItemAdapterDelegate.MessageActionListener messageActionListener = callback;
            if (messageActionListener != null)
                messageActionListener.onMessageLongClick(notificationItem, position);
        }
    }
    
    public ItemClickListener(int mode, MessageItemAdapterDelegate.MessageActionListener callback, MessageItemAdapterDelegate.MessageItemModule.ModuleData item, int position) {
        this.mode = mode;
        this.callback = callback;
        this.item = item;
        this.position = position;
    }
}
