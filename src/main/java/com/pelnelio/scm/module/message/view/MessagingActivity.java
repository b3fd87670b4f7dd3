/*
 * Hosts the messaging screens in one fragment container. onCreate picks a module id from the
 * launch extras, falling back to INBOX, and hands it with those extras to onEvent. onEvent turns
 * each of the four message ids into a fragment added under its own tag, and sends any other id to
 * ModuleNavigator so that a different screen opens. The moduleId field is the only state, and it
 * is settled before the first onEvent call.
 */
package com.pelnelio.scm.module.message.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.base2.ToolbarViews;
import app.callbacks2.EventListener;
import app.message.MessageFilterFragment;
import app.message.MessageDetailFragment;
import app.message.MessagesFragment;
import app.message.NewMessageFragment;
import app.model2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class MessagingActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();
    /**
     * Starting module, replaced in onCreate by the launch extra when one is present. It is kept
     * when extras exist but lack the key, because that value is the getString fallback.
     */
    public String moduleId = "INBOX";

    public static final class Companion {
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
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Each known id builds its fragment's arguments in a fresh Bundle with the caller's bundle
        // copied in. A null bundle still gives empty, non-null arguments, and later changes to the
        // caller's bundle do not reach the fragment.
        switch (moduleId) {
            case "INBOX": {
                CommonHelper.Utils helper = CommonHelper.Companion;
                Fragment fragment = new MessagesFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                helper.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "MessagingFragment", false, false);
                sendSupportRequest("Notification", "Notification.Inbox");
                return;
            }
            case "MESSAGE_DETAIL": {
                CommonHelper.Utils helper = CommonHelper.Companion;
                Fragment fragment = new MessageDetailFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                helper.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "MessageDetailFragment", false, true);
                return;
            }
            case "MESSAGE_FILTER": {
                CommonHelper.Utils helper = CommonHelper.Companion;
                Fragment fragment = new MessageFilterFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                helper.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "MessageFilterFragment", false, true);
                return;
            }
            case "MESSAGE_NEW": {
                CommonHelper.Utils helper = CommonHelper.Companion;
                Fragment fragment = new NewMessageFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                fragment.setArguments(arguments);
                helper.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "NewMessageFragment", false, true);
                return;
            }
            default:
                break;
        }
        // Reached only by ids outside the four cases; the original bundle, possibly null, is
        // passed on without a copy.
        ModuleNavigator.INSTANCE.openModule(this, moduleId, bundle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extra wins over the default; e.g. an extra of MESSAGE_NEW opens
            // NewMessageFragment at once instead of MessagesFragment.
            String string = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
            Intrinsics.checkNotNullExpressionValue(string, "bundle.getString(KEY_MODULE_ID, moduleId)");
            this.moduleId = string;
        }
        String currentModuleId = this.moduleId;
        Intent intent = getIntent();
        // A non-null saved state means the activity is being recreated, and the FragmentManager
        // then restores its fragments itself. Adding the first fragment again would stack a
        // duplicate.
        if (bundle == null) {
            onEvent(currentModuleId, intent == null ? null : intent.getExtras());
        }
    }

    @Override
    public final ToolbarViews.ToolbarConfig getToolbarConfig() {
        // The title is the same resource text whichever module this activity is showing.
        return createToolbar(AppUtils.getResourceText(R.string.ML_Notification_lbl_Inbox));
    }
}
