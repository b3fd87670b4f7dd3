/*
 * Takes the values submitted from the bill delivery dialog and passes them, together with the
 * selected account's accountId and customerId, to the view model's setBillDelivery. It relies on
 * AccountActionListener having set fragment.selectedAccount before it opened the dialog. A null
 * selection throws here.
 */
package app.account2;

import androidx.fragment.app.DialogFragment;

import accountinfo.ServiceAddress;
import app.accountinfo.AccountInfoViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class BillingDialogListener implements PaymentMethodFragment.SingleTextFieldListener {
    public final ServiceAccountFragment fragment;

    @Override
    public final void onSubmit(String str, boolean z, String str2, DialogFragment dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");
        ServiceAddress selectedAccount = this.fragment.selectedAccount;
        Intrinsics.checkNotNull(selectedAccount);
        String str3 = selectedAccount.accountId;
        ServiceAddress selectedAccount2 = this.fragment.selectedAccount;
        Intrinsics.checkNotNull(selectedAccount2);
        String str4 = selectedAccount2.customerId;
        this.fragment.hideLoader();
        AccountInfoViewModel accountInfoViewModel = this.fragment.myProfileViewModel;
        // myProfileViewModel is assigned in initViewModels; if that has not run, this throws an
        // uninitialized-property exception.
        if (accountInfoViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        // The order is the account ids first, then the dialog's text, flag and second string
        // exactly as they were received.
        accountInfoViewModel.setBillDelivery(str3, str4, str, z, str2);
    }

    public BillingDialogListener(ServiceAccountFragment serviceAccountFragment) {
        this.fragment = serviceAccountFragment;
    }
}
