/*
 * Handles a tap on a transaction row: the invoice is requested only when the user's email status
 * equals "Verified", ignoring case. Otherwise a snackbar asks the user to verify their email.
 */
package app.wallet;

import androidx.fragment.app.FragmentActivity;

import app.model2.ResourceTexts;
import app.payment2.TransactionDetailsData;
import app.util2.CustomSnackbar;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import wallet.payment.adapter.TransactionHistoryAdapterDelegate;

public final class VerifiedInvoiceClickListener implements TransactionHistoryAdapterDelegate.TransactionClickListener {
    public final PaymentHistoryFragment fragment;

    public VerifiedInvoiceClickListener(PaymentHistoryFragment paymentHistoryFragment) {
        this.fragment = paymentHistoryFragment;
    }

    @Override
    public final void onTransactionClicked(TransactionDetailsData transactionDetailsData) {
        // Kotlin's equals with ignoreCase accepts "VERIFIED" or "verified" and returns false for a
        // null status, which then falls through to the snackbar.
        if (StringsKt.equals(SharedUser.getUserDetails().getEmailStatus(), "Verified", true)) {
            this.fragment.downloadInvoice(transactionDetailsData);
            return;
        }
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // No invoice request is made and pendingInvoice is left unchanged on this path.
        CustomSnackbar.SnackbarUtils.show(requireActivity, ResourceTexts.getResourceText(R.string.ML_Please_Verify_Email), -1, null, null, 248);
    }
}
