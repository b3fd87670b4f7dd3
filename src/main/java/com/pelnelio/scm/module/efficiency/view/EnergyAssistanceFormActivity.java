/*
 * Shows one of three energy assistance form pages in a single activity. onCreate takes the page id
 * from the intent's module id extra, defaulting to FORM_ONE, and on first creation passes it with
 * the intent extras to onEvent. onEvent adds the fragment for FORM_ONE, FORM_TWO or FORM_THREE to
 * the base container, each under its own tag.
 */
package com.pelnelio.scm.module.efficiency.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.forms.AssistanceForm;
import app.callbacks2.EventListener;
import app.demandresponse.EnergyAssistanceFormFragment;
import app.demandresponse.EnergyAssistanceFormThreeFragment;
import app.demandresponse.EnergyAssistanceFormTwoFragment;
import app.billing.model.FormState;
import app.util2.CommonHelper;

import com.pelnelio.tatapower.R;

public final class EnergyAssistanceFormActivity extends BaseActivity implements EventListener {
	public static final Companion Companion = new Companion();
	public AssistanceForm binding;
	public FormState formViewModel;
	/**
	 * Default page when the intent has no extras or no module id extra.
	 */
	public String moduleId = "FORM_ONE";

	public static final class Companion {
	}

	@Override
	public final void onEvent(String moduleId, Bundle extras) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// All three pages pass false for both addFragment flags, while the other activities here
		// pass true as the second.
		if ("FORM_ONE".equals(moduleId)) {
			CommonHelper.Utils helper = CommonHelper.helper;
			Fragment fragment = new EnergyAssistanceFormFragment();
			if (extras != null) {
				fragment.setArguments(extras);
			}
			helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "EnergyAssistanceFormOne", false, false);
		} else if ("FORM_TWO".equals(moduleId)) {
			CommonHelper.Utils helper = CommonHelper.helper;
			Fragment fragment = new EnergyAssistanceFormTwoFragment();
			if (extras != null) {
				fragment.setArguments(extras);
			}
			helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "EnergyAssistanceFormTwo", false, false);
		} else if ("FORM_THREE".equals(moduleId)) {
			// Ids other than these three fall through every branch and add nothing.
			CommonHelper.Utils helper = CommonHelper.helper;
			Fragment fragment = new EnergyAssistanceFormThreeFragment();
			if (extras != null) {
				fragment.setArguments(extras);
			}
			helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "EnergyAssistanceFormThree", false, false);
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
		// Skipped on recreation, so a restored page is not added a second time.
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
