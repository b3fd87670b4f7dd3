/*
 * Shows one of three FAQ screens in a single container, chosen by module id. A fresh create reads
 * KEY_MODULE_ID from the intent extras, defaulting to EV_GENERAL_FAQS. onEvent then adds the
 * general FAQ, video tutorial or persona FAQ fragment, each with a copy of the extras as arguments
 * and its own tag. After recreation no fragment is added and only the saved flag is read back.
 * onSaveInstanceState records whether the fragment tagged for the current module id is added.
 */
package com.pelnelio.scm.galnotec.contact_support.view;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.base2.ToolbarViews;
import app.callbacks2.EventListener;
import app.ui.GeneralFaqFragment;
import app.ui.PersonaSpecificFaqFragment;
import app.ui.VideoTutorialsFragment;
import app.util2.CommonHelper;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class FAQActivity extends BaseActivity implements EventListener {

    public static final Companion Companion = new Companion();

    /**
     * Only a fresh create updates this from the intent, so after recreation it holds
     * EV_GENERAL_FAQS.
     */
    public String currentModuleId = "EV_GENERAL_FAQS";

    @Override
    public final ToolbarViews.ToolbarConfig getToolbarConfig() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        if (savedInstanceState != null) {
            // Fragments are restored by the fragment manager; only the saved flag is read here.
            String.valueOf(savedInstanceState.getBoolean("IS_FAQ_FRAGMENT_ADDED"));
            // Throws if GlobalAccess.instance has not been set.
            Intrinsics.checkNotNull(GlobalAccess.instance);
        } else {
            BaseBundle extras = getIntent().getExtras();
            if (extras != null) {
                currentModuleId = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", currentModuleId);
            }
            onEvent(currentModuleId, getIntent().getExtras());
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onEvent(String moduleId, Bundle data) {
        FragmentManager fm = getSupportFragmentManager();
        // moduleId must be non-null, since switching on a null String throws NullPointerException;
        // ids outside the three cases add nothing.
        switch (moduleId) {
            case "EV_GENERAL_FAQS": {
                CommonHelper.Utils helper = CommonHelper.Companion;
                Fragment fragment = new GeneralFaqFragment();
                // A fresh Bundle gives the fragment arguments even when data is null; the same
                // holds in each case.
                Bundle arguments = new Bundle();
                if (data != null) {
                    arguments.putAll(data);
                }
                fragment.setArguments(arguments);
                // This tag is the one onSaveInstanceState looks for when currentModuleId is
                // EV_GENERAL_FAQS.
                helper.addFragment(fm, R.id.fragmentContainer, fragment, "GeneralFAQListFragment", false, false);
                break;
            }
            case "EV_VIDEO_TUTORIALS": {
                CommonHelper.Utils helper = CommonHelper.Companion;
                Fragment fragment = new VideoTutorialsFragment();
                Bundle arguments = new Bundle();
                if (data != null) {
                    arguments.putAll(data);
                }
                fragment.setArguments(arguments);
                helper.addFragment(fm, R.id.fragmentContainer, fragment, "EmVideoTutorialsFragment", false, false);
                break;
            }
            case "EV_PERSONA_FAQS": {
                CommonHelper.Utils helper = CommonHelper.Companion;
                Fragment fragment = new PersonaSpecificFaqFragment();
                Bundle arguments = new Bundle();
                if (data != null) {
                    arguments.putAll(data);
                }
                fragment.setArguments(arguments);
                helper.addFragment(fm, R.id.fragmentContainer, fragment, "PersonaSpecificFAQListFragment", false,
                        false);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String tag;
        // Only EV_GENERAL_FAQS maps to its own tag; every other id, EV_PERSONA_FAQS included,
        // looks up PersonaSpecificFAQListFragment.
        if (Intrinsics.areEqual(currentModuleId, "EV_GENERAL_FAQS")) {
            tag = "GeneralFAQListFragment";
        } else {
            tag = "PersonaSpecificFAQListFragment";
        }
        Fragment openedFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (openedFragment != null) {
            openedFragment.isAdded();
        }
        // Throws if GlobalAccess.instance has not been set.
        Intrinsics.checkNotNull(GlobalAccess.instance);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // True only when a fragment with the chosen tag exists and is added.
        outState.putBoolean("IS_FAQ_FRAGMENT_ADDED", fragment != null && fragment.isAdded());
    }

    public static final class Companion {}
}
