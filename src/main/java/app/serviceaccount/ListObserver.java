/*
 * Observes LiveData for the service account detail screen; the type fixed at construction decides
 * how each emitted value is read. Type 0 reads the value as a message string and shows it in an
 * alert whose action is LinkAccountClickListener type 1. Any other type reads the value as a list
 * whose first element holds the account's UsageMeter settings. It then applies the fragment's
 * pending edit, chosen by pendingRequestCode (17 toggles paperless, 11 applies the nickname), and
 * sends the full profile to the view model. Both paths first dismiss the fragment's shared dialog.
 */
package app.serviceaccount;

import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import app.accountinfo.AccountInfoViewModel;
import accountinfo.ServiceAddress;
import accountinfo.UsageMeter;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ListObserver implements Observer {
    /**
     * 0 selects the message branch, and every other value selects the profile-update branch.
     */
    public final int type;
    public final ServiceAccountDetailFragment owner;

    public ListObserver(ServiceAccountDetailFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object it) {
        switch (type) {
            case 0: {

                ServiceAccountDetailFragment this$0 = this.owner;
                String it2 = (String) it;
                ServiceAccountDetailFragment.Companion companion = ServiceAccountDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismissSharedDialog();
                // A null message throws here, after the dialog has already been dismissed.
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                FragmentActivity activity = this$0.getActivity();
                // getActivity returns null once the fragment is detached, so the message is then
                // dropped instead of shown.
                if (activity != null) {
                    ScmAlertDialog.DialogHelper.showMessage(ScmAlertDialog.helper, it2, activity, null, null, new LinkAccountClickListener(this$0, 1), null, null, null, null, 0, 0, 0,
                            0, 0, 262108);
                }
                break;
            }
            default: {

                ServiceAccountDetailFragment this$02 = this.owner;
                ArrayList it3 = (ArrayList) it;
                ServiceAccountDetailFragment.Companion companion2 = ServiceAccountDetailFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.dismissSharedDialog();
                // get(0) throws IndexOutOfBoundsException on an empty list, so the emitter has to
                // supply at least one UsageMeter.
                Object str = it3.get(0);
                Intrinsics.checkNotNullExpressionValue(str, "it[0]");
                UsageMeter usageMeterData = (UsageMeter) str;
                // Code 17 flips paperless on both the cached address and the meter settings, e.g.
                // false becomes true in each. It also blanks the nickname, so the profile call
                // below sends an empty nickname.
                if (Intrinsics.areEqual(Integer.valueOf(this$02.pendingRequestCode), 17)) {
                    ServiceAddress serviceAddress = this$02.accountInfo;
                    if (serviceAddress != null) {
                        Boolean t = serviceAddress.paperlessEnrolled;
                        // If accountInfo is present, paperlessEnrolled must not be null, or this throws.
                        Intrinsics.checkNotNull(t);
                        serviceAddress.paperlessEnrolled = Boolean.valueOf(!t);
                    }
                    usageMeterData.paperless = !usageMeterData.paperless;
                    this$02.nickname = "";
                }
                // Code 11 writes the fragment's nickname into the cached address before the
                // profile is sent.
                if (Intrinsics.areEqual(Integer.valueOf(this$02.pendingRequestCode), 11)) {
                    ServiceAddress serviceAddress2 = this$02.accountInfo;
                    if (serviceAddress2 != null) {
                        serviceAddress2.updateNickname(this$02.nickname);
                    }
                }
                ServiceAddress serviceAddress3 = this$02.accountInfo;
                // Unlike the guarded checks above, this step requires accountInfo, and a null
                // address throws before the loader is hidden.
                Intrinsics.checkNotNull(serviceAddress3);
                String str2 = serviceAddress3.accountNo;
                String str3 = serviceAddress3.mailingId;
                String x = usageMeterData.languageCode;
                boolean isPrimary = usageMeterData.isModernStyle;
                int i2 = usageMeterData.paymentConfig;
                boolean z = usageMeterData.paperless;
                boolean z2 = usageMeterData.isShowGallon;
                boolean z3 = usageMeterData.isShowHCF;
                boolean z4 = usageMeterData.graphMode;
                String str4 = usageMeterData.userFont;
                String nickname = this$02.nickname;
                String meterType = serviceAddress3.meterType;
                this$02.hideLoader();
                AccountInfoViewModel accountInfoViewModel = this$02.viewModel;
                if (accountInfoViewModel != null) {
                    // Sends the whole profile, not only the changed field. Account number, mailing
                    // id and meter type come from the address, the display and billing settings
                    // come from the UsageMeter, and the nickname comes from the fragment.
                    accountInfoViewModel.setAddressProfile(str2, str3, x, isPrimary, i2, z, z2, z3, z4, str4, nickname, meterType);
                    break;
                } else {
                    // viewModel has not been set yet; this call throws, so the throw after it is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }
}
