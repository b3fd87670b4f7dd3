/*
 * Drives the three history tabs in a bottom sheet: billing history, payment history and account
 * statement. The constructor finds the three text views, gives each a themed text color and
 * background, and prepares a callback that collapses the sheet on an outside touch;
 * SheetClickListener later installs that callback, sets selectedType, expands the sheet and
 * attaches tab click handlers. select records a newly chosen type, refreshes the highlight and
 * tells the listener, then collapses the sheet and detaches the tab handlers, so tabs only respond
 * again after the sheet is reopened through SheetClickListener.
 */
package app.billing6;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;
import com.pelnelio.tatapower.R;

import app.util2.ThemeUtils;
import billing.BillingHistoryDates;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryTabsController {
    /**
     * Assigned the fragment by SheetClickListener; while null, select changes the type without
     * notifying anyone.
     */
    public TabChangeListener listener;
    /**
     * Also read by SheetClickListener, which attaches collapseCallback only when this is an
     * AutoCloseBottomSheetBehavior.
     */
    public final BottomSheetBehavior<View> sheetBehavior;
    public final TextView billingHistoryView;
    public final TextView paymentHistoryView;
    public final TextView paymentActivityView;
    /**
     * Starts at BILLING_HISTORY; SheetClickListener overwrites it with the view model's type each
     * time the sheet opens.
     */
    public BillingHistoryDates.HistoryType selectedType;
    /**
     * Collapses the sheet on an outside touch without changing the selection and without detaching
     * the tab click handlers, unlike select.
     */
    public final AutoCloseBottomSheetBehavior.AutoCloseListener collapseCallback;

    public HistoryTabsController(View bottomSheetView, BottomSheetBehavior<View> bottomSheetBehavior) {
        this.sheetBehavior = bottomSheetBehavior;
        // Any of the three views may be absent from the layout; every later use checks it for
        // null.
        this.billingHistoryView = (TextView) bottomSheetView.findViewById(R.id.tvBillingHistory);
        this.paymentHistoryView = (TextView) bottomSheetView.findViewById(R.id.tvPaymentHistory);
        this.paymentActivityView = (TextView) bottomSheetView.findViewById(R.id.tvPaymentActivity);
        this.selectedType = BillingHistoryDates.HistoryType.BILLING_HISTORY;
        this.collapseCallback = new AutoCloseBottomSheetBehavior.AutoCloseListener() {
            @Override
            public final void onOutsideTouch() {
                HistoryTabsController.this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        };
        // Text colors come from a state list built per view, so the color can follow the selected
        // state that updateSelection sets.
        if (this.billingHistoryView != null) {
            ThemeUtils theme = ThemeUtils.instance;
            Context context = bottomSheetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "bottomSheetView.context");
            this.billingHistoryView.setTextColor(theme.createTextColorStateList(context));
        }
        if (this.paymentHistoryView != null) {
            ThemeUtils theme = ThemeUtils.instance;
            Context context = bottomSheetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "bottomSheetView.context");
            this.paymentHistoryView.setTextColor(theme.createTextColorStateList(context));
        }
        if (this.paymentActivityView != null) {
            ThemeUtils theme = ThemeUtils.instance;
            Context context = bottomSheetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "bottomSheetView.context");
            this.paymentActivityView.setTextColor(theme.createTextColorStateList(context));
        }
        if (this.billingHistoryView != null) {
            ThemeUtils theme = ThemeUtils.instance;
            Context context = bottomSheetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "bottomSheetView.context");
            this.billingHistoryView.setBackground(theme.createCardBackground(context));
        }
        if (this.paymentHistoryView != null) {
            ThemeUtils theme = ThemeUtils.instance;
            Context context = bottomSheetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "bottomSheetView.context");
            this.paymentHistoryView.setBackground(theme.createCardBackground(context));
        }
        if (this.paymentActivityView != null) {
            ThemeUtils theme = ThemeUtils.instance;
            Context context = bottomSheetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "bottomSheetView.context");
            this.paymentActivityView.setBackground(theme.createCardBackground(context));
        }
    }

    /**
     * Picking the type already selected skips the highlight refresh and the listener call, but
     * still collapses the sheet and detaches the handlers.
     */
    public final void select(BillingHistoryDates.HistoryType selectedHistoryType) {
        if (this.selectedType != selectedHistoryType) {
            this.selectedType = selectedHistoryType;
            this.updateSelection();
            TabChangeListener listener = this.listener;
            if (listener != null) {
                listener.onHistoryTypeChanged(this.selectedType);
            }
        }
        // Collapse happens on every call, including a reselect of the current tab.
        this.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Clearing the handlers means a tab tapped after the sheet collapses does nothing until
        // SheetClickListener attaches new ones on the next open.
        View billingHistoryView = this.billingHistoryView;
        if (billingHistoryView != null) {
            billingHistoryView.setOnClickListener(null);
        }
        View paymentHistoryView = this.paymentHistoryView;
        if (paymentHistoryView != null) {
            paymentHistoryView.setOnClickListener(null);
        }
        View paymentActivityView = this.paymentActivityView;
        if (paymentActivityView != null) {
            paymentActivityView.setOnClickListener(null);
        }
    }

    /**
     * Marks as selected only the view whose type equals selectedType and clears the others; for
     * PAYMENT_HISTORY, only paymentHistoryView is selected.
     */
    public final void updateSelection() {
        TextView billingHistoryView = this.billingHistoryView;
        if (billingHistoryView != null) {
            billingHistoryView.setSelected(this.selectedType == BillingHistoryDates.HistoryType.BILLING_HISTORY);
        }
        TextView paymentHistoryView = this.paymentHistoryView;
        if (paymentHistoryView != null) {
            paymentHistoryView.setSelected(this.selectedType == BillingHistoryDates.HistoryType.PAYMENT_HISTORY);
        }
        TextView paymentActivityView = this.paymentActivityView;
        if (paymentActivityView != null) {
            // ACCOUNT_STATEMENT is the type shown by the paymentActivityView tab.
            paymentActivityView.setSelected(this.selectedType == BillingHistoryDates.HistoryType.ACCOUNT_STATEMENT);
        }
    }

    /**
     * Receives the new type from select only when it differs from the previous one.
     */
    public interface TabChangeListener {
        void onHistoryTypeChanged(BillingHistoryDates.HistoryType historyType);
    }
}
