/*
 * Shows a screen with two tabs, tips and goal, over one RecyclerView whose adapter is rebuilt each
 * time a tab is selected. onViewCreated adds the tabs, configures the list and registers a tab
 * listener, then calls selectTab for the current tab. selectTab stores the tab and builds the
 * items; buildTipsList then reads the stored tab to register the matching delegates, so the tab
 * must be stored before any adapter is made. Views are fetched through findCachedView, whose cache
 * lasts until onDestroyView. The delegates' click listeners are created lazily from initializers
 * set in the constructor.
 */
package app.demandresponse;

import android.os.Bundle;
import android.support.v4.media.StringBuilderFactory;
import android.support.v4.media.MiscUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model.EfficiencyTipGoal;
import app.billing.model.LocationPoint;
import app.billing.model.SettingsState;
import app.clicks2.EfficiencyGoalItemAdapterDelegate;
import app.clicks2.EfficiencyRankItemAdapterDelegate;
import app.clicks2.EfficiencyTipItemAdapterDelegate;
import app.core2.Preconditions;
import app.crypto.CryptoHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.support.types.Lazy2;
import app.model2.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import decoration.SpacingDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class EfficiencyTipsFragment extends BasePickerFragment {
    /**
     * Starts on TIPS. selectTab writes it and buildTipsList reads it, and the items and delegates
     * of one adapter both depend on this value.
     */
    public EfficiencyTipGoal currentTab = EfficiencyTipGoal.TIPS;
    /**
     * Built by GoalListenerInitializer, which yields a NoOpGoalListener, so goal detail clicks do
     * nothing.
     */
    public final Lazy2 goalListenerLazy;
    /**
     * Maps a view id to the view found under getView(); it is emptied by clearViewCache and
     * onDestroyView.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    public static final Companion companion = new Companion();
    /**
     * Yields a TipsAdapterListener tied to this fragment; buildTipsList asks for it when it
     * registers the tip delegate.
     */
    public final Lazy2 tipsListenerLazy;

    @Override
    public final void initViewModel() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle arguments) {
        return layoutInflater.inflate(R.layout.fragment_efficiency_tips, viewGroup, false);
    }

    /**
     * Ordinal 0 shows the ten default tips. Ordinal 1 builds one annual-goal item and one rank
     * item. Any other ordinal only records the tab and leaves the list as it was.
     */
    public static final void selectTab(EfficiencyTipsFragment fragment, EfficiencyTipGoal tab) {
        fragment.currentTab = tab;
        int ordinal = tab.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                ArrayList<AdapterItem> items = new ArrayList<>();
                LocationPoint point = new LocationPoint();
                point.title = AppUtils.getResourceText(R.string.ML_Annual_Goal);
                // Fixed values for the goal item, so the goal tab shows the same entry every time
                // it is selected.
                point.latitude = 134.0;
                point.longitude = 70.0;
                point.zoomLevel = 4;
                items.add(new EfficiencyGoalItemAdapterDelegate.MyAdapterDelegateModule.ModuleData(point));
                items.add(new EfficiencyRankItemAdapterDelegate.MyAdapterDelegateModule.ModuleData(new CryptoHelper()));
                // With no root view yet the lookup yields null; the built items are then dropped
                // and the list keeps its old adapter.
                RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(R.id.rcvEfficiencyTips);
                if (recyclerView != null) {
                    recyclerView.setAdapter(new ItemAdapter(items, fragment.buildTipsList()));
                }
            }
            return;
        }
        fragment.showTips(fragment.createDefaultTips());
    }

    /**
     * Registers only the delegates for the current tab: key 3 for tip items, or keys 4 and 5 for
     * goal and rank items. Any other ordinal returns an empty registry. Because the adapters in
     * selectTab and showTips pair this registry with that tab's items, currentTab must already
     * hold the tab.
     */
    public final ItemTypeRegistry<List<AdapterItem>> buildTipsList() {
        ItemTypeRegistry<List<AdapterItem>> itemTypeRegistry = new ItemTypeRegistry<>();
        int ordinal = this.currentTab.ordinal();
        if (ordinal == 0) {
            itemTypeRegistry.addDelegate(3, new EfficiencyTipItemAdapterDelegate((EfficiencyTipItemAdapterDelegate.TipClickListener) this.tipsListenerLazy.getValue()));
        } else if (ordinal == 1) {
            itemTypeRegistry.addDelegate(4, new EfficiencyGoalItemAdapterDelegate((EfficiencyGoalItemAdapterDelegate.GoalItemClickListener) this.goalListenerLazy.getValue()));
            itemTypeRegistry.addDelegate(5, new EfficiencyRankItemAdapterDelegate());
        }
        return itemTypeRegistry;
    }

    public final ArrayList<SettingsState> createDefaultTips() {
        ArrayList<SettingsState> arrayList = new ArrayList<>();
        // Runs for i = 1 to 10, producing ten default entries.
        for (int i = 1; i < 11; i++) {
            arrayList.add(new SettingsState());
        }
        return arrayList;
    }

    /**
     * An empty list returns without touching the adapter, so whatever was shown before stays
     * visible. Otherwise each entry is wrapped as a tip item and a new adapter replaces the old
     * one.
     */
    public final void showTips(ArrayList<SettingsState> list) {
        if (list.size() > 0) {
            ArrayList<AdapterItem> items = new ArrayList<>();
            Iterator<SettingsState> it = list.iterator();
            while (it.hasNext()) {
                items.add(new EfficiencyTipItemAdapterDelegate.MyAdapterDelegateModule.ModuleData(it.next()));
            }
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvEfficiencyTips);
            if (recyclerView != null) {
                recyclerView.setAdapter(new ItemAdapter(items, buildTipsList()));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle arguments) {
        super.onViewCreated(view, arguments);
        TabLayout tabLayout = (TabLayout) findCachedView(R.id.tlEfficiencyTips);
        if (tabLayout != null) {
            TabLayout tabLayout2 = (TabLayout) findCachedView(R.id.tlEfficiencyTips);
            TabLayout.Tab tab = tabLayout2.newTab();
            EfficiencyTipGoal efficiencyTipGoal = EfficiencyTipGoal.TIPS;
            tab.setText(efficiencyTipGoal.getTitle());
            tab.setContentDescription(efficiencyTipGoal.getTitle());
            // The tag carries the enum, so a selected tab can be mapped back to its tips or goal
            // value.
            tab.setTag(efficiencyTipGoal);
            // Passing whether this tab equals currentTab makes the initial selection match the
            // stored tab without a separate select call.
            tabLayout.addTab(tab, this.currentTab == efficiencyTipGoal);
        }
        TabLayout tabLayout3 = (TabLayout) findCachedView(R.id.tlEfficiencyTips);
        if (tabLayout3 != null) {
            TabLayout tabLayout4 = (TabLayout) findCachedView(R.id.tlEfficiencyTips);
            TabLayout.Tab tab2 = tabLayout4.newTab();
            EfficiencyTipGoal efficiencyTipGoal2 = EfficiencyTipGoal.GOAL;
            tab2.setText(efficiencyTipGoal2.getTitle());
            tab2.setContentDescription(efficiencyTipGoal2.getTitle());
            tab2.setTag(efficiencyTipGoal2);
            tabLayout3.addTab(tab2, this.currentTab == efficiencyTipGoal2);
        }
        TabLayout tabLayout5 = (TabLayout) findCachedView(R.id.tlEfficiencyTips);
        if (tabLayout5 != null) {
            app.util2.AppUtils.styleTabLayout(tabLayout5);
        }
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvEfficiencyTips);
        if (recyclerView != null) {
            // The list's own size does not change with its adapter contents, so RecyclerView can
            // skip relaying itself out when items change.
            recyclerView.setHasFixedSize(true);
        }
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvEfficiencyTips);
        if (recyclerView2 != null) {
            getContext();
            recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.rcvEfficiencyTips);
        if (recyclerView3 != null) {
            MiscUtils.useDefaultItemAnimator(recyclerView3);
        }
        RecyclerView recyclerView4 = (RecyclerView) findCachedView(R.id.rcvEfficiencyTips);
        if (recyclerView4 != null) {
            // The spacing is read through the app-wide context and truncated to whole pixels.
            int i = (int) StringBuilderFactory.getDimension(GlobalAccess.globalContext, R.dimen.horizontal_vertical_cell_spacing);
            recyclerView4.addItemDecoration(new SpacingDecoration(i, 1));
        }
        TabLayout tabLayout6 = (TabLayout) findCachedView(R.id.tlEfficiencyTips);
        if (tabLayout6 != null) {
            // Registered only after both tabs are added, so the selection made while adding them
            // does not reach this listener. The initial content comes from the direct selectTab
            // call below.
            tabLayout6.addOnTabSelectedListener(new EfficiencyTipTabListener(this));
        }
        selectTab(this, this.currentTab);
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    // Looks a view up once and keeps it in the cache afterwards
    public final View findCachedView(int i) {
        LinkedHashMap map = this.viewCache;
        View findViewById = (View) map.get(Integer.valueOf(i));
        // A miss before the view exists, or for an id absent from the layout, returns null and
        // caches nothing, so a later call retries the lookup.
        if (findViewById == null) {
            View view = getView();
            if (view == null || (findViewById = view.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing here keeps the cache from returning views of the destroyed hierarchy once the
        // view is recreated.
        this.viewCache.clear();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return buildToolbarHeader(this, AppUtils.getResourceText(R.string.ML_Programs_Navigation_Savings_Tips), null, null, false, 14, null);
    }

    public static final class Companion {
    }

    public EfficiencyTipsFragment() {
        super();
        // Creates the tips listener bound to this fragment on first use
        final class TipsListenerInitializer extends Lambda implements Function0 {
            TipsListenerInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new TipsAdapterListener(EfficiencyTipsFragment.this);
            }
        }
        // The tips initializer captures this fragment through the local class. The goal
        // initializer is a shared singleton that needs no fragment.
        this.tipsListenerLazy = Preconditions.lazy(new TipsListenerInitializer());
        this.goalListenerLazy = Preconditions.lazy(GoalListenerInitializer.INSTANCE);
    }
}
