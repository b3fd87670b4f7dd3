/*
 * Hosts the registration screens in a fragment container, with the app bar hidden and no toolbar
 * config. A caller builds the launch intent through the companion's createIntent, which stores a
 * module id. On first creation, onCreate reads that id back, defaulting to "EV_REGISTER_ACCOUNT",
 * and onEvent adds the account-not-found fragment for it, or the register fragment for
 * "EV_REGISTER_THROUGH_HYPERLINK". onEvent also records the id in moduleId, and
 * onSaveInstanceState later uses it to choose which fragment tag to look up. On recreation no
 * fragment is added here, because the fragment manager restores the existing ones.
 */
package com.pelnelio.scm.galnotec.registration.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.base2.BaseActivity;
import app.base2.ToolbarBuilder;
import app.callbacks2.EventListener;
import app.login2.AccountNotFoundFragment;
import app.login2.RegisterFragment;
import app.util2.CommonHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EMRegistrationActivity extends BaseActivity implements EventListener {
    public static final EMRegistrationLauncher Companion = new EMRegistrationLauncher();
    private final Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * This default module id also decides which fragment tag onSaveInstanceState checks until
     * onEvent replaces it.
     */
    public String moduleId = "EV_REGISTER_ACCOUNT";

    public static final class EMRegistrationLauncher {

        /**
         * The caller's args are added after the module id extra, so an args bundle holding
         * "com.pelnelio.scm.KEY_MODULE_ID" replaces the moduleId argument.
         */
        public final Intent createIntent(Context context, String moduleId, Bundle args) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(moduleId, "moduleId");
            Intent intent = new Intent(context, EMRegistrationActivity.class);
            intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", moduleId);
            if (args != null) {
                intent.putExtras(args);
            }
            return intent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ((AppBarLayout) findViewById(R.id.appBarLayout)).setVisibility(View.GONE);
        if (savedInstanceState != null) {
            // On recreation the saved flag is read and turned into a string, but it does not
            // change which fragments exist.
            Intrinsics.checkNotNullParameter(String.valueOf(savedInstanceState.getBoolean("IS_ANY_REGISTRATION_FRAGMENT_ADDED")), "msg");
            GlobalAccess.Companion companion = GlobalAccess.Companion;
            // checkNotNull throws a NullPointerException when GlobalAccess.instance is null, so
            // recreation requires that instance to exist.
            Intrinsics.checkNotNull(GlobalAccess.instance);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String string = bundle.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
                Intrinsics.checkNotNullExpressionValue(string, "bundle.getString(KEY_MODULE_ID, moduleId)");
                this.moduleId = string;
            }
            String str = this.moduleId;
            Intent intent = getIntent();
            // The extras go through whole, so the module-id key also ends up in the fragment's
            // arguments.
            onEvent(str, intent != null ? intent.getExtras() : null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        String str = this.moduleId;
        // Maps the module id to the tag onEvent used: "EV_REGISTER_ACCOUNT" gives
        // "EMRegisterAccountNotFoundFragment", while every other id, including unknown ones, gives
        // "EMRegisterHyperLinkFragment".
        if (Intrinsics.areEqual(str, "EV_REGISTER_ACCOUNT")) {
            str = "EMRegisterAccountNotFoundFragment";
        } else {
            str = "EMRegisterHyperLinkFragment";
        }
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(str);
        if (findFragmentByTag != null) {
            findFragmentByTag.isAdded();
        }
        GlobalAccess.Companion companion = GlobalAccess.Companion;
        // Throws when GlobalAccess.instance is null, so saving state also requires that instance.
        Intrinsics.checkNotNull(GlobalAccess.instance);
        Fragment findFragmentByTag2 = getSupportFragmentManager().findFragmentByTag(str);
        // Stores true only when a fragment with that tag exists and is currently added to this
        // activity.
        outState.putBoolean("IS_ANY_REGISTRATION_FRAGMENT_ADDED", findFragmentByTag2 != null && findFragmentByTag2.isAdded());
    }

    @Override
    public ToolbarBuilder.ToolbarConfig getToolbarConfig() {
        return null;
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
        // The id is recorded before branching, so the saved-state tag lookup follows the latest
        // event, even for an id that adds no fragment.
        this.moduleId = moduleId;
        if (Intrinsics.areEqual(moduleId, "EV_REGISTER_ACCOUNT")) {
            CommonHelper.Utils utils = CommonHelper.helper;
            AccountNotFoundFragment.Companion companion = AccountNotFoundFragment.companion;
            AccountNotFoundFragment accountNotFoundFragment = new AccountNotFoundFragment();
            // A fresh bundle gives the fragment non-null arguments even when args is null, and it
            // copies the caller's entries instead of sharing that bundle.
            Bundle bundle2 = new Bundle();
            if (args != null) {
                bundle2.putAll(args);
            }
            accountNotFoundFragment.setArguments(bundle2);
            utils.addFragment(supportFragmentManager, R.id.fragmentContainer, accountNotFoundFragment, "EMRegisterAccountNotFoundFragment", false, false);
            return;
        }
        if (Intrinsics.areEqual(moduleId, "EV_REGISTER_THROUGH_HYPERLINK")) {
            CommonHelper.Utils utils2 = CommonHelper.helper;
            RegisterFragment.Companion companion2 = RegisterFragment.Companion;
            Fragment newInstance = new RegisterFragment();
            Bundle bundle4 = new Bundle();
            if (args != null) {
                // As in the other branch, the copy means the fragment never holds the caller's
                // bundle object.
                bundle4.putAll(args);
            }
            newInstance.setArguments(bundle4);
            utils2.addFragment(supportFragmentManager, R.id.fragmentContainer, newInstance, "EMRegisterHyperLinkFragment", false, false);
        }
    }
}
