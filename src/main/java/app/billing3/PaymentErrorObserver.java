/*
 * Observes values for the first bill-payment step, again with one class for two observers picked
 * by kind. Kind 0 receives BillDetails, closes the loading dialog and stores the details into the
 * fragment's BillingSummary. Any other kind receives an ApiResponse error and chooses what to show
 * by its code: a retry snackbar, a no-connection dialog, the session-expired alert, or a failure
 * result screen.
 */
package app.billing3;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.tatapower.R;

import app.model2.AppUtils;

import app.billing4.BillDetails;
import app.billing4.BillingSummary;

import app.model3.ApiResponse;

import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;

import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

import app.decoration.ConfirmClickListener;

/**
 * The incoming value is cast to the type its kind expects, so registering an instance on data of
 * the other type throws ClassCastException.
 */
public final class PaymentErrorObserver implements Observer {
    public final BillPaymentStepOneFragment fragment;
    public final int kind;

    public PaymentErrorObserver(BillPaymentStepOneFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                BillPaymentStepOneFragment fragment = this.fragment;
                BillDetails billDetails = (BillDetails) value;
                // The dialog is dismissed before the null check, so it closes even when there is
                // no summary to update.
                fragment.dismissSharedDialog();
                BillingSummary summary = fragment.data;
                // When fragment.data is still null, the received details are dropped.
                if (summary != null) {
                    summary.billDetails = billDetails;
                }
                return;
            }
            default: {
                BillPaymentStepOneFragment fragment = this.fragment;
                ApiResponse response = (ApiResponse) value;
                fragment.dismissSharedDialog();
                switch (response.code) {
                    case 102:
                    case 103:
                        // The activity can be null once the fragment is detached, and then no
                        // snackbar is shown. The Retry action carries the response through
                        // ConfirmClickListener with kind 2.
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, fragment.getMlString(R.string.ML_Retry), new ConfirmClickListener(fragment, response, 2), 224);
                        }
                        break;
                    case 105:
                        // The callback is handed the response, which it can use to repeat the
                        // failed request.
                        fragment.showNoConnectionDialog(new BillPaymentStepOneFragment.TagRequestCallback(fragment, response));
                        break;
                    case 401:
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        FragmentActivity requiredActivity = fragment.requireActivity();
                        // A 401 response shows the session-expired alert instead of the response
                        // message.
                        dialogHelper.showSessionExpired(requiredActivity);
                        break;
                    // Any code not listed above opens the failure result screen, showing the
                    // response's own message as the transaction message.
                    default:
                        SuccessArgsBuilder argsBuilder = new SuccessArgsBuilder();
                        argsBuilder.statusIconCode = AppUtils.getResourceText(R.string.scm_failure);
                        argsBuilder.statusColor = fragment.requireContext().getColor(R.color.scm_failure_color);
                        argsBuilder.showStatusColor = true;
                        argsBuilder.transactionStatusLabel = fragment.getMlString(R.string.ML_FAILURE);
                        argsBuilder.setTransactionMessage(response.message);
                        Bundle args = argsBuilder.toBundle();
                        SuccessFragment.FACTORY.show(fragment.getChildFragmentManager(), args, new BillPaymentStepOneFragment.EmptyCallback(), null);
                }
                return;
            }
        }
    }
}
