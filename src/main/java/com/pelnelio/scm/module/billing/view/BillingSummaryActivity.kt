/*
 * Displays a bill summary and fills it in one of three ways, chosen in onCreate. For utility type
 * four, rows are hidden and values are computed from the BillRecord in the intent. For type six,
 * the bill number, month and dates are shown as received. Any other utility requests the summary
 * through the view model, whose LiveData streams setObservers hands to observer classes that call
 * back into this activity's fields and loader helpers. UserIdCallback saves an id token and then
 * requests the PDF for billDetails, and RetryBillSummaryCallback repeats the summary request after
 * a no-connection retry.
 */
package com.pelnelio.scm.module.billing.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseActivity
import app.base2.ToolbarViews
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.config2.AppConfig2
import app.maintenance.ui.NoConnectionDialogFragment
import app.address.ServiceAddressHelper
import app.model2.LabelUtils
import app.billing4.BillRecord
import app.model3.ApiResponse
import callback.ResultCallback
import app.account.TextHolder
import result.ApiResult
import app.util2.DateUtils
import app.util2.NumberFormatUtil
import app.util2.ThemeUtils
import app.billing5.BillingActionClickListener
import app.billing5.BillingLiveDataObserver2
import app.billing5.BillingResultObserver2
import actions.SwitchingObserver
import app.util2.setGone as gone
import app.util2.parseDoubleOrDefault
import app.util2.showView
import app.util2.trimToEmpty
import billing2.BillingDocumentsViewModel
import java.util.Locale

class BillingSummaryActivity : BaseActivity() {

    /**
     * Assigned in initViewModel. Because it is lateinit, fetchBillSummary, setObservers and both
     * callbacks throw UninitializedPropertyAccessException if they read it before that assignment.
     */
    lateinit var viewModel: BillingDocumentsViewModel

    /**
     * Taken from the "date" extra, or empty when that extra is absent. It becomes the date
     * argument of the summary request.
     */
    private var date = ""
    /**
     * Unlike date, this keeps the result of toString() on the extra, so an absent "billingDate"
     * extra gives the text "null".
     */
    private var billingDate = ""

    /** The bill shown, from the "BillingData" extra. */
    @JvmField
    var que: BillRecord? = null
    /**
     * A getter re-reads que on every access, so the type-four and type-six branches always see the
     * current value of que.
     */
    private val billingData get() = que

    /** The invoice id whose bill PDF the summary's link requests. */
    @JvmField
    var billDetails: String = ""

    /** The payment date (MM/dd/yyyy) shown after the payment received heading. */
    @JvmField
    var paymentReceivedDate: String = ""

    @JvmField
    var billingId: String = ""

