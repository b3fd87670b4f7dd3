/*
 * Tracks which direction route is selected and forwards new selections to a SelectionListener. A
 * route counts as already chosen when its overview polyline equals, ignoring case, the polyline of
 * one in selectedStations. A new route replaces the whole selection, so at most one route is held,
 * and then the listener and adapter are notified. The constructor wires the binding's first view,
 * cast to SCMButton, to a ClickDispatcher in mode 5.
 */
package app.evcharging;

import android.content.Context;

import app.dispatch.ClickDispatcher;
import app.booking3.DirectionRoute;
import app.viewbinding.BindingHolder;
import app.booking.RouteAdapter;

import com.pelnelio.scm.application.widget.SCMButton;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;

public final class StationSelector implements DirectionSelectionListener {
    public final Context appContext;
    public final BindingHolder binding;
    public boolean isSelecting;
    public RouteAdapter adapter;
    public SelectionListener listener;
    public Context context;
    public ArrayList<DirectionRoute> stations;
    public int selectedPosition;
    public ArrayList<DirectionRoute> selectedStations;

    public interface SelectionListener {
        void onItemClicked(DirectionRoute item);

        void onItemSelected(DirectionRoute item, int position);
    }

    public StationSelector(Context context, BindingHolder binding) {
        this.appContext = context;
        this.binding = binding;
        this.context = context;
        this.stations = new ArrayList<>();
        // -1 stands for no position chosen.
        this.selectedPosition = -1;
        this.selectedStations = new ArrayList<>();

        ((SCMButton) binding.firstView).setOnClickListener(new ClickDispatcher(this, 5));
    }

    @Override
    public final void onDirectionSelected(DirectionRoute item, int position) {
        boolean alreadySelected = false;
        if (this.selectedStations.size() != 0) {
            Iterator<DirectionRoute> iterator = this.selectedStations.iterator();

            while(iterator.hasNext()) {
                DirectionRoute it = iterator.next();
                // The loop keeps scanning after a match; one hit is enough to set the flag. For
                // example, a held polyline abcD and a clicked ABCd match, so the click is ignored.
                if (StringsKt.equals(it.getOverviewPolyline(), item.getOverviewPolyline(), true)) {
                    alreadySelected = true;
                }
            }
        }

        if (!alreadySelected) {
            // Clearing before adding keeps the list at a single entry.
            this.selectedStations.clear();
            this.selectedStations.add(item);
            SelectionListener listener = this.listener;
            // The listener and the adapter are both optional; a null one is skipped.
            if (listener != null) {
                listener.onItemSelected(item, position);
            }

            RouteAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }
}
