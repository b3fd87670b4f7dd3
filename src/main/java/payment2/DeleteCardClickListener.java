/*
 * Click handler for PaymentMethodFragment whose behaviour is picked by the kind code. Kind 0
 * reloads the payment methods. Any other kind shows the enrolled card or bank deletion notice when
 * a card is selected, and otherwise goes on to selectPaymentMethod.
 */
package payment2;

import kotlin.text.StringsKt;
import android.view.View;

import app.util2.ScmAlertDialog;
import com.pelnelio.tatapower.R;
import payment.PaymentMethodData;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteCardClickListener
    implements View.OnClickListener {
    public final PaymentMethodFragment fragment;
    /**
     * 0 reloads the list, and every other value runs the select path.
     */
    public final int kind;

    public DeleteCardClickListener(PaymentMethodFragment paymentMethodFragment, int n) {
        this.kind = n;
        this.fragment = paymentMethodFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                PaymentMethodFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.loadPaymentMethods();
                return;
            }
            default: {
                PaymentMethodFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // While a card is selected, the <CardNumber> placeholder gets the card number when
                // getCreditCardType() is "1" and the bank account number otherwise. The handler
                // then returns without selecting; a null payment shows the text "null".
                if (this$0.cardSelected) {
                    PaymentMethodData paymentMethodData = this$0.selectedPayment;
                    if (Intrinsics.areEqual(paymentMethodData != null ? paymentMethodData.getCreditCardType() : null, "1")) {
                        ScmAlertDialog.DialogHelper.show3(ScmAlertDialog.helper, StringsKt.replace(
                                this$0.getMlString(R.string.ML_EnrolledCardDelete), "<CardNumber>", String.valueOf(paymentMethodData != null ? paymentMethodData.getCardNumber() : null), false), this$0.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        return;
                    } else {
                        ScmAlertDialog.DialogHelper.show3(ScmAlertDialog.helper, StringsKt.replace(
                                this$0.getMlString(R.string.ML_EnrolledBankDelete), "<CardNumber>", String.valueOf(paymentMethodData != null ? paymentMethodData.getBankAccountNumber() : null), false), this$0.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        return;
                    }
                }
                // Unlike the select path in CardActionClickListener, selectedOption is not copied
                // into the payment's status here. Only a non-null check on it is made, and only
                // when a payment is selected.
                if (this$0.selectedPayment != null) {
                    Intrinsics.checkNotNullParameter(this$0.selectedOption, "<set-?>");
                }
                this$0.selectPaymentMethod();
            }
        }
    }
}
