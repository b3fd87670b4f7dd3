/*
 * Handles taps on the first bill-payment step, with the constructor's int choosing one of four
 * behaviours for the same PayBillStepOneFragment. Mode 0 ticks the reward radio button. Mode 1
 * forwards to the fragment's lifecycle callbacks. Mode 2 moves the gateway selection to the HDFC
 * row, and any other mode reads the amount due and opens PaymentAmountDialogFragment. The listener
 * keeps no state of its own; it reads and writes fields of its fragment, such as billingResponse,
 * isPrepaid, billAmount, amountType and selectedGateway.
 */
package app.billing5;

import kotlin.text.StringsKt;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.callbacks2.LifecycleCallbacks;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import app.util2.NumberFormatUtil;
import billing.parser.BillDataUtils;
import billing.parser.BillDataUtils.BillDataParser;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.billing.model.UtilityBillDataSet;
import com.pelnelio.scm.module.billing.model.UtilityBillMapDataSet;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

public final class BillPaymentClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1 and 2 are handled explicitly, and every other value
     * falls to the amount-dialog branch.
     */
    public final int mode;
    /**
     * Fragment whose views and fields every branch reads or changes; each branch passes it through
     * checkNotNullParameter, which throws on null, before using it.
     */
    public final PayBillStepOneFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PayBillStepOneFragment payBillStepOneFragment = this.fragment;
                int defaultCode = PayBillStepOneFragment.defaultCode;
                Intrinsics.checkNotNullParameter(payBillStepOneFragment, "this$0");
                // Because of the null check, a view that is not found makes the tap do nothing
                // instead of failing.
                RadioButton radioButton = (RadioButton) payBillStepOneFragment.findCachedView(R.id.radApplyReward);
                if (radioButton != null) {
                    radioButton.setChecked(true);
                    return;
                }
                return;
            case 1:
                PayBillStepOneFragment payBillStepOneFragment2 = this.fragment;
                int defaultCode2 = PayBillStepOneFragment.defaultCode;
                Intrinsics.checkNotNullParameter(payBillStepOneFragment2, "this$0");
                // If callbacks is unset, the tap is ignored rather than failing.
                LifecycleCallbacks lifecycleCallbacks = payBillStepOneFragment2.callbacks;
                if (lifecycleCallbacks != null) {
                    lifecycleCallbacks.onStarted();
                    return;
                }
                return;
            case 2:
                PayBillStepOneFragment payBillStepOneFragment3 = this.fragment;
                int defaultCode3 = PayBillStepOneFragment.defaultCode;
                Intrinsics.checkNotNullParameter(payBillStepOneFragment3, "this$0");
                // Clears the BillDesk and Paytm radio buttons and row highlights before marking
                // HDFC, so only one gateway appears chosen; any view that is not found is skipped.
                AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) payBillStepOneFragment3.findCachedView(R.id.rbBillDesk);
                if (appCompatRadioButton != null) {
                    appCompatRadioButton.setChecked(false);
                }
                LinearLayout linearLayout = (LinearLayout) payBillStepOneFragment3.findCachedView(R.id.llBillDesk);
                if (linearLayout != null) {
                    linearLayout.setSelected(false);
                }
                AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) payBillStepOneFragment3.findCachedView(R.id.rbPaytm);
                if (appCompatRadioButton2 != null) {
                    appCompatRadioButton2.setChecked(false);
                }
                LinearLayout linearLayout2 = (LinearLayout) payBillStepOneFragment3.findCachedView(R.id.llPaytm);
                if (linearLayout2 != null) {
                    linearLayout2.setSelected(false);
                }
                AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) payBillStepOneFragment3.findCachedView(R.id.rbHDFC);
                if (appCompatRadioButton3 != null) {
                    appCompatRadioButton3.setChecked(true);
                }
                LinearLayout linearLayout3 = (LinearLayout) payBillStepOneFragment3.findCachedView(R.id.llHDFC);
                if (linearLayout3 != null) {
                    linearLayout3.setSelected(true);
                }
                // The stored gateway code is 3 here, and it is set even if none of the views above
                // were found.
                payBillStepOneFragment3.selectedGateway = 3;
                return;
            default:
                PayBillStepOneFragment payBillStepOneFragment4 = this.fragment;
                int defaultCode4 = PayBillStepOneFragment.defaultCode;
                Intrinsics.checkNotNullParameter(payBillStepOneFragment4, "this$0");
                // The amount comes from bill detail "24" only when the selected account's default
                // payment type is exactly "0". A null account or a null type compares unequal and
                // falls to the second path below.
                UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
                String str = null;
                if (StringsKt.equals(selectedAddress != null ? selectedAddress.getDefaultPaymentType() : null, "0", false)) {
                    BillDataParser billDataParser = BillDataUtils.parser;
                    BillDataParser billDataParser2 = BillDataUtils.parser;
                    // A missing billing response is replaced by an empty UtilityBillingResponse,
                    // so findBillDetail always receives a non-null object.
                    UtilityBillingResponse billDetailsResponse = payBillStepOneFragment4.billingResponse;
                    if (billDetailsResponse == null) {
                        billDetailsResponse = new UtilityBillingResponse();
                    }
                    UtilityBillDataSet utilityBillDataSet = payBillStepOneFragment4.findBillDetail("BillDetails", "24", billDetailsResponse);
                    if (utilityBillDataSet != null) {
                        str = utilityBillDataSet.getValue();
                    }
                    // A null value means no matching detail, and the tap ends without showing a
                    // dialog.
                    if (str != null) {
                        // The credit check is case-sensitive: "450 CR" or "-450" takes the credit
                        // branch, while "450 cr" goes to the normal branch.
                        if (StringsKt.contains(str, "CR", false) || StringsKt.contains(str, "-", false)) {
                            // This branch always sets KEY_IS_CR to true, so the dialog gets the
                            // credit state separately from the parsed number.
                            double parseDoubleOrZero = AppUtils.parseDoubleOrZero(NumberFormatUtil.Formatter.stripNonNumeric(str));
                            double crOtherAmount = 0.0;
                            // In the credit branch, the other amount is the fragment's billAmount
                            // only for prepaid accounts; otherwise 0.0 is passed.
                            if (payBillStepOneFragment4.isPrepaid) {
                                crOtherAmount = payBillStepOneFragment4.billAmount;
                            }
                            PaymentAmountDialogFragment paymentAmountDialogFragment = new PaymentAmountDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putDouble("KEY_TOTAL_AMOUNT", parseDoubleOrZero);
                            bundle.putBoolean("KEY_IS_CR", true);
                            // A credit always uses method 3, whatever the fragment's amountType
                            // is.
                            bundle.putInt("KEY_SELECTED_METHOD", 3);
                            bundle.putDouble("KEY_OTHER_AMOUNT", crOtherAmount);
                            paymentAmountDialogFragment.setArguments(bundle);
                            // The dialog is shown on this fragment's child fragment manager under
                            // a fixed tag.
                            paymentAmountDialogFragment.show(payBillStepOneFragment4.getChildFragmentManager(), "PaymentAmountDialogFragment");
                            return;
                        }
                        double parseDoubleOrZero2 = AppUtils.parseDoubleOrZero(NumberFormatUtil.Formatter.stripNonNumeric(str));
                        // The normal branch forwards the fragment's current amountType and
                        // billAmount unchanged.
                        int selectedMethod = payBillStepOneFragment4.amountType;
                        double otherAmount = payBillStepOneFragment4.billAmount;
                        PaymentAmountDialogFragment paymentAmountDialogFragment2 = new PaymentAmountDialogFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putDouble("KEY_TOTAL_AMOUNT", parseDoubleOrZero2);
                        bundle2.putBoolean("KEY_IS_CR", false);
                        bundle2.putInt("KEY_SELECTED_METHOD", selectedMethod);
                        bundle2.putDouble("KEY_OTHER_AMOUNT", otherAmount);
                        paymentAmountDialogFragment2.setArguments(bundle2);
                        paymentAmountDialogFragment2.show(payBillStepOneFragment4.getChildFragmentManager(), "PaymentAmountDialogFragment");
                        return;
                    }
                    return;
                }
                String str2 = null;
                SharedUser sharedUser = SharedUser.INSTANCE;
                // Utility type five reads totalAmountDue straight from the response. Other types
                // read the total from the "BillDetails" entry of the shown-items map. Either
                // lookup yields null when the response or entry is absent.
                if (SharedUser.isUtilityTypeFive()) {
                    UtilityBillingResponse billingResponse = payBillStepOneFragment4.billingResponse;
                    if (billingResponse != null) {
                        str2 = billingResponse.getTotalAmountDue();
                    }
                } else {
                    UtilityBillingResponse billingResponse2 = payBillStepOneFragment4.billingResponse;
                    LinkedHashMap<String, UtilityBillMapDataSet> onlyShowedItemMapList = billingResponse2 != null ? billingResponse2.getOnlyShowedItemMapList() : null;
                    if (onlyShowedItemMapList != null) {
                        UtilityBillMapDataSet utilityBillMapDataSet = onlyShowedItemMapList.get("BillDetails");
                        if (utilityBillMapDataSet != null) {
                            str2 = utilityBillMapDataSet.getTotalAmountValue();
                        }
                    }
                }
                // From here the logic matches the first path: null shows nothing, a "CR" or "-"
                // value opens the dialog in credit mode with method 3, and anything else uses
                // amountType and billAmount. Example: totalAmountDue "-300" on a prepaid account
                // with billAmount 300.0 gives KEY_IS_CR true and KEY_OTHER_AMOUNT 300.0.
                if (str2 != null) {
                    if (StringsKt.contains(str2, "CR", false) || StringsKt.contains(str2, "-", false)) {
                        double parseDoubleOrZero3 = AppUtils.parseDoubleOrZero(NumberFormatUtil.Formatter.stripNonNumeric(str2));
                        double crOtherAmount2 = 0.0;
                        if (payBillStepOneFragment4.isPrepaid) {
                            crOtherAmount2 = payBillStepOneFragment4.billAmount;
                        }
                        PaymentAmountDialogFragment paymentAmountDialogFragment3 = new PaymentAmountDialogFragment();
                        Bundle bundle3 = new Bundle();
                        bundle3.putDouble("KEY_TOTAL_AMOUNT", parseDoubleOrZero3);
                        bundle3.putBoolean("KEY_IS_CR", true);
                        bundle3.putInt("KEY_SELECTED_METHOD", 3);
                        bundle3.putDouble("KEY_OTHER_AMOUNT", crOtherAmount2);
                        paymentAmountDialogFragment3.setArguments(bundle3);
                        paymentAmountDialogFragment3.show(payBillStepOneFragment4.getChildFragmentManager(), "PaymentAmountDialogFragment");
                        return;
                    }
                    double parseDoubleOrZero4 = AppUtils.parseDoubleOrZero(NumberFormatUtil.Formatter.stripNonNumeric(str2));
                    int selectedMethod2 = payBillStepOneFragment4.amountType;
                    double otherAmount2 = payBillStepOneFragment4.billAmount;
                    PaymentAmountDialogFragment paymentAmountDialogFragment4 = new PaymentAmountDialogFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putDouble("KEY_TOTAL_AMOUNT", parseDoubleOrZero4);
                    bundle4.putBoolean("KEY_IS_CR", false);
                    bundle4.putInt("KEY_SELECTED_METHOD", selectedMethod2);
                    bundle4.putDouble("KEY_OTHER_AMOUNT", otherAmount2);
                    paymentAmountDialogFragment4.setArguments(bundle4);
                    paymentAmountDialogFragment4.show(payBillStepOneFragment4.getChildFragmentManager(), "PaymentAmountDialogFragment");
                }
                return;
        }
    }

    /**
     * Stores only the mode and the fragment, so the listener can be built before the fragment's
     * views exist.
     */
    public BillPaymentClickListener(PayBillStepOneFragment payBillStepOneFragment, int i) {
        this.mode = i;
        this.fragment = payBillStepOneFragment;
    }
}
