/*
 * Routes the efficiency area's screens through one activity. onCreate reads the module id from the
 * launch intent, defaulting to EFFICIENCY, and on first creation passes it with the intent extras
 * to onEvent. onEvent maps each known id to a fragment, adds it to the base layout's container
 * under a fixed tag, and hands any unknown id to ModuleNavigator. onActivityResult depends on the
 * tag "AnnualGoalFragment": it finds that fragment by tag and passes it successful results. The
 * toolbar title is built from a lower-cased resource string.
 */
package com.pelnelio.scm.module.efficiency.view;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.base2.ToolbarViews;
import app.callbacks2.EventListener;
import kotlin.collections.CollectionsKt;
import app.demandresponse.AboutMyHomeFragment;
import app.demandresponse.AnnualGoalFragment;
import app.demandresponse.DemandResponseListFragment;
import app.demandresponse.DrEventDetailFragment;
import app.demandresponse.EducationalTipsFragment;
import app.demandresponse.EfficiencyDetailFragment;
import app.demandresponse.EfficiencyFragment;
import app.demandresponse.EfficiencyRankFragment;
import app.demandresponse.EfficiencyTipsFragment;
import app.demandresponse.MyApplicationFragment;
import app.demandresponse.PaperlessBillingFragment;
import app.demandresponse.PaperlessEnrollFragment;
import app.demandresponse.TipDetailFragment;
import app.demandresponse.WaysToSaveDetailFragment;
import app.demandresponse.WaysToSaveFragment;
import app.footprint2.FootPrintFragment;
import app.footprint2.FootprintDetailFragment;
import app.model2.AppUtils;
import app.myhome.report.MyHomeReportFragment;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;
import app.util2.LowercaseMapper;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.util.Locale;

public final class EfficiencyActivity extends BaseActivity implements EventListener {
	public static final Companion Companion = new Companion();
	/**
	 * Default id, which onCreate overwrites with the intent's module id extra when the intent has
	 * extras.
	 */
	public String moduleId = "EFFICIENCY";

	public static final class Companion {
		/**
		 * The id is written before the caller's bundle, so a bundle that carries
		 * "com.pelnelio.scm.KEY_MODULE_ID" replaces it; a null bundle leaves only the id extra.
		 */
		public final Intent createIntent(Context context, String moduleId, Bundle bundle) {
			Intent intent = new Intent(context, EfficiencyActivity.class);
			intent.putExtra("com.pelnelio.scm.KEY_MODULE_ID", moduleId);
			if (bundle != null) {
				intent.putExtras(bundle);
			}
			return intent;
		}
	}

