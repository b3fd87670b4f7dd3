/*
 * Runs once the payment method form passes validation. It reads the switch state and the input
 * field's filtered text and submits both to the fragment under the key "ebilling"; a failed
 * validation submits nothing.
 */
package app.account2;

import android.widget.CompoundButton;

import app.account.model.InputItem;
import app.password.FormValidator;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EBillingSwitchCallback implements FormValidator.ValidationCallback {
    public final PaymentMethodFragment fragment;

    @Override
    public final void onValid(List<String> list) {
        PaymentMethodFragment fragment = this.fragment;
        CompoundButton button = fragment.switchButton;
        // Throws if the form has no switch view.
        Intrinsics.checkNotNull(button);
        boolean checked = button.isChecked();
        InputItem inputItem = this.fragment.inputItem;
        String s;
        if (inputItem != null) {
            s = inputItem.getFilteredText();
        } else {
            s = null;
        }
        // A missing inputItem leaves s null and throws here, so nothing is submitted.
        Intrinsics.checkNotNull(s);
        fragment.submit("ebilling", checked, s);
    }

    public EBillingSwitchCallback(PaymentMethodFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onInvalid(List<String> list) {
    }
}
