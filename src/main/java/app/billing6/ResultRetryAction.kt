package app.billing6

import android.view.View
import app.maintenance.ui.NoConnectionDialogFragment
import app.model3.ApiResponse
import history.BillingHistoryListFragment

/**
 * Sends the failed history request again, from the no-connection dialog or the snackbar's Retry.
 */
class ResultRetryAction(
    private val owner: BillingHistoryListFragment,
    private val response: ApiResponse
) : NoConnectionDialogFragment.RetryListener, View.OnClickListener {

    override fun onRetry() {
        // Reruns the filter with the fragment's current dates, not values kept from the failed
        // request; response is not read.
        owner.applyDateFilter(owner.startDate, owner.endDate)
    }

    /**
     * Both the dialog and the snackbar run the same retry.
     */
    override fun onClick(view: View) = onRetry()
}
