/*
 * Forwards a link tap to an optional item listener, handing it the value of the item held by the
 * stored view holder; with no listener, the tap is ignored after the widget null check.
 */
package app.ui.clicks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.text.LinkSpan;

public final class LinkClickListener implements LinkSpan.OnLinkClickListener {
    public final LinkListAdapter.ItemListener listener;
    public final LinkListAdapter.Entry.ViewHolder span;

    @Override
    public final void onLinkClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        LinkListAdapter.ItemListener itemListener = this.listener;
        if (itemListener != null) {
            itemListener.onItemSelected(span.item.value);
        }
    }

    public LinkClickListener(LinkListAdapter.ItemListener listener, LinkListAdapter.Entry.ViewHolder span) {
        this.listener = listener;
        this.span = span;
    }
}
