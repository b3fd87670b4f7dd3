/*
 * Shows either the add-vehicle screen or the edit-vehicle screen in one activity, chosen by a
 * module id taken from the launching intent's extras, with ADD_EV as the default. onCreate sets
 * the shared base layout and reads the id. On a fresh create only, it passes the id and the intent
 * extras to onEvent, which builds the matching fragment, copies the extras into its arguments and
 * adds it to the fragment container. The toolbar title is always the add-vehicle text, whichever
 * fragment is shown.
 */
package com.pelnelio.scm.galnotec.ev.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import app.model2.ResourceStrings;

import app.evcharging.EditEvFragment;
import app.evcharging.AddElectricVehicleFragment;

import app.util2.CommonHelper;

import app.base2.ToolbarViews;

import app.callbacks2.EventListener;

import app.base2.BaseActivity;

public final class AddEditEVActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();
    /**
     * onCreate replaces it with the KEY_MODULE_ID extra when extras exist; getString returns this
     * default when that key is missing.
     */
    public String moduleId = "ADD_EV";

    @Override
    public final ToolbarViews.ToolbarConfig getToolbarConfig() {
        return createToolbar(ResourceStrings.getResourceText(R.string.ML_ADD_EV));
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
        // The fragment is added only on a fresh create, like the station detail
        // screen; on restore the fragment manager brings back the existing one.
        if (bundle == null) {
            onEvent(this.moduleId, getIntent().getExtras());
        }
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        Fragment fragment;
        String tag;
        CommonHelper.Utils utils;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // moduleId must not be null, because equals is called on it.
        if (moduleId.equals("ADD_EV")) {
            utils = CommonHelper.helper;
            AddElectricVehicleFragment.Companion companion = AddElectricVehicleFragment.companion;
            fragment = new AddElectricVehicleFragment();
            Bundle arguments = new Bundle();
            if (bundle != null) {
                // The extras are copied into a new Bundle, so the fragment gets its own arguments
                // and not the intent's Bundle.
                arguments.putAll(bundle);
            }
            fragment.setArguments(arguments);
            tag = "AddEVFragment";
        } else if (!moduleId.equals("EDIT_EV")) {
            // Any id other than ADD_EV or EDIT_EV adds nothing and leaves the container empty.
            return;
        } else {
            utils = CommonHelper.helper;
            EditEvFragment.Companion companion = EditEvFragment.Companion;
            fragment = new EditEvFragment();
            Bundle arguments = new Bundle();
            if (bundle != null) {
                arguments.putAll(bundle);
            }
            fragment.setArguments(arguments);
            tag = "EditEVFragment";
        }
        // Both branches reach this call with the same flags, so the two screens differ only in
        // fragment class and tag.
        utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, tag, false, true);
    }

    /**
     * Empty: refresh and reset events from EventListener have no effect here.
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
