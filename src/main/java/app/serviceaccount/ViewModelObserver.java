/*
 * Observes three LiveData results of the service-account fragment, chosen by the type index. Type
 * 0 stores the received AccountInfoParcel as the fragment's accountData and rebuilds the account
 * list. Type 1 takes an error message and closes the dialog, logs, refreshes the header and
 * alerts, just as StatusObserver's type-0 branch does, but it shows the given text. Any other
 * value takes a list of usage meters and saves the address profile with the nickname the user
 * entered. Every branch dismisses the fragment's shared dialog first.
 */
package app.serviceaccount;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import accountinfo.AccountInfoParcel;
import accountinfo.ServiceAddress;
import accountinfo.UsageMeter;

import app.accountinfo.AccountInfoViewModel;
import app.util2.ScmAlertDialog;

import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ViewModelObserver implements Observer {
    /**
     * 0 handles account data, 1 handles an error message, and every other value handles a meter
     * list.
     */
    public final int type;

    public final ServiceAccountFragment fragment;

    public ViewModelObserver(ServiceAccountFragment serviceAccountFragment, int i) {
        this.type = i;
        this.fragment = serviceAccountFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ServiceAccountFragment serviceAccountFragment = this.fragment;
                AccountInfoParcel accountInfoParcel = (AccountInfoParcel) obj;
                ServiceAccountFragment.Companion companion = ServiceAccountFragment.Companion;
                Intrinsics.checkNotNullParameter(serviceAccountFragment, "this$0");
                serviceAccountFragment.dismissSharedDialog();
                // ServiceAccountClickListener reads this field later and throws if it is still
                // null, so this assignment must happen before any type-0 click.
                serviceAccountFragment.accountData = accountInfoParcel;
                serviceAccountFragment.setupAccountList();
                return;
            case 1:
                ServiceAccountFragment serviceAccountFragment2 = this.fragment;
                String message = (String) obj;
                ServiceAccountFragment.Companion companion2 = ServiceAccountFragment.Companion;
                Intrinsics.checkNotNullParameter(serviceAccountFragment2, "this$0");
                serviceAccountFragment2.dismissSharedDialog();
                DialogFragment dialogFragment = serviceAccountFragment2.dialogFragment;
                if (dialogFragment != null) {
                    dialogFragment.e1();
                }
                Analytics.instance.track(4, Boolean.FALSE);
                serviceAccountFragment2.applyHeader();
                ScmAlertDialog.Companion helper = ScmAlertDialog.helper;
                // Throws if the message is null, before any alert is built.
                Intrinsics.checkNotNullExpressionValue(message, "it");
                FragmentActivity requireActivity = serviceAccountFragment2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ScmAlertDialog.Companion.showAlert(helper, message, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
                return;
            default:
                ServiceAccountFragment serviceAccountFragment3 = this.fragment;
                ArrayList arrayList = (ArrayList) obj;
                ServiceAccountFragment.Companion companion3 = ServiceAccountFragment.Companion;
                Intrinsics.checkNotNullParameter(serviceAccountFragment3, "this$0");
                serviceAccountFragment3.dismissSharedDialog();
                // Only the first meter is used, and an empty list throws IndexOutOfBoundsException
                // here.
                Object obj2 = arrayList.get(0);
                Intrinsics.checkNotNullExpressionValue(obj2, "it[0]");
                UsageMeter usageMeter = (UsageMeter) obj2;
                ServiceAddress updatedAddress = serviceAccountFragment3.updatedAddress;
                if (updatedAddress != null) {
                    // The entered nickname is copied onto the stored address before its fields are
                    // read, so the local object and the saved profile agree.
                    updatedAddress.setNickname(serviceAccountFragment3.enteredNickname);
                }
                ServiceAddress address = serviceAccountFragment3.updatedAddress;
                // Unlike the null check above, from here on updatedAddress must be set, and a null
                // value throws.
                Intrinsics.checkNotNull(address);
                String addressLine = address.addressLine;
                String name = address.name;
                String meterNumber = usageMeter.languageCode;
                boolean isActive = usageMeter.isModernStyle;
                int meterType = usageMeter.paymentConfig;
                boolean isSmart = usageMeter.paperless;
                boolean isPrepaid = usageMeter.isShowGallon;
                boolean isBilled = usageMeter.isShowHCF;
                boolean isOnline = usageMeter.graphMode;
                String serviceType = usageMeter.userFont;
                String nickname = serviceAccountFragment3.enteredNickname;
                String accountNumber = address.accountNumber;
                serviceAccountFragment3.hideLoader();
                AccountInfoViewModel accountInfoViewModel = serviceAccountFragment3.viewModel;
                if (accountInfoViewModel != null) {
                    // Passes twelve values: the address line and name from the stored address,
                    // eight settings from the first UsageMeter, then the entered nickname and the
                    // account number.
                    accountInfoViewModel.setAddressProfile(addressLine, name, meterNumber, isActive, meterType, isSmart, isPrepaid, isBilled, isOnline, serviceType, nickname, accountNumber);
                    return;
                } else {
                    // Reached only when viewModel was never assigned. Nothing is saved, and an
                    // UninitializedPropertyAccessException is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }
}
