/*
 * Hosts the outage search screen. onCreate reads the module id from the string extra, defaulting
 * to OUTAGE, and on a first creation passes it with the intent extras to onEvent. onEvent opens
 * MumbaiSearchOutageByCAFragment only for OUTAGE_SEARCH and forwards every other id, including the
 * OUTAGE default, to ModuleNavigator.openModule. Companion.createIntent builds a launching intent
 * that stores the id under the same key onCreate reads.
 */
package com.pelnelio.scm.mumbai.outage.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import outage.detail.MumbaiSearchOutageByCAFragment;

public final class MumbaiOutageActivity extends BaseActivity implements EventListener {

	public static final Companion Companion = new Companion();

	public MumbaiOutageActivity() {
		new LinkedHashMap<>();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_outage);

		// A missing key yields null, which the next step replaces with OUTAGE.
		String moduleId = getIntent() != null ? getIntent().getStringExtra("com.pelnelio.scm.KEY_MODULE_ID") : null;
		if (moduleId == null) {
			moduleId = "OUTAGE";
		}

		// Skipped on recreation, so the fragment restored by the fragment manager is not added
		// again.
		if (savedInstanceState == null) {
			onEvent(moduleId, getIntent().getExtras());
		}
	}

	@Override
	public final void onEvent(String moduleId, Bundle args) {
		Intrinsics.checkNotNullParameter(moduleId, "moduleId");

		if (Intrinsics.areEqual(moduleId, "OUTAGE_SEARCH")) {
			CommonHelper.Utils utils = CommonHelper.helper;
			FragmentManager fragmentManager = getSupportFragmentManager();
			Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");

			MumbaiSearchOutageByCAFragment.Companion companion = MumbaiSearchOutageByCAFragment.companion;
			Fragment newFragment = new MumbaiSearchOutageByCAFragment();
			// args is passed as is, so a null args leaves the fragment with no arguments.
			newFragment.setArguments(args);

			utils.addFragment(fragmentManager, R.id.fragmentContainer, newFragment, "MumbaiSearchOutageByCAFragment", false, false);
			return;
		} else {
			ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
			moduleNavigator.openModule(this, moduleId, args);
		}
	}

	@Override
	public final void onRefresh() {
	}

	@Override
	public final void onReset() {
	}

	public static final class Companion {

		public final Intent createIntent(Context context, String moduleId, Bundle args) {
			Intrinsics.checkNotNullParameter(context, "context");
			Intrinsics.checkNotNullParameter(moduleId, "moduleId");

			// putExtras runs after putExtra, so if args also holds com.pelnelio.scm.KEY_MODULE_ID,
			// its value replaces moduleId. For example, moduleId OUTAGE_SEARCH combined with args
			// whose key is OUTAGE launches with OUTAGE.
			Intent intent = new Intent(context, MumbaiOutageActivity.class);
			intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", moduleId);

			if (args != null) {
				intent.putExtras(args);
			}

			return intent;
		}
	}
}
