/*
 * Hosts the guest-user screens in one fragment container and picks the screen by module id.
 * onCreate sets the base layout and takes the module id from the intent extras, falling back to
 * "GUEST_USER". On a fresh start it passes that id and the extras to onEvent. onEvent adds
 * GuestUserFragment or InviteUserFragment, and sends any other id to ModuleNavigator. The toolbar
 * title comes from a string resource, and onReset and onRefresh do nothing.
 */
package com.pelnelio.scm.module.guest_user.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.base2.ToolbarViews;
import app.callbacks2.EventListener;
import app.guestuser.GuestUserFragment;
import app.guestuser.InviteUserFragment;
import app.model2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class GuestUserActivity extends BaseActivity implements EventListener {

    public static final Companion Companion = new Companion();

    /**
     * Holds the starting module id; onCreate may replace it from the intent before it is used.
     */
    public String defaultModuleId;

    public static final class Companion {
    }

    public GuestUserActivity() {
        super();
        // unused view cache
        new LinkedHashMap<>();
        this.defaultModuleId = "GUEST_USER";
    }

    @Override
    public void onEvent(String moduleId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        if (Intrinsics.areEqual(moduleId, "GUEST_USER")) {
            CommonHelper.Utils utils = CommonHelper.helper;
            Fragment fragment = new GuestUserFragment();
            Bundle arguments = new Bundle();
            // The fragment always gets a fresh, non-null arguments Bundle, even when no bundle is
            // passed, because the incoming bundle is only copied into it.
            if (bundle != null) {
                arguments.putAll(bundle);
            }
            fragment.setArguments(arguments);
            // The last flag is false here but true for the invite screen; what it controls is
            // decided inside addFragment.
            utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "GuestUserFragment", false, false);
        } else if (Intrinsics.areEqual(moduleId, "GUEST_USER_INVITE")) {
            CommonHelper.Utils utils = CommonHelper.helper;
            Fragment fragment = new InviteUserFragment();
            Bundle arguments = new Bundle();
            if (bundle != null) {
                arguments.putAll(bundle);
            }
            fragment.setArguments(arguments);
            utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "InviteUserFragment", false, true);
        } else {
            // Ids this activity does not host go to ModuleNavigator with the caller's bundle
            // unchanged.
            ModuleNavigator.INSTANCE.openModule(this, moduleId, bundle);
        }
    }

    @Override
    public ToolbarViews.ToolbarConfig getToolbarConfig() {
        return createToolbar(AppUtils.getResourceText(R.string.ML_MYACCOUNT_InviteGuestUser));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With a default, Bundle.getString returns "GUEST_USER" (or the current value) when
            // the key is absent or maps to null.
            String string = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.defaultModuleId);
            Intrinsics.checkNotNullExpressionValue(string, "bundle.getString(KEY_MODULE_ID, moduleId)");
            this.defaultModuleId = string;
        }
        String moduleId = this.defaultModuleId;
        Intent intent = getIntent();
        // Only a fresh start adds a fragment: after recreation the FragmentManager restores its
        // fragments itself, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            onEvent(moduleId, intent != null ? intent.getExtras() : null);
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onRefresh() {
    }
}
