/*
 * Static screen that inflates the rewards how-it-works layout under a toolbar titled from
 * ModuleMenu's REWARDS_HOW_IT_WORKS entry. It adds no behaviour of its own: refresh and reset do
 * nothing, and onViewCreated only defers to the base class. The view cache is emptied both in
 * clearViewCache and after the view is destroyed.
 */
package app.billing5;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;

import app.util2.ModuleMenu;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class RewardsHowItWorksFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();
    /**
     * Holds views looked up by id; clearing it once the view is destroyed keeps stale views from
     * outliving the layout.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return BasePickerFragment.buildToolbarHeader$default(this, ModuleMenu.getModuleTitle("REWARDS_HOW_IT_WORKS"), null, null, false, 14, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_rewards_how_it_works, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }

    public static final class Companion {
    }
}
