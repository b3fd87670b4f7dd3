/*
 * Routes values emitted to an androidx Observer to screen handlers picked by kind, which is fixed
 * at construction. onChanged switches on kind, casts target to the screen class that branch
 * expects, and casts the value to that branch's payload type. Most branches first hide a progress
 * indicator, then copy the payload into the screen's fields and redraw views, or route an
 * ApiResponse by status code to a retry snackbar, a no-connection dialog, a session-expired alert
 * or an error alert. Kinds 13 and 25 and the default delegate to private helpers. Any throwable
 * leaves through sneakyThrow unchanged.
 */
package com.google.mlkit.vision.demo.java;

import kotlin.text.StringsKt;
import app.metrics.codec.UiHelpers;

import app.core.GeneralUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ContactFragment;
import app.ui.EmailDialogFragment;
import app.ui.GeneralFaqFragment;
import app.ui.TermsFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMColorArcProgressBar;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMProgressBar;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.galnotec.welteren.view.EMChargingSummaryActivity;
import com.pelnelio.scm.galnotec.dashboard.view.EmDashboardActivity;
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment;
import com.pelnelio.scm.galnotec.login.model.EVUserDetails;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;
import com.pelnelio.tatapower.R;

import app.immutable.ProfileManager;

import app.booking.ElectricVehicleAdapterDelegate;
import app.booking.FilterDiscountAdapterDelegate;

import app.model2.AppUtils;

import java.util.ArrayList;
import java.util.Date;

import app.booking3.ConnectorDetails;
import app.booking3.EvseStation;
import app.booking3.StationItem;
import app.booking3.StationRepository;
import app.booking3.StationResponse;
import app.booking3.TariffItem;
import app.booking3.Vehicle;

import app.booking4.CancelBookingFragment;
import app.booking4.CancelledBookingsFragment;
import app.booking4.ChargingHistoryFragment;


import app.evcharging.AddElectricVehicleFragment;
import app.evcharging.ChargingStationsFragment;
import app.evcharging.EditEvFragment;
import app.evcharging.ElectricVehicleFragment;
import app.evcharging.StationListView;
import app.evcharging.TripPlannerFragment2;
import app.evcharging.TripSearchFragment;

import app.station.details.ChargingBinding;
import app.station.details.ChargingSummaryBinding;
import app.station.details.DropDownBinding;
import app.station.details.FilterBinding2;
import app.station.details.ProfileBinding;
import app.station.details.TripSearchBinding;

import app.charging4.ChargingSession;
import app.charging4.StringPairParcel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import actions.RetryAction;
import adapters.AdapterDelegatesManager;
import adapters.DelegationAdapter;
import app.list.ListItem;
import alerts.AlertBuilder;
import alerts.AlertDialogFragment;
import auth.TokenRefresher;
import bookingadapter.BookingAdapterDelegate;
import callbacks.PolicyAcceptedListener;
import dashboard.ChargingFragment;
import charging.PublicChargingFragment;
import chart.ChartEntry;
import app.guestuser.ProfileClickListener;
import common.ApiConstants;
import common.DialogClickListener;
import compat.ColorCompat;
import config.UtilityProfile;
import app.maintenance.ui.NoConnectionDialogFragment;
import drawables.ShapeBuilder;
import com.google.mlkit.vision.demo.event_bus.EventBus;
import app.booking3.Booking;
import app.booking3.BookingList;
import app.charging.ChargingHistory;
import homecharging.HomeChargingFragment;
import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import layouts.IncludeBinding;
import listbinding.ListBinding;
import listeners.MultiTypeClickListener;
import navigation.NavigationListener;
import app.model3.ApiResponse;
import outageadapter.OutageAdapterDelegate;
import app.outage5.Outage;
import outages.ScheduledOutageFragment;
import policy.PolicyInfo;
import policydialog.PolicyUpdateDialog;
import prefs.Preferences;
import profile.EditProfileFragment;
import profile.ProfileFragment;
import requests.RequestClickListener;
import requests.RequestRetryCallback;
import requests.RequestStatusFragment;
import resources.DrawableLoader;
import results.OperationResult;
import app.login2.RegisterFragment;
import screens.SetupFragment;
import screens.VerifyFragment;
import sessiondetail.SessionDetailFragment;
import sorting.SortUtils;
import terms.TermsBinding;
import app.util2.ScmAlertDialog;
import app.util2.CustomSnackbar;
import util.UtilityHelper;
import vehiclebinding.VehicleListBinding;

/**
 * Branches of MultiTypeObserver moved out verbatim: kinds 0, 2, 3, 5, 8, 9, 11, 13, 16, 18, 19, 20, 25
 * and its default, which no caller in the built tree uses (25's only caller, ChargingStationPanel.kt, is
 * left out). They were written for another version's screens: VerifyFragment, SetupFragment,
 * RequestStatusFragment, TermsFragment, ContactFragment, EmailDialogFragment, StationListView, the charging
 * screen of ChargingBinding, and the list and binding classes they name exist nowhere here.
 */
public final class OtherVersionMultiTypeObserver implements Observer {
    /**
     * Chooses the onChanged branch, and with it the class that target must have and the payload
     * type. For example, kind 8 needs a ChargingHistoryFragment receiving a ChargingHistory, and
     * kind 13 needs a ChargingFragment receiving a ChargingSession. A wrong pairing fails with
     * ClassCastException the first time a value arrives.
     */
    public final int kind;
    /**
     * The screen that every branch casts and mutates. A null target passes the cast and then fails
     * the Intrinsics.checkNotNullParameter call that each branch makes. Kind 0 is the exception:
     * it hands target on without that check.
     */
    public final Object target;

