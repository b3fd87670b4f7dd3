/*
 * Shows a list of payment locations in a RecyclerView, taking the initial list from the fragment
 * arguments and accepting later lists through LocationsView. Each location is wrapped as an
 * adapter entry rendered by a LocationItemType whose clicks go to LocationClickListener. Views
 * come from an id-keyed cache cleared on onDestroyView. No toolbar configuration is supplied.
 */
package app.payment.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import decoration.SpacingDecoration;
import locationlist.LocationItemType;
import app.billing4.PaymentLocation;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;

public final class PaymentLocationListFragment extends BasePickerFragment implements LocationsView {
    public static final Companion Companion = new Companion();
    /**
     * The list passed in the arguments, kept so a null update can fall back to it.
     */
    public ArrayList<PaymentLocation> locations;
    public LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Builds a fresh adapter for every non-null list, replacing the previous one; a null list
     * leaves the current adapter untouched, while an empty list installs an empty adapter.
     */
    public final void showLocationList(ArrayList<PaymentLocation> locations) {
        if (locations == null) {
            return;
        }
        ArrayList<AdapterItem> arrayList = new ArrayList<>();
        int size = locations.size();
        for (int i = 0; i < size; i++) {
            PaymentLocation paymentLocation = locations.get(i);
            Intrinsics.checkNotNullExpressionValue(paymentLocation, "locations[i]");
            arrayList.add(new LocationItemType.Item.Entry(paymentLocation));
        }
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.rcvLocationList);
        if (recyclerView2 != null) {
            ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry<>();
            LocationClickListener clickListener = new LocationClickListener(this);
            // Items are registered under view type 1 with a click listener bound to this fragment.
            itemTypeRegistry.register(1, new LocationItemType(clickListener));
            recyclerView2.setAdapter(new ItemAdapter(arrayList, itemTypeRegistry));
        }
    }

    @Override
    public void showLocations(ArrayList<PaymentLocation> arrayList) {
        if (arrayList == null) {
            showLocationList(this.locations);
        }
        showLocationList(arrayList);
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Same lookup as in the detail fragment: cache hit first, then findViewById on the root view,
     * caching hits only and returning null when the root or id is missing.
     */
    public final View findViewCached(int id) {
        View findViewById;
        LinkedHashMap linkedHashMap = this.viewCache;
        Integer valueOf = Integer.valueOf(id);
        View view = (View) linkedHashMap.get(valueOf);
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (findViewById = view2.findViewById(id)) == null) {
                return null;
            }
            linkedHashMap.put(valueOf, findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Reads a list under "EXTRA_PAYMENT_LOCATION", the same key the detail fragment uses for a
        // single location.
        this.locations = arguments != null ? arguments.getParcelableArrayList("EXTRA_PAYMENT_LOCATION") : null;
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rcvLocationList);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }
        // The manager is created with no orientation argument, so it is vertical, and the spacing
        // decoration below reads that orientation.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.rcvLocationList);
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(linearLayoutManager);
        }
        RecyclerView recyclerView3 = (RecyclerView) findViewCached(R.id.rcvLocationList);
        if (recyclerView3 != null) {
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(recyclerView3);
        }
        RecyclerView recyclerView4 = (RecyclerView) findViewCached(R.id.rcvLocationList);
        if (recyclerView4 != null) {
            // Spaces items by the margin_16dp dimension converted to whole pixels.
            recyclerView4.addItemDecoration(new SpacingDecoration((int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_16dp), linearLayoutManager.getOrientation()));
        }
        // Runs after the RecyclerView is configured so the first adapter lands on a ready list.
        showLocationList(this.locations);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.payment_location_list_fragment, container, false);
    }

    @Override
    public ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Returns null instead of building a header like the detail fragment does.
        return null;
    }

    public static final class Companion {
    }
}
