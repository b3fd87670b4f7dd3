/*
 * Observes billing view-model results for `BillPaymentStepOneFragment`, with `mode` choosing the
 * stream. Mode 0 takes a list of name/value pairs into the fragment's `listItems` and redraws the
 * bill details. Mode 1 stores a received `BillDetails` in `paymentState`. Any other mode handles
 * an `ApiResponse` by its code, showing a retry snackbar, a no-connection dialog, a
 * session-expired dialog or a failure screen. Every mode hides the fragment's loader when its
 * value arrives.
 */
package app.billing.payment;

import kotlin.text.StringsKt;
import app.outage2.ActionClickListener;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.billing4.BillDetails;
import app.billing4.BillingSummary;
import app.billing4.NameValue;

import com.pelnelio.tatapower.R;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.model3.ApiResponse;

import resources.TextResources;


import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;

import app.util2.CustomSnackbar;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;

public final class PaymentResponseObserver implements Observer {
    public final int mode;
    public final BillPaymentStepOneFragment fragment;

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                BillPaymentStepOneFragment fragment = this.fragment;
                List list = (List) value;
                int defaultValue = BillPaymentStepOneFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The list is replaced, not appended to, so only the latest emission is shown.
                fragment.listItems.clear();
                fragment.listItems.addAll(list);
                Object match;
                Iterator iterator = fragment.listItems.iterator();
                // Looks for the first pair named "Maximum Payment Amount", ignoring case; an empty
                // list or no such name leaves `match` null.
                while (true) {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                    if (StringsKt.equals(((NameValue) match).name, "Maximum Payment Amount", true)) {
                        break;
                    }
                }
                NameValue nameValue = (NameValue) match;
                if (nameValue != null) {
                    double maximumAmount = AppUtils.parseDoubleOrDefault(nameValue.value, 999999.0d);
                }
                // The loader is hidden before the details are redrawn from the refreshed list.
                fragment.hideLoader();
                fragment.populateBillDetails();
                return;
            }
            case 1: {
                BillPaymentStepOneFragment fragment = this.fragment;
                BillDetails billDetails = (BillDetails) value;
                int defaultValue = BillPaymentStepOneFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideLoader();
                BillingSummary billingSummary = fragment.paymentState;
                // With no `paymentState`, the received details are dropped.
                if (billingSummary != null) {
                    billingSummary.billDetails = billDetails;
                    return;
                }
                return;
            }
            default: {
                BillPaymentStepOneFragment fragment = this.fragment;
                ApiResponse apiResponse = (ApiResponse) value;
                int defaultValue = BillPaymentStepOneFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideLoader();
                int code = apiResponse.code;
                // Codes 102 and 103 get a retry snackbar, 105 a no-connection dialog, and 401 a
                // session-expired dialog; any other code, success codes included, falls through to
                // the failure screen.
                if (code != 102 && code != 103) {
                    if (code == 105) {
                        // The listener receives both the fragment and the response, so the
                        // dialog's action can act on the failed response.
                        fragment.showNoConnectionDialog(new BillPaymentStepOneFragment.TagActionListener(fragment, apiResponse));
                        return;
                    }
                    if (code == 401) {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        dialogHelper.showSessionExpired(activity);
                        return;
                    }
                    // The failure screen shows the failure icon, colour and label together with
                    // the server's own message.
                    SuccessArgsBuilder successArgsBuilder = new SuccessArgsBuilder();
                    successArgsBuilder.statusIconCode = TextResources.getResourceText(R.string.scm_failure);
                    successArgsBuilder.statusColor = fragment.requireContext().getColor(R.color.scm_failure_color);
                    successArgsBuilder.showStatusColor = true;
                    successArgsBuilder.transactionStatusLabel = fragment.getMlString(R.string.ML_FAILURE);
                    successArgsBuilder.setTransactionMessage(apiResponse.message);
                    SuccessFragment.FACTORY.show(fragment.getChildFragmentManager(), successArgsBuilder.toBundle(), new BillPaymentStepOneFragment.NoOpListener(), null);
                    return;
                }
                // `getActivity` returns null once the fragment is detached; then no snackbar is
                // shown.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    CustomSnackbar.Companion.show(activity, apiResponse.message, -2, fragment.getMlString(R.string.ML_Retry), new ActionClickListener(fragment, apiResponse, 22), 224);
                    return;
                }
                return;
            }
        }
    }

    public PaymentResponseObserver(BillPaymentStepOneFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
