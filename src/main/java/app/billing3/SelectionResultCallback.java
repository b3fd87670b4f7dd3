/*
 * Receives the result of a FormValidator for a PreLoginBillingFragment and, when the form is
 * valid, starts the pre-login billing auth request. It clears serviceAccount on registrationData
 * and shows the loader. It then passes the account number, the phone number and the static
 * DelhiPreLoginPayBillFragment.stepNumber, as a string, to the view model's
 * fetchPreLoginBillingAuth. An invalid result does nothing.
 */
package app.billing3;

import java.util.List;

import app.billing4.BillingSummary;
import app.password.FormValidator;
import billing2.BillingViewModel;
import app.account.model.InputItem;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionResultCallback implements FormValidator.ValidationCallback {
    public final PreLoginBillingFragment fragment;

    @Override
    public final void onValid(List<String> list) {
        PreLoginBillingFragment this$0 = this.fragment;
        BillingSummary billingSummary = this$0.registrationData;
        if (billingSummary != null) {
            billingSummary.serviceAccount = null;
        }
        this$0.showLoader();
        PreLoginBillingFragment this$02 = this.fragment;
        BillingViewModel viewModel = this$02.viewModel;
        // A null viewModel throws UninitializedPropertyAccessException, so the fragment must have
        // its view model assigned before validation succeeds.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        InputItem accountNumberInput = this$02.getAccountNumberField();
        // A missing field is sent as an empty string, and the step number is sent as text; for
        // example, stepNumber 21 is sent as "21".
        String accountNumber = accountNumberInput != null ? accountNumberInput.getText() : "";
        InputItem phoneNumberInput = this.fragment.getPhoneNumberField();
        String phoneNumber = phoneNumberInput != null ? phoneNumberInput.getText() : "";
        DelhiPreLoginPayBillFragment.Companion companion = DelhiPreLoginPayBillFragment.Companion;
        viewModel.fetchPreLoginBillingAuth(accountNumber, phoneNumber, String.valueOf(DelhiPreLoginPayBillFragment.stepNumber));
    }

    public SelectionResultCallback(PreLoginBillingFragment preLoginBillingFragment) {
        this.fragment = preLoginBillingFragment;
    }

    @Override
    public void onInvalid(List<String> list) {
    }
}
