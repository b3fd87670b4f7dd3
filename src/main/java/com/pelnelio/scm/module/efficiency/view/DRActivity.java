/*
 * Shows the demand response screens in one activity. onCreate takes the module id from the launch
 * intent, defaulting to DEMAND_RESPONSE_PRELOGIN, and on first creation passes it with the intent
 * extras to onEvent. onEvent adds the pre-login or detail fragment to the shared container and
 * hands any other id to ModuleNavigator.
 */
package com.pelnelio.scm.module.efficiency.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.base2.ToolbarViews;
import app.callbacks2.EventListener;
import app.demandresponse.DemandResponseDetailsFragment;
import app.demandresponse.DemandResponseFragment;
import app.model2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

import com.pelnelio.tatapower.R;

public final class DRActivity extends BaseActivity implements EventListener {
	public static final Companion Companion = new Companion();
	public String moduleId = "DEMAND_RESPONSE_PRELOGIN";

	public static final class Companion {
	}

	@Override
	public final void onEvent(String moduleId, Bundle extras) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// The two local ids differ only in fragment, tag and the first flag passed to addFragment:
		// false for the pre-login screen and true for the detail screen.
		if ("DEMAND_RESPONSE_PRELOGIN".equals(moduleId)) {
			CommonHelper.Utils helper = CommonHelper.helper;
			Fragment fragment = new DemandResponseFragment();
			if (extras != null) {
				fragment.setArguments(extras);
			}
			helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "DemandResponseFragment", false, true);
		} else if ("DR_DETAIL".equals(moduleId)) {
			CommonHelper.Utils helper = CommonHelper.helper;
			Fragment fragment = new DemandResponseDetailsFragment();
			if (extras != null) {
				fragment.setArguments(extras);
			}
			helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "DemandResponseDetailsFragment", true,
					true);
		} else {
			// For any id not handled above, this method adds no fragment; it opens the id through
			// ModuleNavigator with this activity as the host.
			ModuleNavigator.INSTANCE.openModule(this, moduleId, extras);
		}
	}


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			String string =
					bundle.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
			this.moduleId = string;
		}
		String str = this.moduleId;
		Intent intent = getIntent();
		// Skipped on recreation, where the fragment manager brings back the fragments already
		// added.
		if (savedInstanceState == null) {
			onEvent(str, intent != null ? intent.getExtras() : null);
		}
	}

	@Override
	public final void onReset() {

	}

	@Override
	public final void onRefresh() {

	}

	@Override
	public final ToolbarViews.ToolbarConfig getToolbarConfig() {
		return createToolbar(AppUtils.getResourceText(R.string.ML_DemandResponse));
	}
}
