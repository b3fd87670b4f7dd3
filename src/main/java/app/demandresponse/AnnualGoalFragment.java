/*
 * Shows a yearly savings goal screen with a goal tab and an enlisted-tips tab over one
 * RecyclerView, whose adapter is rebuilt for whichever view is shown. onViewCreated builds the
 * list and tabs, then calls loadYearlyGoal, which sends a request tagged GET_GOAL through the view
 * model's provider; the view model streams registered in observeViewModel feed back into this
 * fragment. setupTipsList and setupSavedTipsList each replace recyclerAdapter, and an empty tip
 * list brings up a dialog offering the ways-to-save screen. Returns from the add-tip and
 * ways-to-save screens arrive in onActivityResult, which may reset goalType to ANNUAL and reloads
 * the goal for both request codes.
 */
package app.demandresponse;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import app.account.UtilityAccount;
import app.address.ServiceAddressHelper;
import app.api2.ApiRequest;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model.PromotionItem;
import app.billing.model.TextEntry;
import app.billing5.ObserverRouter;
import app.changepassword.ResultObserver;
import app.clicks2.EfficiencyEnlistedTipAdapterDelegate;
import app.clicks2.EfficiencyGoalAdapterDelegate;
import app.clicks2.GoalByYearAdapterDelegate;
import app.efficiency.EfficiencyViewModel;
import app.footprint2.ResponseObserver;
import app.savings.SavingsProvider;
import app.util2.AppUtils;
import app.util2.ModuleMenu;
import app.util2.ScmAlertDialog;
import decoration.SpacingDecoration;
import kotlin.jvm.internal.Intrinsics;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;

/**
 * createViewModel must set viewModel before observeViewModel or any load runs; every access here
 * throws an uninitialized-property exception when it is null.
 */
public final class AnnualGoalFragment extends BasePickerFragment {

   /**
    * Shared holder for the GoalType enum; it carries no state of its own.
    */
   public static final GoalTypes Companion = new GoalTypes();

   /**
    * Each setup method replaces this rather than updating it, so it belongs to whichever list was
    * built last.
    */
   public ItemAdapter recyclerAdapter;
   public TextEntry goalData;
   public EfficiencyViewModel viewModel;
   /**
    * Goal entries handed to the goal summary cell by setupSavedTipsList.
    */
   public ArrayList<GoalHeader> savedTips = new ArrayList<>();
   /**
    * Tip whose promotionId is resent when an AddDeleteSavingTips request is retried; when it is
    * null, id "0" is sent.
    */
   public PromotionItem selectedTip;
   /**
    * Null and empty are treated alike: both give a tip count of 0, an empty list and the no-tips
    * dialog.
    */
   public ArrayList<PromotionItem> tips;
   /**
    * Request codes passed to startActivityForResult and compared in onActivityResult to tell the
    * two return paths apart.
    */
   public final int REQUEST_ADD_TIP;
   public final int REQUEST_WAYS_TO_SAVE;
   /**
    * At least one integer digit, exactly two decimals and no grouping: 0.5 gives "0.50" and
    * 1234.567 gives "1234.57".
    */
   public DecimalFormat amountFormat;
   public double goalValue;
   public double savedValue;
   public double pendingValue;
   /**
    * Starts as ANNUAL; onViewCreated uses it to decide which of the two tabs begins selected.
    */
   public GoalTypes.GoalType goalType;
   /**
    * Maps view ids to views already found by findViewCached; it must be emptied whenever the view
    * hierarchy goes away.
    */
   public LinkedHashMap _$_findViewCache = new LinkedHashMap();

   public AnnualGoalFragment() {
      super();
      this.REQUEST_ADD_TIP = 1001;
      this.REQUEST_WAYS_TO_SAVE = 1002;
      this.amountFormat = new DecimalFormat("#0.00");
      this.goalType = GoalTypes.GoalType.ANNUAL;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      return inflater.inflate(R.layout.annual_goal_fragment_layout, container, false);
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Dropping cached views makes the next view creation look ids up in the new hierarchy
      // instead of returning views from the destroyed one.
      this._$_findViewCache.clear();
   }

   @Override
   public final void clearViewCache() {
      this._$_findViewCache.clear();
   }

   @Override
   public final void createViewModel() {
      // Scoped to this fragment's ViewModelStore, so the same instance survives configuration
      // changes while the fragment exists.
      this.viewModel = new ViewModelProvider(this).get(EfficiencyViewModel.class);
   }

