package app.booking.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the manage-bookings screen (layout/em_manage_bookings_fragment.xml): the
 * upcoming/cancelled segment above the container that shows the chosen list.
 */
public final class BookingFilterBinding implements ViewBinding {
    public final RelativeLayout root;
    public final View fragmentContainer;
    public final View cancelledBookingsTab;
    public final View segmentBookingType;
    public final View upcomingBookingsTab;
    public final RelativeLayout rootLayout;
    public final View tvCancelledBooking;
    public final View tvFindAStation;

    public BookingFilterBinding(RelativeLayout root, View fragmentContainer, View cancelledBookingsTab, View segmentBookingType,
                                View upcomingBookingsTab, RelativeLayout rootLayout, View tvCancelledBooking, View tvFindAStation) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.cancelledBookingsTab = cancelledBookingsTab;
        this.segmentBookingType = segmentBookingType;
        this.upcomingBookingsTab = upcomingBookingsTab;
        this.rootLayout = rootLayout;
        this.tvCancelledBooking = tvCancelledBooking;
        this.tvFindAStation = tvFindAStation;
    }

    /**
     * getRoot returns root, not rootLayout. Both come in as separate RelativeLayout arguments, so
     * swapping them in the constructor call changes which view callers get as the root.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
