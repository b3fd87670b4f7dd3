/*
 * Observes billing view-model results for `BillPaymentStepOneFragment`, with `mode` choosing the
 * stream it handles. Mode 0 takes the list of payment methods, stores it on the fragment, selects
 * the first method whose `matchesIdentifier` holds, refreshes the method row and then asks the
 * view model for the net billing configuration. Any other mode takes a `ConvenienceFeeInfo`,
 * stores it in `paymentState`, and checks `payableAmount` against its maximum and minimum. Only
 * when both checks pass does it show the loader and request payment details for the selected
 * service address.
 */
package app.billing.payment;

import kotlin.text.StringsKt;
import app.account.UtilityAccount;

import app.address.ServiceAddressHelper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.billing4.BillingSummary;
import app.billing4.ConvenienceFeeInfo;

import com.pelnelio.tatapower.R;

import app.currency.CurrencySymbols;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import payment.PaymentMethodData;


import app.util2.AppUtils;
import app.util2.ScmAlertDialog;

import billing2.BillingViewModel;

public final class PaymentLimitObserver implements Observer {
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
                // Clearing before adding makes the fragment's list mirror only the latest
                // emission, so repeated emissions never pile up duplicates.
                fragment.paymentMethods.clear();
                fragment.paymentMethods.addAll(list);
                Iterator<PaymentMethodData> iterator = fragment.paymentMethods.iterator();
                Object match;
                // Finds the first method whose identifier matches; an empty list or no match
                // leaves `match` null.
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!((PaymentMethodData) match).matchesIdentifier());
                PaymentMethodData paymentMethodData = (PaymentMethodData) match;
                BillingSummary billingSummary = fragment.paymentState;
                if (billingSummary != null) {
                    // A null result is stored too, clearing any earlier selection in both
                    // `paymentState` and `selectedPaymentMethod`.
                    billingSummary.serviceAccount = paymentMethodData;
                }
                fragment.selectedPaymentMethod = paymentMethodData;
                // The row is refreshed before the configuration request, so it shows the new
                // selection at once.
                fragment.updatePaymentMethodRow();
                BillingViewModel billingViewModel = fragment.viewModel;
                if (billingViewModel != null) {
                    // The billing configuration is requested only after a method has been chosen.
                    billingViewModel.fetchNetConfigureBilling();
                    return;
                } else {
                    // An uninitialized `viewModel` throws `UninitializedPropertyAccessException`,
                    // so this observer must not fire before the fragment sets it.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            default: {
                BillPaymentStepOneFragment fragment = this.fragment;
                ConvenienceFeeInfo convenienceFeeInfo = (ConvenienceFeeInfo) value;
                int defaultValue = BillPaymentStepOneFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The loader is hidden first so it disappears whether the limit checks below fail
                // or pass.
                fragment.hideLoader();
                BillingSummary billingSummary = fragment.paymentState;
                if (billingSummary != null) {
                    // The fee info is kept in `paymentState` even when the amount is then
                    // rejected.
                    billingSummary.billingBreakdown = convenienceFeeInfo;
                }
                // The maximum applies only when `isMaxAmount` is set, and an unparsable maximum
                // becomes 0, so any positive amount then exceeds it; for example, a maximum of
                // "5000" with 6000.0 payable shows the message.
                if (convenienceFeeInfo.isMaxAmount && fragment.payableAmount > AppUtils.parseDoubleOrDefault(convenienceFeeInfo.maxAmount, 0.0d)) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    String maxMessage = fragment.getMlString(R.string.Billing_MaxPayAmount) + " $" + convenienceFeeInfo.maxAmount;
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ScmAlertDialog.DialogHelper.showMessage(dialogHelper, maxMessage, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    return;
                }
                // The minimum always applies; an unparsable minimum becomes 0. For example, a
                // minimum of "100" with 50.0 payable shows the minimum-amount message and stops.
                if (fragment.payableAmount < AppUtils.parseDoubleOrDefault(convenienceFeeInfo.minAmount, 0.0d)) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    String message = fragment.getMlString(R.string.ML_Min_Amt) + ' ';
                    // rupee sign unless the configured symbol says otherwise
                    String currencySymbol = "₹";
                    if (StringsKt.equals(CurrencySymbols.getCurrencySymbol(), "₹", false)) {
                        currencySymbol = CurrencySymbols.getCurrencySymbol();
                        Intrinsics.checkNotNull(currencySymbol);
                    }
                    // The minimum is appended as the raw string received, not as a parsed number.
                    String minMessage = message + currencySymbol + convenienceFeeInfo.minAmount;
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ScmAlertDialog.DialogHelper.showMessage(dialogHelper, minMessage, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    return;
                }
                // The loader is shown again because a second request starts here.
                fragment.showLoader();
                BillingViewModel billingViewModel = fragment.viewModel;
                if (billingViewModel != null) {
                    UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
                    String utilityAccountNumber = selectedAddress != null ? selectedAddress.getUtilityAccountNumber() : null;
                    // With no selected address or no account number on it, this throws before any
                    // request is sent.
                    Intrinsics.checkNotNull(utilityAccountNumber);
                    // The amount goes out as `String.valueOf` of the double, so 1500 is sent as
                    // "1500.0".
                    billingViewModel.fetchPaymentDetails(utilityAccountNumber, String.valueOf(fragment.payableAmount));
                    return;
                }
                // Reached only when the view model is uninitialized; it throws
                // `UninitializedPropertyAccessException`.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    public PaymentLimitObserver(BillPaymentStepOneFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
