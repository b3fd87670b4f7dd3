/*
 * Receives the submitted bill delivery method and copies its type and value onto the fragment's
 * current address. It then asks the view model to save the setting for the account captured when
 * the dialog was opened.
 */
package app.serviceaccount;

import accountinfo.ServiceAddress;

import androidx.fragment.app.DialogFragment;

import app.accountinfo.AccountInfoViewModel;
import app.account2.PaymentMethodFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryMethodDialogListener implements PaymentMethodFragment.SingleTextFieldListener {
    public final ServiceAccountDetailFragment fragment;
    public final ServiceAddress accountInfo;

    public DeliveryMethodDialogListener(ServiceAccountDetailFragment fragment, ServiceAddress accountInfo) {
        this.fragment = fragment;
        this.accountInfo = accountInfo;
    }

    @Override
    public final void onSubmit(String deliveryMethodType, boolean isPrimary, String deliveryValue,
                                      DialogFragment dialogFragment) {
        Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");

        // Updated before the request so the address on screen matches the submission; a null
        // address skips this step, but the request is still sent.
        ServiceAddress currentAddress = fragment.accountInfo;
        if (currentAddress != null) {
            currentAddress.deliveryMethod = deliveryMethodType;
        }
        if (currentAddress != null) {
            currentAddress.email = deliveryValue;
        }
        String customerNumber = accountInfo.customerNumber;
        String accountNumber = accountInfo.accountId;
        fragment.hideLoader();
        AccountInfoViewModel accountInfoViewModel = fragment.viewModel;
        if (accountInfoViewModel != null) {
            accountInfoViewModel.setBillDelivery(customerNumber, accountNumber, deliveryMethodType, isPrimary,
                    deliveryValue);
        } else {
            // Reached when viewModel is still null; the call throws
            // UninitializedPropertyAccessException, so the throw null after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
