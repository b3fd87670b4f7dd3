/*
 * Handles two kinds of click on the first pay-bill step, chosen by kind. Kind 0 marks the
 * llBillDesk payment option as the only selected one, records mode 2 in the fragment and shows
 * that option's description. Any other kind works out a total amount and a credit flag from the
 * selected account and the fragment's current bill. It packs them with the fragment's payable
 * amount into arguments and shows a PaymentAmountDialogFragment as a child of the fragment. All
 * state it reads or writes lives on the shared PayBillStepOneFragment.
 */
package app.billing.ui;

import kotlin.text.StringsKt;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.account.UtilityAccount;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.module.billing.model.UtilityBillMapDataSet;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import app.billing5.PaymentAmountDialogFragment;

import app.address.ServiceAddressHelper;


import app.util2.AppUtils;
import app.util2.NumberFormatUtil;

/**
 * Click handler for the BillDesk option and for the pay amount row, which opens the payment amount dialog.
 */
public final class PayAmountClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 selects the llBillDesk option, and any other value opens
     * the amount dialog.
     */
    public final int kind;
    public final PayBillStepOneFragment fragment;

    public PayAmountClickListener(PayBillStepOneFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                PayBillStepOneFragment fragment = this.fragment;
                int defaultCode = PayBillStepOneFragment.defaultCode;

                // Each of the three option pairs (radio button and row) is looked up and
                // null-checked on its own. This branch checks the llBillDesk pair and clears the
                // other two, so only one option shows as chosen.
                AppCompatRadioButton rbBillDesk = (AppCompatRadioButton) fragment.findCachedView(R.id.rbBillDesk);
                if (rbBillDesk != null) rbBillDesk.setChecked(true);

                LinearLayout llBillDesk = (LinearLayout) fragment.findCachedView(R.id.llBillDesk);
                if (llBillDesk != null) llBillDesk.setSelected(true);

                AppCompatRadioButton rbPayTm = (AppCompatRadioButton) fragment.findCachedView(R.id.rbPayTm);
                if (rbPayTm != null) rbPayTm.setChecked(false);

                LinearLayout llPayTm = (LinearLayout) fragment.findCachedView(R.id.llPayTm);
                if (llPayTm != null) llPayTm.setSelected(false);

                AppCompatRadioButton rbStanC = (AppCompatRadioButton) fragment.findCachedView(R.id.rbStanC);
                if (rbStanC != null) rbStanC.setChecked(false);

                LinearLayout llStanC = (LinearLayout) fragment.findCachedView(R.id.llStanC);
                if (llStanC != null) llStanC.setSelected(false);

                // Mode 2 is what PaymentSubmitClickListener later sends as PaymentVendor; the
                // other option handlers write 1 and 3.
                fragment.selectedPaymentMode = 2;

                SCMTextView tvDesc = (SCMTextView) fragment.findCachedView(R.id.tvPaymentDescription);
                String descText = fragment.getMlString(R.string.ML_BillDeskDesc);
                // Every "</br>" in the localized text becomes a line break, and matching is
                // case-sensitive because ignoreCase is false.
                tvDesc.setText(StringsKt.replace(descText, "</br>", "\n", false));

                break;
            default:
                PayBillStepOneFragment fragment2 = this.fragment;
                int defaultCode2 = PayBillStepOneFragment.defaultCode;
                // Prepaid means the selected address's default payment type is exactly "0"; a null
                // account or a null type counts as not prepaid.
                UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
                String amountText = null;
                boolean isPrepaid = StringsKt.equals(account != null ? account.getDefaultPaymentType() : null, "0", false);
                double noOtherAmount = 0.0;
                if (isPrepaid) {
                    // For prepaid accounts the dialog total is the fragment's payable amount, the
                    // credit flag is always true and method 3 is preselected. The other amount
                    // copies the payable amount only when isPrepay is set, and is 0.0 otherwise.
                    double totalAmount = fragment2.payableAmount;
                    double otherAmount = fragment2.isPrepay ? totalAmount : noOtherAmount;
                    PaymentAmountDialogFragment dialog = new PaymentAmountDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putDouble("KEY_TOTAL_AMOUNT", totalAmount);
                    bundle.putBoolean("KEY_IS_CR", true);
                    bundle.putInt("KEY_SELECTED_METHOD", 3);
                    bundle.putDouble("KEY_OTHER_AMOUNT", otherAmount);
                    dialog.setArguments(bundle);
                    dialog.show(fragment2.getChildFragmentManager(), "PaymentAmountDialogFragment");
                } else {
                    SharedUser sharedUser = SharedUser.instance;
                    // For utility type five, postpaid amount text comes from the bill's total
                    // amount due. Otherwise it comes from the total of the BillDetails entry in
                    // the shown item map, and any missing link in that chain leaves it null.
                    if (SharedUser.isUtilityTypeFive()) {
                        UtilityBillingResponse bill = fragment2.currentBill;
                        if (bill != null) {
                            amountText = bill.getTotalAmountDue();
                        }
                    } else {
                        UtilityBillingResponse bill = fragment2.currentBill;
                        if (bill != null) {
                            LinkedHashMap<String, UtilityBillMapDataSet> itemMap = bill.getOnlyShowedItemMapList();
                            if (itemMap != null) {
                                UtilityBillMapDataSet billDetails = itemMap.get("BillDetails");
                                if (billDetails != null) {
                                    amountText = billDetails.getTotalAmountValue();
                                }
                            }
                        }
                    }
                    // With no amount text, no dialog is shown at all.
                    if (amountText != null) {
                        PaymentAmountDialogFragment dialog;
                        // Text with neither "CR" nor "-" is a plain balance. For example,
                        // "1500.00" passes the fragment's paymentType as method and the payable
                        // amount as other amount, while "1500.00 CR" or "-200" takes the credit
                        // branch below.
                        if (!StringsKt.contains(amountText, "CR", false) && !StringsKt.contains(amountText, "-", false)) {
                            double totalAmount = AppUtils.parseDouble(NumberFormatUtil.Formatter.stripNonNumeric(amountText));
                            int paymentType = fragment2.paymentType;
                            double otherAmount = fragment2.payableAmount;
                            dialog = new PaymentAmountDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putDouble("KEY_TOTAL_AMOUNT", totalAmount);
                            bundle.putBoolean("KEY_IS_CR", false);
                            bundle.putInt("KEY_SELECTED_METHOD", paymentType);
                            bundle.putDouble("KEY_OTHER_AMOUNT", otherAmount);
                            dialog.setArguments(bundle);
                        } else {
                            // Credit or negative balance
                            double totalAmount = AppUtils.parseDouble(NumberFormatUtil.Formatter.stripNonNumeric(amountText));
                            // The credit branch parses the total the same way as the plain branch,
                            // but fixes the method to 3 and sets the credit flag. Like the prepaid
                            // case, it uses the payable amount as other amount only when isPrepay
                            // is set.
                            double otherAmount = fragment2.isPrepay ? fragment2.payableAmount : noOtherAmount;
                            dialog = new PaymentAmountDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putDouble("KEY_TOTAL_AMOUNT", totalAmount);
                            bundle.putBoolean("KEY_IS_CR", true);
                            bundle.putInt("KEY_SELECTED_METHOD", 3);
                            bundle.putDouble("KEY_OTHER_AMOUNT", otherAmount);
                            dialog.setArguments(bundle);
                        }
                        // The dialog is attached to the fragment's child fragment manager under
                        // the tag "PaymentAmountDialogFragment".
                        dialog.show(fragment2.getChildFragmentManager(), "PaymentAmountDialogFragment");
                    }
                }
                return;
        }
    }

}
