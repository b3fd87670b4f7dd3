/*
 * Observes PayBillFragment's payment results. Kind 0 receives a successful payment response and
 * shows the success screen. Every other kind receives the autopay list, records whether autopay is
 * absent and then shows step one. isActive is written by the autopay handler and read when the
 * success screen is built, so autopay enrolment is offered only if the list arrived empty
 * beforehand.
 */
package app.billing5;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.billing4.ResponseMessage;
import app.metrics.codec.UiHelpers;
import app.metrics.codec.ResourceUtils;
import app.success.PaymentConfirmationFragment;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PaymentSuccessObserver implements Observer {
    public final int kind;
    public final PayBillFragment fragment;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: onPaymentResponse(this.fragment, (ResponseMessage)object);
                break;
            default: onAutoPayList(this.fragment, (ArrayList)object);
        }
    }

    public PaymentSuccessObserver(PayBillFragment payBillFragment, int n) {
        this.kind = n;
        this.fragment = payBillFragment;
    }

    public static final void onPaymentResponse(PayBillFragment payBillFragment, ResponseMessage responseMessage) {
        Intrinsics.checkNotNullParameter(payBillFragment, "this$0");
        // The confirmation dialog is closed before anything else, so it does not stay on top of
        // the success screen.
        DialogFragment dialogFragment = PaymentConfirmationFragment.instance;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        // When the fragment is not attached to a context, no success screen is shown, although the
        // confirmation dialog has already been dismissed.
        if (payBillFragment.getContext() != null) {
            SuccessArgsBuilder successArgsBuilder = new SuccessArgsBuilder();
            Intrinsics.checkNotNullExpressionValue(responseMessage, "it");
            successArgsBuilder.reviewItems = payBillFragment.buildReviewItems(responseMessage);
            StringBuilder builder = new StringBuilder();
            // The transaction ID line is built from the transaction ID label resource and "#: ",
            // followed by responseMessage.message.
            UiHelpers.appendIndexed(R.string.ML_Billing_Lbl_TransactionID, builder, "#: ");
            successArgsBuilder.setTransactionId(builder.append(responseMessage.message).toString());
            successArgsBuilder.transactionStatusLabel = ResourceUtils.getResourceText(R.string.ML_Payment_Success);
            successArgsBuilder.transactionMessage = ResourceUtils.getResourceText(R.string.ML_Confirmation_Mail);
            // isActive is true only when the autopay list was empty: a list of size 0 gives true,
            // and a list of size 2 gives false.
            successArgsBuilder.enrollAutoPay = payBillFragment.isActive;
            Bundle bundle = successArgsBuilder.toBundle();
            // ExitOnDoneCallback receives the fragment, and the fragment is also passed as the
            // last argument of show.
            SuccessFragment.Companion.show(payBillFragment.getChildFragmentManager(), bundle, new ExitOnDoneCallback(payBillFragment), payBillFragment);
        }
    }

    public static final void onAutoPayList(PayBillFragment payBillFragment, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(payBillFragment, "this$0");
        payBillFragment.dismissSharedDialog();
        // An empty list means no autopay is set up, so isActive marks that enrolment can be
        // offered.
        payBillFragment.isActive = arrayList.size() == 0;
        payBillFragment.showStepOneFragment();
    }
}
