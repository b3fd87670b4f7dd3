package app.ui;

import app.model.SimpleListItem;

import app.listitem.SimpleListItemType;

import app.callbacks2.EventListener;

// Opens the help screen that matches the selected entry.
public final class HelpTabSelectListener implements SimpleListItemType.ClickListener {
    /**
     * Supplies the communication listener that receives the navigation events.
     */
    public final DialNumberFragment fragment;

    public HelpTabSelectListener(DialNumberFragment dialNumberFragment) {
        this.fragment = dialNumberFragment;
    }

    /**
     * Each event is sent with a null payload, so the receiver must choose the screen from the
     * event name alone.
     */
    @Override
    public final void onItemClick(SimpleListItem simpleListItem) {
        // Id 1 sends EV_GENERAL_FAQS, 2 sends EV_PERSONA_FAQS and 3 sends EV_VIDEO_TUTORIALS. Any
        // other id returns without sending anything.
        int id = simpleListItem.id;
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    return;
                }
                DialNumberFragment.Companion companion = DialNumberFragment.Companion;
                EventListener navigator = this.fragment.getCommListener();
                // If the fragment has no listener, the click is dropped. The same check guards
                // each branch.
                if (navigator != null) {
                    navigator.onEvent("EV_VIDEO_TUTORIALS", null);
                }
                return;
            }
            DialNumberFragment.Companion companion = DialNumberFragment.Companion;
            EventListener navigator = this.fragment.getCommListener();
            if (navigator != null) {
                navigator.onEvent("EV_PERSONA_FAQS", null);
            }
            return;
        }
        DialNumberFragment.Companion companion = DialNumberFragment.Companion;
        EventListener navigator = this.fragment.getCommListener();
        if (navigator != null) {
            navigator.onEvent("EV_GENERAL_FAQS", null);
        }
    }
}
