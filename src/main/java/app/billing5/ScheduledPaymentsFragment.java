/*
 * Shows the scheduled payments handed to it as a JSON list in its arguments, one row per
 * FuturePayment, and wires each row's cancel action to a confirmation dialog. onViewCreated parses
 * the list, sets up the RecyclerView and builds the adapter. onRefresh creates the
 * BillingViewModel and onReset observes three of its LiveData streams, so onRefresh has to run
 * before onReset. Views are looked up through viewCache, which is emptied when the view is
 * destroyed.
 */
package app.billing5;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;
import billing2.BillingViewModel;
import app.billing4.FuturePayment;
import app.booking.DispatchClickListener;
import app.clicks3.ScheduledPaymentAdapterDelegate;
import app.evcharging.FragmentObserver;
import app.evcharging.ResultObserver;
import app.maintenance.ui.NoConnectionDialogFragment;
import app.model.ActionCallback;
import app.model2.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util2.ScmAlertDialog;
import viewmodel.BaseViewModel;
import com.google.gson.Gson;
import com.pelnelio.tatapower.R;
import decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ScheduledPaymentsFragment extends BasePickerFragment {
    public static final Companion companion = new Companion();
    /**
     * Called by the row delegate with an int from the row. Shows a localized confirm dialog whose
     * continue button runs DispatchClickListener with this fragment, that int and the value 2.
     */
    public final ScheduledPaymentAdapterDelegate.CancelCallback cancelClickListener = new ScheduledPaymentAdapterDelegate.CancelCallback() {

        @Override // app.clicks3.ScheduledPaymentAdapterDelegate.CancelCallback
        public final void onCancel(int i) {
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
            String mlString = getMlString(R.string.ML_Cancel_Scheduled_Payment);
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this callback must only fire while it is.
            FragmentActivity requireActivity = requireActivity();
            String mlString2 = getMlString(R.string.ML_Continue);
            String mlString3 = getMlString(R.string.ML_Common_PopUP_Close);
            ScheduledPaymentsFragment scheduledPaymentsFragment = ScheduledPaymentsFragment.this;
            DispatchClickListener dispatchClickListener = new DispatchClickListener(scheduledPaymentsFragment, i, 2);
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            ScmAlertDialog.DialogHelper.show3$default(dialogHelper, mlString, requireActivity, null, mlString2, dispatchClickListener, null, null, mlString3, null, 0, 0, 0, 0, 0, 261836);
        }
    };
    /**
     * Set in onRefresh; if it is still unset, onReset throws UninitializedPropertyAccessException.
     */
    public BillingViewModel viewModel;
    /**
     * Starts empty and is replaced, not appended to, when the arguments carry a list.
     */
    public ArrayList<FuturePayment> scheduledPayments = new ArrayList<>();
    /**
     * Maps view ids to found views for findViewCached; it is cleared in clearViewCache and in
     * onDestroyView.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onReset() {
        BillingViewModel billingViewModel = this.viewModel;
        if (billingViewModel != null) {
            // The observers use this fragment as lifecycle owner, so they stop receiving updates
            // once it is destroyed. Each null check throws naming "viewModel" if onRefresh has not
            // run.
            billingViewModel.getScheduledPayments().observe(this, new FragmentObserver(this, 25));
            BillingViewModel billingViewModel2 = this.viewModel;
            if (billingViewModel2 != null) {
                billingViewModel2.getCancelScheduledResult().observe(this, new ObserverRouter(this, 0));
                BaseViewModel baseViewModel = this.viewModel;
                if (baseViewModel != null) {
                    baseViewModel.dataLiveData.observe(this, new ResultObserver(this, 28));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String str;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // A missing bundle and a missing key both become the empty string, which skips parsing and
        // leaves the list empty.
        if (arguments == null || (str = arguments.getString("KEY_SCHEDULED_PAYMENT_LIST")) == null) {
            str = "";
        }
        if (!Intrinsics.areEqual(str, "")) {
            // The anonymous TypeToken keeps the generic element type, so Gson builds FuturePayment
            // objects rather than untyped maps.
            Object fromJson = new Gson().fromJson(str, new com.google.gson.reflect.TypeToken<ArrayList<FuturePayment>>() {}.getType());
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson<ArrayLis…>(scheduledPaymentString)");
            this.scheduledPayments = (ArrayList) fromJson;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rcvScheduledPaymentsList);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.rcvScheduledPaymentsList);
        if (recyclerView2 != null) {
            Context context = ((RecyclerView) findViewCached(R.id.rcvScheduledPaymentsList)).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "rcvScheduledPaymentsList.context");
            recyclerView2.addItemDecoration(new DividerDecoration(context, 0, false, false, 0.0f, 0.0f, 126));
        }
        setupList();
    }

    @Override
    public final void onRefresh() {
        // ViewModelProvider(this) scopes the model to this fragment, so the same BillingViewModel
        // is returned across configuration changes while the fragment lives.
        this.viewModel = new ViewModelProvider(this).get(BillingViewModel.class);
    }

    @Override // app.base2.BasePickerFragment
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        return BasePickerFragment.buildToolbarHeader$default(this, AppUtils.getResourceText(R.string.ML_Scheduled_Payments), null, null, false, 14, null);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_scheduled_payments, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        // Clearing the cache drops references to the destroyed views, so a later view is looked up
        // afresh.
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Returns the cached list view if there is one; otherwise it finds the view in the root view
     * and caches it. When getView is null, before the view is created or after it is destroyed,
     * this returns null.
     */
    public final View findViewCached(int i) {
        View view;
        LinkedHashMap linkedHashMap = this.viewCache;
        Integer valueOf = Integer.valueOf(R.id.rcvScheduledPaymentsList);
        View view2 = (View) linkedHashMap.get(valueOf);
        if (view2 != null) {
            return view2;
        }
        View view3 = getView();
        if (view3 != null) {
            view = view3.findViewById(R.id.rcvScheduledPaymentsList);
        } else {
            view = null;
        }
        if (view == null) {
            return null;
        }
        linkedHashMap.put(valueOf, view);
        return view;
    }

    public final void setupList() {
        // Each payment is wrapped in a ModuleData row. The delegate holding cancelClickListener is
        // registered under view type 21, and each call sets a new ItemAdapter. If the list view is
        // not found, the rows are built but not shown.
        ArrayList<AdapterItem> arrayList = new ArrayList<>();
        Iterator<FuturePayment> it = this.scheduledPayments.iterator();
        while (it.hasNext()) {
            arrayList.add(new ScheduledPaymentAdapterDelegate.PaymentModule.ModuleData(it.next()));
        }
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rcvScheduledPaymentsList);
        if (recyclerView != null) {
            ItemTypeRegistry itemTypeRegistry = new ItemTypeRegistry();
            itemTypeRegistry.register(21, new ScheduledPaymentAdapterDelegate(this.cancelClickListener));
            recyclerView.setAdapter(new ItemAdapter(arrayList, itemTypeRegistry));
        }
    }

    public static final class Companion {
    }

    /* Listener that ignores the event. */
    public static final class NoOpCallback implements NoConnectionDialogFragment.RetryListener {
        @Override
        public final void onRetry() {
        }
    }

    /* Callback that ignores the action. */
    public static final class NoOpListener implements ActionCallback {
        @Override
        public final void onAction() {
        }
    }
}
