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
import util.AlertHelper;
import util.SnackbarHelper;
import util.UtilityHelper;
import vehiclebinding.VehicleListBinding;

/** Observer that dispatches each observed value to the screen handler selected by {@code kind}. */
public final class MultiTypeObserver implements Observer {
    public final int kind;
    public final Object target;

    /**
     * Redraws the charging screen for one session snapshot; the cost row visibility and the
     * gun-removal flag are updated before the CANCELED check, so they change even for a cancelled
     * session.
     */
    private final void updateChargingStatus(Object obj) {
        ChargingFragment this$0 = (ChargingFragment) this.target;
        ChargingSession chargingSession = (ChargingSession) obj;
        ChargingFragment.Companion companion = ChargingFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideProgress();
        // The flag is only ever set here, never cleared, so once one snapshot reports
        // PENDING_GUN_REMOVAL every later COMPLETED or error snapshot takes the gun-removed dialog
        // path.
        if (StringsKt.equals(chargingSession.chargingStatus, "PENDING_GUN_REMOVAL", true)) {
            this$0.gunRemovalPending = true;
        }
        ChargingBinding costBinding = this$0.binding;
        Intrinsics.checkNotNull(costBinding);
        // A cost that does not parse to a number is treated as 0.0, so both a zero and a malformed
        // cost hide the divider and the time-remaining row.
        if (app.util2.AppUtils.toDoubleOrZero(chargingSession.cost) == 0.0) {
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
        Intrinsics.checkNotNull(binding);
        // A cancelled session ends polling by removing the status runnable and returns before the
        // status switch, so no other view is touched for that snapshot.
        if (StringsKt.equals(chargingSession.sessionState, "CANCELED", true)) {
            this$0.showStatusDialog(this$0.getLabelText(R.string.ML_Charging_Canceled_Heading),
                    this$0.getLabelText(R.string.ML_Charging_Cancelled), true);
            this$0.getStatusHandler().removeCallbacks(this$0.statusRunnable);
            return;
        }
        // Switching on a null chargingStatus throws NullPointerException; statuses not listed go
        // to default and leave the views as they were apart from the cost row.
        switch (chargingSession.chargingStatus) {
            case "NOT_STARTED": {
                LinearLayout llStopChargingInfo = binding.llStopChargingInfo;
                Intrinsics.checkNotNullExpressionValue(llStopChargingInfo, "llStopChargingInfo");
                app.util2.AppUtils.hide(llStopChargingInfo);
                EvseStation station = this$0.evseStation;
                // In NOT_STARTED only isFastCharging selects the arc progress bar; the other
                // states also treat a "DC" charger type as fast.
                if (station != null && station.isFastCharging()) {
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
                EvseStation station1 = this$0.evseStation;
                if (StringsKt.equals(station1 != null ? station1.getAuthMode() : null, "OTP", true)) {
                    boolean otpMissing = false;
                    StringPairParcel otp = this$0.selectedOtp;
                    if (otp != null) {
                        String otpValue = otp.otpValue;
                        // The OTP row is hidden only when the stored value is the literal text
                        // "null" (any case) or the OTP is already consumed; a null selectedOtp or
                        // null value still shows the row with just the label.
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
                SCMTextView tvDelayedProcessing = binding.tvDelayedProcessing;
                Intrinsics.checkNotNullExpressionValue(tvDelayedProcessing, "tvDelayedProcessing");
                app.util2.AppUtils.hide(tvDelayedProcessing);
                RelativeLayout rlseekbarStop = binding.rlseekbarStop;
                Intrinsics.checkNotNullExpressionValue(rlseekbarStop, "rlseekbarStop");
                app.util2.AppUtils.hide(rlseekbarStop);
                return;
            }
            case "STARTED": {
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
            case "PENDING_GUN_REMOVAL": {
                LinearLayout llStopChargingInfo = binding.llStopChargingInfo;
                Intrinsics.checkNotNullExpressionValue(llStopChargingInfo, "llStopChargingInfo");
                app.util2.AppUtils.hide(llStopChargingInfo);
                EvseStation station = this$0.evseStation;
                boolean fastCharging = station != null && station.isFastCharging();
                EvseStation station1 = this$0.evseStation;
                if (fastCharging
                        || StringsKt.equals(station1 != null ? station1.getChargerType() : null, "DC", true)) {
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
                RelativeLayout rlseekbarStop = binding.rlseekbarStop;
                Intrinsics.checkNotNullExpressionValue(rlseekbarStop, "rlseekbarStop");
                app.util2.AppUtils.hide(rlseekbarStop);
                SCMTextView tvDelayedProcessing = binding.tvDelayedProcessing;
                Intrinsics.checkNotNullExpressionValue(tvDelayedProcessing, "tvDelayedProcessing");
                app.util2.AppUtils.hide(tvDelayedProcessing);
                this$0.updateSessionDetails(chargingSession);
                return;
            }
            // Both error statuses break out of the switch to the shared error block below instead
            // of returning.
            case "ERROR":
            case "UNKNOWN_ERROR":
                break;
            case "CHARGING_INPROGRESS": {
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
                // The stop slider is shown only while charging is in progress and after
                // completion; all other states hide it.
                app.util2.AppUtils.show(rlseekbarStop);
                this$0.updateSessionDetails(chargingSession);
                return;
            }
            case "YET_TO_START": {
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
                LinearLayout llStopChargingInfo = binding.llStopChargingInfo;
                Intrinsics.checkNotNullExpressionValue(llStopChargingInfo, "llStopChargingInfo");
                app.util2.AppUtils.hide(llStopChargingInfo);
                EvseStation station = this$0.evseStation;
                boolean fastCharging = station != null && station.isFastCharging();
                EvseStation station1 = this$0.evseStation;
                if (fastCharging
                        || StringsKt.equals(station1 != null ? station1.getChargerType() : null, "DC", true)) {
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
                this$0.updateSessionDetails(chargingSession);
                return;
            }
            default:
                return;
        }
        // Shared handling for "ERROR" and "UNKNOWN_ERROR"
        AppCompatImageView imgStaticEV = binding.imgStaticEV;
        Intrinsics.checkNotNullExpressionValue(imgStaticEV, "imgStaticEV");
        app.util2.AppUtils.show(imgStaticEV);
        EvseStation station = this$0.evseStation;
        boolean fastCharging = station != null && station.isFastCharging();
        // The animation is stopped only for fast or DC stations; for other stations it keeps its
        // previous state while the static image is shown.
        hideAnimation: {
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
            this$0.showStatusDialog(this$0.getLabelText(R.string.ML_Completed) + "!",
                    this$0.getLabelText(R.string.ML_Hope_Charger_Disconnected), false);
        } else {
            this$0.showErrorState(true);
            RelativeLayout rlseekbarStop = binding.rlseekbarStop;
            Intrinsics.checkNotNullExpressionValue(rlseekbarStop, "rlseekbarStop");
            app.util2.AppUtils.hide(rlseekbarStop);
        }
        SCMTextView tvDelayedProcessing = binding.tvDelayedProcessing;
        Intrinsics.checkNotNullExpressionValue(tvDelayedProcessing, "tvDelayedProcessing");
        app.util2.AppUtils.hide(tvDelayedProcessing);
        this$0.updateSessionDetails(chargingSession);
    }

    private final void updateDiscountList(Object obj) {
        EmChargingStationFilterFragment this$0 = (EmChargingStationFilterFragment) this.target;
        ArrayList arrayList = (ArrayList) obj;
        EmChargingStationFilterFragment.Companion companion = EmChargingStationFilterFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideLoading();
        this$0.setupConnectorFilters();
        this$0.setupAvailabilityFilters();
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        ArrayList<ListItem> arrayList2 = new ArrayList<>();
        for (TariffItem tariffItem : (ArrayList<TariffItem>) arrayList) {
            arrayList2.add(new FilterDiscountAdapterDelegate.Item.Data(tariffItem, this$0.selectedDiscounts));
        }
        // The adapter is still set when the list is empty, so stale discount rows are replaced by
        // an empty list while the card is hidden.
        if (arrayList.size() == 0) {
            FilterBinding2 filterBinding2 = this$0.binding;
            Intrinsics.checkNotNull(filterBinding2);
            CardView cardView = filterBinding2.cvDiscount;
            Intrinsics.checkNotNullExpressionValue(cardView, "binding.cvDiscount");
            app.util2.AppUtils.hide(cardView);
        } else {
            FilterBinding2 filterBinding22 = this$0.binding;
            Intrinsics.checkNotNull(filterBinding22);
            CardView cardView2 = filterBinding22.cvDiscount;
            Intrinsics.checkNotNullExpressionValue(cardView2, "binding.cvDiscount");
            app.util2.AppUtils.show(cardView2);
        }
        FilterBinding2 filterBinding23 = this$0.binding;
        Intrinsics.checkNotNull(filterBinding23);
        filterBinding23.rcvDiscount.setAdapter(new DelegationAdapter(arrayList2, this$0.getDiscountDelegates()));
    }

    private final void handleErrorResponse(Object obj) {
        AddElectricVehicleFragment this$0 = (AddElectricVehicleFragment) this.target;
        ApiResponse apiResponse = (ApiResponse) obj;
        AddElectricVehicleFragment.Companion companion = AddElectricVehicleFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideProgress();
        int statusCode = apiResponse.statusCode;
        // Status codes 102 and 103 get an indefinite snackbar with a retry action, 105 opens the
        // no-connection dialog with a retry callback, 401 goes to the unauthorized handler, and
        // every other code shows the message.
        if (statusCode != 102 && statusCode != 103) {
            if (statusCode != 105) {
                if (statusCode != 401) {
                    View view = this$0.getView();
                    if (view != null) {
                        SnackbarHelper.Companion.showOnView(view, apiResponse.message);
                    }
                } else {
                    AlertHelper.Companion alertHelper = AlertHelper.Companion;
                    FragmentActivity requireActivity = this$0.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    alertHelper.handleUnauthorized(requireActivity);
                }
            } else {
                FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                AddElectricVehicleFragment.CommandCallback callback =
                        new AddElectricVehicleFragment.CommandCallback(this$0, apiResponse);
                NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
                GeneralUtils.setEmptyArguments(dialog);
                dialog.retryCallback = callback;
                dialog.showDialog(childFragmentManager, "NoConnectionDialogFragment");
            }
        } else {
            FragmentActivity activity = this$0.getActivity();
            if (activity != null) {
                SnackbarHelper.Companion.showDefault(activity, apiResponse.message, -2,
                        AppUtils.getLabel(R.string.ML_Retry), new MultiTypeClickListener(this$0, apiResponse, 28), 224);
            }
        }
    }

    private final void showLoadedItems(Object obj) {
        StationListView this$0 = (StationListView) this.target;
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SCMProgressBar loader = (SCMProgressBar) this$0.binding.loader;
        Intrinsics.checkNotNullExpressionValue(loader, "binding.loader");
        app.util2.AppUtils.hide(loader);
        // Items are cleared before the null check on repository, so a missing repository leaves an
        // empty list rather than the previous one.
        this$0.items.clear();
        StationRepository repository = this$0.repository;
        if (repository != null) {
            Intrinsics.checkNotNullExpressionValue(arrayList, "it");
            ArrayList<StationItem> stationItems = repository.toStationItems(arrayList);
            this$0.items.addAll(stationItems);
        }
        this$0.refreshStations();
    }

    private final void handleFailureResponse(Object obj) {
        EditEvFragment this$0 = (EditEvFragment) this.target;
        ApiResponse apiResponse = (ApiResponse) obj;
        EditEvFragment.Companion companion = EditEvFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideProgress();
        int statusCode = apiResponse.statusCode;
        if (statusCode != 102 && statusCode != 103) {
            if (statusCode != 105) {
                if (statusCode != 401) {
                    View view = this$0.getView();
                    if (view != null) {
                        SnackbarHelper.Companion.showOnView(view, apiResponse.message);
                    }
                } else {
                    AlertHelper.Companion alertHelper = AlertHelper.Companion;
                    FragmentActivity requireActivity = this$0.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    alertHelper.handleUnauthorized(requireActivity);
                }
            } else {
                FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                EditEvFragment.ActionCallback callback = new EditEvFragment.ActionCallback(this$0, apiResponse);
                NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
                GeneralUtils.setEmptyArguments(dialog);
                dialog.retryCallback = callback;
                dialog.showDialog(childFragmentManager, "NoConnectionDialogFragment");
            }
        } else {
            FragmentActivity activity = this$0.getActivity();
            if (activity != null) {
                SnackbarHelper.Companion.showDefault(activity, apiResponse.message, -2,
                        AppUtils.getLabel(R.string.ML_Retry), new RetryAction(this$0, apiResponse, 24), 224);
            }
        }
    }

    private final void updateSearchResultsVisibility(Object obj) {
        TripSearchFragment this$0 = (TripSearchFragment) this.target;
        ArrayList arrayList = (ArrayList) obj;
        int marker = TripSearchFragment.MARKER;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The old list is cleared before the reference is replaced, so any other holder of that
        // list object also sees it emptied.
        this$0.suggestions.clear();
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        this$0.suggestions = arrayList;
        TripSearchBinding binding = this$0.binding;
        Intrinsics.checkNotNull(binding);
        boolean sourceFocused = binding.edtSource.hasFocus();
        // Suggestions are hidden while the focused field is empty, when the source text equals the
        // chosen source ignoring case, or when neither field has focus; in every other case they
        // are shown.
        if (sourceFocused && (String.valueOf(binding.edtSource.getText()).length() == 0
                || StringsKt.equals(this$0.selectedSource, String.valueOf(binding.edtSource.getText()), true))) {
            LinearLayout linearLayout = binding.llSearchResults;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llSearchResults");
            app.util2.AppUtils.hide(linearLayout);
            RecyclerView recyclerView = binding.rcvSource;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rcvSource");
            app.util2.AppUtils.hide(recyclerView);
            LinearLayout linearLayout2 = binding.llTripDetails;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "llTripDetails");
            app.util2.AppUtils.show(linearLayout2);
        } else if (binding.edtDestination.hasFocus()
                && String.valueOf(binding.edtDestination.getText()).length() == 0) {
            LinearLayout linearLayout3 = binding.llSearchResults;
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "llSearchResults");
            app.util2.AppUtils.hide(linearLayout3);
            RecyclerView recyclerView2 = binding.rcvSource;
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rcvSource");
            app.util2.AppUtils.hide(recyclerView2);
            LinearLayout linearLayout4 = binding.llTripDetails;
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "llTripDetails");
            app.util2.AppUtils.show(linearLayout4);
        } else if (!binding.edtDestination.hasFocus() && !binding.edtSource.hasFocus()) {
            LinearLayout linearLayout5 = binding.llSearchResults;
            Intrinsics.checkNotNullExpressionValue(linearLayout5, "llSearchResults");
            app.util2.AppUtils.hide(linearLayout5);
            RecyclerView recyclerView3 = binding.rcvSource;
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "rcvSource");
            app.util2.AppUtils.hide(recyclerView3);
            LinearLayout linearLayout6 = binding.llTripDetails;
            Intrinsics.checkNotNullExpressionValue(linearLayout6, "llTripDetails");
            app.util2.AppUtils.show(linearLayout6);
        } else {
            this$0.showSuggestions(this$0.suggestions);
        }
    }

    private final void cacheStationsAndSearch(Object obj) throws JSONException {
        TripPlannerFragment2 this$0 = (TripPlannerFragment2) this.target;
        String str = (String) obj;
        TripPlannerFragment2.Companion companion = TripPlannerFragment2.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideProgress();
        // A body that is not a JSON array throws JSONException; an empty array shows a no-stations
        // message and nothing is cached.
        if (new JSONArray(str).length() != 0) {
            Preferences.putString("TRIP_CHARGING_STATIONS", str);
            LatLng source = this$0.sourceLatLng;
            // The route is drawn only when both endpoints are set; otherwise the stations are
            // cached without a search.
            if (source != null) {
                LatLng destination = this$0.destinationLatLng;
                if (destination != null) {
                    DropDownBinding sourceBinding = this$0.binding;
                    Intrinsics.checkNotNull(sourceBinding);
                    String sourceText = String.valueOf(sourceBinding.edtSource.getText());
                    DropDownBinding destinationBinding = this$0.binding;
                    Intrinsics.checkNotNull(destinationBinding);
                    this$0.drawRoute(source, destination, sourceText,
                            String.valueOf(destinationBinding.edtDestination.getText()), true);
                }
            }
        } else {
            FragmentActivity requireActivity = this$0.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            SnackbarHelper.Companion.showDefault(requireActivity,
                    this$0.getLabelText(R.string.ML_No_Stations_Available), 0, null, null, 252);
        }
    }

    private final void updateVehicleList(Object obj) {
        ElectricVehicleFragment this$0 = (ElectricVehicleFragment) this.target;
        ArrayList arrayList = (ArrayList) obj;
        ElectricVehicleFragment.Companion companion = ElectricVehicleFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideProgress();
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
                    Intrinsics.checkNotNullParameter(item.statusMessage, "msg");
                    GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
                    Intrinsics.checkNotNull(GlobalAccess.instance);
                    arrayList2.add(new ElectricVehicleAdapterDelegate.Item.Data(item));
                }
            }
            VehicleListBinding binding2 = this$0.binding;
            Intrinsics.checkNotNull(binding2);
            RecyclerView rcvElectricVehicle = (RecyclerView) binding2.rcvElectricVehicle;
            AdapterDelegatesManager adapterDelegates = new AdapterDelegatesManager<>();
            ElectricVehicleAdapterDelegate.Listener clickListener = this$0.vehicleClickListener;
            adapterDelegates.addDelegate(14, new ElectricVehicleAdapterDelegate(clickListener));
            rcvElectricVehicle.setAdapter(new DelegationAdapter(arrayList2, adapterDelegates));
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
        try {
            // The kind chosen at construction fixes both the runtime type expected for target and
            // for each observed value; a mismatched pair fails with ClassCastException at the
            // first cast in that branch.
            int kind = this.kind;
            // Shared fallback for kind 7 (profile image string) and kind 8 (charger type); each
            // branch overwrites it only when its source value is non-null, so an absent value
            // becomes "".
            String text = "";
            switch (kind) {
                case 0:
                    CameraXLivePreviewActivity.onCameraProviderReady((CameraXLivePreviewActivity) this.target,
                            (androidx.camera.lifecycle.a_2) obj);
                    return;
                case 1: {
                    RegisterFragment this$0 = (RegisterFragment) this.target;
                    ApiResponse apiResponse = (ApiResponse) obj;
                    RegisterFragment.Companion companion = RegisterFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    int statusCode = apiResponse.statusCode;
                    if (statusCode != 102 && statusCode != 103) {
                        if (statusCode != 105) {
                            if (statusCode != 401) {
                                AlertBuilder alertBuilder = new AlertBuilder();
                                alertBuilder.icon = AppUtils.getLabel(R.string.scm_failure);
                                alertBuilder.iconColor = this$0.requireContext().getColor(R.color.scm_failure_color);
                                alertBuilder.showIcon = true;
                                alertBuilder.title = this$0.getLabelText(R.string.ML_FAILURE);
                                alertBuilder.setMessage(apiResponse.message);
                                Bundle bundle = alertBuilder.build();
                                AlertDialogFragment.Companion.show(this$0.getChildFragmentManager(), bundle,
                                        new RegisterFragment.AlertCallback(), null);
                            } else {
                                AlertHelper.Companion alertHelper = AlertHelper.Companion;
                                FragmentActivity requireActivity = this$0.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                alertHelper.handleUnauthorized(requireActivity);
                            }
                        } else {
                            this$0.showNoNetworkDialog(new RegisterFragment.RetryCallback(this$0, apiResponse));
                        }
                    } else {
                        FragmentActivity activity = this$0.getActivity();
                        if (activity != null) {
                            SnackbarHelper.Companion.showDefault(activity, apiResponse.message, -2,
                                    this$0.getLabelText(R.string.ML_Retry),
                                    new MultiTypeClickListener(this$0, apiResponse, 1), 224);
                        }
                    }
                    return;
                }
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
                                    this$0.showProgress();
                                    SetupFragment.RefreshCallback refreshCallback =
                                            new SetupFragment.RefreshCallback(this$0);
                                    new TokenRefresher(refreshCallback).refresh();
                                } else {
                                    AlertHelper.Companion alertHelper = AlertHelper.Companion;
                                    FragmentActivity requireActivity = this$0.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                    alertHelper.handleUnauthorized(requireActivity);
                                }
                            }
                        } else {
                            this$0.showNoNetworkDialog(new SetupFragment.RetryCallback(this$0, apiResponse));
                        }
                    } else {
                        FragmentActivity activity = this$0.getActivity();
                        if (activity != null) {
                            SnackbarHelper.Companion.showDefault(activity, apiResponse.message, -2,
                                    this$0.getLabelText(R.string.ML_Retry),
                                    new MultiTypeClickListener(this$0, apiResponse, 3), 224);
                        }
                    }
                    return;
                }
                case 4: {
                    ScheduledOutageFragment this$0 = (ScheduledOutageFragment) this.target;
                    ArrayList arrayList = (ArrayList) obj;
                    ScheduledOutageFragment.Companion companion = ScheduledOutageFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    this$0.outages.clear();
                    this$0.outages.addAll(arrayList);
                    // The report button is disabled while outages exist and enabled when the
                    // search found none.
                    if (!this$0.outages.isEmpty()) {
                        ((SCMButton) this$0.findCachedView(R.id.btnReportOutage)).setEnabled(false);
                        SCMTextView tvSearchedResultInfo =
                                (SCMTextView) this$0.findCachedView(R.id.tvSearchedResultInfo);
                        if (tvSearchedResultInfo != null) {
                            app.util2.AppUtils.show(tvSearchedResultInfo);
                        }
                        TextView tvSearchedResultInfo2 =
                                (SCMTextView) this$0.findCachedView(R.id.tvSearchedResultInfo);
                        if (tvSearchedResultInfo2 != null) {
                            StringBuilder builder = new StringBuilder()
                                    .append(AppUtils.getLabel(R.string.ML_Scheduled_outage_for)).append(' ');
                            SCMEditText edtSearch = (SCMEditText) this$0.findCachedView(R.id.edtSearch);
                            tvSearchedResultInfo2.setText(builder
                                    .append(edtSearch != null ? (Object) edtSearch.getText() : (Object) null)
                                    .append(':').toString());
                        }
                        ArrayList<ListItem> items = new ArrayList<>();
                        for (Outage outage : this$0.outages) {
                            items.add(new OutageAdapterDelegate.Item.Data(outage));
                        }
                        RecyclerView recyclerViewOutages = (RecyclerView) this$0.findCachedView(R.id.recyclerViewOutages);
                        if (recyclerViewOutages != null) {
                            AdapterDelegatesManager adapterDelegates = new AdapterDelegatesManager<>();
                            adapterDelegates.addDelegate(1, new OutageAdapterDelegate());
                            recyclerViewOutages.setAdapter(new DelegationAdapter(items, adapterDelegates));
                        }
                    } else {
                        ((SCMButton) this$0.findCachedView(R.id.btnReportOutage)).setEnabled(true);
                        SCMTextView tvSearchedResultInfo =
                                (SCMTextView) this$0.findCachedView(R.id.tvSearchedResultInfo);
                        if (tvSearchedResultInfo != null) {
                            app.util2.AppUtils.hide(tvSearchedResultInfo);
                        }
                        FragmentActivity activity = this$0.getActivity();
                        if (activity != null) {
                            AlertHelper.Companion alertHelper = AlertHelper.Companion;
                            StringBuilder builder = new StringBuilder()
                                    .append(AppUtils.getLabel(R.string.ML_No_Scheduled_outage_for)).append(' ');
                            SCMEditText edtSearch = (SCMEditText) this$0.findCachedView(R.id.edtSearch);
                            AlertHelper.Companion.showAlertDefault(alertHelper,
                                    builder.append(edtSearch != null ? (Object) edtSearch.getText() : (Object) null)
                                            .toString(),
                                    activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        }
                    }
                    return;
                }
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
                                    AlertHelper.Companion.showAlertDefault(AlertHelper.Companion, apiResponse.message,
                                            activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                                }
                            } else {
                                AlertHelper.Companion alertHelper = AlertHelper.Companion;
                                FragmentActivity requireActivity = this$0.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                alertHelper.handleUnauthorized(requireActivity);
                            }
                        } else {
                            FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                            RequestRetryCallback callback = new RequestRetryCallback(this$0);
                            NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
                            GeneralUtils.setEmptyArguments(dialog);
                            dialog.retryCallback = callback;
                            dialog.showDialog(childFragmentManager, "NoConnectionDialogFragment");
                        }
                    } else {
                        FragmentActivity activity = this$0.getActivity();
                        if (activity != null) {
                            SnackbarHelper.Companion.showDefault(activity, apiResponse.message, -2,
                                    AppUtils.getLabel(R.string.ML_Retry), new RequestClickListener(this$0, 1), 224);
                        }
                    }
                    return;
                }
                case 6: {
                    EditProfileFragment this$0 = (EditProfileFragment) this.target;
                    String message = (String) obj;
                    EditProfileFragment.Companion companion = EditProfileFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    EventBus.INSTANCE.postWithData(24, message);
                    ComponentActivity activity = this$0.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
                case 7: {
                    ProfileFragment this$0 = (ProfileFragment) this.target;
                    EVUserDetails details = (EVUserDetails) obj;
                    ProfileFragment.Companion companion = ProfileFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    this$0.userDetails = details;
                    SharedUser sharedUser = SharedUser.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(details, "it");
                    SharedUser.saveEvUserDetails(details);
                    ProfileBinding binding = this$0.binding;
                    Intrinsics.checkNotNull(binding);
                    ScrollView container = binding.container;
                    Intrinsics.checkNotNullExpressionValue(container, "binding.container");
                    app.util2.AppUtils.show(container);
                    EVUserDetails details1 = this$0.userDetails;
                    // The verify button appears for any email status other than "Verified"
                    // ignoring case, including a null status.
                    if (!StringsKt.equals(details1 != null ? details1.getEmailStatus() : null, "Verified", true)) {
                        ProfileBinding binding1 = this$0.binding;
                        Intrinsics.checkNotNull(binding1);
                        SCMButton btnVerify = binding1.btnVerify;
                        Intrinsics.checkNotNullExpressionValue(btnVerify, "binding.btnVerify");
                        app.util2.AppUtils.show(btnVerify);
                    } else {
                        ProfileBinding binding1 = this$0.binding;
                        Intrinsics.checkNotNull(binding1);
                        SCMButton btnVerify = binding1.btnVerify;
                        Intrinsics.checkNotNullExpressionValue(btnVerify, "binding.btnVerify");
                        app.util2.AppUtils.hide(btnVerify);
                    }
                    String emailStatus = SharedUser.getEvUserDetails().getEmailStatus();
                    // The verification sheet is offered at most once per fragment, because the
                    // shown flag is set after this check whether or not the sheet was opened.
                    if (!(emailStatus != null && StringsKt.equals(emailStatus, "Verified", true))
                            && !this$0.isVerifySheetShown) {
                        String email = SharedUser.getEvUserDetails().getEmail();
                        if (email == null) {
                            email = "";
                        }
                        View view = this$0.getLayoutInflater()
                                .inflate(R.layout.em_verify_email_bottomsheet_dialog, null);
                        Intrinsics.checkNotNullExpressionValue(view,
                                "layoutInflater.inflate(R\u2026bottomsheet_dialog, null)");
                        FragmentActivity requireActivity = this$0.requireActivity();
                        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        CardView verifySheet = (CardView) GeneralUtils.setContentAndFind(dialog, view, false, false,
                                R.id.llVerifyBottomSheet);
                        if (verifySheet != null) {
                            this$0.applyBottomSheetStyle(verifySheet);
                        }
                        IconTextView itvCross = (IconTextView) dialog.findViewById(R.id.itvCross);
                        TextView tvEmailID = (TextView) dialog.findViewById(R.id.tvEmailID);
                        if (tvEmailID != null) {
                            tvEmailID.setText(email);
                        }
                        if (itvCross != null) {
                            itvCross.setOnClickListener(new DialogClickListener(dialog, 1));
                        }
                        View sheetVerifyButton = (SCMButton) dialog.findViewById(R.id.btnVerify);
                        if (sheetVerifyButton != null) {
                            sheetVerifyButton.setOnClickListener(new MultiTypeClickListener(this$0, dialog, 9));
                        }
                        dialog.show();
                    }
                    this$0.isVerifySheetShown = true;
                    ProfileBinding binding2 = this$0.binding;
                    Intrinsics.checkNotNull(binding2);
                    TextView tvName = binding2.tvName;
                    EVUserDetails details2 = this$0.userDetails;
                    tvName.setText(details2 != null ? details2.getName() : null);
                    TextView tvUserName = binding2.tvUserName;
                    EVUserDetails details3 = this$0.userDetails;
                    tvUserName.setText(details3 != null ? details3.getUserName() : null);
                    TextView tvUtility = binding2.tvUtility;
                    UtilityHelper.Companion utilityHelper = UtilityHelper.Companion;
                    UtilityProfile selectedUtility = utilityHelper.getSelectedUtility();
                    tvUtility.setText(selectedUtility != null ? selectedUtility.getDisplayName() : null);
                    View utilityView = binding2.tvUtility;
                    ShapeBuilder shapeBuilder = new ShapeBuilder();
                    shapeBuilder.config.shape = 0;
                    GlobalAccess.Companion globalAccess = GlobalAccess.Companion;
                    shapeBuilder.setCornerRadius((int) android.support.v4.media.g_2.k(globalAccess,
                            com.google.mlkit.vision.demo.R.dimen.margin_12dp));
                    Context context = globalAccess.getAppContext();
                    Object lock = ColorCompat.LOCK;
                    int backgroundColor = ColorCompat.Helper.getColor(context, R.color.charging_history_background);
                    shapeBuilder.config.solidColor = backgroundColor;
                    utilityView.setBackground(shapeBuilder.build());
                    TextView tvGstNumber = binding2.tvGstNumber;
                    EVUserDetails details4 = this$0.userDetails;
                    String gstText;
                    // Only an exactly empty GST number shows "Not available"; a null one is passed
                    // to setText as null.
                    if (StringsKt.equals(details4 != null ? details4.getGstNumber() : null, "", false)) {
                        gstText = this$0.getLabelText(R.string.ML_Not_Available);
                    } else {
                        EVUserDetails details5 = this$0.userDetails;
                        gstText = details5 != null ? details5.getGstNumber() : null;
                    }
                    tvGstNumber.setText(gstText);
                    TextView tvMobile = binding2.tvMobile;
                    EVUserDetails details5 = this$0.userDetails;
                    tvMobile.setText(details5 != null ? details5.getMobileNumber() : null);
                    StringBuilder builder = new StringBuilder().append("");
                    EVUserDetails details6 = this$0.userDetails;
                    String address = builder.append(details6 != null ? details6.getAddress() : null).toString();
                    StringBuilder addressBuilder = android.support.v4.media.g_2.s(address);
                    String cityPart;
                    // The city is joined with " , " only when the address text is non-empty; a
                    // null address first becomes the literal text "null" here, so that text is
                    // never empty.
                    if (address.length() > 0) {
                        StringBuilder separatorBuilder = android.support.v4.media.g_2.s(" , ");
                        EVUserDetails details7 = this$0.userDetails;
                        cityPart = separatorBuilder.append(details7 != null ? details7.getCity() : null).toString();
                    } else {
                        EVUserDetails details7 = this$0.userDetails;
                        cityPart = details7 != null ? details7.getCity() : null;
                    }
                    String fullAddress = addressBuilder.append(cityPart).toString();
                    binding2.tvAddress.setText(app.util2.CommonHelper.helper.normalizeText(fullAddress));
                    TextView tvEmail = binding2.tvEmail;
                    EVUserDetails details7 = this$0.userDetails;
                    tvEmail.setText(details7 != null ? details7.getEmail() : null);
                    EVUserDetails details8 = this$0.userDetails;
                    boolean verified = StringsKt.equals(details8 != null ? details8.getEmailStatus() : null,
                            "Verified", true);
                    int defaultValue = -1;
                    if (verified) {
                        binding2.itvVerifyStatus.setText(utilityHelper.getIconText(R.string.scm_efficiency));
                        TextView itvVerifyStatus = binding2.itvVerifyStatus;
                        Context context1 = this$0.requireContext();
                        TypedValue value = android.support.v4.media.g_2.m(context1, "requireContext()");
                        context1.getTheme().resolveAttribute(R.attr.listIconColor, value, true);
                        int type = value.type;
                        // Use the theme color only when the attribute resolved to a color value
                        itvVerifyStatus.setTextColor(type >= 28 && type <= 31 ? value.data : -1);
                        binding2.tvVerifyStatus.setText(this$0.getLabelText(R.string.ML_Verified));
                    } else {
                        binding2.itvVerifyStatus.setText(utilityHelper.getIconText(R.string.scm_icon_fill));
                        binding2.itvVerifyStatus.setTextColor(
                                ColorCompat.Helper.getColor(globalAccess.getAppContext(), R.color.solar_utility_color));
                        binding2.tvVerifyStatus.setText(this$0.getLabelText(R.string.ML_Not_verified));
                    }
                    EVUserDetails details9 = this$0.userDetails;
                    String imageData;
                    boolean hasImage;
                    // The stored image is decoded only when it is non-empty and not the text
                    // "null"; if decoding gives null the default account drawable is loaded
                    // instead.
                    if (details9 != null && (imageData = details9.getProfileImage()) != null
                            && imageData.length() > 0) {
                        hasImage = true;
                    } else {
                        hasImage = false;
                    }
                    showImage: {
                        if (hasImage) {
                            EVUserDetails details10 = this$0.userDetails;
                            if (!StringsKt.equals(details10 != null ? details10.getProfileImage() : null, "null",
                                    true)) {
                                EVUserDetails details11 = this$0.userDetails;
                                if (details11 != null) {
                                    String image = details11.getProfileImage();
                                    if (image != null) {
                                        text = image;
                                    }
                                }
                                if (utilityHelper.decodeImage(text) != null) {
                                    EVUserDetails details12 = this$0.userDetails;
                                    if (details12 != null) {
                                        String image = details12.getProfileImage();
                                        if (image != null) {
                                            Bitmap bitmap = utilityHelper.decodeImage(image);
                                            if (bitmap != null) {
                                                Intrinsics.checkNotNullExpressionValue(this$0.requireContext(),
                                                        "requireContext()");
                                                SCMImageView itvAccountImage = binding2.itvAccountImage;
                                                Intrinsics.checkNotNullExpressionValue(itvAccountImage,
                                                        "itvAccountImage");
                                                ImageLoader.INSTANCE.loadBitmap(bitmap, itvAccountImage,
                                                        R.drawable.em_account, R.drawable.em_account, null, null, 2);
                                            }
                                        }
                                    }
                                    break showImage;
                                }
                            }
                        }
                        Drawable drawable = DrawableLoader.getDrawable(this$0.requireContext(), R.drawable.em_account);
                        if (drawable != null) {
                            Intrinsics.checkNotNullExpressionValue(this$0.requireContext(), "requireContext()");
                            SCMImageView itvAccountImage = binding2.itvAccountImage;
                            Intrinsics.checkNotNullExpressionValue(itvAccountImage, "itvAccountImage");
                            // The masks are constants, so this passes -1, -1, null, null and 1.
                            ImageLoader.INSTANCE.loadDrawable(drawable, itvAccountImage,
                                    (0x3c & 4) != 0 ? -1 : 0, (0x3c & 8) == 0 ? 0 : defaultValue, null, null,
                                    (0x3c & 0x40) != 0 ? 1 : 2);
                        }
                    }
                    ProfileBinding binding3 = this$0.binding;
                    Intrinsics.checkNotNull(binding3);
                    UtilityProfile currentProfile = ProfileManager.INSTANCE.getCurrentProfile();
                    // Only a PUBLIC profile can edit; its GST, pin-code and phone rows follow
                    // per-user flags, and every other profile hides all of them.
                    if (StringsKt.equals(currentProfile != null ? currentProfile.getProfileType() : null, "PUBLIC",
                            true)) {
                        SCMButton btnEdit = binding3.btnEdit;
                        Intrinsics.checkNotNullExpressionValue(btnEdit, "btnEdit");
                        app.util2.AppUtils.show(btnEdit);
                        EVUserDetails details10 = this$0.userDetails;
                        if (details10 != null && details10.isGstEnabled()) {
                            RelativeLayout rlGSTDetails = binding3.rlGSTDetails;
                            Intrinsics.checkNotNullExpressionValue(rlGSTDetails, "rlGSTDetails");
                            app.util2.AppUtils.show(rlGSTDetails);
                            View ldGstRoot = (View) binding3.ldGST.root;
                            Intrinsics.checkNotNullExpressionValue(ldGstRoot, "ldGST.root");
                            app.util2.AppUtils.show(ldGstRoot);
                        } else {
                            View ldGstRoot = (View) binding3.ldGST.root;
                            Intrinsics.checkNotNullExpressionValue(ldGstRoot, "ldGST.root");
                            app.util2.AppUtils.hide(ldGstRoot);
                            RelativeLayout rlGSTDetails = binding3.rlGSTDetails;
                            Intrinsics.checkNotNullExpressionValue(rlGSTDetails, "rlGSTDetails");
                            app.util2.AppUtils.hide(rlGSTDetails);
                        }
                        EVUserDetails details11 = this$0.userDetails;
                        if (details11 != null && details11.isPinCodeEnabled()) {
                            View ldPinCodeRoot = (View) binding3.ldPinCode.root;
                            Intrinsics.checkNotNullExpressionValue(ldPinCodeRoot, "ldPinCode.root");
                            app.util2.AppUtils.show(ldPinCodeRoot);
                            LinearLayout llPinCode = binding3.llPinCode;
                            Intrinsics.checkNotNullExpressionValue(llPinCode, "llPinCode");
                            app.util2.AppUtils.show(llPinCode);
                        } else {
                            View ldPinCodeRoot = (View) binding3.ldPinCode.root;
                            Intrinsics.checkNotNullExpressionValue(ldPinCodeRoot, "ldPinCode.root");
                            app.util2.AppUtils.hide(ldPinCodeRoot);
                            LinearLayout llPinCode = binding3.llPinCode;
                            Intrinsics.checkNotNullExpressionValue(llPinCode, "llPinCode");
                            app.util2.AppUtils.hide(llPinCode);
                        }
                        EVUserDetails details12 = this$0.userDetails;
                        if (details12 != null && details12.isPhoneEnabled()) {
                            LinearLayout llPhone = binding3.llPhone;
                            Intrinsics.checkNotNullExpressionValue(llPhone, "llPhone");
                            app.util2.AppUtils.show(llPhone);
                            View ldPhoneRoot = (View) binding3.ldPhone.root;
                            Intrinsics.checkNotNullExpressionValue(ldPhoneRoot, "ldPhone.root");
                            app.util2.AppUtils.show(ldPhoneRoot);
                        } else {
                            LinearLayout llPhone = binding3.llPhone;
                            Intrinsics.checkNotNullExpressionValue(llPhone, "llPhone");
                            app.util2.AppUtils.hide(llPhone);
                            View ldPhoneRoot = (View) binding3.ldPhone.root;
                            Intrinsics.checkNotNullExpressionValue(ldPhoneRoot, "ldPhone.root");
                            app.util2.AppUtils.hide(ldPhoneRoot);
                        }
                    } else {
                        SCMButton btnEdit = binding3.btnEdit;
                        Intrinsics.checkNotNullExpressionValue(btnEdit, "btnEdit");
                        app.util2.AppUtils.hide(btnEdit);
                        LinearLayout llPinCode = binding3.llPinCode;
                        Intrinsics.checkNotNullExpressionValue(llPinCode, "llPinCode");
                        app.util2.AppUtils.hide(llPinCode);
                        RelativeLayout rlGSTDetails = binding3.rlGSTDetails;
                        Intrinsics.checkNotNullExpressionValue(rlGSTDetails, "rlGSTDetails");
                        app.util2.AppUtils.hide(rlGSTDetails);
                        LinearLayout llPhone = binding3.llPhone;
                        Intrinsics.checkNotNullExpressionValue(llPhone, "llPhone");
                        app.util2.AppUtils.hide(llPhone);
                        View ldPhoneRoot = (View) binding3.ldPhone.root;
                        Intrinsics.checkNotNullExpressionValue(ldPhoneRoot, "ldPhone.root");
                        app.util2.AppUtils.hide(ldPhoneRoot);
                        View ldGstRoot = (View) binding3.ldGST.root;
                        Intrinsics.checkNotNullExpressionValue(ldGstRoot, "ldGST.root");
                        app.util2.AppUtils.hide(ldGstRoot);
                        View ldPinCodeRoot = (View) binding3.ldPinCode.root;
                        Intrinsics.checkNotNullExpressionValue(ldPinCodeRoot, "ldPinCode.root");
                        app.util2.AppUtils.hide(ldPinCodeRoot);
                        View ldEmailRoot = (View) binding3.ldEmail.root;
                        Intrinsics.checkNotNullExpressionValue(ldEmailRoot, "ldEmail.root");
                        app.util2.AppUtils.hide(ldEmailRoot);
                    }
                    ProfileBinding binding4 = this$0.binding;
                    Intrinsics.checkNotNull(binding4);
                    binding4.btnEdit.setOnClickListener(new ProfileClickListener(this$0, 20));
                    ProfileBinding binding5 = this$0.binding;
                    Intrinsics.checkNotNull(binding5);
                    binding5.btnVerify.setOnClickListener(new ClickAction(this$0, 15));
                    return;
                }
                case 8: {
                    ChargingHistoryFragment this$0 = (ChargingHistoryFragment) this.target;
                    ChargingHistory history = (ChargingHistory) obj;
                    int marker = ChargingHistoryFragment.MARKER;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    this$0.history = history;
                    this$0.sessions.clear();
                    this$0.sessions.addAll(history.getSessions());
                    this$0.selectedSessions.clear();
                    this$0.selectedPeriods.clear();
                    // An empty session list leaves selectedSessions empty, so get(0) below throws
                    // IndexOutOfBoundsException.
                    if (this$0.sessions.size() > 0) {
                        this$0.selectedSessions.add(this$0.sessions.get(0));
                    }
                    this$0.chartEntries.clear();
                    ArrayList<ChartEntry> chartEntries = this$0.chartEntries;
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
                    chartEntries.addAll(history.buildChartEntries(date, text, repository));
                    this$0.updateChart();
                    this$0.updateSummary();
                    return;
                }
                case 9: {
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
                    if (this$0.isLoadingMore && !this$0.isRefreshing) {
                        this$0.isLoadingMore = false;
                        // This loop reads bookingList directly and throws if it or its bookings
                        // list is null, although the lines above tolerate both.
                        for (Booking booking : bookingList.bookings) {
                            this$0.bookingItems.add(new BookingAdapterDelegate.Item.Data(booking));
                        }
                        ListBinding listBinding = this$0.binding;
                        Intrinsics.checkNotNull(listBinding);
                        RecyclerView.Adapter adapter = ((RecyclerView) listBinding.rcvList).getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        if (lastIndex < this$0.bookings.size()) {
                            ListBinding listBinding1 = this$0.binding;
                            Intrinsics.checkNotNull(listBinding1);
                            RecyclerView rcvList = (RecyclerView) listBinding1.rcvList;
                            lastIndex++;
                            rcvList.j0(lastIndex);
                        }
                    } else {
                        this$0.renderBookings(this$0.isRefreshing);
                        if (this$0.isRefreshing) {
                            this$0.isRefreshing = false;
                        }
                    }
                    return;
                }
                case 10: {
                    CancelBookingFragment this$0 = (CancelBookingFragment) this.target;
                    String message = (String) obj;
                    int marker = CancelBookingFragment.MARKER;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    FragmentActivity requireActivity = this$0.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    Intrinsics.checkNotNullExpressionValue(message, "it");
                    SnackbarHelper.Companion.showDefault(requireActivity, message, 0, null, null, 252);
                    this$0.selectedBooking = null;
                    EventBus.INSTANCE.post(18);
                    this$0.reloadBookings();
                    return;
                }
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
                        throw null;
                    }
                    RelativeLayout rlContainer = binding.rlContainer;
                    Intrinsics.checkNotNullExpressionValue(rlContainer, "binding.rlContainer");
                    app.util2.AppUtils.show(rlContainer);
                    return;
                }
                case 12: {
                    PublicChargingFragment this$0 = (PublicChargingFragment) this.target;
                    StringPairParcel startChargingData = (StringPairParcel) obj;
                    PublicChargingFragment.Companion companion = PublicChargingFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    ConnectorDetails connectorDetails = this$0.connectorDetails;
                    Intrinsics.checkNotNull(connectorDetails);
                    // The connector details are saved before navigation so the stop-charging
                    // screen can read them; a null connectorDetails fails the check first.
                    Preferences.putString("EV_CONNECTOR_DETAILS", connectorDetails.toJson());
                    NavigationListener listener = this$0.getNavigationListener();
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(startChargingData, "it");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("START_CHARGING_DATA", startChargingData);
                        bundle.putBoolean("IS_HOME_PROFILE", false);
                        bundle.putBoolean("IS_QR_SCANNED", false);
                        listener.navigate("STOP_CHARGING", bundle);
                    }
                    return;
                }
                case 13:
                    updateChargingStatus(obj);
                    return;
                case 14: {
                    HomeChargingFragment this$0 = (HomeChargingFragment) this.target;
                    StringPairParcel startChargingData = (StringPairParcel) obj;
                    HomeChargingFragment.Companion companion = HomeChargingFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    Gson gson = new Gson();
                    EvseStation station = this$0.evseStation;
                    Intrinsics.checkNotNull(station);
                    Preferences.putString("EV_CONNECTOR_DETAILS", gson.toJson(station));
                    NavigationListener listener = this$0.getNavigationListener();
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(startChargingData, "it");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("START_CHARGING_DATA", startChargingData);
                        bundle.putBoolean("IS_HOME_PROFILE", true);
                        bundle.putBoolean("IS_QR_SCANNED", false);
                        listener.navigate("STOP_CHARGING", bundle);
                    }
                    return;
                }
                case 15: {
                    SessionDetailFragment this$0 = (SessionDetailFragment) this.target;
                    ApiResponse apiResponse = (ApiResponse) obj;
                    SessionDetailFragment.Companion companion = SessionDetailFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    int statusCode = apiResponse.statusCode;
                    if (statusCode != 102 && statusCode != 103) {
                        if (statusCode != 105) {
                            if (statusCode != 401) {
                                FragmentActivity requireActivity = this$0.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                SnackbarHelper.Companion.showDefault(requireActivity, apiResponse.message, 0, null,
                                        null, 252);
                            } else {
                                AlertHelper.Companion alertHelper = AlertHelper.Companion;
                                FragmentActivity requireActivity = this$0.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                alertHelper.handleUnauthorized(requireActivity);
                            }
                        } else {
                            this$0.showNoNetworkDialog(new SessionDetailFragment.RetryCallback(this$0, apiResponse));
                        }
                    } else {
                        FragmentActivity activity = this$0.getActivity();
                        if (activity != null) {
                            SnackbarHelper.Companion.showDefault(activity, apiResponse.message, -2,
                                    this$0.getLabelText(R.string.ML_Retry),
                                    new MultiTypeClickListener(this$0, apiResponse, 20), 224);
                        }
                    }
                    return;
                }
                case 16: {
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
                case 17: {
                    GeneralFaqFragment this$0 = (GeneralFaqFragment) this.target;
                    ApiResponse apiResponse = (ApiResponse) obj;
                    GeneralFaqFragment.Companion companion = GeneralFaqFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    int statusCode = apiResponse.statusCode;
                    if (statusCode != 102 && statusCode != 103) {
                        if (statusCode != 105) {
                            if (statusCode != 401) {
                                View view = this$0.getView();
                                if (view != null) {
                                    SnackbarHelper.Companion.showOnView(view, apiResponse.message);
                                }
                            } else {
                                AlertHelper.Companion alertHelper = AlertHelper.Companion;
                                FragmentActivity requireActivity = this$0.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                alertHelper.handleUnauthorized(requireActivity);
                            }
                        } else {
                            FragmentManager childFragmentManager = this$0.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                            GeneralFaqFragment.FaqRefreshCallback callback =
                                    new GeneralFaqFragment.FaqRefreshCallback(this$0, apiResponse);
                            NoConnectionDialogFragment dialog = new NoConnectionDialogFragment();
                            GeneralUtils.setEmptyArguments(dialog);
                            dialog.retryCallback = callback;
                            dialog.showDialog(childFragmentManager, "NoConnectionDialogFragment");
                        }
                    } else {
                        FragmentActivity activity = this$0.getActivity();
                        if (activity != null) {
                            SnackbarHelper.Companion.showDefault(activity, apiResponse.message, -2,
                                    AppUtils.getLabel(R.string.ML_Retry),
                                    new MultiTypeClickListener(this$0, apiResponse, 23), 224);
                        }
                    }
                    return;
                }
                case 18: {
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
                                    SnackbarHelper.Companion.showOnView(view, apiResponse.message);
                                }
                            } else {
                                AlertHelper.Companion alertHelper = AlertHelper.Companion;
                                FragmentActivity requireActivity = this$0.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                alertHelper.handleUnauthorized(requireActivity);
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
                            SnackbarHelper.Companion.showDefault(activity, apiResponse.message, -2,
                                    AppUtils.getLabel(R.string.ML_Retry),
                                    new MultiTypeClickListener(this$0, apiResponse, 24), 224);
                        }
                    }
                    return;
                }
                case 19: {
                    EmailDialogFragment this$0 = (EmailDialogFragment) this.target;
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
                    EmDashboardActivity this$0 = (EmDashboardActivity) this.target;
                    ArrayList arrayList = (ArrayList) obj;
                    EmDashboardActivity.Companion companion = EmDashboardActivity.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.dashboardItems.clear();
                    this$0.dashboardItems.addAll(arrayList);
                    this$0.updateDashboard();
                    return;
                }
                case 21: {
                    PolicyUpdateDialog this$0 = (PolicyUpdateDialog) this.target;
                    String message = (String) obj;
                    PolicyUpdateDialog.Companion companion = PolicyUpdateDialog.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideLoading();
                    SharedUser sharedUser = SharedUser.INSTANCE;
                    PolicyInfo policyInfo = SharedUser.getPolicyInfo();
                    // The accepted flag is set locally and the cached JSON is rebuilt from only
                    // these three fields before saving, so fields not listed here are dropped from
                    // it.
                    policyInfo.isPolicyUpdated = "Y";
                    JSONObject object = new JSONObject();
                    object.put("CallCenterNo", policyInfo.callCenterNo);
                    object.put("IsPolicyUpdated", policyInfo.isPolicyUpdated);
                    object.put("SupportEmail", policyInfo.supportEmail);
                    policyInfo.json = object;
                    SharedUser.savePolicyInfo(policyInfo);
                    this$0.dismissDialog();
                    PolicyAcceptedListener listener = this$0.policyAcceptedListener;
                    if (listener != null) {
                        listener.onAccepted();
                    }
                    return;
                }
                case 22:
                    updateDiscountList(obj);
                    return;
                case 23:
                    handleErrorResponse(obj);
                    return;
                case 24: {
                    ChargingStationsFragment this$0 = (ChargingStationsFragment) this.target;
                    StationResponse response = (StationResponse) obj;
                    ChargingStationsFragment.Companion companion = ChargingStationsFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.hideProgress();
                    StationRepository repository = this$0.stationRepository;
                    ArrayList<EvseStation> stations;
                    // A missing repository or station list shows an empty list; the observed
                    // response itself is never read.
                    if (repository == null || (stations = repository.getStations()) == null) {
                        stations = new ArrayList<>();
                    }
                    this$0.showStations(stations);
                    return;
                }
                case 25:
                    showLoadedItems(obj);
                    return;
                case 26:
                    handleFailureResponse(obj);
                    return;
                case 27:
                    updateSearchResultsVisibility(obj);
                    return;
                case 28:
                    cacheStationsAndSearch(obj);
                    return;
                // Any kind not matched above, including negative values or values above 28, falls
                // through to the vehicle list handler, so target must then be an
                // ElectricVehicleFragment or the cast fails.
                default:
                    updateVehicleList(obj);
                    return;
            }
        } catch (Throwable throwable) {
            // Every handler runs inside this try, so a checked JSONException from kind 28 or kind
            // 21 leaves onChanged unwrapped even though Observer.onChanged declares no checked
            // exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Pairs a handler selector with the object it acts on; kind values 0 to 28 pick a named branch
     * in onChanged and every other value selects the vehicle list handler.
     */
    public MultiTypeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the declared RuntimeException return exists only so callers can write "throw
        // sneakyThrow(...)" to satisfy definite-return rules.
        throw (T) thrown;
    }
}
