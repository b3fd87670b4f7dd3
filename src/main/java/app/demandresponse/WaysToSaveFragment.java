package app.demandresponse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;

import app.account.TextHolder;
import app.address.ServiceAddressHelper;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing.model.Promotion;
import app.billing.model.TextPair;
import app.callbacks2.EventListener;
import app.efficiency.EfficiencyViewModel;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.model.ActionCallback;
import app.model3.ApiResponse;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import app.util2.ModuleMenu;
import app.util2.UriLoaderTask;
import callback.ResultCallback;
import profile.viewmodel.ProfileViewModel;
import result.ApiResult;

/**
 * Ways-to-save screen: rebates, programs, saving tips and educational tips in tabs, each tab
 * listing the efficiency promotions of its category. The "Tab" argument (1 to 4) picks the tab
 * opened first.
 */
public final class WaysToSaveFragment extends BasePickerFragment {
    public EfficiencyViewModel viewModel;
    public ProfileViewModel myProfileViewModel;
    public ArrayList<Promotion> promotionList = new ArrayList<>();
    public ArrayList<TextPair> categoryList = new ArrayList<>();
    /** 0 keeps the server order, 1 sorts titles A to Z, 2 Z to A. */
    public int sortType;
    /**
     * Kept when the "Tab" argument is missing or out of range.
     */
    public TabTypes.Tab selectedTab = TabTypes.Tab.REBATES;
    /** Connect-me template opened with the account's GUID (see WaysToSaveObserver). */
    public String templateName = "";
    /** The promotion last added as a saving tip, kept for a retry of that request. */
    public Promotion promotion;
    /**
     * Keyed by view id and filled lazily. It is cleared in onDestroyView so no view from a
     * destroyed layout is handed out.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class TabTypes {
        /** In the order of the tabs; each tab's category id is the one the promotions carry. */
        public enum Tab {
            /**
             * Category ids do not follow tab order: the first tab asks for "3". Moving a constant
             * changes both its tab position and which "Tab" argument selects it.
             */
            REBATES("3"),
            PROGRAMS("4"),
            SAVINGS("1"),
            EDUCATIONAL_TIPS("2");

            public final String categoryId;

            Tab(String categoryId) {
                this.categoryId = categoryId;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ways_to_save_fragment, container, false);
    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider(this) scopes both view models to this fragment, so they survive
        // configuration changes with it.
        viewModel = new ViewModelProvider(this).get(EfficiencyViewModel.class);
        myProfileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    }

