/*
 * Extends the base service account screen with two extra actions for each address. One forwards
 * the chosen address to the host as an event; the other handles paperless enroll and unenroll,
 * each confirmed through a dialog. setupAccountList builds the adapter and wires these together
 * with the inherited listeners. The view model is created in onRefresh and observed in onReset, so
 * onReset must run after onRefresh or it throws. Views are found through a cache that
 * onDestroyView empties, and the add-address button is hidden.
 */
package app.paperless;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import accountinfo.AccountContact;
import accountinfo.AccountInfoParcel;
import accountinfo.ServiceAddress;
import app.base2.BasePickerFragment;
import app.callbacks2.EventListener;
import app.ui.dispatch.CancelClickListener;
import app.mediapicker.DispatchingObserver;
import app.bradelio.BradeLioViewModel;
import app.ui.clicks2.ClickDispatcher;
import app.util2.AppUtils;
import app.util2.ScmAlertDialog;
import viewmodel.BaseViewModel;

import com.google.mlkit.vision.demo.kotlin.SharedObserver;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ServiceAccountFragment extends app.serviceaccount.ServiceAccountFragment {

    public static final Companion COMPANION = new Companion();

    /**
     * Puts the chosen address in a bundle under "AccountInformation" and sends it to the host's
     * communication listener as an event. With no listener attached, the choice is dropped.
     */
    public final ServiceAccountAdapter.AccountSelectionListener whatsappListener = new ServiceAccountAdapter.AccountSelectionListener() {
        @Override
        public final void onAccountSelected(ServiceAddress serviceAddress) {
            Intrinsics.checkNotNullParameter(serviceAddress, "serviceAddress");
            Bundle bundlePutParcelable = new Bundle();
            bundlePutParcelable.putParcelable("AccountInformation", serviceAddress);
            BasePickerFragment picker = ServiceAccountFragment.this;
            Companion companion = ServiceAccountFragment.COMPANION;
            EventListener listener = picker.getCommListener();
            if (listener != null) {
                listener.onEvent("WHATSAPP_PREFERENCE", bundlePutParcelable);
            }
        }
    };

    /**
     * Both actions only open a confirmation dialog with localized title, message, cancel and
     * continue labels. The follow-up is left to the ClickDispatcher or CancelClickListener given
     * to the dialog, each built from this fragment, the address and its own kind.
     */
    public final ServiceAccountAdapter.ServiceAccountActionListener paperlessListener = new ServiceAccountAdapter.ServiceAccountActionListener() {
        @Override
        public final void onEnroll(ServiceAddress serviceAddress) {
            Intrinsics.checkNotNullParameter(serviceAddress, "serviceAddress");
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
            String message = ServiceAccountFragment.this.getMlString(R.string.ML_Enroll_in_Paperless);
            FragmentActivity activityRequireActivity = ServiceAccountFragment.this.requireActivity();
            String message2 = ServiceAccountFragment.this.getMlString(R.string.ML_PAPERLESS_ENROLL);
            String negativeButtonText = ServiceAccountFragment.this.getMlString(R.string.ML_OTP_Btn_Cancel);
            String positiveButtonText = ServiceAccountFragment.this.getMlString(R.string.ML_Continue);
            ClickDispatcher listener = new ClickDispatcher(ServiceAccountFragment.this, serviceAddress, 5);
            Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity()");
            ScmAlertDialog.DialogHelper.show$default(dialogHelper, message2, activityRequireActivity, message, positiveButtonText, listener, null, null, negativeButtonText, null, 0, 0, 0, 0, 0, 261832);
        }

        @Override
        public final void onUnenroll(ServiceAddress serviceAddress) {
            Intrinsics.checkNotNullParameter(serviceAddress, "serviceAddress");
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
            String string = ServiceAccountFragment.this.getMlString(R.string.ML_Unenroll_in_Paperless);
            FragmentActivity activityRequireActivity = ServiceAccountFragment.this.requireActivity();
            String message = ServiceAccountFragment.this.getMlString(R.string.ML_PAPERLESS_UN_ENROLL);
            String negativeButtonText = ServiceAccountFragment.this.getMlString(R.string.ML_OTP_Btn_Cancel);
            String positiveButtonText = ServiceAccountFragment.this.getMlString(R.string.ML_Continue);
            CancelClickListener listener = new CancelClickListener(ServiceAccountFragment.this, serviceAddress, 6);
            Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity()");
            ScmAlertDialog.DialogHelper.show$default(dialogHelper, message, activityRequireActivity, string, positiveButtonText, listener, null, null, negativeButtonText, null, 0, 0, 0, 0, 0, 261832);
        }
    };

    /**
     * Set in onRefresh. onReset and sendPaperlessUpdate throw UninitializedPropertyAccessException
     * while it is still null.
     */
    public BradeLioViewModel viewModel;

    /**
     * Keyed by view id and holds only views that were actually found. It is emptied when the view
     * is destroyed, so views from an earlier layout are not returned.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void setupAccountList() {
        // Nothing is built while the fragment has no activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AccountInfoParcel accountInfoParcel = this.accountData;
            ArrayList<ServiceAddress> arrayList = accountInfoParcel != null ? accountInfoParcel.getAccounts() : null;
            ArrayList<AccountContact> arrayList2 = accountInfoParcel != null ? accountInfoParcel.getMailingInfos() : null;
            // Missing mailing info becomes an empty list. Missing or empty accounts end setup
            // without an adapter, and any adapter already on the list stays in place.
            if (arrayList2 == null) {
                arrayList2 = new ArrayList<>(0);
            }
            boolean z = true;
            if (arrayList != null && !arrayList.isEmpty()) {
                z = false;
            }
            if (z) {
                return;
            }

            ServiceAccountAdapter adapter = new ServiceAccountAdapter(activity, arrayList, arrayList2);

            // The adapter takes the inherited listeners, this fragment as link handler, and the
            // two listeners above. AddressActionListener reads these fields later, when a menu
            // item is chosen.
            adapter.accountActions = this.defaultAccountListener;
            adapter.linkHandler = this;
            adapter.unlinkCallback = this.nicknameListener;
            adapter.linkCallback = this.unlinkListener;
            adapter.deleteCallback = this.emailListener;

            adapter.selectionListener = this.whatsappListener;
            adapter.listener = this.paperlessListener;
            RecyclerView rcvServiceAccountList = (RecyclerView) findViewByIdCached(R.id.rcvServiceAccountList);
            // If the list view is not in the layout, the adapter is built but never attached.
            if (rcvServiceAccountList != null) {
                rcvServiceAccountList.setAdapter(adapter);
            }
        }
    }

    @Override
    public final void onRefresh() {
        super.onRefresh();
        // A ViewModelProvider scoped to this fragment returns the same instance on later calls
        // while the fragment's view model store lives, so a repeated refresh keeps the existing
        // state.
        viewModel = new ViewModelProvider(this).get(BradeLioViewModel.class);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The add-address button inherited from the base layout is hidden on this screen.
        SCMButton btnAddNewAddress = (SCMButton) findViewByIdCached(R.id.btnAddNewAddress);
        if (btnAddNewAddress != null) {
            AppUtils.setGone(btnAddNewAddress);
        }
    }

    @Override
    public final void onReset() {
        super.onReset();
        BradeLioViewModel bradeLioViewModel = viewModel;
        if (bradeLioViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Both observers use this fragment as lifecycle owner, so they receive updates only while
        // it is active.
        bradeLioViewModel.getSaveResult().observe(this, new SharedObserver(this, 6));
        BaseViewModel bradeLioViewModel2 = this.viewModel;
        if (bradeLioViewModel2 != null) {
            bradeLioViewModel2.errorData.observe(this, new DispatchingObserver(this, 7));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    // Looks a view up once and keeps it in the cache by id.
    public final View findViewByIdCached(int i2) {
        LinkedHashMap map = this.viewCache;
        // The int id is boxed to Integer for both get and put, so lookups find the entries stored
        // here.
        View v = (View) map.get(i2);
        if (v == null) {
            View fragmentView = getView();
            // Before the view exists, or when the id is not in it, null is returned and nothing is
            // cached, so a later call searches again.
            if (fragmentView != null) {
                v = fragmentView.findViewById(i2);
                if (v != null) {
                    map.put(i2, v);
                    return v;
                }
            }
            v = null;
        }
        return v;
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing after super.onDestroyView drops the references to the destroyed views.
        clearViewCache();
    }

    /**
     * Static helper that takes the fragment explicitly. It hides the loader and asks the view
     * model to save settings with the given paperless flag and account; the other arguments are
     * fixed values.
     */
    public static final void sendPaperlessUpdate(final ServiceAccountFragment fragment, boolean paperless, final String account) {
        fragment.hideLoader();
        BradeLioViewModel bradeLioViewModel = fragment.viewModel;
        if (bradeLioViewModel != null) {
            bradeLioViewModel.saveSettings("0", paperless, "", false, false, "", false, "0", account);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public static final class Companion {
    }
}
