/*
 * Shows the login-help screens, either the help list or a single help page, in one container.
 * onCreate sets the layout and, on a fresh start, passes the intent's module id extra and all
 * extras to onEvent. onEvent adds LoginHelpListFragment for "LOGIN_HELP_LIST" and
 * LoginHelpFragment for "LOGIN_HELP". Any other id adds nothing, and it is not forwarded anywhere.
 */
package com.pelnelio.scm.module.loginhelp.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.clicks.LoginHelpFragment;
import app.clicks.LoginHelpListFragment;
import app.util2.CommonHelper;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LoginHelpActivity extends BaseActivity implements EventListener {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public LoginHelpActivity() {
        super();
        // unused view cache
        new LinkedHashMap<>();
    }

    @Override
    public void onEvent(String moduleId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        if (Intrinsics.areEqual(moduleId, "LOGIN_HELP_LIST")) {
            CommonHelper.Utils utils = CommonHelper.helper;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            Fragment fragment = new LoginHelpListFragment();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            // The list screen passes false as its last flag, while the single help page passes
            // true.
            utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "LoginHelpListFragment", false, false);
        } else if (Intrinsics.areEqual(moduleId, "LOGIN_HELP")) {
            CommonHelper.Utils utils = CommonHelper.helper;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            Fragment fragment = new LoginHelpFragment();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            // No else branch follows, so an unknown module id leaves the container empty.
            utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "LoginHelpFragment", false, true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_login_help);
        if (bundle == null) {
            // String.valueOf turns a missing extra into the text "null". That text matches neither
            // id, so no fragment is added.
            onEvent(String.valueOf(getIntent().getStringExtra("com.pelnelio.scm.KEY_MODULE_ID")), getIntent().getExtras());
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRefresh() {
    }
}
