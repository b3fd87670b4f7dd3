/*
 * Click listener that carries one object and one int and acts by kind. Kind 0 passes the int to a
 * connector click listener. Kinds 1 and 2 hide a billing fragment's loader and ask its view model
 * to cancel a scheduled payment with the int. Any other kind makes the int the selected position
 * of an address list and redraws it.
 */
package app.booking;

import android.view.View;

import app.billing5.CurrentBillFragment;
import app.billing5.ScheduledPaymentsFragment;
import app.outage4.AddressListAdapter;

import billing2.BillingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object value;
    public final int viewType;

    @Override
    public final void onClick(View view) {
        switch ( this.kind){
            case 0:{
                ConnectorsAvailabilityAdapterDelegate.OnConnectorClickListener listener = (ConnectorsAvailabilityAdapterDelegate.OnConnectorClickListener) value;
                int v = viewType;
                // A null connector listener makes the click do nothing.
                if(listener !=  null){
                    listener.onConnectorClick(v);
                }
                return;
            }
            case 1:{

                    CurrentBillFragment fragment = (CurrentBillFragment) value;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.hideLoader();
                    BillingViewModel billingViewModel = fragment.viewModel;
                    // Clicking before the fragment's view model is set throws instead of
                    // cancelling; the loader has already been hidden by then.
                    if (billingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    billingViewModel.cancelScheduledPayment(viewType);
                    return;

            }
            case 2:{
                ScheduledPaymentsFragment vh = (ScheduledPaymentsFragment) value;
                Intrinsics.checkNotNullParameter(vh, "this$0");
                vh.hideLoader();
                BillingViewModel billingViewModel = vh.viewModel;
                if (billingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                billingViewModel.cancelScheduledPayment(viewType);
                return ;
            }
            default:{
                AddressListAdapter adapter = (AddressListAdapter) value;
                int vType = viewType;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                adapter.setSelectedPosition(vType);
                // notifyDataSetChanged rebinds every row, not just the clicked one.
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * The third argument is the kind and the second is the int payload; for example (adapter, 3,
     * 3) selects position 3 in the address list.
     */
    public DispatchClickListener(Object value, int viewType, int vType) {
        this.kind = vType;
        this.value = value;
        this.viewType = viewType;
    }
}
