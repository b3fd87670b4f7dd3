/*
 * Hosts the notification preference screens in one container. Callers build the launch Intent with
 * Companion.createIntent, which stores the module id under the shared key. onCreate reads the id
 * back, falling back to NOTIFICATION_PREFF, and on a fresh start passes it with all extras to
 * onEvent. onEvent adds one of three fragments for NOTIFICATION_PREFF, PREF_DETAIL or
 * PREF_QUIET_HOURS and ignores any other id.
 */
package com.pelnelio.scm.module.notificationpreff.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.notifications2.NotificationPreferenceFragment;
import app.notifications2.NotificationPreferenceFragment2;
import app.notifications2.QuietHoursFragment;
import app.util2.CommonHelper;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationfPreffActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();

    public static final class Companion {

        public final Intent createIntent(Context context, String moduleId, Bundle bundle) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(moduleId, "moduleId");
            Intent intent = new Intent(context, NotificationfPreffActivity.class);
            // The id is written before the bundle is merged, so a bundle holding the same key
            // replaces it. For example, moduleId PREF_DETAIL with a bundle carrying
            // PREF_QUIET_HOURS under that key opens QuietHoursFragment.
            intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", moduleId);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            return intent;
        }
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        // Each branch first matches the id's hash code against a constant and then confirms with
        // equals, so only the exact three strings add a fragment. An id that shares a hash but not
        // the text falls through, and nothing is shown.
        int hashCode = moduleId.hashCode();
        if (hashCode != -1155769112) {
            if (hashCode != 1047482861) {
                if (hashCode == 1187504687 && moduleId.equals("NOTIFICATION_PREFF")) {
                    CommonHelper.Utils helper = CommonHelper.Companion;
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    Fragment fragment = new NotificationPreferenceFragment2();
                    // The bundle is set as is, so a null bundle leaves this fragment without
                    // arguments, and a non-null one is shared with the caller rather than copied.
                    fragment.setArguments(bundle);
                    helper.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "NotificationPreffOptionFragment", false, false);
                }
            } else if (moduleId.equals("PREF_DETAIL")) {
                CommonHelper.Utils helper = CommonHelper.Companion;
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                Fragment fragment = new NotificationPreferenceFragment();
                // Copying into a new Bundle gives this fragment non-null arguments even when
                // bundle is null.
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                helper.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "NotificationPreffDetailFragment", false, true);
            }
        } else if (moduleId.equals("PREF_QUIET_HOURS")) {
            CommonHelper.Utils helper = CommonHelper.Companion;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            Fragment fragment = new QuietHoursFragment();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            helper.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "QuietHoursFragment", false, true);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_preff);
        String stringExtra = getIntent().getStringExtra("com.pelnelio.scm.KEY_MODULE_ID");
        if (stringExtra == null) {
            stringExtra = "NOTIFICATION_PREFF";
        }
        if (bundle == null) {
            // Skipped when saved state exists, because the FragmentManager restores the shown
            // fragment on recreation and adding it again would duplicate it.
            onEvent(stringExtra, getIntent().getExtras());
        }
    }

}
