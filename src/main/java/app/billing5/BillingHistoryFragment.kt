/*
 * Shows a list of bill or payment records for the selected service address, fetched for a date
 * range through BillingDocumentsViewModel and rendered in a RecyclerView. loadDefaultRange fills
 * startDate and endDate only when both are empty, then calls fetchBillingHistory, which shows a
 * loader, hides the history card and passes the range and tabType to the view model.
 * showBillingList takes the bill or payment entries for a tab and turns them into adapter items;
 * tapping an item either opens a summary screen or requests a PDF through the view model.
 * onRefresh must have assigned viewModel before any fetch or observer registration. Views are
 * found through findViewCached, whose cache is cleared when the view is destroyed.
 */
package app.billing5

import java.text.SimpleDateFormat
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account2.ClickDispatcher
import actions.SwitchingObserver
import app.adapter.AdapterItem
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry
import app.address.ServiceAddressHelper
import app.base2.BasePickerFragment
import app.base2.ToolbarViews.ToolbarConfig
import app.billing.adapter.BillingDayRenderer
import app.billing.adapter.BillingDayRenderer.Item.BillingDayItem
import app.billing.adapter.BillingMonthRenderer
import app.billing.adapter.BillingMonthRenderer.Item.BillingMonthItem
import app.billing.adapter.ItemClickListener
import app.billing3.CheckedChangeRouter
import app.model.ActionCallback
import app.usage3.ClickDispatcher as ClickDispatcher2
import decoration.DividerDecoration
import app.maintenance.ui.NoConnectionDialogFragment as RetryDialog
import app.evcharging.FragmentObserver
import app.evcharging.ResultObserver
import analytics.Analytics
import livebus.Event
import livebus.EventCallback
import app.model2.AppUtils
import app.model3.ApiResponse
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.setGone as hideViewByDefault
import kotlin.text.orEmpty as orEmptyText
import app.util2.showView as showViewByDefault
import billing2.BillingDocumentsViewModel
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMRadioButton
import com.pelnelio.scm.application.widget.SegmentedGroup
import app.billing4.BillHistory
import app.billing4.BillRecord as BillingData
import com.pelnelio.scm.module.billing.view.BillingPaymentSummaryActivity
import com.pelnelio.scm.module.billing.view.BillingSummaryActivity
import com.pelnelio.scm.module.billing.view.billinghistory.BillingHistoryFilterDialog
import com.pelnelio.tatapower.R
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

class BillingHistoryFragment : BasePickerFragment() {

    private lateinit var viewModel: BillingDocumentsViewModel

    /**
     * Maps view IDs to views from the current layout; it is emptied in clearViewCache so views
     * from a destroyed layout are not handed out again.
     */
    private val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()

    /**
     * Registered in onAttach and removed in onDetach; each event refetches the current
     * startDate/endDate range and shows a message built from the logged-in user's name, or from an
     * empty string when there is no login data.
     */
    private val paymentEventListener = object : EventCallback() {
        override fun onEvent(event: Event) {
            fetchBillingHistory(startDate, endDate)
            CommonHelper.showMessage(
                requireActivity(), 1,
                SharedUser.loginData?.name.orEmptyText())
        }
    }
    /**
     * A default window is computed only when both dates are empty; if either is set, the existing
     * range is fetched unchanged. For utility type four the end date is today formatted as
     * yyyy-MM-dd and the start date is the same day two years earlier.
     */
    fun loadDefaultRange() {
        if (startDate.isEmpty() && endDate.isEmpty()) {
            if (SharedUser.isUtilityTypeFour()) {
                val currentCalendar = DateUtils.instance.currentCalendar
                endDate = DateUtils.instance.formatDate(currentCalendar.time, "yyyy-MM-dd")
                currentCalendar.add(Calendar.YEAR, -2)
                startDate = DateUtils.instance.formatDate(currentCalendar.time, "yyyy-MM-dd")
                fetchBillingHistory(startDate, endDate)
                // Returning here stops the fetch at the end of the method from running a second
                // time for the same range.
                return
            }
        }
        // With both dates still empty, only users who are not utility type four reach this branch,
        // and they get a three-year window; the end date is formatted before the calendar is moved
        // back, because the same calendar object supplies both dates.
        if (startDate.isEmpty() && endDate.isEmpty() && !SharedUser.isUtilityTypeFour()) {
            val currentCalendar = DateUtils.instance.currentCalendar
            endDate = DateUtils.instance.formatDate(currentCalendar.time, "yyyy-MM-dd")
            currentCalendar.add(Calendar.YEAR, -3)
            startDate = DateUtils.instance.formatDate(currentCalendar.time, "yyyy-MM-dd")
        }
        // Runs for the three-year default and for any range that was already set.
        fetchBillingHistory(startDate, endDate)
    }

    var billingData: BillHistory? = null

