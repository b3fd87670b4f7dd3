/*
 * Shows a fixed list of ten efficiency tips in a RecyclerView and hides the tab strip.
 * onCreateView inflates the layout. onViewCreated then sets up the list through findViewCached,
 * builds placeholder SettingsState models, wraps each one in a ModuleData item and binds them with
 * an ItemAdapter whose registry maps key 3 to an EfficiencyTipItemAdapterDelegate. Tip clicks go
 * to the listener held in adapterLazy, which TipsAdapterProvider builds. Views found by id stay in
 * viewCache24 between lookups and are dropped in onDestroyView, so lookups only succeed while the
 * view exists.
 */
package app.demandresponse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model.SettingsState;
import kotlin.jvm.functions.Function0;
import app.clicks2.EfficiencyTipItemAdapterDelegate;
import app.core2.Preconditions;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.support.types.Lazy2;
import app.metrics.codec.ResourceUtils;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.util2.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;
import decoration.SpacingDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class EducationalTipsFragment extends BasePickerFragment {

    public static final Companion companion = new Companion();
    /**
     * Holds the tip click listener: the provider below creates a TipActionListener bound to this
     * fragment, and onViewCreated casts the value to TipClickListener when it builds the delegate.
     */
    public final Lazy2 adapterLazy = Preconditions.lazy(new TipsAdapterProvider());

    final class TipsAdapterProvider extends Lambda implements Function0 {

        TipsAdapterProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new TipActionListener(EducationalTipsFragment.this);
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Only the title is passed, read from string resources; the other header arguments are
        // left to the helper's defaults.
        return BasePickerFragment.buildToolbarHeader$default(this, ResourceUtils.getResourceText(R.string.ML_Programs_Navigation_Educational_Tips), null, null, false, 14, null);
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void clearViewCache() {
        viewCache24.clear();
    }

    /**
     * Maps a view id to the View found in the current hierarchy; only successful lookups are
     * stored, and clearViewCache empties it.
     */
    public LinkedHashMap viewCache24 = new LinkedHashMap<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
                R.layout.fragment_efficiency_tips,
                container,
                false
        );
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view,
                savedInstanceState);

        TabLayout tabLayout = (TabLayout)this.findViewCached(
                R.id.tlEfficiencyTips
        );

        // The null checks are needed because findViewCached returns null when getView is null or
        // the id is not in the layout.
        if (tabLayout != null) {
            AppUtils.setGone(tabLayout);
        }

        RecyclerView recyclerViewEfficiencySavingTips = (RecyclerView)this.findViewCached(
                R.id.rcvEfficiencyTips
        );

        if (recyclerViewEfficiencySavingTips != null) {
            recyclerViewEfficiencySavingTips.setHasFixedSize(true);
        }

        // Each setup step looks the list up again; after the first hit, viewCache24 returns the
        // same instance without another findViewById.
        recyclerViewEfficiencySavingTips = (RecyclerView)this.findViewCached(
                R.id.rcvEfficiencyTips
        );

        if (recyclerViewEfficiencySavingTips != null) {
            this.getContext();
            recyclerViewEfficiencySavingTips.setLayoutManager((
                    new LinearLayoutManager(getContext())
            ));
        }

        recyclerViewEfficiencySavingTips = (RecyclerView)this.findViewCached(
                R.id.rcvEfficiencyTips
        );

        if (recyclerViewEfficiencySavingTips != null) {
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(recyclerViewEfficiencySavingTips);
        }

        recyclerViewEfficiencySavingTips = (RecyclerView)this.findViewCached(
                R.id.rcvEfficiencyTips
        );

        if (recyclerViewEfficiencySavingTips != null) {
            // The spacing comes from a dimension resource and is cast to int pixels for
            // SpacingDecoration.
            int cellSpacing = (int)android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.horizontal_vertical_cell_spacing);
            recyclerViewEfficiencySavingTips.addItemDecoration((new SpacingDecoration(cellSpacing, 1)));
        }

        ArrayList dataList = new ArrayList<>();

        // The index runs from 1 through 10, so the list always holds ten identical models with
        // pageNumber 2; no tip content is loaded here.
        for(int index = 1; index < 11; ++index) {
            SettingsState savingsTipModel = new SettingsState();
            savingsTipModel.pageNumber = 2;
            dataList.add(savingsTipModel);
        }

        if (dataList.size() > 0) {
            ArrayList<AdapterItem> moduleItemList = new ArrayList<>();

            for (SettingsState model : (ArrayList<SettingsState>) dataList) {
                moduleItemList.add(new EfficiencyTipItemAdapterDelegate.MyAdapterDelegateModule.ModuleData(model));
            }

            RecyclerView recyclerView = (RecyclerView)this.findViewCached(
                    R.id.rcvEfficiencyTips
            );

            if (recyclerView != null) {
                // The registry ties key 3 to the tip delegate, and ItemAdapter renders the
                // ModuleData items through it.
                ItemTypeRegistry registry = new ItemTypeRegistry();
                EfficiencyTipItemAdapterDelegate.TipClickListener adapter =
                        (EfficiencyTipItemAdapterDelegate.TipClickListener)this.adapterLazy.getValue();
                registry.register(
                        3,
                        new EfficiencyTipItemAdapterDelegate(
                                adapter
                        )
                );

                ItemAdapter itemAdapter = new ItemAdapter(

                        moduleItemList,

                        registry
                );

                recyclerView.setAdapter(itemAdapter);
            }
        }

    }

    // Looks a view up by id once and caches it until the view is destroyed
    public final View findViewCached(int id) {
        LinkedHashMap cache = this.viewCache24;
        // On a hit the cached view is returned without touching the hierarchy; on a miss the
        // lookup goes through the root view.
        View view = (View) cache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            // Misses are not cached, so a later call tries again, for example once getView is no
            // longer null.
            view = null;
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view is destroyed, so a recreated hierarchy never gets
        // views cached from the old one.
        this.clearViewCache();
    }

    public static final class Companion {
    }
}
