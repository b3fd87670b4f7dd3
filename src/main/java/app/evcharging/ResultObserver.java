/*
 * Routes LiveData emissions to screen-specific handlers. Each ResultObserver pairs an owner object
 * (a fragment, dialog or activity) with an integer type, and onChanged switches on that type to
 * cast both the owner and the emitted value to the classes that branch expects. Nearly every
 * branch first clears the owner's loader or progress dialog. It then either applies the data to
 * the screen or maps an ApiResponse code to a retry snackbar, a no-connection dialog, a
 * session-expired dialog or a failure screen. Longer handlers sit in private methods called only
 * from the switch, and checked exceptions from a branch are rethrown unchanged through
 * sneakyThrow.
 */
package app.evcharging;

import app.metrics.codec.UiHelpers;
import app.model2.ResourceStrings;
import app.success.PaymentConfirmationFragment;
import app.billing4.ResponseMessage;
import kotlin.text.StringsKt;
import app.currency.CurrencyFormatter;

import app.core.GeneralUtils;

import app.response.UserRepository;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.payment2.MessageBody;
import app.payment2.RefundQueryResult;
import app.payment2.RefundStatus;
import app.payment2.StringTriple;


import com.google.android.material.slider.Slider;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.galnotec.usage.view.UsageHistoryDetailActivity;
import com.pelnelio.scm.module.billing.view.BillingPaymentSummaryActivity;
import com.pelnelio.tatapower.R;

import transaction.TransactionStatusDialog;
import transaction.TransactionStatusListener;

import schedule2.ScheduleEditFragment;
import schedule2.ScheduleSuccessListener;
import schedule2.ViewScheduleSessionFragment;

import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;

import app.account.UserProfile;
import app.account.UtilityAccount;

import app.wallet.AddMoneyFragment;
import app.wallet.EzChargeFragment;
import app.wallet.MultiClickListener;
import app.wallet.PaymentHistoryFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import analytics.Analytics;

import app.usage.adapter.UsageHistoryDelegate;

import app.maintenance.ui.NoConnectionDialogFragment;

import app.immutable.ProfileManager;

import app.charging.ChargingHistory;
import app.charging.ChargingSession;
import app.charging.UsageSummary;

import kotlin.ranges.IntRange;

import com.pelnelio.tatapower.databinding.EmUsageHistoryFragmentBinding;

import app.model2.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.ui.dispatch.CancelClickListener;

import app.address.ServiceAddressHelper;

import app.usage3.EvUsageOverviewFragment;
import app.usage3.UsageHistoryFragment;


import app.location3.PreferredLocationDetailFragment;

import app.account.model.InputItem;

import app.forms.ResponseItem;

import app.station.details.SearchFilterBinding;

import org.json.JSONArray;

import app.reading.ServiceSuccessFragment;

import app.util2.CommonHelper;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import app.util2.ScmAlertDialog.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import app.model3.ApiResponse;

import app.billing3.ActionClickListener;

import app.billing4.AmountValue;
import app.billing4.CustomerAccount;
import app.billing4.DuplicatePaymentResponse;
import app.billing4.MyBudgetResponse;
import app.billing4.BillingSummary;


import app.billing5.ActivityFinishListener;
import app.billing5.BillingHistoryFragment;
import app.billing5.BillingOptionClickListener;
import app.billing5.BillingQueriesFragment;
import app.billing5.BudgetMyBillFragment;
import app.billing5.EBillingFragment;
import app.billing5.EnrollPaymentMethodFragment;
import app.billing5.PayOnTimeInfoClickListener;
import app.billing5.PaymentMethodStepFragment;
import app.billing5.PaymentPlanFragment;
import app.billing5.PaymentPlanStepOneFragment;
import app.billing5.PreLoginPayBillFragment;
import app.billing5.PreLoginPaymentStepOneFragment;
import app.billing5.PaymentOptionsFragment;
import app.billing5.ScheduledPaymentsFragment;

import app.base2.BaseActivity;
import app.base2.BasePickerFragment;

import app.rfid3.RfidCardListFragment;
import app.rfid3.RfidRegisterStepOneFragment;

import app.payment.map.PaymentLocationContainerFragment;

import app.notifications.NotificationsFragment;

import app.callbacks2.EventListener;
import app.callbacks2.LifecycleCallbacks;

import app.password.FormValidator;
import app.password.TextInputRules;

/**
 * The pairing of type and target is fixed at construction and never checked up front. A type that
 * does not match the target's class fails with ClassCastException on the first emission, not when
 * the observer is created. A type with no case of its own, such as 2 or 3, falls to the default
 * branch and is handled as a payment-location list.
 */
public final class ResultObserver implements Observer {
    /**
     * Picks the branch in onChanged, and with it the class the emitted value is cast to. It must
     * agree with the kind of value the observed LiveData emits as well as with the owner's class.
     */
    public final int type;
    /**
     * Owner whose UI the chosen branch updates. It is held as Object and cast inside each handler;
     * only the case 23 branch tests its class before casting, to tell its two owner types apart.
     */
    public final Object target;

    /**
     * Arguments arrive as (owner, type), the reverse of the field order. Nothing is validated
     * here, so a wrong pairing only shows up when the first value is delivered.
     */
    public ResultObserver(Object object, int n) {
        this.type = n;
        this.target = object;
    }

    /**
     * Default branch. Replaces the container's payment locations with the emitted list, then
     * re-selects the tab already recorded by getTabPosition, so the current tab is selected again
     * once the new list is stored rather than the view jumping to another tab.
     */
    private final void onItemsLoaded(Object object) {
        PaymentLocationContainerFragment paymentLocationContainerFragment = (PaymentLocationContainerFragment) this.target;
        ArrayList list = (ArrayList) object;
        PaymentLocationContainerFragment.Companion companion = PaymentLocationContainerFragment.Companion;
        // The cast above has already succeeded, so this check can only throw when target itself is
        // null; the same pattern opens most branches below.
        Intrinsics.checkNotNullParameter(paymentLocationContainerFragment, "this$0");
        paymentLocationContainerFragment.hideLoader();
        paymentLocationContainerFragment.setPaymentLocations(list);
        // Runs after setPaymentLocations, so the tab is selected with the new list already in
        // place; swapping the two calls would select the tab before the list it shows is stored.
        paymentLocationContainerFragment.selectTab(paymentLocationContainerFragment.getTabPosition());
    }

    /**
     * Case 27: checks whether a payment repeats a recent one. When the server marks it as a
     * duplicate, a confirmation dialog naming the earlier amount and period is shown; otherwise
     * the page callback is told to move on at once. isDuplicatePayment is always required, while
     * lastPaymentAmount and duration are required only on the duplicate path. A null in any of
     * them throws NullPointerException from the Intrinsics checks.
     */
    private final void onLastPaymentLoaded(Object object) {
        PaymentOptionsFragment preLoginPaymentsStepTwoFragment = (PaymentOptionsFragment) this.target;
        DuplicatePaymentResponse response = (DuplicatePaymentResponse) object;
        int n = PaymentOptionsFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(preLoginPaymentsStepTwoFragment, "this$0");
        preLoginPaymentsStepTwoFragment.hideLoader();
        Boolean isDuplicatePayment = response.isDuplicatePayment;
        // Unboxing a null Boolean would fail anyway; the check makes the failure name the value
        // before the branch is taken.
        Intrinsics.checkNotNull(isDuplicatePayment);
        if (isDuplicatePayment) {
            CurrencyFormatter formatter = CurrencyFormatter.AmountFormatter;
            String lastPaymentAmount = response.lastPaymentAmount;
            Double amount;
            // A null amount string becomes a null Double, which the check below turns into an
            // exception. A non-numeric string such as "n/a" throws NumberFormatException from
            // parseDouble instead, so the dialog is never built without a usable amount.
            if (lastPaymentAmount != null) {
                amount = Double.parseDouble(lastPaymentAmount);
            } else {
                amount = null;
            }
            Intrinsics.checkNotNull(amount);
            // The parsed number is formatted by CurrencyFormatter.AmountFormatter, so the text
            // shown is the formatter's rendering of the value, not the raw server string.
            String formattedAmount = formatter.format(amount);
            // The literal token lastPaymentAmount in the localized template is replaced without
            // regard to case. With a server amount of "45.5", the formatter's output for 45.5
            // takes the place of that token; the rest of the template is left as it is.
            String amountMessage = StringsKt.replace(AppUtils.getResourceText(R.string.ML_Msg_GetLastPayment), "lastPaymentAmount", formattedAmount, true);
            String duration = response.duration;
            Intrinsics.checkNotNull(duration);
            // The duration token is replaced in the text that already holds the amount, so both
            // values end up in one message. A duration of "2 days" replaces the token with exactly
            // that text.
            String message = StringsKt.replace(amountMessage, "duration", duration, true);
            DialogHelper helper = ScmAlertDialog.helper;
            FragmentActivity activity = preLoginPaymentsStepTwoFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // The confirm button is wired to a BillingOptionClickListener built with this fragment
            // and 2, and the cancel label is passed by position. The remaining optional arguments
            // are left null or zero.
            DialogHelper.showDialog(helper, message, activity, AppUtils.getResourceText(R.string.ML_Confirmation), AppUtils.getResourceText(R.string.ML_Continue), new BillingOptionClickListener(preLoginPaymentsStepTwoFragment, 2),
                    null, null, AppUtils.getResourceText(R.string.ML_OTP_Btn_Cancel), null, 0, 0, 0, 0, 0, 261832);
        } else {
            // Not a duplicate: no dialog is shown and the flow continues straight through the page
            // callback. If no callback is set, the method ends with only the loader hidden.
            LifecycleCallbacks callbacks = preLoginPaymentsStepTwoFragment.getPageCallback();
            if (callbacks != null) {
                callbacks.onFinished();
            }
        }
    }

