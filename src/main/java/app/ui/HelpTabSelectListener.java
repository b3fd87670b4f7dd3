package app.ui;

import app.model.SimpleListItem;

import listing.SimpleListAdapter;

import navigation.ScreenNavigator;

// Opens the help screen that matches the selected entry.
public final class HelpTabSelectListener implements SimpleListAdapter.OnItemClickListener {
    public final DialNumberFragment fragment;

    public HelpTabSelectListener(DialNumberFragment dialNumberFragment) {
        this.fragment = dialNumberFragment;
    }

    @Override
    public final void onItemClick(SimpleListItem simpleListItem) {
        // Ids 1, 2 and 3 open general FAQs, persona FAQs and video tutorials; any other id is
        // ignored and nothing happens.
        int id = simpleListItem.id;
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    return;
                }
                DialNumberFragment.Companion companion = DialNumberFragment.Companion;
                // The navigator may be null, so the click is dropped silently instead of failing
                // when no navigator is attached.
                ScreenNavigator navigator = this.fragment.getNavigator();
                if (navigator != null) {
                    navigator.navigateTo("EV_VIDEO_TUTORIALS", null);
                }
                return;
            }
            DialNumberFragment.Companion companion = DialNumberFragment.Companion;
            ScreenNavigator navigator = this.fragment.getNavigator();
            if (navigator != null) {
                navigator.navigateTo("EV_PERSONA_FAQS", null);
            }
            return;
        }
        DialNumberFragment.Companion companion = DialNumberFragment.Companion;
        ScreenNavigator navigator = this.fragment.getNavigator();
        if (navigator != null) {
            navigator.navigateTo("EV_GENERAL_FAQS", null);
        }
    }
}
