/*
 * Reacts to the result of validating the bank detail form on a BankDetailFragment. On failure it
 * checks the form's inputs in a fixed order and smooth-scrolls the bank scroll container to the
 * top at the first one whose layout has error display enabled. On success it copies each input's
 * text into the fragment's shared paymentMethodData. It then branches on the fragment's action and
 * subAction to add or update the payment method, or to hand the data back through returnResult and
 * the detail callback. All state lives on the fragment; the listener only holds a reference to it.
 */
package payment2;

import android.os.Bundle;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.tatapower.R;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.payment4.PaymentMethodViewModel;
import lorbera.DetailCallback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implements FormValidator.ValidationCallback; neither method reads the list it receives.
 */
public final class BankFormValidationListener implements FormValidator.ValidationCallback {
    public final BankDetailFragment fragment;

    /** Scrolls back to the top when one of the checked fields shows an error. */
    @Override
    public final void onInvalid(@NotNull List<String> list) {
        // Check order is bank name, account type, routing number, routing confirmation, account
        // holder, account type again, then account number. An input that is null or has no layout
        // is skipped.
        BankDetailFragment fragment = this.fragment;
        InputItem bankNameInput = fragment.bankNameInput;
        if (bankNameInput != null) {
            TextInputLayout layout = bankNameInput.getInputLayout();
            // layout.isErrorEnabled() is read as the "error showing" flag; each field is checked in order and
            // the first hit stops the scan.
            if (layout != null && layout.isErrorEnabled()) {
                // The container is looked up through the fragment's view cache and may be null. In
                // that case no scroll happens, but the scan still stops here.
                ScrollView scrollView = (ScrollView) fragment._$_findCachedViewById(R.id.bankScrollContainer);
                if (scrollView != null) {
                    scrollView.smoothScrollTo(0, 0);
                }
                return;
            }
        }
        // Each block repeats the same test and scroll, so adding a field means adding a block at
        // the position it should take in the order.
        InputItem bankAccountTypeInput = fragment.bankAccountTypeInput;
        if (bankAccountTypeInput != null) {
            TextInputLayout layout = bankAccountTypeInput.getInputLayout();
            if (layout != null && layout.isErrorEnabled()) {
                ScrollView scrollView = (ScrollView) fragment._$_findCachedViewById(R.id.bankScrollContainer);
                if (scrollView != null) {
                    scrollView.smoothScrollTo(0, 0);
                }
                return;
            }
        }
        InputItem routingNumberInput = fragment.routingNumberInput;
        if (routingNumberInput != null) {
            TextInputLayout layout = routingNumberInput.getInputLayout();
            if (layout != null && layout.isErrorEnabled()) {
                ScrollView scrollView = (ScrollView) fragment._$_findCachedViewById(R.id.bankScrollContainer);
                if (scrollView != null) {
                    scrollView.smoothScrollTo(0, 0);
                }
                return;
            }
        }
        InputItem confirmRoutingInput = fragment.confirmRoutingInput;
        if (confirmRoutingInput != null) {
            TextInputLayout layout = confirmRoutingInput.getInputLayout();
            if (layout != null && layout.isErrorEnabled()) {
                ScrollView scrollView = (ScrollView) fragment._$_findCachedViewById(R.id.bankScrollContainer);
                if (scrollView != null) {
                    scrollView.smoothScrollTo(0, 0);
                }
                return;
            }
        }
        InputItem accountHolderInput = fragment.accountHolderInput;
        if (accountHolderInput != null) {
            TextInputLayout layout = accountHolderInput.getInputLayout();
            if (layout != null && layout.isErrorEnabled()) {
                ScrollView scrollView = (ScrollView) fragment._$_findCachedViewById(R.id.bankScrollContainer);
                if (scrollView != null) {
                    scrollView.smoothScrollTo(0, 0);
                }
                return;
            }
        }
        if (bankAccountTypeInput != null) {
            TextInputLayout layout = bankAccountTypeInput.getInputLayout();
            if (layout != null && layout.isErrorEnabled()) {
                ScrollView scrollView = (ScrollView) fragment._$_findCachedViewById(R.id.bankScrollContainer);
                if (scrollView != null) {
                    scrollView.smoothScrollTo(0, 0);
                }
                return;
            }
        }
        // This is the last input in the order, so no return is needed after its scroll. If no
        // checked layout has errors enabled, nothing happens.
        InputItem bankAccountInput = fragment.bankAccountInput;
        if (bankAccountInput != null) {
            TextInputLayout layout = bankAccountInput.getInputLayout();
            if (layout != null && layout.isErrorEnabled()) {
                ScrollView scrollView = (ScrollView) fragment._$_findCachedViewById(R.id.bankScrollContainer);
                if (scrollView != null) {
                    scrollView.smoothScrollTo(0, 0);
                }
            }
        }
    }