    @Override
    public final void onReset() {
        // The fragment, not its view, is the lifecycle owner, so these observers stay registered
        // across view recreation.
        viewModel.getWaysToSave().observe(this, new WaysToSaveObserver(this, 0));
        myProfileViewModel.getGuid().observe(this, new WaysToSaveObserver(this, 1));
        viewModel.getAccountTypes().observe(this, new EfficiencyObserver(this, 0));
        viewModel.apiResponse.observe(this, new EfficiencyObserver(this, 1));
        viewModel.getAddSavingTipResult().observe(this, added -> {
            hideProgress();
            // Only a confirmed TRUE counts; null or false leaves the promotion unchanged. Status
            // "1" is set locally and the list redrawn, with no reload from the server.
            if (Boolean.TRUE.equals(added) && promotion != null) {
                promotion.setProgramStatus("1");
                RecyclerView list = (RecyclerView) _$_findCachedViewById(R.id.rcvWaysToSaveList);
                if (list != null && list.getAdapter() != null) {
                    list.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // "Tab" counts from 1. For example, Tab=2 selects PROGRAMS, while 0, a missing value or 5
        // keeps REBATES.
        int tab = arguments == null ? 0 : arguments.getInt("Tab", 0);
        if (tab >= 1 && tab <= TabTypes.Tab.values().length) {
            selectedTab = TabTypes.Tab.values()[tab - 1];
        }
        // getView() is already set when onViewCreated runs, so the cache finds this list here.
        RecyclerView list = (RecyclerView) _$_findCachedViewById(R.id.rcvWaysToSaveList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.tlWaysToSaveList);
        // Indexed by Tab ordinal, so this array must keep the enum's order and length.
        int[] labels = {R.string.ML_Rebates, R.string.ML_Programs, R.string.ML_Programs_Navigation_Savings_Tips,
                R.string.ML_Programs_Navigation_Educational_Tips};
        for (TabTypes.Tab type : TabTypes.Tab.values()) {
            TabLayout.Tab item = tabLayout.newTab();
            item.setText(getMlString(labels[type.ordinal()]));
            item.setContentDescription(getMlString(labels[type.ordinal()]));
            item.setTag(type);
            // The listener is attached only after the tabs are added. This first selection
            // therefore does not trigger loadEfficiency, which runs once at the end of this method
            // instead.
            tabLayout.addTab(item, type == selectedTab);
        }
        AppUtils.styleTabLayout(tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab item) {
                // The tag was set to a Tab when the tab was built above.
                selectedTab = (TabTypes.Tab) item.getTag();
                AppUtils.updateTabTextStyles(tabLayout);
                loadEfficiency();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab item) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab item) {
            }
        });
        _$_findCachedViewById(R.id.moreInformation).setOnClickListener(new ProgramsLinkClickListener(this, 0));
        loadEfficiency();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return BasePickerFragment.buildToolbarHeader(this, ModuleMenu.getModuleTitle("WAYS_TO_SAVE"), null, null, false, 14, null);
    }

    /** Requests the promotions of the selected tab's category. */
    public final void loadEfficiency() {
        showProgress();
        viewModel.getEnergyEfficiency(selectedTab.categoryId);
    }

    public final void hideProgress() {
        hideLoader();
    }

    /** Shows the categories received, "All" first, as the chips under the tabs. */
    public final void updateCategories() {
        TabLayout categories = (TabLayout) _$_findCachedViewById(R.id.tlCategories);
        categories.removeAllTabs();
        for (TextPair category : categoryList) {
            categories.addTab(categories.newTab().setText(category.first).setTag(category.second));
        }
        // With one category or none the row is hidden. For example, a list holding a single entry
        // gives GONE.
        categories.setVisibility(categoryList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    public final View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Returns null when the view is gone or the id is absent. A miss is not cached, so a
            // later call looks again.
            if (root == null || (view = root.findViewById(id)) == null) {
                return null;
            }
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public final void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed, so a recreated view does not get views from the old
        // layout.
        clearViewCache();
    }

    /** Orders promotions by title, A to Z. */
    public static final class AscendingComparator<T> implements Comparator<T> {
        @Override
        public int compare(T first, T second) {
            // Titles compare ignoring case, and a null title throws NullPointerException.
            return ((Promotion) first).getTitle().compareToIgnoreCase(((Promotion) second).getTitle());
        }
    }

    /** Orders promotions by title, Z to A. */
    public static final class DescendingComparator<T> implements Comparator<T> {
        @Override
        public int compare(T first, T second) {
            // The arguments are swapped to reverse the ascending order.
            return ((Promotion) second).getTitle().compareToIgnoreCase(((Promotion) first).getTitle());
        }
    }

    /** Opens the detail screen of the promotion tapped. */
    public static final class ItemClickAction implements WaysToSaveAdapter.OnItemClickListener {
        public final WaysToSaveFragment fragment;

        public ItemClickAction(WaysToSaveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(Promotion promotion) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("WAYS_TO_SAVE_DATA", promotion);
            bundle.putSerializable("LABEL_TEXT", fragment.getMlString(R.string.ML_Programs_Navigation_Savings_Tips));
            EventListener listener = fragment.getCommListener();
            // Without a communication listener the tap does nothing.
            if (listener != null) {
                listener.onEvent("WAYS_TO_SAVE_DETAIL", bundle);
            }
        }
    }

    /** Shares the promotion tapped: its image, title and description. */
    public static final class ItemLikeAction implements WaysToSaveAdapter.OnShareClickListener {
        public final WaysToSaveFragment fragment;

        public ItemLikeAction(WaysToSaveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onShareClick(Promotion promotion) {
            // The image URL uses the signed-in key when logged in, and the pre-login key
            // otherwise.
            String key = SharedUser.isLoggedIn() ? SharedUser.getEncryptionKey() : SharedUser.getPreLoginEncryptionKey();
            new UriLoaderTask(fragment.requireActivity()).createImageAndShare(
                    CommonHelper.helper.buildImageUrl(promotion.getImageUrl(), "Efficiency", key),
                    promotion.getTitle(),
                    CommonHelper.helper.fromHtmlCompat(promotion.getDescription()).toString());
        }
    }

    /** Adds the promotion tapped to the account's saving tips. */
    public static final class ItemShareAction implements WaysToSaveAdapter.OnEnrollClickListener {
        public final WaysToSaveFragment fragment;

        public ItemShareAction(WaysToSaveFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onEnrollClick(Promotion promotion) {
            // Kept so that a retry can resend it and the success observer can mark this promotion
            // with status "1".
            fragment.promotion = promotion;
            fragment.showProgress();
            // With no selected address an empty account number is sent.
            String accountNumber = ServiceAddressHelper.getSelectedAddress() == null ? "" : ServiceAddressHelper.getSelectedAddress().getDefaultAccountNumber();
            fragment.viewModel.addSavingTip(accountNumber, promotion.getPromotionId());
        }
    }

    /** The failure dialog needs no action when closed. */
    public static final class FailureDialogListener implements ActionCallback {
        @Override
        public void onAction() {
        }
    }

    /** After a session refresh, saves the token and retries the request that failed. */
    public static final class TokenRefreshCallback implements ResultCallback {
        public final WaysToSaveFragment fragment;
        public final ApiResponse response;

        public TokenRefreshCallback(WaysToSaveFragment fragment, ApiResponse response) {
            this.fragment = fragment;
            this.response = response;
        }

        @Override
        public void onResult(String tag, ApiResult result) {
            fragment.hideProgress();
            // Only a successful USERLOGIN_GETID result saves the token and retries. Any other
            // result just hides the progress.
            if (result instanceof ApiResult.Success && "USERLOGIN_GETID".equals(tag)) {
                SharedUser.savePreLoginToken((TextHolder) ((ApiResult.Success) result).data);
                // The request to repeat is named by the tag of the response held since
                // construction.
                fragment.retryRequest(response.requestTag);
            }
        }
    }

    /** Retry from the no-connection screen. */
    public static final class ErrorRetryCallback implements NoConnectionDialogFragment.RetryListener {
        public final ApiResponse response;
        public final WaysToSaveFragment fragment;

        public ErrorRetryCallback(ApiResponse response, WaysToSaveFragment fragment) {
            this.response = response;
            this.fragment = fragment;
        }

        @Override
        public void onRetry() {
            fragment.retryRequest(response.requestTag);
        }
    }

    /** Sends again the request that failed, by its tag; other tags are ignored. */
    public final void retryRequest(String tag) {
        if ("GET_EFFICIENCY".equals(tag)) {
            loadEfficiency();
        } else if ("ADD_SAVING_TIP".equals(tag) && promotion != null) {
            // Goes through the enroll path, so the retry shows progress and reads the selected
            // address again.
            new ItemShareAction(this).onEnrollClick(promotion);
        } else if ("GET_GUID_TAG".equals(tag)) {
            myProfileViewModel.fetchSolarGuid();
        }
    }
}
