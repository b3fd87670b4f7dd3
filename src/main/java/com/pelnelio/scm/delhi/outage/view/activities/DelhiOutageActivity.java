/*
 * Activity that hosts the outage screen and forwards other modules elsewhere. onCreate reads a
 * module id from the launching intent, defaulting to OUTAGE, and on first creation passes it with
 * the intent extras to onEvent. onEvent either adds OutageFragment to fragmentContainer or hands
 * the id to ModuleNavigator.
 */
package com.pelnelio.scm.delhi.outage.view.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;
import outage.OutageFragment;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

public final class DelhiOutageActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        if (Intrinsics.areEqual(moduleId, "OUTAGE")) {
            CommonHelper.Utils utils = CommonHelper.helper;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            OutageFragment.Companion companion = OutageFragment.Companion;
            OutageFragment outageFragment = new OutageFragment();
            // The bundle becomes the arguments as is, so a null bundle leaves the fragment with no
            // arguments.
            outageFragment.setArguments(bundle);
            utils.addFragment(supportFragmentManager, R.id.fragmentContainer, outageFragment, "DelhiOutageFragment", false, false);
            return;
        }
        // Any id other than OUTAGE opens another module instead of adding a fragment here.
        ModuleNavigator.INSTANCE.openModule(this, moduleId, bundle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String stringExtra;
        super.onCreate(bundle);
        setContentView(R.layout.activity_outage);
        String moduleId = "OUTAGE";
        Intent intent = getIntent();
        if (!(intent == null || (stringExtra = intent.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID")) == null)) {
            moduleId = stringExtra;
        }
        // Only on a fresh start; after recreation the fragment manager restores its fragments, so
        // adding again would stack a duplicate.
        if (bundle == null) {
            onEvent(moduleId, getIntent().getExtras());
        }
    }
}
