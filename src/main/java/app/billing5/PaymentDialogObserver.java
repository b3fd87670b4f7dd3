/*
 * Handles emissions for the first pre-login payment step on behalf of
 * PreLoginPaymentStepOneFragment. Kind 0 receives the looked-up CustomerAccount and copies the
 * typed account and phone numbers into it. It then either stops on an alert or tells the parent
 * callback the step is finished. Any other kind receives an ApiResponse error and chooses a
 * snackbar, a login retry, a no-connection dialog or a failure screen by status code. Every branch
 * first dismisses the shared dialog. The fragment's paymentData, input fields and parentCallback
 * are read on each call, and several must be non-null or the branch throws.
 */
package app.billing5;

import kotlin.text.StringsKt;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import app.response.UserRepository;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.model2.AppUtils;
import app.evcharging.ClickDispatcher;
import app.account.model.InputItem;
import app.util2.StringHelper;
import app.util2.CustomSnackbar;
import app.util2.NumberFormatUtil;
import app.util2.ScmAlertDialog;
import app.util2.ThemeUtils;
import kotlin.jvm.internal.Intrinsics;
import app.model3.ApiResponse;
import app.billing4.BillingSummary;
import app.billing4.CustomerAccount;
import app.base2.BasePickerFragment;
import app.callbacks2.LifecycleCallbacks;

/**
 * The kind given at construction fixes the expected emission type. A mismatch ends in
 * ClassCastException at the cast.
 */
public final class PaymentDialogObserver implements Observer {
    public final int kind;
    public final PreLoginPaymentStepOneFragment owner;

