/*
 * Applies the result of the billing history filter dialog to its fragment. It stores the chosen
 * FilterData and the start and end dates on the fragment, then fetches the history again with
 * those dates.
 */
package app.billing5;

import com.pelnelio.scm.module.billing.view.billinghistory.BillingHistoryFilterDialog;

import java.util.Date;

import app.util2.DateUtils;

public final class FilterDialogListener implements BillingHistoryFilterDialog.FilterListener {
    public final BillingHistoryFragment fragment;

    public FilterDialogListener(BillingHistoryFragment billingHistoryFragment) {
        this.fragment = billingHistoryFragment;
    }

    @Override
    public final void onDialogClosed() {
        // Closing the dialog resets the filter completely: both dates become empty, a new
        // FilterData replaces the old one, and the fetch is also made with empty strings.
        BillingHistoryFragment billingHistoryFragment = this.fragment;
        billingHistoryFragment.setStartDate("");
        billingHistoryFragment.setEndDate("");
        billingHistoryFragment.filterData = new BillingHistoryFilterDialog.FilterData();
        this.fragment.fetchBillingHistory("", "");
    }

    @Override
    public final void onFilterSelected(BillingHistoryFilterDialog.FilterData filterData) {
        BillingHistoryFragment billingHistoryFragment = this.fragment;
        billingHistoryFragment.filterData = filterData;
        // For the all filter type the dates are cleared. Otherwise each missing bound falls back
        // to the current day, so a range with only a start date runs from that day up to today,
        // both formatted as yyyy-MM-dd.
        if (filterData.getSelectedFilterType() == BillingHistoryFilterDialog.FilterData.Companion.getAllFilterType()) {
            billingHistoryFragment.setStartDate("");
            billingHistoryFragment.setEndDate("");
        } else {
            DateUtils dateUtils = DateUtils.INSTANCE;
            Date dateFrom = filterData.getDateFrom();
            billingHistoryFragment.setStartDate(dateUtils.formatDate(dateFrom == null ? new Date() : dateFrom, "yyyy-MM-dd"));
            Date dateTo = filterData.getDateTo();
            billingHistoryFragment.setEndDate(dateUtils.formatDate(dateTo == null ? new Date() : dateTo, "yyyy-MM-dd"));
        }
        BillingHistoryFragment billingHistoryFragment2 = this.fragment;
        // The fetch reads the dates back from the fragment, so it uses whatever setStartDate and
        // setEndDate stored just above.
        billingHistoryFragment2.fetchBillingHistory(billingHistoryFragment2.getStartDate(), billingHistoryFragment2.getEndDate());
    }
}
