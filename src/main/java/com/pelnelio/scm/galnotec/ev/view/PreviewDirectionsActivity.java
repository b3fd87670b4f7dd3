/*
 * Shows a single directions-preview fragment and copies the launching intent's extras into its
 * arguments. The module id defaults to EV_DIRECTIONS_PREVIEW, and the KEY_MODULE_ID extra replaces
 * it when present. onEvent adds the same fragment whatever id it receives, and only on a fresh
 * create.
 */
package com.pelnelio.scm.galnotec.ev.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import app.evcharging.EvDirectionsFragment;

import app.util2.CommonHelper;

import app.callbacks2.EventListener;

import app.base2.BaseActivity;

public final class PreviewDirectionsActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();
    public String moduleId = "EV_DIRECTIONS_PREVIEW";


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String string = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
            this.moduleId = string;
        }
        String moduleId = this.moduleId;
        Intent intent = getIntent();
        // Added only on a fresh create; after recreation the restored fragment is kept.
        if (bundle == null) {
            // A null intent gives a null Bundle, which leaves the fragment with empty arguments.
            onEvent(moduleId, intent != null ? intent.getExtras() : null);
        }
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        CommonHelper.Utils utils = CommonHelper.helper;
        EvDirectionsFragment.Companion companion = EvDirectionsFragment.Companion;
        Fragment fragment = new EvDirectionsFragment();
        Bundle arguments = new Bundle();
        if (bundle != null) {
            arguments.putAll(bundle);
        }
        fragment.setArguments(arguments);
        // Tagged PreviewDirectionsFragment with both helper flags true, like the EV tabs screen in
        // the hub activity.
        utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "PreviewDirectionsFragment", true, true);
    }


    /**
     * Empty callbacks that EventListener requires.
     */
    @Override
    public final void onRefresh() {
    }


    @Override
    public final void onReset() {
    }

    public static final class Companion {
    }
}
