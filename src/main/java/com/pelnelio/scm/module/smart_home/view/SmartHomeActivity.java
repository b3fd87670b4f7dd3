/*
 * Hosts the smart-home screens in one activity. On first creation it reads a module id from the
 * launching intent and passes it, with the intent extras, to onEvent, which adds the matching
 * smart-home, thermostat-selection or add-thermostat fragment to fragmentContainer. The whole
 * extras bundle becomes the fragment's arguments, so the fragment receives everything the intent
 * carried. An id that matches none of the three adds nothing.
 */
package com.pelnelio.scm.module.smart_home.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.actions.AddThermostatFragment;
import app.actions.SmartHomeFragment;
import app.actions.ThermostatFragment;
import app.util2.CommonHelper;

import com.pelnelio.tatapower.R;

public final class SmartHomeActivity extends BaseActivity implements EventListener {
    public static final Companion companion = new Companion();

    @Override
    public final void onRefresh() {

    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_home);
        // A missing extra becomes the string "null" through String.valueOf, which matches none of
        // the ids in onEvent, so the screen stays empty instead of failing on a null id.
        String stringExtra = getIntent().getStringExtra("com.pelnelio.scm.KEY_MODULE_ID");
        // This is skipped on recreation, because the fragment manager then restores the fragments
        // already added, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            onEvent(String.valueOf(stringExtra), getIntent().getExtras());
        }
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        // The hash comparison narrows the id to one candidate, and the equals call that follows
        // confirms it, so a different string with the same hash still matches nothing.
        int hashCode = moduleId.hashCode();
        if (hashCode != -1291572811) {
            if (hashCode != 158320506) {
                if (hashCode == 659859200 && moduleId.equals("ADD_THERMOSTAT_DEVICE")) {
                    CommonHelper.Utils utils = CommonHelper.helper;
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    AddThermostatFragment.ThermostatArgsFactory thermostatArgsFactory = AddThermostatFragment.factory;
                    AddThermostatFragment addThermostatFragment = new AddThermostatFragment();
                    if (bundle != null) {
                        addThermostatFragment.setArguments(bundle);
                    }
                    AddThermostatFragment.ThermostatArgsFactory thermostatArgsFactory2 = AddThermostatFragment.factory;
                    utils.addFragment(supportFragmentManager, R.id.fragmentContainer, addThermostatFragment, "AddThermostatDeviceFragment", false, true);
                }
            } else if (moduleId.equals("SELECT_THERMOSTAT")) {
                CommonHelper.Utils utils2 = CommonHelper.helper;
                FragmentManager supportFragmentManager2 = getSupportFragmentManager();
                ThermostatFragment.Companion companion2 = ThermostatFragment.Companion;
                ThermostatFragment thermostatFragment = new ThermostatFragment();
                if (bundle != null) {
                    thermostatFragment.setArguments(bundle);
                }
                ThermostatFragment.Companion companion3 = ThermostatFragment.Companion;
                utils2.addFragment(supportFragmentManager2, R.id.fragmentContainer, thermostatFragment, "SelectThermostatFragment", false, true);
            }
        } else if (moduleId.equals("SMART_HOME")) {
            CommonHelper.Utils utils3 = CommonHelper.helper;
            FragmentManager supportFragmentManager3 = getSupportFragmentManager();
            SmartHomeFragment.Companion companion4 = SmartHomeFragment.companion;
            SmartHomeFragment smartHomeFragment = new SmartHomeFragment();
            if (bundle != null) {
                smartHomeFragment.setArguments(bundle);
            }
            SmartHomeFragment.Companion companion5 = SmartHomeFragment.companion;
            // Unlike the two thermostat branches, this call passes false as its last flag.
            utils3.addFragment(supportFragmentManager3, R.id.fragmentContainer, smartHomeFragment, "SmartHomeFragment", false, false);
        }
    }

    public static final class Companion {
    }
}
