/*
 * Shows the energy assistance screen. onCreate always dispatches the fixed id ENERGY_ASSISTANCE
 * with the intent extras on first creation, and onEvent adds an EnergyAssistanceFragment to the
 * container.
 */
package com.pelnelio.scm.module.efficiency.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.demandresponse.EnergyAssistanceFragment;
import app.util2.CommonHelper;

import com.pelnelio.tatapower.R;

public final class EnergyAssistanceActivity extends BaseActivity implements EventListener {
	public static final Companion Companion = new Companion();
	public String moduleId = "ENERGY_ASSISTANCE";

	public static final class Companion {
	}

	@Override
	public final void onEvent(String moduleId, Bundle extra) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// Any other id is ignored and nothing is added.
		if ("ENERGY_ASSISTANCE".equals(moduleId)) {
			CommonHelper.Utils helper = CommonHelper.helper;
			Fragment fragment = new EnergyAssistanceFragment();
			// Copying extras into a new Bundle gives the fragment non-null arguments, which are
			// empty when no extras came.
			Bundle bundle = new Bundle();
			if (extra != null) {
				bundle.putAll(extra);
			}
			fragment.setArguments(bundle);
			helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "EnergyAssistanceFragment", false, true);
		}
	}


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);

		// The intent's module id extra is not read, so the field's default is always what onEvent
		// receives from onCreate.
		String str = this.moduleId;
		Intent intent = getIntent();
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
