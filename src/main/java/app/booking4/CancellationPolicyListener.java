/*
 * Handles the cancel action on an upcoming booking. It records the booking as the fragment's
 * selectedBooking. If advance-booking info has been loaded into bookingInfo, it also shows the
 * cancellation policy dialog with IS_SHOW_CP_ONLY set. If bookingInfo is null, only the selection
 * is stored and nothing is shown.
 */
package app.booking4;

import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import com.pelnelio.tatapower.R;
import app.ui.clicks.UpcomingBookingAdapterDelegate;
import app.booking2.BookingDetails;
import app.booking2.BookingDetails3;
import app.model2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CancellationPolicyListener implements UpcomingBookingAdapterDelegate.UpcomingBookingListener {
    public final UpcomingBookingsFragment fragment;

    public CancellationPolicyListener(UpcomingBookingsFragment upcomingBookingsFragment) {
        this.fragment = upcomingBookingsFragment;
    }

    @Override
    public final void onCancelBooking(BookingDetails3 bookingDetails) {
        UpcomingBookingsFragment upcomingFragment = this.fragment;
        upcomingFragment.selectedBooking = bookingDetails;
        BookingDetails bookingInfo = upcomingFragment.bookingInfo;
        if (bookingInfo != null) {
            String resourceText = AppUtils.getResourceText(R.string.ML_Cancellation_Policy);
            String resourceText2 = AppUtils.getResourceText(R.string.ML_OK_Got_It);
            FragmentManager childFragmentManager = upcomingFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // 4 & 2 is 0, so the condition is false and the fragment itself always becomes the
            // dialog's close listener.
            UpcomingBookingsFragment parent = (4 & 2) != 0 ? null : upcomingFragment;
            BookingCancellationPolicyDialogFragment instance = new BookingCancellationPolicyDialogFragment();
            // Only the close listener is set and actionListener stays null, so of these two fields
            // the dialog can reach the fragment only through closeListener.
            instance.closeListener = parent;
            instance.actionListener = null;
            Bundle bundle = new Bundle();
            bundle.putString("extra_page_title", resourceText);
            bundle.putString("extra_button_title", resourceText2);
            bundle.putParcelable("extra_advance_booking_info", bookingInfo);
            bundle.putBoolean("IS_SHOW_CP_ONLY", true);
            instance.setArguments(bundle);
            instance.show(childFragmentManager, "BookingCancellationPolicyDialogFragment");
        }
    }
}
