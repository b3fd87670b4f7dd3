/*
 * Applies a connector picked elsewhere to a list. The shared items list is cut down to that one
 * connector, the bound recycler view is redrawn, and the choice is passed on to the listener as a
 * connector selection when a listener was given.
 */
package app.dispatch;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.CoordinatorBinding;
import callbacks.ResultListener;
import uh.ChargerConnector;

import java.util.ArrayList;

public final class SelectionCallback implements ResultListener {
    public final ArrayList<ChargerConnector> items;
    public final CoordinatorBinding binding;
    public final WelteRenConnectorAdapterDelegate.Listener listener;

    public SelectionCallback(ArrayList<ChargerConnector> arrayList, CoordinatorBinding binding, WelteRenConnectorAdapterDelegate.Listener listener) {
        this.items = arrayList;
        this.binding = binding;
        this.listener = listener;
    }

   
    @Override
    public final void onResult(ChargerConnector chargerConnector) {
        // The items list is changed in place before the redraw, so the adapter sees the new single
        // entry.
        this.items.clear();
        this.items.add(chargerConnector);
        RecyclerView.Adapter adapter = this.binding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        WelteRenConnectorAdapterDelegate.Listener listener = this.listener;
        if (listener != null) {
            listener.onConnectorSelected(chargerConnector);
        }
    }
}
