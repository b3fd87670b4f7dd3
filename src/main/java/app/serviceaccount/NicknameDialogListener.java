/*
 * Handles the nickname dialog's submission by storing the dialog and the entered text on the
 * fragment. A changed nickname updates the address and reloads account settings, while an
 * unchanged one just dismisses the dialog.
 */
package app.serviceaccount;

import accountinfo.ServiceAddress;

import androidx.fragment.app.DialogFragment;

import app.attachment.SingleTextFieldDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NicknameDialogListener implements SingleTextFieldDialogFragment.SingleTextFieldListener {
    public final ServiceAccountDetailFragment fragment;
    public final ServiceAddress accountInfo;

    public NicknameDialogListener(ServiceAccountDetailFragment fragment, ServiceAddress accountInfo) {
        this.fragment = fragment;
        this.accountInfo = accountInfo;
    }

    @Override
    public final void onSubmit(
            String itemType, String inputValue, String fieldKey, int dialogRequestCode,
            DialogFragment dialogFragment) {
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");
        ServiceAccountDetailFragment serviceAccountDetailFragment = fragment;
        serviceAccountDetailFragment.dialogFragment = dialogFragment;
        serviceAccountDetailFragment.nickname = inputValue;
        ServiceAddress currentAddress = serviceAccountDetailFragment.accountInfo;
        String str;
        // A null address or null nickname compares as the empty string, so submitting empty text
        // in that case counts as unchanged.
        if (currentAddress == null || (str = currentAddress.nickname) == null) {
            str = "";
        }
        // areEqual is null-safe: with nickname Home, input Home takes the dismiss branch, and
        // input Office updates the address and reloads.
        if (!Intrinsics.areEqual(inputValue, str)) {
            ServiceAddress updatedAddress = serviceAccountDetailFragment.accountInfo;
            if (updatedAddress != null) {
                updatedAddress.nickname = inputValue;
            }
            serviceAccountDetailFragment.hideLoader();
            // The reload uses the identifiers of the address captured when the dialog was opened,
            // not the fragment's current field.
            serviceAccountDetailFragment.loadAddressProfile(this.accountInfo.customerNumber, this.accountInfo.accountId,
                    this.accountInfo.accountNumber);
        } else {
            DialogFragment dialogFragment2 = serviceAccountDetailFragment.dialogFragment;
            if (dialogFragment2 != null) {
                dialogFragment2.dismiss();
            }
        }
    }
}
