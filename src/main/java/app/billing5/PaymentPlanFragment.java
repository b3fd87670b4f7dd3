/*
 * Shows a customer's payment plan on top of BasePickerFragment. onViewCreated finds views, mostly
 * inside the un-enrolled layout, fills their texts, sets up the installments list and wires the
 * click listeners. onRefresh creates the PaymentPlanViewModel, and onReset subscribes to its plan,
 * cancel-result and view-state live data. viewModel must already be assigned, as onRefresh does,
 * when onReset runs; otherwise an uninitialized-property exception is thrown. Views are fetched
 * through findCachedView, whose map is emptied in onDestroyView so views from a destroyed layout
 * are not handed out again.
 */
package app.billing5;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.metrics.codec.UiHelpers;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.tatapower.R;

import viewmodel.BaseViewModel;

import app.model2.ResourceStrings;

import app.usage3.ClickDispatcher;

import decoration.SpacingDecoration;

import app.evcharging.FragmentObserver;
import app.evcharging.ResultObserver;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import app.billing4.PaymentItemList;

import actions.SwitchingObserver;

import app.base2.BasePickerFragment;
import app.base2.ToolbarViews;

import billing2.PaymentPlanViewModel;

import java.util.LinkedHashMap;

public final class PaymentPlanFragment extends BasePickerFragment {
    public static final PaymentPlanFragment.Companion Companion = new PaymentPlanFragment.Companion();
    public PaymentPlanViewModel viewModel;
    public IconTextView icon;
    public TextView title;
    public TextView titleDesc;
    public Button enrollButton;
    public PaymentItemList plan;
    /**
     * Maps a layout id to the View found for it; ids are boxed to Integer on both put and get.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    public static final class Companion {}

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The un-enrolled layout is looked up once per field, costing only a map read after the
        // first time; if it is missing, all four fields stay null and the later steps skip them.
        View unEnrolledLayout = (ConstraintLayout) this.findCachedView(R.id.clUnEnrolled);
        this.icon = unEnrolledLayout != null ? (IconTextView) unEnrolledLayout.findViewById(R.id.icIcon) : null;
        unEnrolledLayout = (ConstraintLayout) this.findCachedView(R.id.clUnEnrolled);
        this.title = unEnrolledLayout != null ? (TextView) unEnrolledLayout.findViewById(R.id.tvTitle) : null;
        unEnrolledLayout = (ConstraintLayout) this.findCachedView(R.id.clUnEnrolled);
        this.titleDesc = unEnrolledLayout != null ? (TextView) unEnrolledLayout.findViewById(R.id.tvTitleDesc) : null;
        unEnrolledLayout = (ConstraintLayout) this.findCachedView(R.id.clUnEnrolled);
        this.enrollButton = unEnrolledLayout != null ? (Button) unEnrolledLayout.findViewById(R.id.btnEnroll) : null;
        IconTextView iconView = this.icon;
        if (iconView != null) {
            // The icon's text comes from the pay_bill string resource, read through the global
            // application's resources.
            UiHelpers.setResourceText(GlobalAccess.Companion, R.string.pay_bill, "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)",
                    iconView);
        }

        TextView titleView = this.title;
        if (titleView != null) {
            titleView.setText(this.getMlString(R.string.ML_PAYMENT_PLAN));
        }

        TextView titleDescView = this.titleDesc;
        if (titleDescView != null) {
            titleDescView.setText(this.getString(R.string.payment_plan_not_enrolled_description));
        }

        TextView enrollView = this.enrollButton;
        if (enrollView != null) {
            // The enroll button text is the literal "Apply Now", not a localized string.
            enrollView.setText("Apply Now");
        }

        TextView cancelView = (SCMButton) this.findCachedView(R.id.btnCancel);
        if (cancelView != null) {
            cancelView.setText(this.getMlString(R.string.ML_CANCEL_PLAN));
        }

        IconTextView infoIcon = (IconTextView) this.findCachedView(R.id.icInfoIcon);
        if (infoIcon != null) {
            AppUtils.showView(infoIcon);
        }

        this.getContext();
        // Vertical and not reversed, so the first installment is at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView installments = (RecyclerView) this.findCachedView(R.id.rcvInstallments);
        if (installments != null) {
            installments.setLayoutManager(layoutManager);
        }

        installments = (RecyclerView) this.findCachedView(R.id.rcvInstallments);
        if (installments != null) {
            // The margin_16dp dimension is cast to int, dropping any fraction, and then used as
            // the spacing between installments.
            int spacing = (int) android.support.v4.media.SharedHelpers.getDimension(GlobalAccess.Companion, R.dimen.margin_16dp);
            installments.addItemDecoration(new SpacingDecoration(spacing, 1));
        }

        infoIcon = (IconTextView) this.findCachedView(R.id.icInfoIcon);
        if (infoIcon != null) {
            infoIcon.setOnClickListener(new PayOnTimeInfoClickListener(this, 0));
        }

        View enrollClickView = this.enrollButton;
        if (enrollClickView != null) {
            enrollClickView.setOnClickListener(new ClickDispatcher(this, 17));
        }

        View cancelClickView = (SCMButton) this.findCachedView(R.id.btnCancel);
        if (cancelClickView != null) {
            cancelClickView.setOnClickListener(new ViewClickListener(this, 10));
        }
    }

    @Override
    public final void onReset() {
        PaymentPlanViewModel planViewModel = this.viewModel;
        if (planViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // With the fragment as lifecycle owner, each LiveData delivers updates only while the
        // fragment is at least started and drops the observer when it is destroyed.
        planViewModel.customerPaymentPlan.observe(this, new SwitchingObserver(this, 27));
        PaymentPlanViewModel cancelViewModel = this.viewModel;
        if (cancelViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        cancelViewModel.cancelPaymentPlanResult.observe(this, new ResultObserver(this, 24));
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        baseViewModel.viewState.observe(this, new FragmentObserver(this, 22));
    }

    @Override
    public final ToolbarViews.ToolbarConfig getHeaderConfig() {
        // A toolbar header with the recurring-bill title is built only when the fragment has no
        // parent fragment; when nested, null is returned.
        return this.getParentFragment() == null
                ? BasePickerFragment.buildToolbarHeader(this, ResourceStrings.getString(R.string.ML_Billing_RecurringBill_Title), null, null, false, 14, null) : null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_payment_plan, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed stops findCachedView from returning views
        // of the old layout once a new one is created.
        this.clearViewCache();
    }

    // Looks the view up once and keeps it in the cache while it exists.
    public final View findCachedView(int id) {
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(id);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            // Misses are not cached, so an id with no view is searched again on every call, and
            // null is returned before the view exists.
            view = null;
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDefaultAddressChanged() {
        this.applyHeader();
    }

    @Override
    public final void onRefresh() {
        // A ViewModelProvider scoped to this fragment returns the same PaymentPlanViewModel on
        // repeated calls while the fragment lives.
        this.viewModel = new ViewModelProvider(this).get(PaymentPlanViewModel.class);
    }
}
