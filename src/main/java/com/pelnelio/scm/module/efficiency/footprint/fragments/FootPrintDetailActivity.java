/*
 * Shows a single footprint detail screen. onCreate takes the module id from the launch intent,
 * then on first creation passes the intent extras to onEvent. onEvent places a
 * FootprintDetailFragment in the base layout's fragment container. The Companion builds the
 * launching intent with the module id extra already set.
 */
package com.pelnelio.scm.module.efficiency.footprint.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.footprint2.FootprintDetailFragment;
import app.util2.CommonHelper;

import com.pelnelio.tatapower.R;

public final class FootPrintDetailActivity extends BaseActivity implements EventListener {
	public static final Companion Companion = new Companion();
	/**
	 * Starts as the default id and is replaced in onCreate by the intent's module id extra when
	 * the intent has extras.
	 */
	public String moduleId = "FOOTPRINT_DETAIL";

	public static final class Companion {
		/**
		 * The module id extra is written before the caller's extras, so a
		 * "com.pelnelio.scm.KEY_MODULE_ID" entry in extras replaces it.
		 */
		public static Intent createIntent(Context ctx, Bundle extras) {
			Intent intent = new Intent(ctx, FootPrintDetailActivity.class);
			intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", "FOOTPRINT_DETAIL");
			intent.putExtras(extras);
			return intent;
		}
	}

	@Override
	public final void onEvent(String moduleId, Bundle extras) {
		// moduleId is not read here, so every call adds a new FootprintDetailFragment; extras
		// become its arguments only when non-null, and the first addFragment flag is true.
		FragmentManager fragmentManager = getSupportFragmentManager();
		CommonHelper.Utils helper = CommonHelper.helper;
		Fragment fragment = new FootprintDetailFragment();
		if (extras != null) {
			fragment.setArguments(extras);
		}
		helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "FootPrintDetailFragment", true, true);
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
		// Runs only on first creation; after recreation the fragment manager restores the fragment
		// already added, and calling onEvent again would stack a second copy.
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
}