   @Override
   public final void observeViewModel() {
      EfficiencyViewModel efficiencyViewModel = this.viewModel;
      if (efficiencyViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // Three streams are observed, the goal, the saving-tips result and the generic responses,
      // each tied to this fragment's lifecycle and given this fragment to call back into.
      efficiencyViewModel.getGoal().observe(this, new ObserverRouter(this, 7));
      efficiencyViewModel = this.viewModel;
      if (efficiencyViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      efficiencyViewModel.getSavingTipsResult().observe(this, new ResultObserver(this, 6));
      efficiencyViewModel = this.viewModel;
      if (efficiencyViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      efficiencyViewModel.responses.observe(this, new ResponseObserver(this, 2));
   }

   /**
    * Reruns the request named by a response tag, as passed on retry by SavingTipsCallback.
    * AddDeleteSavingTips resends deletion of the selected tip and GET_GOAL reloads the goal; any
    * other tag, null included, does nothing.
    */
   public final void handleRequestResult(String currentRequest) {
      if (Intrinsics.areEqual(currentRequest, "AddDeleteSavingTips")) {
         EfficiencyViewModel efficiencyViewModel = this.viewModel;
         if (efficiencyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         }

         PromotionItem tip = this.selectedTip;
         String promotionId;
         // Example: with no selected tip, or one whose promotionId is null, the call becomes
         // deleteSavingTip("0").
         if (tip == null || (promotionId = tip.promotionId) == null) {
            promotionId = "0";
         }

         efficiencyViewModel.deleteSavingTip(promotionId);
      } else if (Intrinsics.areEqual(currentRequest, "GET_GOAL")) {
         this.loadYearlyGoal();
      }

   }

   /**
    * Builds the form for the yearly goal request and sends it tagged GET_GOAL, the tag that
    * handleRequestResult matches when a retry is asked for.
    */
   public final void loadYearlyGoal() {
      this.hideLoader();
      EfficiencyViewModel efficiencyViewModel = this.viewModel;
      if (efficiencyViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      SavingsProvider provider = efficiencyViewModel.getApi();
      String url = "https://prod-api.portal.example/PortalAPI/Efficiency/GetMyYearlyGoal";
      HashMap formData = new HashMap();
      SharedUser sharedUser = SharedUser.instance;
      // Logged-in users send the selected address's account number and user id, each falling back
      // to "" when absent; guests send "0" for both.
      if (SharedUser.isLoggedIn()) {
         UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
         String accountNumber = null;
         if (account != null) {
            accountNumber = account.getAccountNumber();
         }
         if (accountNumber == null) accountNumber = "";
         formData.put("AccountNumber", accountNumber);
         account = ServiceAddressHelper.getSelectedAddress();
         String userIdValue = "";
         // With no selected address userIdValue stays "", and a null user id from an address is
         // also turned into "".
         if (account != null && (userIdValue = account.getUserId()) == null) {
            userIdValue = "";
         }
         formData.put("UserId", userIdValue);
      } else {
         formData.put("AccountNumber", "0");
         formData.put("UserId", "0");
      }
      // Each utility type is served by its own API base.
      if (SharedUser.isUtilityTypeFour()) {
         // Only the first matching utility check applies; it swaps the API base prefix and keeps
         // the rest of the path, with a case-sensitive match. If none match, the default URL is
         // sent.
         url = StringsKt.replace("https://prod-api.portal.example/PortalAPI/Efficiency/GetMyYearlyGoal", "https://prod-api.portal.example/PortalAPI/", "https://prod-api.portal.example/SolarAPI/", false);
      } else if (SharedUser.isUtilityTypeSix()) {
         url = StringsKt.replace("https://prod-api.portal.example/PortalAPI/Efficiency/GetMyYearlyGoal", "https://prod-api.portal.example/PortalAPI/", "https://prod-api.portal.example/CD-API/", false);
      } else if (SharedUser.isUtilityTypeFive()) {
         url = StringsKt.replace("https://prod-api.portal.example/PortalAPI/Efficiency/GetMyYearlyGoal", "https://prod-api.portal.example/PortalAPI/", "https://prod-api.portal.example/DDL-API/", false);
      } else if (SharedUser.isUtilityTypeSeven()) {
         url = StringsKt.replace("https://prod-api.portal.example/PortalAPI/Efficiency/GetMyYearlyGoal", "https://prod-api.portal.example/PortalAPI/", "https://svc-v2.region-west.example/EVAPI/", false);
      }

      ApiRequest.sendRequest(provider, url, "GET_GOAL", formData, null, null, false, false, 0, null, false, null, false, 4088, null);
   }

   /**
    * Rebuilds the list as one enlisted-tip cell per tip, routes tip actions to
    * EnlistActionListener, and prompts the user to add tips when there are none.
    */
   public final void setupTipsList() {
      ArrayList<AdapterItem> items = new ArrayList<>();
      ArrayList<PromotionItem> tipList = this.tips;
      if (tipList != null) {
         for (PromotionItem tip : tipList) {
            // Each tip becomes a view type 2 cell, which must match the enlisted-tip registration
            // below.
            items.add(new EfficiencyEnlistedTipAdapterDelegate.MyAdapterDelegateModule.ModuleData(tip));
         }
      }

      ItemTypeRegistry registry = new ItemTypeRegistry();
      EnlistActionListener enlistActionListener = new EnlistActionListener(this);
      registry.register(2, new EfficiencyEnlistedTipAdapterDelegate(enlistActionListener));
      // A fresh adapter replaces any earlier one, including the goal list built by
      // setupSavedTipsList.
      this.recyclerAdapter = new ItemAdapter(items, registry);
      RecyclerView recyclerView = (RecyclerView)this.findViewCached(R.id.rcvWaysToSaveList);
      ItemAdapter adapter = this.recyclerAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
      }

      recyclerView.setAdapter(adapter);
      ArrayList<PromotionItem> currentTips = this.tips;
      int tipCount;
      if (currentTips != null) {
         tipCount = currentTips.size();
      } else {
         tipCount = 0;
      }

      // The dialog needs an attached activity; while the fragment is detached the empty list is
      // left without a prompt.
      if (tipCount <= 0) {
         FragmentActivity it = this.getActivity();
         if (it != null) {
            // Cancelling the dialog goes back to the goal tab.
            class SelectGoalTabListener implements View.OnClickListener {

               SelectGoalTabListener() {
               }

               @Override
               public void onClick(View view) {
                  // Index 0 is the goal tab because onViewCreated adds it first.
                  TabLayout.Tab tabAt = ((TabLayout)findViewCached(R.id.tlWaysToSaveList)).getTabAt(0);
                  if (tabAt != null) {
                     tabAt.select();
                  }
                  // Reset with the tab so goalType keeps matching what is shown.
                  goalType = AnnualGoalFragment.GoalTypes.GoalType.ANNUAL;
               }
            }

            ScmAlertDialog.Companion dialogHelper = ScmAlertDialog.Companion;
            String message = this.getMlString(R.string.ML_Efficiency_NoSavingTip);
            OpenWaysToSaveListener openWaysToSaveListener = new OpenWaysToSaveListener(it, this);
            SelectGoalTabListener cancelListener = new SelectGoalTabListener();
            // The positive action starts the ways-to-save screen with REQUEST_WAYS_TO_SAVE, and
            // its return is handled in onActivityResult.
            ScmAlertDialog.Companion.show(dialogHelper, message, it, null, null, openWaysToSaveListener, null, null, this.getMlString(R.string.ML_Common_Navigation_cancel), cancelListener, 0, 0, 0, 0, 0, 261340);
         }
      }
   }

   /**
    * Rebuilds the list as two cells, a goal summary built from savedTips and a per-year goal
    * pager, each registered under its own view type.
    */
   public final void setupSavedTipsList() {
      ArrayList<AdapterItem> items = new ArrayList<>();
      items.add(new EfficiencyGoalAdapterDelegate.MyAdapterDelegateModule.ModuleData(this.savedTips));
      items.add(new GoalByYearAdapterDelegate.MyAdapterDelegateModule.ModuleData());
      ItemTypeRegistry registry = new ItemTypeRegistry();
      registry.register(1, new EfficiencyGoalAdapterDelegate());
      FragmentActivity activity = this.requireActivity();
      // The pager cell hosts its pages in the activity's fragment manager.
      registry.register(3, new GoalByYearAdapterDelegate(activity));
      this.recyclerAdapter = new ItemAdapter(items, registry);
      RecyclerView recyclerView = (RecyclerView)this.findViewCached(R.id.rcvWaysToSaveList);
      ItemAdapter adapter = this.recyclerAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerViewAdapter");
      }

      recyclerView.setAdapter(adapter);
   }

   @Override
   public final void onActivityResult(int currentRequest, int resultCode, Intent data) {
      super.onActivityResult(currentRequest, resultCode, data);
      if (currentRequest == this.REQUEST_ADD_TIP) {
         // With at most one tip left, the view returns to the goal tab.
         if (resultCode == Activity.RESULT_OK) {
            ArrayList<PromotionItem> currentTips = this.tips;
            if ((currentTips != null ? currentTips.size() : 0) <= 1) {
               TabLayout tabLayout = (TabLayout)this.findViewCached(R.id.tlWaysToSaveList);
               int index = 0;
               TabLayout.Tab tabAt = tabLayout.getTabAt(index);
               if (tabAt != null) {
                  tabAt.select();
               }
               this.goalType = GoalTypes.GoalType.ANNUAL;
            }
         }
         // Runs on every REQUEST_ADD_TIP return, whatever the result code, so the goal reflects
         // any tip change.
         this.loadYearlyGoal();
      } else if (currentRequest == this.REQUEST_WAYS_TO_SAVE) {
         // Any return from ways-to-save, whatever the result code, switches to the goal tab and
         // reloads.
         TabLayout tabLayout = (TabLayout)this.findViewCached(R.id.tlWaysToSaveList);
         int index = 0;
         TabLayout.Tab tabAt = tabLayout.getTabAt(index);
         if (tabAt != null) {
            tabAt.select();
         }
         this.goalType = GoalTypes.GoalType.ANNUAL;
         this.loadYearlyGoal();
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      ((RecyclerView)this.findViewCached(R.id.rcvWaysToSaveList)).setHasFixedSize(true);
      ((RecyclerView)this.findViewCached(R.id.rcvWaysToSaveList)).setLayoutManager(new LinearLayoutManager(this.getContext()));
      ((RecyclerView)this.findViewCached(R.id.rcvWaysToSaveList)).setItemAnimator(new DefaultItemAnimator());
      ((RecyclerView)this.findViewCached(R.id.rcvWaysToSaveList)).addItemDecoration(new SpacingDecoration((int)android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_8dp), 1));
      // The goal tab is added before the tips tab, so index 0 is always the goal tab; each tab is
      // tagged with its GoalType and starts selected if it matches goalType.
      TabLayout tabLayout = (TabLayout)this.findViewCached(R.id.tlWaysToSaveList);
      TabLayout.Tab tab2 = ((TabLayout)this.findViewCached(R.id.tlWaysToSaveList)).newTab();
      tab2.setText(this.getMlString(R.string.ML_ANNUAL_GOAL_Navigation_goal));
      tab2.setContentDescription(this.getMlString(R.string.ML_ANNUAL_GOAL_Navigation_goal));
      tab2.setTag(GoalTypes.GoalType.ANNUAL);
      tabLayout.addTab(tab2, this.goalType == GoalTypes.GoalType.ANNUAL);
      tabLayout = (TabLayout)this.findViewCached(R.id.tlWaysToSaveList);
      tab2 = ((TabLayout)this.findViewCached(R.id.tlWaysToSaveList)).newTab();
      tab2.setText(this.getMlString(R.string.ML_ANNUAL__GOAL_Enlisted_tips));
      tab2.setContentDescription(this.getMlString(R.string.ML_ANNUAL__GOAL_Enlisted_tips));
      tab2.setTag(GoalTypes.GoalType.TIP);
      tabLayout.addTab(tab2, this.goalType == GoalTypes.GoalType.TIP);
      ((TabLayout)this.findViewCached(R.id.tlWaysToSaveList)).setTabMode(TabLayout.MODE_FIXED);

      // Styling and the selection listener come after both tabs are added, so the initial
      // selection made by addTab is never reported to AnnualGoalTabListener.
      TabLayout styledTabLayout = (TabLayout)this.findViewCached(R.id.tlWaysToSaveList);
      Intrinsics.checkNotNullExpressionValue(styledTabLayout, "tlWaysToSaveList");
      AppUtils.styleTabLayout(styledTabLayout);
      ((TabLayout)this.findViewCached(R.id.tlWaysToSaveList)).addOnTabSelectedListener(new AnnualGoalTabListener(this));
      // The goal loads only after the list and tabs are in place.
      this.loadYearlyGoal();
   }

   @Override
   public final ToolbarViews.ToolbarConfig getHeaderConfig() {
      String title = ModuleMenu.getModuleTitle("ANNUAL_GOAL");
      // Uses the title of the ANNUAL_GOAL menu entry, then gives the header no bottom margin.
      ToolbarViews.ToolbarConfig config = BasePickerFragment.buildToolbarHeader$default(this, title, null, null, false, 14, null);
      config.marginBottom = 0.0F;
      return config;
   }

   // Looks a view up once and keeps it in the cache by id.
   public final View findViewCached(int id) {
      LinkedHashMap cache = this._$_findViewCache;
      View view = (View)cache.get(id);
      // On a miss the view is searched from the fragment's root; only views that are found get
      // cached, so a missing id or a fragment without a view returns null and is searched again on
      // the next call.
      if (view == null) {
         View root = this.getView();
         if (root != null) {
            view = root.findViewById(id);
            if (view != null) {
               cache.put(id, view);
               return view;
            }
         }
         view = null;
      }

      return view;
   }

   /**
    * ANNUAL tags the goal tab and TIP the enlisted-tips tab.
    */
   public static final class GoalTypes {
      public enum GoalType {
         ANNUAL,
         TIP
      }
   }
}
