/*
 * Observes billing LiveData for a billing history screen and updates that fragment with each
 * value. The kind passed in decides the path. Kind 0 treats each value as a BillHistory: it stores
 * the value on the fragment, can narrow the bill and payment entries to the fragment's chosen date
 * range, and then asks the fragment to redraw. Any other kind treats each value as an ApiResponse
 * failure and chooses retry, session-expired or failure-screen handling by its code. Both paths
 * hide the fragment's progress indicator first.
 */
package app.billing6

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import app.billing4.BillHistory
import app.billing4.BillRecord as BillingData
import app.model3.ApiResponse
import app.metrics.codec.ResourceUtils
import app.success.SuccessArgsBuilder
import app.success.SuccessFragment
import app.util2.AppUtils
import app.util2.CustomSnackbar
import app.util2.DateUtils
import app.util2.ScmAlertDialog
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R
import history.BillingHistoryListFragment
import java.util.Calendar

class BillingResultObserver(
    private val owner: BillingHistoryListFragment,
    private val kind: Int
) : Observer<Any> {
    /**
     * This routes by kind and not by the value's type. An observer built with kind 0 must only
     * observe data that emits BillHistory, and any other kind only data that emits ApiResponse, or
     * the casts below throw.
     */
    override fun onChanged(o: Any) {
        when (kind) {
            0 -> handleBillHistoryResult(o)
            else -> handleBillingError(o)
        }
    }

    private fun handleBillHistoryResult(o: Any) {
        val result = o as BillHistory
        owner.hideProgress()
        val cardView = owner.findViewById<CardView>(R.id.cvBillingHistory)
        // The card is shown only when the fragment's view contains it; a missing card is skipped.
        if (cardView != null) {
            AppUtils.showView(cardView)
        }
        // The result is stored before any filtering, so refreshBillingView always reads
        // owner.billHistory, whether it was filtered or not.
        owner.billHistory = result
        // Date filtering happens only for utility type four with both a start and an end date set;
        // otherwise the history is shown as received.
        if (!SharedUser.isUtilityTypeFour() || owner.startDate.isEmpty() || owner.endDate.isEmpty()) {
            owner.refreshBillingView()
            return
        }
        // Both bounds are parsed as whole days in yyyy-MM-dd, while entry dates below also carry a
        // time in yyyy-MM-dd'T'HH:mm:ss.
        val fromDate = DateUtils.instance.parseDateUs(owner.startDate, "yyyy-MM-dd")
        val toDate = DateUtils.instance.parseDateUs(owner.endDate, "yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = fromDate
        // Moving the lower bound one millisecond back and the
        // upper bound one day forward lets the strict after/before checks keep entries on the
        // start and end dates, for example 2023-01-01..2023-01-31 keeps anything from 2023-01-01
        // 00:00 and before 2023-02-01 00:00.
        calendar.add(Calendar.MILLISECOND, -1)
        val calendar2 = Calendar.getInstance()
        calendar2.time = toDate
        calendar2.add(Calendar.DATE, 1)
        // Keep only entries from the start of the start date up to the day after the end
        owner.billHistory?.billEntries = owner.billHistory?.billEntries?.filter { billRecord ->
            DateUtils.instance.parseDateUs(
                billRecord.billingDate,
                "yyyy-MM-dd'T'HH:mm:ss"
            ).after(calendar.time) && DateUtils.instance.parseDateUs(
                billRecord.billingDate,
                "yyyy-MM-dd'T'HH:mm:ss"
            ).before(calendar2.time)
        } as java.util.ArrayList<BillingData>
        // Payments are kept by their transaction date, using the same window as the bills.
        owner.billHistory?.paymentEntries = owner.billHistory?.paymentEntries?.filter { paymentRecord ->
            DateUtils.instance.parseDateUs(
                paymentRecord.transactionDate,
                "yyyy-MM-dd'T'HH:mm:ss"
            ).after(calendar.time) && DateUtils.instance.parseDateUs(
                paymentRecord.transactionDate,
                "yyyy-MM-dd'T'HH:mm:ss"
            ).before(calendar2.time)
        } as java.util.ArrayList<BillingData>
        owner.refreshBillingView()
    }

    private fun handleBillingError(o: Any) {
        val response = o as ApiResponse
        owner.hideProgress()
        when (response.code) {
            // Codes 102 and 103 offer a retry on a snackbar built from the same response, shown
            // only while the fragment has an activity.
            102, 103 -> {
                val view = owner.activity
                if (view != null) {
                    CustomSnackbar.show(
                        activity = view,
                        message = response.message,
                        actionText = owner.getLocalizedString(R.string.ML_Retry),
                        actionListener = ResultRetryAction(owner, response),
                        length = -2
                    )
                }
            }

            // Code 105 hands the same retry action to the fragment, and 401 shows the
            // session-expired dialog instead.
            105 -> owner.handleRetry(ResultRetryAction(owner, response))
            401 -> ScmAlertDialog.helper.showSessionExpired(owner.requireActivity())
            else -> {
                // Every other code opens the failure result screen in the fragment's child
                // fragment manager, with the failure icon text, colour, label and the response's
                // message.
                val successArgsBuilder = SuccessArgsBuilder()
                successArgsBuilder.statusIconCode =
                    ResourceUtils.getResourceText(
                        R.string.scm_failure
                    )
                successArgsBuilder.statusColor =
                    owner.requireContext().getColor(R.color.scm_failure_color)
                successArgsBuilder.showStatusColor = true
                successArgsBuilder.setTransactionStatusLabel(
                    owner.getLocalizedString(R.string.ML_FAILURE)
                )
                successArgsBuilder.setTransactionMessage(response.message)
                SuccessFragment.show(
                    owner.childFragmentManager,
                    successArgsBuilder.toBundle(),
                    ResultDismissListener(),
                    null
                )
            }
        }
    }
}
