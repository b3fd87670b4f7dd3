package app.booking4;

import androidx.recyclerview.widget.RecyclerView;
import app.payment2.WalletData;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import dt.AdapterRef;
import app.wallet2.WalletOptionAdapter;
import app.wallet3.WalletOptionListener;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single-choice wallet picker: it records the choice, updates the fragment and closes the sheet.
 */
public final class WalletSelectListener implements WalletOptionListener {
    public final ArrayList<WalletOptionItem> selectedItems;
    public final AdapterRef<WalletOptionAdapter> adapterRef;
    public final BookingConfirmFragment fragment;
    public final BottomSheetDialog bottomSheetDialog;

    public WalletSelectListener(ArrayList<WalletOptionItem> arrayList, AdapterRef<WalletOptionAdapter> adapterRef, BookingConfirmFragment bookingConfirmFragment, BottomSheetDialog bottomSheetDialog) {
        this.selectedItems = arrayList;
        this.adapterRef = adapterRef;
        this.fragment = bookingConfirmFragment;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onWalletOptionSelected(WalletOptionItem walletOption) {
        // The list is cleared before the add, so it always holds exactly one item, the latest
        // choice.
        selectedItems.clear();
        selectedItems.add(walletOption);
        RecyclerView.Adapter adapter = adapterRef.value;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        BookingConfirmFragment fragment = this.fragment;
        fragment.selectedOption = walletOption;
        // first wallet whose type and id match the chosen option
        Iterator<WalletData> iterator = fragment.walletList.iterator();
        WalletData matchingWallet = null;
        while (iterator.hasNext()) {
            WalletData wallet = iterator.next();
            if (Intrinsics.areEqual(wallet.walletType, walletOption.getWalletType()) && Intrinsics.areEqual(wallet.walletId, walletOption.getWalletId())) {
                matchingWallet = wallet;
                break;
            }
        }
        // This stays null when no wallet in walletList matches both type and id.
        fragment.selectedWallet = matchingWallet;
        // The bind calls run after selectedOption and selectedWallet are set, because they read
        // those fields.
        this.fragment.bindSelectedWallet();
        this.fragment.bindWalletBalance();
        this.fragment.bindPolicyInfo();
        bottomSheetDialog.dismiss();
    }
}
