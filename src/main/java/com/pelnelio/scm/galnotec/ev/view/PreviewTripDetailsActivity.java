/*
 * Shows the trip-details preview fragment in the shared base layout, with the app bar shrunk to
 * zero height. onCreate reads the module id, with EV_PREVIEW_TRIP as the default, and shrinks the
 * app bar. On a fresh create only, it then calls onEvent with the intent extras. onEvent adds the
 * fragment only for EV_PREVIEW_TRIP and does nothing for any other id. App bar lookups go through
 * a small view cache that is filled on the first lookup that finds the view.
 */
package com.pelnelio.scm.galnotec.ev.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import app.evcharging.PreviewTripDetailsFragment;

import app.util2.CommonHelper;

import app.callbacks2.EventListener;

import app.base2.BaseActivity;

public final class PreviewTripDetailsActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();
    public String moduleId = "EV_PREVIEW_TRIP";
    /**
     * Raw map from Integer id to View, filled by _$_findCachedViewById; it stays empty until the
     * app bar is found.
     */
    public LinkedHashMap cachedViews = new LinkedHashMap();


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String string = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
            this.moduleId = string;
        }
        ViewGroup.LayoutParams layoutParams = null;
        // The lookup must come after setContentView, because findViewById finds nothing before the
        // layout is set. If there is no app bar, both params stay null and nothing is changed.
        ViewGroup.LayoutParams layoutParams2 = _$_findCachedViewById(R.id.appBarLayout) != null ? ((AppBarLayout) _$_findCachedViewById(R.id.appBarLayout)).getLayoutParams() : null;
        if (layoutParams2 != null) {
            // Height 0 hides the app bar while keeping it in the view tree.
            layoutParams2.height = 0;
        }
        if (_$_findCachedViewById(R.id.appBarLayout) != null) {
            AppBarLayout appBarLayout = (AppBarLayout) _$_findCachedViewById(R.id.appBarLayout);
            if (layoutParams2 != null) {
                layoutParams = layoutParams2;
            }
            // Setting the same params object back makes the view request a new layout at the new
            // height.
            appBarLayout.setLayoutParams(layoutParams);
        }
        String moduleId = this.moduleId;
        Intent intent = getIntent();
        if (bundle == null) {
            onEvent(moduleId, intent != null ? intent.getExtras() : null);
        }
    }


    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        Fragment fragment;
        String tag;
        CommonHelper.Utils utils;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (moduleId.equals("EV_PREVIEW_TRIP")) {
            utils = CommonHelper.helper;
            PreviewTripDetailsFragment.Companion companion = PreviewTripDetailsFragment.COMPANION;
            fragment = new PreviewTripDetailsFragment();
            Bundle arguments = new Bundle();
            if (bundle != null) {
                arguments.putAll(bundle);
            }
            fragment.setArguments(arguments);
            tag = "PreviewTripDetailsFragment";
        } else {
            // Any other id adds nothing.
            return;
        }
        // Flags are false then true, as in the add and edit vehicle screen.
        utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, tag, false, true);
    }

    // Always resolves the app bar, whatever id is passed.
    public final View _$_findCachedViewById(int viewId) {
        LinkedHashMap cachedViews = this.cachedViews;
        Integer key = R.id.appBarLayout;
        // A cached view is returned directly. Otherwise the view is looked up, and only a non-null
        // result is cached, so a missing app bar is searched for again on every call.
        View view = (View) cachedViews.get(key);
        if (view == null) {
            view = findViewById(R.id.appBarLayout);
            if (view != null) {
                cachedViews.put(key, view);
            } else {
                view = null;
            }
        }
        return view;
    }


    /**
     * Empty callbacks that EventListener requires.
     */
    @Override
    public final void onReset() {
    }

    public static final class Companion {
    }
}
