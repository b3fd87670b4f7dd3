/*
 * Reacts to the user picking a wallet in a bottom sheet. The chosen option replaces the list's
 * contents, and the adapter held in the shared reference is refreshed. The fragment then stores
 * the selection, looks up the matching payment method and redraws the selected wallet. It requests
 * an estimate again when an amount or units value is present, and finally the sheet is dismissed.
 */
package app.feedback2;

import app.account.model.InputItem;
import app.payment2.WalletData;
import app.util2.AppUtils;
import app.wallet2.WalletOptionAdapter;
import app.wallet3.WalletOptionListener;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Ref.ObjectRef;
import java.util.ArrayList;
import java.util.Iterator;

public final class WalletOptionSelectListener implements WalletOptionListener {
    public final ArrayList<WalletOptionItem> options;
    /**
     * The adapter is read through the ObjectRef at selection time, so it is whatever the reference
     * holds then; null skips the refresh.
     */
    public final ObjectRef<WalletOptionAdapter> optionsAdapter;
    public final BottomSheetDialog sheet;
    public final WelteRenFragment host;

    public WalletOptionSelectListener(ArrayList<WalletOptionItem> arrayList, ObjectRef<WalletOptionAdapter> objectRef, WelteRenFragment welteRenFragment, BottomSheetDialog bottomSheet) {
        this.options = arrayList;
        this.optionsAdapter = objectRef;
        this.host = welteRenFragment;
        this.sheet = bottomSheet;
    }

    @Override
    public final void onWalletOptionSelected(WalletOptionItem walletOptionItem) {
        // The list is reduced to the single picked option.
        this.options.clear();
        this.options.add(walletOptionItem);
        WalletOptionAdapter walletOptionAdapter = this.optionsAdapter.element;
        if (walletOptionAdapter != null) {
            walletOptionAdapter.notifyDataSetChanged();
        }
        WelteRenFragment welteRenFragment = this.host;
        welteRenFragment.selectedWallet = walletOptionItem;
        Iterator<WalletData> it = welteRenFragment.paymentMethods.iterator();
        WalletData walletData = null;
        while (it.hasNext()) {
            WalletData next = it.next();
            // A payment method matches only when both its profile id and wallet id are equal. The
            // first match wins, and with none, selectedPayment becomes null.
            if (kotlin.jvm.internal.Intrinsics.areEqual(next.profileId, walletOptionItem.getProfileID()) && kotlin.jvm.internal.Intrinsics.areEqual(next.walletId, walletOptionItem.getWalletID())) {
                walletData = next;
                break;
            }
        }
        welteRenFragment.selectedPayment = walletData;
        WelteRenFragment.showSelectedWallet(this.host);
        InputItem inputItem = this.host.amountInput;
        // The amount input is checked first, then the units input. Either one with text triggers a
        // single estimate request, and with both empty no request is made.
        if (!AppUtils.hasValue(AppUtils.orEmpty(inputItem != null ? inputItem.getFilteredText() : null))) {
            InputItem inputItem2 = this.host.unitsInput;
            if (AppUtils.hasValue(AppUtils.orEmpty(inputItem2 != null ? inputItem2.getFilteredText() : null))) {
                this.host.fetchEstimation();
            }
        } else {
            this.host.fetchEstimation();
        }
        // The sheet is dismissed only after the fragment state and estimate request are handled.
        this.sheet.dismiss();
    }
}
