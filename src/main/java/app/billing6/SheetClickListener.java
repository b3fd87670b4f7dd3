/*
 * Handles two clicks on the billing history fragment, picked by the int given at construction: 0
 * opens the history-type bottom sheet, any other value calls onNavigationClick(true). Opening
 * prepares HistoryTabsController: it attaches the outside-touch collapse when the behavior
 * supports it, makes the fragment the tab-change listener, copies the view model's selected type
 * into the controller, expands the sheet and attaches one click handler per tab.
 * HistoryTabsController.select removes those handlers again, so this setup has to run on every
 * opening.
 */
package app.billing6;

import history.BillingHistoryListFragment;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;

import app.usage6.ActionClickListener;
import billing.BillingHistoryDates;

public final class SheetClickListener implements View.OnClickListener {

    /**
     * Only 0 has its own case; every other value navigates.
     */
    public final int $action;

    public final BillingHistoryListFragment this$0;

    public SheetClickListener(BillingHistoryListFragment historyFragment, int i) {
        this.$action = i;
        this.this$0 = historyFragment;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch ($action) {
            case 0: {
                final BillingHistoryListFragment this$0 = this.this$0;
                HistoryTabsController controller = this$0.historyTabsController;
                // Without a controller the click does nothing.
                if (controller != null) {
                    // The view model's type is used rather than the controller's, so the highlight
                    // matches the list even after an outside touch collapsed the sheet without
                    // selecting.
                    BillingHistoryDates.HistoryType selectedHistoryType = this$0.getViewModel().selectedHistoryType;
                    BottomSheetBehavior<View> sheetBehavior = controller.sheetBehavior;
                    // Only an AutoCloseBottomSheetBehavior supports the outside-touch callback; a
                    // plain behavior is expanded without it.
                    if (sheetBehavior instanceof AutoCloseBottomSheetBehavior) {
                        AutoCloseBottomSheetBehavior behavior = (AutoCloseBottomSheetBehavior) sheetBehavior;
                        behavior.closeListener = controller.collapseCallback;
                        behavior.touchEnabled = true;
                    }
                    // The listener is set before any tab handler exists, so the first select
                    // already reaches the fragment.
                    controller.listener = this$0;
                    controller.selectedType = selectedHistoryType;
                    // The highlight is refreshed before expanding, so the sheet opens showing the
                    // current tab.
                    controller.updateSelection();
                    controller.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    View billingHistoryView = controller.billingHistoryView;
                    if (billingHistoryView != null) {
                        // The first two tabs take handlers from other listener classes with their
                        // own action codes.
                        billingHistoryView.setOnClickListener(new app.actions.ClickDispatcher(controller, 9));
                    }
                    View paymentHistoryView = controller.paymentHistoryView;
                    if (paymentHistoryView != null) {
                        paymentHistoryView.setOnClickListener(new ActionClickListener(controller, 5));
                    }
                    View paymentActivityView = controller.paymentActivityView;
                    if (paymentActivityView != null) {
                        // The account statement tab, as the other two tabs pick theirs.
                        paymentActivityView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                controller.select(BillingHistoryDates.HistoryType.ACCOUNT_STATEMENT);
                            }
                        });
                    }
                    View billingHistoryView2 = controller.billingHistoryView;
                    if (billingHistoryView2 != null) {
                        // A color of 0 gives a fully transparent foreground, replacing any
                        // foreground the tab had.
                        billingHistoryView2.setForeground(new ColorDrawable(0));
                    }
                    View paymentHistoryView2 = controller.paymentHistoryView;
                    if (paymentHistoryView2 != null) {
                        paymentHistoryView2.setForeground(new ColorDrawable(0));
                    }
                    View paymentActivityView2 = controller.paymentActivityView;
                    if (paymentActivityView2 != null) {
                        paymentActivityView2.setForeground(new ColorDrawable(0));
                    }
                }
                break;
            }
            default: {
                final BillingHistoryListFragment this$02 = this.this$0;
                // Passes true, where ActionClickListener's navigation branch passes false.
                this$02.onNavigationClick(true);
            }
        }
    }
}
