/*
 * Shows the account information screen. On first creation it reads the module id from the
 * launching intent. When that id is ACCOUNT_INFO, it adds the service account fragment to the
 * container with the intent extras as its arguments.
 */
package com.pelnelio.scm.module.accountinfo.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.account2.ServiceAccountFragment;
import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.util2.CommonHelper;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class MyProfileInfoActivity extends BaseActivity implements EventListener {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_profileinfo);
        if (bundle == null) {
            // String.valueOf turns a missing extra into the text "null", which matches no id, so
            // nothing is added in that case.
            onEvent(String.valueOf(getIntent().getStringExtra("com.pelnelio.scm.KEY_MODULE_ID")), getIntent().getExtras());
        }
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        // Any other id is ignored here; this screen has no fallback navigation.
        if (Intrinsics.areEqual(moduleId, "ACCOUNT_INFO")) {
            CommonHelper.Utils utils = CommonHelper.helper;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            ServiceAccountFragment.Companion companion = ServiceAccountFragment.COMPANION;
            ServiceAccountFragment serviceAccountFragment = new ServiceAccountFragment();
            // When the event has no bundle, the fragment's arguments stay unset.
            if (bundle != null) {
                serviceAccountFragment.setArguments(bundle);
            }
            utils.addFragment(supportFragmentManager, R.id.fragmentContainer, serviceAccountFragment, "MyProfileFragment", false, false);
        }
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    public MyProfileInfoActivity() {
    }
}
