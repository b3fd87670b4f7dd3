/*
 * Shows the first step of a bill payment. It reads the current bill passed in its arguments, fills
 * the account, amount, due-date and payment-amount rows, and lets the user pick one of three
 * gateway rows, each shown or hidden by a feature flag. The host supplies a LifecycleCallbacks
 * through pageCallback in onAttach. onRefresh must create the BillingViewModel before onReset
 * registers observers on its LiveData, and Continue only reports completion to that callback.
 * TagRequestCallback replays a failed request by its tag, and ReceiptHandler is a JavaScript
 * bridge that fetches a receipt PDF, first getting a pre-login token when nobody is signed in.
 */
package app.billing3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider

import app.address.ServiceAddressHelper
import analytics.Analytics
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing2.PaymentReceipt
import app.billing4.BillingSummary
import app.billing4.NameValue
import app.billing5.DuplicatePaymentSheet
import app.billing8.AppDataParser
import app.callbacks2.LabelProvider
import app.callbacks2.LifecycleCallbacks
import app.callbacks2.ValueHolder
import app.dialogs.ProgressDialogHelper
import app.features.FeatureFlags
import app.model2.LabelUtils
import app.maintenance.ui.NoConnectionDialogFragment
import app.currency.CurrencyFormatter
import app.model.ActionCallback
import app.model3.ApiResponse
import app.network.APIListener
import app.network.execute
import result.ApiResult
import app.profile.ProfileUtils
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.NumberFormatUtil
import app.util2.ScmAlertDialog
import billing.parser.BillingService
import billing2.BillingViewModel

import com.google.gson.Gson
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse
import com.pelnelio.tatapower.R

import org.json.JSONObject

/**
 * Acts as a picker page: a LabelProvider for its step title, a ValueHolder exposing its
 * BillingSummary, and a listener for the duplicate-payment sheet.
 */