    /**
     * LAUNCHER points at the companion itself, so Java code can reach createIntent through a
     * static field.
     */
    companion object Launcher {
        @JvmField
        val LAUNCHER: Launcher = this
        private val MODULE_ID_KEY = "com.pelnelio.scm.KEY_MODULE_ID"
        private val BILLING_SUMMARY = "BILLING_SUMMARY"
        /**
         * Sets only the module id extra. A screen started with this intent has an empty date and a
         * null que, so for a utility other than type four or six it requests the summary with an
         * empty date.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, BillingSummaryActivity::class.java)
            intent.putExtra(MODULE_ID_KEY, BILLING_SUMMARY)
            return intent
        }
    }

    override fun getToolbarConfig(): ToolbarViews.ToolbarConfig {
        // Lowercases the whole label and then capitalizes each space-separated word, so "BILL
        // SUMMARY" becomes "Bill Summary".
        val title = LabelUtils.getResourceText(R.string.ML_bill_summary).lowercase(Locale.ROOT)
        val capitalizedTitle = title.split(" ").joinToString(" ") { it.lowercase(Locale.ROOT).replaceFirstChar { c -> c.titlecase(Locale.ROOT) } }
        return createToolbar(capitalizedTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.billing_summary_activity)

        // Applies the same title transformation as the toolbar, this time to the on-screen
        // heading.
        val title = LabelUtils.getResourceText(R.string.ML_bill_summary).lowercase(Locale.ROOT)
        val capitalizedTitle = title.split(" ").joinToString(" ") { it.lowercase(Locale.ROOT).replaceFirstChar { c -> c.titlecase(Locale.ROOT) } }
        findViewById<SCMTextView>(R.id.billSummaryTitle).text = capitalizedTitle

        intent?.let {
            date = it.getStringExtra("date") ?: ""
            billingDate = it.getStringExtra("billingDate").toString()
            que = it.getParcelableExtra("BillingData")
            billingId = it.getStringExtra("billingId") ?: ""
            // billDetails is the invoice id that UserIdCallback passes to fetchBillPdf. Without a
            // bill record, both this value and paymentReceivedDate stay empty.
            billDetails = que?.invoiceId ?: ""
            paymentReceivedDate = que?.date ?: ""

            if (SharedUser.isUtilityTypeFour()) {
                findViewById<LinearLayout>(R.id.lineDividerPreviousBalance)?.gone()
                findViewById<LinearLayout>(R.id.llPreviousBalance)?.gone()
                findViewById<LinearLayout>(R.id.linedividerPaymentsRecieved)?.gone()
                findViewById<LinearLayout>(R.id.lineDividerTextCharges)?.gone()
                findViewById<LinearLayout>(R.id.llPaymentsReceived)?.gone()
                findViewById<LinearLayout>(R.id.llBillDate)?.gone()
                findViewById<LinearLayout>(R.id.llBillDueDate)?.gone()
                findViewById<LinearLayout>(R.id.lineDividerDueDate)?.gone()

                // Converts the date from "yyyy-MM-dd'T'HH:mm:ss" into the configured "DateFormat",
                // or into "MMMM d, yyyy" when none is configured. A null date sets the text to
                // null.
                findViewById<SCMTextView>(R.id.txtBillDate)?.text =
                    billingData?.billingDate?.let { DateUtils.instance.convertDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss", AppConfig2.getConfigValue("DateFormat") ?: "MMMM d, yyyy", false) }

                findViewById<SCMTextView>(R.id.txtBillDueDate)?.text =
                    billingData?.billingDueDate?.let { DateUtils.instance.convertDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss", AppConfig2.getConfigValue("DateFormat") ?: "MMMM d, yyyy", false) }

                // Payment received is displayBillAmount minus amount, each parsed with a default
                // of 0.0. For example, "120.50" and "20.50" give 100.0, and "120.50" with a null
                // amount gives 120.5. The result is then formatted to two decimals.
                findViewById<SCMTextView>(R.id.txtPaymentReceived)?.text =
                    NumberFormatUtil.formatAmount(billingData?.displayBillAmount.parseDoubleOrDefault(0.0).minus(billingData?.amount.parseDoubleOrDefault(0.0)).toString(), 2)

                findViewById<SCMTextView>(R.id.txtCurrentCharges)?.text =
                    billingData?.displayBillAmount?.let { NumberFormatUtil.formatAmount(it, 2) }

                // amount is trimmed to an empty string before formatting, so a null amount is
                // never passed to formatAmount.
                findViewById<SCMTextView>(R.id.AmountDue)?.text =
                    NumberFormatUtil.formatAmount(billingData?.amount.trimToEmpty(), 2)

                // Appends the due date in MM/dd/yyyy, inside parentheses, to the localized
                // total-due label.
                findViewById<SCMTextView>(R.id.headingAmountDue).text = getLocalizedString(R.string.ML_TotalAmountDue) +
                        " (" + billingData?.billingDueDate?.let { DateUtils.instance.convertDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy", false) } + ")"

                // The PDF link stays visible unless the selected address reports isEpc as true. A
                // null address or a null flag therefore also shows the link.
                if (ServiceAddressHelper.getSelectedAddress()?.isEpc != true) {
                    findViewById<SCMTextView>(R.id.openPdf).visibility = View.VISIBLE
                } else {
                    findViewById<SCMTextView>(R.id.openPdf).visibility = View.GONE
                }
                findViewById<SCMTextView>(R.id.openPdf).paintFlags =
                    findViewById<SCMTextView>(R.id.openPdf).paintFlags or Paint.UNDERLINE_TEXT_FLAG
                findViewById<SCMTextView>(R.id.openPdf).text = LabelUtils.getResourceText(R.string.ML_VIEW_YOUR_DETAILED_PDF)
                // Action 0 handles the PDF click here, while the type-six branch uses action 1
                // through openSpnBillPdf.
                findViewById<SCMTextView>(R.id.openPdf).setOnClickListener(BillingActionClickListener(this, 0))
            } else if (SharedUser.isUtilityTypeSix()) {
                findViewById<LinearLayout>(R.id.lineDividerPreviousBalance)?.gone()
                findViewById<LinearLayout>(R.id.llPreviousBalance)?.gone()
                findViewById<LinearLayout>(R.id.linedividerPaymentsRecieved)?.gone()
                findViewById<LinearLayout>(R.id.lineDividerTextCharges)?.gone()
                findViewById<LinearLayout>(R.id.llPaymentsReceived)?.gone()

                findViewById<LinearLayout>(R.id.llBillNo).showView()
                findViewById<LinearLayout>(R.id.lineBillNo).showView()
                findViewById<SCMTextView>(R.id.txtBillNo)?.text = billingData?.billNumber

                findViewById<LinearLayout>(R.id.llBillMonth).showView()
                findViewById<LinearLayout>(R.id.lineBillMonth).showView()
                findViewById<SCMTextView>(R.id.txtBillMonth).text = billingData?.billMonthYear

                // Unlike the type-four branch, dates are shown exactly as received, with no format
                // conversion.
                findViewById<SCMTextView>(R.id.tvLabelBillDate)?.text = LabelUtils.getResourceText(R.string.ML_BillHistory_BillDate)
                findViewById<SCMTextView>(R.id.txtBillDate)?.text = billingData?.billingDate
                findViewById<SCMTextView>(R.id.txtBillDueDate)?.text = billingData?.billingDueDate

                findViewById<LinearLayout>(R.id.llTextCharges)?.gone()

                findViewById<SCMTextView>(R.id.headingAmountDue)?.text = LabelUtils.getResourceText(R.string.ML_BILLING_Lbl_BillAmount)
                // Parsing and then calling toString again turns a null or unparsable amount into
                // "0.0" before it is formatted to two decimals.
                findViewById<SCMTextView>(R.id.AmountDue)?.text =
                    NumberFormatUtil.formatAmount(
                        billingData?.displayBillAmount.parseDoubleOrDefault(0.0).toString(), 2
                    )

                findViewById<SCMTextView>(R.id.openPdf).paintFlags =
                    findViewById<SCMTextView>(R.id.openPdf).paintFlags or Paint.UNDERLINE_TEXT_FLAG
                findViewById<SCMTextView>(R.id.openPdf).text =
                    LabelUtils.getResourceText(R.string.ML_View_Bill_PDF)
                findViewById<SCMTextView>(R.id.openPdf).setOnClickListener { view ->
                    openSpnBillPdf(view)
                }
            } else {
                // Other utilities build the screen from the server's reply, which arrives through
                // the observers registered in setObservers.
                fetchBillSummary()
            }
        }
        // Runs after every branch, so the PDF link always takes the theme color, even in the
        // fetched-summary path.
        findViewById<SCMTextView>(R.id.openPdf).setTextColor(Color.parseColor(ThemeUtils.getThemeColor()))
    }

    /**
     * Wraps action 1 in a method so the type-six click listener can be written as a lambda.
     */
    private fun openSpnBillPdf(view: View)
    {
        BillingActionClickListener(this, 1).onClick(view)
    }

    /**
     * Each stream is observed with this activity as lifecycle owner, so updates reach the
     * observers only while the activity is active and stop once it is destroyed.
     */
    override fun setObservers() {
        viewModel.billingSummaries.observe(this, BillingLiveDataObserver2(this, 0))
        viewModel.solarPdfData.observe(this, BillingResultObserver2(this, 0))
        viewModel.billDownloadPdf.observe(this, SwitchingObserver(this, 19))
        viewModel.billSummary.observe(this, BillingLiveDataObserver2(this, 1))
        viewModel.apiResponse.observe(this, BillingResultObserver2(this, 1))
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(BillingDocumentsViewModel::class.java)
    }

    /**
     * Shows the loader first, then requests data with the tag "GET_BILL_SUMMARY".
     * RetryBillSummaryCallback matches that same tag, so the two must stay in step.
     */
    fun fetchBillSummary() {
        hideProgress()
        viewModel.getBillHistoryData("GET_BILL_SUMMARY", date, "0", "0", 0, 0)
    }

    /** Shows the loading dialog (BaseActivity's hideProgress shows it). */
    fun showLoader() = hideProgress()

    /**
     * Pairs with showLoader so observer classes can close the progress dialog once a response is
     * handled.
     */
    fun hideLoader() = dismissProgressDialog()

    /**
     * Exposes getLocalizedString so classes outside this activity can read localized labels
     * through it.
     */
    fun getLabelText(id: Int): String = getLocalizedString(id)


    /** The id token fetched before the bill's PDF: saved for the pre-login requests, then the PDF is requested. */
    class UserIdCallback(private val activity: BillingSummaryActivity) : ResultCallback {
        // Acts only on a successful result tagged "USERLOGIN_GETID"; failures and other tags are
        // ignored. The token is saved before the PDF request so that request can use it.
        override fun onResult(tag: String?, result: ApiResult<*>) {
            if (result is ApiResult.Success && tag == "USERLOGIN_GETID") {
                SharedUser.savePreLoginToken(result.data as TextHolder)
                activity.showLoader()
                activity.viewModel.fetchBillPdf(activity.billDetails)
            }
        }
    }

    /**
     * Holds the failed response so onRetry can check which request to repeat.
     */
    class RetryBillSummaryCallback(
        private val activity: BillingSummaryActivity,
        private val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {

        /**
         * Only a failed "GET_BILL_SUMMARY" request is repeated; a retry for any other tag does
         * nothing.
         */
        override fun onRetry() {
            if (response.tag == "GET_BILL_SUMMARY") {
                activity.fetchBillSummary()
            }
        }
    }
}
