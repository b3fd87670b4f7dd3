/*
 * Hosts the preferred-location screens in one fragment container and picks the first screen from a
 * module id passed in the launch intent. onCreate reads the id under the shared module-id key,
 * falling back to "PREFERRED_LOCATION", and on first creation only it calls onEvent with the full
 * intent extras. onEvent maps "PREFERRED_LOCATION" to the list fragment and
 * "PREFERRED_LOCATION_DETAIL" to the detail fragment, and any other id adds nothing. Because
 * onEvent is part of EventListener, it can also be called again later to add the detail fragment.
 */
package com.pelnelio.scm.galnotec.preferred_location.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import app.base2.BaseActivity;
import app.base2.ToolbarBuilder;
import app.callbacks2.EventListener;
import app.location3.PreferredLocationDetailFragment;
import app.location3.PreferredLocationFragment;
import app.model2.AppUtils;
import app.util2.CommonHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PreferredLocationActivity extends BaseActivity implements EventListener {
    public static final PreferredLocationActivityCompanion Companion = new PreferredLocationActivityCompanion();
    private final Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * This is the default used when the launch intent has no extras or lacks the module-id key.
     */
    public String moduleId = "PREFERRED_LOCATION";

    public static final class PreferredLocationActivityCompanion {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString with a default returns that default when the key is absent or mapped to
            // null, so the not-null check after it holds as long as the field is non-null.
            String string = bundle.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
            Intrinsics.checkNotNullExpressionValue(string, "bundle.getString(KEY_MODULE_ID, moduleId)");
            this.moduleId = string;
        }
        String str = this.moduleId;
        Intent intent = getIntent();
        // Runs only on first creation; after recreation the fragment manager restores the
        // fragments.
        if (savedInstanceState == null) {
            // The whole extras bundle, module-id key included, is passed on to become the chosen
            // fragment's arguments.
            onEvent(str, intent != null ? intent.getExtras() : null);
        }
    }

    @Override
    public ToolbarBuilder.ToolbarConfig getToolbarConfig() {
        return createToolbar(AppUtils.getResourceText(R.string.ML_BILLING_Navigation_BillDashboard));
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onEvent(String moduleId, Bundle args) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        if (Intrinsics.areEqual(moduleId, "PREFERRED_LOCATION")) {
            CommonHelper.Utils utils = CommonHelper.helper;
            PreferredLocationFragment.Companion companion = PreferredLocationFragment.companion;
            Fragment newInstance = new PreferredLocationFragment();
            if (args != null) {
                // The fragment gets the caller's bundle object itself, and no arguments at all
                // when args is null.
                newInstance.setArguments(args);
            }
            utils.addFragment(supportFragmentManager, R.id.fragmentContainer, newInstance, "ViewPreferredLocationFragment", false, false);
        } else if (Intrinsics.areEqual(moduleId, "PREFERRED_LOCATION_DETAIL")) {
            CommonHelper.Utils utils2 = CommonHelper.helper;
            PreferredLocationDetailFragment.Companion companion2 = PreferredLocationDetailFragment.companion;
            Fragment newInstance2 = new PreferredLocationDetailFragment();
            if (args != null) {
                newInstance2.setArguments(args);
            }
            // The two branches differ only in the fragment class, the tag and the last flag passed
            // to addFragment.
            utils2.addFragment(supportFragmentManager, R.id.fragmentContainer, newInstance2, "PreferredLocationDetailFragment", false, true);
        }
    }
}
