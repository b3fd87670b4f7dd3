/*
 * Handles clicks from a bottom sheet shown over PendingPaymentsFragment. The mode fixed at
 * construction selects the action. Mode 0 dismisses the sheet and opens the payment-methods
 * module. Any other mode dismisses the sheet and, when the fragment has a selected payment, opens
 * the add-money module with that wallet and a flag marking it as Paytm.
 */
package app.wallet;

import kotlin.text.StringsKt;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.payment2.WalletData;
import app.util2.ModuleNavigator;

import com.google.android.material.bottomsheet.BottomSheetDialog;


public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 opens the payment-methods module; any other value takes the add-money path.
     */
    public final int mode;
    public final BottomSheetDialog dialog;
    public final PendingPaymentsFragment fragment;

    public DialogClickListener(BottomSheetDialog bottomSheetDialog, PendingPaymentsFragment pendingPaymentsFragment, int mode) {
        this.mode = mode;
        this.dialog = bottomSheetDialog;
        this.fragment = pendingPaymentsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.dialog.dismiss();
                ModuleNavigator navigator = ModuleNavigator.INSTANCE;
                Context context = this.fragment.requireContext();
                navigator.openModule(context, "EV_PAYMENT_METHODS", null);
                return;
            }
            default: {
                PendingPaymentsFragment pendingPaymentsFragment = this.fragment;
                // The sheet is dismissed before the null check, so it closes even when no payment
                // has been selected.
                this.dialog.dismiss();
                // With no selected payment the click only dismisses the sheet.
                if (pendingPaymentsFragment.selectedPayment != null) {
                    ModuleNavigator navigator = ModuleNavigator.INSTANCE;
                    Context context = pendingPaymentsFragment.requireContext();
                    WalletData walletData = pendingPaymentsFragment.selectedPayment;
                    WalletData currentWallet = pendingPaymentsFragment.selectedPayment;
                    // The flag is true when walletId matches the literal ignoring case, and
                    // false for a null type.
                    boolean isPaytm = StringsKt.equals(currentWallet.walletId, "Paytm", true);
                    Bundle bundle = new Bundle();
                    // This is the same key that EzChargeFragment.onCreate reads its wallet details
                    // from.
                    bundle.putParcelable("EXTRA_WALLET_DETAILS", walletData);
                    bundle.putBoolean("EXTRA_IS_PAYTM", isPaytm);
                    navigator.openModule(context, "EV_ADD_MONEY", bundle);
                }
                return;
            }
        }
    }
}
