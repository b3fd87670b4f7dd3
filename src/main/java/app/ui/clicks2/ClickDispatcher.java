package app.ui.clicks2;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivity;
import com.pelnelio.tatapower.databinding.EmUpdatedTermsPolicyDialogFragmentBinding;

import accountinfo.ServiceAddress;
import app.base2.FilterDialog;
import app.booking4.ManageBookingsFragment;
import app.booking4.UpcomingBookingsFragment;
import app.charge.WelteRenPersonaFragment;
import app.evcharging.ChargingStationsFragment;
import app.evcharging.TripPlannerFragment2;
import app.model3.ApiResponse;
import app.paperless.ServiceAccountAdapter;
import app.paperless.ServiceAccountFragment;
import dashboard.ChargingFragment;
import kotlin.jvm.internal.Intrinsics;
import app.usage2.MeterInfo;

/**
 * One click listener shared by several screens; type picks the branch, and target and arg are cast
 * to the classes that branch expects, so each caller must pass its own pair. Retry branches repeat
 * what the screen's no-connection retry does for the same response.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final Object arg;
    public final int type;

    public ClickDispatcher(Object target, Object arg, int type) {
        this.target = target;
        this.arg = arg;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // A type with no branch here ignores the click.
        switch (this.type) {
            case 1: {
                // A meter row of the site popup: the row's tag is its MeterInfo.
                FilterDialog dialog = (FilterDialog) this.target;
                FilterDialog.OnSiteSelectListener listener = (FilterDialog.OnSiteSelectListener) this.arg;
                // The dialog is dismissed first, even when no listener is set.
                dialog.dismiss();
                if (listener != null) {
                    // The clicked view's tag must be a MeterInfo or null; any other tag type
                    // throws ClassCastException here.
                    listener.onSiteSelected((MeterInfo) view.getTag());
                }
                return;
            }
            case 4: {
                // The unlink text of a paperless account row.
                ServiceAccountAdapter adapter = (ServiceAccountAdapter) this.target;
                ServiceAddress serviceAddress = (ServiceAddress) this.arg;
                // This throws if the row was built with a null address, before any callback runs.
                Intrinsics.checkNotNullParameter(serviceAddress, "$serviceAddress");
                // With no link callback set, the click does nothing.
                app.serviceaccount.ServiceAccountAdapter.OnAccountClickListener listener = adapter.linkCallback;
                if (listener != null) {
                    listener.onAccountClick(serviceAddress);
                }
                return;
            }
            case 5: {
                // Continue on the paperless enroll confirmation (unenroll is CancelClickListener 6).
                ServiceAccountFragment fragment = (ServiceAccountFragment) this.target;
                ServiceAddress serviceAddress = (ServiceAddress) this.arg;
                Intrinsics.checkNotNullParameter(serviceAddress, "$serviceAddress");
                // The value true asks to enroll this account number.
                ServiceAccountFragment.sendPaperlessUpdate(fragment, true, serviceAddress.accountNo);
                return;
            }
            case 8: {
                // The upcoming tab of My Bookings; the cancelled tab is ConfirmClickListener 12.
                ManageBookingsFragment fragment = (ManageBookingsFragment) this.target;
                app.booking.ui.BookingFilterBinding binding = (app.booking.ui.BookingFilterBinding) this.arg;
                // A click on the tab already selected does nothing, so no event is sent again. The
                // tab name is compared ignoring case.
                if (!fragment.selectedTab.equalsIgnoreCase("ALL_UPCOMING_BOOKINGS")) {
                    ((LinearLayout) binding.upcomingBookingsTab).setSelected(true);
                    ((LinearLayout) binding.cancelledBookingsTab).setSelected(false);
                    // The new tab is recorded before onEvent runs.
                    fragment.selectedTab = "ALL_UPCOMING_BOOKINGS";
                    fragment.onEvent("ALL_UPCOMING_BOOKINGS", null);
                }
                return;
            }
            case 9: {
                UpcomingBookingsFragment fragment = (UpcomingBookingsFragment) this.target;
                ApiResponse response = (ApiResponse) this.arg;
                // The request named by the response's tag is repeated.
                fragment.handleRequestResult(response.requestTag);
                return;
            }
            case 14: {
                // Confirm on the charge-now sheet: the sheet closes and the session starts.
                WelteRenPersonaFragment fragment = (WelteRenPersonaFragment) this.target;
                BottomSheetDialog dialog = (BottomSheetDialog) this.arg;
                // The sheet closes before the session is started.
                dialog.dismiss();
                fragment.startCharging();
                return;
            }
            case 16: {
                EmDashboardActivity activity = (EmDashboardActivity) this.target;
                ApiResponse response = (ApiResponse) this.arg;
                // Only the user-details request is repeated; any other tag makes the click do
                // nothing.
                if (Intrinsics.areEqual(response.requestTag, "GET_USER_DETAILS")) {
                    activity.refreshUserData();
                }
                return;
            }
            case 17: {
                // Continue on the revised terms dialog sends the acceptance once the box is ticked.
                EmUpdatedTermsPolicyDialogFragmentBinding binding = (EmUpdatedTermsPolicyDialogFragmentBinding) this.target;
                ChargingFragment fragment = (ChargingFragment) this.arg;
                // With the box unticked, the click does nothing and the dialog stays open.
                if (binding.cbTermsAndConditions.isChecked()) {
                    fragment.submitPolicyAgreement();
                }
                return;
            }
            case 23: {
                ChargingStationsFragment fragment = (ChargingStationsFragment) this.target;
                ApiResponse response = (ApiResponse) this.arg;
                // The response's tag is passed through unchanged.
                fragment.onPageCommand(response.requestTag);
                return;
            }
            case 28: {
                // As the trip planner's no-connection retry, nothing is repeated.
                TripPlannerFragment2 fragment = (TripPlannerFragment2) this.target;
                // This throws only if the fragment is null; otherwise the click has no effect.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                return;
            }
        }
    }
}
