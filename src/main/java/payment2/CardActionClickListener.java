/*
 * Handles clicks on the payment-method list screen and acts on the shared PaymentMethodFragment
 * state. The action code given at construction picks the behaviour. Code 0 shows an
 * enrolled-deletion notice when a card is already selected; otherwise it stamps the selected
 * option onto the selected payment and calls selectPaymentMethod. Any other code hides the loader
 * and asks the view model to make the selected payment the default for the chosen service address.
 */
package payment2;

import kotlin.text.StringsKt;
import android.view.View;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.payment4.PaymentMethodViewModel;
import app.util2.ScmAlertDialog;
import com.pelnelio.tatapower.R;
import payment.PaymentMethodData;
import kotlin.jvm.internal.Intrinsics;

public final class CardActionClickListener
    implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 runs the select path, and every other value runs the
     * make-default path.
     */
    public final int action;
    public final PaymentMethodFragment fragment;

    public CardActionClickListener(PaymentMethodFragment paymentMethodFragment, int n) {
        this.action = n;
        this.fragment = paymentMethodFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                PaymentMethodFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // When cardSelected is set, only an alert is shown and nothing is selected. The
                // message's <CardNumber> token gets the card number when getCreditCardType()
                // equals "1", and the bank account number otherwise. A null selectedPayment puts
                // the text "null" into the message, because String.valueOf turns a null into that
                // string.
                if (this$0.cardSelected) {
                    PaymentMethodData paymentMethodData = this$0.selectedPayment;
                    if (Intrinsics.areEqual(paymentMethodData != null ? paymentMethodData.getCreditCardType() : null, "1")) {
                        ScmAlertDialog.DialogHelper.show3(ScmAlertDialog.helper, StringsKt.replace(
                                this$0.getMlString(R.string.ML_EnrolledCardDelete), "<CardNumber>", String.valueOf(paymentMethodData != null ? paymentMethodData.getCardNumber() : null), false), this$0.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        return;
                    } else {
                        ScmAlertDialog.DialogHelper.show3(ScmAlertDialog.helper, StringsKt.replace(this$0.getMlString(R.string.ML_EnrolledBankDelete), "<CardNumber>", String.valueOf(paymentMethodData != null ? paymentMethodData.getBankAccountNumber() : null), false), this$0.requireActivity(), null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                        return;
                    }
                }
                PaymentMethodData paymentMethodData = this$0.selectedPayment;
                if (paymentMethodData != null) {
                    // selectedOption is copied into the payment's status before
                    // selectPaymentMethod runs, so the new status is already set when that call
                    // happens.
                    paymentMethodData.status = this$0.selectedOption;
                }
                if (this$0.selectedPayment != null) {
                    Intrinsics.checkNotNullParameter(this$0.selectedOption, "<set-?>");
                }
                this$0.selectPaymentMethod();
                return;
            }
            default: {
                PaymentMethodFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.hideLoader();
                // With no selected service address nothing is sent, but the loader has already
                // been hidden.
                UtilityAccount service_address = ServiceAddressHelper.getSelectedAddress();
                if (service_address != null) {
                    PaymentMethodViewModel viewModel = this$0.paymentViewModel;
                    if (viewModel != null) {
                        String user_id = service_address.getUserId();
                        String account_number = service_address.getAccountNumber();
                        PaymentMethodData paymentMethodData = this$0.selectedPayment;
                        // selectedPayment must be non-null here; checkNotNull throws a
                        // NullPointerException otherwise.
                        Intrinsics.checkNotNull(paymentMethodData);
                        viewModel.updateDefaultCard(user_id, account_number, paymentMethodData);
                        return;
                    }
                    // An unset paymentViewModel ends in an UninitializedPropertyAccessException
                    // instead of a silent return.
                    Intrinsics.throwUninitializedPropertyAccessException("paymentViewmodel");
                    throw null;
                }
                return;
            }
        }
    }
}
