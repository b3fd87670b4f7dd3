/*
 * Observes two LiveData streams of the payment methods screen, with the branch chosen by the type
 * given at construction. Type 0 treats an incoming value as the signal to continue the action
 * stored in the fragment's selectedIndex: 1 selects a method, 2 deletes one and 3 reloads the
 * list, and any other value does nothing. Any other type handles a removal result: it sets
 * refreshPending or reloadPending on the fragment, which PaymentListObserver reads to pick a new
 * default, and then shows an alert. Both branches dismiss the shared dialog first.
 */
package payment2;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.tatapower.R;

import app.model2.AppUtils;

import app.util2.ScmAlertDialog;

import app.clicks.ClickHandler;

import payment.PaymentMethodData;
import payment.StringPair;
import payment.TimestampedValue;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentStateObserver implements androidx.lifecycle.Observer {
    
    public final int type;
    public final PaymentMethodFragment owner;
    
    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 0:
                 {
                    PaymentMethodFragment this$0 = owner;
                    // Only the arrival of a value drives this branch; its content is not read.
                    TimestampedValue it = (TimestampedValue) o;
                    PaymentMethodFragment.PaymentMethodCompanion companion = PaymentMethodFragment.companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.dismissSharedDialog();
                    // selectedIndex must be set before the value arrives; for example, 2 leads to
                    // deletePaymentMethod.
                    int selectedIndex = this$0.selectedIndex;
                    if (selectedIndex != 1) {
                        if (selectedIndex != 2) {
                            if (selectedIndex == 3) {
                                this$0.loadPaymentMethods();
                            }
                        } else {
                            this$0.deletePaymentMethod();
                        }
                    } else {
                        this$0.selectPaymentMethod();
                    }
                    
                    break;
                }
            default:
                 {
                    PaymentMethodFragment this$0 = owner;
                    StringPair it = (StringPair) o;
                    PaymentMethodFragment.PaymentMethodCompanion companion = PaymentMethodFragment.companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.dismissSharedDialog();
                    FragmentActivity activity = this$0.getActivity();
                    // A detached fragment has no activity, and then no flag is set and no alert is
                    // shown.
                    if (activity != null) {
                        Boolean matchesIdentifier;
                        PaymentMethodData paymentMethodData = this$0.selectedPayment;
                        String str = null;
                        if (paymentMethodData != null) {
                            matchesIdentifier = paymentMethodData.matchesIdentifier();
                        } else {
                            matchesIdentifier = null;
                        }
                        // Throws when no payment is selected.
                        Intrinsics.checkNotNull(matchesIdentifier);
                        // Only a method that matches the identifier sets a flag. Cards (type "1")
                        // set reloadPending and anything else sets refreshPending, so the next
                        // list emission looks for a default among cards first or bank accounts
                        // first.
                        if (matchesIdentifier) {
                            PaymentMethodData paymentMethodData1 = this$0.selectedPayment;
                            if (Intrinsics.areEqual(paymentMethodData1 != null ? paymentMethodData1.getCreditCardType() : str, "1")) {
                                this$0.reloadPending = true;
                            } else {
                                this$0.refreshPending = true;
                            }
                        }
                        String confirmMessage = AppUtils.getResourceText(R.string.ML_Msg_InsertBillPayModeDeletedCC);
                        PaymentMethodData paymentMethodData2 = this$0.selectedPayment;
                        if (paymentMethodData2 != null) {
                            matchesIdentifier = paymentMethodData2.hasLinkedToken();
                        } else {
                            // The same Boolean variable is reused; here a missing selection counts
                            // as having no linked token instead of throwing.
                            matchesIdentifier = false;
                        }
                        // Methods with a linked token get the bank deletion text, and all others
                        // keep the default text set above.
                        if (matchesIdentifier) {
                            confirmMessage = AppUtils.getResourceText(R.string.ML_Bank_Delete);
                        }
                        // The alert's click handler is ClickHandler type 15, bound to this
                        // fragment.
                        ScmAlertDialog.DialogHelper.show3(ScmAlertDialog.helper, confirmMessage, activity, null, null, new ClickHandler(this$0, 15), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                    }
                    
                    break;
                }
        }
        
        
    }
    
    public PaymentStateObserver(PaymentMethodFragment owner, int p2) {
        type = p2;
        this.owner = owner;
    }
}
