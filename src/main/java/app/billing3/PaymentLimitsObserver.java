/*
 * Observes payment-limit and convenience-fee values for the first bill-payment step, with kind
 * choosing which. Kind 0 replaces the fragment's items list with the received payment limits and
 * looks up the maximum-amount entry. Any other kind stores the fee info in the fragment's
 * BillingSummary and checks the current outstanding against the maximum and minimum in that info.
 * When the amount is within range, it shows the loading dialog and asks the view model for payment
 * details for the selected address's account number.
 */
package app.billing3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelnelio.tatapower.R;

import java.util.List;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import billing2.BillingViewModel;
import app.billing4.BillingSummary;
import app.billing4.ConvenienceFeeInfo;
import app.billing4.NameValue;
import app.currency.CurrencySymbols;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;

/**
 * Kind 0 expects a List and any other kind expects ConvenienceFeeInfo; a value of the wrong type
 * fails on the cast.
 */
public final class PaymentLimitsObserver implements Observer {
    public final BillPaymentStepOneFragment fragment;
    public final int kind;

    public PaymentLimitsObserver(BillPaymentStepOneFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                BillPaymentStepOneFragment fragment = this.fragment;
                List paymentLimitList = (List) value;
                // Clearing first means each update replaces the list instead of appending to it. A
                // null list would throw at addAll after the list has already been emptied.
                fragment.items.clear();
                fragment.items.addAll(paymentLimitList);
                NameValue maxPaymentLimit = null;
                for (Object item : fragment.items) {
                    // Names are compared ignoring case, and the loop stops at the first match.
                    if (StringsKt.equals(((NameValue) item).name, "Maximum Payment Amount", true)) {
                        maxPaymentLimit = (NameValue) item;
                        break;
                    }
                }

                if (maxPaymentLimit != null) {
                    AppUtils.parseDoubleOrDefault(maxPaymentLimit.value, 999999.0);
                }

                // The dialog is closed only after the items have been copied.
                fragment.dismissSharedDialog();
                return;
            }
            default: {
                BillPaymentStepOneFragment fragment = this.fragment;
                ConvenienceFeeInfo feeInfo = (ConvenienceFeeInfo) value;
                fragment.dismissSharedDialog();
                BillingSummary summary = fragment.data;
                if (summary != null) {
                    summary.billingBreakdown = feeInfo;
                }

                // The maximum is checked only when isMaxAmount is set; for example, with a max of
                // "5000" and an outstanding of 6000, the max alert is shown and no fetch is made.
                if (feeInfo.isMaxAmount && fragment.getCurrentOutstanding() > AppUtils.parseDoubleOrDefault(feeInfo.maxAmount, 0.0)) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    String message = fragment.getMlString(R.string.Billing_MaxPayAmount) + " $" + feeInfo.maxAmount;
                    FragmentActivity activity = fragment.requireActivity();
                    ScmAlertDialog.DialogHelper.showAlert(dialogHelper, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                } else if (fragment.getCurrentOutstanding() < AppUtils.parseDoubleOrDefault(feeInfo.minAmount, 0.0)) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    StringBuilder builder = new StringBuilder().append(fragment.getMlString(R.string.ML_Min_Amt)).append(' ');
                    String currentSymbol = CurrencySymbols.getCurrencySymbol();
                    String symbol = "₹";
                    if (StringsKt.equals(currentSymbol, "₹", false)) {
                        symbol = CurrencySymbols.getCurrencySymbol();
                        Intrinsics.checkNotNull(symbol);
                    }
                    String message = builder.append(symbol).append(feeInfo.minAmount).toString();
                    FragmentActivity activity = fragment.requireActivity();
                    ScmAlertDialog.DialogHelper.showAlert(dialogHelper, message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                } else {
                    // The loading dialog is shown before the request. Each observer in this
                    // package calls dismissSharedDialog when its value arrives.
                    fragment.showSharedDialog();
                    BillingViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        // An unset viewModel throws UninitializedPropertyAccessException; the
                        // throw null after it only satisfies the compiler and is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
                    String accountNumber = null;
                    if (account != null) {
                        accountNumber = account.getUtilityAccountNumber();
                    }

                    // With no selected address, or an address without an account number,
                    // checkNotNull throws and no fetch is made.
                    Intrinsics.checkNotNull(accountNumber);
                    // The amount is passed as String.valueOf of a double, so 1250.5 becomes
                    // "1250.5" and 1000 becomes "1000.0".
                    viewModel.fetchPaymentDetails(accountNumber, String.valueOf(fragment.getCurrentOutstanding()));
                }
                return;
            }
        }
    }
}
