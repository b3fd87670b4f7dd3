/*
 * Reacts to LiveData updates for UpcomingBookingsFragment, and observerType decides how the value
 * is read: type 0 takes a booking list and any other type takes an ApiResponse error. Both paths
 * first dismiss the fragment's shared dialog. They then either rewrite the fragment's bookings
 * list or open dialogs and snackbars on it. On the first non-empty load the list is not shown
 * directly; the first booking's station is sent to the view model instead. Later list updates show
 * only the scheduled bookings.
 */
package app.booking4;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.core.GeneralUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import android.view.View;
import com.pelnelio.tatapower.R;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.booking2.BookingDetails3;
import app.model2.AppUtils;
import app.ui.clicks2.ClickDispatcher;
import app.booking3.EvseStation;
import app.galnotec.PaymentBookingViewModel;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;
import app.model3.ApiResponse;
import java.util.ArrayList;
import java.util.Objects;

public final class BookingListObserver implements Observer {
    // 0: booking list loaded, otherwise: request error
    public final int observerType;
    public final UpcomingBookingsFragment fragment;

    public BookingListObserver(UpcomingBookingsFragment upcomingBookingsFragment, int type) {
        this.observerType = type;
        this.fragment = upcomingBookingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (observerType) {
            case 0: {
                UpcomingBookingsFragment fragment = this.fragment;
                ArrayList list = (ArrayList) obj;
                int defaultIndex = UpcomingBookingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                // Clearing before addAll means a repeated update does not stack entries, so the
                // list always mirrors the latest value.
                fragment.bookings.clear();
                fragment.bookings.addAll(list);
                // The list is reversed before anything reads index 0, so the first booking is the
                // last one the server sent.
                CollectionsKt.reverse(fragment.bookings);
                // firstLoad is cleared only when bookings arrive. An empty first result therefore
                // falls to the else branch, and the next non-empty one still triggers the station
                // lookup. This branch itself never calls showBookings.
                if (fragment.bookings.size() > 0 && fragment.firstLoad) {
                    fragment.firstLoad = false;
                    if (fragment.bookings.size() > 0) {
                        // load the advance-booking info of the first booking's station
                        fragment.showLoader();
                        PaymentBookingViewModel viewModel = fragment.getViewModel();
                        BookingDetails3 firstBooking = fragment.bookings.get(0);
                        Objects.requireNonNull(firstBooking);
                        // The station sent to the view model carries only the booking's evseId and
                        // chargingPoint, as its EVSE code and connector code.
                        EvseStation station = new EvseStation();
                        station.setEvseCode(firstBooking.evseId);
                        station.setConnectorCode(firstBooking.chargingPoint);
                        viewModel.forwardAction(station);
                    }
                } else {
                    ArrayList<BookingDetails3> bookings = fragment.bookings;
                    ArrayList scheduledBookings = new ArrayList<>();
                    for (Object item : bookings) {
                        // Status is compared ignoring case, so with statuses SCHEDULED, CANCELLED
                        // and scheduled, two bookings are shown.
                        if (StringsKt.equals(((BookingDetails3) item).bookingStatus, "SCHEDULED", true)) {
                            scheduledBookings.add(item);
                        }
                    }
                    fragment.showBookings(scheduledBookings);
                }
                return;
            }
            default: {
                UpcomingBookingsFragment fragment = this.fragment;
                ApiResponse response = (ApiResponse) obj;
                int defaultIndex = UpcomingBookingsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismissSharedDialog();
                int errorCode = response.errorCode;
                // Error codes route as follows: 102 or 103 show a retry snackbar, 105 opens the
                // no-connection dialog and 401 shows the session-expired dialog. Any other code is
                // handled by its request tag and message.
                if (errorCode != 102 && errorCode != 103) {
                    if (errorCode != 105) {
                        if (errorCode != 401) {
                            // An empty upcoming list arrives on this error path. Only this tag
                            // combined with this message (compared ignoring case) clears the list
                            // and shows it empty; every other message goes to a snackbar.
                            if (Intrinsics.areEqual(response.requestTag, "GET_ALL_UPCOMING_BOOKINGS")
                                    && StringsKt.equals(response.message, "No Advance Bookings Found", true)) {
                                fragment.bookings.clear();
                                fragment.showBookings(fragment.bookings);
                            } else {
                                View view = fragment.getView();
                                // getView is null once the fragment's view is gone, and in that
                                // case the message is dropped.
                                if (view != null) {
                                    CustomSnackbar.Companion.showMessage(view, response.message);
                                }
                            }
                        } else {
                            ScmAlertDialog.Companion sessionHandler = ScmAlertDialog.Companion;
                            FragmentActivity requireActivity = fragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                            sessionHandler.showSessionExpiredDialog(requireActivity);
                        }
                    } else {
                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        // The failed response is handed to BookingRetryListener, which the dialog
                        // holds as its retryListener.
                        BookingRetryListener retryCallback = new BookingRetryListener(fragment, response);
                        NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
                        GeneralUtils.setEmptyArguments(dialog);
                        dialog.retryListener = retryCallback;
                        dialog.show(childFragmentManager, "NoConnectionDialogFragment");
                    }
                } else {
                    // getActivity may be null if the fragment is detached, and then no snackbar is
                    // shown. The retry action goes through ClickDispatcher with the same response.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        CustomSnackbar.Companion.show(activity, response.message, -2, AppUtils.getResourceText(R.string.ML_Retry), new ClickDispatcher(fragment, response, 9), null, null, 2);
                    }
                }
                return;
            }
        }
    }
}