class BillPaymentStepOneFragment : BasePickerFragment(),
    LabelProvider, ValueHolder<Any?>,
    DuplicatePaymentSheet.Listener {

    /**
     * Created in onRefresh; onReset and handleRequestTag both assume onRefresh ran first,
     * otherwise the lateinit access throws.
     */
    lateinit var viewModel: BillingViewModel
    /**
     * Set from the base class's pageCallback in onAttach; onContinue and the billConfigs observer
     * report progress through it.
     */
    private var navigator: LifecycleCallbacks? = null

    /**
     * Parsed with Gson from the KEY_CURRENT_BILL_DATA argument; it stays null when that key is
     * absent, which skips the whole bill section of onViewCreated.
     */
    var currentBill: UtilityBillingResponse? = null
    /**
     * Replaced by a fresh BillingSummary in onViewCreated, so a value handed to setData before the
     * view exists does not survive; its amount is then set to currentOutstanding.
     */
    @JvmField var data: BillingSummary? = null
    /**
     * Amount due as a number, taken from totalAmountDue after stripNonNumeric; it feeds the amount
     * rows, data.amount and the payment-details request, where 1234.5 is sent as the string
     * "1234.5".
     */
    var currentOutstanding = 0.0
    @JvmField val items = ArrayList<NameValue>()
    /**
     * Zero means a plain bill; 12, 13 and 21 each pick a label for the request-number row, and any
     * other nonzero value gives an empty label.
     */
    var nonEnergyChargeType = 0
    /**
     * Built only when the layout has the bottom-sheet card; it is hidden on resume and on cancel.
     */
    var duplicateSheet: DuplicatePaymentSheet? = null
    /**
     * Holds 1, 2 or 3, one number per gateway row as wired in onViewCreated; it starts at 3 there.
     */
    var selectedPaymentMode = 0

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildToolbarHeader(
                LabelUtils.getResourceText(R.string.ML_RecurringBill_lbl_MakePayment))
    }

    /**
     * Only request code 1999 with RESULT_OK is acted on: it logs analytics event 6 and closes the
     * host activity; other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1999 && resultCode == Activity.RESULT_OK) {
            Analytics.getInstance().log(6)
            requireActivity().finish()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator = pageCallback
    }

    /**
     * Registers observers on the view-model streams with this fragment as owner. On its first
     * value, the billConfigs observer removes every billConfigs observer this fragment owns, so
     * navigator.onStarted fires once per onReset call.
     */
    override fun onReset() {
        viewModel.billConfigs.observe(this, object : androidx.lifecycle.Observer<Any?> {
            override fun onChanged(data: Any?) {
                viewModel.billConfigs.removeObservers(
                    this@BillPaymentStepOneFragment
                )
                navigator!!.onStarted()
            }

        })
        // Token and detail results only dismiss the loader; their values are not read here.
        viewModel.paymentToken.observe(this, object : androidx.lifecycle.Observer<Any?> {
            override fun onChanged(data: Any?) {
                hideLoader()
            }

        })
        // Customer and error events both go to PaymentErrorObserver, told apart by the second
        // argument, 0 or 1.
        viewModel.paymentCustomer.observe(this, PaymentErrorObserver(this, 0))
        viewModel.convenienceFee.observe(this, PaymentLimitsObserver(this, 1))
        viewModel.paymentDetail.observe(this, object : androidx.lifecycle.Observer<Any?> {
            override fun onChanged(data: Any?) {
                hideLoader()
            }

        })
        viewModel.errorEvents.observe(this, PaymentErrorObserver(this, 1))
    }

    /**
     * Reached from TagRequestCallback.onRetry with a failed response's tag, it replays the
     * matching fetch. Unknown tags and GET_PAYMENT_METHOD_TAG do nothing, CONVENIENCE FEE only
     * clears the loader, and the other branches clear it before refetching.
     */
    fun handleRequestTag(key: String?) {
        when (key) {
            "GET_PAYMENT_METHOD_TAG" -> {
            }
            "GET_AUTHTOKEN_TAG" -> {
                hideLoader()
                viewModel.fetchPaymentToken()
            }
            "CONVENIENCE FEE" -> {
                hideLoader()
            }
            "GET_NET_CONFIGURE_BILLING" -> {
                hideLoader()
                viewModel.fetchNetConfigureBilling()
            }
            "GET_PAYMENT_DETAIL" -> {
                hideLoader()
                // Needs a selected service address; the !! throws when there is none or its
                // account number is null.
                viewModel.fetchPaymentDetails(
                    ServiceAddressHelper.getSelectedAddress()?.utilityAccountNumber!!,
                    currentOutstanding.toString()
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fails fast when the application instance is not set
        GlobalAccess.getInstance()!!
        // The duplicate-payment sheet is hidden each time the page comes back to the foreground.
        if (duplicateSheet != null) duplicateSheet!!.hide()
    }

    /**
     * Retry hook for the no-connection dialog: it keeps the fragment and the failed ApiResponse so
     * onRetry can pass the response tag back to handleRequestTag.
     */
    class TagRequestCallback(
        fragment: BillPaymentStepOneFragment,
        response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {
        private val fragment: BillPaymentStepOneFragment
        private val response: ApiResponse

        init {
            this.fragment = fragment
            this.response = response
        }

        override fun onRetry() {
            fragment.handleRequestTag(response.tag)
        }
    }

    override fun setData(data: Any?) {
        // The cast throws ClassCastException for any value that is neither a BillingSummary nor
        // null.
        this.data = data as BillingSummary?
    }

    override fun getData(): Any? {
        return this.data
    }

    /**
     * Reads the arguments, wires the buttons and gateway rows, picks the default gateway from
     * three feature flags, and, for utility type five with a bill, fills the summary rows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // Because containsKey was checked, the "{}" default applies only when the stored value
            // is null, which gives an empty UtilityBillingResponse.
            if (bundle.containsKey("KEY_CURRENT_BILL_DATA")) currentBill =
                Gson().fromJson(
                    bundle.getString("KEY_CURRENT_BILL_DATA", "{}"),
                    UtilityBillingResponse::class.java
                )
            if (bundle.containsKey("KEY_SELECTED_NON_ENERGY_CHARGES")) {
                nonEnergyChargeType =
                    bundle.getInt("KEY_SELECTED_NON_ENERGY_CHARGES")
            }
        }
        data = BillingSummary()
        // btnNext must exist in the layout, or the !! throws; its click only calls onContinue.
        requireView().findViewById<SCMButton>(R.id.btnNext)!!.text =
            LabelUtils.getResourceText(R.string.ML_UserRegistration_Btn_Next)
        requireView().findViewById<SCMButton>(R.id.btnNext)?.setOnClickListener {
            onContinue()
        }
        requireView().findViewById<SCMButton>(R.id.btnCancel)?.setOnClickListener { requireActivity().finish() }
        // Each gateway row's click passes its own mode number to selectPaymentMode, which updates
        // the row and radio state.
        requireView().findViewById<LinearLayout>(R.id.llBillDesk)?.setOnClickListener { selectPaymentMode(2) }
        requireView().findViewById<LinearLayout>(R.id.llPayU)?.setOnClickListener { selectPaymentMode(
            1
        ) }
        requireView().findViewById<LinearLayout>(R.id.llHDFC)?.setOnClickListener { selectPaymentMode(3) }
        // Without the card in the layout, duplicateSheet stays null and onResume and onCancel skip
        // it.
        val bottomSheet = requireView().findViewById<CardView>(R.id.llDuplicatePaymentBottomSheet)
        if (bottomSheet != null) {
            duplicateSheet = DuplicatePaymentSheet(context, bottomSheet)
        }

        // The three flags decide which gateway rows stay visible and which one starts selected.
        val hasBillDesk = FeatureFlags.isEnabled("Billing.Payment.BillDesk")
        val hasPayU = FeatureFlags.isEnabled("Billing.Payment.PayU")
        val hasHDFC = FeatureFlags.isEnabled("Billing.Payment.HDFC")

        // HDFC is preselected; the next enabled gateway takes over when it is disabled
        requireView().findViewById<LinearLayout>(R.id.llHDFC)?.setSelected(true)
        requireView().findViewById<AppCompatRadioButton>(R.id.rbHDFC)?.setChecked(true)
        selectedPaymentMode = 3

        // Worked case: with the mode-3 flag off and the mode-2 and mode-1 flags on, the mode-2 row
        // ends up checked and selectedPaymentMode is 2; the next block leaves that alone because
        // its flag is on.
        if (!hasHDFC) {
            AppUtils.setGone(requireView().findViewById<LinearLayout>(R.id.llHDFC))
            requireView().findViewById<LinearLayout>(R.id.llHDFC)?.setSelected(false)
            requireView().findViewById<AppCompatRadioButton>(R.id.rbHDFC)?.setChecked(false)
            if (hasBillDesk) {
                requireView().findViewById<LinearLayout>(R.id.llBillDesk)?.setSelected(true)
                requireView().findViewById<AppCompatRadioButton>(R.id.rbBillDesk)?.setChecked(true)
                selectedPaymentMode = 2
            }
        }

        // When BillDesk is off and PayU is on, PayU is selected here only when HDFC is also off,
        // so HDFC keeps the selection when it is enabled.
        if (!hasBillDesk) {
            AppUtils.setGone(requireView().findViewById<LinearLayout>(R.id.llBillDesk))
            requireView().findViewById<LinearLayout>(R.id.llBillDesk)?.setSelected(false)
            requireView().findViewById<AppCompatRadioButton>(R.id.rbBillDesk)?.setChecked(false)
            if (hasPayU && !hasHDFC) {
                requireView().findViewById<LinearLayout>(R.id.llPayU)?.setSelected(true)
                requireView().findViewById<AppCompatRadioButton>(R.id.rbPayU)?.setChecked(true)
                selectedPaymentMode = 1
            }
        }

        // Hiding the mode-1 row only clears that row; the fallback selection was already chosen by
        // the blocks above.
        if (!hasPayU) {
            AppUtils.setGone(requireView().findViewById<LinearLayout>(R.id.llPayU))
            requireView().findViewById<LinearLayout>(R.id.llPayU)?.setSelected(false)
            requireView().findViewById<AppCompatRadioButton>(R.id.rbPayU)?.setChecked(false)
        }

        // The summary rows are filled only for utility type five with a parsed bill; otherwise
        // they keep what the layout defines.
        if (SharedUser.isUtilityTypeFive() && currentBill != null) {
            // A missing or empty totalAmountDue counts as 0.0, and any amount of 0.0 or less
            // disables the Next button.
            val amountDue: Double? =
                if (AppUtils.hasValue(currentBill!!.totalAmountDue)) AppUtils.toDoubleValue(
                    NumberFormatUtil.Formatter.stripNonNumeric(currentBill?.totalAmountDue ?: "0.0")
                ) else 0.0
            if (amountDue != null && amountDue <= 0.0) {
                requireView().findViewById<SCMButton>(R.id.btnNext)?.setEnabled(false)
            }
            // Parsed again with the same stripping, this time with a "0.0" fallback for a null
            // string; the result is also stored in data.amount.
            currentOutstanding =
                AppUtils.toDoubleValue(
                    NumberFormatUtil.Formatter.stripNonNumeric(
                        currentBill?.totalAmountDue ?: "0.0"
                    )
                )
            data?.amount = currentOutstanding
            // A nonzero charge type swaps the consumer-number row for a request-number row whose
            // label depends on the type.
            if (nonEnergyChargeType != 0) {
                val layoutView = requireView().findViewById<View>(R.id.layNonEnergyChargesRequestNo)
                var labelText: String? = ""
                labelText =
                    when (nonEnergyChargeType) {
                        12 -> getMlString(
                            R.string.ML_DemandNote_Installment_No
                        )
                        13 -> getMlString(
                            R.string.ML_Theft_Bill_No
                        )
                        21 -> getMlString(
                            R.string.ML_NonEnergy_InstalmentNumber
                        )
                        else -> ""
                    }
                // The value comes from the bill's requestNo and is shown bold.
                bindChargeRow(
                    layoutView, labelText, currentBill?.requestNo.toString(),
                    true
                )
                requireView().findViewById<View>(R.id.layNonEnergyChargesRequestNo)
                    ?.let { AppUtils.showView(it) }
                requireView().findViewById<View>(R.id.layConsumerNumber)
                    ?.let { AppUtils.setGone(it) }
            } else {
                // Plain bills show the selected address's account number, or an empty value when
                // no address is selected.
                val layoutView = requireView().findViewById<View>(R.id.layConsumerNumber)
                bindChargeRow(
                    layoutView,
                    LabelUtils.getResourceText(R.string.ML_OTP_txt_AcctNo),
                    ServiceAddressHelper.getSelectedAddress()?.utilityAccountNumber ?: "",
                    true
                )
                requireView().findViewById<View>(R.id.layNonEnergyChargesRequestNo)
                    ?.let { AppUtils.setGone(it) }
                requireView().findViewById<View>(R.id.layConsumerNumber)
                    ?.let { AppUtils.showView(it) }
            }
            var layoutView = requireView().findViewById<View>(R.id.layAmountDue)
            // The amount text stays empty unless totalAmountDue has a value; in that case
            // currentOutstanding is 0.0.
            bindChargeRow(
                layoutView,
                getMlString(R.string.ml_prelogin_amount_due),
                if (AppUtils.hasValue(currentBill?.totalAmountDue)) CurrencyFormatter.getAmountFormatter()
                    .format(
                        currentOutstanding
                    ) else "",
                true
            )
            layoutView = requireView().findViewById(R.id.layDueDate)
            // Converts billDueDate from yyyyMMdd to MMM dd, yyyy; a null date gives an empty row.
            bindChargeRow(
                layoutView,
                LabelUtils.getResourceText(R.string.ML_CONFIRM_BILL_Lbl_DueDate),
                currentBill?.billDueDate?.let {
                    DateUtils.instance.convertDateFormat(
                        it,
                        "yyyyMMdd",
                        "MMM dd, yyyy", false
                    )
                } ?: "",
                true
            )
            layoutView = requireView().findViewById(R.id.layPaymentAmount)
            // The payment amount is the formatted outstanding passed through formatDecimalString
            // with 2, then the current-outstanding label in parentheses; it is the only row here
            // that is not bold.
            bindChargeRow(
                layoutView,
                LabelUtils.getResourceText(R.string.ML_Pay_Amt), AppUtils.formatDecimalString(
                    CurrencyFormatter.getAmountFormatter().format(currentOutstanding),
                    2
                ) + "(" + LabelUtils.getResourceText(R.string.ML_Billing_CurrentOutStanding) + ")",
                false
            )
            // The period, name and current-bill rows are hidden for this utility type.
            layoutView = requireView().findViewById(R.id.layBillPeriod)
            AppUtils.setGone(layoutView)
            layoutView = requireView().findViewById(R.id.layConsumerName)
            AppUtils.setGone(layoutView)
            layoutView = requireView().findViewById(R.id.layCurrentBill)
            AppUtils.setGone(layoutView)
        }
    }

    /**
     * Marks exactly one row selected and its radio checked, clears the other two, then records the
     * mode; values other than 1, 2 and 3 change nothing.
     */
    private fun selectPaymentMode(mode: Int) {
        when (mode) {
            1 -> {
                requireView().findViewById<LinearLayout>(R.id.llBillDesk)?.isSelected = false
                requireView().findViewById<LinearLayout>(R.id.llPayU)?.isSelected = true
                requireView().findViewById<LinearLayout>(R.id.llHDFC)?.isSelected = false
                requireView().findViewById<AppCompatRadioButton>(R.id.rbBillDesk)
                    ?.setChecked(false)
                requireView().findViewById<AppCompatRadioButton>(R.id.rbPayU)?.isChecked =
                    true
                requireView().findViewById<AppCompatRadioButton>(R.id.rbHDFC)?.isChecked =
                    false
                selectedPaymentMode = mode
            }
            2 -> {
                requireView().findViewById<LinearLayout>(R.id.llBillDesk)?.isSelected = true
                requireView().findViewById<LinearLayout>(R.id.llPayU)?.isSelected = false
                requireView().findViewById<LinearLayout>(R.id.llHDFC)?.isSelected = false
                requireView().findViewById<AppCompatRadioButton>(R.id.rbBillDesk)
                    ?.setChecked(true)
                requireView().findViewById<AppCompatRadioButton>(R.id.rbPayU)?.isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rbHDFC)?.isChecked =
                    false
                selectedPaymentMode = mode
            }
            3 -> {
                requireView().findViewById<LinearLayout>(R.id.llBillDesk)?.isSelected = false
                requireView().findViewById<LinearLayout>(R.id.llPayU)?.isSelected = false
                requireView().findViewById<LinearLayout>(R.id.llHDFC)?.isSelected = true
                requireView().findViewById<AppCompatRadioButton>(R.id.rbBillDesk)
                    ?.setChecked(false)
                requireView().findViewById<AppCompatRadioButton>(R.id.rbPayU)?.isChecked =
                    false
                requireView().findViewById<AppCompatRadioButton>(R.id.rbHDFC)?.isChecked =
                    true
                selectedPaymentMode = mode
            }
        }
    }

    /**
     * No-op ActionCallback for callers that need one but react to nothing.
     */
    class EmptyCallback : ActionCallback {
        override fun onAction() {
        }
    }

    /**
     * Bridge for page script: downloadReceipt takes receipt JSON and requestReceiptPdf fetches and
     * opens the PDF. context must be an Activity, because the alerts cast it to one.
     */
    class ReceiptHandler(context: Context, accountNumber: String) {
        val context: Context

        init {
            this.context = context
        }

        /**
         * Builds an HTTP Basic credential from the pre-login key and id when signed out, or from
         * the trimmed user name and session token when signed in; each pair is joined by a colon,
         * encoded as UTF-8 and then as Base64 without line breaks.
         */
        fun requestReceiptPdf(parameter: HashMap<String, Any>) {
            var authorizationKey = ""
            val headers = HashMap<String, String>()
            if (!SharedUser.isLoggedIn()) {
                authorizationKey = "Basic " + Base64.encodeToString(
                    (SharedUser.getPreLoginTokenKey() + ":" + SharedUser.getPreLoginTokenId()).toByteArray(
                        Charsets.UTF_8
                    ), Base64.NO_WRAP
                )
            } else {
                val userData = SharedUser.getLoginData()
                authorizationKey = "Basic " + Base64.encodeToString(
                    (AppUtils.trimToEmpty(userData?.userName)
                            + ":" + SharedUser.getSessionToken()).toByteArray(Charsets.UTF_8),
                    Base64.NO_WRAP
                )
            }

            // SourceType is "1" when signed in and "0" otherwise.
            if (SharedUser.isLoggedIn()) {
                headers.put("SourceType", "1")
            } else {
                headers.put("SourceType", "0")
            }
            headers.put("Authorization", authorizationKey)
            headers.put("UtilityId", "" + SharedUser.getSelectedUtilityId())
            val info: PackageInfo = GlobalAccess.getAppContext().getPackageManager()
                .getPackageInfo(GlobalAccess.getAppContext().getPackageName(), 0)
            val connectivityManager =
                GlobalAccess.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The platform header reads "Android / v<versionName> / <major OS version> / <active
            // network type>"; a release of "13.1" splits to 13.
            val versionParts = Build.VERSION.RELEASE.split(".")
            headers.put(
                "platform", "Android / v" + info.versionName + " / "
                        + (if (versionParts.isNotEmpty()) versionParts[0].toInt() else 0) + " / " +
                        connectivityManager.activeNetworkInfo?.typeName
            )
            // Sent with tag GET_PAYMENT_RECEIPT_PDF_DELHI and parsed by BillingService; the
            // listener clears the shared progress dialog before handling the result.
            GlobalAccess.getInstance()?.getApiClient()?.execute(
                "https://billing-api.example/Utility-API/Billing/GetPaymentReceiptPdf",
                parameter,
                listener = object : APIListener {
                    override fun onResponse(tag: String, result: ApiResult<*>) {
                        val dialog: Dialog? = ProgressDialogHelper.progressDialog
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss()
                        }
                        ProgressDialogHelper.progressDialog = null
                        // A Success is expected to carry a String: a non-empty one opens the PDF
                        // viewer titled with the receipt label, and an empty one shows a no-data
                        // alert. A Failure shows its message.
                        if (result is ApiResult.Success) {
                            val resource = result.data as String
                            if (AppUtils.hasValue(resource)) {
                                CommonHelper.helper.openPdfViewer(
                                    context,
                                    resource,
                                    CommonHelper.helper
                                        .getString2(R.string.ML_Payment_Receipt)
                                )
                            } else {
                                ScmAlertDialog.helper
                                    .showAlert("No data available.", context as Activity)
                            }
                        } else if (result is ApiResult.Failure) {
                            ScmAlertDialog.helper.showAlert(result.message, context as Activity)
                        }
                    }
                },
                tag = "GET_PAYMENT_RECEIPT_PDF_DELHI",
                parser = BillingService(),
                requestType = 1,
                headers = headers
            )
        }

        /**
         * Called from page script with a JSON string; the JSONObject constructor throws on
         * malformed text. It opens the progress dialog that the response handlers later dismiss.
         */
        @JavascriptInterface
        fun downloadReceipt(key: String) {
            val data = JSONObject(key)
            val receipt = PaymentReceipt.parser.parse(data)
            ProgressDialogHelper.showCommuteProgressDialog(context)
            val parameter: HashMap<String, Any> = HashMap()
            // The account number is sent only when signed in; the receipt's own customer number is
            // always sent as TempUtilityAccountNumber.
            val tempUtilityAccount =
                if (SharedUser.isLoggedIn()) ServiceAddressHelper.getSelectedAddress()?.utilityAccountNumber ?: "" else ""
            parameter.put("UtilityAccountNumber", tempUtilityAccount)
            parameter.put("TempUtilityAccountNumber", receipt.customerNumber)
            parameter.put("Payment_Amount", receipt.paymentAmount)
            parameter.put("Payment_Date", receipt.paymentDate)
            parameter.put("reciept_number", receipt.receiptNumber)
            parameter.put("Mode", receipt.paymentMode)
            parameter.put("agency", receipt.agency)
            val headers = HashMap<String, String>()
            // Signed-out users first call GetId, and only a success goes on to requestReceiptPdf,
            // which then reads the pre-login key and id from SharedUser for its credential.
            if (!SharedUser.isLoggedIn()) {
                // Fetch a pre-login token first, then request the receipt
                GlobalAccess.getInstance()?.getApiClient()?.execute(
                    "https://billing-api.example/LoginAPI/UserLogin/GetId",
                    emptyMap<String, Any>(),
                    listener = object : APIListener {
                        override fun onResponse(tag: String, result: ApiResult<*>) {
                            // A failed token request never calls requestReceiptPdf, so the
                            // progress dialog opened above is dismissed here on that path.
                            if (result is ApiResult.Success) {
                                requestReceiptPdf(parameter)
                            } else if (result is ApiResult.Failure) {
                                ProgressDialogHelper.progressDialog?.dismiss()
                                ProgressDialogHelper.progressDialog = null
                                ScmAlertDialog.helper.showAlert(result.message, context as Activity)
                            }
                        }
                    },
                    tag = "USERLOGIN_GETID",
                    parser = AppDataParser(),
                    requestType = 1,
                    headers = headers
                )
            } else {
                requestReceiptPdf(parameter)
            }
            // Logged as soon as the request starts, not when the PDF arrives, on both the
            // signed-in and signed-out paths.
            Analytics.getInstance().log(6)
        }
    }

    override fun getLabel(): String {
        // The step title depends on login state.
        if (SharedUser.isLoggedIn()) return LabelUtils.getResourceText(R.string.Ml_Pymnt_Dtls_Stp1)
        else return getMlString(R.string.ML_Account_Details)
    }

    override fun onContinue() {
        // Passes no values; the host reads the BillingSummary through getData instead.
        navigator?.onFinished()
    }

    override fun onRefresh() {
        // Scopes the BillingViewModel to this fragment; this must run before onReset or
        // handleRequestTag.
        viewModel = ViewModelProvider(this).get(
            BillingViewModel::class.java
        )
    }

    override fun onCancel() {
        if (duplicateSheet != null) duplicateSheet!!.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached to the container here; the fragment framework adds it.
        return inflater.inflate(R.layout.fragment_pay_bill_step_one_delhi, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Fills one reusable charge row: sets the title and value, hides the icon and both description
     * views, drops any click listener, and sizes the description text from the int_12 integer
     * resource. When bold is set, the value also takes the theme color.
     */
    private fun bindChargeRow(
        view: View, title: String?,
        value: String?, bold: Boolean
    ) {
        val tvIcon = view.findViewById<TextView>(R.id.icCellIcon)
        val tvTitle = view.findViewById<TextView>(R.id.tvChargesTitle)
        val tvvalue = view.findViewById<TextView>(R.id.tvChargesAmount)
        val tvDesc = view.findViewById<TextView>(R.id.ivShowGasChargesDesc)
        val tvGasDesc = view.findViewById<TextView>(R.id.tvGasChargesDesc)
        tvDesc.setTextSize(
            ProfileUtils.getResourceInt(
                GlobalAccess.Companion, R.integer.int_12
            ).toFloat()
        )
        AppUtils.setGone(tvGasDesc)
        AppUtils.setGone(tvIcon)
        tvTitle.setText(title)
        tvvalue.setText(value)
        AppUtils.setGone(tvDesc)
        view.setOnClickListener(null)
        if (bold) {
            // Use the theme's primary text color, or white when the attribute is not a color
            val context = requireContext()
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.scmTextColorPrimary, typedValue, true)
            // The attribute counts as a color only when its resolved type falls between
            // TYPE_FIRST_COLOR_INT and TYPE_LAST_COLOR_INT, in which case data holds the ARGB
            // value.
            tvvalue.setTextColor(
                if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                    typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT
                ) typedValue.data else -1
            )
        }
    }
}
