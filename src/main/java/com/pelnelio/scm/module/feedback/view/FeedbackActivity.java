/*
 * Host screen for FeedbackFragment. createIntent stores an int module id and merges any caller
 * bundle into the extras. onCreate ignores that id and always dispatches "FEEDBACK" on first
 * creation, so the fragment receives a copy of every extra as its arguments. onResume recolours
 * the status bar from the theme's background attribute each time the screen returns to the
 * foreground.
 */
package com.pelnelio.scm.module.feedback.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.feedback.FeedbackFragment;
import app.util2.CommonHelper;
import app.util2.ThemeUtils;

public final class FeedbackActivity extends BaseActivity implements EventListener {
    public static final FeedbackCompanion Companion = new FeedbackCompanion();

    public FeedbackActivity() {
        super();
        new LinkedHashMap<>();
    }

    public static final class FeedbackCompanion {
        public final Intent createIntent(Context context, int moduleId, Bundle bundle) {
            Intent intent = new Intent(context, FeedbackActivity.class);
            intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", moduleId);
            if (bundle != null) {
                // Caller keys land directly in the top-level extras, which makes them visible as
                // fragment arguments through onCreate.
                intent.putExtras(bundle);
            }
            return intent;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback);
        // Skipped on recreation so the restored fragment is not added a second time.
        if (bundle == null) {
            onEvent("FEEDBACK", getIntent().getExtras());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ThemeUtils themeUtils = ThemeUtils.instance;
        TypedValue value = new TypedValue();
        // Passing true resolves references, so an attribute pointing at a colour resource still
        // yields the final colour in value.data.
        getTheme().resolveAttribute(R.attr.uiBackgroundColor, value, true);
        int type = value.type;
        // Fall back to -1 when the attribute does not resolve to a colour value
        themeUtils.applyStatusBarColor(this, type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : -1);
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        // Any other module id is ignored and adds nothing.
        if ("FEEDBACK".equals(moduleId)) {
            CommonHelper.Utils utils = CommonHelper.helper;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Fragment fragment = new FeedbackFragment();
            // Copying into a fresh Bundle guarantees the fragment non-null arguments even when the
            // activity had no extras.
            Bundle arguments = new Bundle();
            if (bundle != null) {
                arguments.putAll(bundle);
            }
            fragment.setArguments(arguments);
            utils.addFragment(supportFragmentManager, R.id.fragmentContainer, fragment, "FeedbackFragment", false, false);
        }
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    /**
     * Only delegates to the default back handling.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
