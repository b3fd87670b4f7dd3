/*
 * Shows a usage history screen as a RecyclerView that holds three fixed modules: usage, net usage
 * and an option list. onCreateView inflates the layout, and onViewCreated configures the list and
 * attaches an ItemAdapter whose registry maps view type keys to the three delegates. Option picks
 * are forwarded to the host's EventListener, and the two delegate host classes declare no members.
 * The list view is found through a single-entry cache that is cleared when the view is destroyed.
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
import app.callbacks2.EventListener;
import app.ui.widgets.OptionBinder;
import app.ui.widgets.UsageHistoryNetUsageAdapterDelegate;
import app.ui.widgets.UsageHistoryUsageAdapterDelegate;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;
import decoration.SpacingDecoration;
import kotlin.jvm.internal.Intrinsics;
import usage.viewmodel.UsageViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class UsageHistoryFragment2 extends BasePickerFragment {
    public static final Companion Companion = new Companion();
    /**
     * Holds the found list view under its id, so repeated lookups skip findViewById.
     */
    public LinkedHashMap<Integer, View> viewCache;
    public final HistoryHeaderListener headerListener = new HistoryHeaderListener();
    public final HistoryItemListener itemListener = new HistoryItemListener();
    /**
     * The label is only null-checked; the option id alone goes to the host with a null payload,
     * and nothing happens if no listener is set.
     */
    public final OptionBinder.OptionSelectListener labelListener = new OptionBinder.OptionSelectListener() {
        @Override
        public final void onOptionSelected(String label, String optionId) {
            Intrinsics.checkNotNullParameter(label, "label");
            Intrinsics.checkNotNullParameter(optionId, "optionId");
            BasePickerFragment fragment = UsageHistoryFragment2.this;
            EventListener listener = fragment.getCommListener();
            if (listener != null) {
                listener.onEvent(optionId, null);
            }
        }
    };

    public UsageHistoryFragment2() {
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each setup step looks the list up again and skips itself if the list is missing, so a
        // layout without rcvUsageHistory skips all setup without crashing.
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvUsageHistory);
        if (recyclerView != null) {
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
            // The dimension is cast to int, which drops any fraction: 12.75 becomes 12.
            int spacing = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.horizontal_vertical_cell_spacing);
            recyclerView4.addItemDecoration(new SpacingDecoration(spacing, 1));
        }
        ArrayList<AdapterItem> items = new ArrayList<>();
        items.add(new UsageHistoryUsageAdapterDelegate.MyAdapterDelegateModule.ModuleData());
        items.add(new UsageHistoryNetUsageAdapterDelegate.MyAdapterDelegateModule.ModuleData());
        items.add(new OptionBinder.YouMayAlsoModule.OptionItemModel());
        RecyclerView recyclerView5 = (RecyclerView) findCachedView(R.id.rcvUsageHistory);
        if (recyclerView5 != null) {
            // Each delegate gets its own host: net usage gets the item listener, usage gets the
            // header listener, and options get the label listener.
            ItemTypeRegistry registry = new ItemTypeRegistry<>();
            registry.addDelegate(5, new UsageHistoryNetUsageAdapterDelegate(itemListener));
            registry.addDelegate(4, new UsageHistoryUsageAdapterDelegate(headerListener));
            registry.addDelegate(6, new OptionBinder(labelListener));
            recyclerView5.setAdapter(new ItemAdapter(items, registry));
        }
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Only a top-level fragment gets a toolbar titled Usage History; when the fragment is
        // nested in a parent fragment, this returns null.
        return getParentFragment() == null
                ? BasePickerFragment.buildHeaderConfig$default(this, "Usage History", null, null, false, 14, null)
                : null;
    }

    // The usage history list is the only view this cache ever looks up
    public final View findCachedView(int id) {
        // Nothing is cached while getView is null or the id is absent, so a call made before the
        // view exists returns null and a later call searches again.
        LinkedHashMap<Integer, View> cache = viewCache;
        Integer key = R.id.rcvUsageHistory;
        View view = cache.get(key);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(R.id.rcvUsageHistory);
                if (view != null) {
                    cache.put(key, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void initViewModel() {
        // ViewModelProvider(this) scopes the UsageViewModel to this fragment, creating it on first
        // use and reusing it afterwards.
        UsageViewModel usageViewModel = new ViewModelProvider(this).get(UsageViewModel.class);
    }

    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_usage_history, group, false);
    }

    @Override
    public final void onDestroyView() {
        // Clearing the cache here makes a recreated view get searched afresh instead of reusing a
        // view from the destroyed hierarchy.
        super.onDestroyView();
        viewCache.clear();
    }

    /**
     * onRefresh has no work to do; the list is built once in onViewCreated.
     */
    @Override
    public final void onRefresh() {}

    public static final class Companion {}

    /**
     * Hosts for the two usage delegates; neither declares any members.
     */
    public static final class HistoryHeaderListener implements UsageHistoryUsageAdapterDelegate.Host {}

    public static final class HistoryItemListener implements UsageHistoryNetUsageAdapterDelegate.Host {}
}
