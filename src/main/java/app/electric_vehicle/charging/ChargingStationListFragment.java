/*
 * Shows charging stations in a RecyclerView, starting from a serializable list passed under the
 * STATIONS_DATA argument. onViewCreated reads that argument, sets up the RecyclerView's layout
 * manager, animator and row spacing, then builds the adapter. Later lists come from the parent
 * fragment through onStationsReceived, which rebuilds the adapter the same way. Every view lookup
 * goes through an id-to-view cache that is emptied in onDestroyView, so cached views never outlive
 * their view hierarchy. Row taps go to StationClickListener.
 */
package app.electric_vehicle.charging;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import electricvehicle.adapter.ChargingStationAdapter;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.charging.callbacks.StationsCallback;
import checks.NullChecks;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.module.electric_vehicle.model.ChargingStationUpdated;
import com.pelnelio.tatapower.R;
import decoration.SpacingDecoration;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ChargingStationListFragment extends BasePickerFragment implements StationsCallback {

    /**
     * Maps view ids to views found in this fragment's view. findCachedView fills it lazily and
     * clearViewCache empties it.
     */
    public LinkedHashMap viewCache;
    /**
     * Replaced by the argument list in onViewCreated.
     */
    public ArrayList<ChargingStationUpdated> stations;

    public static final int LIST_MODE = 0;

    public ChargingStationListFragment() {
        this.viewCache = new LinkedHashMap();
        new ArrayList();
        new ArrayList();
        this.stations = new ArrayList();
    }

    /**
     * Builds a new adapter on every call instead of updating the old one, so each call replaces
     * the whole list. A null list leaves the current adapter in place, and an empty list gives an
     * adapter with no rows.
     */
    public final void showStations(ArrayList<ChargingStationUpdated> stationList) {
        if (stationList == null) {
            return;
        }
        ArrayList<AdapterItem> items = new ArrayList<AdapterItem>();
        for (ChargingStationUpdated it : stationList) {
            // Wraps each station in an item model so the generic ItemAdapter can hold it.
            items.add(new ChargingStationAdapter.ItemModule.ItemModelData(it));
        }
        // Before onCreateView or after onDestroyView this lookup is null, and nothing is shown.
        RecyclerView stationRv = (RecyclerView) findCachedView(R.id.rcvChargingStation);
        if (stationRv != null) {
            ItemTypeRegistry registry = new ItemTypeRegistry();
            Context requireContext = requireContext();
            NullChecks.checkExpressionValueIsNotNull(requireContext, "requireContext()");
            // Registers the station row adapter under key 5 in the registry handed to the
            // ItemAdapter. Its click listener is bound to this fragment so taps can reach the
            // fragment's comm listener.
            registry.register(5, new ChargingStationAdapter(requireContext, new StationClickListener(this)));
            stationRv.setAdapter(new ItemAdapter(items, registry));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView.LayoutManager layoutManager;
        NullChecks.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The cast is unchecked. If no arguments were set, the value is null and goes to the
        // checkNotNull call below.
        ArrayList<ChargingStationUpdated> arrayList = (ArrayList<ChargingStationUpdated>) (arguments != null ? arguments.getSerializable("com.pelnelio.scm.STATIONS_DATA") : null);
        NullChecks.checkNotNull(arrayList);
        this.stations = arrayList;
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvChargingStation);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }
        // Each RecyclerView setup step below looks the view up again and skips itself if the view
        // is missing.
        RecyclerView.LayoutManager layoutManager2 = layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvChargingStation);
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(layoutManager2);
        }
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.rcvChargingStation);
        if (recyclerView3 != null) {
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(recyclerView3);
        }
        RecyclerView recyclerView4 = (RecyclerView) findCachedView(R.id.rcvChargingStation);
        if (recyclerView4 != null) {
            // The margin_16dp dimension is read as a float and truncated to int to give the
            // spacing between rows.
            int spacing = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_16dp);
            recyclerView4.addItemDecoration(new SpacingDecoration(spacing, 1));
        }
        this.showStations(this.stations);
        this.showStations(this.stations);
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // A title header is built only when this fragment is not nested. Inside a parent fragment
        // it returns null.
        Fragment parent = this.getParentFragment();
        String title = null;
        if (parent == null) {
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                // The key used to read the title is the resolved text of the ML_ChargingStations
                // string, not a fixed constant. If no entry is stored under that text, the empty
                // default is used.
                title = bundle.getString(AppUtils.getResourceText(R.string.ML_ChargingStations), "");
            }
            return BasePickerFragment.buildToolbarHeader$default(this, title == null ? "" : title, null, null, false, 14, null);
        }
        return null;
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Checks the cache first, then falls back to findViewById on the current view. Only non-null
     * hits are cached, so an id missing from the layout is searched again on every call and
     * returns null.
     */
    public final View findCachedView(int id) {
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View view = this.getView();
            cached = view != null ? view.findViewById(id) : null;
            if (cached == null) {
                return null;
            }
            this.viewCache.put(id, cached);
        }
        return cached;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.charging_stations_list_fragment, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed so views from the old hierarchy are not returned
        // once a new view is created.
        this.clearViewCache();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onStationsReceived(ArrayList<ChargingStationUpdated> stations) {
        this.showStations(stations);
    }
}
