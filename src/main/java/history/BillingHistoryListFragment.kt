package history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.model.InputItem
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing4.BillHistory
import app.billing4.BillRecord
import app.billing6.ActionClickListener
import app.billing6.BillingResultObserver
import app.billing6.HistoryTabsController
import app.billing6.ResultRetryAction
import app.billing6.SheetClickListener
import app.clicks3.BillingHistoryAdapter
import app.clicks3.RequestListener
import app.model2.AppUtils
import app.util2.CommonHelper
import app.util2.ScmAlertDialog
import billing.BillingHistoryDates
import billing2.BillingDocumentsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelnelio.scm.module.billing.view.BillingSummaryActivity
import com.pelnelio.scm.module.billing.view.billinghistory.BillingHistoryFilterDialog
import com.pelnelio.tatapower.R

/**
 * Billing history of utility type six: the bills or the payments of the account as a list, or the
 * account statement as a PDF (the type is picked in a bottom sheet), for the date range chosen in
 * BillingHistoryFilterDialog (empty dates: the whole history).
 */
class BillingHistoryListFragment : BasePickerFragment(), HistoryTabsController.TabChangeListener, RequestListener {

    companion object

    /**
     * Scoped to this fragment and created on first use, so the fragment must be attached by then.
     */
    val viewModel: BillingDocumentsViewModel by lazy { ViewModelProvider(this).get(BillingDocumentsViewModel::class.java) }

    /** The filter last chosen in the filter dialog, handed back to it when it opens again. */
    @JvmField
    var filterData: BillingHistoryFilterDialog.FilterData? = null

    /** The range picked in the filter dialog (yyyy-MM-dd), empty for the whole history. */
    @JvmField
    var fromDate = ""

    @JvmField
    var toDate = ""

    /** The range of the history last requested. */
    var startDate = ""
    var endDate = ""

    /**
     * Null until a history arrives. refreshBillingView then shows the no-data text.
     */
    var billHistory: BillHistory? = null

    @JvmField
    var inputItem: InputItem? = null

    @JvmField
    var historyTabsController: HistoryTabsController? = null

    /**
     * Only a standalone screen builds its own toolbar. Inside a parent fragment the header config
     * is null.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? = if (parentFragment == null) {
        buildToolbarHeader(AppUtils.getLocalizedString(R.string.ML_BILLING_Navigation_BillingHistory), null, null, true)
    } else null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_billing_history_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes these observers when the view goes, so a
        // re-created view does not add them twice.
        viewModel.billingHistory.observe(viewLifecycleOwner, BillingResultObserver(this, 0))
        viewModel.apiResponse.observe(viewLifecycleOwner, BillingResultObserver(this, 1))
        viewModel.accountStatementPdf.observe(viewLifecycleOwner, Observer { pdf ->
            hideLoader()
            // An empty or missing PDF shows the no-data alert instead of the viewer.
            if (app.util2.AppUtils.hasValue(pdf)) {
                CommonHelper.openPdfViewer(requireContext(), pdf, getLocalizedString(R.string.ML_BILLING_Navigation_BillingHistory))
            } else {
                ScmAlertDialog.showAlert(getLocalizedString(R.string.ML_Billing_History_NoData), requireActivity())
            }
        })
        val sheet = view.findViewById<View>(R.id.llHistorySheet)
        historyTabsController = HistoryTabsController(sheet, BottomSheetBehavior.from(sheet))
        view.findViewById<RecyclerView>(R.id.rcvBillingHistory)?.layoutManager = LinearLayoutManager(context)
        view.findViewById<View>(R.id.tvHistoryType)?.setOnClickListener(SheetClickListener(this, 0))
        view.findViewById<View>(R.id.tvFilter)?.setOnClickListener(ActionClickListener(this, 1))
        view.findViewById<View>(R.id.btnPayBill)?.setOnClickListener(ActionClickListener(this, 0))
        // The selected type lives in the view model, so a re-created view shows and requests the
        // type chosen before.
        updateHistoryTypeLabel()
        // On first show fromDate and toDate are empty, so the whole history is requested.
        applyDateFilter(fromDate, toDate)
    }

    /**
     * Returns null once the view is gone, which is why every caller here uses safe calls.
     */
    fun <T : View> findViewById(id: Int): T? = view?.findViewById(id)

