/*
 * Hosts the scheduled-session screens in one activity. onCreate picks a module id from the
 * launching intent and passes it to onEvent, which builds the fragment for viewing, adding or
 * editing sessions and places it in the fragment container. Later navigation events reach the same
 * onEvent, and any id it does not recognise goes to the shared module navigator.
 */
package com.pelnelio.scm.galnotec.scheduled_session.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.base2.ToolbarViews;
import app.callbacks2.EventListener;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import schedule2.AddScheduleFragment;
import schedule2.ScheduleEditFragment;
import schedule2.ViewScheduleSessionFragment;

public final class ScheduleSessionActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();
    /**
     * Starts as the list id, so a launch without the module-id extra still shows the session list;
     * onCreate overwrites it from the extras.
     */
    public String moduleId = "VIEW_SCHEDULED_SESSIONS";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getString with a default keeps the current value when the key is absent, so an
            // intent carrying other extras but no module id still opens the list.
            this.moduleId = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
        }
        Intent intent = getIntent();
        // Only on first creation. When saved state exists, the fragment manager brings back the
        // earlier fragments, and calling onEvent again would add another one on top.
        if (bundle == null) {
            onEvent(this.moduleId, intent != null ? intent.getExtras() : null);
        }
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The hash only narrows the choice to a branch; equals then confirms the exact id. An id
        // with a matching hash but different text breaks out to the navigator below.
        switch (moduleId.hashCode()) {
            case -1675083165:
                if (moduleId.equals("EDIT_SCHEDULE_SESSION")) {
                    CommonHelper.Utils utils = CommonHelper.helper;
                    ScheduleEditFragment.Companion companion = ScheduleEditFragment.Companion;
                    ScheduleEditFragment scheduleEditFragment = new ScheduleEditFragment();
                    // A fresh Bundle is always set as the arguments, so the fragment gets a
                    // non-null, possibly empty, set of arguments even when the event carried no
                    // bundle. All incoming extras are copied in, including the module-id key.
                    Bundle arguments = new Bundle();
                    if (bundle != null) {
                        arguments.putAll(bundle);
                    }
                    scheduleEditFragment.setArguments(arguments);
                    // The edit and add screens pass true as the last flag, while the list screen
                    // passes false; each fragment is registered under its own tag.
                    utils.addFragment(supportFragmentManager, R.id.fragmentContainer, scheduleEditFragment, "EditScheduleSessionFragment", false, true);
                    return;
                }
                break;
            case 848726220:
                if (moduleId.equals("ADD_SCHEDULE_SESSION")) {
                    CommonHelper.Utils utils = CommonHelper.helper;
                    AddScheduleFragment.Companion companion = AddScheduleFragment.Companion;
                    AddScheduleFragment addScheduleFragment = new AddScheduleFragment();
                    Bundle arguments = new Bundle();
                    if (bundle != null) {
                        arguments.putAll(bundle);
                    }
                    addScheduleFragment.setArguments(arguments);
                    utils.addFragment(supportFragmentManager, R.id.fragmentContainer, addScheduleFragment, "AddScheduleSessionFragment", false, true);
                    return;
                }
                break;
            case 1061449705:
                if (moduleId.equals("VIEW_SCHEDULED_SESSIONS")) {
                    CommonHelper.Utils utils = CommonHelper.helper;
                    ViewScheduleSessionFragment.Companion companion = ViewScheduleSessionFragment.Companion;
                    ViewScheduleSessionFragment viewScheduleSessionFragment = new ViewScheduleSessionFragment();
                    Bundle arguments = new Bundle();
                    if (bundle != null) {
                        arguments.putAll(bundle);
                    }
                    viewScheduleSessionFragment.setArguments(arguments);
                    utils.addFragment(supportFragmentManager, R.id.fragmentContainer, viewScheduleSessionFragment, "ViewScheduleSessionFragment", false, false);
                    return;
                }
                break;
        }
        // Ids not handled by this screen go to the general module navigation
        ModuleNavigator.INSTANCE.openModule(this, moduleId, bundle);
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final ToolbarViews.ToolbarConfig getToolbarConfig() {
        return null;
    }

    public static final class Companion {
    }
}
