/*
 * Handles a wallet picked in BookingConfirmFragment's wallet bottom sheet. It makes the pick the
 * only entry of the shared selection list and redraws the list. It stores the option in
 * screenViews and the matching WalletData in walletData. It then refreshes the parts of the
 * fragment that depend on them and closes the sheet.
 */
package app.booking4;

import androidx.recyclerview.widget.RecyclerView;
import app.payment2.WalletData;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import kotlin.jvm.internal.Ref;
import app.wallet2.WalletOptionAdapter;
import app.wallet3.WalletOptionListener;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class WalletSelectListener implements WalletOptionListener {
    public final ArrayList<WalletOptionItem> selectedItems;
    /**
     * The adapter is held through a Kotlin ObjectRef so it can be assigned after this listener is
     * built. Until then, element is null and the redraw is skipped.
     */
    public final Ref.ObjectRef<WalletOptionAdapter> adapterRef;
    public final BookingConfirmFragment fragment;
    public final BottomSheetDialog bottomSheetDialog;

    public WalletSelectListener(ArrayList<WalletOptionItem> arrayList, Ref.ObjectRef<WalletOptionAdapter> adapterRef, BookingConfirmFragment bookingConfirmFragment, BottomSheetDialog bottomSheetDialog) {
        this.selectedItems = arrayList;
        this.adapterRef = adapterRef;
        this.fragment = bookingConfirmFragment;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onWalletOptionSelected(WalletOptionItem walletOption) {
        // Clearing before adding keeps the selection single: after any call the list holds exactly
        // the chosen option, even if that option was already selected.
        selectedItems.clear();
        selectedItems.add(walletOption);
        RecyclerView.Adapter adapter = adapterRef.element;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        BookingConfirmFragment fragment = this.fragment;
        fragment.screenViews = walletOption;
        // first wallet whose type and id match the chosen option
        Iterator<WalletData> iterator = fragment.mapWalletSummaryToSchema.iterator();
        WalletData matchingWallet = null;
        while (iterator.hasNext()) {
            WalletData wallet = iterator.next();
            if (Intrinsics.areEqual(wallet.profileType, walletOption.getProfileType()) && Intrinsics.areEqual(wallet.walletId, walletOption.getWalletID())) {
                matchingWallet = wallet;
                break;
            }
        }
        // This stays null when no wallet in mapWalletSummaryToSchema matches both type and id.
        fragment.walletData = matchingWallet;
        // The bind calls run after screenViews and walletData are set, because they read
        // those fields.
        this.fragment.showNoDataErrorDialog();
        this.fragment.updatePayableAmount();
        this.fragment.setupChargesPolicies();
        // The sheet is dismissed only after the fields are set and the fragment has been
        // refreshed.
        bottomSheetDialog.dismiss();
    }
}
