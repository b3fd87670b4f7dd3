/*
 * Shows the details of one billing payment, built entirely in onCreate from string extras of the
 * launching intent. onCreate relabels two headings, copies the extras into fields, then takes one
 * of two layouts: a branch for SharedUser.isUtilityTypeFour(), or a general branch that further
 * splits on SharedUser.showsTransactionDetails(). Each branch formats the payment date with a
 * configured pattern, fills type, channel, status and amount, and styles the status badge by
 * matching transactionStatus case-insensitively against fixed words. Every view lookup goes
 * through _$_findCachedViewById, which memoizes found views by id. onRefresh creates the view
 * model that onReset observes, so onRefresh has to run before onReset.
 */
package com.pelnelio.scm.module.billing.view;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import app.base2.BaseActivity;
import app.base2.ToolbarViews;

import billing2.BillingDocumentsViewModel;

import app.evcharging.ResultObserver;

import kotlin.collections.CollectionsKt;

import compat.ColorResolver;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import app.config2.AppConfig2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.account2.ClickDispatcher;

import app.address.LoadDataListCallable;

import logging.ErrorLogger;

import app.metrics.codec.ResourceUtils;

import app.profile.ProfileUtils;

import androidx.core.graphics.drawable.DrawableCompat;



import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.NumberFormatUtil;
import app.util2.ThemeUtils;
import app.util2.LowercaseMapper;

public final class BillingPaymentSummaryActivity extends BaseActivity {
    /**
     * Shared, stateless builder for the intent that opens this screen; callers use it instead of
     * constructing the intent themselves.
     */
    public static final PaymentSummaryIntentFactory factory = new PaymentSummaryIntentFactory();
    public BillingDocumentsViewModel viewModel;
    /**
     * View cache keyed by boxed layout id, filled lazily by _$_findCachedViewById and never
     * cleared for the life of the activity.
     */
    public LinkedHashMap cachedViews;
    /**
     * Transaction fields start with fixed defaults in the constructor and are overwritten in
     * onCreate from intent extras; afterwards they hold either the extra's text or the literal
     * "null" when the extra was absent.
     */
    public String billingTransactionId;
    public String transactionId;
    public String paymentType;
    public String channel;
    public String transactionBaseDate;
    public String transactionStatus;
    public String transactionAmount;
    public String receiptNumber;
    public String agency;
    public String transactionTime;
    public String orderId;

    public static final class PaymentSummaryIntentFactory {
        public final Intent createIntent(Context context) {
            // Passes only the module id pair to ProfileUtils.createExtraIntent; the transaction
            // extras that onCreate reads are not among these arguments.
            return ProfileUtils.createExtraIntent(context, BillingPaymentSummaryActivity.class, "com.pelnelio.scm.KEY_MODULE_ID", "BILLING_PAYMENT_SUMMARY");
        }
    }

