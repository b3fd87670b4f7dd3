/*
 * Applies a wallet choice made in a bottom sheet. The shared list is reduced to the chosen wallet
 * and the sheet's adapter is redrawn. PaymentHistoryFragment is then reset for the new wallet: its
 * selected wallet, a last-twenty-transactions default filter, page 0 and the first-load flag. The
 * header and history are refreshed, and the sheet closes last.
 */
package app.wallet;

import app.wallet2.WalletOptionAdapter;
import app.wallet3.WalletOptionListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

public final class WalletSelectionListener2 implements WalletOptionListener {
    public final ArrayList<WalletOptionItem> wallets;
    public final Ref.ObjectRef<WalletOptionAdapter> adapterRef;
    public final PaymentHistoryFragment fragment;
    public final BottomSheetDialog dialog;

    public WalletSelectionListener2(ArrayList<WalletOptionItem> arrayList, Ref.ObjectRef<WalletOptionAdapter> adapterRef, PaymentHistoryFragment paymentHistoryFragment, BottomSheetDialog bottomSheetDialog) {
        this.wallets = arrayList;
        this.adapterRef = adapterRef;
        this.fragment = paymentHistoryFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onWalletOptionSelected(WalletOptionItem walletOptionItem) {
        this.wallets.clear();
        this.wallets.add(walletOptionItem);
        // Read at call time; a null adapter skips only the redraw, and the fragment is still
        // updated.
        WalletOptionAdapter adapter = this.adapterRef.element;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Set before bindSelectedWallet so the binding shows the new wallet.
        this.fragment.selectedWallet = walletOptionItem;
        this.fragment.bindSelectedWallet();
        PaymentHistoryFragment paymentHistoryFragment = this.fragment;
        // The filter goes back to the default for every wallet change, so a filter chosen for the
        // previous wallet does not carry over.
        paymentHistoryFragment.defaultFilter = new OptionItemImpl("LAST_TWENTY_TRANSACTIONS", paymentHistoryFragment.getMlString(R.string.ML_Last_Twenty_transactions), "", false, 24);
        // Paging and the first-load flag are reset before loadTransactionHistory runs, so the load
        // starts again from the first page.
        this.fragment.pageNo = 0;
        this.fragment.isFirstLoad = true;
        this.fragment.updateHeaderText();
        this.fragment.loadTransactionHistory();
        this.dialog.dismiss();
    }
}
