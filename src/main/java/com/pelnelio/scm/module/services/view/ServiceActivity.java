/*
 * Hosts the screens of the services module in a single fragment container. onCreate reads a
 * call-for flag and a module id from the launching intent. On first creation only, it passes the
 * id and the intent extras to onEvent, which picks the fragment for that id and adds it. The
 * call-for flag later chooses the toolbar title. ServiceArguments builds extras that switch the
 * screen to its CONNECT_ME variant.
 */
package com.pelnelio.scm.module.services.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.base2.BaseActivity;
import app.base2.ToolbarViews;
import app.callbacks2.EventListener;
import app.observers.ServiceOptionFragment;
import app.observers.ServiceOptionsFragment;
import app.observers.TrackRequestFragment;
import app.observers.TrackRequestFragment2;
import app.util2.CommonHelper;
import app.util2.ModuleMenu;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceActivity extends BaseActivity implements EventListener {
    /**
     * 1 selects the SERVICES toolbar title and any other value selects CONNECT_ME.
     * ServiceArguments supplies 2.
     */
    public int callFor = 1;

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        // An id that matches no case falls out of the switch, and no fragment is added.
        switch (moduleId) {
            // SERVICES and CONNECT_ME open the same fragment. The bundle passed as its arguments
            // is the only thing that sets them apart.
            case "SERVICES":
            case "CONNECT_ME": {
                Fragment fragment = new ServiceOptionFragment();
                // The bundle is passed through as the fragment's arguments, so the fragment
                // receives every intent extra, including the call-for flag.
                fragment.setArguments(bundle);
                CommonHelper.Utils.addFragment(
                        getSupportFragmentManager(),
                        R.id.fragmentContainer,
                        fragment,
                        "ServiceOptionFragment",
                        false,
                        false
                );
                break;
            }
            case "NEW_SERVICE_REQUEST": {
                Fragment fragment = new ServiceOptionsFragment();
                fragment.setArguments(bundle);
                CommonHelper.Utils.addFragment(
                        getSupportFragmentManager(),
                        R.id.fragmentContainer,
                        fragment,
                        "NewRequestFragment",
                        false,
                        true
                );
                break;
            }
            case "SAVED_SERVICE_REQUEST": {
                Fragment fragment = new TrackRequestFragment();
                fragment.setArguments(bundle);
                CommonHelper.Utils.addFragment(
                        getSupportFragmentManager(),
                        R.id.fragmentContainer,
                        fragment,
                        "ServiceOptionFragment",
                        false,
                        true
                );
                break;
            }
            case "TRACK_SERVICE_REQUEST": {
                Fragment fragment = new TrackRequestFragment2();
                fragment.setArguments(bundle);
                CommonHelper.Utils.addFragment(
                        getSupportFragmentManager(),
                        R.id.fragmentContainer,
                        fragment,
                        "TrackRequestFragment",
                        false,
                        true
                );
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        Intent intent = getIntent();
        Bundle extras;
        // The current value, 1, is the fallback for both a missing key and missing extras. Extras
        // from ServiceArguments therefore give 2.
        this.callFor = intent != null && (extras = intent.getExtras()) != null
                ? extras.getInt("com.pelnelio.scm.CALL_FOR", this.callFor)
                : this.callFor;
        Intent intent1 = getIntent();
        String moduleId = intent1 != null
                ? intent1.getStringExtra("com.pelnelio.scm.KEY_MODULE_ID")
                : null;
        // When the intent carries no module id, the activity opens the SERVICES screen.
        if (moduleId == null) {
            moduleId = "SERVICES";
        }
        Intent intent2 = getIntent();
        // After the activity is recreated, the fragment manager restores the fragments it already
        // had. Running onEvent again would add a second copy.
        if (savedInstanceState == null) {
            onEvent(moduleId, intent2 != null ? intent2.getExtras() : null);
        }
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final ToolbarViews.ToolbarConfig getToolbarConfig() {
        String moduleTitle;
        // For example, callFor 2 fails this test and produces the CONNECT_ME title.
        if (this.callFor == 1) {
            moduleTitle = ModuleMenu.INSTANCE.getModuleTitle("SERVICES");
        } else {
            moduleTitle = ModuleMenu.INSTANCE.getModuleTitle("CONNECT_ME");
        }
        return createToolbar(moduleTitle);
    }

    public static final class ServiceArguments {

        /**
         * The bundle sets only the call-for flag to 2, with no module id. Used as this activity's
         * extras, it shows the SERVICES fragment under the CONNECT_ME title.
         */
        public final Bundle createArguments() {
            Bundle args = new Bundle();
            args.putInt("com.pelnelio.scm.CALL_FOR", 2);
            return args;
        }
    }

    /**
     * ServiceArguments holds no state, so this one shared instance can serve every caller.
     */
    public static final ServiceArguments ARGUMENTS = new ServiceArguments();
}
