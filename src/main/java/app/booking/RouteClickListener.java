/*
 * Click handler for a route row that flips the row's checked state and reports the route and its
 * bound position to the selection listener.
 */
package app.booking;

import android.view.View;

import app.booking3.DirectionRoute;
import app.evcharging.DirectionSelectionListener;

import com.pelnelio.scm.application.widget.SCMRadioButton;

import com.pelnelio.tatapower.databinding.EmLayoutRouteSelectionCellBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RouteClickListener implements View.OnClickListener {


    public final RouteAdapter.RouteViewHolder holder;
    public final EmLayoutRouteSelectionCellBinding binding;
    public final DirectionSelectionListener callback;
    public final DirectionRoute item;
    public final int position;


    @Override
    public final void onClick(View view) {
        RouteAdapter.RouteViewHolder holder =  this.holder;
        EmLayoutRouteSelectionCellBinding binding = this.binding;
        DirectionSelectionListener callback = this.callback;
        DirectionRoute item = this.item;
        int position = this.position;



        // Holder, binding and item must be non-null; a null callback only skips the notification.
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intrinsics.checkNotNullParameter(item, "$item");
        View view2 =  holder.itemView;
        // The new state is the inverse of the radio button, not of the item view, and is written
        // to both so they agree afterwards.
        boolean selected = !binding.radioButton.isChecked();
        view2.setSelected(selected);
        binding.radioButton.setChecked(selected);
        // The callback runs for both checking and unchecking and receives no state, so it cannot
        // tell from the call which way the row flipped.
        if (callback != null) {
            callback.onDirectionSelected(item, position);
        }
    }

    public RouteClickListener(RouteAdapter.RouteViewHolder holder, EmLayoutRouteSelectionCellBinding binding, DirectionSelectionListener callback, DirectionRoute item, int position) {
        this.holder = holder;
        this.binding = binding;
        this.callback = callback;
        this.item = item;
        this.position = position;
    }

}