    /**
     * Redraws the charging screen for one session snapshot; the cost row visibility and the
     * gun-removal flag are updated before the CANCELED check, so they change even for a cancelled
     * session.
     */
    private final void updateChargingStatus(Object obj) {
        // Runs for kind 13. Every snapshot, including one whose status falls to the default
        // branch, first gets three steps in this order: progress is hidden, the gun-removal flag
        // may be raised, and the cost row is updated. Only then is the status examined. Moving the
        // status switch above these steps would leave the cost row stale for cancelled and
        // unlisted statuses.
        ChargingFragment this$0 = (ChargingFragment) this.target;
        // Both casts happen before anything else. A payload that is not a ChargingSession fails
        // with ClassCastException before the progress indicator is hidden.
        ChargingSession chargingSession = (ChargingSession) obj;
        ChargingFragment.Companion companion = ChargingFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Because progress is hidden first, a snapshot that throws later still removes the
        // spinner, for example one whose chargingStatus is null and so fails at the switch.
        this$0.hideProgress();
        // The flag is only ever set here, never cleared, so once one snapshot reports
        // PENDING_GUN_REMOVAL every later COMPLETED or error snapshot takes the gun-removed dialog
        // path.
        if (StringsKt.equals(chargingSession.chargingStatus, "PENDING_GUN_REMOVAL", true)) {
            this$0.gunRemovalPending = true;
        }
        ChargingBinding costBinding = this$0.binding;
        // checkNotNull throws if the fragment's binding is null. Such a snapshot stops here, after
        // the progress and flag updates but before any view changes.
        Intrinsics.checkNotNull(costBinding);
        // A cost that does not parse to a number is treated as 0.0, so both a zero and a malformed
        // cost hide the divider and the time-remaining row.
        if (app.util2.AppUtils.toDoubleOrZero(chargingSession.cost) == 0.0) {
            // The divider and the time-remaining row are always toggled as a pair, so they never
            // disagree. A cost of "12.50" gives a non-zero value and shows both.
            View lineDividerCost = costBinding.lineDividerCost;
            Intrinsics.checkNotNullExpressionValue(lineDividerCost, "lineDividerCost");
            app.util2.AppUtils.hide(lineDividerCost);
            LinearLayout llTimeremaining = costBinding.llTimeremaining;
            Intrinsics.checkNotNullExpressionValue(llTimeremaining, "llTimeremaining");
            app.util2.AppUtils.hide(llTimeremaining);
        } else {
            View lineDividerCost = costBinding.lineDividerCost;
            Intrinsics.checkNotNullExpressionValue(lineDividerCost, "lineDividerCost");
            app.util2.AppUtils.show(lineDividerCost);
            LinearLayout llTimeremaining = costBinding.llTimeremaining;
            Intrinsics.checkNotNullExpressionValue(llTimeremaining, "llTimeremaining");
            app.util2.AppUtils.show(llTimeremaining);
        }
        ChargingBinding binding = this$0.binding;
        // binding is read a second time from the same field. Nothing in this method reassigns it,
        // so both reads refer to the same object.
        Intrinsics.checkNotNull(binding);
        // A cancelled session ends polling by removing the status runnable and returns before the
        // status switch, so no other view is touched for that snapshot.
        if (StringsKt.equals(chargingSession.sessionState, "CANCELED", true)) {
            // The cancellation dialog is the only status dialog here whose third argument is true.
            // The completion, disconnect and post-gun-removal dialogs all pass false.
            this$0.showStatusDialog(this$0.getLabelText(R.string.ML_Charging_Canceled_Heading),
                    this$0.getLabelText(R.string.ML_Charging_Cancelled), true);
            this$0.getStatusHandler().removeCallbacks(this$0.statusRunnable);
            return;
        }
        // Switching on a null chargingStatus throws NullPointerException; statuses not listed go
        // to default and leave the views as they were apart from the cost row.
        switch (chargingSession.chargingStatus) {
            // NOT_STARTED, STARTED and YET_TO_START all show the fetching-status label and hide
            // the stop info, the delayed text and the stop slider. They return without calling
            // updateSessionDetails, so the session figures on screen keep the values from the last
            // snapshot that did call it. For example, a run of NOT_STARTED, STARTED,
            // CHARGING_INPROGRESS refreshes the figures only on the third snapshot.
            case "NOT_STARTED": {
                LinearLayout llStopChargingInfo = binding.llStopChargingInfo;
                Intrinsics.checkNotNullExpressionValue(llStopChargingInfo, "llStopChargingInfo");
                app.util2.AppUtils.hide(llStopChargingInfo);
                // A null evseStation counts as not fast, so with no station every state takes the
                // text path.
                EvseStation station = this$0.evseStation;
                // In NOT_STARTED only isFastCharging selects the arc progress bar; the other
                // states also treat a "DC" charger type as fast.
                if (station != null && station.isFastCharging()) {
                    // On the progress-bar path, tvChargingStatus, the static image and the
                    // animated view are left untouched. Whatever an earlier snapshot set on them
                    // stays on screen alongside the bar.
                    binding.progressBar.setTitle(this$0.getLabelText(R.string.ML_Fetching_Charging_Status));
                    SCMColorArcProgressBar progressBar = binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    app.util2.AppUtils.show(progressBar);
                } else {
                    // The non-fast path shows the label in tvChargingStatus, shows the static
                    // image and hides the animated view. Every waiting and finished state uses
                    // this same layout.
                    binding.tvChargingStatus.setText(this$0.getLabelText(R.string.ML_Fetching_Charging_Status));
                    SCMTextView tvChargingStatus = binding.tvChargingStatus;
                    Intrinsics.checkNotNullExpressionValue(tvChargingStatus, "tvChargingStatus");
                    app.util2.AppUtils.show(tvChargingStatus);
                    AppCompatImageView imgStaticEV = binding.imgStaticEV;
                    Intrinsics.checkNotNullExpressionValue(imgStaticEV, "imgStaticEV");
                    app.util2.AppUtils.show(imgStaticEV);
                    LottieAnimationView imgEVAnimation = binding.imgEVAnimation;
                    Intrinsics.checkNotNullExpressionValue(imgEVAnimation, "imgEVAnimation");
                    app.util2.AppUtils.hide(imgEVAnimation);
                    binding.imgEVAnimation.d();
                }
                EvseStation station1 = this$0.evseStation;
                // StringsKt.equals with ignoreCase true returns false for a null left side. A null
                // evseStation or a null auth mode therefore hides the OTP row, while "otp" in any
                // letter case shows it.
                if (StringsKt.equals(station1 != null ? station1.getAuthMode() : null, "OTP", true)) {
                    boolean otpMissing = false;
                    StringPairParcel otp = this$0.selectedOtp;
                    if (otp != null) {
                        // For example, a selectedOtp whose value is "NULL" hides the row. A value
                        // of "4821" with isOtpConsumed false shows the row with that value after
                        // the OTP label.
                        String otpValue = otp.otpValue;
                        // The OTP row is hidden only when the stored value is the literal text
                        // "null" (any case) or the OTP is already consumed; a null selectedOtp or
                        // null value still shows the row with just the label.
                        if (otpValue != null && StringsKt.equals(otpValue, "null", true)) {
                            otpMissing = true;
                        }
                    }
                    // isOtpConsumed takes priority over a valid value: while it is true, the row
                    // stays hidden in every state that runs this block.
                    if (!otpMissing && !this$0.isOtpConsumed) {
                        SCMTextView tvOtp = binding.tvOtp;
                        StringBuilder builder = new StringBuilder();
                        // The builder first gets the ML_OTP label and the ": " separator.
                        // appendAndSetText then receives the builder together with the value and
                        // tvOtp.
                        UiHelpers.appendLabel(R.string.ML_OTP, builder, ": ");
                        StringPairParcel otp1 = this$0.selectedOtp;
                        UiHelpers.appendAndSetText(builder, otp1 != null ? otp1.otpValue : null, tvOtp);
                        LinearLayout llOTP = binding.llOTP;
                        Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                        // llOTP is shown only after the text has been handed to tvOtp, so the row
                        // appears with this snapshot's value.
                        app.util2.AppUtils.show(llOTP);
                    } else {
                        LinearLayout llOTP = binding.llOTP;
                        Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                        app.util2.AppUtils.hide(llOTP);
                    }
                } else {
                    // If the auth mode is anything other than OTP, or there is no station, the row
                    // is always hidden in this state.
                    LinearLayout llOTP = binding.llOTP;
                    Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                    app.util2.AppUtils.hide(llOTP);
                }
                // tvDelayedProcessing is hidden in every state except DELAYED_PROCESSING, so the
                // next snapshot in any other state clears it.
                SCMTextView tvDelayedProcessing = binding.tvDelayedProcessing;
                Intrinsics.checkNotNullExpressionValue(tvDelayedProcessing, "tvDelayedProcessing");
                app.util2.AppUtils.hide(tvDelayedProcessing);
                // Hiding the stop slider here undoes a slider left visible by an earlier
                // CHARGING_INPROGRESS or COMPLETED snapshot.
                RelativeLayout rlseekbarStop = binding.rlseekbarStop;
                Intrinsics.checkNotNullExpressionValue(rlseekbarStop, "rlseekbarStop");
                app.util2.AppUtils.hide(rlseekbarStop);
                return;
            }
            case "STARTED": {
                // From STARTED on, a station counts as fast when isFastCharging is true or its
                // charger type equals "DC" ignoring case. For example, isFastCharging false with
                // type "dc" takes the progress-bar path here, while NOT_STARTED would take the
                // text path for the same station.
                LinearLayout llStopChargingInfo = binding.llStopChargingInfo;
                Intrinsics.checkNotNullExpressionValue(llStopChargingInfo, "llStopChargingInfo");
                app.util2.AppUtils.hide(llStopChargingInfo);
                EvseStation station = this$0.evseStation;
                boolean fastCharging = station != null && station.isFastCharging();
                EvseStation station1 = this$0.evseStation;
                if (fastCharging
                        || StringsKt.equals(station1 != null ? station1.getChargerType() : null, "DC", true)) {
                    binding.progressBar.setTitle(this$0.getLabelText(R.string.ML_Fetching_Charging_Status));
                    SCMColorArcProgressBar progressBar = binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    app.util2.AppUtils.show(progressBar);
                } else {
                    binding.tvChargingStatus.setText(this$0.getLabelText(R.string.ML_Fetching_Charging_Status));
                    SCMTextView tvChargingStatus = binding.tvChargingStatus;
                    Intrinsics.checkNotNullExpressionValue(tvChargingStatus, "tvChargingStatus");
                    app.util2.AppUtils.show(tvChargingStatus);
                    AppCompatImageView imgStaticEV = binding.imgStaticEV;
                    Intrinsics.checkNotNullExpressionValue(imgStaticEV, "imgStaticEV");
                    app.util2.AppUtils.show(imgStaticEV);
                    LottieAnimationView imgEVAnimation = binding.imgEVAnimation;
                    Intrinsics.checkNotNullExpressionValue(imgEVAnimation, "imgEVAnimation");
                    app.util2.AppUtils.hide(imgEVAnimation);
                    binding.imgEVAnimation.d();
                }
                // Same OTP block as NOT_STARTED and the later states. Keep all copies in step when
                // changing how the OTP row is shown.
                EvseStation station2 = this$0.evseStation;
                if (StringsKt.equals(station2 != null ? station2.getAuthMode() : null, "OTP", true)) {
                    StringPairParcel otp = this$0.selectedOtp;
                    String otpValue;
                    // The nested checks of NOT_STARTED folded into one expression: otpMissing is
                    // true only for a non-null selectedOtp whose value is non-null and equals
                    // "null" ignoring case.
                    boolean otpMissing = otp != null && (otpValue = otp.otpValue) != null
                            && StringsKt.equals(otpValue, "null", true);
                    if (!otpMissing && !this$0.isOtpConsumed) {
                        SCMTextView tvOtp = binding.tvOtp;
                        StringBuilder builder = new StringBuilder();
                        UiHelpers.appendLabel(R.string.ML_OTP, builder, ": ");
                        StringPairParcel otp1 = this$0.selectedOtp;
                        UiHelpers.appendAndSetText(builder, otp1 != null ? otp1.otpValue : null, tvOtp);
                        LinearLayout llOTP = binding.llOTP;
                        Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                        app.util2.AppUtils.show(llOTP);
                    } else {
                        LinearLayout llOTP = binding.llOTP;
                        Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                        app.util2.AppUtils.hide(llOTP);
                    }
                } else {
                    LinearLayout llOTP = binding.llOTP;
                    Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                    app.util2.AppUtils.hide(llOTP);
                }
                SCMTextView tvDelayedProcessing = binding.tvDelayedProcessing;
                Intrinsics.checkNotNullExpressionValue(tvDelayedProcessing, "tvDelayedProcessing");
                app.util2.AppUtils.hide(tvDelayedProcessing);
                RelativeLayout rlseekbarStop = binding.rlseekbarStop;
                Intrinsics.checkNotNullExpressionValue(rlseekbarStop, "rlseekbarStop");
                app.util2.AppUtils.hide(rlseekbarStop);
                return;
            }
            case "PENDING_GUN_REMOVAL": {
                // PENDING_GUN_REMOVAL shows a completed label but keeps the stop slider hidden.
                // The gunRemovalPending flag was already raised before this switch.
                LinearLayout llStopChargingInfo = binding.llStopChargingInfo;
                Intrinsics.checkNotNullExpressionValue(llStopChargingInfo, "llStopChargingInfo");
                app.util2.AppUtils.hide(llStopChargingInfo);
                EvseStation station = this$0.evseStation;
                boolean fastCharging = station != null && station.isFastCharging();
                EvseStation station1 = this$0.evseStation;
                if (fastCharging
                        || StringsKt.equals(station1 != null ? station1.getChargerType() : null, "DC", true)) {
                    // Fast or DC stations put ML_Charging_Completed on the progress bar title.
                    // Other stations show the same label in tvChargingStatus.
                    binding.progressBar.setTitle(this$0.getLabelText(R.string.ML_Charging_Completed));
                    SCMColorArcProgressBar progressBar = binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    app.util2.AppUtils.show(progressBar);
                } else {
                    binding.tvChargingStatus.setText(this$0.getLabelText(R.string.ML_Charging_Completed));
                    SCMTextView tvChargingStatus = binding.tvChargingStatus;
                    Intrinsics.checkNotNullExpressionValue(tvChargingStatus, "tvChargingStatus");
                    app.util2.AppUtils.show(tvChargingStatus);
                    AppCompatImageView imgStaticEV = binding.imgStaticEV;
                    Intrinsics.checkNotNullExpressionValue(imgStaticEV, "imgStaticEV");
                    app.util2.AppUtils.show(imgStaticEV);
                    LottieAnimationView imgEVAnimation = binding.imgEVAnimation;
                    Intrinsics.checkNotNullExpressionValue(imgEVAnimation, "imgEVAnimation");
                    app.util2.AppUtils.hide(imgEVAnimation);
                    binding.imgEVAnimation.d();
                }
                // The OTP row is still shown after charging has finished, until isOtpConsumed is
                // set or the stored value is "null".
                EvseStation station2 = this$0.evseStation;
                if (StringsKt.equals(station2 != null ? station2.getAuthMode() : null, "OTP", true)) {
                    boolean otpMissing = false;
                    StringPairParcel otp = this$0.selectedOtp;
                    if (otp != null) {
                        String otpValue = otp.otpValue;
                        if (otpValue != null && StringsKt.equals(otpValue, "null", true)) {
                            otpMissing = true;
                        }
                    }
                    if (!otpMissing && !this$0.isOtpConsumed) {
                        SCMTextView tvOtp = binding.tvOtp;
                        StringBuilder builder = new StringBuilder();
                        UiHelpers.appendLabel(R.string.ML_OTP, builder, ": ");
                        StringPairParcel otp1 = this$0.selectedOtp;
                        UiHelpers.appendAndSetText(builder, otp1 != null ? otp1.otpValue : null, tvOtp);
                        LinearLayout llOTP = binding.llOTP;
                        Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                        app.util2.AppUtils.show(llOTP);
                    } else {
                        LinearLayout llOTP = binding.llOTP;
                        Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                        app.util2.AppUtils.hide(llOTP);
                    }
                } else {
                    LinearLayout llOTP = binding.llOTP;
                    Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                    app.util2.AppUtils.hide(llOTP);
                }
                // The stop slider stays hidden while gun removal is pending. It reappears only for
                // CHARGING_INPROGRESS or COMPLETED.
                RelativeLayout rlseekbarStop = binding.rlseekbarStop;
                Intrinsics.checkNotNullExpressionValue(rlseekbarStop, "rlseekbarStop");
                app.util2.AppUtils.hide(rlseekbarStop);
                SCMTextView tvDelayedProcessing = binding.tvDelayedProcessing;
                Intrinsics.checkNotNullExpressionValue(tvDelayedProcessing, "tvDelayedProcessing");
                app.util2.AppUtils.hide(tvDelayedProcessing);
                // Unlike the waiting states, this state refreshes session details, and it does so
                // last, after every visibility change.
                this$0.updateSessionDetails(chargingSession);
                return;
            }
            // Both error statuses break out of the switch to the shared error block below instead
            // of returning.
            case "ERROR":
            case "UNKNOWN_ERROR":
                break;
            case "CHARGING_INPROGRESS": {
                // CHARGING_INPROGRESS shows ML_Charging. For non-fast stations the static image is
                // hidden here, the reverse of every other state.
                LinearLayout llStopChargingInfo = binding.llStopChargingInfo;
                Intrinsics.checkNotNullExpressionValue(llStopChargingInfo, "llStopChargingInfo");
                app.util2.AppUtils.hide(llStopChargingInfo);
                EvseStation station = this$0.evseStation;
                boolean fastCharging = station != null && station.isFastCharging();
                EvseStation station1 = this$0.evseStation;
                if (fastCharging
                        || StringsKt.equals(station1 != null ? station1.getChargerType() : null, "DC", true)) {
                    binding.progressBar.setTitle(this$0.getLabelText(R.string.ML_Charging));
                    SCMColorArcProgressBar progressBar = binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    app.util2.AppUtils.show(progressBar);
                } else {
                    binding.tvChargingStatus.setText(this$0.getLabelText(R.string.ML_Charging));
                    SCMTextView tvChargingStatus = binding.tvChargingStatus;
                    Intrinsics.checkNotNullExpressionValue(tvChargingStatus, "tvChargingStatus");
                    app.util2.AppUtils.show(tvChargingStatus);
                    AppCompatImageView imgStaticEV = binding.imgStaticEV;
                    Intrinsics.checkNotNullExpressionValue(imgStaticEV, "imgStaticEV");
                    app.util2.AppUtils.hide(imgStaticEV);
                    LottieAnimationView imgEVAnimation = binding.imgEVAnimation;
                    Intrinsics.checkNotNullExpressionValue(imgEVAnimation, "imgEVAnimation");
                    app.util2.AppUtils.show(imgEVAnimation);
                    // Only this state shows and starts the animation; every other state hides it
                    // and calls d() on it.
                    binding.imgEVAnimation.e();
                }
                EvseStation station2 = this$0.evseStation;
                if (StringsKt.equals(station2 != null ? station2.getAuthMode() : null, "OTP", true)) {
                    StringPairParcel otp = this$0.selectedOtp;
                    String otpValue;
                    boolean otpMissing = otp != null && (otpValue = otp.otpValue) != null
                            && StringsKt.equals(otpValue, "null", true);
                    // The OTP stays visible during charging unless it is consumed or stored as
                    // "null", the same rule as in the waiting states.
                    if (!otpMissing && !this$0.isOtpConsumed) {
                        SCMTextView tvOtp = binding.tvOtp;
                        StringBuilder builder = new StringBuilder();
                        UiHelpers.appendLabel(R.string.ML_OTP, builder, ": ");
                        StringPairParcel otp1 = this$0.selectedOtp;
                        UiHelpers.appendAndSetText(builder, otp1 != null ? otp1.otpValue : null, tvOtp);
                        LinearLayout llOTP = binding.llOTP;
                        Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                        app.util2.AppUtils.show(llOTP);
                    } else {
                        LinearLayout llOTP = binding.llOTP;
                        Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                        app.util2.AppUtils.hide(llOTP);
                    }
                } else {
                    LinearLayout llOTP = binding.llOTP;
                    Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                    app.util2.AppUtils.hide(llOTP);
                }
                // The delayed text is hidden while charging, even if the previous snapshot was
                // DELAYED_PROCESSING.
                SCMTextView tvDelayedProcessing = binding.tvDelayedProcessing;
                Intrinsics.checkNotNullExpressionValue(tvDelayedProcessing, "tvDelayedProcessing");
                app.util2.AppUtils.hide(tvDelayedProcessing);
                RelativeLayout rlseekbarStop = binding.rlseekbarStop;
                Intrinsics.checkNotNullExpressionValue(rlseekbarStop, "rlseekbarStop");
                // The stop slider is shown only while charging is in progress and after
                // completion; all other states hide it.
                app.util2.AppUtils.show(rlseekbarStop);
                // Session details are refreshed on every in-progress snapshot, after the slider
                // has been shown.
                this$0.updateSessionDetails(chargingSession);
                return;
            }
            case "YET_TO_START": {
                // YET_TO_START draws exactly as STARTED does, including the DC check and the
                // fetching-status label, and likewise skips updateSessionDetails.
                LinearLayout llStopChargingInfo = binding.llStopChargingInfo;
                Intrinsics.checkNotNullExpressionValue(llStopChargingInfo, "llStopChargingInfo");
                app.util2.AppUtils.hide(llStopChargingInfo);
                EvseStation station = this$0.evseStation;
                boolean fastCharging = station != null && station.isFastCharging();
                EvseStation station1 = this$0.evseStation;
                if (fastCharging
                        || StringsKt.equals(station1 != null ? station1.getChargerType() : null, "DC", true)) {
                    binding.progressBar.setTitle(this$0.getLabelText(R.string.ML_Fetching_Charging_Status));
                    SCMColorArcProgressBar progressBar = binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    app.util2.AppUtils.show(progressBar);
                } else {
                    binding.tvChargingStatus.setText(this$0.getLabelText(R.string.ML_Fetching_Charging_Status));
                    SCMTextView tvChargingStatus = binding.tvChargingStatus;
                    Intrinsics.checkNotNullExpressionValue(tvChargingStatus, "tvChargingStatus");
                    app.util2.AppUtils.show(tvChargingStatus);
                    AppCompatImageView imgStaticEV = binding.imgStaticEV;
                    Intrinsics.checkNotNullExpressionValue(imgStaticEV, "imgStaticEV");
                    app.util2.AppUtils.show(imgStaticEV);
                    LottieAnimationView imgEVAnimation = binding.imgEVAnimation;
                    Intrinsics.checkNotNullExpressionValue(imgEVAnimation, "imgEVAnimation");
                    app.util2.AppUtils.hide(imgEVAnimation);
                    binding.imgEVAnimation.d();
                }
                EvseStation station2 = this$0.evseStation;
                if (StringsKt.equals(station2 != null ? station2.getAuthMode() : null, "OTP", true)) {
                    StringPairParcel otp = this$0.selectedOtp;
                    String otpValue;
                    boolean otpMissing = otp != null && (otpValue = otp.otpValue) != null
                            && StringsKt.equals(otpValue, "null", true);
                    if (!otpMissing && !this$0.isOtpConsumed) {
                        SCMTextView tvOtp = binding.tvOtp;
                        StringBuilder builder = new StringBuilder();
                        UiHelpers.appendLabel(R.string.ML_OTP, builder, ": ");
                        StringPairParcel otp1 = this$0.selectedOtp;
                        UiHelpers.appendAndSetText(builder, otp1 != null ? otp1.otpValue : null, tvOtp);
                        LinearLayout llOTP = binding.llOTP;
                        Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                        app.util2.AppUtils.show(llOTP);
                    } else {
                        LinearLayout llOTP = binding.llOTP;
                        Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                        app.util2.AppUtils.hide(llOTP);
                    }
                } else {
                    LinearLayout llOTP = binding.llOTP;
                    Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                    app.util2.AppUtils.hide(llOTP);
                }
                SCMTextView tvDelayedProcessing = binding.tvDelayedProcessing;
                Intrinsics.checkNotNullExpressionValue(tvDelayedProcessing, "tvDelayedProcessing");
                app.util2.AppUtils.hide(tvDelayedProcessing);
                RelativeLayout rlseekbarStop = binding.rlseekbarStop;
                Intrinsics.checkNotNullExpressionValue(rlseekbarStop, "rlseekbarStop");
                app.util2.AppUtils.hide(rlseekbarStop);
                return;
            }
            case "DELAYED_PROCESSING": {
                // DELAYED_PROCESSING has no OTP block, so llOTP keeps the visibility the previous
                // snapshot gave it. For example, an OTP row made visible by STARTED stays visible
                // through any number of delayed snapshots.
                LinearLayout llStopChargingInfo = binding.llStopChargingInfo;
                Intrinsics.checkNotNullExpressionValue(llStopChargingInfo, "llStopChargingInfo");
                app.util2.AppUtils.hide(llStopChargingInfo);
                EvseStation station = this$0.evseStation;
                boolean fastCharging = station != null && station.isFastCharging();
                EvseStation station1 = this$0.evseStation;
                if (fastCharging
                        || StringsKt.equals(station1 != null ? station1.getChargerType() : null, "DC", true)) {
                    // The progress title is cleared here because the delayed-processing text is
                    // shown separately below.
                    binding.progressBar.setTitle("");
                    SCMColorArcProgressBar progressBar = binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    app.util2.AppUtils.show(progressBar);
                } else {
                    // For non-fast stations the status text is hidden rather than relabelled.
                    // tvDelayedProcessing becomes the only status text, shown next to the static
                    // image.
                    SCMTextView tvChargingStatus = binding.tvChargingStatus;
                    Intrinsics.checkNotNullExpressionValue(tvChargingStatus, "tvChargingStatus");
                    app.util2.AppUtils.hide(tvChargingStatus);
                    AppCompatImageView imgStaticEV = binding.imgStaticEV;
                    Intrinsics.checkNotNullExpressionValue(imgStaticEV, "imgStaticEV");
                    app.util2.AppUtils.show(imgStaticEV);
                    LottieAnimationView imgEVAnimation = binding.imgEVAnimation;
                    Intrinsics.checkNotNullExpressionValue(imgEVAnimation, "imgEVAnimation");
                    app.util2.AppUtils.hide(imgEVAnimation);
                    binding.imgEVAnimation.d();
                }
                SCMTextView tvDelayedProcessing = binding.tvDelayedProcessing;
                Intrinsics.checkNotNullExpressionValue(tvDelayedProcessing, "tvDelayedProcessing");
                app.util2.AppUtils.show(tvDelayedProcessing);
                RelativeLayout rlseekbarStop = binding.rlseekbarStop;
                Intrinsics.checkNotNullExpressionValue(rlseekbarStop, "rlseekbarStop");
                app.util2.AppUtils.hide(rlseekbarStop);
                this$0.updateSessionDetails(chargingSession);
                return;
            }
            case "COMPLETED": {
                // COMPLETED redraws like the other states and then calls showStatusDialog every
                // time such a snapshot arrives. A run of COMPLETED snapshots therefore requests
                // the dialog once per snapshot.
                LinearLayout llStopChargingInfo = binding.llStopChargingInfo;
                Intrinsics.checkNotNullExpressionValue(llStopChargingInfo, "llStopChargingInfo");
                app.util2.AppUtils.hide(llStopChargingInfo);
                EvseStation station = this$0.evseStation;
                boolean fastCharging = station != null && station.isFastCharging();
                EvseStation station1 = this$0.evseStation;
                if (fastCharging
                        || StringsKt.equals(station1 != null ? station1.getChargerType() : null, "DC", true)) {
                    // The label here is ML_Completed, not the ML_Charging_Completed used for
                    // PENDING_GUN_REMOVAL.
                    binding.progressBar.setTitle(this$0.getLabelText(R.string.ML_Completed));
                    SCMColorArcProgressBar progressBar = binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    app.util2.AppUtils.show(progressBar);
                } else {
                    binding.tvChargingStatus.setText(this$0.getLabelText(R.string.ML_Completed));
                    SCMTextView tvChargingStatus = binding.tvChargingStatus;
                    Intrinsics.checkNotNullExpressionValue(tvChargingStatus, "tvChargingStatus");
                    app.util2.AppUtils.show(tvChargingStatus);
                    AppCompatImageView imgStaticEV = binding.imgStaticEV;
                    Intrinsics.checkNotNullExpressionValue(imgStaticEV, "imgStaticEV");
                    app.util2.AppUtils.show(imgStaticEV);
                    LottieAnimationView imgEVAnimation = binding.imgEVAnimation;
                    Intrinsics.checkNotNullExpressionValue(imgEVAnimation, "imgEVAnimation");
                    app.util2.AppUtils.hide(imgEVAnimation);
                    binding.imgEVAnimation.d();
                }
                EvseStation station2 = this$0.evseStation;
                if (StringsKt.equals(station2 != null ? station2.getAuthMode() : null, "OTP", true)) {
                    StringPairParcel otp = this$0.selectedOtp;
                    String otpValue;
                    boolean otpMissing = otp != null && (otpValue = otp.otpValue) != null
                            && StringsKt.equals(otpValue, "null", true);
                    if (!otpMissing && !this$0.isOtpConsumed) {
                        SCMTextView tvOtp = binding.tvOtp;
                        StringBuilder builder = new StringBuilder();
                        UiHelpers.appendLabel(R.string.ML_OTP, builder, ": ");
                        StringPairParcel otp1 = this$0.selectedOtp;
                        UiHelpers.appendAndSetText(builder, otp1 != null ? otp1.otpValue : null, tvOtp);
                        LinearLayout llOTP = binding.llOTP;
                        Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                        app.util2.AppUtils.show(llOTP);
                    } else {
                        LinearLayout llOTP = binding.llOTP;
                        Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                        app.util2.AppUtils.hide(llOTP);
                    }
                } else {
                    LinearLayout llOTP = binding.llOTP;
                    Intrinsics.checkNotNullExpressionValue(llOTP, "llOTP");
                    app.util2.AppUtils.hide(llOTP);
                }
                // Once gun removal has been seen the completion dialog is shown; otherwise the
                // user is asked to disconnect the charger.
                if (this$0.gunRemovalPending) {
                    this$0.showStatusDialog(this$0.getLabelText(R.string.ML_Completed) + "!",
                            this$0.getLabelText(R.string.ML_Charging_Session_Completed), false);
                } else {
                    this$0.showStatusDialog(this$0.getLabelText(R.string.ML_Disconnect_Charger),
                            this$0.getLabelText(R.string.ML_Please_Disconnect_Charger), false);
                }
                RelativeLayout rlseekbarStop = binding.rlseekbarStop;
                Intrinsics.checkNotNullExpressionValue(rlseekbarStop, "rlseekbarStop");
                app.util2.AppUtils.show(rlseekbarStop);
                SCMTextView tvDelayedProcessing = binding.tvDelayedProcessing;
                Intrinsics.checkNotNullExpressionValue(tvDelayedProcessing, "tvDelayedProcessing");
                app.util2.AppUtils.hide(tvDelayedProcessing);
                // updateSessionDetails runs after the dialog has been requested, so the final
                // figures are drawn in the same pass.
                this$0.updateSessionDetails(chargingSession);
                return;
            }
            default:
                return;
        }
        // Shared handling for "ERROR" and "UNKNOWN_ERROR"
        AppCompatImageView imgStaticEV = binding.imgStaticEV;
        Intrinsics.checkNotNullExpressionValue(imgStaticEV, "imgStaticEV");
        // On an error the static image is shown for every station, but tvChargingStatus and the
        // progress bar are not changed, so the last label stays on screen.
        app.util2.AppUtils.show(imgStaticEV);
        EvseStation station = this$0.evseStation;
        boolean fastCharging = station != null && station.isFastCharging();
        // The animation is stopped only for fast or DC stations; for other stations it keeps its
        // previous state while the static image is shown.
        hideAnimation: {
            // For example, isFastCharging false with charger type "AC" breaks out of the labelled
            // block and leaves the animation alone. Type "DC", or a fast station, falls through
            // and hides it.
            if (!fastCharging) {
                EvseStation station1 = this$0.evseStation;
                if (!StringsKt.equals(station1 != null ? station1.getChargerType() : null, "DC", true)) {
                    break hideAnimation;
                }
            }
            LottieAnimationView imgEVAnimation = binding.imgEVAnimation;
            Intrinsics.checkNotNullExpressionValue(imgEVAnimation, "imgEVAnimation");
            app.util2.AppUtils.hide(imgEVAnimation);
            binding.imgEVAnimation.d();
        }
        // After gun removal an error status is treated as completion, so the error state and
        // slider changes are skipped.
        if (this$0.gunRemovalPending) {
            // This completion dialog uses ML_Hope_Charger_Disconnected, a different message from
            // the ML_Charging_Session_Completed shown by the COMPLETED branch.
            this$0.showStatusDialog(this$0.getLabelText(R.string.ML_Completed) + "!",
                    this$0.getLabelText(R.string.ML_Hope_Charger_Disconnected), false);
        } else {
            // showErrorState is called only while no gun removal has been seen, and only this path
            // hides the slider. After gun removal, a slider shown earlier by COMPLETED stays
            // visible.
            this$0.showErrorState(true);
            RelativeLayout rlseekbarStop = binding.rlseekbarStop;
            Intrinsics.checkNotNullExpressionValue(rlseekbarStop, "rlseekbarStop");
            app.util2.AppUtils.hide(rlseekbarStop);
        }
        // Both error outcomes hide the delayed text and refresh session details, in the same order
        // the completing states use.
        SCMTextView tvDelayedProcessing = binding.tvDelayedProcessing;
        Intrinsics.checkNotNullExpressionValue(tvDelayedProcessing, "tvDelayedProcessing");
        app.util2.AppUtils.hide(tvDelayedProcessing);
        this$0.updateSessionDetails(chargingSession);
    }

