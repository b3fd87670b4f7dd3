/*
 * LiveData observer for the pay-bill screen, with two behaviours chosen by kind. Kind 0 receives
 * the payment response and closes the confirmation dialog. If the fragment is still attached, it
 * then builds success-screen arguments (status label, message with amount and email filled in,
 * transaction id, review items) and shows SuccessFragment with an ExitOnDoneCallback. Any other
 * kind hides the loader and opens the card, bank or wallet payment view according to the
 * fragment's paymentType.
 */
package app.billing5;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.metrics.codec.UiHelpers;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import app.success.PaymentConfirmationFragment;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;

import app.model2.ResourceStrings;

import kotlin.text.StringsKt;

import payment.TimestampedValue;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import app.billing4.ResponseMessage;

import app.maintenance.UserProfile;

public final class PaymentResultObserver implements Observer {
    public final int kind;
    public final PayBillFragment owner;

    public PaymentResultObserver(PayBillFragment payBillFragment, int kind) {
        this.kind = kind;
        this.owner = payBillFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    PayBillFragment fragment = this.owner;
                    ResponseMessage response = (ResponseMessage) obj;
                    PayBillFragment.Companion companion = PayBillFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The payment confirmation dialog shown while the payment was sent is dismissed
                    // before the context check, so it closes even when the fragment is already
                    // detached.
                    androidx.fragment.app.DialogFragment loader = PaymentConfirmationFragment.instance;
                    if (loader != null) {
                        loader.dismiss();
                    }
                    // A null context means the fragment is detached; then no success screen is
                    // shown.
                    if (fragment.getContext() != null) {
                        boolean scheduled = fragment.isScheduled;
                        String noEmail = null;
                        Bundle bundle;
                        // The two branches differ only in the message resource and the status
                        // label, scheduled versus successful.
                        if (scheduled) {
                            // Kotlin's replace swaps every "[Amount]" occurrence, case-sensitively
                            // because ignoreCase is false, with paymentAmount passed through
                            // formatAmount with 2 as its second argument.
                            String message = StringsKt.replace(ResourceStrings.getString(R.string.ML_Payment_Scheduled_Message), "[Amount]",
                                    AppUtils.formatAmount(String.valueOf(fragment.paymentAmount), 2), false);
                            SharedUser sharedUser = SharedUser.INSTANCE;
                            UserProfile profile = SharedUser.getUserProfile();
                            // With no stored profile, null goes to orEmpty in place of the email
                            // for the "[Email]" placeholder.
                            String fullMessage = StringsKt.replace(message, "[Email]", AppUtils.orEmpty(profile != null ? profile.email : noEmail), false);
                            SuccessArgsBuilder argsBuilder = new SuccessArgsBuilder();
                            Intrinsics.checkNotNullExpressionValue(response, "it");
                            argsBuilder.reviewItems = fragment.buildReviewItems(response);
                            StringBuilder builder = new StringBuilder();
                            UiHelpers.appendLabel(R.string.ML_Billing_Lbl_TransactionID, builder, "#: ");
                            // The transaction id line is the transaction label, then "#: ", then the transaction
                            // id from the response.
                            argsBuilder.setTransactionId(builder.append(response.message).toString());
                            argsBuilder.transactionStatusLabel = ResourceStrings.getString(R.string.ML_Payment_Scheduled);
                            argsBuilder.transactionMessage = fullMessage;
                            // The auto-pay enrollment flag shown on the success screen is copied
                            // from the fragment's isActive.
                            argsBuilder.enrollAutoPay = fragment.isActive;
                            bundle = argsBuilder.toBundle();
                        } else {
                            String message = StringsKt.replace(ResourceStrings.getString(R.string.ML_Payment_Successfull_Message), "[Amount]",
                                    AppUtils.formatAmount(String.valueOf(fragment.paymentAmount), 2), false);
                            SharedUser sharedUser = SharedUser.INSTANCE;
                            UserProfile profile = SharedUser.getUserProfile();
                            String fullMessage = StringsKt.replace(message, "[Email]", AppUtils.orEmpty(profile != null ? profile.email : noEmail), false);
                            SuccessArgsBuilder argsBuilder = new SuccessArgsBuilder();
                            Intrinsics.checkNotNullExpressionValue(response, "it");
                            argsBuilder.reviewItems = fragment.buildReviewItems(response);
                            StringBuilder builder = new StringBuilder();
                            UiHelpers.appendLabel(R.string.ML_Billing_Lbl_TransactionID, builder, "#: ");
                            argsBuilder.setTransactionId(builder.append(response.message).toString());
                            argsBuilder.transactionStatusLabel = ResourceStrings.getString(R.string.ML_Payment_Success);
                            argsBuilder.transactionMessage = fullMessage;
                            argsBuilder.enrollAutoPay = fragment.isActive;
                            bundle = argsBuilder.toBundle();
                        }
                        // The success screen is shown on the fragment's child fragment manager,
                        // and ExitOnDoneCallback is handed the fragment.
                        SuccessFragment.Companion.show(fragment.getChildFragmentManager(), bundle,
                                new ExitOnDoneCallback(fragment), fragment);
                    }
                    return;
                }
            default:
                {
                    PayBillFragment fragment = this.owner;
                    TimestampedValue value = (TimestampedValue) obj;
                    PayBillFragment.Companion companion = PayBillFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The loader is hidden first for every payment type; a paymentType other than
                    // 1, 2 or 3 leaves only that effect.
                    fragment.hideLoader();
                    int paymentType = fragment.paymentType;
                    // Mapping of paymentType: 1 shows card payment, 2 bank payment, 3 wallet
                    // payment.
                    if (paymentType != 1) {
                        if (paymentType != 2) {
                            if (paymentType == 3) {
                                fragment.showWalletPayment();
                            }
                        } else {
                            fragment.showBankPayment();
                        }
                    } else {
                        fragment.showCardPayment();
                    }
                    return;
                }
        }
    }
}
