/*
 * Observes direct debit LiveData for DirectDebitFragment. Kind 0 stores the utility billing
 * response and reloads the direct debit view. Every other kind reports that recurring billing was
 * updated by showing an alert whose action is a ClickDispatcher with kind 1.
 */
package app.billing5;

import androidx.lifecycle.Observer;

import app.account2.ClickDispatcher;
import app.billing4.IdLabel;
import app.util2.ScmAlertDialog;
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

public final class RecurringBillingObserver implements Observer {
    public final int kind;
    public final DirectDebitFragment fragment;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: onBillingResponse(this.fragment, (UtilityBillingResponse)object);
                break;
            default: onRecurringUpdated(this.fragment, (IdLabel)object);
        }
    }

    public RecurringBillingObserver(DirectDebitFragment directDebitFragment, int n) {
        this.kind = n;
        this.fragment = directDebitFragment;
    }

    public static final void onRecurringUpdated(DirectDebitFragment directDebitFragment, IdLabel idLabel) {
        Intrinsics.checkNotNullParameter(directDebitFragment, "this$0");
        // The IdLabel's contents are not read. Its arrival alone triggers the update alert, and
        // this path does not dismiss the shared progress dialog.
        ScmAlertDialog.Companion.show$default(ScmAlertDialog.Companion, directDebitFragment.getMlString(R.string.ML_Billing_Recurring_Msg_Update), directDebitFragment.requireActivity(), null, null, new ClickDispatcher(directDebitFragment, 1), null, null, null, null, 0, 0, 0, 0, 0, 262108);
    }

    public static final void onBillingResponse(DirectDebitFragment directDebitFragment, UtilityBillingResponse utilityBillingResponse) {
        Intrinsics.checkNotNullParameter(directDebitFragment, "this$0");
        directDebitFragment.dismissSharedDialog();
        // The response is stored before loadDirectDebit is called, so the reload runs with the new
        // response already on the fragment.
        directDebitFragment.billingResponse = utilityBillingResponse;
        directDebitFragment.loadDirectDebit();
    }
}
