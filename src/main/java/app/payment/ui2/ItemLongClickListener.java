/*
 * Long-press handler for a message row that toggles the message's flagged state and passes the
 * changed message and its position to the optional action listener.
 */
package app.payment.ui2;

import android.view.View;

import app.mailbox.NotificationItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    
    public final MessageItemAdapterDelegate.MessageItemModule.ModuleData item;
    
    public final MessageItemAdapterDelegate.MessageActionListener callback;
    
    public final int position;
    
    public boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(item, "$data");
        NotificationItem notificationItem = item.getMessage();
        // This changes the row's own message object, so a second long press restores the first
        // flag value.
        notificationItem.flagged = !notificationItem.flagged;
        MessageItemAdapterDelegate.MessageActionListener messageActionListener = callback;
        if (messageActionListener != null) {
            messageActionListener.onMessageLongClick(notificationItem, position);
        }
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for it.
        return true;
    }
    
    public ItemLongClickListener(MessageItemAdapterDelegate.MessageItemModule.ModuleData item, MessageItemAdapterDelegate.MessageActionListener callback, int position) {
        this.item = item;
        this.callback = callback;
        this.position = position;
    }
    
}
