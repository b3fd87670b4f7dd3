/*
 * Reacts to values delivered to a BankDetailFragment, with kind choosing how the changed value is
 * read, and both paths first dismiss the shared dialog. Kind 0 reads it as a StringPair and shows
 * the pair's key in an alert whose action listener gets the fragment and the pair. Any other kind
 * reads it as a list of OptionData. Those options are appended to the fragment's option list, the
 * stored paymentMethodData is copied into whichever input fields exist, and the option matching
 * the stored billing label is selected. When an account number is already present, the bank fields
 * are locked.
 */
package payment2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.account.model.InputItem;
import app.billing4.OptionData;
import app.outage2.ActionClickListener;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import kotlin.text.StringsKt;
import payment.StringPair;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChoiceObserver implements Observer {

    /** 0: error message with an action; any other value: the loaded option list. */
    public final int kind;

    public final BankDetailFragment owner;

    public ChoiceObserver(BankDetailFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final void onChanged(Object changed) {
        switch (this.kind) {
            case 0: {
                BankDetailFragment this$0 = this.owner;
                StringPair errorPair = (StringPair) changed;
                BankDetailFragment.Companion factory = BankDetailFragment.Companion;
                this$0.dismissSharedDialog();
                FragmentActivity activity = this$0.getActivity();
                // With no activity, for example once the fragment is detached, no alert is shown
                // and the value is dropped.
                if (activity != null) {
                    ScmAlertDialog.DialogHelper.showAlert$default(ScmAlertDialog.helper, errorPair.key, activity, null, null, new ActionClickListener(this$0, errorPair, 3), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                }
                return;
            }
            default: {
                BankDetailFragment this$0 = this.owner;
                // The cast assumes an ArrayList whose entries are OptionData; any other type
                // throws ClassCastException here or in the loop.
                ArrayList optionsList = (ArrayList) changed;
                BankDetailFragment.Companion factory = BankDetailFragment.Companion;
                this$0.dismissSharedDialog();
                if (optionsList.size() > 0) {
                    int i = 0;
                    int size = optionsList.size();
                    while (i < size) {
                        // Each entry is appended in list order, built from its value and then its
                        // name; options already in the list are not cleared first.
                        this$0.getOptions().add(new OptionItemImpl(((OptionData) optionsList.get(i)).value, ((OptionData) optionsList.get(i)).name, null, false, 28));
                        i = i + 1;
                    }
                }
                // Each input is written only when the fragment holds it, so a missing field is
                // skipped rather than failing. The value is taken straight from the
                // paymentMethodData field named on each line.
                InputItem routingInput = this$0.routingNumberInput;
                if (routingInput != null) {
                    routingInput.setText(this$0.paymentMethodData.bankAccountType);
                }
                InputItem holderInput = this$0.accountHolderInput;
                if (holderInput != null) {
                    holderInput.setText(this$0.paymentMethodData.securityCode);
                }
                InputItem bankNameItem = this$0.bankNameInput;
                if (bankNameItem != null) {
                    bankNameItem.setText(this$0.paymentMethodData.bankName);
                }
                InputItem bankAccountItem = this$0.bankAccountInput;
                if (bankAccountItem != null) {
                    bankAccountItem.setText(this$0.paymentMethodData.bankAccountNumber);
                }
                InputItem addressInput = this$0.billingAddressInput;
                if (addressInput != null) {
                    addressInput.setText(this$0.paymentMethodData.payerPhone);
                }
                InputItem firstNameInput = this$0.billingFirstNameInput;
                if (firstNameInput != null) {
                    firstNameInput.setText(this$0.paymentMethodData.payerName);
                }
                InputItem emailInput = this$0.billingLastNameInput;
                if (emailInput != null) {
                    emailInput.setText(this$0.paymentMethodData.payerEmail);
                }
                InputItem cityInput = this$0.billingCityInput;
                if (cityInput != null) {
                    cityInput.setText(this$0.paymentMethodData.billingCity);
                }
                InputItem stateInput = this$0.billingStateInput;
                if (stateInput != null) {
                    stateInput.setText(this$0.paymentMethodData.billingState);
                }
                InputItem zipInput = this$0.billingZipInput;
                if (zipInput != null) {
                    zipInput.setText(this$0.paymentMethodData.billingZip);
                }
                // The stored billing label picks an option by case-insensitive id comparison, and
                // the first match wins; for example a label of abc selects an option with id ABC.
                // With no match, or an empty label, nothing is selected.
                if (AppUtils.isNotEmpty(this$0.paymentMethodData.billingLabel)) {
                    OptionItem optionItem = null;
                    Iterator<OptionItem> it = this$0.getOptions().iterator();
                    while (it.hasNext()) {
                        OptionItem nextOption = it.next();
                        if (StringsKt.equals(nextOption.getId(), this$0.paymentMethodData.billingLabel, true)) {
                            optionItem = nextOption;
                            break;
                        }
                    }
                    if (optionItem != null) {
                        // The match is handed to the fragment's option select listener rather than
                        // being stored directly.
                        this$0.getOptionSelectListener().onOptionSelected(optionItem);
                    }
                }
                // An existing bank account keeps its bank details read-only
                if (AppUtils.isNotEmpty(this$0.paymentMethodData.bankAccountNumber)) {
                    // This observer locks only these three fields; the holder and billing inputs
                    // keep whatever editability they had.
                    InputItem routingItem = this$0.routingNumberInput;
                    if (routingItem != null) {
                        routingItem.setEditable(false);
                    }
                    InputItem bankItem = this$0.bankNameInput;
                    if (bankItem != null) {
                        bankItem.setEditable(false);
                    }
                    InputItem accountItem = this$0.bankAccountInput;
                    if (accountItem != null) {
                        accountItem.setEditable(false);
                    }
                }
                return;
            }
        }
    }
}
