/*
 * Routes one click to one of two targets, chosen by kind. Kind 0 forwards the stored position to a
 * connector-list listener as a row toggle. Any other kind treats the target as a current-bill
 * fragment, hides its loader and cancels the scheduled payment at that position.
 */
package app.dispatch;

import android.view.View;

import app.billing5.CurrentBillFragment;
import billing2.BillingViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public ItemClickListener( Object obj, int i, int i2) {
        kind = i2;
        this.target = obj;
        this.position = i;
    }


    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:
                WelteRenConnectorAdapterDelegate.Listener listener = (WelteRenConnectorAdapterDelegate.Listener) target;
                int i = position;
                // A null listener makes the click do nothing.
                if (listener != null) {
                    listener.onItemToggled(i);
                    return;
                }
                return;
            default:
                CurrentBillFragment currentBillFragment = (CurrentBillFragment) target;
                int i2 = position;
                Intrinsics.checkNotNullParameter(currentBillFragment, "this$0");
                currentBillFragment.hideLoader();
                BillingViewModel billingViewModel = currentBillFragment.viewModel;
                if (billingViewModel != null) {
                    billingViewModel.cancelScheduledPayment(i2);
                    return;
                } else {
                    // The bill fragment's view model must be set before this click; otherwise an
                    // uninitialized-property exception is thrown, after the loader has already
                    // been hidden.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }

    }
}