    /**
     * A header is built only when this fragment has no parent fragment; when it is nested, null is
     * returned.
     */
    override fun getHeaderConfig(): ToolbarConfig? = if (parentFragment == null) {
            buildToolbarHeader(
                AppUtils.getLocalizedString(R.string.ML_BILLING_Navigation_BillingHistory),
                null, null, false
            )
        } else null

    /**
     * The history card stays hidden until results arrive; before the view exists, findViewCached
     * returns null and nothing is hidden.
     */
    fun fetchBillingHistory(startDate: String,endDate: String) {

        showLoader()
        findViewCached(R.id.cvBillingHistory)?.let { it.hideViewByDefault() }
        viewModel.fetchBillingHistory(startDate, endDate, tabType)
    }
    /**
     * 1 selects billEntries shown as BillingDayItem rows, 2 selects paymentEntries shown as
     * BillingMonthItem rows; showBillingList overwrites it with the tab it renders.
     */
    var tabType: Int = 1
    /**
     * If the selected address allows payments, the Payments radio button is hidden, and if it was
     * checked, Bills is checked instead; if there is no address or payments are off, the button is
     * shown.
     */
    fun updateFilterSelection() {
        val address = ServiceAddressHelper.selectedAddress
        val isPaymentAllowed = address?.hasPaymentEnabled() ?: false

        if (isPaymentAllowed) {

            (findViewCached(R.id.rbPayments) as? SCMRadioButton)?.let {
                it.hideViewByDefault()
            }

            if ((findViewCached(R.id.rbPayments) as? CompoundButton)?.isChecked == true) {
                (findViewCached(R.id.rbBills) as? CompoundButton)?.isChecked = true
                (findViewCached(R.id.rbPayments) as? CompoundButton)?.isChecked = false
            }
        } else {

            (findViewCached(R.id.rbPayments) as? SCMRadioButton)?.let {
                it.showViewByDefault()
            }
        }
    }
    /**
     * Reset to a fresh FilterData whenever the default address changes.
     */
    @JvmField var filterData: BillingHistoryFilterDialog.FilterData = BillingHistoryFilterDialog.FilterData()
    var endDate: String = ""
    /**
     * Both dates are yyyy-MM-dd strings; empty means no range has been chosen yet.
     */
    var startDate: String = ""
    /**
     * Null data, an empty list or a tab other than 1 or 2 produce zero items. A new adapter is
     * still set, so the list is emptied rather than keeping old rows.
     */
    fun showBillingList(data: BillHistory?, tabType: Int) {
        this.tabType = tabType
        val adapterItems = ArrayList<AdapterItem>()
        val effectiveData = data
        var records: List<BillingData>? = null

        if (effectiveData != null) {
            if (tabType == 1) {

                records = effectiveData.billEntries
            } else if (tabType == 2) {
                // The filtered list is computed, but the unfiltered list is shown
                if (startDate.isNotEmpty() || endDate.isNotEmpty()) {
                    val filteredRecords = effectiveData.paymentEntries?.filter { record ->
                        val recordDate = DateUtils.instance.parseDate(record.date, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"))
                        recordDate.after(DateUtils.instance.parseDate(startDate, SimpleDateFormat("yyyy-MM-dd"))) &&
                            recordDate.before(DateUtils.instance.parseDate(endDate, SimpleDateFormat("yyyy-MM-dd")))

                    } as ArrayList<BillingData>
                }
                records = effectiveData.paymentEntries
            }
        }

        // Copying into a non-null list lets the loops below run without null checks.
        val recordsList = ArrayList<BillingData>()
        if (effectiveData != null && !records.isNullOrEmpty()) {
            recordsList.addAll(records!!)
        }

        val resolvedTabType = tabType
        if (resolvedTabType == 1) {
            for (record in recordsList) {
                adapterItems.add(BillingDayItem(record))
            }
        } else if (resolvedTabType == 2) {
            for (record in recordsList) {
                adapterItems.add(BillingMonthItem(record))
            }
        }

        (findViewCached(R.id.rcvBillingHistory) as? RecyclerView)?.let { rv ->
            rv.adapter = ItemAdapter(adapterItems, ItemTypeRegistry<AdapterItem>().apply {
                // Both renderers share billingItemListener, so taps on either row type reach the
                // same handler.
                register(7, BillingDayRenderer(billingItemListener))
                register(17, BillingMonthRenderer(billingItemListener))
            })
        }
    }

    /**
     * For utility types four and one, a tap opens BillingSummaryActivity with the record and its
     * dates as extras. For any other utility type it shows a loader and asks the view model for
     * the bill PDF by invoice ID.
     */
    private val billingItemListener = object : ItemClickListener {
        override fun onItemClick(item: BillingData) {
            val isUtilityFour = SharedUser.isUtilityTypeFour()

            if (isUtilityFour || SharedUser.isUtilityTypeOne()) {
                

                val intent = activity?.let { BillingSummaryActivity.createIntent(it) }
                intent?.putExtra("date", item.transactionDataBaseDate)
                intent?.putExtra("billingDate", item.billingDate)
                intent?.putExtra("BillingData", item)
                startActivity(intent)
            } else {
                showLoader()
                viewModel.fetchBillPdf(item.invoiceId)
            }
        }

        // Copies the payment's status, dates, amount, channel, type, IDs and time into the summary
        // intent; only utility type five also gets the receipt number and agency.
        override fun onPaymentClick(item: BillingData) {

            val summaryIntent = activity?.let { BillingPaymentSummaryActivity.factory.createIntent(it) }
            summaryIntent?.putExtra("transactionStatus", item.status)

            // Base date
            summaryIntent?.putExtra("transactionBaseDate", item.billingDataBaseDate)

            // Amount
            summaryIntent?.putExtra("transactionAmount", item.transactionAmount)

            summaryIntent?.putExtra("channel", item.channel)
            summaryIntent?.putExtra("paymentype", item.paymentType)
            summaryIntent?.putExtra("transactionId", item.transactionId)
            summaryIntent?.putExtra("BillingTransactionId", item.billingTransactionId)

            //  Time
            summaryIntent?.putExtra("transactionTime", item.transactionTime)

            if (SharedUser.isUtilityTypeFive()){
                summaryIntent?.putExtra("receiptNumber", item.receiptNumber)
                summaryIntent?.putExtra("agency", item.agency)
            }

            startActivity(summaryIntent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Pairs with the unsubscribe in onDetach, so the listener only gets events while the
        // fragment is attached.
        Analytics.subscribe(6, this, paymentEventListener)
    }

    override fun onDetach() {
        super.onDetach()
        Analytics.unsubscribe(6, paymentEventListener)
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view on every resume, including when returning from a summary screen.
        logScreenView("Billing", "Billing/Payment History")
    }

    /**
     * Views are labelled and wired before loadDefaultRange runs last, so the first fetch can
     * already hide the history card.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findViewCached(R.id.iconFilter)as IconTextView).contentDescription =getLabelText(R.string.ML_History_Lbl_Filter)

        updateFilterSelection()

        (findViewCached(R.id.segmentGroup) as? SegmentedGroup)?.setOnCheckedChangeListener(CheckedChangeRouter(this, 2))

        val rcvBillingHistory =findViewCached(R.id.rcvBillingHistory) as? RecyclerView
        // The layout manager is set here, and showBillingList later only swaps adapters.
        rcvBillingHistory?.layoutManager = LinearLayoutManager(context)

        (findViewCached(R.id.rcvBillingHistory) as? RecyclerView)?.let {
            // The decoration is added to the RecyclerView of each new layout; the view cache is
            // cleared on destroy, so the old RecyclerView is not decorated again.
            it.addItemDecoration(DividerDecoration(it.context, 0, false, false, 0f, 0f, 126))
        }

        (findViewCached(R.id.btnPayBill)as? SCMButton)?.setOnClickListener(ClickDispatcher(this, 3))


        (findViewCached(R.id.iconFilter)as IconTextView).setOnClickListener(ClickDispatcher2(this, 6))

        loadDefaultRange()
    }

    /**
     * All three observers use this fragment as lifecycle owner, so they only deliver while it is
     * active; viewModel must already be set by onRefresh.
     */
    override fun onReset() {
        viewModel.billingHistory.observe(
            this,
            FragmentObserver(
                this,
                13
            )
        )
        viewModel.billDownloadPdf.observe(
            this,
            SwitchingObserver(
                this,
                17
            )
        )
        viewModel.errorResponse.observe(this, ResultObserver(this, 16))
    }

    /**
     * Clearing the filter and both dates makes loadDefaultRange compute a fresh default window for
     * the new address instead of reusing the old range.
     */
    override fun onDefaultAddressChanged() {
        applyHeader()
        updateFilterSelection()


        filterData = BillingHistoryFilterDialog.FilterData()
        startDate = ""
        endDate = ""

        loadDefaultRange()
    }

    /**
     * A miss is not cached, so a lookup made before the view exists returns null and a later call
     * looks the view up again.
     */
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }

    override fun onRefresh() {
        // Uses this fragment as owner, so the same view model instance is returned for as long as
        // that owner keeps it.
        viewModel = ViewModelProvider(this).get(
            BillingDocumentsViewModel::class.java
        )
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Retries only when the failed response carries the tag GET_BILL_HISTORY; loadDefaultRange
     * then refetches the current range, or a default one if none is set.
     */
    class RefreshBillingHistoryCallback(private val f: BillingHistoryFragment,private val r: ApiResponse) : RetryDialog.RetryListener {
        override fun onRetry() {
            if (r.requestTag == "GET_BILL_HISTORY") {
                f.loadDefaultRange()
            }
        }
    }
    /**
     * Callback whose action does nothing.
     */
    class NoOpCallback : ActionCallback {
        override fun onAction() {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_billing_history, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the view is gone so that a recreated layout starts with an empty cache.
        clearViewCache()
    }

    companion object {
        /** The companion under the names the Java callers use. */
        @JvmField val companion = this
        @JvmField val COMPANION = this
    }
}
