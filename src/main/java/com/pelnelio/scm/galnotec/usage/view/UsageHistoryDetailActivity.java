/*
 * Shows the summary of one charging session. onCreate inflates the layout, checks that each
 * required view exists, stores the views in binding, reads the booking id and a JSON user profile
 * from the intent, and calls fetchChargingSummary. That call and the observers registered in
 * onReset use viewModel, which onRefresh creates. ChargingSummaryCallback receives the session
 * from the view model and writes station, time, energy, tax, discount and payment-status details
 * into the binding, branching on the HOME profile type and on the negative-balance status. Each
 * request shows progress that its observer dismisses, and ActionListener re-sends a failed request
 * through handleAction.
 */
package com.pelnelio.scm.galnotec.usage.view;

import kotlin.text.StringsKt;
import app.account.UserProfile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.SharedHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;
import app.base2.ToolbarViews;

import viewmodel.BaseViewModel;

import app.booking4.LiveDataObserver;

import app.charging.ChargeSession;
import app.charging.NegativeBalance;
import app.charging.UsageTextData;

import com.google.gson.Gson;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import compat.ColorResolver;

import app.station.details.CoordinatorScreenBinding;

import app.dispatch.ClickDispatcher;

import app.drawable.DrawableBuilder;

import app.evcharging.ResultObserver;

import analytics.Analytics;
import livebus.Event;
import livebus.EventCallback;

import app.feedback2.FunctionObserver;

import kotlin.jvm.functions.Function1;

import app.core.GeneralUtils;

import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.Objects;


import resources.TextResources;



import app.metrics.codec.ResourceUtils;
import app.metrics.codec.UiHelpers;

import kotlin.Unit;

import app.usage3.LabelValueUnit;
import app.usage3.UsageDialClickListener;

import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.CustomSnackbar;
import app.util2.DateUtils;
import app.util2.NumberFormatUtil;

import galnotec.usage.viewmodel.EvUsageViewModel;

/**
 * The fields are shared state: onCreate fills binding, bookingId and userProfile, and the observer
 * callbacks registered in onReset read them later.
 */
public final class UsageHistoryDetailActivity extends BaseActivity {

    public static final CompanionHolder Companion = new CompanionHolder();
    /**
     * Parsed from the EV_USER_PROFILE extra. It stays null when there is no intent, and Gson gives
     * null when there are no extras, so each read in the summary callback checks it for null
     * before asking for the profile type.
     */
    public UserProfile userProfile;
    /**
     * Assigned in onCreate once every required view is found. The summary callback uses it without
     * a null check, so it must be set before the first session is delivered.
     */
    public CoordinatorScreenBinding binding;

    /**
     * Overwritten with each session the summary LiveData delivers. The rendering code reads the
     * session from the callback argument, not from this field.
     */
    public ChargeSession bookingDetail;
    /**
     * Created in onRefresh. fetchChargingSummary, sendWalletInvoice and onReset use it directly,
     * so each of them needs onRefresh to have run first.
     */
    public EvUsageViewModel viewModel;
    /**
     * Starts empty and is replaced from the BOOKING_ID extra in onCreate. While it is empty, both
     * request methods return without showing progress or sending anything.
     */
    public String bookingId = "";

    /**
     * Re-runs the request named by the given action type.
     *
     * @param action action type of the failed request
     */
    public final void handleAction(String action) {
        // Objects.equals accepts a null action. A null or unrecognised tag falls through both
        // checks, so a retry for any other request type does nothing.
        if (Objects.equals(action, "SEND_WALLET_INVOICE")) {
            sendWalletInvoice();
        } else if (Objects.equals(action, "GET_CHARGING_SUMMARY")) {
            fetchChargingSummary();
        }
    }

    /**
     * Requests the charging summary of the current booking.
     */
    public final void fetchChargingSummary() {
        // Guard on the booking id. With an empty id no progress indicator appears and no request
        // is made, so the screen keeps whatever it showed before.
        if (bookingId.length() > 0) {
            // Progress is shown before the request is issued. ChargingSummaryCallback dismisses it
            // when a session arrives, and a failed request is reported through apiError instead.
            showProgress();
            EvUsageViewModel evUsageViewModel = viewModel;
            // No value is returned here. The session comes back asynchronously through
            // viewModel.getChargingSummary(), which onReset observes.
            evUsageViewModel.getRepository().requestChargingSummary(bookingId);
        }
    }

    /**
     * Requests the wallet invoice of the current booking.
     */
    public final void sendWalletInvoice() {
        // Uses the same empty-id guard as fetchChargingSummary, so an invoice is never requested
        // without a booking id.
        if (bookingId.length() > 0) {
            showProgress();
            EvUsageViewModel evUsageViewModel = viewModel;
            // The outcome arrives as a message on viewModel.getWalletInvoice().
            // WalletInvoiceCallback shows that message and dismisses the progress shown just
            // above.
            evUsageViewModel.getRepository().sendWalletInvoice(bookingId);
        }
    }

    /**
     * Creates the view model.
     */
    @Override
    public final void onRefresh() {
        // A provider scoped to this activity returns the same EvUsageViewModel instance across
        // configuration changes, so results the view model holds survive a rotation.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(EvUsageViewModel.class);
    }

    /**
     * Observes the view model and fills the charge summary.
     */
    @Override
    public final void onReset() {
        // Handles the wallet-invoice result. It casts the emitted value to String, closes the
        // progress that sendWalletInvoice opened, and shows the message in a snackbar, returning
        // Unit to satisfy Function1.
        final class WalletInvoiceCallback extends Lambda implements Function1 {
            public WalletInvoiceCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                String message = (String) o;
                // Dismissed before the snackbar is shown, so the dialog does not cover the
                // message.
                UsageHistoryDetailActivity.this.dismissProgressDialog();
                CustomSnackbar.SnackbarUtils.show(UsageHistoryDetailActivity.this, message, 0, null, null, 252);
                return Unit.INSTANCE;
            }
        }
        // observe is tied to this activity's lifecycle, so LiveData delivers only while the
        // activity is started and removes the observer when it is destroyed.
        viewModel.getWalletInvoice().observe(this, new LiveDataObserver(new WalletInvoiceCallback(), 25));

