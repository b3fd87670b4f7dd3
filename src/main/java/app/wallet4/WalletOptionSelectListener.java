/*
 * Handles the choice of a wallet option in a bottom sheet. The chosen option becomes the only
 * entry in the shared option list, the sheet's adapter is refreshed and the choice is stored on
 * the fragment. The code then looks for the wallet whose wallet id and profile id both match the
 * choice. If it finds one, that wallet becomes the default and replaces the wallet card in the
 * home list. The sheet is dismissed in every case. The adapter is reached through a Ref, so it can
 * be assigned after this listener is created.
 */
package app.wallet4;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterItem;
import app.viewbinding.CoordinatorBinding;
import app.payment2.WalletData;
import kotlin.jvm.internal.Ref;
import app.wallet2.WalletOptionAdapter;
import app.wallet3.WalletOptionListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import ev.home.adapter.HomeWalletAdapterDelegate;

import java.util.ArrayList;
import java.util.Iterator;

public final class WalletOptionSelectListener implements WalletOptionListener {

    @Override
    public final void onWalletOptionSelected(WalletOptionItem item) {
        // Clearing before adding leaves the list with exactly one item, the chosen option.
        this.options.clear();
        this.options.add(item);
        // The adapter is read when the choice is made. If it has not been assigned yet, the
        // refresh is skipped.
        WalletOptionAdapter optionAdapter = this.adapterHolder.element;
        if (optionAdapter != null) {
            optionAdapter.notifyDataSetChanged();
        }

        EvHomeFragment owner = this.fragment;
        owner.selectedWallet = item;

        // Find the wallet that matches the selected option
        WalletData match = null;
        Iterator<WalletData> walletIterator = owner.walletDataList.iterator();
        while (walletIterator.hasNext()) {
            WalletData wallet = walletIterator.next();
            WalletOptionItem selected = owner.selectedWallet;
            // Both ids must match. For example, a choice with wallet "A" and profile "P" skips the
            // wallet ("A", "Q") and picks ("A", "P"). areEqual counts two nulls as equal.
            if (kotlin.jvm.internal.Intrinsics.areEqual(wallet.walletId, selected != null ? selected.getWalletID() : null)) {
                selected = owner.selectedWallet;
                if (kotlin.jvm.internal.Intrinsics.areEqual(wallet.profileId, selected != null ? selected.getProfileID() : null)) {
                    match = wallet;
                    break;
                }
            }
        }

        // This is set to null when nothing matches, which replaces the previous default wallet. In
        // that case the card is left as it was.
        owner.defaultWallet = match;
        if (owner.defaultWallet != null) {
            // Position of the wallet card in the home list, or -1 if there is none
            Iterator<AdapterItem> itemIterator = owner.listItems.iterator();
            int index = -1;
            // Only the first wallet card in the list counts. The loop stops at that card.
            for (int position = 0; itemIterator.hasNext(); ++position) {
                if (itemIterator.next() instanceof HomeWalletAdapterDelegate.ModuleHolder.ModuleData) {
                    index = position;
                    break;
                }
            }

            if (index != -1) {
                // The second argument is true only when there is more than one wallet. For
                // example, 2 wallets give true and 1 gives false. walletItem and the list entry
                // are built as two separate objects.
                owner.walletItem = new HomeWalletAdapterDelegate.ModuleHolder.ModuleData(owner.defaultWallet, owner.walletDataList.size() > 1);
                owner.listItems.set(index, new HomeWalletAdapterDelegate.ModuleHolder.ModuleData(owner.defaultWallet, owner.walletDataList.size() > 1));
                CoordinatorBinding binding = owner.binding;
                // The binding must be present, so this throws if the fragment's view has already
                // been destroyed.
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                RecyclerView.Adapter listAdapter = binding.recyclerView.getAdapter();
                if (listAdapter != null) {
                    // Only the replaced position is redrawn, not the whole list.
                    listAdapter.notifyItemChanged(index);
                }
            }
        }

        // The sheet is dismissed even when no wallet matched.
        this.dialog.dismiss();
    }

    /**
     * options and adapterHolder are shared with the code that builds the sheet. This listener
     * changes the options list in place.
     */
    public WalletOptionSelectListener(ArrayList<WalletOptionItem> options, Ref.ObjectRef<WalletOptionAdapter> adapterHolder, EvHomeFragment fragment, BottomSheetDialog dialog) {
        this.options = options;
        this.adapterHolder = adapterHolder;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public final ArrayList<WalletOptionItem> options;
    public final Ref.ObjectRef<WalletOptionAdapter> adapterHolder;
    public final EvHomeFragment fragment;
    public final BottomSheetDialog dialog;
}
