/*
 * Shows the trip directions-preview fragment with the app bar shrunk to zero height, using the
 * same create steps as the trip-details preview. onEvent adds the fragment only for
 * EV_TRIP_DIRECTIONS_PREVIEW, which is also the default id, and ignores any other id. When the
 * activity is destroyed, it removes the TRIP_CHARGING_STATIONS and TRIP_DIRECTIONS_DATA entries
 * from PreferenceStore, so the stored trip data is cleared each time this screen goes away.
 */
package com.pelnelio.scm.galnotec.ev.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.config2.PreferenceStore;

import com.google.android.material.appbar.AppBarLayout;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import app.evcharging.DirectionsPreviewFragment;

import app.util2.CommonHelper;

import app.callbacks2.EventListener;

import app.base2.BaseActivity;

public final class PreviewTripDirectionsActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();
    public String moduleId = "EV_TRIP_DIRECTIONS_PREVIEW";
    /**
     * Raw map from Integer id to View, filled by _$_findCachedViewById once the app bar is found.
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
        // Looked up after setContentView so the layout's views exist. If there is no app bar, the
        // params stay null and nothing is resized.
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
            // Setting the params back makes the view lay itself out again at zero height.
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
        if (moduleId.equals("EV_TRIP_DIRECTIONS_PREVIEW")) {
            utils = CommonHelper.helper;
            DirectionsPreviewFragment.Companion companion = DirectionsPreviewFragment.COMPANION;
            fragment = new DirectionsPreviewFragment();
            Bundle arguments = new Bundle();
            if (bundle != null) {
                arguments.putAll(bundle);
            }
            fragment.setArguments(arguments);
            // This tag is the same string the trip-details preview uses for its own fragment.
            tag = "PreviewTripDetailsFragment";
        } else {
            return;
        }
        // Both helper flags are false here, while the trip-details preview passes false then true.
        utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, tag, false, false);
    }

    @Override
    public final void onDestroy() {
        // Android also calls onDestroy when the activity is recreated, for example on rotation, so
        // these entries are removed then as well, before the recreated activity restores its
        // fragment.
        super.onDestroy();
        PreferenceStore.remove("TRIP_CHARGING_STATIONS");
        PreferenceStore.remove("TRIP_DIRECTIONS_DATA");
    }

    // Always resolves the app bar, whatever id is passed.
    public final View _$_findCachedViewById(int viewId) {
        LinkedHashMap cachedViews = this.cachedViews;
        Integer key = R.id.appBarLayout;
        // A cached view is returned directly. Otherwise the view is looked up, and only a non-null
        // result is cached, so a missing app bar is looked up again on each call.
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
