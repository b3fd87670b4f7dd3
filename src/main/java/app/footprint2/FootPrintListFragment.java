/*
 * Shows a vertical RecyclerView list of MapPlace locations, one footprint cell per place, and
 * opens a detail screen when a cell is tapped. onViewCreated reads the initial locations from the
 * fragment arguments, configures the list and calls refreshList. refreshList draws
 * filteredLocations when that list has entries, and otherwise draws the argument locations. Later
 * loads and refreshes go through displayLocations, which replaces filteredLocations and rebuilds
 * the adapter. All list access goes through findCachedView, whose cache is cleared when the view
 * is destroyed.
 */
package app.footprint2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.footprint.FootprintAdapterDelegate;
import app.listener.FootPrintListCallback;
import app.listener.FootPrintListener;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.module.efficiency.footprint.fragments.FootPrintDetailActivity;
import com.pelnelio.tatapower.R;

import decoration.SpacingDecoration;
import header.HeaderDelegate;
import map.place.MapPlace;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class FootPrintListFragment extends BasePickerFragment
        implements FootPrintListCallback, FootPrintListener {
    /**
     * Both branches rebuild the shared adapterItems list in place, so an adapter already built
     * over that list only needs notifyDataSetChanged, and only a first call creates the adapter.
     * For example, with filteredLocations empty and three argument locations, three ModuleData
     * items are built from locations. With locations also null nothing happens at all, and old
     * items are not cleared either.
     */
    public void refreshList() {
        ArrayList<MapPlace> activeList = this.filteredLocations;
        // An empty filtered list counts as no filter, so a displayLocations call with an empty
        // list makes the next refresh fall back to the argument locations.
        boolean useFiltered = activeList != null && !activeList.isEmpty();

        if (useFiltered) {
            this.adapterItems.clear();
            for (int index = 0; index < this.filteredLocations.size(); index++) {
                MapPlace mapPlace = this.filteredLocations.get(index);
                Intrinsics.checkNotNullExpressionValue(mapPlace, "filteredLocationList[i]");
                MapPlace mapPlace2 = mapPlace;
                this.adapterItems.add(new FootprintAdapterDelegate.FootprintCellViews.ModuleData(mapPlace2));
            }
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvFootPrintList);
            // A null here means either no adapter has been set yet or the list view is
            // unavailable, and in the second case the setAdapter step is skipped as well.
            if ((recyclerView != null ? recyclerView.getAdapter() : null) == null) {
                RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvFootPrintList);
                if (recyclerView2 != null) {
                    recyclerView2.setAdapter(new ItemAdapter(this.adapterItems, buildAdapterDelegates()));
                }
            } else {
                RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvFootPrintList);
                if (recyclerView2 != null) {
                    RecyclerView.Adapter<?> adapter = recyclerView2.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvFootPrintList);
            if (recyclerView2 != null) {
                recyclerView2.addOnScrollListener(new FootPrintScrollListener(this));
            }
        } else {
            ArrayList<MapPlace> arrayList = locations;
            if (arrayList != null) {
                adapterItems.clear();
                int id = 0;
                while (id < arrayList.size()) {
                    MapPlace mapPlace = arrayList.get(id);
                    Intrinsics.checkNotNullExpressionValue(mapPlace, "it[i]");
                    MapPlace mapPlace2 = mapPlace;
                    adapterItems.add(new FootprintAdapterDelegate.FootprintCellViews.ModuleData(mapPlace2));
                    id++;
                }
                RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvFootPrintList);
                if ((recyclerView != null ? recyclerView.getAdapter() : null) == null) {
                    RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvFootPrintList);
                    if (recyclerView2 != null) {
                        recyclerView2.setAdapter(new ItemAdapter(adapterItems, buildAdapterDelegates()));
                    }
                } else {
                    RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvFootPrintList);
                    if (recyclerView2 != null) {
                        RecyclerView.Adapter<?> adapter = recyclerView2.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvFootPrintList);
                if (recyclerView2 != null) {
                    recyclerView2.addOnScrollListener(new FootPrintScrollListener(this));
                }
            }
        }
    }

    /**
     * Builds a fresh registry on each call, mapping view type 1 to footprint cells and type 2 to
     * header rows. The click handler calls requireActivity on this fragment, which throws if the
     * fragment is no longer attached when a cell is tapped.
     */
    public ItemTypeRegistry<List<AdapterItem>> buildAdapterDelegates() {
        ItemTypeRegistry<List<AdapterItem>> registry = new ItemTypeRegistry<>();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        FootprintAdapterDelegate.FootprintClickListener footprintClickListener =
                new FootprintAdapterDelegate.FootprintClickListener() {
                    @Override
                    public final void onModuleClick(MapPlace location) {
                        Intrinsics.checkNotNullParameter(location, "location");
                        
                        // The tapped place is wrapped in a one-element list, and that list
                        // together with the place's own LatLng become the detail screen's
                        // arguments.
                        ArrayList<MapPlace> modifiableList = new ArrayList<>();
                        modifiableList.add(location);

                        FootPrintDetailActivity.Companion companion = FootPrintDetailActivity.Companion;
                        FragmentActivity requireActivity = FootPrintListFragment.this.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        FootprintDetailFragment.ArgumentFactory argumentFactory =
                                FootprintDetailFragment.factory;
                        Intent createIntent = companion.createIntent(requireActivity,
                                FootprintDetailFragment.ArgumentFactory.createArguments(
                                        modifiableList.get(0).getLatLng(),
                                        modifiableList));
                        FootPrintListFragment.this.startActivity(createIntent);
                    }
                };
        registry.register(1, new FootprintAdapterDelegate(context, footprintClickListener));
        registry.register(2, new HeaderDelegate());
        return registry;
    }

    @Override
    public void clearViewCache() {
        // Drops the cached list view so that the next findCachedView looks it up again through
        // getView.
        this.viewCache.clear();
    }

    /**
     * Rebuilds adapterItems in place and replaces the adapter with one over that list; the list
     * becomes the filtered set used by later refreshList calls.
     */
    public void displayLocations(ArrayList<MapPlace> locationList) {
        Intrinsics.checkNotNullParameter(locationList, "locationList");
        // Stores the caller's list itself rather than a copy, so later refreshList calls see any
        // changes the caller makes to it.
        this.filteredLocations = locationList;
        ArrayList<AdapterItem> itemList = this.adapterItems;
        itemList.clear();
        for (int i = 0; i < locationList.size(); i++) {
            MapPlace mapPlace = locationList.get(i);
            Intrinsics.checkNotNullExpressionValue(mapPlace, "it[i]");
            MapPlace mapPlace2 = mapPlace;
            itemList.add(new FootprintAdapterDelegate.FootprintCellViews.ModuleData(mapPlace2));
        }
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvFootPrintList);
        if (recyclerView != null) {
            // Unlike refreshList, this always builds a new adapter, even when one already exists.
            recyclerView.setAdapter(new ItemAdapter(itemList, buildAdapterDelegates()));
        }
        // This notify acts on the adapter that was just created above.
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvFootPrintList);
        if (recyclerView2 != null) {
            RecyclerView.Adapter<?> adapter = recyclerView2.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // getParcelableArrayList returns null when the key is absent, and refreshList then draws
        // nothing unless filteredLocations has entries.
        locations = arguments != null ? arguments.getParcelableArrayList("EXTRA_FOOTPRINT_DATA") : null;
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvFootPrintList);
        if (recyclerView != null) {
            // Fixed size lets RecyclerView skip measuring itself again when only item contents
            // change.
            recyclerView.setHasFixedSize(true);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,
                false);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvFootPrintList);
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(linearLayoutManager);
        }
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.rcvFootPrintList);
        if (recyclerView3 != null) {
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(recyclerView3);
        }
        RecyclerView recyclerView4 = (RecyclerView) findCachedView(R.id.rcvFootPrintList);
        if (recyclerView4 != null) {
            // The spacing comes from the margin_16dp resource, read through the application
            // context and cut down to whole pixels by the int cast.
            int iDimension = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.appContext,
                    R.dimen.margin_16dp);
            recyclerView4.addItemDecoration(new SpacingDecoration(iDimension, 1));
        }
        // Runs last so that the layout manager and the decoration are in place before the first
        // adapter is attached.
        refreshList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.footprint_list_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops findCachedView from returning the list view of the destroyed
        // hierarchy once a new view is created.
        this.viewCache.clear();
    }



    /**
     * Loading and refreshing both replace the displayed list in the same way, and neither merges
     * with earlier data.
     */
    public void onLocationsLoaded(ArrayList<MapPlace> locationList) {
        Intrinsics.checkNotNullParameter(locationList, "locationList");
        displayLocations(locationList);
    }

    public void onLocationsRefreshed(ArrayList<MapPlace> locationList) {
        Intrinsics.checkNotNullParameter(locationList, "locationList");
        displayLocations(locationList);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    /**
     * Backing list of every adapter built here. It is cleared and refilled in place and never
     * replaced, so an adapter already holding it sees each rebuild.
     */
    public ArrayList<AdapterItem> adapterItems = new ArrayList();
    public boolean showAll = true;
    public long timestamp;
    public int selectedPosition;
    /**
     * Maps a view id to its found view, and findCachedView only ever stores the list view, under
     * rcvFootPrintList.
     */
    public LinkedHashMap viewCache = new LinkedHashMap(); 
    

    /**
     * Starts empty, so the first refreshList uses the argument locations unless displayLocations
     * has already run.
     */
    public ArrayList<MapPlace> filteredLocations = new ArrayList();
    /**
     * Locations read from the fragment arguments in onViewCreated, or null when none were passed.
     */
    public ArrayList<MapPlace> locations; 
    /**
     * Created by DefaultItemFactory on the first getItemTemplate call and reused after that.
     */
    public final kotlin.Lazy itemProvider = kotlin.LazyKt.lazy(DefaultItemFactory.INSTANCE); 

    // Only the list view is ever cached; the requested id is not consulted.
    public View findCachedView(int id) {
        // Returns null, and caches nothing, when the fragment has no view yet or the layout lacks
        // the list, so callers null-check every result.
        LinkedHashMap cache = this.viewCache;
        Integer key = R.id.rcvFootPrintList;
        View cachedView = (View) cache.get(key);
        if (cachedView == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            View viewById = view.findViewById(R.id.rcvFootPrintList);
            if (viewById == null) {
                return null;
            }
            cache.put(key, viewById);
            cachedView = viewById;
        }
        return cachedView;
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        return null;
    }

    public AdapterItem getItemTemplate() {
        return (AdapterItem) this.itemProvider.getValue();
    }
}
