/*
 * Hosts the contact support flow in a single container. A fresh create takes the module id from
 * the launching intent, defaulting to EV_CONTACT_SUPPORT, and hands it with the extras to onEvent.
 * onEvent adds a DialNumberFragment tagged ContactSupportFragment, or passes any other id to
 * ModuleNavigator. After recreation nothing is added again. onSaveInstanceState stores whether
 * that tagged fragment is currently added, and Companion.createIntent builds the launching intent.
 */
package com.pelnelio.scm.galnotec.contact_support.view;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.base2.ToolbarViews;
import app.callbacks2.EventListener;
import app.ui.DialNumberFragment;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class EMContactSupportActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();

    /**
     * Stays EV_CONTACT_SUPPORT unless a fresh create finds a KEY_MODULE_ID extra.
     */
    public String currentModuleId = "EV_CONTACT_SUPPORT";

    @Override
    public final ToolbarViews.ToolbarConfig getToolbarConfig() {
        return null;
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        if (savedInstanceState != null) {
            // Fragments are restored by the fragment manager; only the saved flag is read here.
            String.valueOf(savedInstanceState.getBoolean("IS_CONTACT_SUPPORT_FRAGMENT_OPENED"));
            // Throws if GlobalAccess.instance has not been set.
            Intrinsics.checkNotNull(GlobalAccess.instance);
        } else {
            BaseBundle extras = getIntent().getExtras();
            if (extras != null) {
                // getString falls back to the current value when the key is absent or maps to
                // null, so the id is never null here.
                currentModuleId = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", currentModuleId);
            }
            // Passes the full extras, KEY_MODULE_ID included, on to the handler.
            onEvent(currentModuleId, getIntent().getExtras());
        }
    }

    @Override
    public final void onEvent(String moduleId, Bundle extras) {
        FragmentManager fm = getSupportFragmentManager();
        if (Intrinsics.areEqual(moduleId, "EV_CONTACT_SUPPORT")) {
            CommonHelper.Utils helper = CommonHelper.Companion;
            Fragment fragment = new DialNumberFragment();
            Bundle arguments = new Bundle();
            // Copying into a new Bundle gives the fragment non-null arguments even when extras is
            // null.
            if (extras != null) {
                arguments.putAll(extras);
            }
            fragment.setArguments(arguments);
            // onSaveInstanceState finds the fragment by this tag.
            helper.addFragment(fm, R.id.fragmentContainer, fragment, "ContactSupportFragment", false, false);
        } else {
            // Any other id leaves this activity to ModuleNavigator with the same extras.
            ModuleNavigator.INSTANCE.openModule(this, moduleId, extras);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Fragment openedFragment = getSupportFragmentManager().findFragmentByTag("ContactSupportFragment");
        if (openedFragment != null) {
            openedFragment.isAdded();
        }
        // Throws if GlobalAccess.instance has not been set.
        Intrinsics.checkNotNull(GlobalAccess.instance);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("ContactSupportFragment");
        // Saved as true only when a fragment with that tag exists and is added.
        outState.putBoolean("IS_CONTACT_SUPPORT_FRAGMENT_OPENED", fragment != null && fragment.isAdded());
    }

    public static final class Companion {
        /**
         * Puts the module id in first, so a "com.pelnelio.scm.KEY_MODULE_ID" entry inside data replaces
         * it.
         */
        public final Intent createIntent(Context context, String moduleId, Bundle data) {
            // With null data the intent carries only the module id.
            Intent intent = new Intent(context, EMContactSupportActivity.class);
            intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", moduleId);
            if (data != null) {
                intent.putExtras(data);
            }
            return intent;
        }
    }
}
