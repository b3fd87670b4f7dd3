/*
 * Fragment for the usage history screen. onCreateView inflates fragment_usage_history, and
 * onViewCreated configures the rcvUsageHistory list and fills it with two CompareAdapterDelegate
 * modules that share one UsageHistoryItemListener. Views are fetched through findCachedView, which
 * keeps them in viewCache. The cache is emptied in onDestroyView and clearViewCache, so a
 * recreated view hierarchy is looked up afresh. When nested in a parent fragment, this fragment
 * supplies no toolbar header.
 */
package app.usage6;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.ui.widgets.CompareAdapterDelegate;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;
import decoration.SpacingDecoration;
import kotlin.jvm.internal.Intrinsics;
import usage.viewmodel.UsageViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Usage history screen: a RecyclerView holding two chart modules drawn by CompareAdapterDelegate.
 */
public final class UsageHistoryFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();

    /**
     * Holds views from the current view hierarchy only. It must be cleared whenever that hierarchy
     * is destroyed, or a stale view would be returned.
     */
    public LinkedHashMap viewCache;
    /**
     * A single listener instance is passed to the delegate that draws both modules.
     */
    public final UsageHistoryItemListener itemListener = new UsageHistoryItemListener();

    public UsageHistoryFragment() {
        viewCache = new LinkedHashMap<>();
    }

    public static final class Companion {
    }

    // Always looks up the usage history list, whatever id is passed
    public final View findCachedView(int i2) {
        LinkedHashMap map = this.viewCache;
        Integer valueOf = Integer.valueOf(R.id.rcvUsageHistory);
        View view = (View) map.get(valueOf);
        // On a cache miss the view is searched in the root view. Before the view exists or after
        // it is destroyed, getView is null and the method returns null without caching anything.
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(R.id.rcvUsageHistory)) == null) {
                return null;
            }
            map.put(valueOf, view);
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // A toolbar header titled "Usage History" is built only when there is no parent fragment.
        if (getParentFragment() == null) {
            return BasePickerFragment.buildToolbarHeader$default(this, "Usage History", null, null, false, 14, null);
        }
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_usage_history, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after super.onDestroyView, so no view from the destroyed hierarchy
        // is reused by the next onViewCreated.
        this.viewCache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Every lookup after this first one is served from viewCache.
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvUsageHistory);
        if (recyclerView != null) {
            // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
            // size, which lets it skip a full relayout on updates.
            recyclerView.setHasFixedSize(true);
        }
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvUsageHistory);
        if (recyclerView2 != null) {
            getContext();
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.rcvUsageHistory);
        if (recyclerView3 != null) {
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(recyclerView3);
        }
        RecyclerView recyclerView4 = (RecyclerView) findCachedView(R.id.rcvUsageHistory);
        if (recyclerView4 != null) {
            // The cell spacing comes from the horizontal_vertical_cell_spacing dimension and is
            // truncated to whole pixels by the int cast.
            recyclerView4.addItemDecoration(new SpacingDecoration((int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.x, R.dimen.horizontal_vertical_cell_spacing), 1));
        }
        ArrayList<AdapterItem> arrayList = new ArrayList<>();
        // The two modules are shown in this order: compare with me first, then compare with
        // neighbours.
        arrayList.add(new CompareAdapterDelegate.ModuleData("Compare with me"));
        arrayList.add(new CompareAdapterDelegate.ModuleData("Compare with Neighbours"));
        RecyclerView recyclerView5 = (RecyclerView) findCachedView(R.id.rcvUsageHistory);
        if (recyclerView5 != null) {
            ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry<>();
            // The delegate is registered under view type key 7, and the registry is handed to the
            // ItemAdapter together with the items.
            itemTypeRegistry.register(7, new CompareAdapterDelegate(this.itemListener));
            recyclerView5.setAdapter(new ItemAdapter(arrayList, itemTypeRegistry));
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onRefresh() {
        // A refresh only obtains the fragment-scoped UsageViewModel through ViewModelProvider,
        // which creates it on first use.
        new ViewModelProvider(this).get(UsageViewModel.class);
    }
}
