/*
 * Observes two view model streams for the first pay bill step, chosen by the constructor's type.
 * Kind 0 receives the list of saved payment methods, picks the default one and then asks for the
 * billing settings. Any other kind receives the convenience fee limits, checks the bill amount
 * against them and, when the amount fits, requests the payment details for the current user. Both
 * write into the fragment's paymentState, which holds the chosen account and the fee breakdown.
 */
package app.billing5;

import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.currency.CurrencySymbols;
import com.pelnelio.tatapower.R;
import com.pelnelio.scm.application.utils.SharedUser;
import java.util.List;
import payment.PaymentMethodData;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;
import app.billing4.BillingSummary;
import app.billing4.ConvenienceFeeInfo;
import billing2.BillingViewModel;

public final class ViewModelObserver implements Observer {
    public final int type;
    public final PayBillStepOneFragment fragment;

    public /* synthetic */ ViewModelObserver(PayBillStepOneFragment payBillStepOneFragment, int i) {
        this.type = i;
        this.fragment = payBillStepOneFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String userId = null;
        switch (this.type) {
            case 0: {
                PayBillStepOneFragment fragment = this.fragment;
                // The new list replaces the old contents entirely; an empty list leaves no methods
                // and a null selection.
                List list = (List) obj;
                fragment.getPaymentMethods().clear();
                fragment.getPaymentMethods().addAll(list);
                // the first account flagged as default becomes the selected one
                PaymentMethodData selectedAccount = null;
                // With methods A (not default), B (default) and C (default), B is chosen; with
                // none flagged, both the selection and paymentState.serviceAccount become null.
                for (PaymentMethodData account : fragment.getPaymentMethods()) {
                    if (account.isDefault()) {
                        selectedAccount = account;
                        break;
                    }
                }
                BillingSummary paymentData = fragment.paymentState;
                if (paymentData != null) {
                    paymentData.serviceAccount = selectedAccount;
                }
                fragment.setSelectedMethod(selectedAccount);
                fragment.updatePaymentMethodRow();
                BillingViewModel viewModel = fragment.viewModel;
                // viewModel is required here; if it was never assigned, the Kotlin helper throws
                // before any request is made.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The billing settings are fetched only after the selected account is set; their
                // answer (BillDetailsObserver kind 0) fills the amount and the bill rows.
                viewModel.fetchNetConfigureBilling();
                return;
            }
            default: {
                PayBillStepOneFragment fragment = this.fragment;
                ConvenienceFeeInfo feeInfo = (ConvenienceFeeInfo) obj;
                // The loader is hidden first and shown again only when the amount passes both
                // checks and the next request starts.
                fragment.hideLoader();
                BillingSummary paymentData = fragment.paymentState;
                if (paymentData != null) {
                    paymentData.billingBreakdown = feeInfo;
                }
                // The maximum applies only when isMaxAmount is set, while the minimum is always
                // checked. With maxAmount 5000 and minAmount 100, a bill of 6000 gets the maximum
                // alert, 50 gets the minimum alert and 1500 goes on to the request.
                if (feeInfo.isMaxAmount && fragment.billAmount > AppUtils.parseDouble(feeInfo.maxAmount, 0.0)) {
                    ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                    String message = fragment.getMlString(R.string.Billing_MaxPayAmount) + " $" + feeInfo.maxAmount;
                    FragmentActivity activity = fragment.requireActivity();
                    ScmAlertDialog.Companion.show(companion, message, activity, null, null, null, null, null, null, null,
                            0, 0, 0, 0, 0, 262140);
                } else if (fragment.billAmount < AppUtils.parseDouble(feeInfo.minAmount, 0.0)) {
                    ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
                    StringBuilder builder = new StringBuilder().append(fragment.getMlString(R.string.ML_Min_Amt)).append(' ');
                    String currencySymbol = CurrencySymbols.getCurrencySymbol();
                    // The fixed symbol is shown unless the configured currency symbol contains it,
                    // in which case the configured symbol is shown instead.
                    String symbol = "\u20b9";
                    if (StringsKt.contains(currencySymbol, "\u20b9", false)) {
                        symbol = CurrencySymbols.getCurrencySymbol();
                        Intrinsics.checkNotNull(symbol);
                    }
                    String message = builder.append(symbol).append(feeInfo.minAmount).toString();
                    FragmentActivity activity = fragment.requireActivity();
                    ScmAlertDialog.Companion.show(companion, message, activity, null, null, null, null, null, null, null,
                            0, 0, 0, 0, 0, 262140);
                } else {
                    fragment.showLoader();
                    BillingViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // checkNotNull throws if no user id is stored. The amount is sent as
                    // String.valueOf of a double, so 1500 becomes "1500.0".
                    userId = SharedUser.getUserId();
                    Intrinsics.checkNotNull(userId);
                    viewModel.fetchPaymentDetails(userId, String.valueOf(fragment.billAmount));
                }
                return;
            }
        }
    }
}
