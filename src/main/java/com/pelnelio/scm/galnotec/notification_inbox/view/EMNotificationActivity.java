package com.pelnelio.scm.galnotec.notification_inbox.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import app.base2.BaseActivity;
import app.base2.ToolbarBuilder;
import app.callbacks2.EventListener;
import app.dispatch2.DispatchHolder;
import app.notifications.NotificationsFragment;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

/**
 * Hosts the EV notification inbox (module "EV_NOTIFICATION_INBOX"); other module ids go to
 * ModuleNavigator.
 */
public final class EMNotificationActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();
    /**
     * This default is used when the intent carries no module id.
     */
    public String moduleId = "EV_NOTIFICATION_INBOX";

    public static final class Companion {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((CoordinatorLayout) DispatchHolder.inflateBase(getLayoutInflater()).delegate);
        // After recreation the fragment manager restores the inbox.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Bundle extras = intent != null ? intent.getExtras() : null;
            if (extras != null) {
                // A missing key leaves the current module id in place.
                this.moduleId = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
            }
            // The extras are passed on whole, module id key included; they may be null.
            onEvent(this.moduleId, extras);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
    }

    @Override
    public void onEvent(String moduleId, Bundle args) {
        // The module id is recorded even when it is forwarded to the navigator.
        this.moduleId = moduleId;
        if ("EV_NOTIFICATION_INBOX".equals(moduleId)) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            NotificationsFragment fragment = new NotificationsFragment();
            Bundle arguments = new Bundle();
            if (args != null) {
                // The fragment gets its own bundle, so later changes to the caller's extras do not
                // reach it.
                arguments.putAll(args);
            }
            fragment.setArguments(arguments);
            CommonHelper.helper.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "NotificationsFragment", false, false);
        } else {
            ModuleNavigator.INSTANCE.openModule(this, moduleId, args);
        }
    }
}
