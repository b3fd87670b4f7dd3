/*
 * Forwards a tap on a link span to the DoneListener of the SuccessFragment it was built with, and
 * does nothing when that fragment has no listener.
 */
package app.success;

import android.view.View;

import app.text.LinkSpan;

public final class LinkClickListener implements LinkSpan.OnLinkClickListener {
    public final SuccessFragment fragment;
    public LinkClickListener(SuccessFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public final void onLinkClick(View widget) {
        // The listener is read at click time, so a listener set after this object was built is
        // still used.
        SuccessFragment.DoneListener listener = fragment.listener;
        if (listener != null) {
            listener.onDone();
        }
    }
}
