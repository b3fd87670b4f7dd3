/*
 * Reacts to live data on the payment options screen in one of two modes, chosen by type. Mode 0
 * receives fee information and stores it on the pre-pay data. It then re-reads the entered amount
 * and shows a maximum or minimum limit alert, or starts the payment if both limits pass. Every
 * other mode receives an API result and routes it by status code to a retry snackbar, a
 * no-connection dialog, a re-login or session-expired path, or a failure screen. Both modes
 * dismiss the shared dialog first.
 */
package app.billing5;

import kotlin.text.StringsKt;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.account.model.InputItem;
import app.base2.BasePickerFragment;
import app.billing4.BillingSummary;
import app.billing4.ConvenienceFeeInfo;
import app.currency.CurrencySymbols;
import app.model2.ResourceStrings;
import app.response.UserRepository;
import app.model3.ApiResponse;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;
import app.util2.CustomSnackbar;
import app.wallet.MultiClickListener;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

public final class BillingStateObserver implements Observer {

    // 0 handles the convenience fee result, any other value handles an error result
    public final int type;

    @NonNull
    public final PaymentOptionsFragment fragment;

    public BillingStateObserver(@NonNull PaymentOptionsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object data) {
        switch (type) {
            case 0: {
                PaymentOptionsFragment f = fragment;
                ConvenienceFeeInfo feeInfo = (ConvenienceFeeInfo) data;

                // The shared dialog is dismissed before any branch so it does not stay over an
                // alert or the next step.
                f.dismissSharedDialog();
                BillingSummary billingData = f.prePayData;
                if (billingData != null) {
                    billingData.billingBreakdown = feeInfo;
                }

                InputItem input = f.amountField;
                // The amount field text is parsed with a 0.0 default and cached on the fragment
                // for the checks below.
                f.amount = AppUtils.parseDoubleOrDefault(String.valueOf(input != null ? input.getFilteredText() : null), 0.0);

                // The maximum applies only when isMaxAmount is set. Example: with maxAmount
                // "5000", an entered 6000 shows the maximum alert and stops, while 4000 falls
                // through to the minimum check.
                if (feeInfo.isMaxAmount &&
                        f.amount > AppUtils.parseDoubleOrDefault(feeInfo.maxAmount, 0.0)) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    // The maximum message always uses a dollar sign, unlike the minimum message
                    // below.
                    String maxMessage = f.getMlString(R.string.Billing_MaxPayAmount) + " $" + feeInfo.maxAmount;
                    FragmentActivity act = f.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(act, "requireActivity()");
                    ScmAlertDialog.DialogHelper.success$default(
                            dialogHelper, maxMessage, act, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                } else if (f.amount < AppUtils.parseDoubleOrDefault(feeInfo.minAmount, 0.0)) {
                    // Reached when the maximum does not apply or is met. An amount below
                    // minAmount, such as 40 against "50", shows the minimum alert.
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    StringBuilder builder = new StringBuilder();
                    builder.append(f.getMlString(R.string.ML_Min_Amt));
                    builder.append(' ');
                    String currencySymbol = CurrencySymbols.getCurrencySymbol();
                    // The configured currency symbol is used only if it contains the fixed symbol
                    // literal; otherwise the literal itself is used, so the message always carries
                    // that symbol.
                    String minAmtStr = StringsKt.contains(currencySymbol, "\u20b9", false)
                            ? CurrencySymbols.getCurrencySymbol()
                            : "\u20b9";
                    Intrinsics.checkNotNull(minAmtStr);
                    builder.append(minAmtStr);
                    builder.append(feeInfo.minAmount);
                    String minMessage = builder.toString();
                    FragmentActivity act = f.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(act, "requireActivity()");
                    ScmAlertDialog.DialogHelper.success$default(
                            dialogHelper, minMessage, act, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                } else {
                    // Payment starts only when neither limit alert was shown.
                    f.requestPayment();
                }
                return;
            }
            default: {
                PaymentOptionsFragment f = fragment;
                ApiResponse resource = (ApiResponse) data;

                f.dismissSharedDialog();
                int code = resource.statusCode;
                // Codes 102 and 103 show an indefinite snackbar (-2) with a retry action bound to
                // this response; nothing is shown if the fragment has no activity.
                if (code == 102 || code == 103) {
                    FragmentActivity act = f.getActivity();
                    if (act != null) {
                        CustomSnackbar.Companion.show$default(
                                act, resource.message, -2, f.getMlString(R.string.ML_Retry),
                                new MultiClickListener(f, resource, 21), 224);
                    }
                } else if (code == 105) {
                    // Code 105 opens the no-connection dialog with a retry callback built from
                    // this response.
                    f.showNoConnectionDialog(new PaymentOptionsFragment.RetryCallback(f, resource));
                } else if (code == 401) {
                    // For 401, a logged-out user gets the request tag saved in cachedTag before a
                    // user id fetch whose callback is bound to this fragment; a logged-in user
                    // sees the session-expired dialog instead.
                    if (!SharedUser.isLoggedIn()) {
                        BasePickerFragment.cachedTag = String.valueOf(resource.requestTag);
                        f.hideLoader();
                        new UserRepository(
                                new PaymentOptionsFragment.UserLoginCallback(f)).fetchUserId();
                    } else {
                        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                        FragmentActivity act = f.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(act, "requireActivity()");
                        dialogHelper.showSessionExpired(act);
                    }
                } else {
                    // Any other code opens the success screen configured as a failure: failure
                    // icon, color and label plus the response message, with a callback that does
                    // nothing.
                    SuccessArgsBuilder builder = new SuccessArgsBuilder();
                    builder.statusIconCode = ResourceStrings.getResourceText(R.string.scm_failure);
                    builder.statusColor = f.requireContext().getColor(R.color.scm_failure_color);
                    builder.showStatusColor = true;
                    builder.transactionStatusLabel = f.getMlString(R.string.ML_FAILURE);
                    builder.setTransactionMessage(resource.message);
                    Bundle args = builder.toBundle();
                    SuccessFragment.Companion.show(f.getChildFragmentManager(), args, new PaymentOptionsFragment.NoOpCallback(), null);
                }
                return;
            }
        }
    }
}
