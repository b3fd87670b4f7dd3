/*
 * Shows the My Account menu as a vertical list and builds its entries from access checks, feature
 * flags, the selected service address and the customer type. buildMenuItems fills the shared
 * menuItems list, and populateList wraps each entry in an adapter item whose taps go to a
 * MyAccountItemClickListener bound to this fragment. The list is rebuilt when the view is created
 * and again on every resume, so changed flags or a newly selected address appear when the screen
 * returns. onRefresh creates the view model that onReset and the click listener read, so it has to
 * run before them.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UtilityAccount;
import app.accountinfo.AccountInfoViewModel;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.address.ServiceAddressHelper;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.changepassword.ResultObserver;
import app.collections.ListUtils;
import app.model2.AppUtils;
import app.config.ConfigEntry;
import app.features.FeatureFlags;
import app.list.ListItemId;
import app.listeners.MyAccountListItemDelegate;
import app.util2.CommonHelper;
import app.util2.LowercaseMapper;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.tatapower.R;
import decoration.DividerDecoration;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class MyAccountFragment extends BasePickerFragment {
    public static final Companion Companion = new Companion();
    /**
     * Null until onRefresh assigns it; onReset and the About clicks dereference it.
     */
    public AccountInfoViewModel viewModel;
    /**
     * Set by the click listener to the About entry most recently tapped.
     */
    public ListItemId selectedItem;
    /**
     * Passed as the payload of each navigation event the click listener sends.
     */
    public Bundle savedBundle;
    /**
     * One list reused by every buildMenuItems call: it is cleared and refilled each time and the
     * same instance is returned, so a caller keeping a reference sees it change.
     */
    public final ArrayList<ListItemId> menuItems = new ArrayList<>();
    /**
     * View cache keyed by view id; findCachedView only stores the account list view here, and
     * onDestroyView empties it.
     */
    public LinkedHashMap viewCache67;

    public static final class Companion {
    }

    public MyAccountFragment() {
        this.viewCache67 = new LinkedHashMap();
    }

    /**
     * With an empty list nothing changes, so the previous adapter and its rows stay on screen;
     * otherwise a new registry, listener and adapter are built on every call.
     */
    public final void populateList(ArrayList<ListItemId> arrayList) {
        if (arrayList.size() > 0) {
            ArrayList<AdapterItem> arrayList2 = new ArrayList<>();
            for (ListItemId myAccountModuleData : arrayList) {
                arrayList2.add(new MyAccountListItemDelegate.MyAccountItemViews.ModuleData(myAccountModuleData));
            }
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvMyAccountList);
            ItemTypeRegistry registry = new ItemTypeRegistry<>();
            MyAccountItemClickListener listener = new MyAccountItemClickListener(this);
            // The delegate is registered under key 1 and given a listener that holds this
            // fragment.
            registry.register(1, new MyAccountListItemDelegate(listener));
            recyclerView.setAdapter(new ItemAdapter(arrayList2, registry));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((RecyclerView) findCachedView(R.id.rcvMyAccountList)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvMyAccountList);
        getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) findCachedView(R.id.rcvMyAccountList)).setItemAnimator(new DefaultItemAnimator());
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvMyAccountList);
        // The divider is only added when the list view is found.
        if (recyclerView2 != null) {
            RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.rcvMyAccountList);
            Context context2 = recyclerView3.getContext();
            recyclerView2.addItemDecoration(new DividerDecoration(context2, 0, true, false, 0.0f, 0.0f, 116));
        }
        // First fill of the menu, done after the layout manager and decoration are set.
        populateList(buildMenuItems());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilding on resume picks up changes in flags, access checks or the selected address
        // made while the screen was away.
        populateList(buildMenuItems());
    }

    @Override
    public final void onReset() {
        AccountInfoViewModel accountInfoViewModel = this.viewModel;
        // Reads viewModel, so onRefresh must already have assigned it.
        accountInfoViewModel.getTemplateId().observe(this, new ResultObserver(this, 20));
    }

    @Override
    public final void onRefresh() {
        // A ViewModelProvider scoped to this fragment returns the same AccountInfoViewModel
        // instance on later calls for the same fragment.
        this.viewModel = new ViewModelProvider(this).get(AccountInfoViewModel.class);
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // Lowercasing with Locale.ROOT keeps the result independent of the device language.
        String lowerCase = getMlString(R.string.ML_DASHBOARD_Lbl_MyAccount).toLowerCase(Locale.ROOT);
        // The lowercased label is split on single spaces, each word goes through LowercaseMapper
        // and the words are rejoined with spaces, with no prefix, suffix or word limit; for "MY
        // ACCOUNT" the words are "my" and "account".
        return buildToolbarHeader$default(this, CollectionsKt.joinToString(StringsKt.split(lowerCase, new String[]{" "}, false, 0), " ", "", "", -1, "...", LowercaseMapper.INSTANCE), null, null, false, 14, null);
    }

    @Override
    public final void clearViewCache() {
        this.viewCache67.clear();
    }

    // Always resolves the account list view; the id argument is not used.
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache67;
        // A hit returns the cached view without searching the hierarchy again.
        View view = (View) linkedHashMap.get(Integer.valueOf(R.id.rcvMyAccountList));
        if (view == null) {
            View view2 = getView();
            // Before the view exists or after it is destroyed there is no root view, so null is
            // returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(R.id.rcvMyAccountList);
            // Only a found view is cached, so a miss is searched for again on the next call.
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(R.id.rcvMyAccountList), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_my_account, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached list view stops a destroyed view from being returned once a new view
        // is created.
        clearViewCache();
    }

    /**
     * Entries are added in a fixed order: profile, service addresses (always present), guest user,
     * payment methods, About my home or business, notification preferences and rewards, each kept
     * only when its checks pass.
     */
    public final ArrayList<ListItemId> buildMenuItems() {
        ArrayList arrayList = new ArrayList();
        if (CommonHelper.helper.isInCurrentList("MyAccount.Profile.Access")) {
            arrayList.add(new ConfigEntry("MY_PROFILE"));
        }
        arrayList.add(new ConfigEntry("MENU_SERVICE_ADDRESSES"));
        if (FeatureFlags.isEnabled("GuestUser.Invite")) {
            // Guest invites are hidden when the selected address has role id 1 or 2; with no
            // selected address the value looked up is null, which is not in the list, so the entry
            // is shown.
            ArrayList excludedRoles = ListUtils.toArrayList(new Integer[]{1, 2});
            UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
            if (!kotlin.collections.CollectionsKt.contains(excludedRoles, selectedAddress != null ? Integer.valueOf(selectedAddress.roleId) : null)) {
                arrayList.add(new ConfigEntry("GUEST_USER"));
            }
        }
        if (FeatureFlags.isEnabled("MyAccount.PaymentInfo") && CommonHelper.helper.isInCurrentList("MyAccount.PaymentInformation.Access")) {
            arrayList.add(new ConfigEntry("PAYMENT_METHODS"));
        }
        if (FeatureFlags.isEnabled("MyAccount.AboutMyHome") && CommonHelper.helper.isInCurrentList("MyAccount.AboutMyHome.Access")) {
            // Customer type codes 1 and 8 get ABOUT_MY_HOME and every other code gets
            // ABOUT_MY_BUSINESS; for example code 3 leads to the business entry.
            int customerTypeCode = CommonHelper.helper.getCustomerTypeCode();
            boolean z = true;
            if (customerTypeCode != 1) {
                if (customerTypeCode != 8) {
                    z = false;
                }
            }
            if (z) {
                arrayList.add(new ConfigEntry("ABOUT_MY_HOME"));
            } else {
                arrayList.add(new ConfigEntry("ABOUT_MY_BUSINESS"));
            }
        }
        if (FeatureFlags.isEnabled("MyAccount.NotificationPrefrence") && CommonHelper.helper.isInCurrentList("MyAccount.NotificationPreference.Access")) {
            arrayList.add(new ConfigEntry("NOTIFICATION_PREFF"));
        }
        if (SharedUser.isUtilityTypeOne()) {
            arrayList.add(new ConfigEntry("REWARDS_DETAILS"));
        }
        // Clearing first keeps repeated calls, such as one per resume, from piling up duplicate
        // entries.
        this.menuItems.clear();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ConfigEntry configEntry = (ConfigEntry) it.next();
            // The rewards entry takes its label from a string resource; every other entry keeps
            // the label its ConfigEntry carries.
            if (Intrinsics.areEqual(configEntry.key, "REWARDS_DETAILS")) {
                this.menuItems.add(new ListItemId(configEntry.key, AppUtils.getResourceText(R.string.ML_MY_REWARDS_POINTS)));
            } else {
                this.menuItems.add(new ListItemId(configEntry.key, configEntry.label));
            }
        }
        return this.menuItems;
    }
}
