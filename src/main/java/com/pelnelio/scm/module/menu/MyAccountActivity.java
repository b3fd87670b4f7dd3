/*
 * Hosts the account menu screen. onCreate sets the layout and reads the module id from the intent
 * extra, defaulting to "MENU_MY_ACCOUNT". On a fresh start it passes that id with the extras to
 * onEvent. onEvent adds MyAccountFragment for that id and hands any other id straight to
 * ModuleNavigator.
 */
package com.pelnelio.scm.module.menu;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.home.MyAccountFragment;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MyAccountActivity extends BaseActivity implements EventListener {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public MyAccountActivity() {
        super();
        // unused view cache
        new LinkedHashMap<>();
    }

    @Override
    public void onEvent(String moduleId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        if (Intrinsics.areEqual(moduleId, "MENU_MY_ACCOUNT")) {
            CommonHelper.Utils utils = CommonHelper.helper;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            Fragment fragment = new MyAccountFragment();
            if (bundle != null) {
                // Without a bundle the fragment's arguments stay unset, so getArguments returns
                // null.
                fragment.setArguments(bundle);
            }
            utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "MyAccountFragment", false, false);
            // Returning here keeps the navigator call below from also running after the fragment
            // is added.
            return;
        }
        // Any other id, for example one passed in the launching intent, is forwarded with the same
        // bundle.
        ModuleNavigator.INSTANCE.openModule(this, moduleId, bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_account);
        String stringExtra = getIntent().getStringExtra("com.pelnelio.scm.KEY_MODULE_ID");
        // If the launching intent carries no module id, the account screen itself is shown.
        if (stringExtra == null) {
            stringExtra = "MENU_MY_ACCOUNT";
        }
        // Fragments are added only on a fresh start; after recreation the FragmentManager restores
        // them.
        if (bundle == null) {
            onEvent(stringExtra, getIntent().getExtras());
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRefresh() {
    }
}
