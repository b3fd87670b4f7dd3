/*
 * When a cancelled booking is tapped, this flips its selected flag, writes it back into the host's
 * list at the same position and redraws only that row.
 */
package app.booking4;

import androidx.recyclerview.widget.RecyclerView;

import app.booking2.CancelledBooking;
import com.pelnelio.tatapower.databinding.EmCancelledBookingsFragmentBinding;
import app.ui.clicks.CancelledBookingAdapterDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class ItemToggleListener implements CancelledBookingAdapterDelegate.CancelledBookingListener {
    public final CancelledBookingsFragment host;

    public ItemToggleListener(CancelledBookingsFragment host) {
        this.host = host;
    }

    @Override
    public void onCancelledBookingClick(CancelledBooking item, int position) {
        // The item is changed in place before it is stored, so the list and the adapter see the
        // new flag.
        item.selected = !item.selected;
        // position must be a valid index in the host's list, or set throws
        // IndexOutOfBoundsException.
        this.host.getBookings().set(position, item);

        EmCancelledBookingsFragmentBinding binding = this.host.getBinding();
        // Throws if the host's view binding is gone, so taps are only expected while the view
        // exists.
        Intrinsics.checkNotNull(binding);
        RecyclerView rv = binding.rcvCancelledBookings;
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter != null) {
            // Refreshes one row instead of the whole list; this is skipped if no adapter is
            // attached.
            adapter.notifyItemChanged(position);
        }
    }
}
