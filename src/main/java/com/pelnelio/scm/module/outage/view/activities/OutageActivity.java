/*
 * Hosts the outage screens in one container and moves between them by module id. onCreate reads
 * the module id extra from the launching intent, falls back to "OUTAGE", and on a fresh start
 * passes the id and the intent extras to onEvent. onEvent is also the EventListener entry that the
 * hosted screens can call. It builds the matching fragment, gives it the bundle as arguments and
 * adds it to R.id.fragmentContainer through CommonHelper. An id it does not recognise is handed to
 * ModuleNavigator to open another module.
 */
package com.pelnelio.scm.module.outage.view.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.outage2.OutageClusterFragment;
import app.outage2.OutageFragment;
import app.outage4.ChooseAddressFragment;
import app.outage4.ReportOutageFragment;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

import outage.detail.OutageDetailFragment;

public final class OutageActivity extends BaseActivity implements EventListener {
    public static final OutageActivity.Companion Companion = new OutageActivity.Companion();

    public OutageActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_outage);
        Intent intent = this.getIntent();
        String moduleId = intent == null ? null : intent.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID");
        // The fallback keeps onEvent's string switch from receiving null, which would throw
        // NullPointerException.
        if(moduleId == null) {
            moduleId = "OUTAGE";
        }

        // Skipped when state is restored, because the fragment manager brings back the fragments
        // it already holds, and adding again would put another on top of them.
        if (savedInstanceState == null) {
            this.onEvent(moduleId, this.getIntent().getExtras());
        }
    }

    @Override
    public void onEvent(String moduleId, Bundle bundle) {
        switch(moduleId) {
            case "OUTAGE": {
                Fragment outageFragment = new OutageFragment();
                outageFragment.setArguments(bundle);
                // The two booleans differ per screen: OUTAGE passes false and false, the address
                // chooser passes false and true, and the report and detail screens pass true and
                // true.
                CommonHelper.helper.addFragment(this.getSupportFragmentManager(), R.id.fragmentContainer, outageFragment, "OutageFragment", false, false);
                return;
            }
            case "OUTAGE_REPORT": {
                Fragment reportFragment = new ReportOutageFragment();
                reportFragment.setArguments(bundle);
                CommonHelper.helper.addFragment(this.getSupportFragmentManager(), R.id.fragmentContainer, reportFragment, "ReportOutageFragment", true, true);
                return;
            }
            case "OUTAGE_REPORT_CHOOSE_ADDRESS": {
                CommonHelper.helper.addFragment(this.getSupportFragmentManager(), R.id.fragmentContainer, ChooseAddressFragment.Companion23.newInstance(bundle), "ReportOutageChooseAddressFragment", false, true);
                return;
            }
            case "OUTAGE_DETAIL": {
                // The utility type flag picks which detail screen opens. Both read the same bundle
                // and each is added under its own tag.
                if(SharedUser.isUtilityTypeSix()) {
                    Fragment detailFragment = new OutageDetailFragment();
                    detailFragment.setArguments(bundle);
                    CommonHelper.helper.addFragment(this.getSupportFragmentManager(), R.id.fragmentContainer, detailFragment, "MumbaiOutageDetailFragment", true, true);
                    return;
                }

                Fragment clusterFragment = new OutageClusterFragment();
                clusterFragment.setArguments(bundle);
                CommonHelper.helper.addFragment(this.getSupportFragmentManager(), R.id.fragmentContainer, clusterFragment, "OutageDetailFragment", true, true);
                return;
            }
        }

        // Reached only when no case matched, because every case returns, so ids of other modules
        // pass straight through.
        ModuleNavigator.INSTANCE.openModule(this, moduleId, bundle);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    public static final class Companion {
    }

}
