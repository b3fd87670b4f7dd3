/*
 * Routes a tap on an efficiency list item by its item id. For logged-in users, the two calculator
 * items start a guid fetch on the fragment's view model, first recording in showBillCalculator
 * which calculator was asked for. For logged-out users, they open a portal page instead. Every
 * other known id opens EfficiencyActivity for that module in a new task, and unknown ids do
 * nothing.
 */
package app.demandresponse;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserForFileUploadActivity;
import com.pelnelio.scm.module.efficiency.view.EfficiencyActivity;

import app.billing.model.ItemTitle;
import app.clicks2.EfficiencyItemAdapterDelegate;
import app.config2.PreferenceStore;
import app.util2.CommonHelper;
import app.util2.UrlBuilder;
import kotlin.jvm.internal.Intrinsics;
import profile.viewmodel.ProfileViewModel;

public final class WaysToSaveItemListener implements EfficiencyItemAdapterDelegate.ItemClickListener {
  public final EfficiencyFragment fragment;

  public WaysToSaveItemListener(EfficiencyFragment efficiencyFragment) {
    this.fragment = efficiencyFragment;
  }

  @Override
  public final void onItemClick(ItemTitle item) {
    String key = item.itemId;

    switch (key) {
      // Logged-in users set the flag to true before the fetch. The energy calculator path sets it
      // to false before the same fetch, so the flag is what separates the two requests.
      case "BILL_CALCULATOR": {
        if (SharedUser.isLoggedIn()) {
          fragment.showBillCalculator = true;
          fragment.showLoader();
          ProfileViewModel profileViewModel = fragment.profileViewModel;
          if (profileViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
          }
          profileViewModel.fetchSolarGuid();
        } else {
          SharedUser.isUtilityTypeFive();
          // Logged-out users get the district A page with the stored language code (defaulting to
          // EN) and mobile request -1. It opens in the file-upload browser with the item title,
          // and the login flag passed is false on this path.
          String str = "https://portal.example/DistrictA/OuterSavingTips.aspx";
          UrlBuilder urlBuilder = new UrlBuilder(str);
          UrlBuilder.addParam(urlBuilder, "LanguageCode", (String) PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN"));
          urlBuilder.withMobileRequest(-1);
          String strBuild = urlBuilder.build();
          Context contextRequireContext = fragment.requireContext();
          SCMBrowserForFileUploadActivity.SCMBrowserForFileUploadLauncher.launch(contextRequireContext, strBuild, item.title, false, SharedUser.isLoggedIn(), 480);
        }
        break;
      }
      // Opens the module screen for this id; the new-task flag is added to the intent before the
      // fragment starts it.
      case "DEMAND_RESPONSE": {
          EfficiencyActivity.Companion companion = EfficiencyActivity.Companion;
          FragmentActivity activity = fragment.requireActivity();
          Intent intent = companion.createIntent(activity, "DEMAND_RESPONSE", null);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          fragment.startActivity(intent);
        break;
      }
      case "ENERGY_CALCULATOR": {
        // Users of other utility types get no action; EfficiencyFragment only lists this item for
        // types five and six.
        if (SharedUser.isUtilityTypeFive() || SharedUser.isUtilityTypeSix()) {
          if (SharedUser.isLoggedIn()) {
            fragment.showBillCalculator = false;
            fragment.showLoader();
            ProfileViewModel profileViewModel2 = fragment.profileViewModel;
            if (profileViewModel2 == null) {
              Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
              throw null;
            }
            profileViewModel2.fetchSolarGuid();
          } else {
            // Type five uses the district B page, otherwise district A. Example: a logged-out
            // type-six user gets district A.
            String resourceString = "https://portal.example/DistrictA/OuterSavingTips.aspx";
            if (SharedUser.isUtilityTypeFive()) {
              resourceString = "https://portal.example/DistrictB/OuterSavingTips.aspx";
            }
            UrlBuilder urlBuilder2 = new UrlBuilder(resourceString);
            UrlBuilder.addParam(urlBuilder2, "LanguageCode", (String) PreferenceStore.getValue("com.pelnelio.scm.language_code", "EN"));
            // Dark mode passes 2 to withMobileRequest, otherwise 1.
            if (CommonHelper.helper.isDarkMode()) {
              urlBuilder2.withMobileRequest(2);
            } else {
              urlBuilder2.withMobileRequest(1);
            }
            String strBuild2 = urlBuilder2.build();
            Context contextRequireContext2 = fragment.requireContext();
            // Opens the built URL through the common helper with an empty map, the item title and
            // true.
            CommonHelper.helper.openUrlInBrowser(contextRequireContext2, strBuild2, kotlin.collections.MapsKt.emptyMap(), item.title, true);
          }
        }
        break;
      }
      // Ways to save, annual goal, home report, footprint, about my home, rank and my application
      // each repeat the demand-response launch, using their own id as the module key.
      case "WAYS_TO_SAVE": {
          EfficiencyActivity.Companion companion = EfficiencyActivity.Companion;
          FragmentActivity activity = fragment.requireActivity();
          Intent intent = companion.createIntent(activity, "WAYS_TO_SAVE", null);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          fragment.startActivity(intent);
        break;
      }
      case "ANNUAL_GOAL": {
          EfficiencyActivity.Companion companion = EfficiencyActivity.Companion;
          FragmentActivity activity = fragment.requireActivity();
          Intent intent = companion.createIntent(activity, "ANNUAL_GOAL", null);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          fragment.startActivity(intent);
        break;
      }
      case "MY_HOME_REPORT": {
          EfficiencyActivity.Companion companion = EfficiencyActivity.Companion;
          FragmentActivity activity = fragment.requireActivity();
          Intent intent = companion.createIntent(activity, "MY_HOME_REPORT", null);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          fragment.startActivity(intent);
        break;
      }
      case "FOOTPRINT": {
          EfficiencyActivity.Companion companion = EfficiencyActivity.Companion;
          FragmentActivity activity = fragment.requireActivity();
          Intent intent = companion.createIntent(activity, "FOOTPRINT", null);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          fragment.startActivity(intent);
        break;
      }
      case "ABOUT_MY_HOME": {
          EfficiencyActivity.Companion companion = EfficiencyActivity.Companion;
          FragmentActivity activity = fragment.requireActivity();
          Intent intent = companion.createIntent(activity, "ABOUT_MY_HOME", null);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          fragment.startActivity(intent);
        break;
      }
      case "EFFICIENCY_RANK": {
          EfficiencyActivity.Companion companion = EfficiencyActivity.Companion;
          FragmentActivity activity = fragment.requireActivity();
          Intent intent = companion.createIntent(activity, "EFFICIENCY_RANK", null);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          fragment.startActivity(intent);
        break;
      }
      case "EFFICIENCY_MY_APPLICATION": {
          EfficiencyActivity.Companion companion = EfficiencyActivity.Companion;
          FragmentActivity activity = fragment.requireActivity();
          Intent intent = companion.createIntent(activity, "EFFICIENCY_MY_APPLICATION", null);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          fragment.startActivity(intent);
        break;
      }
      // Ids without a case, such as the bill calculator's siblings from other screens, are
      // ignored.
      default:
        break;
    }
  }
}
