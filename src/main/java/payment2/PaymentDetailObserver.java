/*
 * LiveData observer for the bank detail screen, with its behaviour chosen by the type given at
 * construction. Type 0 receives a bank lookup result and stores it on the fragment. When the
 * status is "0" it shows the result's message in an alert; otherwise it writes the bank name into
 * the bank name input. Any other type receives a list of card payment records and reads its first
 * entry. Both paths dismiss the fragment's shared dialog before doing anything else.
 */
package payment2;

import androidx.fragment.app.FragmentActivity;

import payment.BankInfo;
import app.billing4.CardPaymentInfo;
import app.util2.ScmAlertDialog;
import app.account.model.InputItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentDetailObserver implements androidx.lifecycle.Observer {
    
    public final int type;
    public final BankDetailFragment owner;
    
    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 0:
                 {
                    BankDetailFragment this$0 = owner;
                    BankInfo bankInfo = (BankInfo) o;
                    BankDetailFragment.Companion factory = BankDetailFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // The shared dialog is closed first, so it goes away whether the lookup failed
                    // or succeeded.
                    this$0.dismissSharedDialog();
                    // The result is stored even when it is null, which replaces any earlier
                    // lookup.
                    this$0.paymentListener = bankInfo;
                    // A null result goes to the else branch, because a null status never equals
                    // "0".
                    if (Intrinsics.areEqual((Object) (bankInfo == null ? null : bankInfo.status), (Object) "0")) {
                        ScmAlertDialog.DialogHelper helper = ScmAlertDialog.helper;
                        BankInfo bankInfo2 = this$0.paymentListener;
                        String str = bankInfo2 == null ? null : bankInfo2.message;
                        // With status "0" the message must be present; a null message throws here
                        // instead of showing an empty alert.
                        Intrinsics.checkNotNull(str);
                        FragmentActivity requireActivity = this$0.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        ScmAlertDialog.DialogHelper.show3(helper, str, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                    } else {
                        InputItem bankName = this$0.bankNameInput;
                        if (bankName != null) {
                            BankInfo bankInfo3 = this$0.paymentListener;
                            String str2 = "";
                            // The empty default covers both a null result and a null bank name;
                            // for example, a result whose bankName is null clears the input to "".
                            if (bankInfo3 != null && (str2 = bankInfo3.bankName) == null) {
                                str2 = "";
                            }
                            bankName.setLayoutText(str2);
                        }
                    }
                    
                    break;
                }
            default:
                 {
                    BankDetailFragment this$0 = owner;
                    ArrayList it = (ArrayList) o;
                    BankDetailFragment.Companion factory = BankDetailFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.dismissSharedDialog();
                    // The list must hold at least one element, because get(0) throws on an empty
                    // list.
                    CardPaymentInfo cardData = (CardPaymentInfo) it.get(0);
                    Intrinsics.areEqual(cardData != null ? cardData.cardId : null, this$0.paymentMethodData.getLinkedToken());
                    
                    
                    break;
                }
        }
        
        
    }
    
    public PaymentDetailObserver(BankDetailFragment owner, int p2) {
        type = p2;
        this.owner = owner;
    }
}
