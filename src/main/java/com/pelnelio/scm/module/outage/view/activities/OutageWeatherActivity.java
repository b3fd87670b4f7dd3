/*
 * Shows the outage weather screen with a loop checkbox and a done button. onCreate sets the
 * layout, restores the checkbox from the static loopChecked flag, attaches the shared outage
 * weather toggle listener and wires the done button to a ClickDispatcher with code 7. Because
 * loopChecked is static, its value outlives each activity and is shared by every instance in the
 * process.
 */
package com.pelnelio.scm.module.outage.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMCheckBox;
import com.pelnelio.tatapower.R;

import app.base2.BaseActivity;
import app.base2.ToolbarViews;
import app.model2.AppUtils;
import app.listeners.ClickDispatcher;
import app.ui.toggle.CheckChangeListener;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OutageWeatherActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * Starts as true, so the checkbox is checked the first time the screen opens in a process.
     */
    public static boolean loopChecked = true;
    public LinkedHashMap viewCache;

    public OutageWeatherActivity() {
        super();
        this.viewCache = new LinkedHashMap();
    }

    /**
     * Caches by the passed id: the first call for an id runs findViewById and later calls return
     * the stored view. A missing view is not stored, so it is searched again on the next call.
     */
    public final View _$_findCachedViewById(int i) {
        Map cache = this.viewCache;
        View view = (View)cache.get(i);
        if(view == null) {
            view = this.findViewById(i);
            if(view == null) {
                return null;
            }

            cache.put(i, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_outage_weather);
        CompoundButton loopCheckBox = (SCMCheckBox)this._$_findCachedViewById(R.id.chkLoop);
        if(loopCheckBox != null) {
            // Done before the listener is attached below, so restoring the saved value does not
            // fire the toggle listener.
            loopCheckBox.setChecked(OutageWeatherActivity.loopChecked);
        }

        loopCheckBox = (SCMCheckBox)this._$_findCachedViewById(R.id.chkLoop);
        if(loopCheckBox != null) {
            loopCheckBox.setOnCheckedChangeListener(CheckChangeListener.Companion.getOutageWeatherToggle());
        }

        if(((SCMButton)this._$_findCachedViewById(R.id.btnDone)) != null) {
            ((SCMButton)this._$_findCachedViewById(R.id.btnDone)).setOnClickListener(new ClickDispatcher(this, 7));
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