        // Renders a delivered ChargeSession into the layout. It runs in full for every delivery,
        // and its branches set visibility both ways. A later session that takes the other branch
        // therefore does not keep views that an earlier session showed or hid.
        final class ChargingSummaryCallback extends Lambda implements Function1 {
            public ChargingSummaryCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // Progress from fetchChargingSummary is dismissed first, so a failure later in the
                // rendering does not leave the dialog open.
                ChargeSession chargeSession = (ChargeSession) o;
                UsageHistoryDetailActivity.this.dismissProgressDialog();
                UsageHistoryDetailActivity usageHistoryDetailActivity = UsageHistoryDetailActivity.this;
                usageHistoryDetailActivity.bookingDetail = chargeSession;
                CoordinatorScreenBinding coordinatorScreenBinding = usageHistoryDetailActivity.binding;
                RelativeLayout relativeLayout = coordinatorScreenBinding.itemRow2;
                // itemRow2 is shown for every delivered session, whatever the profile or payment
                // state.
                AppUtils.showView(relativeLayout);
                CoordinatorScreenBinding coordinatorScreenBinding2 = usageHistoryDetailActivity.binding;
                UserProfile userProfile2 = usageHistoryDetailActivity.userProfile;
                String profileType;
                // Profile type is compared ignoring case, so home or Home also count. A null
                // profile or a null profile type counts as not home.
                boolean isHomeProfile = userProfile2 != null && (profileType = userProfile2.getProfileType()) != null
                        && StringsKt.equals(profileType, "HOME", true);
                // For home sessions a fixed set of station and pricing views is hidden. The
                // contentLayout state chosen here is overridden straight away by the payment check
                // below, and itemRow6 and itemRow1 are decided again by the tax checks further
                // down.
                if (isHomeProfile) {
                    IconTextView iconTextView = coordinatorScreenBinding2.iconFirst;
                    AppUtils.setGone(iconTextView);
                    SCMTextView sCMTextView = coordinatorScreenBinding2.label6;
                    AppUtils.setGone(sCMTextView);
                    SCMTextView sCMTextView2 = coordinatorScreenBinding2.label18;
                    AppUtils.setGone(sCMTextView2);
                    SCMTextView sCMTextView3 = coordinatorScreenBinding2.label14;
                    AppUtils.setGone(sCMTextView3);
                    SCMTextView sCMTextView4 = coordinatorScreenBinding2.label9;
                    AppUtils.setGone(sCMTextView4);
                    RelativeLayout relativeLayout2 = coordinatorScreenBinding2.itemRow7;
                    AppUtils.setGone(relativeLayout2);
                    RelativeLayout relativeLayout3 = coordinatorScreenBinding2.itemRow6;
                    AppUtils.setGone(relativeLayout3);
                    RelativeLayout relativeLayout4 = coordinatorScreenBinding2.itemRow1;
                    AppUtils.setGone(relativeLayout4);
                    RelativeLayout relativeLayout5 = coordinatorScreenBinding2.itemRow8;
                    AppUtils.setGone(relativeLayout5);
                    ConstraintLayout constraintLayout = coordinatorScreenBinding2.contentLayout;
                    AppUtils.setGone(constraintLayout);
                } else {
                    IconTextView iconTextView2 = coordinatorScreenBinding2.iconFirst;
                    AppUtils.showView(iconTextView2);
                    SCMTextView sCMTextView5 = coordinatorScreenBinding2.label6;
                    AppUtils.showView(sCMTextView5);
                    SCMTextView sCMTextView6 = coordinatorScreenBinding2.label14;
                    AppUtils.showView(sCMTextView6);
                    SCMTextView sCMTextView7 = coordinatorScreenBinding2.label9;
                    AppUtils.showView(sCMTextView7);
                    SCMTextView sCMTextView8 = coordinatorScreenBinding2.label18;
                    AppUtils.showView(sCMTextView8);
                    RelativeLayout relativeLayout6 = coordinatorScreenBinding2.itemRow7;
                    AppUtils.showView(relativeLayout6);
                    RelativeLayout relativeLayout7 = coordinatorScreenBinding2.itemRow8;
                    AppUtils.showView(relativeLayout7);
                    ConstraintLayout constraintLayout2 = coordinatorScreenBinding2.contentLayout;
                    AppUtils.showView(constraintLayout2);
                }
                // contentLayout is shown only when a payment method is present and the price,
                // after stripNonNumeric, parses to a non-zero number. A price that strips to 0
                // hides it even when a payment method is given. The result replaces whatever the
                // profile branch set.
                if (!AppUtils.isNullOrEmpty(chargeSession.paymentMethod)
                        && AppUtils.parseDoubleOrZero(NumberFormatUtil.Formatter.stripNonNumeric(chargeSession.price)) != 0.0d) {
                    ConstraintLayout constraintLayout3 = coordinatorScreenBinding2.contentLayout;
                    AppUtils.showView(constraintLayout3);
                } else {
                    ConstraintLayout constraintLayout4 = coordinatorScreenBinding2.contentLayout;
                    AppUtils.setGone(constraintLayout4);
                }
                NegativeBalance negativeBalance = chargeSession.negativeBalance;
                // A negative balance whose status equals Not_Paid, ignoring case, selects the
                // pending-payment layout. A null balance or any other status goes to the else
                // branch.
                if (negativeBalance != null && StringsKt.equals(negativeBalance.status, "Not_Paid", true)) {
                    SCMTextView sCMTextView9 = coordinatorScreenBinding2.label13;
                    NegativeBalance negativeBalance2 = chargeSession.negativeBalance;
                    String pendingAmount;
                    // The sign check keeps the pending amount negative without doubling the sign.
                    // An amount already starting with "-", such as -150, is formatted as it is. An
                    // amount such as 150 gets the "- " prefix before the formatted value. The
                    // amount passes through trimToEmpty before the check.
                    if (StringsKt.startsWith(AppUtils.trimToEmpty(negativeBalance2 != null ? negativeBalance2.amount : null), "-", false)) {
                        NumberFormatUtil.Formatter formatter = NumberFormatUtil.Formatter;
                        NegativeBalance negativeBalance3 = chargeSession.negativeBalance;
                        pendingAmount = formatter.formatAmount(AppUtils.trimToEmpty(negativeBalance3 != null ? negativeBalance3.amount : null), 2);
                    } else {
                        StringBuilder pendingBuilder = SharedHelpers.builderOf("- ");
                        NumberFormatUtil.Formatter formatter = NumberFormatUtil.Formatter;
                        NegativeBalance negativeBalance3 = chargeSession.negativeBalance;
                        pendingAmount = pendingBuilder.append(formatter.formatAmount(AppUtils.trimToEmpty(negativeBalance3 != null ? negativeBalance3.amount : null), 2)).toString();
                    }
                    // label13 shows the signed pending amount, and its row itemRow5 appears only
                    // in this pending state.
                    sCMTextView9.setText(pendingAmount);
                    RelativeLayout relativeLayout8 = coordinatorScreenBinding2.itemRow5;
                    AppUtils.showView(relativeLayout8);
                    TextView amountPaidText = coordinatorScreenBinding2.label2;
                    NumberFormatUtil.Formatter formatter = NumberFormatUtil.Formatter;
                    // The amount paid is the total cost minus the pending amount, each parsed
                    // after stripNonNumeric. If they strip to 250 and 100, then 250.0 - 100.0
                    // gives 150.0, String.valueOf turns it into "150.0", and that string goes to
                    // formatAmount with 2.
                    double totalCost = AppUtils.parseDoubleOrZero(formatter.stripNonNumeric(chargeSession.totalCost));
                    NegativeBalance negativeBalance4 = chargeSession.negativeBalance;
                    amountPaidText.setText(formatter.formatAmount(String.valueOf(totalCost - AppUtils.parseDoubleOrZero(formatter.stripNonNumeric(AppUtils.trimToEmpty(negativeBalance4 != null ? negativeBalance4.amount : null)))), 2));
                    SCMTextView sCMTextView10 = coordinatorScreenBinding2.label2;
                    AppUtils.showView(sCMTextView10);
                    // Pending state: both status icons get the fill glyph in solar_utility_color
                    // from the application context, and label20 reads Payment Pending.
                    coordinatorScreenBinding2.iconThird.setText(usageHistoryDetailActivity.getString(R.string.scm_icon_fill));
                    TextView textView = coordinatorScreenBinding2.iconThird;
                    GlobalAccess.Companion companion = GlobalAccess.Companion;
                    textView.setTextColor(ColorResolver.Impl.getColor(companion.getAppContext(), R.color.solar_utility_color));
                    coordinatorScreenBinding2.label20.setText(usageHistoryDetailActivity.getLocalizedString(R.string.ML_Payment_Pending));
                    coordinatorScreenBinding2.iconSecond.setText(usageHistoryDetailActivity.getString(R.string.scm_icon_fill));
                    coordinatorScreenBinding2.iconSecond.setTextColor(ColorResolver.Impl.getColor(companion.getAppContext(), R.color.solar_utility_color));
                    View view = coordinatorScreenBinding2.linearContainer;
                    // The card background is rebuilt for each session. The corner radius comes
                    // from the margin_12dp dimension, cut to an int by the cast, and the fill uses
                    // the cancelled-booking colour for the pending state.
                    DrawableBuilder drawableBuilder = new DrawableBuilder();
                    drawableBuilder.config.shape = 0;
                    drawableBuilder.setCornerRadius((int) SharedHelpers.getDimension(companion, R.dimen.margin_12dp));
                    int cancelledColor = ColorResolver.Impl.getColor(companion.getAppContext(), R.color.cancelled_booking_color);
                    drawableBuilder.config.solidColor = cancelledColor;
                    view.setBackground(drawableBuilder.build());
                    // Only secondaryButton is offered while payment is pending. Its text is the
                    // Proceed To Pay label, a space and the amount formatted from the raw value,
                    // without the "- " prefix that label13 may add.
                    SCMButton sCMButton = coordinatorScreenBinding2.primaryButton;
                    AppUtils.setGone(sCMButton);
                    SCMButton sCMButton2 = coordinatorScreenBinding2.secondaryButton;
                    AppUtils.showView(sCMButton2);
                    NegativeBalance negativeBalance5 = chargeSession.negativeBalance;
                    coordinatorScreenBinding2.secondaryButton.setText(new StringBuilder().append(usageHistoryDetailActivity.getLocalizedString(R.string.ML_Proceed_ToPay)).append(' ').append(formatter.formatAmount(AppUtils.trimToEmpty(negativeBalance5 != null ? negativeBalance5.amount : null), 2)).toString());
                } else {
                    NegativeBalance negativeBalance3 = chargeSession.negativeBalance;
                    String status;
                    // A status equal to Paid, ignoring case, shows label12 with the account and
                    // payment date. Any other status, or a missing balance, hides it.
                    boolean isPaid = negativeBalance3 != null && (status = negativeBalance3.status) != null
                            && StringsKt.equals(status, "Paid", true);
                    if (isPaid) {
                        SCMTextView sCMTextView11 = coordinatorScreenBinding2.label12;
                        StringBuilder sb = new StringBuilder();
                        // Every [account] in the localized text is replaced by the payment method.
                        // The false flag makes the match case-sensitive.
                        sb.append(StringsKt.replace(usageHistoryDetailActivity.getLocalizedString(R.string.ML_Balance_PaidOn), "[account]", chargeSession.paymentMethod, false));
                        sb.append(' ');
                        DateUtils dateUtils = DateUtils.instance;
                        // isPaid has already proved negativeBalance non-null, so date is read
                        // without another check. The date is parsed as yyyy-MM-dd HH:mm:ss.SSS and
                        // shown as MMM dd, yyyy.
                        NegativeBalance paidBalance = chargeSession.negativeBalance;
                        UiHelpers.appendToSCMTextView(sb, dateUtils.convertDateFormat(paidBalance.date, "yyyy-MM-dd HH:mm:ss.SSS", "MMM dd, yyyy", false), sCMTextView11);
                        SCMTextView sCMTextView12 = coordinatorScreenBinding2.label12;
                        AppUtils.showView(sCMTextView12);
                    } else {
                        SCMTextView sCMTextView13 = coordinatorScreenBinding2.label12;
                        AppUtils.setGone(sCMTextView13);
                    }
                    // Completed state: label2 and itemRow5, which only the pending state uses, are
                    // hidden. The icons switch to the efficiency glyph in the theme's
                    // listIconColor, and the card uses the charging-history background.
                    SCMTextView sCMTextView14 = coordinatorScreenBinding2.label2;
                    AppUtils.setGone(sCMTextView14);
                    RelativeLayout relativeLayout9 = coordinatorScreenBinding2.itemRow5;
                    AppUtils.setGone(relativeLayout9);
                    coordinatorScreenBinding2.iconSecond.setText(usageHistoryDetailActivity.getString(R.string.scm_efficiency));
                    View view2 = coordinatorScreenBinding2.linearContainer;
                    DrawableBuilder drawableBuilder2 = new DrawableBuilder();
                    drawableBuilder2.config.shape = 0;
                    drawableBuilder2.setCornerRadius((int) SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_12dp));
                    int historyColor = ResourceUtils.getColor(R.color.charging_history_background);
                    drawableBuilder2.config.solidColor = historyColor;
                    view2.setBackground(drawableBuilder2.build());
                    coordinatorScreenBinding2.iconThird.setText(usageHistoryDetailActivity.getString(R.string.scm_efficiency));
                    // label20 reads Completed for any status other than Not_Paid, which includes a
                    // session with no negative balance.
                    coordinatorScreenBinding2.label20.setText(usageHistoryDetailActivity.getLocalizedString(R.string.ML_Completed));
                    coordinatorScreenBinding2.iconThird.setTextColor(ResourceUtils.getThemeColor(usageHistoryDetailActivity, R.attr.listIconColor));
                    coordinatorScreenBinding2.iconSecond.setTextColor(ResourceUtils.getThemeColor(usageHistoryDetailActivity, R.attr.listIconColor));
                    // primaryButton appears only when all three conditions hold: the payment
                    // method matches the literal below ignoring case, the profile is not HOME, and
                    // the total cost parses to a non-zero number. A matching method with a total
                    // of 0 leaves the button gone.
                    View sCMButton3 = coordinatorScreenBinding2.primaryButton;
                    int visibility;
                    if (StringsKt.equals(chargeSession.paymentMethod, "Paytm", true)) {
                        UserProfile userProfile3 = usageHistoryDetailActivity.userProfile;
                        if (!StringsKt.equals(userProfile3 != null ? userProfile3.getProfileType() : null, "HOME", true)
                                && AppUtils.parseDoubleOrZero(NumberFormatUtil.Formatter.stripNonNumeric(chargeSession.totalCost)) != 0.0d) {
                            visibility = View.VISIBLE;
                        } else {
                            visibility = View.GONE;
                        }
                    } else {
                        visibility = View.GONE;
                    }
                    sCMButton3.setVisibility(visibility);
                    // secondaryButton belongs to the pending state, so the completed state hides
                    // it.
                    SCMButton sCMButton4 = coordinatorScreenBinding2.secondaryButton;
                    AppUtils.setGone(sCMButton4);
                }
                // label1 is visible only when the adjustment's name parses to a value above 0, so
                // a zero or negative adjustment hides it. The value is checked, not just its
                // presence.
                View view3 = coordinatorScreenBinding2.label1;
                UsageTextData usageTextData = chargeSession.adjustment;
                view3.setVisibility(AppUtils.parseDoubleOrZero(usageTextData != null ? usageTextData.name : null) > 0.0d ? View.VISIBLE : View.GONE);
                // From here on the fields are filled the same way for every session, whatever
                // payment branch ran above.
                CoordinatorScreenBinding coordinatorScreenBinding3 = usageHistoryDetailActivity.binding;
                // Produces text such as (Estimated*), built from the localized Estimated string.
                coordinatorScreenBinding3.label9.setText(SharedHelpers.builderOfChar('(').append(usageHistoryDetailActivity.getLocalizedString(R.string.ML_Estimated)).append("*)").toString());
                UserProfile userProfile4 = usageHistoryDetailActivity.userProfile;
                // Home sessions get the fixed Home Charging Session title in place of the
                // station's location text. label18 still receives the address, even though the
                // home branch hid it.
                if (StringsKt.equals(userProfile4 != null ? userProfile4.getProfileType() : null, "HOME", true)) {
                    coordinatorScreenBinding3.label19.setText(usageHistoryDetailActivity.getLocalizedString(R.string.ML_Home_Charging_Session));
                } else {
                    coordinatorScreenBinding3.label19.setText(chargeSession.locationDisplayText);
                }
                coordinatorScreenBinding3.label18.setText(chargeSession.address);
                // The start date is parsed with the pattern MM/dd/yyyy hh:mm:ss aa and shown as
                // weekday, month, day and year. label17 then shows the start and end times as
                // hh:mm aa joined by " - ", followed by a trailing space. The last flag differs
                // between these calls and is passed to DateUtils unchanged.
                TextView dateText = coordinatorScreenBinding3.label7;
                DateUtils dateUtils = DateUtils.instance;
                dateText.setText(dateUtils.convertDateFormat(chargeSession.requestStartDate, "MM/dd/yyyy hh:mm:ss aa", "EEEE, MMM dd, yyyy", false));
                TextView textView2 = coordinatorScreenBinding3.label17;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(dateUtils.convertDateFormat(chargeSession.requestStartDate, "MM/dd/yyyy hh:mm:ss aa", "hh:mm aa", true));
                sb2.append(" - ");
                sb2.append(dateUtils.convertDateFormat(chargeSession.actualEnd, "MM/dd/yyyy hh:mm:ss aa", "hh:mm aa", true));
                sb2.append(' ');
                textView2.setText(sb2.toString());
                AppCompatImageView appCompatImageView = coordinatorScreenBinding3.imageView;
                CommonHelper.Utils utils = CommonHelper.helper;
                // The connector image is chosen by CommonHelper from the session's standard value.
                appCompatImageView.setImageDrawable(utils.getChargerStandardIcon(chargeSession.standard, usageHistoryDetailActivity));
                TextView connectorText = coordinatorScreenBinding3.label4;
                UserProfile userProfile5 = usageHistoryDetailActivity.userProfile;
                String profileType5;
                boolean isHomeSession = userProfile5 != null && (profileType5 = userProfile5.getProfileType()) != null
                        && StringsKt.equals(profileType5, "HOME", true);
                // Home sessions show only the standard name. Otherwise a name of CCS2 and an EVSE
                // of E1 build "CCS2 (E1 • " followed by the Slot text and two spaces. That builder
                // goes to GeneralUtils.appendChar together with the connector code and ')'.
                connectorText.setText(isHomeSession ? chargeSession.standardName : GeneralUtils.appendChar(new StringBuilder().append(chargeSession.standardName).append(" (").append(chargeSession.evseDisplayText).append(" • ").append(utils.getString2(R.string.ML_Slot)).append("  "), chargeSession.connectorCode, ')'));
                // Units charged are parsed, formatted with 3 as the precision argument, and
                // followed by a space and the kWH label.
                coordinatorScreenBinding3.label24.setText(AppUtils.formatDouble(AppUtils.parseDoubleOrZero(chargeSession.unitCharged), 3) + ' ' + utils.getString2(R.string.ML_kWH));
                coordinatorScreenBinding3.label16.setText(chargeSession.freeUsageCharge);
                // Each tax row (SGST, CGST, IGST) is shown only when its amount string is
                // non-empty, and it then shows that string unchanged. These checks decide itemRow6
                // and itemRow1 even for home sessions, whose branch hid them earlier.
                if (chargeSession.sgstAmount.length() > 0) {
                    RelativeLayout relativeLayout10 = coordinatorScreenBinding3.itemRow6;
                    AppUtils.showView(relativeLayout10);
                    coordinatorScreenBinding3.label15.setText(chargeSession.sgstAmount);
                } else {
                    RelativeLayout relativeLayout11 = coordinatorScreenBinding3.itemRow6;
                    AppUtils.setGone(relativeLayout11);
                }
                if (chargeSession.cgstAmount.length() > 0) {
                    RelativeLayout relativeLayout12 = coordinatorScreenBinding3.itemRow1;
                    AppUtils.showView(relativeLayout12);
                    coordinatorScreenBinding3.label3.setText(chargeSession.cgstAmount);
                } else {
                    RelativeLayout relativeLayout13 = coordinatorScreenBinding3.itemRow1;
                    AppUtils.setGone(relativeLayout13);
                }
                if (chargeSession.igstAmount.length() > 0) {
                    RelativeLayout relativeLayout14 = coordinatorScreenBinding3.itemRow4;
                    AppUtils.showView(relativeLayout14);
                    coordinatorScreenBinding3.label10.setText(chargeSession.igstAmount);
                } else {
                    RelativeLayout relativeLayout15 = coordinatorScreenBinding3.itemRow4;
                    AppUtils.setGone(relativeLayout15);
                }
                // Looks for the first entry in freeUsageSplits whose value equals Discount,
                // ignoring case. Here value is the key and label holds the amount. For the splits
                // (label 20, value Tax) and (label 15, value discount), the second is found and 15
                // is formatted.
                Iterator<LabelValueUnit> it2 = chargeSession.freeUsageSplits.iterator();
                LabelValueUnit discount;
                while (true) {
                    if (it2.hasNext()) {
                        discount = it2.next();
                        if (StringsKt.equals(discount.value, "Discount", true)) {
                            break;
                        }
                    } else {
                        // When the iterator runs out without a match, discount is set to null, and
                        // the discount row is hidden below.
                        discount = null;
                        break;
                    }
                }
                if (discount != null) {
                    RelativeLayout relativeLayout16 = coordinatorScreenBinding3.itemRow3;
                    AppUtils.showView(relativeLayout16);
                    coordinatorScreenBinding3.label8.setText(NumberFormatUtil.Formatter.formatAmount(discount.label, 2));
                } else {
                    RelativeLayout relativeLayout17 = coordinatorScreenBinding3.itemRow3;
                    AppUtils.setGone(relativeLayout17);
                }
                // Removes every colon from the Total Cost text, so "Total Cost:" becomes "Total
                // Cost". label22 then shows totalCost exactly as received.
                coordinatorScreenBinding3.label21.setText(StringsKt.replace(TextResources.getResourceText(R.string.ML_Total_Cost), ":", "", false));
                coordinatorScreenBinding3.label22.setText(chargeSession.totalCost);
                // A price that strips to zero is shown as the raw price plus "/-", so 0 becomes
                // 0/-. Any other price is followed by "/" and the Fifteen Mins text, for example
                // 12.5/ and then that text.
                coordinatorScreenBinding3.label14.setText(AppUtils.parseDoubleOrZero(NumberFormatUtil.Formatter.stripNonNumeric(chargeSession.price)) == 0.0d
                        ? new StringBuilder().append(chargeSession.price).append("/-").toString()
                        : chargeSession.price + "/" + TextResources.getResourceText(R.string.ML_Fifteen_Mins));
                // The duration text comes from AppUtils.formatHoursMinutesText applied to
                // chargeDuration.
                coordinatorScreenBinding3.label23.setText(AppUtils.formatHoursMinutesText(chargeSession.chargeDuration));
                // Every [paymentType] is replaced by the payment method, in which each Ez becomes
                // EZ. The match is case-sensitive, so Ez wallet reads EZ wallet while ez wallet is
                // left as it is.
                coordinatorScreenBinding3.label11.setText(StringsKt.replace(usageHistoryDetailActivity.getLocalizedString(R.string.ML_Paid_Using), "[paymentType]", StringsKt.replace(chargeSession.paymentMethod, "Ez", "EZ", false), false));
                // The listeners are set again for every delivered session. setOnClickListener
                // replaces the previous listener instead of adding another, so repeated deliveries
                // do not stack handlers.
                coordinatorScreenBinding3.secondaryButton.setOnClickListener(new ClickDispatcher(usageHistoryDetailActivity, 28));
                coordinatorScreenBinding3.primaryButton.setOnClickListener(new app.usage3.ClickDispatcher(usageHistoryDetailActivity, 1));
                CommonHelper.Utils utils2 = CommonHelper.helper;
                SCMTextView sCMTextView15 = coordinatorScreenBinding3.label5;
                // linkSpanText receives the full contact text, the Contact Us phrase and a
                // UsageDialClickListener bound to this activity.
                utils2.linkSpanText(sCMTextView15, usageHistoryDetailActivity.getLocalizedString(R.string.ML_Charge_summary_Contact_Us), usageHistoryDetailActivity.getLocalizedString(R.string.ML_Contact_Us), new UsageDialClickListener(usageHistoryDetailActivity));
                return Unit.INSTANCE;
            }
        }
        // LiveData passes its latest value to an observer when it becomes active, so a session set
        // before this registration is still rendered.
        viewModel.getChargingSummary().observe(this, new FunctionObserver(new ChargingSummaryCallback(), 22));
        BaseViewModel baseViewModel = viewModel;
        // Errors collected in BaseViewModel's apiError go to ResultObserver, which is created with
        // this activity.
        baseViewModel.apiError.observe(this, new ResultObserver(this, 15));
    }

    /**
     * Shows the message carried by an event, if any, and reloads the charging summary.
     */
    public final EventCallback eventListener = new EventCallback() {
        @Override
        public final void onEvent(Event event) {
            Object obj = event.data;
            // Data that is not a String produces no snackbar. The reload below happens for every
            // event and shows progress again whenever bookingId is non-empty.
            if (obj instanceof String) {
                CustomSnackbar.SnackbarUtils.show(UsageHistoryDetailActivity.this, (String) obj, 0, null, null, 252);
            }
            UsageHistoryDetailActivity usageHistoryDetailActivity = UsageHistoryDetailActivity.this;
            // The reload sends its result back through the summary observer, so the screen is
            // re-rendered from the new session.
            usageHistoryDetailActivity.fetchChargingSummary();
        }
    };

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first, then the listener is removed using the same code and
        // listener instance that onCreate registered.
        super.onDestroy();
        Analytics.instance.unregister(23, eventListener);
    }

    /**
     * Builds the toolbar with a close icon and the charge summary title.
     *
     * @return the toolbar configuration
     */
    @Override
    public final ToolbarViews.ToolbarConfig getToolbarConfig() {
        ToolbarViews.ToolbarConfig toolbarConfig = new ToolbarViews.ToolbarConfig();
        GlobalAccess.Companion companion = GlobalAccess.Companion;
        // Left icon: the close glyph, described by the go_back text, with a ClickDispatcher on
        // this activity. The quoted literals are passed to the resource helpers unchanged.
        ToolbarViews.ToolbarConfig.withLeftIcon(toolbarConfig, GeneralUtils.getStringResource(companion, R.string.scm_cross_icon, "GlobalAccess.getGlobalAp…_cross_icon\n            )"), new app.brameza.ClickDispatcher(this, 27), 1, UiHelpers.getResourceString(companion, R.string.go_back, "GlobalAccess.getGlobalAp…esources.getString(resId)"), 0, 16);
        ToolbarViews.ToolbarConfig.withCenterText(toolbarConfig, getLocalizedString(R.string.ML_Charge_Summary));
        // The title text and the toolbar description both use the localized Charge Summary string.
        ToolbarViews.ToolbarConfig.withToolbarDescription(toolbarConfig, getLocalizedString(R.string.ML_Charge_Summary));
        return toolbarConfig;
    }

    /**
     * Binds the layout, reads the booking id and user profile from the intent and loads the summary.
     *
     * @param savedInstanceState saved state
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        String profileJson = null;
        // Inflated without a parent. The root is later cast to CoordinatorLayout and becomes the
        // content view.
        View inflate = layoutInflater.inflate(R.layout.em_usage_history_detail_activity, null, false);
        // id always holds the view being looked up. When a lookup returns null, the exception at
        // the end therefore reports that view's resource name. Every lookup must succeed, in this
        // order, before the binding is built.
        int id = R.id.btnEmailInvoice;
        // ViewBindings.findChildViewById searches inside the inflated root, and each view it finds
        // guards the nested lookup that follows.
        SCMButton sCMButton = (SCMButton) ViewBindings.findChildViewById(inflate, R.id.btnEmailInvoice);
        if (sCMButton != null) {
            id = R.id.btnPendingPayment;
            SCMButton sCMButton2 = (SCMButton) ViewBindings.findChildViewById(inflate, R.id.btnPendingPayment);
            if (sCMButton2 != null) {
                id = R.id.clPaymentDetails;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clPaymentDetails);
                if (constraintLayout != null) {
                    id = R.id.itvCostBreakUp;
                    IconTextView iconTextView = (IconTextView) ViewBindings.findChildViewById(inflate, R.id.itvCostBreakUp);
                    if (iconTextView != null) {
                        id = R.id.itvPaymentStatus;
                        IconTextView iconTextView2 = (IconTextView) ViewBindings.findChildViewById(inflate, R.id.itvPaymentStatus);
                        if (iconTextView2 != null) {
                            id = R.id.itvStatus;
                            IconTextView iconTextView3 = (IconTextView) ViewBindings.findChildViewById(inflate, R.id.itvStatus);
                            if (iconTextView3 != null) {
                                id = R.id.itvTotalCost;
                                IconTextView iconTextView4 = (IconTextView) ViewBindings.findChildViewById(inflate, R.id.itvTotalCost);
                                if (iconTextView4 != null) {
                                    id = R.id.ivConnector;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivConnector);
                                    if (appCompatImageView != null) {
                                        id = R.id.llButtonLayout;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llButtonLayout);
                                        if (linearLayout != null) {
                                            id = R.id.llStationDetails;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llStationDetails);
                                            if (linearLayout2 != null) {
                                                id = R.id.llStatus;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llStatus);
                                                if (linearLayout3 != null) {
                                                    id = R.id.rlCGST;
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlCGST);
                                                    if (relativeLayout != null) {
                                                        id = R.id.rlConnectorDetails;
                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlConnectorDetails);
                                                        if (relativeLayout2 != null) {
                                                            id = R.id.rlContainer;
                                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlContainer);
                                                            if (relativeLayout3 != null) {
                                                                id = R.id.rlDiscount;
                                                                RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlDiscount);
                                                                if (relativeLayout4 != null) {
                                                                    id = R.id.rlIGST;
                                                                    RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlIGST);
                                                                    if (relativeLayout5 != null) {
                                                                        id = R.id.rlPaid;
                                                                        RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlPaid);
                                                                        if (relativeLayout6 != null) {
                                                                            id = R.id.rlPendingPayments;
                                                                            RelativeLayout relativeLayout7 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlPendingPayments);
                                                                            if (relativeLayout7 != null) {
                                                                                id = R.id.rlSGST;
                                                                                RelativeLayout relativeLayout8 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlSGST);
                                                                                if (relativeLayout8 != null) {
                                                                                    id = R.id.rlServiceCharge;
                                                                                    RelativeLayout relativeLayout9 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlServiceCharge);
                                                                                    if (relativeLayout9 != null) {
                                                                                        id = R.id.rlTotalCost;
                                                                                        RelativeLayout relativeLayout10 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlTotalCost);
                                                                                        if (relativeLayout10 != null) {
                                                                                            id = R.id.rlUnitsConsumed;
                                                                                            RelativeLayout relativeLayout11 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rlUnitsConsumed);
                                                                                            if (relativeLayout11 != null) {
                                                                                                id = R.id.tvAdjustedBalance;
                                                                                                SCMTextView sCMTextView = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvAdjustedBalance);
                                                                                                if (sCMTextView != null) {
                                                                                                    id = R.id.tvAmountPaid;
                                                                                                    SCMTextView sCMTextView2 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvAmountPaid);
                                                                                                    if (sCMTextView2 != null) {
                                                                                                        id = R.id.tvCGSTHeading;
                                                                                                        SCMTextView sCMTextView3 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvCGSTHeading);
                                                                                                        if (sCMTextView3 != null) {
                                                                                                            id = R.id.tvCGSTValue;
                                                                                                            SCMTextView sCMTextView4 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvCGSTValue);
                                                                                                            if (sCMTextView4 != null) {
                                                                                                                id = R.id.tvConnectorName;
                                                                                                                SCMTextView sCMTextView5 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvConnectorName);
                                                                                                                if (sCMTextView5 != null) {
                                                                                                                    id = R.id.tvContactUs;
                                                                                                                    SCMTextView sCMTextView6 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvContactUs);
                                                                                                                    if (sCMTextView6 != null) {
                                                                                                                        id = R.id.tvCostBreakDown;
                                                                                                                        SCMTextView sCMTextView7 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvCostBreakDown);
                                                                                                                        if (sCMTextView7 != null) {
                                                                                                                            id = R.id.tvDate;
                                                                                                                            SCMTextView sCMTextView8 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvDate);
                                                                                                                            if (sCMTextView8 != null) {
                                                                                                                                id = R.id.tvDiscountHeading;
                                                                                                                                SCMTextView sCMTextView9 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvDiscountHeading);
                                                                                                                                if (sCMTextView9 != null) {
                                                                                                                                    id = R.id.tvDiscountValue;
                                                                                                                                    SCMTextView sCMTextView10 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvDiscountValue);
                                                                                                                                    if (sCMTextView10 != null) {
                                                                                                                                        id = R.id.tvEstimated;
                                                                                                                                        SCMTextView sCMTextView11 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvEstimated);
                                                                                                                                        if (sCMTextView11 != null) {
                                                                                                                                            id = R.id.tvIGSTHeading;
                                                                                                                                            SCMTextView sCMTextView12 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvIGSTHeading);
                                                                                                                                            if (sCMTextView12 != null) {
                                                                                                                                                id = R.id.tvIGSTValue;
                                                                                                                                                SCMTextView sCMTextView13 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvIGSTValue);
                                                                                                                                                if (sCMTextView13 != null) {
                                                                                                                                                    id = R.id.tvPaymentMethod;
                                                                                                                                                    SCMTextView sCMTextView14 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvPaymentMethod);
                                                                                                                                                    if (sCMTextView14 != null) {
                                                                                                                                                        id = R.id.tvPaymentPayments;
                                                                                                                                                        SCMTextView sCMTextView15 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvPaymentPayments);
                                                                                                                                                        if (sCMTextView15 != null) {
                                                                                                                                                            id = R.id.tvPendingBalancePaid;
                                                                                                                                                            SCMTextView sCMTextView16 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvPendingBalancePaid);
                                                                                                                                                            if (sCMTextView16 != null) {
                                                                                                                                                                id = R.id.tvPendingPaymentAmount;
                                                                                                                                                                SCMTextView sCMTextView17 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvPendingPaymentAmount);
                                                                                                                                                                if (sCMTextView17 != null) {
                                                                                                                                                                    id = R.id.tvRate;
                                                                                                                                                                    SCMTextView sCMTextView18 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvRate);
                                                                                                                                                                    if (sCMTextView18 != null) {
                                                                                                                                                                        id = R.id.tvSGSTHeading;
                                                                                                                                                                        SCMTextView sCMTextView19 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvSGSTHeading);
                                                                                                                                                                        if (sCMTextView19 != null) {
                                                                                                                                                                            id = R.id.tvSGSTValue;
                                                                                                                                                                            SCMTextView sCMTextView20 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvSGSTValue);
                                                                                                                                                                            if (sCMTextView20 != null) {
                                                                                                                                                                                id = R.id.tvServiceChargeHeading;
                                                                                                                                                                                SCMTextView sCMTextView21 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvServiceChargeHeading);
                                                                                                                                                                                if (sCMTextView21 != null) {
                                                                                                                                                                                    id = R.id.tvServiceChargeValue;
                                                                                                                                                                                    SCMTextView sCMTextView22 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvServiceChargeValue);
                                                                                                                                                                                    if (sCMTextView22 != null) {
                                                                                                                                                                                        id = R.id.tvStartEndTime;
                                                                                                                                                                                        SCMTextView sCMTextView23 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvStartEndTime);
                                                                                                                                                                                        if (sCMTextView23 != null) {
                                                                                                                                                                                            id = R.id.tvStationAddress;
                                                                                                                                                                                            SCMTextView sCMTextView24 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvStationAddress);
                                                                                                                                                                                            if (sCMTextView24 != null) {
                                                                                                                                                                                                id = R.id.tvStationName;
                                                                                                                                                                                                SCMTextView sCMTextView25 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvStationName);
                                                                                                                                                                                                if (sCMTextView25 != null) {
                                                                                                                                                                                                    id = R.id.tvStatusMessage;
                                                                                                                                                                                                    SCMTextView sCMTextView26 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvStatusMessage);
                                                                                                                                                                                                    if (sCMTextView26 != null) {
                                                                                                                                                                                                        id = R.id.tvTotalCostHeading;
                                                                                                                                                                                                        SCMTextView sCMTextView27 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvTotalCostHeading);
                                                                                                                                                                                                        if (sCMTextView27 != null) {
                                                                                                                                                                                                            id = R.id.tvTotalCostValue;
                                                                                                                                                                                                            SCMTextView sCMTextView28 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvTotalCostValue);
                                                                                                                                                                                                            if (sCMTextView28 != null) {
                                                                                                                                                                                                                id = R.id.tvTotalTime;
                                                                                                                                                                                                                SCMTextView sCMTextView29 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvTotalTime);
                                                                                                                                                                                                                if (sCMTextView29 != null) {
                                                                                                                                                                                                                    id = R.id.tvUnitsConsumedHeading;
                                                                                                                                                                                                                    SCMTextView sCMTextView30 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvUnitsConsumedHeading);
                                                                                                                                                                                                                    if (sCMTextView30 != null) {
                                                                                                                                                                                                                        id = R.id.tvUnitsConsumedValue;
                                                                                                                                                                                                                        SCMTextView sCMTextView31 = (SCMTextView) ViewBindings.findChildViewById(inflate, R.id.tvUnitsConsumedValue);
                                                                                                                                                                                                                        if (sCMTextView31 != null) {
                                                                                                                                                                                                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                                                                                                                                                                                                                            // The argument order must match the
                                                                                                                                                                                                                            // CoordinatorScreenBinding constructor's parameters.
                                                                                                                                                                                                                            // Swapping two views of the same type would still
                                                                                                                                                                                                                            // compile but would bind the wrong widget.
                                                                                                                                                                                                                            binding = new CoordinatorScreenBinding(coordinatorLayout, sCMButton, sCMButton2, constraintLayout, iconTextView, iconTextView2, iconTextView3, appCompatImageView, linearLayout3, relativeLayout, relativeLayout3, relativeLayout4, relativeLayout5, relativeLayout7, relativeLayout8, relativeLayout9, relativeLayout10, sCMTextView, sCMTextView2, sCMTextView4, sCMTextView5, sCMTextView6, sCMTextView7, sCMTextView8, sCMTextView10, sCMTextView11, sCMTextView13, sCMTextView14, sCMTextView16, sCMTextView17, sCMTextView18, sCMTextView20, sCMTextView22, sCMTextView23, sCMTextView24, sCMTextView25, sCMTextView26, sCMTextView27, sCMTextView28, sCMTextView29, sCMTextView31);
                                                                                                                                                                                                                            // The inflated root becomes the content view only
                                                                                                                                                                                                                            // after the binding exists, so later code can reach
                                                                                                                                                                                                                            // every bound view through binding.
                                                                                                                                                                                                                            setContentView(coordinatorLayout);
                                                                                                                                                                                                                            // Field initializers run when the activity is
                                                                                                                                                                                                                            // constructed, so eventListener is non-null here.
                                                                                                                                                                                                                            // onDestroy removes the listener with the same code.
                                                                                                                                                                                                                            Analytics.instance.register(23, this, this.eventListener);
                                                                                                                                                                                                                            if (getIntent() != null) {
                                                                                                                                                                                                                                Bundle extras = getIntent().getExtras();
                                                                                                                                                                                                                                // With a default, getString returns "" when the key
                                                                                                                                                                                                                                // is absent. null arises only when the intent has no
                                                                                                                                                                                                                                // extras, and it is replaced by "", so the length
                                                                                                                                                                                                                                // checks in the request methods never see null.
                                                                                                                                                                                                                                this.bookingId = extras != null ? extras.getString("BOOKING_ID", "") : null;
                                                                                                                                                                                                                                if (this.bookingId == null) {
                                                                                                                                                                                                                                    this.bookingId = "";
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                Gson gson = new Gson();
                                                                                                                                                                                                                                Intent intent = getIntent();
                                                                                                                                                                                                                                if (intent != null) {
                                                                                                                                                                                                                                    Bundle extras2 = intent.getExtras();
                                                                                                                                                                                                                                    if (extras2 != null) {
                                                                                                                                                                                                                                        // A missing profile key gives "{}", which Gson turns
                                                                                                                                                                                                                                        // into a UserProfile with default fields. With no
                                                                                                                                                                                                                                        // extras profileJson stays null, Gson returns null
                                                                                                                                                                                                                                        // for that, and userProfile is null.
                                                                                                                                                                                                                                        profileJson = extras2.getString("EV_USER_PROFILE", "{}");
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                this.userProfile = gson.fromJson(profileJson, UserProfile.class);
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            // Runs even when the intent was missing; with an
                                                                                                                                                                                                                            // empty bookingId it does nothing. When bookingId is
                                                                                                                                                                                                                            // set, viewModel must already exist, because
                                                                                                                                                                                                                            // onRefresh creates it.
                                                                                                                                                                                                                            fetchChargingSummary();
                                                                                                                                                                                                                            return;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message ends with the resource name of the
        // missing view, taken from id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    /**
     * An empty holder, referenced only by the static Companion field.
     */
    public static final class CompanionHolder {}
}
