/*
 * Shows the home report screen: a tab bar switching between power and water usage, and a list of
 * three modules for ranking, usage by quarter and saving tips. Data comes through an
 * EfficiencyViewModel, which onRefresh must create before onReset registers observers on its
 * LiveData and before loadEfficiencyReport reads its repository. onViewCreated adds the tabs,
 * prepares the RecyclerView, builds the module list and sends the report request tagged
 * GET_ENERGY_EFFICIENCY_REPORT. Views are found through a per-fragment cache that is emptied when
 * the view is destroyed.
 */
package app.myhome.report;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.StringBuilderFactory;
import android.support.v4.media.MiscUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UtilityAccount;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model.Promotion;
import app.billing5.ObserverRouter;
import app.changepassword.ResultObserver;
import app.footprint2.ResponseObserver;
import labels.LabelProvider;
import app.model5.FormSections;
import app.callbacks2.EventListener;
import app.api2.ApiRequest;
import app.metrics.codec.UiHelpers;
import app.touch.HowYouRankAdapterDelegate;
import app.touch.PowerSavingTipsAdapterDelegate;
import app.touch.UsingMyPowerAdapterDelegate;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import viewmodel.BaseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity;
import com.pelnelio.tatapower.R;
import data.billing.BillRepository;
import decoration.SpacingDecoration;
import efficiency.viewmodel.EfficiencyViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class MyHomeReportFragment extends BasePickerFragment {

    /**
     * Maps view ids to views already found by getCachedView. It must be emptied when the view
     * hierarchy goes away, so that a view from an old layout is never returned for a new one.
     */
    public LinkedHashMap viewCache182 = new LinkedHashMap();

    public static final MyHomeReportFragment.UsageTypes USAGE_TYPES = new MyHomeReportFragment.UsageTypes();
    /**
     * Current usage kind, starting as POWER. It decides which tab is selected at creation and
     * which service code is requested, and it is handed to every list module.
     */
    public MyHomeReportFragment.UsageTypes.UsageType usageType;
    public EfficiencyViewModel viewModel;
    public ArrayList<Promotion> tipItems;
    public ArrayList<Promotion> savingsItems;
    /**
     * Supplies the quarters list that setupReportList gives to the usage module.
     */
    public FormSections efficiencyData;
    /**
     * Opens the ways-to-save screen by sending WAYS_TO_SAVE with Tab set to 3 to the communication
     * listener. Nothing happens if no listener is attached.
     */
    public final PowerSavingTipsAdapterDelegate.ViewMoreCallback waysToSaveListener = new PowerSavingTipsAdapterDelegate.ViewMoreCallback() {
        @Override
        public final void onViewMore() {
            Bundle bundle = new Bundle();
            bundle.putInt("Tab", 3);
            EventListener navigator = MyHomeReportFragment.this.getCommListener();
            if (navigator != null) {
                navigator.onEvent("WAYS_TO_SAVE", bundle);
            }
        }
    };
    /**
     * External promotions open in the in-app browser at their external link, titled with the
     * savings-tips label. Other promotions go into the bundle as a Serializable with the same
     * label and are sent as WAYS_TO_SAVE_DETAIL; they are dropped when no listener is attached.
     */
    public final PowerSavingTipsAdapterDelegate.ReadMoreCallback savingsListener = new PowerSavingTipsAdapterDelegate.ReadMoreCallback() {
        @Override
        public final void onReadMore(Promotion item) {
            if (item.isExternal()) {
                FragmentActivity activity = MyHomeReportFragment.this.requireActivity();
                SCMBrowserActivity.SCMBrowserLauncher.launch(activity, item.getExternalLink(),
                        MyHomeReportFragment.this.getMlString(R.string.ML_Programs_Navigation_Savings_Tips),
                        false, false, false, null, null, null, 1008);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("WAYS_TO_SAVE_DATA", item);
                bundle.putSerializable("LABEL_TEXT", MyHomeReportFragment.this.getMlString(R.string.ML_Programs_Navigation_Savings_Tips));
                EventListener navigator = MyHomeReportFragment.this.getCommListener();
                if (navigator != null) {
                    navigator.onEvent("WAYS_TO_SAVE_DETAIL", bundle);
                }
            }
        }
    };

    /**
     * Starts on the power tab with empty savings data and empty efficiency data, so
     * setupReportList can build the list before any report data is set.
     */
    public MyHomeReportFragment() {
        this.usageType = UsageTypes.UsageType.POWER;
        this.tipItems = new ArrayList<>();
        this.savingsItems = new ArrayList<>();
        this.efficiencyData = new FormSections();
        SharedUser.isUtilityTypeFour();
    }


    /**
     * Builds the request parameters for the current account and usage type and sends them through
     * the view model's repository. The tag passed to sendRequest is the string
     * EnergyEfficiencyRefreshListener compares on retry, so the two must stay identical. With no
     * current account, or a null account number or user id, those parameters are sent as empty
     * strings.
     */
    public final void loadEfficiencyReport() {
        this.hideLoader();
        // service code: "e" for power, "w" for water
        String serviceCode = (this.usageType == UsageTypes.UsageType.POWER) ? "e" : "w";
        BillRepository repository = this.viewModel.getUsageRepository();
        HashMap params = new HashMap();
        params.put("prelogin", "0");
        CommonHelper.Utils helper = CommonHelper.helper;
        params.put("LanguageCode", helper.getLanguageCode());
        params.put("CategoryId", 1);
        params.put("AccountType", "1");
        UtilityAccount account = helper.getCurrentUserData();
        String userId = "";
        String accountNumber;
        if (account == null || (accountNumber = account.getAccountNumber()) == null) {
            accountNumber = "";
        }
        params.put("accountNumber", accountNumber);
        UtilityAccount currentAccount = helper.getCurrentUserData();
        if (currentAccount != null) {
            String accountUserId = currentAccount.getUserId();
            if (accountUserId != null) {
                userId = accountUserId;
            }
        }
        params.put("userid", userId);
        params.put("IsPreLogin", Boolean.FALSE);
        params.put("ServiceCode", serviceCode);
        String url = helper.resolvePortalUrl("https://utility-portal.example/PortalAPI/Efficiency/GetEnergyEfficiency1");
        ApiRequest.sendRequest(repository, url, "GET_ENERGY_EFFICIENCY_REPORT", params, null, null, false, false, 0, null, false, null, false, 4088, null);
    }

    /**
     * Rebuilds the adapter from scratch on each call: one item per module, in the order ranking,
     * usage, tips, each carrying the current usageType. If the layout has no RecyclerView, the
     * items are built but no adapter is set.
     */
    public final void setupReportList() {
        ArrayList<AdapterItem> adapterItems = new ArrayList<>();
        adapterItems.clear();
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        adapterItems.add(new HowYouRankAdapterDelegate.Module.ModuleData(childFragmentManager, this.usageType));
        childFragmentManager = this.getChildFragmentManager();
        adapterItems.add(new UsingMyPowerAdapterDelegate.ModuleViews.ModuleData(childFragmentManager, this.usageType, this.efficiencyData.quarters));
        childFragmentManager = this.getChildFragmentManager();
        adapterItems.add(new PowerSavingTipsAdapterDelegate.Module.ModuleData(childFragmentManager, this.usageType, this.savingsItems));
        RecyclerView rcvMyHomeReportList = (RecyclerView) this.getCachedView(R.id.rcvMyHomeReportList);
        if (rcvMyHomeReportList != null) {
            // Each module's delegate is registered under its own key: 2 for ranking, 3 for usage
            // and 5 for tips. Only the tips delegate receives the two click callbacks defined
            // above.
            ItemTypeRegistry registry = new ItemTypeRegistry<>();
            Context context = this.requireContext();
            registry.register(2, new HowYouRankAdapterDelegate(context));
            context = this.requireContext();
            registry.register(3, new UsingMyPowerAdapterDelegate(context));
            context = this.requireContext();
            PowerSavingTipsAdapterDelegate.ViewMoreCallback viewMoreCallback = this.waysToSaveListener;
            PowerSavingTipsAdapterDelegate.ReadMoreCallback readMoreCallback = this.savingsListener;
            registry.register(5, new PowerSavingTipsAdapterDelegate(context, viewMoreCallback, readMoreCallback));
            rcvMyHomeReportList.setAdapter(new ItemAdapter(adapterItems, registry));
        }

    }

    /**
     * The list is built with the current, initially empty, data before the request is sent, so the
     * screen has its modules in place while the request runs.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TabLayout tlHomeReport = (TabLayout) this.getCachedView(R.id.tlHomeReport);
        TabLayout.Tab tab = ((TabLayout) this.getCachedView(R.id.tlHomeReport)).newTab();


        tab.setText(this.getMlString(R.string.Usage_Power));
        tab.setContentDescription(this.getMlString(R.string.Usage_Power));
        // The tag carries the UsageType so the tab can be matched back to a usage kind. addTab
        // selects this tab only when it equals usageType, so with the default POWER the power tab
        // starts selected.
        tab.setTag(UsageTypes.UsageType.POWER);
        tlHomeReport.addTab(tab, this.usageType == UsageTypes.UsageType.POWER);


        tlHomeReport = (TabLayout) this.getCachedView(R.id.tlHomeReport);
        tab = ((TabLayout) this.getCachedView(R.id.tlHomeReport)).newTab();


        tab.setText(this.getMlString(R.string.Usage_Water));
        tab.setContentDescription(this.getMlString(R.string.Usage_Water));

        tab.setTag(UsageTypes.UsageType.WATER);
        tlHomeReport.addTab(tab, this.usageType == UsageTypes.UsageType.WATER);


        AppUtils.styleTabLayout((TabLayout) this.getCachedView(R.id.tlHomeReport));
        RecyclerView rcvMyHomeReportList = (RecyclerView) this.getCachedView(R.id.rcvMyHomeReportList);
        // Each RecyclerView step checks for null on its own, so a layout without the list still
        // finishes setting up the tabs.
        if (rcvMyHomeReportList != null) {
            rcvMyHomeReportList.setHasFixedSize(true);
        }

        rcvMyHomeReportList = (RecyclerView) this.getCachedView(R.id.rcvMyHomeReportList);
        if (rcvMyHomeReportList != null) {
            rcvMyHomeReportList.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        rcvMyHomeReportList = (RecyclerView) this.getCachedView(R.id.rcvMyHomeReportList);
        if (rcvMyHomeReportList != null) {
            MiscUtils.useDefaultItemAnimator(rcvMyHomeReportList);
        }

        rcvMyHomeReportList = (RecyclerView) this.getCachedView(R.id.rcvMyHomeReportList);
        if (rcvMyHomeReportList != null) {
            // The dimension resource is read as a float and the cast truncates it; for example,
            // 12.75 px becomes 12.
            int space = (int) StringBuilderFactory.getDimension(GlobalAccess.appContext, R.dimen.horizontal_vertical_cell_spacing);
            rcvMyHomeReportList.addItemDecoration(new SpacingDecoration(space, 1));
        }

        // The listener is attached after both tabs are added, so the initial selection made by
        // addTab is not delivered to it.
        ReportTabListener tabListener = new ReportTabListener(this);


        ((TabLayout) this.getCachedView(R.id.tlHomeReport)).addOnTabSelectedListener(tabListener);
        this.setupReportList();
        this.loadEfficiencyReport();
    }

    @Override
    public final void clearViewCache() {
        this.viewCache182.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_home_report, container, false);
    }

    /**
     * The title is the my-home-report label in upper case, and the bottom margin of the returned
     * config is forced to 0.
     */
    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        ToolbarViews.ToolbarConfig config = BasePickerFragment.buildToolbarHeader$default(this,
                UiHelpers.toUpperLocale("getDefault()", LabelProvider.getResourceText(R.string.ML_MY_HOME_REPORT),
                        "this as java.lang.String).toUpperCase(locale)"), null, null, false, 14, null);
        config.marginBottom = 0.0F;
        return config;
    }

    /**
     * Emptying the cache here drops references to views of the destroyed layout, so getCachedView
     * looks them up again in the next layout.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache182.clear();
    }

    /**
     * A ViewModelProvider scoped to this fragment returns the same EfficiencyViewModel instance
     * for the fragment's lifetime, including across configuration changes.
     */
    @Override
    public final void onRefresh() {
        this.viewModel = new ViewModelProvider(this).get(EfficiencyViewModel.class);
    }

    /**
     * Registers observers for the ways-to-save data, the home report and the request status, each
     * tied to this fragment's lifecycle so LiveData stops delivering once the fragment is
     * destroyed. viewModel must already be set by onRefresh, or the first call throws
     * NullPointerException.
     */
    @Override
    public final void onReset() {
        EfficiencyViewModel efficiencyViewModel = this.viewModel;
        efficiencyViewModel.getWaysToSaveData().observe(this, new ObserverRouter(this, 6));
        efficiencyViewModel = this.viewModel;
        efficiencyViewModel.getHomeReport().observe(this, new ResultObserver(this, 5));
        BaseViewModel baseViewModel = this.viewModel;
        baseViewModel.statusLiveData.observe(this, new ResponseObserver(this, 1));
    }

    /**
     * Returns the cached view for an id, or looks it up in the current root view and caches it. If
     * the view is not found, or the call comes before the view exists or after it is gone, the
     * result is null and nothing is cached, so a later call looks again.
     */
    public final View getCachedView(int id) {
        LinkedHashMap cache = this.viewCache182;
        View view = (View) cache.get(id);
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
     * Holds the UsageType enum, which drives the tab tags, the request's service code and the data
     * each module receives.
     */
    public static final class UsageTypes {
        public enum UsageType {
            POWER,
            WATER;

            UsageType() {
            }
        }
    }
}
