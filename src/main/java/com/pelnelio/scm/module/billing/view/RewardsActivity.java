package com.pelnelio.scm.module.billing.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import app.base2.BaseActivity;
import app.billing5.MyReferrerFragment;
import app.billing5.ReferFriendFragment;
import app.billing5.RewardsDetailFragment;
import app.billing5.RewardsHowItWorksFragment;
import app.callbacks2.EventListener;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

/**
 * Hosts the rewards screens (ModuleNavigator's REWARDS_* ids) in R.id.fragmentContainer. The id of
 * the launching Intent picks the first screen; the screens' own onEvent calls open the others on
 * the back stack, and ids of other modules go to ModuleNavigator.
 */
public final class RewardsActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // On recreation the fragment manager restores the screens itself. Adding the first one
        // again would stack a duplicate over it.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // REWARDS_DETAILS is used when there are no extras or they carry no module id.
            String moduleId = extras != null ? extras.getString("com.pelnelio.scm.KEY_MODULE_ID", "REWARDS_DETAILS") : "REWARDS_DETAILS";
            // The whole extras Bundle, module id key included, becomes the first screen's
            // arguments.
            onEvent(moduleId, extras);
        }
    }

    @Override
    public void onEvent(String moduleId, Bundle extras) {
        Fragment fragment;
        switch (moduleId) {
            case "REWARDS_DETAILS":
                fragment = new RewardsDetailFragment();
                break;
            case "REWARDS_HOW_IT_WORKS":
                fragment = new RewardsHowItWorksFragment();
                break;
            case "REWARDS_REFER_A_FRIEND":
                fragment = new ReferFriendFragment();
                break;
            case "REWARDS_MY_REFERRER":
                fragment = new MyReferrerFragment();
                break;
            default:
                // Ids outside the four rewards screens never touch this container. ModuleNavigator
                // decides where they go.
                ModuleNavigator.INSTANCE.openModule(this, moduleId, extras);
                return;
        }
        // Each screen gets its own copy of the extras, so key changes in one screen's arguments
        // don't reach the caller's Bundle.
        Bundle arguments = new Bundle();
        if (extras != null) {
            arguments.putAll(extras);
        }
        fragment.setArguments(arguments);
        FragmentManager fm = getSupportFragmentManager();
        // The first screen is not put on the back stack, so back from it closes the activity.
        boolean addToBackStack = fm.findFragmentById(R.id.fragmentContainer) != null;
        // The tag is the fragment's simple class name, such as "ReferFriendFragment", so each
        // screen type can be found by its tag.
        CommonHelper.Companion.addFragment(fm, R.id.fragmentContainer, fragment, fragment.getClass().getSimpleName(), false, addToBackStack);
    }
}
