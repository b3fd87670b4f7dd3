/*
 * Observes PayBillFragment's LiveData. Kind 0 attaches a convenience fee breakdown to the
 * fragment's bill data, and every other kind handles failed ApiResponses. The error handling uses
 * the same code dispatch as the current bill screen. A failed GET_AUTOPAY call moves the flow on
 * to step one. Any other failed action first closes an open payment confirmation dialog and then
 * shows the failure screen.
 */
package app.billing5;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.billing4.BillingSummary;
import app.billing4.ConvenienceFeeInfo;
import app.metrics.codec.ResourceUtils;
import app.model3.ApiResponse;
import app.success.PaymentConfirmationFragment;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import app.wallet.MultiClickListener;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * 0 selects the ConvenienceFeeInfo feed; any other value selects the ApiResponse feed.
 */
public final class BillingResultObserver implements Observer {
    public final int kind;
    public final PayBillFragment fragment;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: onConvenienceFee(this.fragment, (ConvenienceFeeInfo)object);
                break;
            default: onApiResponse(this.fragment, (ApiResponse)object);
        }
    }

    public BillingResultObserver(PayBillFragment payBillFragment, int n) {
        this.kind = n;
        this.fragment = payBillFragment;
    }

    public static final void onApiResponse(PayBillFragment payBillFragment, ApiResponse apiResponse) {
        Intrinsics.checkNotNullParameter(payBillFragment, "this$0");
        payBillFragment.dismissSharedDialog();
        int n = apiResponse.code;
        if (n != 102) {
            if (n != 103) {
                if (n != 105) {
                    if (n != 401) {
                        // An autopay lookup failure does not stop payment; the flow proceeds to
                        // step one as it does after a successful lookup.
                        if (!Intrinsics.areEqual(apiResponse.action, "GET_AUTOPAY")) {
                            // PaymentConfirmationFragment.instance is a static reference. It is
                            // dismissed only when set, so the failure screen is not shown beneath
                            // a still-open confirmation dialog.
                            DialogFragment dialogFragment = PaymentConfirmationFragment.instance;
                            if (dialogFragment != null) {
                                dialogFragment.dismiss();
                            }
                            SuccessArgsBuilder successArgsBuilder = new SuccessArgsBuilder();
                            successArgsBuilder.statusIconCode = ResourceUtils.getResourceText(R.string.scm_failure);
                            successArgsBuilder.statusColor = payBillFragment.requireContext().getColor(R.color.scm_failure_color);
                            successArgsBuilder.showStatusColor = true;
                            successArgsBuilder.transactionStatusLabel = payBillFragment.getMlString(R.string.ML_FAILURE);
                            successArgsBuilder.setTransactionMessage(apiResponse.message);
                            Bundle bundle = successArgsBuilder.toBundle();
                            SuccessFragment.Companion.show(payBillFragment.getChildFragmentManager(), bundle, new NoOpCallback(), null);
                        } else {
                            payBillFragment.showStepOneFragment();
                        }
                    } else {
                        ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                        FragmentActivity activity = payBillFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        companion.showSessionExpired(activity);
                    }
                } else {
                    // Code 105 offers a retry through DialogActionCallback, which is given both
                    // the fragment and the failed response.
                    payBillFragment.showNoConnectionDialog(new DialogActionCallback(payBillFragment, apiResponse));
                }
            } else {
                FragmentActivity activity = payBillFragment.getActivity();
                if (activity != null) {
                    // Codes 103 and 102 share this retry snackbar; MultiClickListener kind 19
                    // carries the failed response for the retry.
                    CustomSnackbar.Companion.show$default(activity, apiResponse.message, -2, payBillFragment.getMlString(R.string.ML_Retry), new MultiClickListener(payBillFragment, apiResponse, 19), 224);
                }
            }
        } else {
            FragmentActivity activity = payBillFragment.getActivity();
            if (activity != null) {
                CustomSnackbar.Companion.show$default(activity, apiResponse.message, -2, payBillFragment.getMlString(R.string.ML_Retry), new MultiClickListener(payBillFragment, apiResponse, 19), 224);
            }
        }
    }

    public static final void onConvenienceFee(PayBillFragment payBillFragment, ConvenienceFeeInfo convenienceFeeInfo) {
        Intrinsics.checkNotNullParameter(payBillFragment, "this$0");
        // The fee is stored only when billData already exists; a fee that arrives before the bill
        // data is not kept.
        BillingSummary billingSummary = payBillFragment.billData;
        if (billingSummary != null) {
            billingSummary.billingBreakdown = convenienceFeeInfo;
        }
    }
}