    /**
     * Defaults survive only when getIntent() is null; receiptNumber and agency also keep "" unless
     * the utility-type-six check in onCreate passes.
     */
    public BillingPaymentSummaryActivity() {
        super();
        this.billingTransactionId = "0L";
        this.transactionId = "";
        this.paymentType = "";
        this.channel = "";
        this.transactionBaseDate = "";
        this.transactionStatus = "";
        this.transactionAmount = "";
        this.receiptNumber = "";
        this.agency = "";
        this.transactionTime = "";
        this.orderId = "";
        this.cachedViews = new LinkedHashMap();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getToolbarConfig() {
        // The title is lowercased with Locale.ROOT so the result does not depend on the device
        // locale, split on single spaces, and each word is passed through LowercaseMapper.INSTANCE
        // before rejoining with one space. For "Payment Summary" this gives the words "payment"
        // and "summary", each mapped, then joined; a limit of -1 means no words are truncated, and
        // a double space yields an empty word that is kept.
        String lowerCase = getLocalizedString(R.string.ML_Payment_Summary).toLowerCase(Locale.ROOT);
        return createToolbar(CollectionsKt.joinToString(StringsKt.split(lowerCase, new String[]{" "}, false, 0), " ", "", "", -1, "...", LowercaseMapper.INSTANCE));
    }

    @Override
    public final void onRefresh() {
        // Scopes the view model to this activity; onReset dereferences viewModel without a null
        // check, so this assignment must happen first.
        this.viewModel = new ViewModelProvider(this).get(BillingDocumentsViewModel.class);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.billing_payment_summary_activity);
        // Both headings get the same split, map and join treatment as the toolbar title;
        // headingTextPaymentType may be relabelled again later in the details branch.
        SCMTextView paymentTypeHeading = (SCMTextView) _$_findCachedViewById(R.id.headingTextPaymentType);
        if (paymentTypeHeading != null) {
            String lowerCase = getLocalizedString(R.string.ML_Payment_Type).toLowerCase(Locale.ROOT);
            paymentTypeHeading.setText(CollectionsKt.joinToString(StringsKt.split(lowerCase, new String[]{" "}, false, 0), " ", "", "", -1, "...", LowercaseMapper.INSTANCE));
        }
        SCMTextView channelHeading = (SCMTextView) _$_findCachedViewById(R.id.headingChannelType);
        if (channelHeading != null) {
            String lowerCase = getLocalizedString(R.string.ML_Channel).toLowerCase(Locale.ROOT);
            channelHeading.setText(CollectionsKt.joinToString(StringsKt.split(lowerCase, new String[]{" "}, false, 0), " ", "", "", -1, "...", LowercaseMapper.INSTANCE));
        }
        // String.valueOf on a missing extra yields the four-letter text "null" rather than a null
        // reference, which is why paymentType and channel are later compared against "null" before
        // display.
        if (getIntent() != null) {
            this.transactionBaseDate = String.valueOf(getIntent().getStringExtra("transactionBaseDate"));
            this.transactionStatus = String.valueOf(getIntent().getStringExtra("transactionStatus"));
            this.transactionAmount = String.valueOf(getIntent().getStringExtra("transactionAmount"));
            this.channel = String.valueOf(getIntent().getStringExtra("channel"));
            this.paymentType = String.valueOf(getIntent().getStringExtra("paymentype"));
            this.transactionId = String.valueOf(getIntent().getStringExtra("transactionId"));
            this.billingTransactionId = String.valueOf(getIntent().getStringExtra("BillingTransactionId"));
            this.transactionTime = String.valueOf(getIntent().getStringExtra("transactionTime"));
            this.orderId = String.valueOf(getIntent().getStringExtra("OrderId"));
            // receiptNumber and agency are read only for utility type six; for every other type
            // they keep the constructor's empty strings.
            if (SharedUser.isUtilityTypeSix()) {
                this.receiptNumber = String.valueOf(getIntent().getStringExtra("receiptNumber"));
                this.agency = String.valueOf(getIntent().getStringExtra("agency"));
            }
        }
        // Fallback output pattern, used when the configuration has no "DateFormat" entry: full
        // month name, unpadded day, comma, four-digit year.
        String defaultDateFormat = "MMMM d, yyyy";
        // Utility type four uses its own layout: it hides the payment type row, keeps the status
        // message text, and replaces it with a localized message for each status.
        if (SharedUser.isUtilityTypeFour()) {
            SCMTextView paymentDateView = (SCMTextView) _$_findCachedViewById(R.id.txtPaymentDate);
            if (paymentDateView != null) {
                // Loads the configuration first when nothing is cached yet
                if (AppConfig2.configValues.isEmpty()) {
                    // The load runs on a fresh single-thread executor, but future.get() blocks the
                    // calling thread, here the UI thread, until it finishes. shutdown() right
                    // after submit lets the queued task complete and then releases the thread;
                    // interruption or a failure in the task is only logged and rendering
                    // continues.
                    Object result = new ArrayList<>();
                    ExecutorService service = Executors.newSingleThreadExecutor();
                    Future future = service.submit(LoadDataListCallable.INSTANCE);
                    service.shutdown();
                    try {
                        result = future.get();
                    } catch (InterruptedException e) {
                        ErrorLogger.log(e);
                    } catch (ExecutionException e) {
                        ErrorLogger.log(e);
                    }
                    ArrayList loaded = (ArrayList) result;
                }
                // The format is read from AppConfig2.configValues after the wait, so it sees
                // whatever the load left there; a missing key falls back to defaultDateFormat.
                String dateFormat = AppConfig2.configValues.get("DateFormat");
                // transactionBaseDate must match "yyyy-MM-dd'T'HH:mm:ss" for the conversion to
                // reformat it; the final false is passed straight through to DateUtils.
                paymentDateView.setText(DateUtils.instance.convertDateFormat(this.transactionBaseDate, "yyyy-MM-dd'T'HH:mm:ss", dateFormat != null ? dateFormat : defaultDateFormat, false));
            }
            // Both the payment type row and its divider line are hidden, yet txtPaymentType is
            // still filled below, so only visibility has to change to show it.
            LinearLayout paymentTypeLayout = (LinearLayout) _$_findCachedViewById(R.id.llPaymentType);
            if (paymentTypeLayout != null) {
                AppUtils.setGone(paymentTypeLayout);
            }
            LinearLayout paymentTypeLine = (LinearLayout) _$_findCachedViewById(R.id.linePaymentType);
            if (paymentTypeLine != null) {
                AppUtils.setGone(paymentTypeLine);
            }
            SCMTextView paymentTypeView = (SCMTextView) _$_findCachedViewById(R.id.txtPaymentType);
            if (paymentTypeView != null) {
                // A missing extra arrives as "null"; the case-insensitive match turns it, and
                // "NULL" or "Null", into an empty label.
                paymentTypeView.setText(StringsKt.equals(this.paymentType, "null", true) ? "" : this.paymentType);
            }
            SCMTextView channelView = (SCMTextView) _$_findCachedViewById(R.id.txtChannelType);
            if (channelView != null) {
                channelView.setText(!StringsKt.equals(this.channel, "null", true) ? this.channel : "");
            }
            SCMTextView statusMessageView = (SCMTextView) _$_findCachedViewById(R.id.tvStatusMessage);
            if (statusMessageView != null) {
                // The raw status is shown first; each of the three status branches below then
                // overwrites it with a localized message.
                statusMessageView.setText(this.transactionStatus);
            }
            SCMTextView amountView = (SCMTextView) _$_findCachedViewById(R.id.tvtransactionAmount);
            if (amountView != null) {
                // The amount string and the constant 2 are handed to NumberFormatUtil as they are;
                // no parsing happens here.
                amountView.setText(NumberFormatUtil.Formatter.formatAmount(this.transactionAmount, 2));
            }
            // This branch matches the word "Success", whereas the general branch further down
            // matches "Successful"; any other value, including "null", falls to the pending
            // styling.
            if (StringsKt.equals(this.transactionStatus, "Success", true)) {
                Drawable background = ColorResolver.Drawables.load(this, R.drawable.level_pay_active_background);
                if (background == null) {
                    background = null;
                }
                if (background != null) {
                    // When the theme attribute does not resolve to a color type, the tint falls
                    // back to -1, which as an ARGB int is 0xFFFFFFFF, opaque white.
                    TypedValue value = new TypedValue();
                    getTheme().resolveAttribute(R.attr.statusBackGround, value, true);
                    int type = value.type;
                    // Only color attribute types carry a usable color
                    DrawableCompat.setTint(background, type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
                }
                LinearLayout statusLayout = (LinearLayout) _$_findCachedViewById(R.id.llStatus);
                if (statusLayout != null) {
                    // A null drawable here makes setBackground clear the badge background instead
                    // of leaving the layout's default.
                    statusLayout.setBackground(background);
                }
                IconTextView statusIcon = (IconTextView) _$_findCachedViewById(R.id.itvStatus);
                if (statusIcon != null) {
                    statusIcon.setText(getString(R.string.scm_efficiency));
                }
                IconTextView statusIconColor = (IconTextView) _$_findCachedViewById(R.id.itvStatus);
                if (statusIconColor != null) {
                    TypedValue value = new TypedValue();
                    getTheme().resolveAttribute(R.attr.listIconColor, value, true);
                    int type = value.type;
                    statusIconColor.setTextColor(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
                }
                SCMTextView statusMessage = (SCMTextView) _$_findCachedViewById(R.id.tvStatusMessage);
                if (statusMessage != null) {
                    statusMessage.setText(getLocalizedString(R.string.ML_Msg_Sucess));
                }
            } else if (StringsKt.equals(this.transactionStatus, "Failed", true)) {
                // Failure styling takes its badge tint and icon color from fixed color resources
                // resolved against the application context, so it does not follow theme attributes
                // like the other two branches.
                Drawable background = ColorResolver.Drawables.load(this, R.drawable.level_pay_active_background);
                if (background == null) {
                    background = null;
                }
                if (background != null) {
                    DrawableCompat.setTint(background, ColorResolver.Resolver.resolveColor(GlobalAccess.instance.getContext(), R.color.light_red_color));
                }
                IconTextView statusIcon = (IconTextView) _$_findCachedViewById(R.id.itvStatus);
                if (statusIcon != null) {
                    statusIcon.setText(getString(R.string.scm_cross_circle));
                }
                LinearLayout statusLayout = (LinearLayout) _$_findCachedViewById(R.id.llStatus);
                if (statusLayout != null) {
                    statusLayout.setBackground(background);
                }
                IconTextView statusIconColor = (IconTextView) _$_findCachedViewById(R.id.itvStatus);
                if (statusIconColor != null) {
                    statusIconColor.setTextColor(ColorResolver.Resolver.resolveColor(GlobalAccess.instance.getContext(), R.color.cross_color));
                }
                SCMTextView statusMessage = (SCMTextView) _$_findCachedViewById(R.id.tvStatusMessage);
                if (statusMessage != null) {
                    // The failure message replaces the raw status text that was written before the
                    // branch.
                    statusMessage.setText(getLocalizedString(R.string.ML_Saving_Tips_Errmsg_Failed));
                }
            } else {
                // Every status other than the success and failure words lands here, including an
                // empty or "null" status from a missing extra.
                Drawable background = ColorResolver.Drawables.load(this, R.drawable.level_pay_active_background);
                if (background == null) {
                    background = null;
                }
                if (background != null) {
                    TypedValue value = new TypedValue();
                    getTheme().resolveAttribute(R.attr.uiOnBoardingColor, value, true);
                    int type = value.type;
                    DrawableCompat.setTint(background, type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
                }
                IconTextView statusIcon = (IconTextView) _$_findCachedViewById(R.id.itvStatus);
                if (statusIcon != null) {
                    statusIcon.setText(getString(R.string.scm_calender));
                }
                SCMTextView statusMessageColor = (SCMTextView) _$_findCachedViewById(R.id.tvStatusMessage);
                if (statusMessageColor != null) {
                    TypedValue value = new TypedValue();
                    // Pending is the only branch that recolors the status message itself, using
                    // the secondary text color attribute with the same white fallback.
                    getTheme().resolveAttribute(R.attr.scmTextColorSecondary, value, true);
                    int type = value.type;
                    statusMessageColor.setTextColor(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
                }
                IconTextView statusIconColor = (IconTextView) _$_findCachedViewById(R.id.itvStatus);
                if (statusIconColor != null) {
                    TypedValue value = new TypedValue();
                    getTheme().resolveAttribute(R.attr.scmTextColorSecondary, value, true);
                    int type = value.type;
                    statusIconColor.setTextColor(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
                }
                LinearLayout statusLayout = (LinearLayout) _$_findCachedViewById(R.id.llStatus);
                if (statusLayout != null) {
                    statusLayout.setBackground(background);
                }
                SCMTextView statusMessage = (SCMTextView) _$_findCachedViewById(R.id.tvStatusMessage);
                if (statusMessage != null) {
                    // Pending status text is always the localized pending message, regardless of
                    // the raw value.
                    statusMessage.setText(getLocalizedString(R.string.ML_Pending));
                }
            }
        } else {
            if (SharedUser.showsTransactionDetails()) {
                LinearLayout documentNoLayout = (LinearLayout) _$_findCachedViewById(R.id.llDocumentNo);
                AppUtils.showView(documentNoLayout);
                LinearLayout transactionIdLayout = (LinearLayout) _$_findCachedViewById(R.id.llTransactionID);
                AppUtils.showView(transactionIdLayout);
                LinearLayout transactionTimeLayout = (LinearLayout) _$_findCachedViewById(R.id.transaction_time_ll);
                AppUtils.showView(transactionTimeLayout);
                LinearLayout transactionTimeLine = (LinearLayout) _$_findCachedViewById(R.id.transaction_time_line);
                AppUtils.showView(transactionTimeLine);
                LinearLayout firstLine = (LinearLayout) _$_findCachedViewById(com.karumi.dexter.R.id.line1);
                AppUtils.showView(firstLine);
                LinearLayout secondLine = (LinearLayout) _$_findCachedViewById(R.id.line2);
                AppUtils.showView(secondLine);
                LinearLayout thirdLine = (LinearLayout) _$_findCachedViewById(R.id.llLine3);
                AppUtils.setGone(thirdLine);
                LinearLayout fourthLine = (LinearLayout) _$_findCachedViewById(R.id.line4);
                AppUtils.setGone(fourthLine);
                LinearLayout statusContainer = (LinearLayout) _$_findCachedViewById(R.id.llStatusContainer);
                // The unguarded casts after this line require every referenced id to exist in
                // billing_payment_summary_activity, otherwise a NullPointerException ends
                // onCreate. They also replace the headingTextPaymentType label set at the top of
                // onCreate with the ML_ACCOUNT_Txt_PaymentMethods text, so this order matters.
                AppUtils.setGone(statusContainer);
                ((SCMTextView) _$_findCachedViewById(R.id.txtDocumentNo)).setText(this.billingTransactionId);
                ((SCMTextView) _$_findCachedViewById(R.id.txtTransactionID)).setText(this.transactionId);
                ((SCMTextView) _$_findCachedViewById(R.id.tvTransactionDate)).setText(ResourceUtils.getResourceText(R.string.ML_BillingHistory_GridTransactionDate));
                ((SCMTextView) _$_findCachedViewById(R.id.headingTextPaymentType)).setText(ResourceUtils.getResourceText(R.string.ML_ACCOUNT_Txt_PaymentMethods));
                ((SCMTextView) _$_findCachedViewById(R.id.tvTransactionAmount)).setText(ResourceUtils.getResourceText(R.string.ML_BillingHistory_GridTransactionAmount));
                // Receipt link visibility depends only on orderId differing from that fixed
                // literal: a different value, including "null" from a missing extra, shows the
                // link, and an exact match hides it.
                if (!"0000000000".equals(this.orderId)) {
                    SCMTextView receiptView = (SCMTextView) _$_findCachedViewById(R.id.tvReceipt);
                    if (receiptView != null) {
                        AppUtils.showView(receiptView);
                    }
                } else {
                    SCMTextView receiptView = (SCMTextView) _$_findCachedViewById(R.id.tvReceipt);
                    if (receiptView != null) {
                        AppUtils.setGone(receiptView);
                    }
                }
                ((SCMTextView) _$_findCachedViewById(R.id.tvReceipt)).setText(ResourceUtils.getResourceText(R.string.ML_PaymentHistory_ViewReceipt));
                ((SCMTextView) _$_findCachedViewById(R.id.txtTransactionTime)).setText(this.transactionTime);
            } else {
                // Without details the same rows and the first two lines are hidden, and the
                // receipt link keeps whatever visibility the layout gives it, since the orderId
                // check runs only in the branch above.
                LinearLayout documentNoLayout = (LinearLayout) _$_findCachedViewById(R.id.llDocumentNo);
                AppUtils.setGone(documentNoLayout);
                LinearLayout transactionIdLayout = (LinearLayout) _$_findCachedViewById(R.id.llTransactionID);
                AppUtils.setGone(transactionIdLayout);
                LinearLayout transactionTimeLayout = (LinearLayout) _$_findCachedViewById(R.id.transaction_time_ll);
                AppUtils.setGone(transactionTimeLayout);
                LinearLayout transactionTimeLine = (LinearLayout) _$_findCachedViewById(R.id.transaction_time_line);
                AppUtils.setGone(transactionTimeLine);
                LinearLayout firstLine = (LinearLayout) _$_findCachedViewById(com.karumi.dexter.R.id.line1);
                AppUtils.setGone(firstLine);
                LinearLayout secondLine = (LinearLayout) _$_findCachedViewById(R.id.line2);
                AppUtils.setGone(secondLine);
            }
            // Same blocking configuration load and date conversion as the utility-type-four
            // branch, with the same fallback pattern.
            SCMTextView paymentDateView = (SCMTextView) _$_findCachedViewById(R.id.txtPaymentDate);
            if (paymentDateView != null) {
                // Loads the configuration first when nothing is cached yet
                if (AppConfig2.configValues.isEmpty()) {
                    Object result = new ArrayList<>();
                    ExecutorService service = Executors.newSingleThreadExecutor();
                    Future future = service.submit(LoadDataListCallable.INSTANCE);
                    service.shutdown();
                    try {
                        result = future.get();
                    } catch (InterruptedException e) {
                        ErrorLogger.log(e);
                    } catch (ExecutionException e) {
                        ErrorLogger.log(e);
                    }
                    ArrayList loaded = (ArrayList) result;
                }
                String dateFormat = AppConfig2.configValues.get("DateFormat");
                paymentDateView.setText(DateUtils.instance.convertDateFormat(this.transactionBaseDate, "yyyy-MM-dd'T'HH:mm:ss", dateFormat != null ? dateFormat : defaultDateFormat, false));
            }
            SCMTextView paymentTypeView = (SCMTextView) _$_findCachedViewById(R.id.txtPaymentType);
            if (paymentTypeView != null) {
                paymentTypeView.setText(StringsKt.equals(this.paymentType, "null", true) ? "" : this.paymentType);
            }
            SCMTextView channelView = (SCMTextView) _$_findCachedViewById(R.id.txtChannelType);
            if (channelView != null) {
                channelView.setText(!StringsKt.equals(this.channel, "null", true) ? this.channel : "");
            }
            // In this branch the raw status stays on screen in every case, because none of the
            // status branches below replace the message text.
            SCMTextView statusMessageView = (SCMTextView) _$_findCachedViewById(R.id.tvStatusMessage);
            if (statusMessageView != null) {
                statusMessageView.setText(this.transactionStatus);
            }
            SCMTextView amountView = (SCMTextView) _$_findCachedViewById(R.id.tvtransactionAmount);
            if (amountView != null) {
                amountView.setText(NumberFormatUtil.Formatter.formatAmount(this.transactionAmount, 2));
            }
            // This branch matches "Successful"; a plain "Success" is styled as pending here,
            // unlike the utility-type-four branch.
            if (StringsKt.equals(this.transactionStatus, "Successful", true)) {
                Drawable background = ColorResolver.Drawables.load(this, R.drawable.level_pay_active_background);
                if (background == null) {
                    background = null;
                }
                if (background != null) {
                    TypedValue value = new TypedValue();
                    getTheme().resolveAttribute(R.attr.statusBackGround, value, true);
                    int type = value.type;
                    DrawableCompat.setTint(background, type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
                }
                LinearLayout statusLayout = (LinearLayout) _$_findCachedViewById(R.id.llStatus);
                if (statusLayout != null) {
                    statusLayout.setBackground(background);
                }
                IconTextView statusIcon = (IconTextView) _$_findCachedViewById(R.id.itvStatus);
                if (statusIcon != null) {
                    statusIcon.setText(getString(R.string.scm_efficiency));
                }
                IconTextView statusIconColor = (IconTextView) _$_findCachedViewById(R.id.itvStatus);
                if (statusIconColor != null) {
                    TypedValue value = new TypedValue();
                    getTheme().resolveAttribute(R.attr.listIconColor, value, true);
                    int type = value.type;
                    statusIconColor.setTextColor(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
                }
            } else if (StringsKt.equals(this.transactionStatus, "Failed", true)) {
                // Failure badge and icon colors come from fixed color resources via the
                // application context, as in the utility-type-four failure branch.
                Drawable background = ColorResolver.Drawables.load(this, R.drawable.level_pay_active_background);
                if (background == null) {
                    background = null;
                }
                if (background != null) {
                    DrawableCompat.setTint(background, ColorResolver.Resolver.resolveColor(GlobalAccess.instance.getContext(), R.color.light_red_color));
                }
                IconTextView statusIcon = (IconTextView) _$_findCachedViewById(R.id.itvStatus);
                if (statusIcon != null) {
                    statusIcon.setText(getString(R.string.scm_cross_circle));
                }
                LinearLayout statusLayout = (LinearLayout) _$_findCachedViewById(R.id.llStatus);
                if (statusLayout != null) {
                    statusLayout.setBackground(background);
                }
                IconTextView statusIconColor = (IconTextView) _$_findCachedViewById(R.id.itvStatus);
                if (statusIconColor != null) {
                    statusIconColor.setTextColor(ColorResolver.Resolver.resolveColor(GlobalAccess.instance.getContext(), R.color.cross_color));
                }
            } else {
                // All remaining statuses get the pending icon and the secondary text color on both
                // the message and the icon.
                Drawable background = ColorResolver.Drawables.load(this, R.drawable.level_pay_active_background);
                if (background == null) {
                    background = null;
                }
                if (background != null) {
                    TypedValue value = new TypedValue();
                    getTheme().resolveAttribute(R.attr.uiOnBoardingColor, value, true);
                    int type = value.type;
                    DrawableCompat.setTint(background, type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
                }
                IconTextView statusIcon = (IconTextView) _$_findCachedViewById(R.id.itvStatus);
                if (statusIcon != null) {
                    statusIcon.setText(getString(R.string.scm_calender));
                }
                SCMTextView statusMessageColor = (SCMTextView) _$_findCachedViewById(R.id.tvStatusMessage);
                if (statusMessageColor != null) {
                    TypedValue value = new TypedValue();
                    getTheme().resolveAttribute(R.attr.scmTextColorSecondary, value, true);
                    int type = value.type;
                    statusMessageColor.setTextColor(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
                }
                IconTextView statusIconColor = (IconTextView) _$_findCachedViewById(R.id.itvStatus);
                if (statusIconColor != null) {
                    TypedValue value = new TypedValue();
                    getTheme().resolveAttribute(R.attr.scmTextColorSecondary, value, true);
                    int type = value.type;
                    statusIconColor.setTextColor(type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
                }
                LinearLayout statusLayout = (LinearLayout) _$_findCachedViewById(R.id.llStatus);
                if (statusLayout != null) {
                    statusLayout.setBackground(background);
                }
            }
            ((SCMTextView) _$_findCachedViewById(R.id.tvReceipt)).setTextColor(Color.parseColor(ThemeUtils.instance.getThemeColor()));
            // The receipt color set just above comes from Color.parseColor, which throws
            // IllegalArgumentException when the theme color string is not in a form it accepts.
            // The OR below keeps any existing paint flags while adding the new bit.
            SCMTextView receiptView = (SCMTextView) _$_findCachedViewById(R.id.tvReceipt);
            if (receiptView != null) {
                // 8 underlines the receipt link
                receiptView.setPaintFlags(((SCMTextView) _$_findCachedViewById(R.id.tvReceipt)).getPaintFlags() | 8);
            }
            ((SCMTextView) _$_findCachedViewById(R.id.tvReceipt)).setOnClickListener(new ClickDispatcher(this, 4));
        }
    }

    @Override
    public final void onReset() {
        BillingDocumentsViewModel billingDocumentsViewModel = this.viewModel;
        // observe ties delivery to this activity's lifecycle, so ResultObserver only receives
        // receipt PDF results while the screen is started; the 17 is passed through unchanged.
        billingDocumentsViewModel.getPaymentReceiptPdf().observe(this, new ResultObserver(this, 17));
    }

    /**
     * Returns the view for an id, consulting cachedViews first and falling back to findViewById;
     * it must be called after setContentView, or the lookups find nothing.
     */
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap map = this.cachedViews;
        View view = (View) map.get(id);
        if (view == null) {
            view = findViewById(id);
            // Only non-null results are cached, so an id that is missing from the layout is looked
            // up again on every call and returns null each time.
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
