/*
 * Lists a user's service accounts and reacts to actions on each account. setupAccountList builds a
 * ServiceAccountAdapter from accountData and sets listener fields on it. Two of those listeners
 * are declared here: one opens enroll or un-enroll confirmation dialogs, and one sends the
 * selected address to the host as a WHATSAPP_PREFERENCE event. onRefresh creates the
 * BradeLioViewModel that onReset observes and submitPreference saves through, so it has to run
 * before either. Views are looked up through an id-keyed cache that onDestroyView empties.
 */
package app.serviceaccount2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

import accountinfo.AccountContact;
import accountinfo.AccountInfoParcel;
import accountinfo.ServiceAddress;

import app.callbacks2.EventListener;
import app.observers.SwitchingObserver;
import app.serviceaccount.ActionClickListener2;
import app.serviceaccount.ClickDispatcher;
import app.serviceaccount.ServiceAccountFragment;
import app.bradelio.BradeLioViewModel;
import app.usage6.DispatchObserver;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ServiceAccountListFragment extends ServiceAccountFragment {
    public static final Companion2 Companion = new Companion2();
    /**
     * Stays null until onRefresh assigns it; every reader below throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public BradeLioViewModel viewModel2;

    public ServiceAccountListFragment() {
        viewCache = new LinkedHashMap<>();
    }
    /**
     * Maps view ids, autoboxed as Integer keys, to views already found, so findViewByIdCached
     * searches the hierarchy once per id; it must be emptied when the view is destroyed.
     */
    public LinkedHashMap viewCache;
    public static final class Companion2 {

    }
    /**
     * Given to the adapter as accountActionListener. Both callbacks show a confirmation dialog
     * built from localized strings and bind the tapped address into the handler passed with the
     * Continue label.
     */
    public final ServiceAccountAdapter.OnAccountActionListener enrollmentListener = new ServiceAccountAdapter.OnAccountActionListener() {

        @Override
        public void onSwitchAccount(ServiceAddress serviceAddress) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceAddress, "serviceAddress");
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
            FragmentActivity activity = ServiceAccountListFragment.this.requireActivity();
            String mlString = ServiceAccountListFragment.this.getMlString(R.string.ML_PAPERLESS_ENROLL);
            String mlString2 = ServiceAccountListFragment.this.getMlString(R.string.ML_Enroll_in_Paperless);
            String mlString3 = ServiceAccountListFragment.this.getMlString(R.string.ML_OTP_Btn_Cancel);
            final ServiceAccountListFragment serviceAccountListFragment = ServiceAccountListFragment.this;
            // The handler keeps this fragment and the address, so the follow-up action applies to
            // the tapped account.
            ActionClickListener2 actionClickListener2 = new ActionClickListener2(serviceAccountListFragment, serviceAddress, 7);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ScmAlertDialog.DialogHelper.show$default(dialogHelper, mlString, activity,mlString2,ServiceAccountListFragment.this.getMlString(R.string.ML_Continue), actionClickListener2, null, null, mlString3, null, 0, 0, 0, 0, 0, 261832);
        }
        @Override
            public void onUnlinkAccount(ServiceAddress serviceAddress) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceAddress, "serviceAddress");
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.dialogHelper;
                FragmentActivity activity = ServiceAccountListFragment.this.requireActivity();
                String mlString = ServiceAccountListFragment.this.getMlString(R.string.ML_PAPERLESS_UN_ENROLL);
                String mlString2 = ServiceAccountListFragment.this.getMlString(R.string.ML_Unenroll_in_Paperless);
                String mlString3 = ServiceAccountListFragment.this.getMlString(R.string.ML_OTP_Btn_Cancel);
                final ServiceAccountListFragment serviceAccountListFragment = ServiceAccountListFragment.this;
                ClickDispatcher clickDispatcher = new ClickDispatcher(serviceAccountListFragment, serviceAddress, 7);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ScmAlertDialog.DialogHelper.show$default(dialogHelper, mlString, activity,mlString2,ServiceAccountListFragment.this.getMlString(R.string.ML_Continue), clickDispatcher, null, null, mlString3, null, 0, 0, 0, 0, 0, 261832);
            }
        };
        /**
         * Given to the adapter as accountDetailListener; selecting an account hands it to the host
         * instead of acting on it here.
         */
        public final ServiceAccountAdapter.OnAccountSelectListener whatsAppToggleListener = new ServiceAccountAdapter.OnAccountSelectListener() {

        @Override
            public void onAccountSelected(ServiceAddress serviceAddress) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceAddress, "serviceAddress");
                Bundle bundle = new Bundle();
                // Stored under "AccountInformation", the same key WhatsAppPreferenceFragment reads
                // back with getParcelable from its arguments.
                bundle.putParcelable("AccountInformation", serviceAddress);
                Companion2 companion = Companion;
                EventListener listener = ServiceAccountListFragment.this.getCommListener();
                // If no communication listener is attached, the selection is dropped without any
                // feedback.
                if (listener != null) {
                    listener.onEvent("WHATSAPP_PREFERENCE", bundle);
                }
            }
        };
        /**
         * Hides the loader, then asks the view model to save settings with the given flag and
         * value, with every other argument fixed. The loader is already hidden when the null check
         * throws.
         */
        public static final void submitPreference(ServiceAccountListFragment serviceAccountListFragment, boolean enabled, String value) {
            serviceAccountListFragment.hideLoader();
            BradeLioViewModel bradeLioViewModel = serviceAccountListFragment.viewModel2;
            if (bradeLioViewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            bradeLioViewModel.saveSettings("0", enabled, "", false, false, "", false, "0", value);
        }
    @Override
    public final void clearViewCache(){
        viewCache.clear();
    }

    @Override
    public final void onRefresh() {
        super.onRefresh();
        // The view model is scoped to this fragment, so later calls return the same
        // BradeLioViewModel instance while the fragment lives; onReset and submitPreference depend
        // on this assignment.
        this.viewModel2 = new ViewModelProvider(this).get(BradeLioViewModel.class);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The layout's add-address button is hidden on this screen when it is present.
        SCMButton sCMButton = (SCMButton) findViewByIdCached(R.id.btnAddNewAddress);
        if (sCMButton != null) {
            AppUtils.setGone(sCMButton);
        }
    }

    @Override
    public final void onReset() {
        super.onReset();
        BradeLioViewModel bradeLioViewModel = this.viewModel2;
        if (bradeLioViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        bradeLioViewModel.getSaveResult().observe(this, new SwitchingObserver(this, 14));
        BradeLioViewModel bradeLioViewModel2 = this.viewModel2;
        if (bradeLioViewModel2 != null) {
            bradeLioViewModel2.dataLiveData.observe(this, new DispatchObserver(this, 9));
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public final View findViewByIdCached(int id){
        // On a cache miss, the method does a real lookup; ids that are not found are not cached,
        // so later calls search again.
        View view = (View) viewCache.get(id);
        if(view == null){
            // getView is null before the view exists or after it is destroyed, and the method then
            // returns null.
            View view1 = getView();
            if(view1 != null){
                view = view1.findViewById(id);
                if(view != null){
                    viewCache.put(id,view);
                }
            }
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache prevents views from the destroyed hierarchy from being returned after
        // the view is recreated.
        clearViewCache();
    }
    @Override
    public final void setupAccountList() {
        ArrayList<ServiceAddress> arrayList;
        ArrayList<AccountContact> arrayList2;
        FragmentActivity activity = getActivity();
        // Nothing is built while the fragment has no activity, because the adapter is constructed
        // with it.
        if (activity == null) {
            return;
        }

        AccountInfoParcel accountInfoParcel = accountData;
        if (accountInfoParcel != null) {
            arrayList = accountInfoParcel.getAccounts();
        } else {
            arrayList = null;
        }
        // Mailing infos default to an empty list so the adapter always gets a non-null list;
        // accounts stay null when accountData is null.
        if (accountInfoParcel == null || (arrayList2 = accountInfoParcel.getMailingInfos()) == null) {
            arrayList2 = new ArrayList<>(0);
        }

        // The adapter is created only when there is at least one account; with none, the recycler
        // view keeps whatever adapter it already had.
        if (!(arrayList == null || arrayList.isEmpty())) {
            ServiceAccountAdapter serviceAccountAdapter = new ServiceAccountAdapter(activity, arrayList, arrayList2);
            // Sets seven listener slots: the two anonymous listeners declared above, this fragment
            // itself, and fields not declared in this class.
            serviceAccountAdapter.accountListener = this.defaultAccountListener;
            serviceAccountAdapter.plusLinkListener = this;
            serviceAccountAdapter.switchAccountListener = this.unlinkListener;
            serviceAccountAdapter.selectAccountListener = this.nicknameListener;
            serviceAccountAdapter.accountDetailListener = this.whatsAppToggleListener;
            serviceAccountAdapter.accountViewListener = this.emailListener;
            serviceAccountAdapter.accountActionListener = this.enrollmentListener;
            // Looked up through the cache; if the list view is absent, the new adapter is
            // discarded.
            RecyclerView recyclerView = (RecyclerView) findViewByIdCached(R.id.rcvServiceAccountList);
            if (recyclerView != null) {
                recyclerView.setAdapter(serviceAccountAdapter);
            }
        }
    }
}
