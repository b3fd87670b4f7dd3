/*
 * Observes two kinds of results for the bill payment fragment, chosen by the type given at
 * construction. Type 0 receives convenience fee limits and checks the entered amount against them;
 * any other type receives an API response and routes it by status code. Both paths hide the
 * fragment's loader first. Type 0 stores the fee info on the billing data and reads the amount
 * from the input, then either alerts on a max or min breach or goes on to fetch payment details.
 * The response path shows a retry snackbar, a no-connection dialog, a failure screen or a
 * session-expired alert, or starts a user id lookup.
 */
package app.billing3;

import prelogin.BillPaymentFragment;

import kotlin.text.StringsKt;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.util.Objects;

import app.account.model.InputItem;
import app.base2.BasePickerFragment;
import app.billing4.BillingSummary;
import app.billing4.ConvenienceFeeInfo;
import app.currency.CurrencySymbols;
import app.decoration.ConfirmClickListener;
import app.model3.ApiResponse;
import app.metrics.codec.ResourceUtils;
import app.response.UserRepository;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;

public final class PaymentObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 casts the payload to ConvenienceFeeInfo and any other
     * value casts it to ApiResponse, so a payload of the wrong class fails the cast.
     */
    public final int type;
    public final BillPaymentFragment fragment;

    public PaymentObserver(BillPaymentFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                BillPaymentFragment billPaymentFragment = this.fragment;
                ConvenienceFeeInfo convenienceFeeInfo = (ConvenienceFeeInfo) obj;
                billPaymentFragment.hideLoader();
                BillingSummary billingSummary = billPaymentFragment.billingData;
                if (billingSummary != null) {
                    // The fee info is kept on the billing data only when a summary is loaded;
                    // without one it is dropped, but the amount checks below still run.
                    billingSummary.billingBreakdown = convenienceFeeInfo;
                }
                InputItem inputItem = billPaymentFragment.amountInput;
                // A missing input is passed on as the text "null"; whatever parseDoubleOrDefault
                // cannot read becomes 0.0. The result is stored on the fragment before the limit
                // checks.
                billPaymentFragment.amount = AppUtils.parseDoubleOrDefault(String.valueOf(inputItem != null ? inputItem.getFilteredText() : null), 0.0d);
                // The max check applies only when isMaxAmount is set. For example, with maxAmount
                // "5000", an amount of 6000 shows the alert and stops, while 5000 moves on to the
                // min check.
                if (convenienceFeeInfo.isMaxAmount && billPaymentFragment.amount > AppUtils.parseDoubleOrDefault(convenienceFeeInfo.maxAmount, 0.0d)) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    String mlString = billPaymentFragment.getMlString(R.string.Billing_MaxPayAmount) + " $" + convenienceFeeInfo.maxAmount;
                    FragmentActivity requireActivity = billPaymentFragment.requireActivity();
                    ScmAlertDialog.DialogHelper.showAlert(dialogHelper, mlString, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    return;
                }
                // An unparsable minAmount counts as 0.0, so any non-negative amount then goes on
                // to fetchPaymentDetail.
                if (billPaymentFragment.amount >= AppUtils.parseDoubleOrDefault(convenienceFeeInfo.minAmount, 0.0d)) {
                    billPaymentFragment.fetchPaymentDetail();
                    return;
                }
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                StringBuilder sb = new StringBuilder();
                sb.append(billPaymentFragment.getMlString(R.string.ML_Min_Amt));
                sb.append(' ');
                String configuredSymbol = CurrencySymbols.getSymbol();
                // The rupee sign is the default, and the configured symbol replaces it only when
                // it contains that sign; a configured "$" therefore still yields "₹".
                String str = "₹";
                if (StringsKt.contains(configuredSymbol, "₹", false)) {
                    str = CurrencySymbols.getSymbol();
                    Objects.requireNonNull(str);
                }
                sb.append(str);
                // The message is the localized minimum text, a space, the symbol and the raw
                // minAmount string, for example the prefix followed by " ₹100".
                sb.append(convenienceFeeInfo.minAmount);
                String message = sb.toString();
                FragmentActivity requireActivity = billPaymentFragment.requireActivity();
                ScmAlertDialog.DialogHelper.showAlert(dialogHelper, message, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            }
            default: {
                BillPaymentFragment billPaymentFragment = this.fragment;
                ApiResponse apiResponse = (ApiResponse) obj;
                billPaymentFragment.hideLoader();
                int statusCode = apiResponse.statusCode;
                // Statuses 102 and 103 skip to the retry snackbar at the end, 105 shows the
                // no-connection dialog, 401 depends on login state, and every other code opens the
                // failure screen.
                if (statusCode != 102 && statusCode != 103) {
                    if (statusCode == 105) {
                        billPaymentFragment.showNoConnectionDialog(new BillPaymentFragment.ActionConfirmListener(billPaymentFragment, apiResponse));
                        return;
                    }
                    if (statusCode != 401) {
                        SuccessArgsBuilder successArgsBuilder = new SuccessArgsBuilder();
                        successArgsBuilder.statusIconCode = ResourceUtils.getString(R.string.scm_failure);
                        successArgsBuilder.statusColor = billPaymentFragment.requireContext().getColor(R.color.scm_failure_color);
                        successArgsBuilder.showStatusColor = true;
                        successArgsBuilder.transactionStatusLabel = billPaymentFragment.getMlString(R.string.ML_FAILURE);
                        successArgsBuilder.setTransactionMessage(apiResponse.message);
                        Bundle bundle = successArgsBuilder.toBundle();
                        // The failure screen opens in the fragment's child fragment manager, with
                        // the response message as its transaction text.
                        SuccessFragment.Companion.show(billPaymentFragment.getChildFragmentManager(), bundle, new BillPaymentFragment.NoOpCallback(), null);
                        return;
                    }
                    // On 401 a logged-in user sees the session-expired alert. Otherwise the
                    // response data is cached as a string and the loader is shown again before the
                    // user id lookup starts.
                    if (SharedUser.isLoggedIn()) {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        FragmentActivity requireActivity = billPaymentFragment.requireActivity();
                        dialogHelper.showSessionExpired(requireActivity);
                        return;
                    }
                    BasePickerFragment.cachedTag = String.valueOf(apiResponse.data);
                    billPaymentFragment.showLoader();
                    new UserRepository(new BillPaymentFragment.LoginResultListener(billPaymentFragment)).fetchUserId();
                    return;
                }
                // getActivity can return null when the fragment is detached, and then no snackbar
                // is shown.
                FragmentActivity activity = billPaymentFragment.getActivity();
                if (activity != null) {
                    // The snackbar's Retry action gets a ConfirmClickListener that holds the
                    // fragment and this response.
                    CustomSnackbar.SnackbarUtils.show(activity, apiResponse.message, -2, billPaymentFragment.getMlString(R.string.ML_Retry), new ConfirmClickListener(billPaymentFragment, apiResponse, 4), 224);
                    return;
                }
                return;
            }
        }
    }
}