    @Override
    public final void onValid(@NotNull List<String> list) {
        // Each value below goes through String.valueOf, so a null input writes the text "null"
        // rather than leaving the field unset.
        BankDetailFragment fragment = this.fragment;
        InputItem routingNumberInput = fragment.routingNumberInput;
        String routingNumber = String.valueOf(routingNumberInput != null ? routingNumberInput.getText() : null);
        fragment.paymentMethodData.setBankAccountType(routingNumber);
        InputItem accountHolderInput = fragment.accountHolderInput;
        String accountHolder = String.valueOf(accountHolderInput != null ? accountHolderInput.getText() : null);
        fragment.paymentMethodData.setSecurityCode(accountHolder);
        InputItem bankNameInput = fragment.bankNameInput;
        String bankName = String.valueOf(bankNameInput != null ? bankNameInput.getText() : null);
        fragment.paymentMethodData.setBankName(bankName);
        InputItem bankAccountInput = fragment.bankAccountInput;
        String bankAccount = String.valueOf(bankAccountInput != null ? bankAccountInput.getText() : null);
        fragment.paymentMethodData.setBankAccountNumber(bankAccount);
        String filteredRoutingNumber = String.valueOf(routingNumberInput != null ? routingNumberInput.getFilteredText() : null);
        // Overwrites the bank account type written from the routing input's raw text above, so the
        // filtered text is the value that stays.
        fragment.paymentMethodData.setBankAccountType(filteredRoutingNumber);
        OptionItemImpl selectedOption = fragment.getSelectedOption();
        // With no selected option, the billing label falls back to "1".
        String billingLabel = selectedOption != null ? selectedOption.getId() : null;
        if (billingLabel == null) {
            billingLabel = "1";
        }
        fragment.paymentMethodData.setBillingLabel(billingLabel);
        SCMCheckBox makeDefaultCheckBox = (SCMCheckBox) fragment._$_findCachedViewById(R.id.cbMakeDefaultMethod);
        // A missing checkbox view counts as unchecked.
        fragment.paymentMethodData.setDefault(makeDefaultCheckBox != null && makeDefaultCheckBox.isChecked());
        InputItem billingFirstNameInput = fragment.billingFirstNameInput;
        // This first pass of billing values uses getFilteredText; the action 2 path below rewrites
        // several of them with the unfiltered getText.
        String firstName = String.valueOf(billingFirstNameInput != null ? billingFirstNameInput.getFilteredText() : null);
        fragment.paymentMethodData.setPayerName(firstName);
        InputItem billingLastNameInput = fragment.billingLastNameInput;
        String lastName = String.valueOf(billingLastNameInput != null ? billingLastNameInput.getFilteredText() : null);
        fragment.paymentMethodData.setPayerEmail(lastName);
        InputItem billingCityInput = fragment.billingCityInput;
        String city = String.valueOf(billingCityInput != null ? billingCityInput.getFilteredText() : null);
        fragment.paymentMethodData.setCreatedDate(city);
        InputItem billingZipInput = fragment.billingZipInput;
        String zip = String.valueOf(billingZipInput != null ? billingZipInput.getFilteredText() : null);
        fragment.paymentMethodData.setBillingZip(zip);
        InputItem billingStateInput = fragment.billingStateInput;
        String state = String.valueOf(billingStateInput != null ? billingStateInput.getFilteredText() : null);
        fragment.paymentMethodData.setBillingState(state);
        InputItem billingAddressInput = fragment.billingAddressInput;
        String address = String.valueOf(billingAddressInput != null ? billingAddressInput.getFilteredText() : null);
        fragment.paymentMethodData.setUpdatedDate(address);
        fragment.paymentMethodData.setVerificationCode(fragment.selectedCode);
        // Action 1 falls through to the code after this block, and action 2 branches on the
        // module-origin argument. Any other action stops here with paymentMethodData filled but no
        // request or result sent.
        int action = fragment.action;
        if (action != 1) {
            if (action == 2) {
                Bundle arguments = fragment.getArguments();
                // Bundle.getInt returns 0 when the key is absent, so only an explicit 1 takes this
                // add path. With missing arguments the value is 0 and the result-return path below
                // runs.
                if ((arguments != null ? arguments.getInt("com.pelnelio.scm.MODULE_FROM") : 0) == 1) {
                    fragment.paymentMethodData.setCardBrand("0");
                    fragment.paymentMethodData.setPaymentType("BANK");
                    fragment.showLoader();
                    fragment.addPaymentMode();
                    return;
                }
                fragment.paymentMethodData.setCardBrand("0");
                fragment.paymentMethodData.setPaymentType("BANK");
                // Replaces the filtered billing values with the raw input text. It also sets
                // billing city and payer phone, which the first pass did not set.
                fragment.paymentMethodData.setPayerName(String.valueOf(billingFirstNameInput != null ? billingFirstNameInput.getText() : null));
                fragment.paymentMethodData.setPayerEmail(String.valueOf(billingLastNameInput != null ? billingLastNameInput.getText() : null));
                fragment.paymentMethodData.setBillingState(String.valueOf(billingStateInput != null ? billingStateInput.getText() : null));
                fragment.paymentMethodData.setBillingCity(String.valueOf(billingCityInput != null ? billingCityInput.getText() : null));
                fragment.paymentMethodData.setPayerPhone(String.valueOf(billingAddressInput != null ? billingAddressInput.getText() : null));
                fragment.paymentMethodData.setBillingZip(String.valueOf(billingZipInput != null ? billingZipInput.getText() : null));
                // Precondition: the remember-me checkbox must be present in the view, since
                // isChecked is called on the lookup result directly.
                fragment.paymentMethodData.setVerified(((SCMCheckBox) fragment._$_findCachedViewById(R.id.cbRememberMeBank)).isChecked());
                fragment.paymentMethodData.setVerificationCode(fragment.selectedCode);
                // returnResult runs before the callback, and the callback receives the same
                // paymentMethodData object just filled. With no callback the method simply ends.
                fragment.returnResult();
                DetailCallback callback = fragment.getCallback();
                if (callback != null) {
                    callback.onDetailReceived(fragment.paymentMethodData);
                    return;
                }
                return;
            }
            return;
        }
        // Action 1: card brand "0" and payment type "BANK" are set, and the loader is shown before
        // the subAction is examined.
        fragment.paymentMethodData.setCardBrand("0");
        fragment.paymentMethodData.setPaymentType("BANK");
        fragment.showLoader();
        // subAction 3 adds, 4 updates through the fragment and 5 updates through the view model.
        // Any other value leaves the loader shown with no request issued here.
        int subAction = fragment.subAction;
        if (subAction == 3) {
            fragment.addPaymentMode();
        } else if (subAction == 4) {
            fragment.updatePaymentMethod();
        } else if (subAction == 5) {
            PaymentMethodViewModel viewModel = fragment.viewModel;
            viewModel.updatePaymentMethod(fragment.paymentMethodData);
        }
    }

    public BankFormValidationListener(BankDetailFragment bankDetailFragment) {
        this.fragment = bankDetailFragment;
    }
}
