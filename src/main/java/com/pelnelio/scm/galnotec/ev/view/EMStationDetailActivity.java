/*
 * Shows one station-detail fragment and gives it the launching intent's extras as arguments. The
 * module id is read from the KEY_MODULE_ID extra, but onEvent ignores the id and always adds the
 * same fragment. It does this only when there is no saved state.
 */
package com.pelnelio.scm.galnotec.ev.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import app.evcharging.StationDetailFragment;

import app.util2.CommonHelper;

import app.callbacks2.EventListener;

import app.base2.BaseActivity;

public final class EMStationDetailActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();
    public String moduleId = "STATION_DETAIL";


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String string = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
            this.moduleId = string;
        }
        if (bundle == null) {
            String moduleId = this.moduleId;
            Intent intent = getIntent();
            // A null intent is checked before its extras are read; a null Bundle then reaches
            // onEvent, and the fragment gets empty arguments.
            onEvent(moduleId, intent != null ? intent.getExtras() : null);
        }
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        CommonHelper.Utils utils = CommonHelper.helper;
        StationDetailFragment.Companion companion = StationDetailFragment.COMPANION;
        Fragment stationDetailFragment = new StationDetailFragment();
        Bundle arguments = new Bundle();
        if (bundle != null) {
            arguments.putAll(bundle);
        }
        stationDetailFragment.setArguments(arguments);
        // Both helper flags are false here, while the add and edit screen passes false then true.
        utils.addFragment(supportFragmentManager, R.id.fragmentContainer, stationDetailFragment, "EMChargingStationDetailFragment", false, false);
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
