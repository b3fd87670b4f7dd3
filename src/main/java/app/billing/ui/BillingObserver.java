/*
 * Observer for the step-one pay-bill screen whose behaviour is picked by the kind passed in. Kind
 * 0 only dismisses the owner's shared dialog, and any other kind handles a ConvenienceFeeInfo
 * result. That result is saved on the owner's payment data and then checked against the payable
 * amount. An amount above the allowed maximum or below the minimum produces an alert, while an
 * amount within range requests payment details from the owner's view model.
 */
package app.billing.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import billing2.BillingViewModel;

import com.pelnelio.tatapower.R;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.base2.BasePickerFragment;
import app.billing4.BillDetails;
import app.billing4.BillingSummary;
import app.billing4.ConvenienceFeeInfo;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;

import app.currency.CurrencySymbols;

public final class BillingObserver implements Observer {
    /**
     * Selects the branch in onChanged; 0 is the dismiss-only case and every other value takes the
     * fee-info path.
     */
    public final int kind;
    public final PayBillStepOneFragment owner;

    public BillingObserver(PayBillStepOneFragment payBillStepOneFragment, int i) {
        this.kind = i;
        this.owner = payBillStepOneFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Object accountNumber;
        String str;
        switch (this.kind) {
            case 0: {
                BasePickerFragment fragment = this.owner;
                fragment.dismissSharedDialog();
                return;
            }
            default:
                PayBillStepOneFragment payBillStepOneFragment = this.owner;
                ConvenienceFeeInfo convenienceFeeInfo = (ConvenienceFeeInfo) obj;
                payBillStepOneFragment.dismissSharedDialog();
                BillingSummary billDetails = payBillStepOneFragment.paymentData;
                if (billDetails != null) {
                    // Stored even when the amount later fails validation, so the breakdown on
                    // paymentData reflects the latest fee response whenever paymentData exists.
                    billDetails.billingBreakdown = convenienceFeeInfo;
                }
                // The maximum is enforced only when isMaxAmount is set; for example, with
                // maxAmount "5000" and payableAmount 6000.0 the alert is shown and no request is
                // made. The minimum is checked only if this branch doesn't fire.
                if (convenienceFeeInfo.isMaxAmount && payBillStepOneFragment.payableAmount > AppUtils.parseDoubleOrDefault(convenienceFeeInfo.maxAmount, 0.0d)) {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    String str2 = payBillStepOneFragment.getMlString(R.string.Billing_MaxPayAmount) + " $" + convenienceFeeInfo.maxAmount;
                    FragmentActivity requireActivity = payBillStepOneFragment.requireActivity();
                    ScmAlertDialog.DialogHelper.show$default(dialogHelper, str2, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                } else if (payBillStepOneFragment.payableAmount < AppUtils.parseDoubleOrDefault(convenienceFeeInfo.minAmount, 0.0d)) {
                    // Reached when no maximum applies or the amount is within it but below
                    // minAmount, e.g. minAmount "100" with payableAmount 50.0; the message is the
                    // min-amount label, a space, a currency symbol and the raw minAmount text.
                    ScmAlertDialog.DialogHelper dialogHelper2 = ScmAlertDialog.helper;
                    StringBuilder append = new StringBuilder().append(payBillStepOneFragment.getMlString(R.string.ML_Min_Amt)).append(' ');
                    String symbol = CurrencySymbols.currentSymbol();
                    if (StringsKt.equals(symbol, "₹", false)) {
                        str = CurrencySymbols.currentSymbol();
                        Intrinsics.checkNotNull(str);
                    } else {
                        str = "₹";
                    }
                    String sb2 = append.append(str).append(convenienceFeeInfo.minAmount).toString();
                    FragmentActivity requireActivity2 = payBillStepOneFragment.requireActivity();
                    ScmAlertDialog.DialogHelper.show$default(dialogHelper2, sb2, requireActivity2, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                } else {
                    // Within range: hide the loader and ask the view model for payment details,
                    // using the selected service address's account number and the amount as a
                    // string, so 1500.0 is sent as "1500.0".
                    payBillStepOneFragment.hideLoader();
                    BillingViewModel billingViewModel = payBillStepOneFragment.viewModel;
                    if (billingViewModel != null) {
                        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
                        if (selectedAddress != null) {
                            accountNumber = selectedAddress.getUtilityAccountNumber();
                        } else {
                            accountNumber = null;
                        }
                        // No selected address leaves accountNumber null, and this check throws a
                        // NullPointerException before any request is made.
                        Intrinsics.checkNotNull(accountNumber);
                        billingViewModel.fetchPaymentDetails((String) accountNumber, String.valueOf(payBillStepOneFragment.payableAmount));
                        return;
                    }
                    // A null viewModel ends here with an UninitializedPropertyAccessException
                    // naming the property.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
        }
    }
}
