/*
 * Reacts to a payment-method choice on EnrollPaymentMethodFragment by resetting the fragment's
 * selection state and then branching on the chosen option's value. "DD" or "DC", in any case,
 * opens WebLoadActivity for a result. "MANUAL" marks the account as manual-pay and redraws. Any
 * other value is matched against the fragment's direct-debit options before redrawing. All state
 * lives in the fragment; this listener only writes its fields and calls populateViews and
 * showSuccessMessage.
 */
package app.billing5;

import kotlin.text.StringsKt;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.ui.options.OptionSelectListener;
import kotlin.jvm.internal.Intrinsics;
import com.pelnelio.scm.application.chooser.OptionItem;
import payment.PaymentMethodDetails;
import app.webview.WebLoadActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class PaymentMethodSelectListener implements OptionSelectListener {
    public final EnrollPaymentMethodFragment fragment;

    @Override // app.ui.options.OptionSelectListener
    public final void onOptionSelected(OptionItem optionItem) {
        PaymentMethodDetails paymentMethodDetails;
        Intrinsics.checkNotNullParameter(optionItem, "item");
        // The flags and selections are cleared first, so nothing from an earlier choice survives
        // into the branches below; the mode then takes the option's value.
        EnrollPaymentMethodFragment enrollPaymentMethodFragment = this.fragment;
        enrollPaymentMethodFragment.isManualPayOnly = false;
        enrollPaymentMethodFragment.selectedDebitOption = null;
        enrollPaymentMethodFragment.selectedAccount = null;
        enrollPaymentMethodFragment.paymentMode = "MANUAL";
        enrollPaymentMethodFragment.paymentMode = optionItem.getValue();
        if (StringsKt.equals(this.fragment.paymentMode, "DD", true) || StringsKt.equals(this.fragment.paymentMode, "DC", true)) {
            EnrollPaymentMethodFragment enrollPaymentMethodFragment2 = this.fragment;
            WebLoadActivity.Companion companion = WebLoadActivity.Companion;
            FragmentActivity requireActivity = enrollPaymentMethodFragment2.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            Intent intent = new Intent(requireActivity, WebLoadActivity.class);
            intent.putExtra("com.pelnelio.scm.KEY_LAUNCH_URL", "");
            intent.putExtra("com.pelnelio.scm.KEY_TITLE", "Edit your payment details");
            // The result comes back to the fragment's onActivityResult with request code 1999, and
            // the fragment's state stays reset until then.
            enrollPaymentMethodFragment2.startActivityForResult(intent, 1999);
        } else if (StringsKt.equals(this.fragment.paymentMode, "MANUAL", true)) {
            this.fragment.showSuccessMessage();
            EnrollPaymentMethodFragment enrollPaymentMethodFragment3 = this.fragment;
            enrollPaymentMethodFragment3.isManualPayOnly = true;
            enrollPaymentMethodFragment3.populateViews();
        } else {
            this.fragment.showSuccessMessage();
            EnrollPaymentMethodFragment enrollPaymentMethodFragment4 = this.fragment;
            enrollPaymentMethodFragment4.isManualPayOnly = true;
            // Finds the first direct-debit option whose linkedPaymentMethod equals the mode,
            // ignoring case; if none matches, selectedDebitOption stays null. Example: mode "x1"
            // matches an option linked to "X1".
            ArrayList<PaymentMethodDetails> arrayList = enrollPaymentMethodFragment4.directDebitOptions;
            String str = enrollPaymentMethodFragment4.paymentMode;
            Iterator<PaymentMethodDetails> it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    paymentMethodDetails = null;
                    break;
                }
                Object next = it.next();
                if (StringsKt.equals(str, ((PaymentMethodDetails) next).linkedPaymentMethod, true)) {
                    paymentMethodDetails = (PaymentMethodDetails) next;
                    break;
                }
            }
            enrollPaymentMethodFragment4.selectedDebitOption = paymentMethodDetails;
            this.fragment.populateViews();
        }
    }

    public PaymentMethodSelectListener(EnrollPaymentMethodFragment enrollPaymentMethodFragment) {
        this.fragment = enrollPaymentMethodFragment;
    }
}