    fun getLocalizedString(resId: Int): String = AppUtils.getLocalizedString(resId)

    fun hideProgress() = hideLoader()

    /** Requests the history of the range (empty dates: the whole history). */
    fun applyDateFilter(from: String, to: String) {
        startDate = from
        endDate = to
        if (viewModel.selectedHistoryType == BillingHistoryDates.HistoryType.ACCOUNT_STATEMENT) {
            showLoader()
            viewModel.fetchAccountStatement(from, to)
            return
        }
        showLoader()
        // Request type 2 asks for payments. Type 1 asks for bills and covers every type except
        // payments and the statement.
        viewModel.fetchBillingHistory(from, to, if (viewModel.selectedHistoryType == BillingHistoryDates.HistoryType.PAYMENT_HISTORY) 2 else 1)
    }

    /** Shows the bills or the payments of the last history received. */
    fun refreshBillingView() {
        // Any type other than payments shows the bill entries.
        val records = if (viewModel.selectedHistoryType == BillingHistoryDates.HistoryType.PAYMENT_HISTORY) {
            billHistory?.paymentEntries
        } else {
            billHistory?.billEntries
        }
        val items = ArrayList<AdapterItem>()
        // No history, or no records in it, gives an empty list, and the no-data text then shows.
        records?.forEach { items.add(BillingHistoryAdapter.BillingHistoryModule.ModuleData(it)) }
        // A new adapter is set on every refresh, with this delegate registered as view type 0.
        findViewById<RecyclerView>(R.id.rcvBillingHistory)?.adapter =
            ItemAdapter(items, ItemTypeRegistry<AdapterItem>().register(0, BillingHistoryAdapter(this)))
        findViewById<TextView>(R.id.tvNoBillingHistory)?.let {
            it.text = getLocalizedString(R.string.ML_Billing_History_NoData)
            it.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /** A request that failed for want of a connection is sent again from the retry dialog. */
    fun handleRetry(action: ResultRetryAction) {
        showNoConnectionDialog(action)
    }

    /** true: the type sheet's own back (collapses it); false: leaves the screen. */
    fun onNavigationClick(closeSheet: Boolean) {
        if (closeSheet) {
            historyTabsController?.sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            activity?.onBackPressed()
        }
    }

    override fun onHistoryTypeChanged(historyType: BillingHistoryDates.HistoryType) {
        viewModel.selectedHistoryType = historyType
        updateHistoryTypeLabel()
        // Uses the last requested range rather than fromDate/toDate, so switching type keeps the
        // same range.
        applyDateFilter(startDate, endDate)
    }

    private fun updateHistoryTypeLabel() {
        val label = when (viewModel.selectedHistoryType) {
            BillingHistoryDates.HistoryType.PAYMENT_HISTORY -> historyTabsController?.paymentHistoryView?.text
            // The statement's label is taken from paymentActivityView.
            BillingHistoryDates.HistoryType.ACCOUNT_STATEMENT -> historyTabsController?.paymentActivityView?.text
            else -> historyTabsController?.billingHistoryView?.text
        }
        findViewById<TextView>(R.id.tvHistoryType)?.text = label
    }

    /** A bill opens its summary. */
    override fun onApprove(billRecord: BillRecord) {
        val intent = BillingSummaryActivity.createIntent(requireContext())
        // The summary receives the bill itself and both of its dates under these keys.
        intent.putExtra("date", billRecord.transactionDataBaseDate)
        intent.putExtra("billingDate", billRecord.billingDate)
        intent.putExtra("BillingData", billRecord)
        startActivity(intent)
    }

    /** A bill's PDF is requested by its invoice id. */
    override fun onReject(billRecord: BillRecord) {
        showLoader()
        // The loader is shown here, before the PDF request.
        viewModel.fetchBillPdf(billRecord.invoiceId)
    }
}
