/*
 * Reacts to results delivered to a PaymentMethodFragment, with kind choosing how the changed value
 * is read, and both paths first dismiss the shared dialog. Kind 0 reads a result message. If a
 * reload or refresh is pending, it clears that flag and reloads the list; otherwise it shows the
 * message in an alert with a DeleteCardClickListener of kind 0. Any other kind reads an
 * ApiResponse and routes on its code and tag. The result is a retry snackbar, a no-connection
 * dialog, the session-expired dialog, a removal confirmation or a plain alert.
 */
package payment2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.model3.ApiResponse;
import app.outage2.ActionClickListener;
import app.util2.CustomSnackbar;
import app.util2.ScmAlertDialog;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import payment.PaymentMethodData;

public final class PaymentMessageObserver implements Observer {

    /** 0: result message of a payment method update; any other value: API errors. */
    public final int kind;

    public final PaymentMethodFragment fragment;

    public PaymentMessageObserver(PaymentMethodFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object changed) {
        switch (this.kind) {
            case 0: {
                PaymentMethodFragment this$0 = this.fragment;
                String resultMessage = (String) changed;
                PaymentMethodFragment.PaymentMethodCompanion companion = PaymentMethodFragment.companion;
                this$0.dismissSharedDialog();
                // reloadPending is checked before refreshPending, so when both are set only
                // reloadPending is cleared on this delivery and refreshPending waits for the next
                // message; while either flag is set the message itself is never shown.
                if (this$0.reloadPending) {
                    this$0.reloadPending = false;
                    this$0.loadPaymentMethods();
                } else if (this$0.refreshPending) {
                    this$0.refreshPending = false;
                    this$0.loadPaymentMethods();
                } else {
                    ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                    FragmentActivity activity = this$0.requireActivity();
                    // With no pending flag the message becomes the alert text, and the listener
                    // built with kind 0 and the fragment handles its action.
                    ScmAlertDialog.DialogHelper.showAlert$default(dialogHelper, resultMessage, activity, null, null, new DeleteCardClickListener(this$0, 0), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                }
                return;
            }
            default: {
                PaymentMethodFragment this$0 = this.fragment;
                ApiResponse response = (ApiResponse) changed;
                PaymentMethodFragment.PaymentMethodCompanion companion = PaymentMethodFragment.companion;
                this$0.dismissSharedDialog();
                // Codes are checked in order: 102 or 103 give a retry snackbar, 105 the
                // no-connection dialog and 401 the session-expired dialog. Any other code is
                // routed by tag, so a response tagged GET_AUTOPAY with code 500 still opens the
                // removal confirmation.
                int code = response.code;
                if (code != 102 && code != 103) {
                    if (code != 105) {
                        if (code != 401) {
                            // A response not tagged GET_AUTOPAY shows its own message in a plain
                            // alert, which is skipped when the fragment has no activity.
                            if (!Intrinsics.areEqual(response.tag, "GET_AUTOPAY")) {
                                FragmentActivity activity = this$0.getActivity();
                                if (activity != null) {
                                    ScmAlertDialog.DialogHelper.showAlert$default(ScmAlertDialog.helper, response.message, activity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                                }
                            } else {
                                // Message shown before removing the payment method, depending on its kind and default state
                                String message;
                                // Two levels pick the template: cardSelected first, then
                                // paymentType. A paymentType equal to 1 takes the card template,
                                // and anything else, including a null selection, takes the bank
                                // template.
                                if (this$0.cardSelected) {
                                    PaymentMethodData selected = this$0.selectedPayment;
                                    if (Intrinsics.areEqual(selected != null ? selected.paymentType : null, "1")) {
                                        String template = this$0.getMlString(R.string.ML_Auto_pay_card);
                                        PaymentMethodData payment = this$0.selectedPayment;
                                        // The placeholder CardNumber is matched case-sensitively,
                                        // and every occurrence is replaced with the card number.
                                        message = StringsKt.replace(template, "CardNumber", String.valueOf(payment != null ? payment.cardNumber : null), false);
                                    } else {
                                        String template = this$0.getMlString(R.string.ML_Auto_Pay_Bank);
                                        PaymentMethodData payment = this$0.selectedPayment;
                                        // The bank variant uses the placeholder BankAccount and
                                        // the account number instead.
                                        message = StringsKt.replace(template, "BankAccount", String.valueOf(payment != null ? payment.bankAccountNumber : null), false);
                                    }
                                } else {
                                    PaymentMethodData selected = this$0.selectedPayment;
                                    Boolean isDefault;
                                    if (selected != null) {
                                        isDefault = selected.isDefault();
                                    } else {
                                        isDefault = null;
                                    }
                                    // Outside the card-selected case, a selection with a known
                                    // default flag is required: a null selectedPayment or a null
                                    // isDefault throws here before any dialog appears.
                                    Intrinsics.checkNotNull(isDefault);
                                    // Default and non-default methods get separate templates, each
                                    // using the placeholder PAYMENT METHOD. For example, a default
                                    // method of type 1 uses ML_Remove_Pay_Def_Card filled with its
                                    // card number.
                                    if (isDefault) {
                                        PaymentMethodData current = this$0.selectedPayment;
                                        if (Intrinsics.areEqual(current != null ? current.paymentType : null, "1")) {
                                            String template = this$0.getMlString(R.string.ML_Remove_Pay_Def_Card);
                                            PaymentMethodData payment = this$0.selectedPayment;
                                            message = StringsKt.replace(template, "PAYMENT METHOD", String.valueOf(payment != null ? payment.cardNumber : null), false);
                                        } else {
                                            String template = this$0.getMlString(R.string.ML_Remove_Pay_Def_Bank);
                                            PaymentMethodData payment = this$0.selectedPayment;
                                            message = StringsKt.replace(template, "PAYMENT METHOD", String.valueOf(payment != null ? payment.bankAccountNumber : null), false);
                                        }
                                    } else {
                                        PaymentMethodData current = this$0.selectedPayment;
                                        if (Intrinsics.areEqual(current != null ? current.paymentType : null, "1")) {
                                            String template = this$0.getMlString(R.string.ML_Remove_Pay_Card);
                                            PaymentMethodData payment = this$0.selectedPayment;
                                            message = StringsKt.replace(template, "PAYMENT METHOD", String.valueOf(payment != null ? payment.cardNumber : null), false);
                                        } else {
                                            String template = this$0.getMlString(R.string.ML_Remove_Pay_Bank_Account);
                                            PaymentMethodData payment = this$0.selectedPayment;
                                            message = StringsKt.replace(template, "PAYMENT METHOD", String.valueOf(payment != null ? payment.bankAccountNumber : null), false);
                                        }
                                    }
                                }
                                if (this$0.cardSelected) {
                                    PaymentMethodData selected = this$0.selectedPayment;
                                    if (Intrinsics.areEqual(selected != null ? selected.paymentType : null, "1")) {
                                        this$0.getMlString(R.string.ML_Remove_Card);
                                    } else {
                                        this$0.getMlString(R.string.ML_Remove_Bank);
                                    }
                                } else {
                                    this$0.getMlString(R.string.Common_Message);
                                }
                                // The confirmation carries a fixed removal title, a remove button
                                // wired to a DeleteCardClickListener of kind 1 and a close button.
                                // It needs an attached activity, since requireActivity throws
                                // otherwise.
                                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                                String title = this$0.getMlString(R.string.ML_Remove_Payment);
                                FragmentActivity activity = this$0.requireActivity();
                                String removeText = this$0.getMlString(R.string.ML_Billing_lbl_Remove);
                                String closeText = this$0.getMlString(R.string.ML_Common_PopUP_Close);
                                DeleteCardClickListener listener = new DeleteCardClickListener(this$0, 1);
                                ScmAlertDialog.DialogHelper.showAlert$default(dialogHelper, message, activity, title, removeText, listener, null, null, closeText, null, 0, 0, 0, 0, 0, 261832);
                            }
                        } else {
                            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                            FragmentActivity activity = this$0.requireActivity();
                            // A 401 always ends in the session-expired dialog here, whatever the
                            // tag.
                            dialogHelper.showSessionExpired(activity);
                        }
                    } else {
                        // The retry listener keeps the response so that its tag can decide whether
                        // retrying reloads the list.
                        this$0.showNoConnectionDialog(new PaymentMethodFragmentRetryListener(this$0, response));
                    }
                } else {
                    FragmentActivity activity = this$0.getActivity();
                    if (activity != null) {
                        // Codes 102 and 103 show the response message in a snackbar with a Retry
                        // action that receives the fragment and the response; nothing is shown
                        // when there is no activity.
                        CustomSnackbar.SnackbarUtils.show(activity, response.message, -2, this$0.getMlString(R.string.ML_Retry), new ActionClickListener(this$0, response, 5), 224);
                    }
                }
                return;
            }
        }
    }
}
