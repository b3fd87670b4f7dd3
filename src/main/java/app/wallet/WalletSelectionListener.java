/*
 * Handles the result of a form check for a selected input item. When the check passes, it stores
 * the item's trimmed value as the fragment's pendingOption, calls requestPaytmOtp with it and
 * closes the bottom sheet. A failed check does nothing.
 */
package app.wallet;

import kotlin.text.StringsKt;
import app.account.model.InputItem;
import app.password.FormValidator;

import java.util.List;

public final class WalletSelectionListener implements FormValidator.ValidationCallback {
    public final PaymentMethodsFragment fragment;
    public final InputItem selectedItem;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public WalletSelectionListener(PaymentMethodsFragment fragment, InputItem inputItem, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        this.fragment = fragment;
        this.selectedItem = inputItem;
        this.sheet = bottomSheet;
    }

    @Override // app.password.FormValidator.ValidationCallback
    public void onInvalid(List<String> list) {
    }

    @Override // app.password.FormValidator.ValidationCallback
    public void onValid(List<String> list) {
        PaymentMethodsFragment paymentMethodsFragment = this.fragment;
        InputItem inputItem = this.selectedItem;
        // String.valueOf turns a null item or value into the text "null", so pendingOption is
        // never null after this line.
        paymentMethodsFragment.pendingOption = StringsKt.trim(String.valueOf(inputItem != null ? inputItem.getValue() : null)).toString();
        PaymentMethodsFragment paymentMethodsFragment2 = this.fragment;
        // The field just stored is passed back in, so the OTP request uses the trimmed value.
        paymentMethodsFragment2.requestPaytmOtp(paymentMethodsFragment2.pendingOption);
        // The sheet closes only after the request call returns; an exception from it leaves the
        // sheet open.
        this.sheet.dismiss();
    }
}
