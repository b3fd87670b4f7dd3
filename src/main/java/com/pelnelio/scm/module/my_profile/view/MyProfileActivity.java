/*
 * Shows the profile screen. On a fresh start only, onCreate passes the launch module id and extras
 * to onEvent, which adds MyProfileFragment to the container when the id is MY_PROFILE and does
 * nothing for any other id.
 */
package com.pelnelio.scm.module.my_profile.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.profile3.MyProfileFragment;
import app.util2.CommonHelper;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class MyProfileActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        if (Intrinsics.areEqual(moduleId, "MY_PROFILE")) {
            CommonHelper.Utils helper = CommonHelper.Companion;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            Fragment fragment = new MyProfileFragment();
            if (bundle != null) {
                // With a null bundle the fragment gets no arguments at all, not an empty Bundle.
                fragment.setArguments(bundle);
            }
            helper.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "MyProfileFragment", false, false);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_profileinfo);
        if (bundle == null) {
            // String.valueOf turns a missing extra into the text "null", which matches no id, so
            // the container stays empty. The extras bundle is passed as is and becomes the
            // fragment's arguments without a copy.
            onEvent(String.valueOf(getIntent().getStringExtra("com.pelnelio.scm.KEY_MODULE_ID")), getIntent().getExtras());
        }
    }

}
