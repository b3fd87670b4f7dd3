/*
 * Screen that lists a user's service accounts and lets the user switch the default account, view a
 * plan, edit bill delivery and delete an account. initViewModels must run before setObservers and
 * before any request method, because each of them reads myProfileViewModel and throws while it is
 * unset. onViewCreated sets up the list and requests customer info; the results come back through
 * LiveData observers that rebuild the list adapter or show messages and errors in dialogs. Row
 * listeners share the selection through selectedAccount, and handleTag replays a request after a
 * no-connection retry.
 */
package app.account2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

import accountinfo.ServiceAddress;
import app.account.UtilityAccount;
import app.accountinfo.AccountInfoViewModel;
import app.address.ServiceAddressHelper;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import app.billing3.ActionClickListener;
import app.login.LoginViewModel;
import app.util2.ModuleMenu;
import actions.SwitchingObserver;
import decoration.SpacingDecoration;
import viewmodel.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class ServiceAccountFragment extends BasePickerFragment {
    public static final Companion COMPANION = new Companion();
    /**
     * Assigned in initViewModels; every request and most observers go through it.
     */
    public AccountInfoViewModel myProfileViewModel;
    public LoginViewModel loginViewModel;
    /**
     * The account targeted by the latest row action, written by AccountActionListener and read by
     * updateProfile, deleteAccount and BillingDialogListener; it is null until the first action.
     */
    public ServiceAddress selectedAccount;
    /**
     * Maps a view id to its View so findViewById runs once per id while the view exists.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.service_account_fragment, viewGroup, false);
    }

    /**
     * Returns the cached view for the id, or else looks it up in the root view and caches it. It
     * returns null when there is no root view or no such id; misses are not cached, so later calls
     * look again.
     */
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 != null) {
            View findViewById = view2.findViewById(i);
            if (findViewById != null) {
                linkedHashMap.put(Integer.valueOf(i), findViewById);
                return findViewById;
            }
            return null;
        }
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so they must not be returned once a new
        // view is created.
        this.viewCache.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The account list is set up as a fixed-size vertical list with the default animator and
        // spacing between cells.
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcvServiceAccountList);
        recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcvServiceAccountList);
        getContext();
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) findCachedView(R.id.rcvServiceAccountList)).setItemAnimator(new DefaultItemAnimator());
        RecyclerView spacedRecyclerView = (RecyclerView) findCachedView(R.id.rcvServiceAccountList);
        // Cell spacing is read from a dimension resource and truncated to whole pixels.
        int k = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.horizontal_vertical_cell_spacing);

        spacedRecyclerView.addItemDecoration(new SpacingDecoration(k, 1));
        ((SCMButton) findCachedView(R.id.btnAddNewAddress)).setVisibility(View.VISIBLE);
        SCMButton sCMButton = (SCMButton) findCachedView(R.id.btnAddNewAddress);
        if (sCMButton != null) {
            // The add button uses a shared click listener instead of a handler defined in this
            // fragment.
            sCMButton.setOnClickListener(ActionClickListener.ACTION_OPEN_SECTION);
        }
        // Fetches the accounts for the list; the result arrives through the kind 0
        // ServiceAccountObserver.
        loadCustomerInfo();
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // The toolbar title is the module menu title for ACCOUNT_INFO.
        return BasePickerFragment.buildToolbarHeader$default(this, ModuleMenu.INSTANCE.getModuleTitle("ACCOUNT_INFO"), null, null, false, 14, null);
    }

    public static final class Companion {
    }

    /**
     * Asks the view model to delete the selected account by accountId and utilityAccountId; with
     * no selection, nothing is sent.
     */
    public final void deleteAccount() {
        hideLoader();
        ServiceAddress serviceAddress = this.selectedAccount;
        if (serviceAddress != null) {
            AccountInfoViewModel accountInfoViewModel = this.myProfileViewModel;
            if (accountInfoViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
                throw null;
            }
            accountInfoViewModel.deleteAccount(serviceAddress.accountId, serviceAddress.utilityAccountId);
        }
    }

    /**
     * Uses the global selection in ServiceAddressHelper, which DefaultCustomerObserver keeps up to
     * date, and sends its user, utility account, account and customer numbers; with no selection,
     * nothing is requested.
     */
    public final void loadCustomerInfo() {
        hideLoader();
        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
        if (selectedAddress != null) {
            AccountInfoViewModel accountInfoViewModel = this.myProfileViewModel;
            if (accountInfoViewModel != null) {
                accountInfoViewModel.loadCustomerInfo(selectedAddress.getUserId(), selectedAddress.getUtilityAccountNumber(), selectedAddress.getAccountNumber(), selectedAddress.getCustomerNumber());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
                throw null;
            }
        }
    }

    /**
     * In spite of its name, this marks the selected account as the default through
     * setDefaultAccount; with no selection, nothing is sent.
     */
    public final void updateProfile() {
        hideLoader();
        ServiceAddress serviceAddress = this.selectedAccount;
        if (serviceAddress != null) {
            AccountInfoViewModel accountInfoViewModel = this.myProfileViewModel;
            if (accountInfoViewModel != null) {
                accountInfoViewModel.setDefaultAccount(serviceAddress.accountId, serviceAddress.utilityAccountId);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
                throw null;
            }
        }
    }

    @Override
    public final void initViewModels() {
        // ViewModelProvider(this) scopes both view models to this fragment, so they last as long
        // as the fragment and not only its view.
        this.myProfileViewModel = new ViewModelProvider(this).get(AccountInfoViewModel.class);
        this.loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    public final void setObservers() {
        // Registers one observer per stream, with this fragment as lifecycle owner: profile to the
        // list, delete status to SwitchingObserver, update status and API errors to
        // MessageObserver, status messages to an alert, and login addresses to the default account
        // picker.
        AccountInfoViewModel accountInfoViewModel = this.myProfileViewModel;
        if (accountInfoViewModel != null) {
            accountInfoViewModel.getAccountProfile().observe(this, new ServiceAccountObserver(this, 0));
            AccountInfoViewModel accountInfoViewModel2 = this.myProfileViewModel;
            if (accountInfoViewModel2 != null) {
                accountInfoViewModel2.getDeleteAccountStatus().observe(this, new SwitchingObserver(this, 16));
                AccountInfoViewModel accountInfoViewModel3 = this.myProfileViewModel;
                if (accountInfoViewModel3 != null) {
                    accountInfoViewModel3.getProfileUpdateStatus().observe(this, new MessageObserver(this, 0));
                    AccountInfoViewModel accountInfoViewModel4 = this.myProfileViewModel;
                    if (accountInfoViewModel4 != null) {
                        accountInfoViewModel4.getStatusMessage().observe(this, new ServiceAccountObserver(this, 1));
                        LoginViewModel loginViewModel2 = this.loginViewModel;
                        if (loginViewModel2 != null) {
                            loginViewModel2.addressLiveData.observe(this, DefaultCustomerObserver.INSTANCE);
                            BaseViewModel baseViewModel = this.myProfileViewModel;
                            if (baseViewModel != null) {
                                baseViewModel.apiError.observe(this, new MessageObserver(this, 1));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
        throw null;
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    // Repeats the request that the given tag stands for
    public final void handleTag(String str) {
        if (str != null) {
            // The hash narrows the choice and equals confirms it, so a different string with a
            // colliding hash does nothing; null or unknown tags do nothing.
            int hashCode = str.hashCode();
            if (hashCode == -277166586) {
                if (str.equals("UPDATE_USER_PROFILE_TAG")) {
                    updateProfile();
                }
            } else if (hashCode == 32701585) {
                if (str.equals("LOAD_CUSTOMER_INFO_TAG")) {
                    loadCustomerInfo();
                }
            } else if (hashCode == 1576105583 && str.equals("DELETE_ACCOUNT_INFO_TAG")) {
                deleteAccount();
            }
        }
    }
}
