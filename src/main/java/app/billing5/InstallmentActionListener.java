/*
 * Handles picks from a help menu on the direct debit screen. An item with id "Edit" opens auto-pay
 * enrollment for the fragment, and "Delete" asks for confirmation through an alert dialog. Any
 * other id does nothing.
 */
package app.billing5;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.tatapower.R;

import app.wallet.MultiClickListener;

import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;

import app.util2.ScmAlertDialog;

import kotlin.jvm.internal.Intrinsics;

import app.billing4.CardPaymentInfo;

public final class InstallmentActionListener implements HelpMenuPopup.MenuItemCallback {
    public final DirectDebitFragment fragment;

    public InstallmentActionListener(DirectDebitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(MenuItem2 item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String itemId = item.id;
        // Ids are compared by exact string equality, so case and spacing must match.
        if (Intrinsics.areEqual(itemId, "Edit")) {
            DirectDebitFragment.openEnrollAutoPay(this.fragment);
        } else if (Intrinsics.areEqual(itemId, "Delete")) {
            // A dialog is built for each entry in the fragment's paymentMethods, each bound
            // through MultiClickListener to that entry's recurringId; an empty list shows no
            // dialog at all.
            for (CardPaymentInfo paymentInfo : this.fragment.paymentMethods) {
                DirectDebitFragment owner = this.fragment;
                String recurringId = paymentInfo.recurringId;
                ScmAlertDialog.Companion dialogCompanion = ScmAlertDialog.Companion;
                String message = owner.getMlString(R.string.ML_Billing_Recurring_Msg_CnfrmDel);
                FragmentActivity activity = owner.requireActivity();
                MultiClickListener onConfirm = new MultiClickListener(owner, recurringId, 14);
                String yesLabel = owner.getMlString(R.string.ML_EFFICIENCY_Yes);
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // The confirm listener goes with the localized yes label, while the no label is
                // the literal "No" rather than a localized string.
                ScmAlertDialog.Companion.showAlert(dialogCompanion, message, activity, null, yesLabel, onConfirm, null, null, "No", null, 0, 0, 0, 0, 0, 261836);
            }
        }
    }
}
