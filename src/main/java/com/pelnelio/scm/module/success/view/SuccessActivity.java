/*
 * Screen that hosts a single success fragment: onCreate inflates the layout, passes the launching
 * intent's extras to a new SuccessFragment2 as its arguments and adds it to the container under
 * the tag "SuccessFragment". onResume reapplies the status bar color each time the screen returns
 * to the front, and onBackPressed is overridden without calling super, so default back handling
 * never runs.
 */
package com.pelnelio.scm.module.success.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.tatapower.R;

import app.success.SuccessFragment2;

import app.util2.CommonHelper;
import app.util2.ThemeUtils;
import app.base2.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessActivity extends BaseActivity {

    public final void setupToolbar() {
    }

    public final void setupViews() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before addFragment so that R.id.fragmentContainer exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        CommonHelper.Utils helper = CommonHelper.helper;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        Bundle extras = this.getIntent().getExtras();
        Fragment fragment = new SuccessFragment2();
        // When the intent carries no extras this is null and the fragment gets no arguments.
        fragment.setArguments(extras);
        helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "SuccessFragment", false, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ThemeUtils.Companion.applyStatusBarBackground(this, R.color.toolbar_background_color);
    }

    @Override
    public final void onBackPressed() {
    }
}