    /**
     * Case 28: error handling for the scheduled-payments screen. A failed fetch of the scheduled
     * list (request name GET_SCHEDULED_PAYMENT_LIST) is shown as an empty list rather than an
     * error screen. Any other failed request opens the failure form of SuccessFragment with the
     * server message.
     */
    private final void onScheduleResponse(Object object) {
        ScheduledPaymentsFragment scheduledPaymentsFragment = (ScheduledPaymentsFragment) this.target;
        ApiResponse response = (ApiResponse) object;
        ScheduledPaymentsFragment.Companion companion = ScheduledPaymentsFragment.companion;
        Intrinsics.checkNotNullParameter(scheduledPaymentsFragment, "this$0");
        // The loader is hidden before the code is examined, so it goes away on every path,
        // including the 401 and retry paths.
        scheduledPaymentsFragment.hideLoader();
        // 102/103 offer a retry, 105 reports a lost connection
        int code = response.code;
        // Codes are tested from most specific to least: anything other than 102, 103, 105 or 401
        // reaches the generic failure handling in the innermost branch.
        if (code != 102 && code != 103) {
            if (code != 105) {
                if (code != 401) {
                    // The request name decides whether the user sees an empty list or a failure
                    // screen, so the list request never produces an error dialog here.
                    if (Intrinsics.areEqual(response.requestName, "GET_SCHEDULED_PAYMENT_LIST")) {
                        // A fresh empty list replaces the field instead of leaving the old one, so
                        // setupList redraws without any entries left from an earlier fetch.
                        scheduledPaymentsFragment.scheduledPayments = new ArrayList<>();
                        scheduledPaymentsFragment.setupList();
                    } else {
                        SuccessArgsBuilder builder = new SuccessArgsBuilder();
                        builder.statusIconCode = AppUtils.getResourceText(R.string.scm_failure);
                        Context context = scheduledPaymentsFragment.getContext();
                        // getContext() returns null once the fragment is detached; the check then
                        // throws before getColor is reached.
                        Intrinsics.checkNotNull(context);
                        builder.statusColor = context.getColor(R.color.scm_failure_color);
                        builder.showStatusColor = true;
                        builder.transactionStatusLabel = scheduledPaymentsFragment.getMlString(R.string.ML_FAILURE);
                        builder.setTransactionMessage(response.message);
                        Bundle bundle = builder.toBundle();
                        // The failure screen is hosted by the child fragment manager, so it
                        // belongs to this fragment rather than to the activity.
                        SuccessFragment.FACTORY.show(scheduledPaymentsFragment.getChildFragmentManager(), bundle, new ScheduledPaymentsFragment.NoOpListener(), null);
                    }
                } else {
                    DialogHelper helper = ScmAlertDialog.helper;
                    FragmentActivity activity = scheduledPaymentsFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // For 401 every owner in this class shows the shared session-expired dialog,
                    // except the pre-login pay-bill handler, which first checks whether a user is
                    // signed in.
                    helper.showSessionExpired(activity);
                }
            } else {
                // Unlike every other 105 branch in this class, the callback given to the
                // no-connection dialog here holds no failed response.
                scheduledPaymentsFragment.showNoConnectionDialog(new ScheduledPaymentsFragment.NoOpCallback());
            }
        } else {
            FragmentActivity activity = scheduledPaymentsFragment.getActivity();
            if (activity != null) {
                // The retry snackbar needs a host activity, and nothing is shown when the fragment
                // is detached. Its action is the shared ActionClickListener.ACTION_OPEN_TAB rather
                // than a listener built around this response.
                CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, scheduledPaymentsFragment.getMlString(R.string.ML_Retry), ActionClickListener.ACTION_OPEN_TAB, 224);
            }
        }
    }

    /**
     * A pre-login bill payment went through: as for the signed-in payment (PaymentResultObserver
     * case 0), the confirmation dialog closes and the success screen shows the transaction id; its
     * done button leaves the flow.
     */
    private final void onPreLoginPaymentResult(Object object) {
        PreLoginPayBillFragment preLoginPayBillFragment = (PreLoginPayBillFragment) this.target;
        ResponseMessage response = (ResponseMessage) object;
        // PaymentConfirmationFragment.instance is a static field, so the dialog is reached without
        // going through this fragment; a null instance is skipped.
        androidx.fragment.app.DialogFragment loader = PaymentConfirmationFragment.instance;
        if (loader != null) {
            loader.dismiss();
        }
        // A detached fragment gets no success screen, but the confirmation dialog above has
        // already been dismissed by then.
        if (preLoginPayBillFragment.getContext() != null) {
            SuccessArgsBuilder builder = new SuccessArgsBuilder();
            StringBuilder transactionId = new StringBuilder();
            UiHelpers.appendLabel(R.string.ML_Billing_Lbl_TransactionID, transactionId, "#: ");
            // The id line is the label that UiHelpers.appendLabel writes with the "#: " suffix,
            // followed directly by response.message, which on this path carries the transaction
            // id.
            builder.setTransactionId(transactionId.append(response.message).toString());
            builder.transactionStatusLabel = ResourceStrings.getString(R.string.ML_Payment_Success);
            SuccessFragment.FACTORY.show(preLoginPayBillFragment.getChildFragmentManager(), builder.toBundle(),
                    new PreLoginPayBillFragment.ExitDialogListener(preLoginPayBillFragment), null);
        }
    }

    /**
     * Case 25: error ladder for the pre-login pay-bill screen. It matches the other handlers in
     * this class except at 401, where a user who is not signed in triggers a user id fetch instead
     * of the session-expired dialog. Failure screens use NoOpListener, and both the retry and
     * no-connection paths receive the failed response.
     */
    private final void onErrorResponse(Object object) {
        PreLoginPayBillFragment preLoginPayBillFragment = (PreLoginPayBillFragment) this.target;
        ApiResponse response = (ApiResponse) object;
        PreLoginPayBillFragment.Companion companion = PreLoginPayBillFragment.Companion;
        Intrinsics.checkNotNullParameter(preLoginPayBillFragment, "this$0");
        preLoginPayBillFragment.hideLoader();
        int code = response.code;
        // 102 and 103 share the retry snackbar path; 105 and 401 each get their own branch before
        // the generic failure screen.
        if (code != 102 && code != 103) {
            if (code != 105) {
                if (code != 401) {
                    SuccessArgsBuilder builder = new SuccessArgsBuilder();
                    builder.statusIconCode = AppUtils.getResourceText(R.string.scm_failure);
                    builder.statusColor = preLoginPayBillFragment.requireContext().getColor(R.color.scm_failure_color);
                    builder.showStatusColor = true;
                    builder.transactionStatusLabel = preLoginPayBillFragment.getMlString(R.string.ML_FAILURE);
                    builder.setTransactionMessage(response.message);
                    Bundle bundle = builder.toBundle();
                    SuccessFragment.FACTORY.show(preLoginPayBillFragment.getChildFragmentManager(), bundle, new PreLoginPayBillFragment.NoOpListener(), null);
                } else {
                    SharedUser sharedUser = SharedUser.instance;
                    // SharedUser.isLoggedIn decides the 401 path: signed-out users go through the
                    // user id fetch, signed-in users see the session-expired dialog.
                    if (!SharedUser.isLoggedIn()) {
                        // The failed request name is stored in the static
                        // BasePickerFragment.cachedTag before the fetch starts. String.valueOf
                        // turns a null name into the text "null" rather than failing.
                        BasePickerFragment.cachedTag = String.valueOf(response.requestName);
                        // The loader is shown again here and is not hidden anywhere in this
                        // method; the outcome of fetchUserId is delivered to
                        // PreLoginPayBillFragment.ApiResultListener.
                        preLoginPayBillFragment.showLoader();
                        new UserRepository(new PreLoginPayBillFragment.ApiResultListener(preLoginPayBillFragment)).fetchUserId();
                    } else {
                        DialogHelper helper = ScmAlertDialog.helper;
                        FragmentActivity activity = preLoginPayBillFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        helper.showSessionExpired(activity);
                    }
                }
            } else {
                // The no-connection dialog gets a ResultTagListener that holds the failed
                // response, so its retry has the request's details to work with.
                preLoginPayBillFragment.showNoConnectionDialog(new PreLoginPayBillFragment.ResultTagListener(preLoginPayBillFragment, response));
            }
        } else {
            FragmentActivity activity = preLoginPayBillFragment.getActivity();
            if (activity != null) {
                // The snackbar action is a SwitchingClickListener built with the fragment, the
                // failed response and 28.
                CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, preLoginPayBillFragment.getMlString(R.string.ML_Retry), new SwitchingClickListener(preLoginPayBillFragment, response, 28), 224);
            }
        }
    }

    /**
     * Case 24: the payment plan cancellation succeeded. The un-enrolled layout and the enrollment
     * details are both hidden and plan is cleared before the confirmation dialog opens, so the
     * screen no longer shows the cancelled plan. The emitted string itself is not used.
     */
    private final void onPaymentPlanCancelled(Object object) {
        PaymentPlanFragment paymentPlanFragment = (PaymentPlanFragment) this.target;
        String result = (String) object;
        PaymentPlanFragment.Companion companion = PaymentPlanFragment.Companion;
        Intrinsics.checkNotNullParameter(paymentPlanFragment, "this$0");
        paymentPlanFragment.hideLoader();
        // Either cached view lookup may come back null; a missing view is simply skipped, not
        // treated as an error.
        ConstraintLayout unEnrolledLayout = (ConstraintLayout) paymentPlanFragment.findCachedView(R.id.clUnEnrolled);
        if (unEnrolledLayout != null) {
            app.util2.AppUtils.setGone(unEnrolledLayout);
        }
        NestedScrollView enrollmentDetailView = (NestedScrollView) paymentPlanFragment.findCachedView(R.id.cvEnrollmentDetail);
        if (enrollmentDetailView != null) {
            app.util2.AppUtils.setGone(enrollmentDetailView);
        }
        paymentPlanFragment.plan = null;
        DialogHelper helper = ScmAlertDialog.helper;
        Locale locale = Locale.getDefault();
        Object[] args = new Object[1];
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        String accountNumber;
        // No selected address and an address without an account number both fall back to an empty
        // string, so String.format never receives null for the %s placeholder.
        if (selectedAddress == null || (accountNumber = selectedAddress.getUtilityAccountNumber()) == null) {
            accountNumber = "";
        }
        args[0] = accountNumber;
        // The message is a fixed English template rather than a localized resource.
        // Locale.getDefault only affects locale-sensitive conversions, and %s inserts the account
        // number text unchanged.
        String message = String.format(locale,
                "Thank you. The payment plan for account number %s has now been cancelled and you will receive confirmation by email.\n\nIf you cancelled this plan in error, please call us on 1800 555 010 as soon as possible.",
                Arrays.copyOf(args, 1));
        Intrinsics.checkNotNullExpressionValue(message, "format(locale, format, *args)");
        FragmentActivity activity = paymentPlanFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The dialog's listener is PayOnTimeInfoClickListener built with the fragment and 1; the
        // remaining dialog arguments are left null or zero.
        DialogHelper.showDialog(helper, message, activity, null, null, new PayOnTimeInfoClickListener(paymentPlanFragment, 1), null, null, null, null, 0, 0, 0, 0, 0, 262108);
    }

    /**
     * Called on each emission of the observed LiveData. Every case returns right after its work,
     * so no branch falls through into the next. The type field, not the runtime class of object,
     * decides how the value is cast.
     */
    @Override
    public final void onChanged(Object object) {
        // One try wraps the whole switch so that any Throwable can be rethrown from a method that
        // declares none, including the checked JSONException from case 0.
        try {
            switch (this.type) {
                // Although default is listed first, it only runs when no case label matches; it
                // covers 2, 3 and any other value without its own case.
                default: {
                    this.onItemsLoaded(object);
                    return;
                }
                case 28: {
                    this.onScheduleResponse(object);
                    return;
                }
                case 27: {
                    this.onLastPaymentLoaded(object);
                    return;
                }
                case 26: {
                    // Case 26: the account lookup for a pre-login payment returned. The account is
                    // stored as paymentData.paymentSummary, then filled in with the account number
                    // and phone number the user typed, and the parent callback moves the flow on.
                    PreLoginPaymentStepOneFragment preLoginPaymentStepOneFragment = (PreLoginPaymentStepOneFragment) this.target;
                    CustomerAccount customerAccount = (CustomerAccount) object;
                    int n = PreLoginPaymentStepOneFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(preLoginPaymentStepOneFragment, "this$0");
                    preLoginPaymentStepOneFragment.hideLoader();
                    BillingSummary paymentData = preLoginPaymentStepOneFragment.paymentData;
                    // If paymentData is null the received account is dropped and the check below
                    // throws, so paymentData must be set before this observer fires.
                    if (paymentData != null) {
                        paymentData.paymentSummary = customerAccount;
                    }
                    CustomerAccount paymentSummary;
                    if (paymentData != null) {
                        paymentSummary = paymentData.paymentSummary;
                    } else {
                        paymentSummary = null;
                    }
                    Intrinsics.checkNotNull(paymentSummary);
                    // A missing account number field or a null filtered text makes the check below
                    // throw; the phone field is likewise required once a summary exists.
                    InputItem accountNumberField = preLoginPaymentStepOneFragment.accountNumberField;
                    String accountNumber;
                    if (accountNumberField != null) {
                        accountNumber = accountNumberField.getFilteredText();
                    } else {
                        accountNumber = null;
                    }
                    Intrinsics.checkNotNull(accountNumber);
                    paymentSummary.utilityAccountNumber = accountNumber;
                    BillingSummary currentPaymentData = preLoginPaymentStepOneFragment.paymentData;
                    CustomerAccount currentSummary;
                    if (currentPaymentData != null) {
                        currentSummary = currentPaymentData.paymentSummary;
                    } else {
                        currentSummary = null;
                    }
                    // currentSummary re-reads paymentData after the assignment above, so it is the
                    // account just received. It is only null when paymentData is null, a case that
                    // has already thrown.
                    if (currentSummary != null) {
                        InputItem phoneNumberField = preLoginPaymentStepOneFragment.phoneNumberField;
                        String phoneNumber;
                        if (phoneNumberField != null) {
                            phoneNumber = phoneNumberField.getFilteredText();
                        } else {
                            phoneNumber = null;
                        }
                        Intrinsics.checkNotNull(phoneNumber);
                        currentSummary.mobilePhone = phoneNumber;
                    }
                    // parentCallback behaves like a late-initialized property.
                    LifecycleCallbacks parentCallback = preLoginPaymentStepOneFragment.parentCallback;
                    // Reading it before assignment throws UninitializedPropertyAccessException
                    // naming callBack, rather than a plain NullPointerException.
                    if (parentCallback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("callBack");
                        throw null;
                    }
                    // onFinished is the only hand-off to the next step, and it runs only after
                    // both typed values have been copied into the summary.
                    parentCallback.onFinished();
                    return;
                }
                case 25: {
                    this.onErrorResponse(object);
                    return;
                }
                case 24: {
                    this.onPaymentPlanCancelled(object);
                    return;
                }
                case 23: {
                    // PreLoginPayBillFragment observes its payment result under this id too
                    if (this.target instanceof PreLoginPayBillFragment) {
                        this.onPreLoginPaymentResult(object);
                        return;
                    }
                    // Case 23 for EnrollPaymentMethodFragment: the emitted bank account list
                    // replaces the fragment's list rather than being appended to it.
                    EnrollPaymentMethodFragment enrollPaymentMethodFragment = (EnrollPaymentMethodFragment) this.target;
                    ArrayList list = (ArrayList) object;
                    int n = EnrollPaymentMethodFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(enrollPaymentMethodFragment, "this$0");
                    enrollPaymentMethodFragment.hideLoader();
                    // clear comes before addAll, so a repeated emission does not duplicate
                    // entries; an empty emission leaves the list empty.
                    enrollPaymentMethodFragment.bankAccounts.clear();
                    enrollPaymentMethodFragment.bankAccounts.addAll(list);
                    // hasBankAccounts holds whether any bank account exists.
                    enrollPaymentMethodFragment.hasBankAccounts = !enrollPaymentMethodFragment.bankAccounts.isEmpty();
                    // The success message, the isManualPayOnly flag and populateViews run in that
                    // order, so populateViews already sees isManualPayOnly set to true.
                    enrollPaymentMethodFragment.showSuccessMessage();
                    enrollPaymentMethodFragment.isManualPayOnly = true;
                    enrollPaymentMethodFragment.populateViews();
                    return;
                }
                case 22: {
                    // Case 22: the response's message is shown in a plain dialog whatever its
                    // code, with the remaining dialog arguments left null or zero.
                    PaymentPlanStepOneFragment paymentPlanStepOneFragment = (PaymentPlanStepOneFragment) this.target;
                    ApiResponse response = (ApiResponse) object;
                    PaymentPlanStepOneFragment.Companion companion = PaymentPlanStepOneFragment.Companion;
                    Intrinsics.checkNotNullParameter(paymentPlanStepOneFragment, "this$0");
                    paymentPlanStepOneFragment.hideLoader();
                    DialogHelper helper = ScmAlertDialog.helper;
                    String message = response.message;
                    FragmentActivity activity = paymentPlanStepOneFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    DialogHelper.showDialog(helper, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 258044);
                    return;
                }
                case 21: {
                    // Case 21: standard error ladder for the payment method step. The
                    // no-connection callback (PaymentTagCallback) and the retry listener
                    // (MultiClickListener with 18) both receive the failed response.
                    PaymentMethodStepFragment paymentMethodStepFragment = (PaymentMethodStepFragment) this.target;
                    ApiResponse response = (ApiResponse) object;
                    int n = PaymentMethodStepFragment.DEFAULT_FLAG;
                    Intrinsics.checkNotNullParameter(paymentMethodStepFragment, "this$0");
                    paymentMethodStepFragment.hideLoader();
                    int code = response.code;
                    if (code != 102 && code != 103) {
                        if (code != 105) {
                            if (code != 401) {
                                SuccessArgsBuilder builder = new SuccessArgsBuilder();
                                builder.statusIconCode = AppUtils.getResourceText(R.string.scm_failure);
                                builder.statusColor = paymentMethodStepFragment.requireContext().getColor(R.color.scm_failure_color);
                                builder.showStatusColor = true;
                                builder.transactionStatusLabel = paymentMethodStepFragment.getMlString(R.string.ML_FAILURE);
                                builder.setTransactionMessage(response.message);
                                Bundle bundle = builder.toBundle();
                                // Generic failures use the failure form of SuccessFragment with
                                // NoOpCallback, hosted in the child fragment manager.
                                SuccessFragment.FACTORY.show(paymentMethodStepFragment.getChildFragmentManager(), bundle, new PaymentMethodStepFragment.NoOpCallback(), null);
                            } else {
                                DialogHelper helper = ScmAlertDialog.helper;
                                FragmentActivity activity = paymentMethodStepFragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                helper.showSessionExpired(activity);
                            }
                        } else {
                            paymentMethodStepFragment.showNoConnectionDialog(new PaymentMethodStepFragment.PaymentTagCallback(paymentMethodStepFragment, response));
                        }
                    } else {
                        FragmentActivity activity = paymentMethodStepFragment.getActivity();
                        if (activity != null) {
                            // The snackbar is skipped when the fragment has no activity; otherwise
                            // its Retry action is a MultiClickListener built with the fragment,
                            // the failed response and 18.
                            CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, paymentMethodStepFragment.getMlString(R.string.ML_Retry), new MultiClickListener(paymentMethodStepFragment, response, 18), 224);
                        }
                    }
                    return;
                }
                case 20: {
                    // Case 20: like case 22 but for the e-billing screen; response.message is
                    // shown as it is and the code is not examined.
                    EBillingFragment eBillingFragment = (EBillingFragment) this.target;
                    ApiResponse response = (ApiResponse) object;
                    EBillingFragment.ArgsBuilder argsBuilder = EBillingFragment.ARGS;
                    Intrinsics.checkNotNullParameter(eBillingFragment, "this$0");
                    eBillingFragment.hideLoader();
                    DialogHelper helper = ScmAlertDialog.helper;
                    String message = response.message;
                    FragmentActivity activity = eBillingFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    DialogHelper.showDialog(helper, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    return;
                }
                case 19: {
                    // Case 19: stores the budget response, then updates the manual input and the
                    // slider only when the monthly budget falls within 1..maxAmount. The chart is
                    // redrawn in every case.
                    BudgetMyBillFragment budgetMyBillFragment = (BudgetMyBillFragment) this.target;
                    MyBudgetResponse budgetResponse = (MyBudgetResponse) object;
                    BudgetMyBillFragment.Companion companion = BudgetMyBillFragment.Companion;
                    Intrinsics.checkNotNullParameter(budgetMyBillFragment, "this$0");
                    budgetMyBillFragment.hideLoader();
                    budgetMyBillFragment.budgetData = budgetResponse;
                    // IntRange is inclusive at both ends: with maxAmount 500, budgets from 1
                    // through 500 pass the test and 0 or 501 do not.
                    IntRange range = new IntRange(1, budgetMyBillFragment.maxAmount);
                    MyBudgetResponse budgetData = budgetMyBillFragment.budgetData;
                    AmountValue monthlyBudget;
                    Double amount;
                    Integer budgetAmount;
                    if (budgetData != null && (monthlyBudget = budgetData.monthlyBudget) != null && (amount = monthlyBudget.amount) != null) {
                        // The amount is truncated, not rounded, for the range test: 499.9 becomes
                        // 499 and passes, while 0.6 becomes 0 and fails.
                        budgetAmount = (int) amount.doubleValue();
                    } else {
                        budgetAmount = null;
                    }
                    // A missing budget, monthly budget or amount gives a null budgetAmount, which
                    // skips both updates, just as an out-of-range amount does.
                    if (budgetAmount != null && range.contains(budgetAmount.intValue())) {
                        InputItem manualSetField = budgetMyBillFragment.manualSetField;
                        if (manualSetField != null) {
                            // The budget is read again from the field just set; it is non-null
                            // here because the range test above passed.
                            MyBudgetResponse currentBudget = budgetMyBillFragment.budgetData;
                            AmountValue currentMonthlyBudget;
                            Double currentAmount;
                            Integer manualAmount;
                            if (currentBudget != null && (currentMonthlyBudget = currentBudget.monthlyBudget) != null && (currentAmount = currentMonthlyBudget.amount) != null) {
                                manualAmount = (int) currentAmount.doubleValue();
                            } else {
                                manualAmount = null;
                            }
                            // The text field gets the truncated whole number, e.g. "120" for an
                            // amount of 120.75.
                            manualSetField.setLayoutText(String.valueOf(manualAmount));
                        }
                        Slider budgetSlider = budgetMyBillFragment.budgetSlider;
                        if (budgetSlider != null) {
                            // The slider gets the unrounded amount as a float, e.g. 120.75f for
                            // 120.75, so it can sit between the whole numbers that the text field
                            // shows.
                            Float sliderValue = null;
                            MyBudgetResponse currentBudget = budgetMyBillFragment.budgetData;
                            if (currentBudget != null) {
                                AmountValue currentMonthlyBudget = currentBudget.monthlyBudget;
                                if (currentMonthlyBudget != null) {
                                    Double currentAmount = currentMonthlyBudget.amount;
                                    if (currentAmount != null) {
                                        sliderValue = (float) currentAmount.doubleValue();
                                    }
                                }
                            }
                            Intrinsics.checkNotNull(sliderValue);
                            budgetSlider.setValue(sliderValue);
                        }
                    }
                    // updateChart runs even when the budget is missing or out of range, so the
                    // chart follows budgetData while the inputs keep their previous values.
                    budgetMyBillFragment.updateChart();
                    return;
                }
                case 18: {
                    // Case 18: a billing query was submitted. The response is stored first and the
                    // form is reset (attachments, subject and comments), then a
                    // ServiceSuccessFragment reports the result. The form is reset even when the
                    // fragment is detached and no dialog can be shown.
                    BillingQueriesFragment billingQueriesFragment = (BillingQueriesFragment) this.target;
                    ResponseItem responseItem = (ResponseItem) object;
                    BillingQueriesFragment.Factory factory = BillingQueriesFragment.FACTORY;
                    Intrinsics.checkNotNullParameter(billingQueriesFragment, "this$0");
                    billingQueriesFragment.actionHandler = responseItem;
                    billingQueriesFragment.hideLoader();
                    // The adapter is notified only when there was something to clear, so an
                    // uninitialized attachmentAdapter throws only on that path.
                    if (billingQueriesFragment.attachments.size() > 0) {
                        billingQueriesFragment.attachments.clear();
                        billingQueriesFragment.attachmentName = null;
                        RecyclerView.Adapter attachmentAdapter = billingQueriesFragment.attachmentAdapter;
                        if (attachmentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("attachmentAdapter");
                            throw null;
                        }
                        attachmentAdapter.notifyDataSetChanged();
                    }
                    // Subject and comments are emptied if their input items exist; a missing item
                    // is skipped.
                    InputItem subjectInput = billingQueriesFragment.subjectInput;
                    String transactionId = "";
                    if (subjectInput != null) {
                        subjectInput.setLayoutText("");
                    }
                    InputItem commentsInput = billingQueriesFragment.commentsInput;
                    if (commentsInput != null) {
                        commentsInput.setLayoutText("");
                    }
                    if (billingQueriesFragment.getContext() != null) {
                        SuccessArgsBuilder builder = new SuccessArgsBuilder();
                        String successText = AppUtils.getResourceText(R.string.ML_Request_Success_Submit);
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        // Upper-casing uses the default locale, so the result follows that
                        // locale's case rules. A resource text of "Request submitted" becomes
                        // "REQUEST SUBMITTED!" once the exclamation mark is appended.
                        String upperText = successText.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperText, "this as java.lang.String).toUpperCase(locale)");
                        builder.setTransactionStatusLabel(upperText + "!");
                        ResponseItem savedResponse = billingQueriesFragment.actionHandler;
                        String message;
                        // The message and encSaveId both fall back to empty strings, so the
                        // success screen never receives null for either.
                        if (savedResponse == null || (message = savedResponse.message) == null) {
                            message = "";
                        }
                        builder.transactionMessage = message;
                        if (savedResponse != null) {
                            String encSaveId = savedResponse.encSaveId;
                            if (encSaveId != null) {
                                transactionId = encSaveId;
                            }
                        }
                        builder.transactionId = transactionId;
                        Bundle bundle = builder.toBundle();
                        // The success dialog is built directly rather than through a factory:
                        // ActivityFinishListener goes into its viewModel field, and it is shown
                        // under the tag ServiceSuccessDialogFragment.
                        FragmentManager childFragmentManager = billingQueriesFragment.getChildFragmentManager();
                        ActivityFinishListener finishListener = new ActivityFinishListener(billingQueriesFragment);
                        if (childFragmentManager != null) {
                            ServiceSuccessFragment serviceSuccessFragment = new ServiceSuccessFragment();
                            serviceSuccessFragment.setArguments(bundle);
                            serviceSuccessFragment.viewModel = finishListener;
                            serviceSuccessFragment.show(childFragmentManager, "ServiceSuccessDialogFragment");
                        }
                    }
                    return;
                }
                case 17: {
                    // Case 17: the address of the full bill PDF arrived. The progress dialog is
                    // dismissed first, whatever the result.
                    BaseActivity billingPaymentSummaryActivity = (BillingPaymentSummaryActivity) this.target;
                    String pdfUrl = (String) object;
                    BillingPaymentSummaryActivity.PaymentSummaryIntentFactory paymentSummaryIntentFactory = BillingPaymentSummaryActivity.factory;
                    Intrinsics.checkNotNullParameter(billingPaymentSummaryActivity, "this$0");
                    billingPaymentSummaryActivity.dismissProgressDialog();
                    // A value that AppUtils.hasValue accepts opens the PDF viewer, titled with the
                    // localized view-full-bill label; anything else shows the localized no-data
                    // dialog.
                    if (app.util2.AppUtils.hasValue(pdfUrl)) {
                        CommonHelper.Utils helper = CommonHelper.helper;
                        Intrinsics.checkNotNullExpressionValue(pdfUrl, "it");
                        helper.openPdfViewer(billingPaymentSummaryActivity, pdfUrl, billingPaymentSummaryActivity.getLocalizedString(R.string.ML_BILLING_Lbl_ViewFullBill));
                    } else {
                        // The activity is itself the dialog's host, so no requireActivity call is
                        // needed here.
                        DialogHelper.showDialog(ScmAlertDialog.helper, billingPaymentSummaryActivity.getLocalizedString(R.string.ML_Billing_History_NoData), billingPaymentSummaryActivity, null, null, null, null,
                                null, null, null, 0, 0, 0, 0, 0, 262140);
                    }
                    return;
                }
                case 16: {
                    // Case 16: standard error ladder for billing history. The retry snackbar uses
                    // SwitchingClickListener with 26, and the no-connection dialog uses
                    // RefreshBillingHistoryCallback; each is given the failed response.
                    BillingHistoryFragment billingHistoryFragment = (BillingHistoryFragment) this.target;
                    ApiResponse response = (ApiResponse) object;
                    BillingHistoryFragment.Companion companion = BillingHistoryFragment.Companion;
                    Intrinsics.checkNotNullParameter(billingHistoryFragment, "this$0");
                    billingHistoryFragment.hideLoader();
                    int code = response.code;
                    if (code != 102 && code != 103) {
                        if (code != 105) {
                            if (code != 401) {
                                SuccessArgsBuilder builder = new SuccessArgsBuilder();
                                builder.statusIconCode = AppUtils.getResourceText(R.string.scm_failure);
                                builder.statusColor = billingHistoryFragment.requireContext().getColor(R.color.scm_failure_color);
                                builder.showStatusColor = true;
                                builder.transactionStatusLabel = billingHistoryFragment.getMlString(R.string.ML_FAILURE);
                                builder.setTransactionMessage(response.message);
                                Bundle bundle = builder.toBundle();
                                SuccessFragment.FACTORY.show(billingHistoryFragment.getChildFragmentManager(), bundle, new BillingHistoryFragment.NoOpCallback(), null);
                            } else {
                                DialogHelper helper = ScmAlertDialog.helper;
                                FragmentActivity activity = billingHistoryFragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                helper.showSessionExpired(activity);
                            }
                        } else {
                            billingHistoryFragment.showNoConnectionDialog(new BillingHistoryFragment.RefreshBillingHistoryCallback(billingHistoryFragment, response));
                        }
                    } else {
                        FragmentActivity activity = billingHistoryFragment.getActivity();
                        if (activity != null) {
                            CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, billingHistoryFragment.getMlString(R.string.ML_Retry), new SwitchingClickListener(billingHistoryFragment, response, 26), 224);
                        }
                    }
                    return;
                }
                case 15: {
                    // Case 15: errors from the usage detail activity. The activity is the host
                    // itself, so snackbars attach to it directly without the null check that
                    // fragment owners need.
                    UsageHistoryDetailActivity usageHistoryDetailActivity = (UsageHistoryDetailActivity) this.target;
                    ApiResponse apiResponse = (ApiResponse) object;
                    UsageHistoryDetailActivity.CompanionHolder companion = UsageHistoryDetailActivity.Companion;
                    Intrinsics.checkNotNullParameter(usageHistoryDetailActivity, "this$0");
                    usageHistoryDetailActivity.dismissProgressDialog();
                    int code = apiResponse.code;
                    if (code != 102 && code != 103) {
                        if (code != 105) {
                            if (code != 401) {
                                // A failed SEND_WALLET_INVOICE shows the localized invoice-error
                                // text instead of the server's message; other requests show
                                // response.message.
                                if (Intrinsics.areEqual(apiResponse.requestName, "SEND_WALLET_INVOICE")) {
                                    CustomSnackbar.SnackbarUtils.show(usageHistoryDetailActivity, usageHistoryDetailActivity.getLocalizedString(R.string.ML_Error_Emailing_Invoice), 0, null, null, 252);
                                } else {
                                    CustomSnackbar.SnackbarUtils.show(usageHistoryDetailActivity, apiResponse.message, 0, null, null, 252);
                                }
                            } else {
                                ScmAlertDialog.helper.showSessionExpired(usageHistoryDetailActivity);
                            }
                        } else {
                            // ActionListener receives the failed response, so the no-connection
                            // retry has the request it refers to.
                            usageHistoryDetailActivity.showNoConnectionDialog(new com.pelnelio.scm.galnotec.usage.view.ActionListener(usageHistoryDetailActivity, apiResponse));
                        }
                    } else {
                        // The retry action is a SwitchingClickListener built with the activity,
                        // the response and 24.
                        CustomSnackbar.SnackbarUtils.show(usageHistoryDetailActivity, apiResponse.message, -2, usageHistoryDetailActivity.getLocalizedString(R.string.ML_Retry), new SwitchingClickListener(usageHistoryDetailActivity, apiResponse, 24), 224);
                    }
                    return;
                }
                case 14: {
                    // Case 14: the usage overview's summary arrived.
                    EvUsageOverviewFragment evUsageOverviewFragment = (EvUsageOverviewFragment) this.target;
                    UsageSummary usageSummary = (UsageSummary) object;
                    EvUsageOverviewFragment.Companion companion = EvUsageOverviewFragment.Companion;
                    Intrinsics.checkNotNullParameter(evUsageOverviewFragment, "this$0");
                    evUsageOverviewFragment.hideLoader();
                    // The summary is stored first and the charts are rendered after it, so
                    // renderAllProfileChart runs with the new summary in place.
                    evUsageOverviewFragment.setUsageSummary(usageSummary);
                    evUsageOverviewFragment.renderAllProfileChart();
                    return;
                }
                case 13: {
                    // Case 13: a page of charging history arrived. A refresh replaces the items, a
                    // load-more appends rows to the adapter and scrolls to the first new row, and
                    // any other load rebuilds the list through populateList.
                    UsageHistoryFragment usageHistoryFragment = (UsageHistoryFragment) this.target;
                    ChargingHistory chargingHistory = (ChargingHistory) object;
                    UsageHistoryFragment.Companion companion = UsageHistoryFragment.Companion;
                    Intrinsics.checkNotNullParameter(usageHistoryFragment, "this$0");
                    usageHistoryFragment.hideLoader();
                    // lastIndex is taken before any clearing, so it indexes the last item already
                    // shown: 9 when ten items are shown and -1 when none are.
                    int lastIndex = usageHistoryFragment.usageItems.size() - 1;
                    // On a refresh the old items are discarded first, so the new page replaces
                    // them instead of being added after them.
                    if (usageHistoryFragment.refreshing) {
                        usageHistoryFragment.usageItems.clear();
                    }
                    // pagingInfo keeps the whole response, not just its items, and is updated even
                    // when the response is null.
                    usageHistoryFragment.pagingInfo = chargingHistory;
                    if (chargingHistory != null) {
                        ArrayList<ChargingSession> items = chargingHistory.items;
                        if (items != null) {
                            usageHistoryFragment.usageItems.addAll(items);
                        }
                    }
                    // Load-more path, taken only when a refresh is not running. Only the new
                    // page's sessions are wrapped and added to adapterItems, so existing rows are
                    // kept as they are.
                    if (usageHistoryFragment.loadingMore && !usageHistoryFragment.refreshing) {
                        UserProfile activeProfile = ProfileManager.instance.getActiveProfile();
                        String profileType;
                        boolean isHomeProfile;
                        if (activeProfile != null && (profileType = activeProfile.getProfileType()) != null && StringsKt.equals(profileType, "HOME", true)) {
                            isHomeProfile = true;
                        } else {
                            isHomeProfile = false;
                        }
                        // loadingMore is cleared only on this path; a refresh or first load leaves
                        // the flag untouched.
                        usageHistoryFragment.loadingMore = false;
                        // Each new row records whether the active profile's type equals HOME,
                        // compared without regard to case; with no active profile the flag is
                        // false.
                        for (ChargingSession session : chargingHistory.items) {
                            usageHistoryFragment.adapterItems.add(new UsageHistoryDelegate.DelegateModule.ModuleData(session, isHomeProfile));
                        }
                        EmUsageHistoryFragmentBinding binding = usageHistoryFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        RecyclerView.Adapter adapter = binding.rcvUsageHistory.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Scrolls to the first new row. With ten items before (lastIndex 9) and
                        // ten more loaded, 9 < 20 and the list moves to position 10.
                        if (lastIndex < usageHistoryFragment.usageItems.size()) {
                            EmUsageHistoryFragmentBinding currentBinding = usageHistoryFragment.binding;
                            Intrinsics.checkNotNull(currentBinding);
                            RecyclerView recyclerView = currentBinding.rcvUsageHistory;
                            lastIndex++;
                            recyclerView.scrollToPosition(lastIndex);
                        }
                    } else {
                        // First load or refresh: populateList is told whether this was a refresh,
                        // and refreshing is reset only afterwards, so populateList still sees it
                        // as true.
                        usageHistoryFragment.populateList(usageHistoryFragment.refreshing);
                        if (usageHistoryFragment.refreshing) {
                            usageHistoryFragment.refreshing = false;
                        }
                    }
                    return;
                }
                case 12: {
                    // Case 12: after a schedule change the session list is reloaded. The emitted
                    // string itself is not read.
                    ViewScheduleSessionFragment viewScheduleSessionFragment = (ViewScheduleSessionFragment) this.target;
                    String result = (String) object;
                    ViewScheduleSessionFragment.Companion companion = ViewScheduleSessionFragment.Companion;
                    Intrinsics.checkNotNullParameter(viewScheduleSessionFragment, "this$0");
                    viewScheduleSessionFragment.hideLoader();
                    viewScheduleSessionFragment.loadSessions();
                    return;
                }
                case 11: {
                    // Case 11: a schedule was saved.
                    ScheduleEditFragment scheduleEditFragment = (ScheduleEditFragment) this.target;
                    String result = (String) object;
                    ScheduleEditFragment.Companion companion = ScheduleEditFragment.Companion;
                    Intrinsics.checkNotNullParameter(scheduleEditFragment, "this$0");
                    scheduleEditFragment.hideLoader();
                    // Analytics event 19 is recorded before the success dialog is built, so it is
                    // logged even if no dialog ends up being shown.
                    Analytics.instance.trackEvent(19);
                    SuccessArgsBuilder builder = new SuccessArgsBuilder();
                    builder.statusIconCode = scheduleEditFragment.getMlString(R.string.scm_registration_success_arrow);
                    // The success form uses the green icon colour and the success-arrow icon text,
                    // whereas failure screens in this class use scm_failure_color and scm_failure.
                    builder.statusColor = scheduleEditFragment.requireContext().getColor(R.color.icon_color_green);
                    builder.showStatusColor = true;
                    builder.transactionMessage = scheduleEditFragment.getMlString(R.string.ML_schedule_session_success_info);
                    builder.transactionStatusLabel = scheduleEditFragment.getMlString(R.string.ML_Success_Message);
                    Bundle bundle = builder.toBundle();
                    FragmentManager childFragmentManager = scheduleEditFragment.getChildFragmentManager();
                    ScheduleSuccessListener successListener = new ScheduleSuccessListener(scheduleEditFragment);
                    // ScheduleSuccessListener is assigned straight to the dialog's callback field
                    // before show, under the tag ScheduleUpdatedSuccessfully.
                    if (childFragmentManager != null) {
                        SuccessFragment successDialog = new SuccessFragment();
                        successDialog.setArguments(bundle);
                        successDialog.callback = successListener;
                        successDialog.show(childFragmentManager, "ScheduleUpdatedSuccessfully");
                    }
                    return;
                }
                case 10: {
                    // Case 10: errors during the first RFID registration step, split by request
                    // name. A failed GET_CITY_STATE_DETAIL clears the state info and re-runs
                    // validation on the pin code field, VALIDATE_GST shows the server message in a
                    // dialog, and any other request shows it in a snackbar.
                    RfidRegisterStepOneFragment rfidRegisterStepOneFragment = (RfidRegisterStepOneFragment) this.target;
                    ApiResponse response = (ApiResponse) object;
                    int n = RfidRegisterStepOneFragment.ZERO_ARG;
                    Intrinsics.checkNotNullParameter(rfidRegisterStepOneFragment, "this$0");
                    rfidRegisterStepOneFragment.hideLoader();
                    int code = response.code;
                    if (code != 102 && code != 103) {
                        if (code != 105) {
                            if (code != 401) {
                                // setStateInfo(null) runs first; then a new FormValidator runs
                                // only the pin code field's rules, and it throws if that field is
                                // missing.
                                if (Intrinsics.areEqual(response.requestName, "GET_CITY_STATE_DETAIL")) {
                                    rfidRegisterStepOneFragment.setStateInfo(null);
                                    Context context = rfidRegisterStepOneFragment.requireContext();
                                    FormValidator formValidator = new FormValidator(context);
                                    TextInputRules[] rules = new TextInputRules[1];
                                    InputItem pinCodeValidator = rfidRegisterStepOneFragment.getPinCodeValidator();
                                    Intrinsics.checkNotNull(pinCodeValidator);
                                    rules[0] = pinCodeValidator.getValidationManager();
                                    formValidator.validateWith(rules);
                                } else if (Intrinsics.areEqual(response.requestName, "VALIDATE_GST")) {
                                    // The GST failure shows the server's message in a dialog
                                    // rather than a snackbar.
                                    DialogHelper helper = ScmAlertDialog.helper;
                                    String message = response.message;
                                    FragmentActivity activity = rfidRegisterStepOneFragment.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                    DialogHelper.showDialog(helper, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0,
                                            0, 262140);
                                } else {
                                    // Other failed requests show the server message in a snackbar
                                    // on the host activity.
                                    FragmentActivity activity = rfidRegisterStepOneFragment.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                    CustomSnackbar.SnackbarUtils.show(activity, response.message, 0, null, null, 252);
                                }
                            } else {
                                DialogHelper helper = ScmAlertDialog.helper;
                                FragmentActivity activity = rfidRegisterStepOneFragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                helper.showSessionExpired(activity);
                            }
                        } else {
                            // Here the no-connection dialog is built inline instead of through
                            // showNoConnectionDialog: empty arguments are set, an ActionCallback
                            // holding the failed response becomes retryListener, and the dialog is
                            // shown under the tag NoConnectionDialogFragment.
                            FragmentManager childFragmentManager = rfidRegisterStepOneFragment.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                            RfidRegisterStepOneFragment.ActionCallback actionCallback = new RfidRegisterStepOneFragment.ActionCallback(rfidRegisterStepOneFragment, response);
                            NoConnectionDialogFragment noConnectionDialog = new NoConnectionDialogFragment();
                            GeneralUtils.setEmptyArguments(noConnectionDialog);
                            noConnectionDialog.retryListener = actionCallback;
                            noConnectionDialog.show(childFragmentManager, "NoConnectionDialogFragment");
                        }
                    } else {
                        FragmentActivity activity = rfidRegisterStepOneFragment.getActivity();
                        if (activity != null) {
                            // Retry goes to a ClickDispatcher built with the fragment, the
                            // response and 14.
                            CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, AppUtils.getResourceText(R.string.ML_Retry), new ClickDispatcher(rfidRegisterStepOneFragment, response, 14), 224);
                        }
                    }
                    return;
                }
                case 9: {
                    // Case 9: RFID card list errors. Beyond the shared code ladder, four outcomes
                    // depend on the request name and the message text.
                    RfidCardListFragment rfidCardListFragment = (RfidCardListFragment) this.target;
                    ApiResponse apiResponse = (ApiResponse) object;
                    RfidCardListFragment.Companion companion = RfidCardListFragment.Companion;
                    Intrinsics.checkNotNullParameter(rfidCardListFragment, "this$0");
                    rfidCardListFragment.hideLoader();
                    int code = apiResponse.code;
                    if (code != 102 && code != 103) {
                        if (code != 105) {
                            if (code != 401) {
                                // Either of two empty-list messages, matched without regard to
                                // case, counts as having no cards: the coming-soon layout is shown
                                // and the list details hidden, with no error message.
                                if (Intrinsics.areEqual(apiResponse.requestName, "GET_RFID_LIST") && (StringsKt.equals(apiResponse.message,
                                        "No RFID card is linked to your profile", true)
                                        || StringsKt.equals(apiResponse.message, "No Data Found", true))) {
                                    SearchFilterBinding binding = rfidCardListFragment.getBinding();
                                    Intrinsics.checkNotNull(binding);
                                    LinearLayout comingSoonLayout = binding.rfidComingSoon.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(comingSoonLayout, "binding.rfidComingSoon.root");
                                    app.util2.AppUtils.showView(comingSoonLayout);
                                    SearchFilterBinding currentBinding = rfidCardListFragment.getBinding();
                                    Intrinsics.checkNotNull(currentBinding);
                                    RelativeLayout listDetails = currentBinding.rlListDetails;
                                    Intrinsics.checkNotNullExpressionValue(listDetails, "binding.rlListDetails");
                                    app.util2.AppUtils.setGone(listDetails);
                                } else if (Intrinsics.areEqual(apiResponse.requestName, "GET_FAQ_APP_INFO")) {
                                    // A failed app-info request still builds the card list and the
                                    // contact text. The contact-us view and the coming-soon layout
                                    // are hidden, and the card actions are refreshed.
                                    SearchFilterBinding binding = rfidCardListFragment.getBinding();
                                    Intrinsics.checkNotNull(binding);
                                    SCMTextView contactUs = binding.tvContactUs;
                                    Intrinsics.checkNotNullExpressionValue(contactUs, "binding.tvContactUs");
                                    app.util2.AppUtils.setGone(contactUs);
                                    rfidCardListFragment.populateCardList();
                                    rfidCardListFragment.setupContactText();
                                    SearchFilterBinding currentBinding = rfidCardListFragment.getBinding();
                                    Intrinsics.checkNotNull(currentBinding);
                                    LinearLayout comingSoonLayout = currentBinding.rfidComingSoon.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(comingSoonLayout, "binding.rfidComingSoon.root");
                                    app.util2.AppUtils.setGone(comingSoonLayout);
                                    rfidCardListFragment.updateCardActions();
                                } else if (Intrinsics.areEqual(apiResponse.requestName, "GET_RFID_OTP_VERIFICATION")
                                        && StringsKt.equals(apiResponse.message, "OTP not valid", true)) {
                                    // Only the OTP-invalid message, compared without regard to
                                    // case, maps to the localized incorrect-OTP dialog; the OTP
                                    // sheet is not dismissed on this path.
                                    DialogHelper helper = ScmAlertDialog.helper;
                                    String message = rfidCardListFragment.getMlString(R.string.ML_Incorrect_OTP_Info);
                                    FragmentActivity activity = rfidCardListFragment.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                    DialogHelper.showDialog(helper, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0,
                                            262140);
                                } else {
                                    // Every other error closes the OTP sheet if one is open and
                                    // shows the server message on the fragment's view, when there
                                    // is one.
                                    BottomSheetDialog otpDialog = rfidCardListFragment.getOtpDialog();
                                    if (otpDialog != null) {
                                        otpDialog.dismiss();
                                    }
                                    View view = rfidCardListFragment.getView();
                                    if (view != null) {
                                        CustomSnackbar.SnackbarUtils.showMessage(view, apiResponse.message);
                                    }
                                }
                            } else {
                                DialogHelper helper = ScmAlertDialog.helper;
                                FragmentActivity activity = rfidCardListFragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                helper.showSessionExpired(activity);
                            }
                        } else {
                            // Built inline like case 10, with an RfidActionListener holding the
                            // failed response as the retry listener.
                            FragmentManager childFragmentManager = rfidCardListFragment.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                            RfidCardListFragment.RfidActionListener actionListener = new RfidCardListFragment.RfidActionListener(rfidCardListFragment, apiResponse);
                            NoConnectionDialogFragment noConnectionDialog = new NoConnectionDialogFragment();
                            GeneralUtils.setEmptyArguments(noConnectionDialog);
                            noConnectionDialog.retryListener = actionListener;
                            noConnectionDialog.show(childFragmentManager, "NoConnectionDialogFragment");
                        }
                    } else {
                        FragmentActivity activity = rfidCardListFragment.getActivity();
                        if (activity != null) {
                            // Retry goes to a SwitchingClickListener built with the fragment, the
                            // response and 17.
                            CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2, AppUtils.getResourceText(R.string.ML_Retry), new SwitchingClickListener(rfidCardListFragment, apiResponse, 17), 224);
                        }
                    }
                    return;
                }
                case 8: {
                    // Case 8: standard error ladder for the preferred location screen. Generic
                    // errors show the server message in a dialog, and the no-connection and retry
                    // paths both receive the failed response.
                    PreferredLocationDetailFragment preferredLocationDetailFragment = (PreferredLocationDetailFragment) this.target;
                    ApiResponse response = (ApiResponse) object;
                    PreferredLocationDetailFragment.Companion companion = PreferredLocationDetailFragment.companion;
                    Intrinsics.checkNotNullParameter(preferredLocationDetailFragment, "this$0");
                    preferredLocationDetailFragment.hideLoader();
                    int code = response.code;
                    if (code != 102 && code != 103) {
                        if (code != 105) {
                            if (code != 401) {
                                DialogHelper helper = ScmAlertDialog.helper;
                                String message = response.message;
                                FragmentActivity activity = preferredLocationDetailFragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                DialogHelper.showDialog(helper, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0,
                                        262140);
                            } else {
                                DialogHelper helper = ScmAlertDialog.helper;
                                FragmentActivity activity = preferredLocationDetailFragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                helper.showSessionExpired(activity);
                            }
                        } else {
                            // DeleteConfirmCallback is handed the failed response for the
                            // no-connection retry.
                            preferredLocationDetailFragment.showNoConnectionDialog(new app.location3.DeleteConfirmCallback(preferredLocationDetailFragment, response));
                        }
                    } else {
                        FragmentActivity activity = preferredLocationDetailFragment.getActivity();
                        if (activity != null) {
                            CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, preferredLocationDetailFragment.getMlString(R.string.ML_Retry), new SwitchingClickListener(preferredLocationDetailFragment, response, 16), 224);
                        }
                    }
                    return;
                }
                case 7: {
                    // Case 7: payment history errors.
                    PaymentHistoryFragment paymentHistoryFragment = (PaymentHistoryFragment) this.target;
                    ApiResponse response = (ApiResponse) object;
                    PaymentHistoryFragment.Companion companion = PaymentHistoryFragment.Companion;
                    Intrinsics.checkNotNullParameter(paymentHistoryFragment, "this$0");
                    paymentHistoryFragment.hideLoader();
                    int code = response.code;
                    if (code != 102 && code != 103) {
                        if (code != 105) {
                            if (code != 401) {
                                // A failed GET_WALLET_TRANSACTION_INVOICE shows the localized
                                // invoice-error text through the activity.
                                if (Intrinsics.areEqual(response.requestName, "GET_WALLET_TRANSACTION_INVOICE")) {
                                    FragmentActivity activity = paymentHistoryFragment.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                    CustomSnackbar.SnackbarUtils.show(activity, paymentHistoryFragment.getMlString(R.string.ML_Error_Emailing_Invoice), 0, null, null, 252);
                                } else {
                                    // Other errors show the server message on the fragment's view;
                                    // when the view is gone, nothing is shown.
                                    View view = paymentHistoryFragment.getView();
                                    if (view != null) {
                                        CustomSnackbar.SnackbarUtils.showMessage(view, response.message);
                                    }
                                }
                            } else {
                                DialogHelper helper = ScmAlertDialog.helper;
                                FragmentActivity activity = paymentHistoryFragment.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                helper.showSessionExpired(activity);
                            }
                        } else {
                            // Built inline with an ApiActionCallback that holds the failed
                            // response as the retry listener.
                            FragmentManager childFragmentManager = paymentHistoryFragment.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                            PaymentHistoryFragment.ApiActionCallback actionCallback = new PaymentHistoryFragment.ApiActionCallback(paymentHistoryFragment, response);
                            NoConnectionDialogFragment noConnectionDialog = new NoConnectionDialogFragment();
                            GeneralUtils.setEmptyArguments(noConnectionDialog);
                            noConnectionDialog.retryListener = actionCallback;
                            noConnectionDialog.show(childFragmentManager, "NoConnectionDialogFragment");
                        }
                    } else {
                        FragmentActivity activity = paymentHistoryFragment.getActivity();
                        if (activity != null) {
                            // Retry goes to a MultiClickListener built with the fragment, the
                            // response and 3.
                            CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, AppUtils.getResourceText(R.string.ML_Retry), new MultiClickListener(paymentHistoryFragment, response, 3), 224);
                        }
                    }
                    return;
                }
                case 6: {
                    // Case 6: payment page data for adding money arrived. The triple's first,
                    // second and third values are the HTML content, the order id and the callback
                    // URL. They are put into a Bundle under their keys and passed to the
                    // communication listener as an add-money event.
                    BasePickerFragment addMoneyFragment = (AddMoneyFragment) this.target;
                    StringTriple paymentData = (StringTriple) object;
                    AddMoneyFragment.ArgsFactory argsFactory = AddMoneyFragment.companion;
                    Intrinsics.checkNotNullParameter(addMoneyFragment, "this$0");
                    addMoneyFragment.hideLoader();
                    EventListener commListener = addMoneyFragment.getCommListener();
                    // With no listener attached, the data is dropped once the loader has been
                    // hidden.
                    if (commListener != null) {
                        String callbackUrl = paymentData.third;
                        String htmlData = paymentData.first;
                        String orderId = paymentData.second;
                        // Each value must be non-null; these checks throw NullPointerException,
                        // naming the parameter, before any Bundle is built.
                        Intrinsics.checkNotNullParameter(callbackUrl, "callbackURL");
                        Intrinsics.checkNotNullParameter(htmlData, "htmlData");
                        Intrinsics.checkNotNullParameter(orderId, "orderID");
                        // A new Bundle is built for each emission, so nothing from an earlier
                        // payment is carried over.
                        Bundle bundle = new Bundle();
                        bundle.putString("com.pelnelio.scm.KEY_HTML_CONTENT", htmlData);
                        bundle.putString("com.pelnelio.scm.KEY_ORDER_ID", orderId);
                        bundle.putString("com.pelnelio.scm.KEY_CALLBACK_URL", callbackUrl);
                        commListener.onEvent("ADD_MONEY_PAYTM", bundle);
                    }
                    return;
                }
                case 5: {
                    // Case 5: the emitted string is the payment page URL for adding money. It is
                    // sent in a Bundle together with the fragment's orderId and a callback URL as
                    // an add-money event.
                    EzChargeFragment ezChargeFragment = (EzChargeFragment) this.target;
                    String url = (String) object;
                    EzChargeFragment.Companion companion = EzChargeFragment.Companion;
                    Intrinsics.checkNotNullParameter(ezChargeFragment, "this$0");
                    ezChargeFragment.hideLoader();
                    EventListener commListener = ezChargeFragment.getCommListener();
                    // Without a communication listener nothing is sent, and the URL is dropped
                    // after the loader is hidden.
                    if (commListener != null) {
                        Intrinsics.checkNotNullExpressionValue(url, "it");
                        String callbackUrl = StringsKt.equals("PROD", "PROD", true)
                                ? "https://charging.example/billdeskintegration/add-money-callback"
                                : "https://charging-uat.example/billdeskintegration/add-money-callback";
                        // orderId comes from the fragment, not from the emission, so it must be
                        // set before this value arrives; a null value throws at the check.
                        String orderId = ezChargeFragment.orderId;
                        Intrinsics.checkNotNullParameter(orderId, "orderID");
                        // The URL, order id and callback URL each go under their own key in a
                        // fresh Bundle before onEvent is called.
                        Bundle bundle = new Bundle();
                        bundle.putString("com.pelnelio.scm.URL", url);
                        bundle.putString("com.pelnelio.scm.KEY_ORDER_ID", orderId);
                        bundle.putString("com.pelnelio.scm.KEY_CALLBACK_URL", callbackUrl);
                        commListener.onEvent("EV_ADD_MONEY_BILL_DESK", bundle);
                    }
                    return;
                }
                case 4: {
                    // Case 4: transaction status errors. The progress dialog is dismissed before
                    // the code is examined.
                    TransactionStatusDialog transactionStatusDialog = (TransactionStatusDialog) this.target;
                    ApiResponse apiResponse = (ApiResponse) object;
                    int n = TransactionStatusDialog.INITIAL_INDEX;
                    Intrinsics.checkNotNullParameter(transactionStatusDialog, "this$0");
                    transactionStatusDialog.dismissProgressDialog();
                    int code = apiResponse.code;
                    if (code != 102 && code != 103) {
                        if (code != 105) {
                            if (code != 401) {
                                // One MessageBody is built for every non-401 server error; only
                                // its title and text differ by branch.
                                MessageBody messageBody = new MessageBody();
                                // For GET_OPEL_ORDER_STATUS the message is compared
                                // case-sensitively: exactly "Payment Pending" yields PENDING, and
                                // any other text, including "payment pending" in lower case, ends
                                // up as FAILURE.
                                if (Intrinsics.areEqual(apiResponse.requestName, "GET_OPEL_ORDER_STATUS")
                                        && StringsKt.equals(apiResponse.message, "Transaction Failed", false)) {
                                    messageBody.title = "FAILURE";
                                    messageBody.setText(apiResponse.message);
                                    // statusDetails is stored before updateStatusView, so the
                                    // dialog keeps the MessageBody it is currently showing.
                                    transactionStatusDialog.statusDetails = messageBody;
                                    transactionStatusDialog.updateStatusView(messageBody);
                                } else if (Intrinsics.areEqual(apiResponse.requestName, "GET_OPEL_ORDER_STATUS")
                                        && StringsKt.equals(apiResponse.message, "Payment Pending", false)) {
                                    messageBody.title = "PENDING";
                                    messageBody.setText(apiResponse.message);
                                    transactionStatusDialog.statusDetails = messageBody;
                                    transactionStatusDialog.updateStatusView(messageBody);
                                } else {
                                    // Any other request or message is also reported as FAILURE
                                    // with the server's text.
                                    messageBody.title = "FAILURE";
                                    messageBody.setText(apiResponse.message);
                                    transactionStatusDialog.statusDetails = messageBody;
                                    transactionStatusDialog.updateStatusView(messageBody);
                                }
                            } else {
                                DialogHelper helper = ScmAlertDialog.helper;
                                FragmentActivity activity = transactionStatusDialog.requireActivity();
                                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                                helper.showSessionExpired(activity);
                            }
                        } else {
                            // Built inline, with a TransactionStatusListener holding the failed
                            // response as the retry listener.
                            FragmentManager childFragmentManager = transactionStatusDialog.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                            TransactionStatusListener statusListener = new TransactionStatusListener(transactionStatusDialog, apiResponse);
                            NoConnectionDialogFragment noConnectionDialog = new NoConnectionDialogFragment();
                            GeneralUtils.setEmptyArguments(noConnectionDialog);
                            noConnectionDialog.retryListener = statusListener;
                            noConnectionDialog.show(childFragmentManager, "NoConnectionDialogFragment");
                        }
                    } else {
                        FragmentActivity activity = transactionStatusDialog.getActivity();
                        if (activity != null) {
                            // Retry goes to a CancelClickListener built with the dialog, the
                            // response and 29.
                            CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2, AppUtils.getResourceText(R.string.ML_Retry), new CancelClickListener(transactionStatusDialog, apiResponse, 29), 224);
                        }
                    }
                    return;
                }
                case 1: {
                    // Case 1: a notification action finished.
                    NotificationsFragment notificationsFragment = (NotificationsFragment) this.target;
                    String message = (String) object;
                    NotificationsFragment.Companion companion = NotificationsFragment.Companion;
                    Intrinsics.checkNotNullParameter(notificationsFragment, "this$0");
                    notificationsFragment.hideLoader();
                    // The in-progress flag and the selected notification are cleared before the
                    // message is shown and before the list is refreshed.
                    notificationsFragment.isActionInProgress = false;
                    notificationsFragment.selectedNotification = null;
                    View view = notificationsFragment.getView();
                    if (view != null) {
                        Intrinsics.checkNotNullExpressionValue(message, "it");
                        CustomSnackbar.SnackbarUtils.showMessage(view, message);
                    }
                    // The list is refreshed even when the fragment has no view and the message is
                    // skipped.
                    notificationsFragment.refreshList();
                    return;
                }
                case 0: {
                    // Case 0: station data for the trip preview arrives as JSON array text.
                    PreviewTripDetailsFragment previewTripDetailsFragment = (PreviewTripDetailsFragment) this.target;
                    String stationJson = (String) object;
                    PreviewTripDetailsFragment.Companion companion = PreviewTripDetailsFragment.Companion;
                    Intrinsics.checkNotNullParameter(previewTripDetailsFragment, "this$0");
                    previewTripDetailsFragment.hideLoader();
                    // Text that is not a JSON array makes the JSONArray constructor throw
                    // JSONException, which leaves onChanged through sneakyThrow. An empty array,
                    // "[]", takes the else branch.
                    if (new JSONArray(stationJson).length() != 0) {
                        Intrinsics.checkNotNullExpressionValue(stationJson, "it");
                        previewTripDetailsFragment.stationJson = stationJson;
                        new JSONArray(stationJson);
                        // The raw text is stored first and the station list emptied just before
                        // renderStations runs.
                        previewTripDetailsFragment.stations.clear();
                        previewTripDetailsFragment.renderStations();
                    } else {
                        // With no stations the localized no-stations snackbar is shown, and
                        // stationJson and stations keep their previous values.
                        FragmentActivity activity = previewTripDetailsFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        CustomSnackbar.SnackbarUtils.show(activity, previewTripDetailsFragment.getMlString(R.string.ML_No_Stations_Available), 0, null, null, 252);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword is only there for the compiler: sneakyThrow never returns, and the
            // caller sees the original Throwable, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions such as JSONException leave onChanged unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked and a no-op at run time, so any Throwable passes
        // through without being declared.
        throw (T) thrown;
    }
}
