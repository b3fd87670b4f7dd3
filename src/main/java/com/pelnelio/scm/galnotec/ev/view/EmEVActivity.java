/*
 * Acts as the electric-vehicle hub: the KEY_MODULE_ID extra, with EXPLORE as the default, picks
 * the screen that fills the shared fragment container. onEvent handles four ids, PLAN_A_TRIP, EV,
 * EXPLORE and FIND_STATION. For each it builds a fragment, fills its arguments from the given
 * extras and adds it under a fixed tag through the common helper. EXPLORE also depends on the
 * user's profile type, taken from the helper's payment config. Every other id goes to the shared
 * module navigator with the same Bundle.
 */
package com.pelnelio.scm.galnotec.ev.view;

import kotlin.text.StringsKt;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import app.model2.ResourceStrings;


import app.evcharging.ChargingStationsFragment;
import app.evcharging.ChargingStationsFragment2;
import app.evcharging.EvTabsFragment;
import app.evcharging.TripPlannerFragment2;

import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

import app.account.UserProfile;

import app.base2.ToolbarViews;

import app.callbacks2.EventListener;

import app.base2.BaseActivity;

public final class EmEVActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();
    public String moduleId = "EXPLORE";

    @Override
    public final ToolbarViews.ToolbarConfig getToolbarConfig() {
        ToolbarViews.ToolbarConfig createToolbar = createToolbar(ResourceStrings.getResourceText(R.string.ML_DASHBOARD_Lbl_ElectricVehicle));
        // This is the only field changed from the config that createToolbar builds.
        createToolbar.marginBottom = 0.0f;
        return createToolbar;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String string = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
            this.moduleId = string;
        }
        // Read after the extras override, so onEvent gets the intent's id or EXPLORE.
        String moduleId = this.moduleId;
        Intent intent = getIntent();
        // Called on a fresh create only; on recreation the fragment manager restores the fragments.
        if (bundle == null) {
            onEvent(moduleId, intent != null ? intent.getExtras() : null);
        }
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Switch on the module id; unknown ids fall through to the shared module navigator.
        int hashCode = moduleId.hashCode();
        // Each hash test is paired with an equals check on the string literal, so a hash match
        // alone never picks a branch. An id whose hash matches but whose text differs falls
        // through to the navigator call at the end.
        if (hashCode != -1499506546) {
            if (hashCode != -591165837) {
                if (hashCode != 2225) {
                    if (hashCode == 1862168377 && moduleId.equals("PLAN_A_TRIP")) {
                        // Adds the trip planner under EmEVTripPlannerFragment with both helper
                        // flags false.
                        CommonHelper.Utils utils = CommonHelper.helper;
                        TripPlannerFragment2.Companion companion = TripPlannerFragment2.Companion;
                        Fragment fragment = new TripPlannerFragment2();
                        Bundle arguments = new Bundle();
                        if (bundle != null) {
                            arguments.putAll(bundle);
                        }
                        fragment.setArguments(arguments);
                        utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "EmEVTripPlannerFragment", false, false);
                        return;
                    }
                } else if (moduleId.equals("EV")) {
                    CommonHelper.Utils utils = CommonHelper.helper;
                    EvTabsFragment.Companion companion = EvTabsFragment.Companion;
                    Fragment fragment = new EvTabsFragment();
                    Bundle arguments = new Bundle();
                    if (bundle != null) {
                        arguments.putAll(bundle);
                    }
                    fragment.setArguments(arguments);
                    // Of the four branches, only this one passes true for both helper flags.
                    utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "EVFragment", true, true);
                    return;
                }
            } else if (moduleId.equals("EXPLORE")) {
                // getPaymentConfig may return null; like a null profile type, that case takes the
                // stations-list path below.
                CommonHelper.Utils utils = CommonHelper.helper;
                // A profile type of "HOME" (ignoring case) adds the explore fragment; any other
                // type adds the stations list instead.
                UserProfile paymentConfig = utils.getPaymentConfig();
                // A null profile type compares as not home, so only the stations list is added.
                if (StringsKt.equals(paymentConfig != null ? paymentConfig.getProfileType() : null, "HOME", true)) {
                    // This branch adds ChargingStationsFragment under the EMHomeExploreFragment
                    // tag.
                    ChargingStationsFragment.Companion companion = ChargingStationsFragment.Companion;
                    Fragment fragment = new ChargingStationsFragment();
                    Bundle arguments = new Bundle();
                    if (bundle != null) {
                        arguments.putAll(bundle);
                    }
                    fragment.setArguments(arguments);
                    utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "EMHomeExploreFragment", false, false);
                    return;
                }
                // Here the Bundle goes to ChargingStationsFragment2.newInstance as it is, with no
                // copy made in this class. EXPLORE for profiles that are not home and FIND_STATION
                // both end in this fragment under one tag.
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, ChargingStationsFragment2.Companion.newInstance(bundle), "EmEVChargingStationsFragment", false, false);
                return;
            }
        } else if (moduleId.equals("FIND_STATION")) {
            // Same fragment and tag as the EXPLORE case for profiles that are not home, but with
            // no profile check.
            CommonHelper.helper.addFragment(supportFragmentManager, R.id.fragmentContainer, ChargingStationsFragment2.Companion.newInstance(bundle), "EmEVChargingStationsFragment", false, false);
            return;
        }
        // Reached by any id not matched above, including one whose hash matches but whose text
        // differs. The navigator receives this activity and the Bundle unchanged.
        ModuleNavigator.INSTANCE.openModule(this, moduleId, bundle);
    }

    /**
     * Empty callbacks that EventListener requires.
     */
    @Override
    public final void onRefresh() {
    }


    @Override
    public final void onReset() {
    }

    public static final class Companion {
    }
}