    private final void showLoadedItems(Object obj) {
        // Runs for kind 25. target must be a StationListView and the payload an ArrayList, which
        // the repository converts to StationItems before refreshStations redraws.
        StationListView this$0 = (StationListView) this.target;
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The loader is hidden before the list is touched, so it disappears even when the
        // repository is null or the conversion throws.
        SCMProgressBar loader = (SCMProgressBar) this$0.binding.loader;
        Intrinsics.checkNotNullExpressionValue(loader, "binding.loader");
        app.util2.AppUtils.hide(loader);
        // Items are cleared before the null check on repository, so a missing repository leaves an
        // empty list rather than the previous one.
        this$0.items.clear();
        StationRepository repository = this$0.repository;
        if (repository != null) {
            // checkNotNullExpressionValue throws on a null payload, but only when a repository
            // exists. With no repository, a null list is never read and the screen simply goes
            // empty.
            Intrinsics.checkNotNullExpressionValue(arrayList, "it");
            ArrayList<StationItem> stationItems = repository.toStationItems(arrayList);
            this$0.items.addAll(stationItems);
        }
        // refreshStations is called in every case after the list is rebuilt, so it always sees the
        // new contents.
        this$0.refreshStations();
    }

    private final void updateVehicleList(Object obj) {
        // Runs for every kind without its own case. target must be an ElectricVehicleFragment and
        // the payload an ArrayList of Vehicle. A null payload is stored into vehicles and then
        // throws at size().
        ElectricVehicleFragment this$0 = (ElectricVehicleFragment) this.target;
        ArrayList arrayList = (ArrayList) obj;
        ElectricVehicleFragment.Companion companion = ElectricVehicleFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideProgress();
        // vehicles is set to the emitted list object itself, and the loop below reads it back
        // through that field rather than through the local.
        this$0.vehicles = arrayList;
        VehicleListBinding binding = this$0.binding;
        Intrinsics.checkNotNull(binding);
        // A non-empty list rebuilds the adapter with one delegate under view type 14; an empty
        // list swaps to the empty-state layout and hides the add button.
        if (arrayList.size() > 0) {
            ArrayList<ListItem> arrayList2 = new ArrayList<>();
            Iterable iterable = this$0.vehicles;
            if (iterable != null) {
                for (Vehicle item : (Iterable<Vehicle>) iterable) {
                    // Each item needs a non-null statusMessage, and GlobalAccess.instance must be
                    // set. If either is null, the Intrinsics check throws inside the loop, before
                    // the adapter is replaced, so the old adapter and the old visibility stay.
                    Intrinsics.checkNotNullParameter(item.statusMessage, "msg");
                    GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
                    Intrinsics.checkNotNull(GlobalAccess.instance);
                    arrayList2.add(new ElectricVehicleAdapterDelegate.Item.Data(item));
                }
            }
            VehicleListBinding binding2 = this$0.binding;
            Intrinsics.checkNotNull(binding2);
            RecyclerView rcvElectricVehicle = (RecyclerView) binding2.rcvElectricVehicle;
            // A new delegates manager and DelegationAdapter replace the previous adapter on every
            // non-empty emission instead of updating it.
            AdapterDelegatesManager adapterDelegates = new AdapterDelegatesManager<>();
            ElectricVehicleAdapterDelegate.Listener clickListener = this$0.vehicleClickListener;
            adapterDelegates.addDelegate(14, new ElectricVehicleAdapterDelegate(clickListener));
            rcvElectricVehicle.setAdapter(new DelegationAdapter(arrayList2, adapterDelegates));
            // The empty-state layout is an included layout, so its visibility is changed on the
            // IncludeBinding root rather than on the field itself.
            ConstraintLayout noVehiclesRoot = (ConstraintLayout) ((IncludeBinding) binding.clNoElectricVehicles).root;
            Intrinsics.checkNotNullExpressionValue(noVehiclesRoot, "clNoElectricVehicles.root");
            app.util2.AppUtils.hide(noVehiclesRoot);
            RecyclerView recyclerView = (RecyclerView) binding.rcvElectricVehicle;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvElectricVehicle");
            app.util2.AppUtils.show(recyclerView);
            SCMButton btnAddEV = (SCMButton) binding.btnAddEV;
            Intrinsics.checkNotNullExpressionValue(btnAddEV, "btnAddEV");
            app.util2.AppUtils.show(btnAddEV);
        } else {
            // An empty list leaves whatever adapter was attached in place but hidden, and only the
            // empty-state root is visible.
            SCMButton btnAddEV = (SCMButton) binding.btnAddEV;
            Intrinsics.checkNotNullExpressionValue(btnAddEV, "btnAddEV");
            app.util2.AppUtils.hide(btnAddEV);
            RecyclerView recyclerView = (RecyclerView) binding.rcvElectricVehicle;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvElectricVehicle");
            app.util2.AppUtils.hide(recyclerView);
            ConstraintLayout noVehiclesRoot = (ConstraintLayout) ((IncludeBinding) binding.clNoElectricVehicles).root;
            Intrinsics.checkNotNullExpressionValue(noVehiclesRoot, "clNoElectricVehicles.root");
            app.util2.AppUtils.show(noVehiclesRoot);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Every branch returns inside the switch, so the try exists only to pass any throwable
        // through sneakyThrow.
        try {
            int kind = this.kind;
            // text is read only by kind 8. There it takes the station's charger type, and it stays
            // empty when the station or its type is null.
            String text = "";
            switch (kind) {
                // Kind 0 passes the activity and the cast payload straight to
                // CameraXLivePreviewActivity.onCameraProviderReady, with no progress handling or
                // null check of its own.
                case 0:
                    CameraXLivePreviewActivity.onCameraProviderReady((CameraXLivePreviewActivity) this.target,
                            (androidx.camera.lifecycle.a_2) obj);
                    return;
                case 2: {
                    VerifyFragment this$0 = (VerifyFragment) this.target;
                    OperationResult result = (OperationResult) obj;
                    VerifyFragment.Companion companion = VerifyFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    // A successful result only moves on when mode is 1; other modes just hide the
                    // progress.
                    if (this$0.mode == 1) {
                        this$0.proceed();
                    }
                    return;
                }
                // Kind 3 routes an ApiResponse by statusCode. 102 or 103 give a retry snackbar,
                // 105 the no-network dialog, 401 a token refresh or a session-expired alert, and
                // anything else a failure alert. For example, statusCode 500 misses every check
                // and ends in the alert showing apiResponse.message with the failure icon and
                // colour.
                case 3: {
                    SetupFragment this$0 = (SetupFragment) this.target;
                    ApiResponse apiResponse = (ApiResponse) obj;
                    int marker = SetupFragment.MARKER;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    int statusCode = apiResponse.statusCode;
                    if (statusCode != 102 && statusCode != 103) {
                        if (statusCode != 105) {
                            if (statusCode != 401) {
                                AlertBuilder alertBuilder = new AlertBuilder();
                                // The builder is filled field by field, and build() packs it into
                                // the Bundle that AlertDialogFragment receives together with an
                                // AlertCallback.
                                alertBuilder.icon = AppUtils.getLabel(R.string.scm_failure);
                                alertBuilder.iconColor = this$0.requireContext().getColor(R.color.scm_failure_color);
                                alertBuilder.showIcon = true;
                                alertBuilder.title = this$0.getLabelText(R.string.ML_FAILURE);
                                alertBuilder.setMessage(apiResponse.message);
                                Bundle bundle = alertBuilder.build();
                                AlertDialogFragment.Companion.show(this$0.getChildFragmentManager(), bundle,
                                        new SetupFragment.AlertCallback(), null);
                            } else {
                                SharedUser sharedUser = SharedUser.INSTANCE;
                                // Unless token refresh is disabled, a 401 records the failed
                                // request id and refreshes the token instead of signing the user
                                // out.
                                if (!SharedUser.isTokenRefreshDisabled()) {
                                    // Remember the failed request and refresh the session token
                                    ApiConstants.failedRequestId = String.valueOf(apiResponse.requestId);
                                    // The progress hidden at the top of this branch is shown again
                                    // while the refresh runs through RefreshCallback.
                                    this$0.showProgress();
                                    SetupFragment.RefreshCallback refreshCallback =
                                            new SetupFragment.RefreshCallback(this$0);
                                    new TokenRefresher(refreshCallback).refresh();
                                } else {
                                    ScmAlertDialog.Companion alertHelper = ScmAlertDialog.Companion;
                                    FragmentActivity requireActivity = this$0.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                    // With refresh disabled, a 401 goes straight to the
                                    // session-expired alert on the hosting activity.
                                    // requireActivity throws if the fragment has no activity.
                                    alertHelper.showSessionExpired(requireActivity);
                                }
                            }
                        } else {
                            // The failed ApiResponse is handed to RetryCallback together with the
                            // fragment.
                            this$0.showNoNetworkDialog(new SetupFragment.RetryCallback(this$0, apiResponse));
                        }
                    } else {
                        // getActivity returns null once the fragment is detached. In that case the
                        // snackbar, and with it the retry offer, is skipped.
                        FragmentActivity activity = this$0.getActivity();
                        if (activity != null) {
                            CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2,
                                    this$0.getLabelText(R.string.ML_Retry),
                                    new MultiTypeClickListener(this$0, apiResponse, 3), 224);
                        }
                    }
                    return;
                }
                // Kind 5 keeps the status routing of kind 3 with two differences. A 401 always
                // shows the session-expired alert with no token refresh, and other codes get
                // ScmAlertDialog's default alert with the message instead of the failure alert.
                case 5: {
                    RequestStatusFragment this$0 = (RequestStatusFragment) this.target;
                    ApiResponse apiResponse = (ApiResponse) obj;
                    int marker = RequestStatusFragment.MARKER;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideLoading();
                    int statusCode = apiResponse.statusCode;
                    if (statusCode != 102 && statusCode != 103) {
                        if (statusCode != 105) {
                            if (statusCode != 401) {
                                FragmentActivity activity = this$0.getActivity();
                                if (activity != null) {
                                    ScmAlertDialog.Companion.showAlertDefault(ScmAlertDialog.Companion, apiResponse.message,
                                            activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                                }
                            } else {
                                ScmAlertDialog.Companion alertHelper = ScmAlertDialog.Companion;
                                FragmentActivity requireActivity = this$0.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                alertHelper.showSessionExpired(requireActivity);
                            }
                        } else {
                            // For 105 the no-connection dialog is built here rather than through a
                            // fragment helper, as kind 3 does with showNoNetworkDialog.
                            FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                            RequestRetryCallback callback = new RequestRetryCallback(this$0);
                            // The dialog gets empty arguments and its retryCallback before
                            // showDialog, so the callback is set by the time the dialog is shown.
                            NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
                            GeneralUtils.setEmptyArguments(dialog);
                            dialog.retryCallback = callback;
                            dialog.showDialog(childFragmentManager, "NoConnectionDialogFragment");
                        }
                    } else {
                        FragmentActivity activity = this$0.getActivity();
                        if (activity != null) {
                            // The retry text comes from AppUtils.getLabel, and the click goes to a
                            // RequestClickListener built with 1. Kind 3 uses getLabelText and
                            // MultiTypeClickListener instead.
                            CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2,
                                    AppUtils.getLabel(R.string.ML_Retry), new RequestClickListener(this$0, 1), 224);
                        }
                    }
                    return;
                }
                // Kind 8 rebuilds the charging-history view. Sessions are replaced from the
                // payload, only the first session is selected, selected periods are emptied, and
                // chart entries are rebuilt for that session's date and the station's charger type
                // before the chart and summary redraw.
                case 8: {
                    ChargingHistoryFragment this$0 = (ChargingHistoryFragment) this.target;
                    ChargingHistory history = (ChargingHistory) obj;
                    int marker = ChargingHistoryFragment.MARKER;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    this$0.history = history;
                    this$0.sessions.clear();
                    // A null payload is stored in history, and sessions is cleared before
                    // getSessions throws. The fragment is then left with an empty list and a null
                    // history.
                    this$0.sessions.addAll(history.getSessions());
                    this$0.selectedSessions.clear();
                    this$0.selectedPeriods.clear();
                    // An empty session list leaves selectedSessions empty, so the chart is left
                    // without entries.
                    if (this$0.sessions.size() > 0) {
                        this$0.selectedSessions.add(this$0.sessions.get(0));
                    }
                    this$0.chartEntries.clear();
                    // With no sessions, the chart and summary redraw from the cleared entries and
                    // buildChartEntries is never called. A null stationRepository therefore
                    // matters only when sessions exist.
                    if (this$0.selectedSessions.isEmpty()) {
                        this$0.updateChart();
                        this$0.updateSummary();
                        return;
                    }
                    ArrayList<ChartEntry> chartEntries = this$0.chartEntries;
                    // The selected session is always the first element of sessions, so its date is
                    // the chart's date.
                    Date date = this$0.selectedSessions.get(0).getDate();
                    EvseStation station = this$0.evseStation;
                    if (station != null) {
                        String chargerType = station.getChargerType();
                        if (chargerType != null) {
                            text = chargerType;
                        }
                    }
                    StationRepository repository = this$0.stationRepository;
                    Intrinsics.checkNotNull(repository);
                    // For example, with three sessions and an "AC" station, the first session's
                    // date, "AC" and the repository go to buildChartEntries. Its entries fill the
                    // cleared list before updateChart and updateSummary run.
                    chartEntries.addAll(history.buildChartEntries(date, text, repository));
                    this$0.updateChart();
                    this$0.updateSummary();
                    return;
                }
                case 9: {
                    // Kind 9 merges a page of cancelled bookings. A refresh replaces the list,
                    // otherwise the page is appended, and the page is sorted with
                    // BookingDateComparator only when it holds at least two bookings.
                    CancelledBookingsFragment this$0 = (CancelledBookingsFragment) this.target;
                    BookingList bookingList = (BookingList) obj;
                    int marker = CancelledBookingsFragment.MARKER;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    // The last index is taken before a refresh clears the list, so after loading
                    // more the list scrolls to the first newly appended row.
                    int lastIndex = this$0.bookings.size() - 1;
                    if (this$0.isRefreshing) {
                        this$0.bookings.clear();
                    }
                    // bookingList is replaced even by a null payload, and each later read checks
                    // it for null.
                    this$0.bookingList = bookingList;
                    if (bookingList != null) {
                        ArrayList bookings = bookingList.bookings;
                        if (bookings != null && bookings.size() > 1) {
                            SortUtils.sortWith(bookings, new CancelledBookingsFragment.BookingDateComparator<>());
                        }
                    }
                    BookingList bookingList1 = this$0.bookingList;
                    if (bookingList1 != null) {
                        ArrayList<Booking> bookings = bookingList1.bookings;
                        if (bookings != null) {
                            this$0.bookings.addAll(bookings);
                        }
                    }
                    // A load-more that is not a refresh appends adapter items and notifies the
                    // adapter directly. Anything else, including a refresh that overlaps a
                    // load-more, hands off to renderBookings.
                    if (this$0.isLoadingMore && !this$0.isRefreshing) {
                        this$0.isLoadingMore = false;
                        // This loop reads bookingList directly and is skipped if it or its bookings
                        // list is null, as the lines above tolerate both.
                        if (bookingList != null && bookingList.bookings != null) {
                            // Only the new page is wrapped into bookingItems. A refresh never
                            // reaches this loop, because it takes the renderBookings path.
                            for (Booking booking : bookingList.bookings) {
                                this$0.bookingItems.add(new BookingAdapterDelegate.Item.Data(booking));
                            }
                        }
                        ListBinding listBinding = this$0.binding;
                        Intrinsics.checkNotNull(listBinding);
                        RecyclerView.Adapter adapter = ((RecyclerView) listBinding.rcvList).getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // For example, with 10 bookings before and 5 appended, lastIndex 9 is
                        // below 15, becomes 10 and goes to j0. An empty list before the load gives
                        // -1, which becomes 0.
                        if (lastIndex < this$0.bookings.size()) {
                            ListBinding listBinding1 = this$0.binding;
                            Intrinsics.checkNotNull(listBinding1);
                            RecyclerView rcvList = (RecyclerView) listBinding1.rcvList;
                            lastIndex++;
                            rcvList.j0(lastIndex);
                        }
                    } else {
                        // renderBookings receives isRefreshing before it is reset to false. The
                        // reset happens only after rendering.
                        this$0.renderBookings(this$0.isRefreshing);
                        if (this$0.isRefreshing) {
                            this$0.isRefreshing = false;
                        }
                    }
                    return;
                }
                // Kind 11 replaces summaryItems with the payload and reveals rlContainer. A null
                // payload throws at addAll after the list has already been cleared.
                case 11: {
                    EMChargingSummaryActivity this$0 = (EMChargingSummaryActivity) this.target;
                    ArrayList arrayList = (ArrayList) obj;
                    EMChargingSummaryActivity.Companion companion = EMChargingSummaryActivity.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    this$0.summaryItems.clear();
                    this$0.summaryItems.addAll(arrayList);
                    ChargingSummaryBinding binding = this$0.binding;
                    // Unlike the other handlers, a null binding here raises the
                    // uninitialized-property exception instead of a plain null check.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // throw null is never reached, because
                        // throwUninitializedPropertyAccessException always throws. It marks the
                        // branch as ending for Java's flow analysis, so binding is non-null below.
                        throw null;
                    }
                    RelativeLayout rlContainer = binding.rlContainer;
                    Intrinsics.checkNotNullExpressionValue(rlContainer, "binding.rlContainer");
                    app.util2.AppUtils.show(rlContainer);
                    return;
                }
                case 13:
                    updateChargingStatus(obj);
                    return;
                case 16: {
                    // Kind 16 stores the PolicyInfo before getPolicyContent is called, then
                    // reveals the button row. A null binding throws only after the content has
                    // been shown.
                    TermsFragment this$0 = (TermsFragment) this.target;
                    PolicyInfo policyInfo = (PolicyInfo) obj;
                    TermsFragment.Companion companion = TermsFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    this$0.policyInfo = policyInfo;
                    this$0.showPolicyContent(this$0.getPolicyContent());
                    TermsBinding binding = this$0.binding;
                    Intrinsics.checkNotNull(binding);
                    LinearLayout llButtons = (LinearLayout) binding.llButtons;
                    Intrinsics.checkNotNullExpressionValue(llButtons, "binding.llButtons");
                    app.util2.AppUtils.show(llButtons);
                    return;
                }
                case 18: {
                    // Kind 18 uses the routing of kind 5, with two changes. The fallback is a
                    // plain snackbar on the fragment's view, skipped when getView is null, and the
                    // retry listener is built with 24.
                    ContactFragment this$0 = (ContactFragment) this.target;
                    ApiResponse apiResponse = (ApiResponse) obj;
                    ContactFragment.Companion companion = ContactFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    int statusCode = apiResponse.statusCode;
                    if (statusCode != 102 && statusCode != 103) {
                        if (statusCode != 105) {
                            if (statusCode != 401) {
                                View view = this$0.getView();
                                if (view != null) {
                                    CustomSnackbar.SnackbarUtils.showMessage(view, apiResponse.message);
                                }
                            } else {
                                ScmAlertDialog.Companion alertHelper = ScmAlertDialog.Companion;
                                FragmentActivity requireActivity = this$0.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                alertHelper.showSessionExpired(requireActivity);
                            }
                        } else {
                            FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                            ContactFragment.RetryCallback callback =
                                    new ContactFragment.RetryCallback(this$0, apiResponse);
                            NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
                            GeneralUtils.setEmptyArguments(dialog);
                            dialog.retryCallback = callback;
                            dialog.showDialog(childFragmentManager, "NoConnectionDialogFragment");
                        }
                    } else {
                        FragmentActivity activity = this$0.getActivity();
                        if (activity != null) {
                            CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2,
                                    AppUtils.getLabel(R.string.ML_Retry),
                                    new MultiTypeClickListener(this$0, apiResponse, 24), 224);
                        }
                    }
                    return;
                }
                case 19: {
                    EmailDialogFragment this$0 = (EmailDialogFragment) this.target;
                    // Kind 19: the listener, when set, always receives the
                    // ML_Email_successfully_sent label. The dialog is dismissed whether or not a
                    // listener exists.
                    String message = (String) obj;
                    int marker = EmailDialogFragment.MARKER;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideLoading();
                    EmailDialogFragment.Listener listener = this$0.listener;
                    if (listener != null) {
                        listener.onSuccess(AppUtils.getLabel(R.string.ML_Email_successfully_sent));
                    }
                    this$0.dismissDialog();
                    return;
                }
                case 20: {
                    // Kind 20 replaces dashboardItems with the payload and calls updateDashboard.
                    // Unlike most branches, it touches no progress indicator.
                    EmDashboardActivity this$0 = (EmDashboardActivity) this.target;
                    ArrayList arrayList = (ArrayList) obj;
                    EmDashboardActivity.Companion companion = EmDashboardActivity.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.dashboardItems.clear();
                    this$0.dashboardItems.addAll(arrayList);
                    this$0.updateDashboard();
                    return;
                }
                case 25:
                    showLoadedItems(obj);
                    return;
                // Any kind not matched above, including negative values or values above 28, falls
                // through to the vehicle list handler, so target must then be an
                // ElectricVehicleFragment or the cast fails.
                default:
                    updateVehicleList(obj);
                    return;
            }
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable without wrapping it. A
            // ClassCastException from a mismatched kind, or a checked exception, reaches the
            // caller unchanged, and the outer throw is never executed.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Nothing here checks that target's class fits kind, so a mismatch surfaces only when
     * onChanged first runs.
     */
    public OtherVersionMultiTypeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is unchecked. The throwable
     * keeps its real type while the method declares no checked exception.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
