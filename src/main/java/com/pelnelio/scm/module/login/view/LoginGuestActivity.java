/*
 * Shows the guest login screen. onCreate sets its own layout and, on a fresh start, sends the
 * fixed id "LOGIN_GUEST" with the intent extras to onEvent. For that id, onEvent adds a
 * GuestLoginFragment and picks its tag from the utility id that SharedUser reports. Any other id
 * leaves through ModuleNavigator.
 */
package com.pelnelio.scm.module.login.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.help.GuestLoginFragment;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LoginGuestActivity extends BaseActivity implements EventListener {

    public static final Companion Companion = new Companion();
    /**
     * Both static fields refer to the same Companion instance.
     */
    public static final Companion companion = Companion;

    public static final class Companion {
    }

    public LoginGuestActivity() {
        super();
        // unused view cache
        new LinkedHashMap<>();
    }

    @Override
    public void onEvent(String moduleId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        // Only "LOGIN_GUEST" is handled locally; every other id goes to ModuleNavigator in the
        // final else.
        if (Intrinsics.areEqual(moduleId, "LOGIN_GUEST")) {
            // Every utility shows the guest screen GuestLoginFragment; ids 6 and 5 add it under
            // their own tags.
            if (SharedUser.getSelectedUtilityId() == 6) {
                CommonHelper.Utils utils = CommonHelper.helper;
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                Fragment fragment = new GuestLoginFragment();
                // Arguments are set only for a non-null bundle, so without one the fragment's
                // getArguments returns null.
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "LoginGuestFragmentMumbai", false, false);
            } else if (SharedUser.getSelectedUtilityId() == 5) {
                CommonHelper.Utils utils = CommonHelper.helper;
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                Fragment fragment = new GuestLoginFragment();
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "LoginGuestFragmentDelhi", false, false);
            } else {
                CommonHelper.Utils utils = CommonHelper.helper;
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                Fragment fragment = new GuestLoginFragment();
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                // "LoginGuestFragment" is the tag for any utility id other than 5 or 6.
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "LoginGuestFragment", false, false);
            }
        } else {
            ModuleNavigator.INSTANCE.openModule(this, moduleId, bundle);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login_guest);
        // No saved state means a fresh start; a recreated activity keeps its restored fragment
        // instead.
        if (bundle == null) {
            // The module id is fixed here, so any module id in the intent extras does not choose
            // the screen.
            onEvent("LOGIN_GUEST", getIntent().getExtras());
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRefresh() {
    }
}
