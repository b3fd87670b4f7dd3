/*
 * Shows the detail screen for one tracked request. On first creation, onCreate sends the
 * TRACK_DETAIL id with the intent extras to onEvent, which adds TrackRequestDetailFragment to the
 * container. Any other module id that reaches onEvent is passed to ModuleNavigator instead, so
 * this activity can forward navigation it does not handle itself.
 */
package com.pelnelio.scm.module.services.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.observers.TrackRequestDetailFragment;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class TrackDetailViewActivity extends BaseActivity implements EventListener {

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        // Every id except TRACK_DETAIL goes to ModuleNavigator with its bundle, and the method
        // returns without adding a fragment here.
        if (!Intrinsics.areEqual(moduleId, "TRACK_DETAIL")) {
            ModuleNavigator.INSTANCE.openModule(this, moduleId, bundle);
            return;
        }

        Fragment fragment = new TrackRequestDetailFragment();
        // The intent extras become the detail fragment's arguments without any change.
        fragment.setArguments(bundle);
        CommonHelper.Utils.addFragment(
                getSupportFragmentManager(),
                R.id.fragmentContainer,
                fragment,
                "TrackRequestDetailFragment",
                false,
                true
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        Intent intent = getIntent();
        // On recreation the fragment manager restores the existing detail fragment, so it is added
        // only when there is no saved state.
        if (savedInstanceState == null) {
            onEvent("TRACK_DETAIL", intent != null ? intent.getExtras() : null);
        }
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

}
