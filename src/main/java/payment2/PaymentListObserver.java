/*
 * Observes two LiveData streams of the payment methods screen, with the branch chosen by the type
 * given at construction. Type 0 receives the full list of saved methods and splits it into cards
 * (credit card type "1") and bank accounts. When the fragment has refreshPending or reloadPending
 * set (PaymentStateObserver sets them), it picks a new default by the smallest key and sends it to
 * the view model. It then rebuilds the list's spacing decoration and adapter. Any other type
 * receives card records, works out whether the selected method is the current one, and shows the
 * matching removal confirmation.
 */
package payment2;

import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.billing4.CardPaymentInfo;
import payment.PaymentMethodData;
import app.payment4.PaymentMethodViewModel;
import app.util2.ScmAlertDialog;
import decoration.SpacingDecoration;
import paymentmethods.PaymentMethodListAdapter;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentListObserver implements androidx.lifecycle.Observer {
    
    public final int type;
    public final PaymentMethodFragment owner;
    
    @Override
    public void onChanged(Object o) {
        // Both are boxed, so a missing selected payment leaves null, which a later checkNotNull
        // turns into an exception.
        Boolean accountAvailable;
        Boolean refreshRequired;
        switch (type) {
            case 0:
                 {
                    PaymentMethodFragment this$0 = owner;
                    List it = (List) o;
                    PaymentMethodFragment.PaymentMethodCompanion companion = PaymentMethodFragment.companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Both lists are rebuilt on every emission from the incoming list and are used
                    // only for choosing a default.
                    List cardsList = new ArrayList();
                    List banksList = new ArrayList();
                    // The list itself must be non-null. An empty list skips default selection, but
                    // the adapter is still rebuilt below.
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    if (!it.isEmpty()) {
                        int size = it.size();
                        for (int index = 0; index < size; index++) {
                            // Credit card type "1" marks a card; any other value, including null,
                            // puts the entry in banksList.
                            if (Intrinsics.areEqual(((PaymentMethodData) it.get(index)).getCreditCardType(), "1")) {
                                cardsList.add(it.get(index));
                            } else {
                                banksList.add(it.get(index));
                            }
                        }
                        // Pick the entry with the smallest key as the new default payment method.
                        if (this$0.refreshPending) {
                            // refreshPending is checked before reloadPending, so when both are set
                            // only the refresh path runs; both flags are only read here. On
                            // refresh, bank accounts come first and cards are used only when no
                            // bank account exists.
                            if (!banksList.isEmpty()) {
                                // This search runs over banksList only,
                                // comparing linked tokens; for tokens "B7" and "A3" it picks "A3".
                                Iterator iterator = banksList.iterator();
                                PaymentMethodData data;
                                // This can only be true for an empty list, which the isEmpty check
                                // above rules out, so data is always set and the checkNotNull
                                // below passes.
                                if (!iterator.hasNext()) {
                                    data = null;
                                } else {
                                    PaymentMethodData next = (PaymentMethodData) iterator.next();
                                    // With a single entry the loop is skipped and that entry wins.
                                    // Ties keep the earlier entry, because only a strictly smaller
                                    // key replaces it; for example, tokens "A3" then "A3" keep the
                                    // first.
                                    if (iterator.hasNext()) {
                                        Comparable<String> comparable = next.getLinkedToken();
                                        do {
                                            PaymentMethodData next2 = (PaymentMethodData) iterator.next();
                                            String linkedToken = next2.getLinkedToken();
                                            // String comparison is lexicographic, so "10" ranks
                                            // before "9"; a null token on any entry that is
                                            // compared throws.
                                            if (comparable.compareTo(linkedToken) > 0) {
                                                next = next2;
                                                comparable = linkedToken;
                                            }
                                        } while (iterator.hasNext());
                                    }
                                    data = next;
                                }
                                final PaymentMethodData selectedCard = data;
                                // The loader is hidden as soon as a default is chosen, whether or
                                // not an account is selected.
                                this$0.hideLoader();
                                final UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
                                // With no selected service address, no default update is sent, but
                                // the list is still shown below.
                                if (account != null) {
                                    PaymentMethodViewModel viewmodel = this$0.paymentViewModel;
                                    // paymentViewModel must be initialized before this observer
                                    // fires; otherwise an uninitialized property exception is
                                    // thrown.
                                    if (viewmodel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("paymentViewmodel");
                                        throw null;
                                    }
                                    String userId = account.getUserId();
                                    String accountNumber = account.getAccountNumber();
                                    Intrinsics.checkNotNull(selectedCard);
                                    // Sends the account's user id, its account number and the
                                    // chosen method to the view model, to make that method the
                                    // default.
                                    viewmodel.updateDefaultCard(userId, accountNumber, selectedCard);
                                }
                            } else if (!cardsList.isEmpty()) {
                                // This searches the full list, comparing other ids instead of
                                // linked tokens.
                                Iterator iterator = it.iterator();
                                // This branch runs only when banksList is empty, so the full list
                                // holds only cards and the result matches a search over cardsList.
                                PaymentMethodData data;
                                if (!iterator.hasNext()) {
                                    data = null;
                                } else {
                                    PaymentMethodData next = (PaymentMethodData) iterator.next();
                                    if (iterator.hasNext()) {
                                        // Entries are ranked by other id here; for example, "C2"
                                        // then "C1" gives "C1".
                                        Comparable<String> comparable = next.getOtherId();
                                        do {
                                            PaymentMethodData next2 = (PaymentMethodData) iterator.next();
                                            String otherId = next2.getOtherId();
                                            if (comparable.compareTo(otherId) > 0) {
                                                next = next2;
                                                comparable = otherId;
                                            }
                                        } while (iterator.hasNext());
                                    }
                                    data = next;
                                }
                                final PaymentMethodData selectedCard = data;
                                // The same hide, account and view model steps as in the bank path
                                // follow, so a missing account skips the update here too.
                                this$0.hideLoader();
                                final UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
                                if (account != null) {
                                    PaymentMethodViewModel viewmodel = this$0.paymentViewModel;
                                    if (viewmodel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("paymentViewmodel");
                                        throw null;
                                    }
                                    String userId = account.getUserId();
                                    String accountNumber = account.getAccountNumber();
                                    Intrinsics.checkNotNull(selectedCard);
                                    viewmodel.updateDefaultCard(userId, accountNumber, selectedCard);
                                }
                            }
                        } else if (this$0.reloadPending) {
                            if (!cardsList.isEmpty()) {
                                // The iterator is never empty here because of the check above, so
                                // selectedCard is always set.
                                Iterator iterator = cardsList.iterator();
                                PaymentMethodData data;
                                if (!iterator.hasNext()) {
                                    data = null;
                                } else {
                                    PaymentMethodData next = (PaymentMethodData) iterator.next();
                                    if (iterator.hasNext()) {
                                        // Cards are ranked by other id, as in the refresh
                                        // fallback, so both paths pick the same card from the same
                                        // list.
                                        Comparable<String> comparable = next.getOtherId();
                                        do {
                                            PaymentMethodData next2 = (PaymentMethodData) iterator.next();
                                            String otherId = next2.getOtherId();
                                            if (comparable.compareTo(otherId) > 0) {
                                                next = next2;
                                                comparable = otherId;
                                            }
                                        } while (iterator.hasNext());
                                    }
                                    data = next;
                                }
                                final PaymentMethodData selectedCard = data;
                                this$0.hideLoader();
                                final UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
                                if (account != null) {
                                    PaymentMethodViewModel viewmodel = this$0.paymentViewModel;
                                    if (viewmodel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("paymentViewmodel");
                                        throw null;
                                    }
                                    String userId = account.getUserId();
                                    String accountNumber = account.getAccountNumber();
                                    Intrinsics.checkNotNull(selectedCard);
                                    viewmodel.updateDefaultCard(userId, accountNumber, selectedCard);
                                }
                            } else if (!banksList.isEmpty()) {
                                // Bank accounts are ranked by linked token, as in the refresh
                                // path, so both paths agree on the bank default.
                                Iterator iterator = banksList.iterator();
                                PaymentMethodData data;
                                if (!iterator.hasNext()) {
                                    data = null;
                                } else {
                                    PaymentMethodData next = (PaymentMethodData) iterator.next();
                                    if (iterator.hasNext()) {
                                        // For example, linked tokens "K9", "K1", "K5" give "K1":
                                        // the first is replaced by the second, and the third is
                                        // never smaller.
                                        Comparable<String> comparable = next.getLinkedToken();
                                        do {
                                            PaymentMethodData next2 = (PaymentMethodData) iterator.next();
                                            String linkedToken = next2.getLinkedToken();
                                            if (comparable.compareTo(linkedToken) > 0) {
                                                next = next2;
                                                comparable = linkedToken;
                                            }
                                        } while (iterator.hasNext());
                                    }
                                    data = next;
                                }
                                final PaymentMethodData selectedCard = data;
                                this$0.hideLoader();
                                final UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
                                if (account != null) {
                                    PaymentMethodViewModel viewmodel = this$0.paymentViewModel;
                                    if (viewmodel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("paymentViewmodel");
                                        throw null;
                                    }
                                    String userId = account.getUserId();
                                    String accountNumber = account.getAccountNumber();
                                    Intrinsics.checkNotNull(selectedCard);
                                    viewmodel.updateDefaultCard(userId, accountNumber, selectedCard);
                                }
                            }
                        }
                    }
                    // This runs for every emission, including an empty list and the case where
                    // neither flag is set.
                    this$0.dismissSharedDialog();
                    RecyclerView recyclerView = this$0.recyclerView;
                    // Existing decorations are removed before one new spacing decoration is added,
                    // so repeated emissions do not stack extra spacing between rows.
                    if (recyclerView != null && recyclerView.getItemDecorationCount() > 0) {
                        RecyclerView recyclerView2 = this$0.recyclerView;
                        Integer itemDecorationCount = null;
                        if (recyclerView2 != null) {
                            itemDecorationCount = recyclerView2.getItemDecorationCount();
                        }
                        Intrinsics.checkNotNull(itemDecorationCount);
                        int intValue = itemDecorationCount;
                        for (int i2 = 0; i2 < intValue; i2++) {
                            RecyclerView recyclerView3 = this$0.recyclerView;
                            if (recyclerView3 != null) {
                                RecyclerView.ItemDecoration item = recyclerView3.getItemDecorationAt(i2);
                                Intrinsics.checkNotNull(item);
                                recyclerView3.removeItemDecoration(item);
                            }
                        }
                    }
                    // The spacing comes from the margin_16dp dimension, truncated to int, with 1
                    // as the second argument.
                    SpacingDecoration decoration = new SpacingDecoration((int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_16dp), 1);
                    RecyclerView recyclerView2 = this$0.recyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.addItemDecoration(decoration);
                    }
                    // A new adapter is built on each emission from the full list, the fragment and
                    // a callback bound to the fragment, and it replaces the previous adapter.
                    final PaymentMethodListAdapter adapter = new PaymentMethodListAdapter(it, this$0, new PaymentAdapterCallback(this$0));
                    RecyclerView recyclerView3 = this$0.recyclerView;
                    if (recyclerView3 != null) {
                        recyclerView3.setAdapter(adapter);
                    }
                    
                    break;
                }
            default:
                 {
                    PaymentMethodFragment this$0 = owner;
                    // The received list holds card payment records, and only its first entry is
                    // used.
                    ArrayList it = (ArrayList) o;
                    PaymentMethodFragment.PaymentMethodCompanion companion = PaymentMethodFragment.companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.dismissSharedDialog();
                    // An empty list keeps the card record stored earlier instead of clearing it.
                    if (it.size() != 0) {
                        this$0.optionsHolder = (CardPaymentInfo) it.get(0);
                    }
                    PaymentMethodData paymentMethodData = this$0.selectedPayment;
                    if (paymentMethodData != null) {
                        accountAvailable = paymentMethodData.hasLinkedToken();
                    } else {
                        accountAvailable = null;
                    }
                    // Throws when no payment is selected, so selectedPayment must be set before
                    // this list arrives.
                    Intrinsics.checkNotNull(accountAvailable);
                    String cardId = null;
                    // A method with a linked token is matched by that token; any other method is
                    // matched by its other id. For example, a stored cardId "T1" and a linked
                    // token "T1" set cardSelected.
                    if (accountAvailable) {
                        CardPaymentInfo cardPaymentInfo = this$0.optionsHolder;
                        String str = cardPaymentInfo != null ? cardPaymentInfo.cardId : null;
                        PaymentMethodData paymentMethodData1 = this$0.selectedPayment;
                        if (paymentMethodData1 != null) {
                            cardId = paymentMethodData1.getLinkedToken();
                        }
                        // areEqual treats two nulls as equal, so a missing card record together
                        // with a missing token also sets cardSelected to true.
                        this$0.cardSelected = Intrinsics.areEqual(str, cardId);
                    } else {
                        CardPaymentInfo cardPaymentInfo2 = this$0.optionsHolder;
                        String str2 = cardPaymentInfo2 != null ? cardPaymentInfo2.cardId : null;
                        PaymentMethodData paymentMethodData2 = this$0.selectedPayment;
                        if (paymentMethodData2 != null) {
                            cardId = paymentMethodData2.getOtherId();
                        }
                        this$0.cardSelected = Intrinsics.areEqual(str2, cardId);
                    }
                    String confirmMessage = "";
                    // When the selected method is the current one, the message is the auto-pay
                    // text with the card or bank account number put in its placeholder.
                    if (this$0.cardSelected) {
                        PaymentMethodData paymentMethodData3 = this$0.selectedPayment;
                        if (Intrinsics.areEqual(paymentMethodData3 != null ? paymentMethodData3.getCreditCardType() : null, "1")) {
                            // The replace is case-sensitive and swaps each "CardNumber"
                            // placeholder; String.valueOf puts the text "null" in place of a null
                            // number.
                            confirmMessage = StringsKt.replace(this$0.getMlString(R.string.ML_Auto_pay_card), "CardNumber", String.valueOf(paymentMethodData3 != null ? paymentMethodData3.getCardNumber() : null), false);
                        } else {
                            confirmMessage = StringsKt.replace(this$0.getMlString(R.string.ML_Auto_Pay_Bank), "BankAccount", String.valueOf(paymentMethodData3 != null ? paymentMethodData3.getBankAccountNumber() : null), false);
                        }
                    } else {
                        // When the method is not the current one, matchesIdentifier chooses
                        // between the remove-default texts and the plain remove texts.
                        PaymentMethodData paymentMethodData4 = this$0.selectedPayment;
                        if (paymentMethodData4 != null) {
                            refreshRequired = paymentMethodData4.matchesIdentifier();
                        } else {
                            refreshRequired = null;
                        }
                        Intrinsics.checkNotNull(refreshRequired);
                        // In every branch below, cards (type "1") show the card number and all
                        // others show the bank account number in place of "PAYMENT METHOD".
                        if (refreshRequired) {
                            PaymentMethodData paymentMethodData5 = this$0.selectedPayment;
                            if (Intrinsics.areEqual(paymentMethodData5 != null ? paymentMethodData5.getCreditCardType() : null, "1")) {
                                confirmMessage = StringsKt.replace(this$0.getMlString(R.string.ML_Remove_Pay_Def_Card), "PAYMENT METHOD", String.valueOf(paymentMethodData5 != null ? paymentMethodData5.getCardNumber() : null), false);
                            } else {
                                confirmMessage = StringsKt.replace(this$0.getMlString(R.string.ML_Remove_Pay_Def_Bank), "PAYMENT METHOD", String.valueOf(paymentMethodData5 != null ? paymentMethodData5.getBankAccountNumber() : null), false);
                            }
                        } else {
                            PaymentMethodData paymentMethodData6 = this$0.selectedPayment;
                            if (Intrinsics.areEqual(paymentMethodData6 != null ? paymentMethodData6.getCreditCardType() : null, "1")) {
                                confirmMessage = StringsKt.replace(this$0.getMlString(R.string.ML_Remove_Pay_Card), "PAYMENT METHOD", String.valueOf(paymentMethodData6 != null ? paymentMethodData6.getCardNumber() : null), false);
                            } else {
                                confirmMessage = StringsKt.replace(this$0.getMlString(R.string.ML_Remove_Pay_Bank_Account), "PAYMENT METHOD", String.valueOf(paymentMethodData6 != null ? paymentMethodData6.getBankAccountNumber() : null), false);
                            }
                        }
                    }
                    if (this$0.cardSelected) {
                        PaymentMethodData paymentMethodData8 = this$0.selectedPayment;
                        if (Intrinsics.areEqual(paymentMethodData8 != null ? paymentMethodData8.getCreditCardType() : null, "1")) {
                            this$0.getMlString(R.string.ML_Remove_Card);
                        } else {
                            this$0.getMlString(R.string.ML_Remove_Bank);
                        }
                    } else {
                        this$0.getMlString(R.string.Common_Message);
                    }
                    // The confirmation shows confirmMessage under the remove-payment title, with a
                    // remove button and a close label.
                    ScmAlertDialog.DialogHelper helper = ScmAlertDialog.helper;
                    String string = this$0.getMlString(R.string.ML_Remove_Payment);
                    FragmentActivity requireActivity = this$0.requireActivity();
                    String string2 = this$0.getMlString(R.string.ML_Billing_lbl_Remove);
                    String string3 = this$0.getMlString(R.string.ML_Common_PopUP_Close);
                    // The remove button is handled by CardActionClickListener type 0, bound to
                    // this fragment.
                    CardActionClickListener clickListener = new CardActionClickListener(this$0, 0);
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    ScmAlertDialog.DialogHelper.show3(helper, confirmMessage, requireActivity, string, string2, clickListener, null, null, string3, null, 0, 0, 0, 0, 0, 261832);
                    
                    break;
                }
        }
        
        
    }
    
    public PaymentListObserver(PaymentMethodFragment owner, int p2) {
        type = p2;
        this.owner = owner;
    }
}
