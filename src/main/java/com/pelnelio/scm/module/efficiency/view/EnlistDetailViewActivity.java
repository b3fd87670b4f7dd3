/*
 * Shows a SavingsTipDetailFragment. onCreate always dispatches the literal id ENLIST_DETAIL with
 * the intent extras on first creation, and onEvent adds that fragment to the container. The
 * intent's module id extra is never read.
 */
package com.pelnelio.scm.module.efficiency.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.demandresponse.SavingsTipDetailFragment;
import app.util2.CommonHelper;

import com.pelnelio.tatapower.R;

public final class EnlistDetailViewActivity extends BaseActivity implements EventListener {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		Intent intent = getIntent();
		if (savedInstanceState == null) {
			onEvent("ENLIST_DETAIL", intent != null ? intent.getExtras() : null);
		}
	}

	@Override
	public final void onReset() {

	}

	@Override
	public final void onRefresh() {

	}

	@Override
	public final void onEvent(String moduleId, Bundle extra) {
		// Other ids add nothing.
		if ("ENLIST_DETAIL".equals(moduleId)) {
			CommonHelper.Utils helper = CommonHelper.helper;
			FragmentManager fragmentManager = getSupportFragmentManager();
			Fragment fragment = new SavingsTipDetailFragment();
			// Extras are passed straight in as the arguments and are not copied into a new Bundle.
			fragment.setArguments(extra);
			helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "EnlistDetailFragment", false, true);
		}
	}
}
