/*
 * Shows a list of efficiency modules whose contents depend on the user's utility type, login
 * state, feature flags and access list, and sends taps to WaysToSaveItemListener. onRefresh must
 * create the view model before onReset registers observers on its guid and error data, and before
 * any calculator tap or retry reads it; otherwise access throws. The showBillCalculator field is
 * written by the click listener before each guid fetch. View lookups go through a per-instance
 * cache that is cleared when the view is destroyed.
 */
package app.demandresponse;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import app.model2.AppUtils;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model.ItemTitle;
import app.billing5.ObserverRouter;
import app.changepassword.ResultObserver;
import app.clicks2.EfficiencyItemAdapterDelegate;
import app.config.ConfigEntry;
import app.features.FeatureFlags;
import app.util2.CommonHelper;
import app.util2.LowercaseMapper;
import decoration.DividerDecoration;
import kotlin.jvm.internal.Intrinsics;
import profile.viewmodel.ProfileViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class EfficiencyFragment extends BasePickerFragment {
  public static final Companion Companion = new Companion();

  /**
   * Maps a view id to the view found for it. It must be emptied when the view goes away, so a
   * recreated layout is never served stale views.
   */
  public LinkedHashMap _$_findViewCache = new LinkedHashMap();

  public ProfileViewModel profileViewModel;

  public boolean showBillCalculator;

  /**
   * Returns the cached view, or else finds it in the root view and caches it. It returns null when
   * there is no view yet or the id is absent. Null results are not cached, so later calls search
   * again.
   */
  public final View _$_findCachedViewById(int id) {
    LinkedHashMap linkedHashMap = _$_findViewCache;
    Integer numInteger = id;
    View cachedView = (View) linkedHashMap.get(numInteger);
    if (cachedView == null) {
      View root = getView();
      if (root == null || (cachedView = root.findViewById(id)) == null) {
        return null;
      }
      linkedHashMap.put(numInteger, cachedView);
    }
    return cachedView;
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    return layoutInflater.inflate(R.layout.efficiency_fragment, viewGroup, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // Each setup step fetches the list again through the cache, so only the first call searches
    // the layout; if the list is missing, every step is skipped.
    RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rcvEfficiency);
    if (recyclerView != null) {
      recyclerView.setHasFixedSize(true);
    }
    RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.rcvEfficiency);
    if (recyclerView2 != null) {
      recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
    }
    RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.rcvEfficiency);
    if (recyclerView3 != null) {
      android.support.v4.media.MiscUtils.useDefaultItemAnimator(recyclerView3);
    }
    RecyclerView recyclerView4 = (RecyclerView) _$_findCachedViewById(R.id.rcvEfficiency);
    if (recyclerView4 != null) {
      Context context = ((RecyclerView) _$_findCachedViewById(R.id.rcvEfficiency)).getContext();
      recyclerView4.addItemDecoration(new DividerDecoration(context, 0, true, false, 0.0f, 0.0f, 118));
    }
    // Entries are added in a fixed sequence. Example: a logged-out user of utility type six with
    // no flags enabled gets the ways-to-save, energy-calculator and bill-calculator keys.
    ArrayList<ConfigEntry> modules = new ArrayList<>();
    android.support.v4.media.MiscUtils.addItem("WAYS_TO_SAVE", modules);
    if (SharedUser.isUtilityTypeFive() || SharedUser.isUtilityTypeSix()) {
      android.support.v4.media.MiscUtils.addItem("ENERGY_CALCULATOR", modules);
    }
    if (SharedUser.isUtilityTypeSix()) {
      android.support.v4.media.MiscUtils.addItem("BILL_CALCULATOR", modules);
    }
    if (FeatureFlags.isEnabled("WaysToSave.Goal")) {
      android.support.v4.media.MiscUtils.addItem("ANNUAL_GOAL", modules);
    }
    // Logged-in users also need the demand-response entry in the current access list; logged-out
    // users need only the flag.
    if (SharedUser.isLoggedIn()) {
      if (FeatureFlags.isEnabled("DemandResponse") && CommonHelper.helper.isInCurrentList("WaysToSave.DemandResponse.View")) {
        android.support.v4.media.MiscUtils.addItem("DEMAND_RESPONSE", modules);
      }
    } else if (FeatureFlags.isEnabled("DemandResponse")) {
      android.support.v4.media.MiscUtils.addItem("DEMAND_RESPONSE", modules);
    }
    if (FeatureFlags.isEnabled("WaysToSave.MyApplications")) {
      android.support.v4.media.MiscUtils.addItem("EFFICIENCY_MY_APPLICATION", modules);
    }
    if (FeatureFlags.isEnabled("WaysToSave.HomeReport")) {
      android.support.v4.media.MiscUtils.addItem("MY_HOME_REPORT", modules);
    }
    if (FeatureFlags.isEnabled("WaysToSave.Rank")) {
      android.support.v4.media.MiscUtils.addItem("EFFICIENCY_RANK", modules);
    }
    if (FeatureFlags.isEnabled("WaysToSave.AboutHome")) {
      android.support.v4.media.MiscUtils.addItem("ABOUT_MY_HOME", modules);
    }
    if (FeatureFlags.isEnabled("FootPrint") && CommonHelper.helper.isInCurrentList("FootPrint.Access")) {
      android.support.v4.media.MiscUtils.addItem("FOOTPRINT", modules);
    }
    ArrayList<ItemTitle> arrayList = new ArrayList<>();
    // Each key picks a subtitle. Demand response shows the not-enrolled text and energy calculator
    // shows its own label; keys without a case, such as ways to save, get an empty subtitle.
    for (ConfigEntry configEntry : modules) {
      String str = "";
      switch (configEntry.key) {
        case "REBATE_PROGRAMS":
        case "DEMAND_RESPONSE":
        case "BILLING_PAPERLESS":
        case "SAVING_TIPS":
          str = AppUtils.getResourceText(R.string.ML_ADDRESS_DETAIL_ITEM_NOT_ENROLLED);
          break;
        case "EDUCATION_TIPS":
          str = AppUtils.getResourceText(R.string.ML_GENERAL_TIPS_EFFICIENCY_FRAGMENT);
          break;
        case "ENERGY_CALCULATOR":
          str = AppUtils.getResourceText(R.string.ML_Energy_Calculator);
          break;
        case "BILLING_AUTO_PAY":
          str = AppUtils.getResourceText(R.string.ML_ENROLL_PAPERLESS);
          break;
      }
      arrayList.add(new ItemTitle(configEntry.key, configEntry.label, str));
    }
    // When nothing was collected, no adapter is set and the list stays empty.
    if (arrayList.size() > 0) {
      ArrayList<AdapterItem> arrayList2 = new ArrayList<>();
      Iterator<ItemTitle> it = arrayList.iterator();
      while (it.hasNext()) {
        arrayList2.add(new EfficiencyItemAdapterDelegate.MyAdapterDelegateModule.ModuleData(it.next()));
      }
      RecyclerView recyclerView6 = (RecyclerView) _$_findCachedViewById(R.id.rcvEfficiency);
      if (recyclerView6 != null) {
        // Items are registered under view type 1 with the efficiency delegate, whose clicks go to
        // a WaysToSaveItemListener that holds this fragment.
        ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry<>();
        WaysToSaveItemListener itemListener = new WaysToSaveItemListener(this);
        itemTypeRegistry.addDelegate(1, new EfficiencyItemAdapterDelegate(itemListener));
        recyclerView6.setAdapter(new ItemAdapter(arrayList2, itemTypeRegistry));
      }
    }
  }

  @Override
  public final ToolbarViews.ToolbarConfig getHeaderConfig() {
    // Builds the title from the dashboard efficiency text: it is lowercased with the root locale,
    // split on single spaces, and rejoined with spaces, with each word passed through
    // LowercaseMapper. The remaining header arguments take their defaults.
    String resourceText = AppUtils.getResourceText(R.string.ML_DASHBOARD_Anchor_Efficiency);
    String lowerCase = resourceText.toLowerCase(Locale.ROOT);
    return BasePickerFragment.buildToolbarHeader$default(this, kotlin.collections.CollectionsKt.joinToString(kotlin.text.StringsKt.split(lowerCase, new String[]{" "}, false, 0), " ", "", "", -1, "...", LowercaseMapper.INSTANCE), null, null, false, 14, null);
  }

  @Override
  public final void onReset() {
    // Throws if onRefresh has not yet created the view model; the same check is repeated before
    // the second observer is added.
    ProfileViewModel profileViewModel = this.profileViewModel;
    if (profileViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
      throw null;
    }
    profileViewModel.getGuid().observe(this, new ObserverRouter(this, 9));
    ProfileViewModel profileViewModel2 = this.profileViewModel;
    if (profileViewModel2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
      throw null;
    }
    profileViewModel2.errorData.observe(this, new ResultObserver(this, 8));
  }

  @Override
  public final void onRefresh() {
    // Creates the view model scoped to this fragment, or reuses the existing one. Every method
    // that reads profileViewModel relies on this having run first.
    this.profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
  }

  @Override
  public final void clearViewCache() {
    // Drops the cached views so the next lookup searches the current layout.
    this._$_findViewCache.clear();
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    this._$_findViewCache.clear();
  }

  public static final class Companion {
  }
}
