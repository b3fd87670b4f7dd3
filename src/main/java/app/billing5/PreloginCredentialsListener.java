/*
 * Receives the outcome of validating the pre-login payment form. On success it prepares the
 * fragment's shared paymentData and starts the billing authentication request; on failure it does
 * nothing.
 */
package app.billing5;

import java.util.List;

import app.account.model.InputItem;
import kotlin.jvm.internal.Intrinsics;
import app.billing4.BillingSummary;
import app.billing4.CustomerAccount;
import billing2.BillingViewModel;
import app.password.FormValidator;

public final class PreloginCredentialsListener implements FormValidator.ValidationCallback {
    public final PreLoginPaymentStepOneFragment fragment;

    public PreloginCredentialsListener(PreLoginPaymentStepOneFragment preLoginPaymentStepOneFragment) {
        this.fragment = preLoginPaymentStepOneFragment;
    }

    @Override // app.password.FormValidator.ValidationCallback
    public final void onValid(List<String> list) {
        InputItem inputItem;
        CustomerAccount customerAccount;
        // The service account is cleared and the referral code text is copied into paymentSummary
        // before the request, so no service account left from an earlier attempt carries into this
        // one.
        BillingSummary billingSummary = this.fragment.paymentData;
        if (billingSummary != null) {
            billingSummary.serviceAccount = null;
        }
        if (billingSummary != null) {
            customerAccount = billingSummary.paymentSummary;
        } else {
            customerAccount = null;
        }
        if (customerAccount != null) {
            inputItem = this.fragment.referralCodeField;
            customerAccount.portalAccessType = String.valueOf(inputItem != null ? inputItem.getText() : null);
        }
        // An absent account number or phone field is sent as an empty string, and the third
        // argument is always empty.
        this.fragment.showLoader();
        BillingViewModel billingViewModel = this.fragment.viewModel;
        if (billingViewModel != null) {
            PreLoginPaymentStepOneFragment preLoginPaymentStepOneFragment = this.fragment;
            String str = "";
            String filteredText = "";
            InputItem inputItem2 = preLoginPaymentStepOneFragment.accountNumberField;
            if (inputItem2 != null) {
                filteredText = inputItem2.getFilteredText();
            }
            InputItem inputItem3 = this.fragment.phoneNumberField;
            if (inputItem3 != null) {
                str = inputItem3.getFilteredText();
            }
            billingViewModel.fetchPreLoginBillingAuth(filteredText, str, "");
            return;
        }
        // This is reached only when viewModel is null: the Kotlin helper throws, and the throw
        // null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override // app.password.FormValidator.ValidationCallback
    public final void onInvalid(List<String> list) {
    }
}
