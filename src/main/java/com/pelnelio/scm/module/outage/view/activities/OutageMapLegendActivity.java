/*
 * Shows the outage map legend with a done button. onCreate chooses one of two legend layouts by
 * the utility type flag. It then finds the done button through the view cache, tints it with the
 * theme button colour and attaches an ActionClickListener built with this activity and the code 8.
 * The toolbar title comes from the ML_OUTAGES resource text.
 */
package com.pelnelio.scm.module.outage.view.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

import app.base2.BaseActivity;
import app.base2.ToolbarViews;
import app.model2.AppUtils;
import app.profile3.ActionClickListener;
import app.util2.ThemeUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OutageMapLegendActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * Filled only under the btnDone key by the lookup below, so it holds at most one view.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    // Always looks up and caches the done button, whatever id is passed
    public final View _$_findCachedViewById(int i) {
        Map cache = this.viewCache;
        Integer key = R.id.btnDone;
        View view = (View)cache.get(key);
        if(view == null) {
            view = this.findViewById(R.id.btnDone);
            if(view == null) {
                return null;
            }

            cache.put(key, view);
        }

        return view;
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the button lookup below. Otherwise findViewById finds
        // nothing and the null checks skip both the tint and the click listener.
        if(SharedUser.isUtilityTypeSix()) {
            this.setContentView(R.layout.activity_outage_map_legend_mumbai);
        }
        else {
            this.setContentView(R.layout.activity_outage_map_legend);
        }

        SCMButton doneButton = (SCMButton)this._$_findCachedViewById(R.id.btnDone);
        if(doneButton != null) {
            // Color.parseColor throws IllegalArgumentException if the theme string is not a
            // parsable colour such as "#RRGGBB".
            doneButton.setBackgroundColor(Color.parseColor(ThemeUtils.instance.getButtonColor()));
        }

        doneButton = (SCMButton)this._$_findCachedViewById(R.id.btnDone);
        if(doneButton != null) {
            doneButton.setOnClickListener(new ActionClickListener(this, 8));
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public ToolbarViews.ToolbarConfig getToolbarConfig() {
        return this.createToolbar(AppUtils.getResourceText(R.string.ML_OUTAGES));
    }

    public static final class Companion {
    }
}
