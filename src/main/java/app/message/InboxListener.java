package app.message;

import app.mailbox.CategoryList;

/** Delivery of the loaded inbox categories to the messages screen. */
public final class InboxListener {

    public interface Callback {
        void onInboxLoaded(CategoryList result);
    }
}