	@Override
	public final void onEvent(String moduleId, Bundle extras) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		// A switch on a String throws NullPointerException for null, so moduleId must be non-null;
		// on the onCreate path, getString with a default keeps it non-null.
		switch (moduleId) {
			// Most cases set extras as arguments only when non-null, so the fragment gets no
			// arguments otherwise, and pass false as the first addFragment flag.
			case "DEMAND_RESPONSE":
				CommonHelper.Utils helper = CommonHelper.helper;
				Fragment fragment = new DemandResponseListFragment();
				if (extras != null) {
					fragment.setArguments(extras);
				}
				// The tag differs from the class name, so a lookup by tag must use
				// "DREventListFragment".
				helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment, "DREventListFragment", false, true);
				break;
			case "DR_EVENT_DETAIL":
				CommonHelper.Utils helper2 = CommonHelper.helper;
				Fragment fragment2 = new DrEventDetailFragment();
				if (extras != null) {
					fragment2.setArguments(extras);
				}
				// One of the two cases that pass true as the first flag; the other is
				// EFFICIENCY_TIP_DETAIL.
				helper2.addFragment(fragmentManager, R.id.fragmentContainer, fragment2, "DREventDetailFragment", true, true);
				break;
			case "FOOTPRINT":
				// Reuses the helper variable declared in the DEMAND_RESPONSE case, since all cases
				// of a Java switch share one scope; it is assigned again here before use.
				helper = CommonHelper.helper;
				Fragment footPrintFragment = new FootPrintFragment();
				if (extras != null) {
					footPrintFragment.setArguments(extras);
				}
				helper.addFragment(fragmentManager, R.id.fragmentContainer,
						footPrintFragment, "FootPrintFragment", false, true);
				break;
			case "FOOTPRINT_DETAIL":
				helper = CommonHelper.helper;
				Fragment fragment3 = new FootprintDetailFragment();
				if (extras != null) {
					fragment3.setArguments(extras);
				}
				// Added with false as the first flag, while FootPrintDetailActivity passes true
				// for the same fragment.
				helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment3, "FootPrintDetailFragment", false, true);
				break;
			case "EFFICIENCY_TIP_DETAIL":
				helper = CommonHelper.helper;
				Fragment fragment4 = new TipDetailFragment();
				// Extras are copied into a new Bundle, so the fragment always receives arguments
				// (empty when extras is null) held in a Bundle of its own rather than the
				// intent's.
				Bundle tipBundle = new Bundle();
				if (extras != null) {
					tipBundle.putAll(extras);
				}
				fragment4.setArguments(tipBundle);
				helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment4, "TipDetailFragment", true, true);
				break;
			case "EFFICIENCY_MY_APPLICATION_DETAIL":
				helper = CommonHelper.helper;
				Fragment fragment5 = new EfficiencyDetailFragment();
				if (extras != null) {
					fragment5.setArguments(extras);
				}
				helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment5,
						"EfficiencyMyApplicationDetailFragment", false, true);
				break;
			case "EFFICIENCY_RANK":
				helper = CommonHelper.helper;
				Fragment fragment6 = new EfficiencyRankFragment();
				if (extras != null) {
					fragment6.setArguments(extras);
				}
				helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment6, "EfficiencyRankFragment", false, true);
				break;
			case "EFFICIENCY_MY_APPLICATION":
				helper = CommonHelper.helper;
				Fragment fragment7 = new MyApplicationFragment();
				if (extras != null) {
					fragment7.setArguments(extras);
				}
				helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment7, "MyApplicationFragment", false, true);
				break;
			case "EFFICIENCY":
				helper = CommonHelper.helper;
				Fragment fragment8 = new EfficiencyFragment();
				if (extras != null) {
					fragment8.setArguments(extras);
				}
				helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment8,
						"EfficiencyFragment", false, true);
				break;
			case "EDUCATION_TIPS":
				helper = CommonHelper.helper;
				Fragment fragment9 = new EducationalTipsFragment();
				if (extras != null) {
					fragment9.setArguments(extras);
				}
				helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment9,
						"EducationalTipsFragment", false, true);
				break;
			case "MY_HOME_REPORT":
				helper = CommonHelper.helper;
				Fragment fragment10 = new MyHomeReportFragment();
				if (extras != null) {
					fragment10.setArguments(extras);
				}
				helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment10, "MyHomeReportFragment", false, true);
				break;
			case "WAYS_TO_SAVE":
				helper = CommonHelper.helper;
				Fragment fragment11 = new WaysToSaveFragment();
				if (extras != null) {
					fragment11.setArguments(extras);
				}
				helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment11, "WaysToSaveFragment", false, true);
				break;
			case "WAYS_TO_SAVE_DETAIL":
				helper = CommonHelper.helper;
				Fragment fragment12 = new WaysToSaveDetailFragment();
				if (extras != null) {
					fragment12.setArguments(extras);
				}
				helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment12, "WaysToSaveDetailFragment", false, true);
				break;
			case "SAVING_TIPS":
				helper = CommonHelper.helper;
				Fragment fragment13 = new EfficiencyTipsFragment();
				if (extras != null) {
					fragment13.setArguments(extras);
				}
				// The tag "SavingTipsFragment" follows the module id, not the class
				// EfficiencyTipsFragment.
				helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment13, "SavingTipsFragment", false, true);
				break;
			case "ENROLL_PAPERLESS_BILLING":
				helper = CommonHelper.helper;
				Fragment fragment14 = new PaperlessEnrollFragment();
				// Uses the same copy into a new Bundle as the tip detail case, so the arguments
				// are never null.
				Bundle bundleNew = new Bundle();
				if (extras != null) {
					bundleNew.putAll(extras);
				}
				fragment14.setArguments(bundleNew);
				helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment14, "EnrollPaperlessBillingFragment", false, true);
				break;
			case "BILLING_PAPERLESS":
				helper = CommonHelper.helper;
				Fragment fragment15 = new PaperlessBillingFragment();
				Bundle bundle = new Bundle();
				if (extras != null) {
					bundle.putAll(extras);
				}
				fragment15.setArguments(bundle);
				helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment15, "PaperlessBillingFragment", false, true);
				break;
			case "ANNUAL_GOAL":
				helper = CommonHelper.helper;
				Fragment fragment16 = new AnnualGoalFragment();
				if (extras != null) {
					fragment16.setArguments(extras);
				}
				// This tag must stay "AnnualGoalFragment": onActivityResult looks the fragment up
				// by exactly this string, and with a different tag results would no longer reach
				// it.
				helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment16, "AnnualGoalFragment", false, true);
				break;
			case "ABOUT_MY_HOME":
				helper = CommonHelper.helper;
				Fragment fragment17 = new AboutMyHomeFragment();
				if (extras != null) {
					fragment17.setArguments(extras);
				}
				helper.addFragment(fragmentManager, R.id.fragmentContainer, fragment17, "EfficiencyAboutMyHome", false, true);
				break;
			default:
				// Unknown ids leave this activity's container untouched and are opened by
				// ModuleNavigator with this activity as the host.
				ModuleNavigator.INSTANCE.openModule(this, moduleId, extras);
				break;
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are forwarded; cancelled or other codes stop after the superclass
		// call.
		if (resultCode == Activity.RESULT_OK) {
			FragmentManager supportFragmentManager = getSupportFragmentManager();
			Fragment annualGoalFragment = supportFragmentManager.findFragmentByTag("AnnualGoalFragment");
			// instanceof is false for null, so nothing is forwarded when no fragment holds that
			// tag, for example when ANNUAL_GOAL was never shown.
			if (annualGoalFragment instanceof AnnualGoalFragment) {
				((AnnualGoalFragment) annualGoalFragment).onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		// getExtras returns null when the intent has no extras, and then the default id stays.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Bundle.getString returns the default both when the key is missing and when it maps
			// to null, so moduleId stays non-null.
			String string =
					bundle.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
			this.moduleId = string;
		}
		if (SharedUser.isLoggedIn()) {
			String str = this.moduleId;
			Intent intent = getIntent();
			// Dispatch happens only on first creation; after a configuration change the fragment
			// manager restores the fragments already added.
			if (savedInstanceState == null) {
				onEvent(str, intent != null ? intent.getExtras() : null);
			}
			return;
		}
		String str2 = this.moduleId;
		Intent intent2 = getIntent();
		if (savedInstanceState == null) {
			onEvent(str2, intent2 != null ? intent2.getExtras() : null);
		}
	}

	@Override
	public final void onReset() {

	}

	@Override
	public final void onRefresh() {

	}

	/**
	 * Locale.ROOT keeps the lower-casing independent of the device locale. Kotlin's split with
	 * limit 0 keeps every piece, including empty ones from repeated spaces. joinToString with
	 * limit -1 applies no cap, so the "..." marker is never added. For example, a title "My Home"
	 * becomes "my home", splits into "my" and "home", and each word is passed through
	 * LowercaseMapper before joining.
	 */
	@Override
	public final ToolbarViews.ToolbarConfig getToolbarConfig() {
		// The title is lower-cased, then rejoined word by word through the mapper.
		String str = AppUtils.getResourceText(R.string.ML_DASHBOARD_Anchor_Efficiency).toLowerCase(Locale.ROOT);
		// The split words are joined back with single spaces.
		return createToolbar(CollectionsKt.joinToString(StringsKt.split(str, new String[]{" "}, false, 0), " ",
				"", "", -1, "...", LowercaseMapper.INSTANCE));
	}
}
