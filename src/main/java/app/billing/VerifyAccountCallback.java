/*
 * Reacts to the account-number form's validation result on the pre-login pay-bill screen. A valid
 * form clears the holder's previous account and hides the loader, then asks the fragment's
 * BillingViewModel for pre-login billing authorisation using the typed number and the static flow
 * type; an invalid form does nothing.
 */
package app.billing;

import app.billing4.AccountHolder;
import java.util.List;
import java.util.Objects;

import app.account.model.InputItem;
import app.billing4.BillingSummary;
import app.password.FormValidator;
import billing2.BillingViewModel;

public final class VerifyAccountCallback implements FormValidator.ValidationCallback {
    public final AccountNumberPreLoginFragment fragment;

    @Override // app.password.FormValidator.ValidationCallback
    public final void onInvalid(List<String> list) {
    }

    public VerifyAccountCallback(AccountNumberPreLoginFragment accountNumberPreLoginFragment) {
        this.fragment = accountNumberPreLoginFragment;
    }

    @Override // app.password.FormValidator.ValidationCallback
    public final void onValid(List<String> list) {
        AccountNumberPreLoginFragment accountNumberPreLoginFragment = this.fragment;
        AccountHolder billingSummary = accountNumberPreLoginFragment.billDataHolder;
        if (billingSummary != null) {
            billingSummary.account = null;
        }
        accountNumberPreLoginFragment.hideLoader();
        AccountNumberPreLoginFragment accountNumberPreLoginFragment2 = this.fragment;
        BillingViewModel billingViewModel = accountNumberPreLoginFragment2.currentBillViewModel;
        // Throws UninitializedPropertyAccessException if the view model has not been set yet.
        if (billingViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentBillViewModel");
            throw null;
        }
        InputItem inputItem = accountNumberPreLoginFragment2.accountInputView;
        // The validated strings in list are not used; the number is read again from the input
        // view, or left empty if the view is gone.
        String filteredText = inputItem != null ? inputItem.getFilteredText() : "";
        Objects.requireNonNull(this.fragment);
        PreLoginPayBillFragment.Companion companion = PreLoginPayBillFragment.companion;
        // The second argument is always empty, and flowType is turned into text with
        // String.valueOf.
        billingViewModel.fetchPreLoginBillingAuth(filteredText, "", String.valueOf(PreLoginPayBillFragment.flowType));
    }
}