    public PaymentDialogObserver(PreLoginPaymentStepOneFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object t) {
        String str;
        String str2;
        switch (this.kind) {
            case 0:
                int i = PreLoginPaymentStepOneFragment.DEFAULT_INDEX;
                PreLoginPaymentStepOneFragment preLoginPaymentStepOneFragment = this.owner;
                CustomerAccount result = (CustomerAccount) t;
                Intrinsics.checkNotNullParameter(preLoginPaymentStepOneFragment, "this$0");
                preLoginPaymentStepOneFragment.dismissSharedDialog();
                BillingSummary billingSummary = preLoginPaymentStepOneFragment.paymentData;
                if (billingSummary != null) {
                    // paymentSummary is replaced on each emission, and the lines below edit that
                    // same object in place.
                    billingSummary.paymentSummary = result;
                }
                BillingSummary billingSummary2 = preLoginPaymentStepOneFragment.paymentData;
                CustomerAccount customerAccount = null;
                CustomerAccount customerAccount2 = billingSummary2 == null ? null : billingSummary2.paymentSummary;
                // Throws NullPointerException if paymentData or the result is null. It also throws
                // just below if the account-number field or its filtered text is missing.
                Intrinsics.checkNotNull(customerAccount2);
                InputItem inputItem3 = preLoginPaymentStepOneFragment.accountNumberField;
                if (inputItem3 == null) {
                    str = null;
                } else {
                    str = inputItem3.getFilteredText();
                }
                Intrinsics.checkNotNull(str);
                customerAccount2.utilityAccountNumber = str;
                BillingSummary billingSummary3 = preLoginPaymentStepOneFragment.paymentData;
                CustomerAccount customerAccount3 = billingSummary3 == null ? null : billingSummary3.paymentSummary;
                // The phone number is copied only when a summary exists. Even then, a missing
                // phone field or filtered text still throws.
                if (customerAccount3 != null) {
                    InputItem inputItem2 = preLoginPaymentStepOneFragment.phoneNumberField;
                    if (inputItem2 == null) {
                        str2 = null;
                    } else {
                        str2 = inputItem2.getFilteredText();
                    }
                    Intrinsics.checkNotNull(str2);
                    customerAccount3.mobilePhone = str2;
                }
                BillingSummary billingSummary4 = preLoginPaymentStepOneFragment.paymentData;
                if (billingSummary4 != null) {
                    customerAccount = billingSummary4.paymentSummary;
                }
                Intrinsics.checkNotNull(customerAccount);
                // Checks run in this order: a status of exactly "0" stops with an alert showing
                // the account's message; then a prepaid account with an outstanding amount; then
                // an overdue postpaid account. Only when none applies does the step finish.
                if (Intrinsics.areEqual(customerAccount.status, "0")) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    BillingSummary billingSummary5 = preLoginPaymentStepOneFragment.paymentData;
                    CustomerAccount customerAccount4 = billingSummary5 == null ? null : billingSummary5.paymentSummary;
                    Intrinsics.checkNotNull(customerAccount4);
                    String str3 = customerAccount4.message;
                    FragmentActivity requireActivity = preLoginPaymentStepOneFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    ScmAlertDialog.DialogHelper.show3$default(dialogHelper, str3, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    return;
                }
                BillingSummary billingSummary6 = preLoginPaymentStepOneFragment.paymentData;
                boolean isPostpaid = false;
                CustomerAccount prepaidAccount;
                // With short-circuit evaluation, the account counts as prepaid only when
                // paymentData and its summary exist and the summary's prepaid flag is true.
                boolean isPrepaid = billingSummary6 != null && (prepaidAccount = billingSummary6.paymentSummary) != null && prepaidAccount.prepaid;
                if (isPrepaid) {
                    CustomerAccount outstandingAccount;
                    String str4;
                    if (billingSummary6 != null && (outstandingAccount = billingSummary6.paymentSummary) != null) {
                        str4 = outstandingAccount.outstandingAmount;
                    } else {
                        str4 = null;
                    }
                    // For example, a parsed outstanding value of 250.0 raises the alert. A value
                    // of 0.0 falls through to the postpaid check, which a prepaid account fails,
                    // so the step finishes.
                    if (StringHelper.parseDoubleOrZero(str4) > 0.0d) {
                        ScmAlertDialog.DialogHelper dialogHelper2 = ScmAlertDialog.helper;
                        String outstandingText = AppUtils.getResourceText(R.string.ML_Amount_Outstanding);
                        NumberFormatUtil.Formatter formatter = NumberFormatUtil.Formatter;
                        BillingSummary billingSummary7 = preLoginPaymentStepOneFragment.paymentData;
                        CustomerAccount amountAccount;
                        String outstandingAmount;
                        if (billingSummary7 == null || (amountAccount = billingSummary7.paymentSummary) == null || (outstandingAmount = amountAccount.outstandingAmount) == null) {
                            outstandingAmount = "";
                        }
                        // Only "{Amount}" is substituted, case-sensitively, with the formatted
                        // outstanding amount. A null amount reaches the formatter as an empty
                        // string.
                        String replaceStringOnlyOne = StringsKt.replace(outstandingText, "{Amount}", formatter.formatAmount(outstandingAmount, 2), false);
                        FragmentActivity requireActivity2 = preLoginPaymentStepOneFragment.requireActivity();
                        String resourceText = AppUtils.getResourceText(R.string.ML_PrepayBill_Msg_Recharge);
                        String resourceText2 = AppUtils.getResourceText(R.string.ML_Pay_Outstanding);
                        // The alert offers recharge with dialogClickListener and pay-outstanding
                        // with noteClickListener. Both buttons use the theme button color, and
                        // Color.parseColor throws IllegalArgumentException if that value cannot be
                        // parsed.
                        DialogClickListener dialogClickListener = new DialogClickListener(preLoginPaymentStepOneFragment, 1);
                        NoteClickListener noteClickListener = new NoteClickListener(preLoginPaymentStepOneFragment, 2);
                        ThemeUtils themeUtils = ThemeUtils.instance;
                        int buttonColor = Color.parseColor(themeUtils.getButtonColor());
                        int buttonColor2 = Color.parseColor(themeUtils.getButtonColor());
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                        ScmAlertDialog.DialogHelper.show3$default(dialogHelper2, replaceStringOnlyOne, requireActivity2, null, resourceText, dialogClickListener, null, null, resourceText2, noteClickListener, buttonColor, buttonColor2, 0, 0, 0, 236748);
                        return;
                    }
                }
                BillingSummary billingSummary8 = preLoginPaymentStepOneFragment.paymentData;
                if (billingSummary8 != null) {
                    CustomerAccount postpaidAccount = billingSummary8.paymentSummary;
                    // A missing summary counts as neither prepaid nor postpaid, so it skips both
                    // alerts and finishes the step.
                    if (postpaidAccount != null && !postpaidAccount.prepaid) {
                        isPostpaid = true;
                    }
                }
                if (isPostpaid) {
                    CustomerAccount overdueAccount;
                    String overdueStatus;
                    if (billingSummary8 != null && (overdueAccount = billingSummary8.paymentSummary) != null) {
                        overdueStatus = overdueAccount.overdueStatus;
                    } else {
                        overdueStatus = null;
                    }
                    // overdueStatus must equal the exact string "true". Values such as "TRUE" or
                    // null do not raise the overdue alert.
                    if (Intrinsics.areEqual(overdueStatus, "true")) {
                        ScmAlertDialog.DialogHelper dialogHelper3 = ScmAlertDialog.helper;
                        String resourceText3 = AppUtils.getResourceText(R.string.ML_OverDuePayment);
                        FragmentActivity requireActivity3 = preLoginPaymentStepOneFragment.requireActivity();
                        String resourceText4 = AppUtils.getResourceText(R.string.ML_Continue);
                        String resourceText5 = AppUtils.getResourceText(R.string.ML_OTP_Btn_Cancel);
                        ReferralClickListener3 referralClickListener = new ReferralClickListener3(preLoginPaymentStepOneFragment, 1);
                        DialogClickListener dialogClickListener2 = new DialogClickListener(preLoginPaymentStepOneFragment, 2);
                        Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
                        ScmAlertDialog.DialogHelper.show3$default(dialogHelper3, resourceText3, requireActivity3, null, resourceText4, referralClickListener, null, null, resourceText5, dialogClickListener2, 0, 0, 0, 0, 0, 261324);
                        return;
                    }
                }
                LifecycleCallbacks callBack = preLoginPaymentStepOneFragment.parentCallback;
                // parentCallback must be assigned by this point; otherwise a Kotlin
                // UninitializedPropertyAccessException is thrown.
                if (callBack == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callBack");
                    throw null;
                }
                callBack.onFinished();
                return;
            // Error branch: the emission is an ApiResponse, and its statusCode chooses the
            // reaction.
            default:
                int i2 = PreLoginPaymentStepOneFragment.DEFAULT_INDEX;
                PreLoginPaymentStepOneFragment preLoginPaymentStepOneFragment2 = this.owner;
                ApiResponse response = (ApiResponse) t;
                Intrinsics.checkNotNullParameter(preLoginPaymentStepOneFragment2, "this$0");
                preLoginPaymentStepOneFragment2.dismissSharedDialog();
                switch (response.statusCode) {
                    // 102 and 103 show a retry snackbar built from the response, but only while
                    // getActivity returns an activity.
                    case 102:
                    case 103:
                        FragmentActivity activity = preLoginPaymentStepOneFragment2.getActivity();
                        if (activity != null) {
                            String message = response.message;
                            String mlString = preLoginPaymentStepOneFragment2.getMlString(R.string.ML_Retry);
                            ClickDispatcher dispatcher = new ClickDispatcher(preLoginPaymentStepOneFragment2, response, 23);
                            CustomSnackbar.SnackbarUtils.show(activity, message, -2, mlString, dispatcher, 224);
                            return;
                        }
                        return;
                    case 401:
                        // On 401, a logged-in user gets the session-expired dialog. Otherwise the
                        // request tag is kept, the loader is hidden and a user id is fetched, with
                        // LoginTokenResultListener receiving the outcome.
                        SharedUser companion4 = SharedUser.Companion;
                        if (SharedUser.isLoggedIn()) {
                            ScmAlertDialog.DialogHelper dialogHelper4 = ScmAlertDialog.helper;
                            FragmentActivity requireActivity4 = preLoginPaymentStepOneFragment2.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity()");
                            dialogHelper4.showSessionExpired(requireActivity4);
                            return;
                        }
                        // cachedTag is a static field, so the stored tag is shared across
                        // fragments. The tag is stored as text through String.valueOf.
                        BasePickerFragment.cachedTag = String.valueOf(response.requestTag);
                        preLoginPaymentStepOneFragment2.hideLoader();
                        new UserRepository(new PreLoginPaymentStepOneFragment.LoginTokenResultListener(preLoginPaymentStepOneFragment2)).fetchUserId();
                        return;
                    // 105 shows the no-connection dialog, whose listener carries the response.
                    case 105:
                        preLoginPaymentStepOneFragment2.showNoConnectionDialog(new PreLoginPaymentStepOneFragment.BillingAuthConfirmListener(preLoginPaymentStepOneFragment2, response));
                        return;
                    // Any other code shows the failure screen with the response message as a child
                    // fragment.
                    default:
                        SuccessArgsBuilder argsBuilder = new SuccessArgsBuilder();
                        argsBuilder.statusIconCode = AppUtils.getResourceText(R.string.scm_failure);
                        argsBuilder.statusColor = preLoginPaymentStepOneFragment2.requireContext().getColor(R.color.scm_failure_color);
                        argsBuilder.showStatusColor = true;
                        argsBuilder.transactionStatusLabel = preLoginPaymentStepOneFragment2.getMlString(R.string.ML_FAILURE);
                        argsBuilder.setTransactionMessage(response.message);
                        Bundle args = argsBuilder.toBundle();
                        SuccessFragment.Companion.show(preLoginPaymentStepOneFragment2.getChildFragmentManager(), args, new PreLoginPaymentStepOneFragment.NoOpDismissListener(), null);
                        return;
                }
        }
    }
}
