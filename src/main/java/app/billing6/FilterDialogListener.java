/*
 * Turns the filter dialog's result into the fragment's date range and then asks the fragment to
 * reload through applyDateFilter. The chosen FilterData is stored on the fragment so the next
 * dialog opening starts from it. Dates are kept as "yyyy-MM-dd" strings, with empty strings
 * standing for no bound; closing the dialog resets the filter to the unfiltered state.
 */
package app.billing6;

import history.BillingHistoryListFragment;
import com.pelnelio.scm.module.billing.view.billinghistory.BillingHistoryFilterDialog;

import app.util2.DateUtils;

import java.util.Date;

public final class FilterDialogListener implements BillingHistoryFilterDialog.FilterListener {

    public final BillingHistoryListFragment this$0;

    public FilterDialogListener(BillingHistoryListFragment this$0) {
        this.this$0 = this$0;
    }

    @Override  // com.pelnelio.scm.module.billing.view.billinghistory.BillingHistoryFilterDialog$FilterListener
    public final void onFilterSelected(BillingHistoryFilterDialog.FilterData filterData) {
        BillingHistoryListFragment historyFragment = this.this$0;
        historyFragment.filterData = filterData;
        int i = filterData.getSelectedFilterType();
        // The "all" filter type clears both bounds, so applyDateFilter receives two empty strings.
        if (i == BillingHistoryFilterDialog.FilterData.Companion.getAllFilterType()) {
            historyFragment.fromDate = "";
            historyFragment.toDate = "";
        } else {
            DateUtils dateUtils = DateUtils.instance;
            Date date = filterData.getDateFrom();
            // A missing bound falls back to today, so picking only a start date gives a range
            // ending at the current day.
            if (date == null) {
                date = new Date();
            }
            historyFragment.fromDate = dateUtils.formatDate(date, "yyyy-MM-dd");
            Date date2 = filterData.getDateTo();
            if (date2 == null) {
                date2 = new Date();
            }
            historyFragment.toDate = dateUtils.formatDate(date2, "yyyy-MM-dd");
        }
        // The fields are read back after assignment, so the call always gets the values just
        // stored on either branch.
        this.this$0.applyDateFilter(this.this$0.fromDate, this.this$0.toDate);
    }

    @Override  // com.pelnelio.scm.module.billing.view.billinghistory.BillingHistoryFilterDialog$FilterListener
    public final void onDialogClosed() {
        this.this$0.fromDate = "";
        this.this$0.toDate = "";
        // A fresh FilterData replaces the old choice, so reopening the dialog no longer shows the
        // discarded filter.
        this.this$0.filterData = new BillingHistoryFilterDialog.FilterData();
        this.this$0.applyDateFilter("", "");
    }
}
