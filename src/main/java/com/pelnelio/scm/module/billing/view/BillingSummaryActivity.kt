package com.pelnelio.scm.module.billing.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseActivity
import app.base2.ToolbarViews
import callback.ResultCallback
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import config.AppConfig
import app.config2.AppConfig2
import app.crypto.CryptoHelper
import app.maintenance.ui.NoConnectionDialogFragment
import app.account.TextHolder
import app.address.ServiceAddressHelper
import app.model2.LabelUtils
import logging.ErrorLogger
import app.billing4.BillRecord
import app.model3.ApiResponse
import result.ApiResult
import app.util2.DateUtils
import app.util2.NumberFormatUtil
import app.util2.ThemeUtils
import util.alert
import util.appendStrings
import app.util2.setGone as gone
import app.util2.parseDoubleOrDefault
import app.util2.showView
import app.util2.trimToEmpty
import billing2.BillingDocumentsViewModel
import java.util.Locale

class BillingSummaryActivity : BaseActivity() {

    private lateinit var viewModel: BillingDocumentsViewModel

    private var date = ""
    private var billingDate = ""

    private var billingData: BillRecord? = null

    private var billingId: String = ""

    companion object Launcher {
        private val MODULE_ID_KEY = "com.pelnelio.scm.KEY_MODULE_ID"
        private val BILLING_SUMMARY = "BILLING_SUMMARY"
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, BillingSummaryActivity::class.java)
            intent.putExtra(MODULE_ID_KEY, BILLING_SUMMARY)
            return intent
        }
    }

    override fun getToolbarConfig(): ToolbarViews.ToolbarConfig {
        val title = LabelUtils.getResourceText(R.string.ML_bill_summary).lowercase(Locale.ROOT)
        val capitalizedTitle = title.split(" ").joinToString(" ") { it.lowercase(Locale.ROOT).replaceFirstChar { c -> c.titlecase(Locale.ROOT) } }
        return createToolbar(capitalizedTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.billing_summary_activity)

        val title = LabelUtils.getResourceText(R.string.ML_bill_summary).lowercase(Locale.ROOT)
        val capitalizedTitle = title.split(" ").joinToString(" ") { it.lowercase(Locale.ROOT).replaceFirstChar { c -> c.titlecase(Locale.ROOT) } }
        findViewById<SCMTextView>(R.id.billSummaryTitle).text = capitalizedTitle

        intent?.let {
            date = it.getStringExtra("date").toString()
            billingDate = it.getStringExtra("billingDate").toString()
            billingData = it.getParcelableExtra("BillingData")
            billingId = it.getStringExtra("billingId").toString()

            if (SharedUser.isUtilityTypeFour()) {
                findViewById<LinearLayout>(R.id.lineDividerPreviousBalance)?.gone()
                findViewById<LinearLayout>(R.id.llPreviousBalance)?.gone()
                findViewById<LinearLayout>(R.id.linedividerPaymentsRecieved)?.gone()
                findViewById<LinearLayout>(R.id.lineDividerTextCharges)?.gone()
                findViewById<LinearLayout>(R.id.llPaymentsReceived)?.gone()
                findViewById<LinearLayout>(R.id.llBillDate)?.gone()
                findViewById<LinearLayout>(R.id.llBillDueDate)?.gone()
                findViewById<LinearLayout>(R.id.lineDividerDueDate)?.gone()

                findViewById<SCMTextView>(R.id.txtBillDate)?.text =
                    billingData?.billingDate?.let { DateUtils.instance.convertDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss", AppConfig2.getConfigValue("DateFormat") ?: "MMMM d, yyyy", false) }

                findViewById<SCMTextView>(R.id.txtBillDueDate)?.text =
                    billingData?.billingDueDate?.let { DateUtils.instance.convertDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss", AppConfig2.getConfigValue("DateFormat") ?: "MMMM d, yyyy", false) }

                findViewById<SCMTextView>(R.id.txtPaymentReceived)?.text =
                    NumberFormatUtil.formatAmount(billingData?.displayBillAmount.parseDoubleOrDefault(0.0).minus(billingData?.amount.parseDoubleOrDefault(0.0)).toString(), 2)

                findViewById<SCMTextView>(R.id.txtCurrentCharges)?.text =
                    billingData?.displayBillAmount?.let { NumberFormatUtil.formatAmount(it, 2) }

                findViewById<SCMTextView>(R.id.AmountDue)?.text =
                    NumberFormatUtil.formatAmount(billingData?.amount.trimToEmpty(), 2)

                findViewById<SCMTextView>(R.id.headingAmountDue).text = getLocalizedString(R.string.ML_TotalAmountDue) +
                        " (" + billingData?.billingDueDate?.let { DateUtils.instance.convertDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy", false) } + ")"

                if (ServiceAddressHelper.getSelectedAddress()?.isEpc != true) {
                    findViewById<SCMTextView>(R.id.openPdf).visibility = View.VISIBLE
                } else {
                    findViewById<SCMTextView>(R.id.openPdf).visibility = View.GONE
                }
                findViewById<SCMTextView>(R.id.openPdf).paintFlags =
                    findViewById<SCMTextView>(R.id.openPdf).paintFlags or Paint.UNDERLINE_TEXT_FLAG
                findViewById<SCMTextView>(R.id.openPdf).text = LabelUtils.getResourceText(R.string.ML_VIEW_YOUR_DETAILED_PDF)
                findViewById<SCMTextView>(R.id.openPdf).setOnClickListener {
                    showProgress()
                    viewModel.callBillDocument(ApiConstants.SOLAR_PDF_TAG, date, ApiConstants.SOLAR_PDF,
                        appendStrings(ApiConstants.SOLAR_BILL_DOCUMENT,ApiConstants.UTILITY_TYPE_FOUR_SERVICE_KEY))
                }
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

                findViewById<SCMTextView>(R.id.tvLabelBillDate)?.text = LabelUtils.getResourceText(R.string.ML_BillHistory_BillDate)
                findViewById<SCMTextView>(R.id.txtBillDate)?.text = billingData?.billingDate
                findViewById<SCMTextView>(R.id.txtBillDueDate)?.text = billingData?.billingDueDate

                findViewById<LinearLayout>(R.id.llTextCharges)?.gone()

                findViewById<SCMTextView>(R.id.headingAmountDue)?.text = LabelUtils.getResourceText(R.string.ML_BILLING_Lbl_BillAmount)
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
                fetchBillSummary()
            }
        }
        findViewById<SCMTextView>(R.id.openPdf).setTextColor(Color.parseColor(ThemeUtils.getThemeColor()))
    }

    private fun openSpnBillPdf(view: View)
    {
        showProgress()
        var viewInvoiceUrl = billingData!!.invoiceUrl
        if (!ValidationUtility.isURLValidated(viewInvoiceUrl))
        {
            hideProgress()
            alert(viewInvoiceUrl, this, getLocalizedString(R.string.ML_Bill_Unpiad_Title))
        }
        else
            openSharedPDFCoroutineScope(this, viewInvoiceUrl, getLocalizedString(R.string.ML_View_Bill_PDF))
    }

    @SuppressLint("SetTextI18n")
    override fun setObservers() {
        viewModel.billingSummaries.observe(this, BillingSummaryObserver(this))
        viewModel.solarPdfData.observe(this, SolarPdfObserver(this))
        viewModel.billDownloadPdf.observe(this, BillDownloadPdfObserver(this))
        viewModel.billSummary.observe(this, BillingSummaryObserver(this))
        viewModel.liveData.observe(this) { response ->
            displayErrorMessage(response, RetryBillSummaryCallback(this, response))
        }
    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(BillingDocumentsViewModel::class.java)
    }

    private fun fetchBillSummary() {
        hideProgress()
        viewModel.getBillHistoryData("GET_BILL_SUMMARY", date, "0", "0", 0, 0)
    }

    private class BillingSummaryObserver(private val activity: BillingSummaryActivity) :
        Observer<ApiResult<Pair<BillingSummaryDTO2, Int>>> {
        override fun onChanged(value: ApiResult<Pair<BillingSummaryDTO2, Int>>) {
            value.handleResult(object : ApiCallback<Pair<BillingSummaryDTO2, Int>?>() {
                override fun onLoading() {
                    activity.hideProgress()
                    activity.showProgress()
                }

                override fun onFailed(message: ApiResponse?) {
                    activity.hideProgress()
                    message?.let { activity.displayErrorMessage(it) }
                }

                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: Pair<BillingSummaryDTO2, Int>?) {
                    activity.hideProgress()
                    data?.let { billing ->
                        activity.findViewById<SCMTextView>(R.id.txtPreviousBalance)?.text = NumberFormatUtil.formatAmount(
                            AppUtils2.savePlainText(billing.first.previousBalance.toString()), 2
                        )
                        activity.findViewById<SCMTextView>(R.id.txtPaymentReceived)?.text = NumberFormatUtil.formatAmount(
                            AppUtils2.savePlainText(billing.first.paymentReceived.toString()), 2
                        )
                        activity.findViewById<SCMTextView>(R.id.txtCurrentCharges)?.text = NumberFormatUtil.formatAmount(
                            AppUtils2.savePlainText(billing.first.currentCharges.toString()), 2
                        )
                        activity.findViewById<SCMTextView>(R.id.AmountDue)?.text = NumberFormatUtil.formatAmount(
                            AppUtils2.savePlainText(billing.first.currentAmount!!.toString()), 2
                        )
                    }
                }
            })
        }
    }

    private class SolarPdfObserver(private val activity: BillingSummaryActivity) :
        Observer<ApiResult<Pair<TextHolder?, Int?>>> {
        override fun onChanged(value: ApiResult<Pair<TextHolder?, Int?>>) {
            value.handleResult(object : ApiCallback<Pair<TextHolder?, Int?>?>() {
                override fun onLoading() {
                    activity.hideProgress()
                    activity.showProgress()
                }

                override fun onFailed(message: ApiResponse?) {
                    activity.hideProgress()
                    SharedUser.savePreLoginToken("")

                    message?.let { activity.displayErrorMessage(it) }
                }

                override fun onSuccess(data: Pair<TextHolder?, Int?>?) {
                    SharedUser.savePreLoginToken(data?.first)

                    try {
                        val decryptedText = SecurePreferencesUtils.decrypt(data?.first?.message)

                        if (!decryptedText.isEmpty()) {
                            SharedUser.savePreLoginEncryptionKey(decryptedText)

                            val encryptedKey = SecurePreferencesUtils.encrypt(
                                SharedUser.getEncryptionKey()
                            )
                            fetchSolarBillDocument(encryptedKey)

                        } else {
                            activity.showErrorDialog(data?.first?.message)
                        }

                    } catch (e: Exception) {
                        ErrorLogger.e("DecryptionError", "Error during decryption", e)

                        showExceptionErrorDialog(e)
                    }
                }

                private fun fetchSolarBillDocument(encryptedKey: String?) {
                    activity.viewModel.billDownloadPdf
                        .observe(
                            activity,
                            BillDownloadPdfObserver(activity)
                        )
                    activity.viewModel.callBillDocument(
                        ApiConstants.SOLAR_BILL_DOWNLOAD_PDF_TAG,
                        activity.date,
                        ApiConstants.SOLAR_BILL_DOWNLOAD_PDF_TAG,
                        appendStrings(ApiConstants.SOLAR_BILL_DOCUMENT,ApiConstants.UTILITY_TYPE_FOUR_SERVICE_KEY)
                    )
                }
            })
        }
    }

    private class BillDownloadPdfObserver(private val activity: BillingSummaryActivity) :
        Observer<ApiResult<Pair<TextHolder?, Int?>>> {
        override fun onChanged(value: ApiResult<Pair<TextHolder?, Int?>>) {
            value.handleResult(object : ApiCallback<Pair<TextHolder?, Int?>?>() {
                override fun onLoading() {
                    activity.hideProgress()
                    activity.showProgress()
                }

                override fun onFailed(message: ApiResponse?) {
                    activity.hideProgress()
                    message?.let { activity.displayErrorMessage(it) }
                }

                override fun onSuccess(data: Pair<TextHolder?, Int?>?) {
                    activity.hideProgress()
                    try {
                        val decryptedQuery = SecurePreferencesUtils.decrypt(data?.first?.message)

                        if (decryptedQuery.isNotEmpty()) {
                            ErrorLogger.i("checkingQuery", "!checkingQuery")

                            val encryptedQuery = SecurePreferencesUtils.encrypt(
                                "AccountNo=${ServiceAddressHelper.getSelectedAddress()?.accountNumber}&BillingDate=${activity.billingDate}&UserId=${SharedUser.getUserData().userId}&ctype=inline"
                            )

                            activity.openPdfCoroutineScope(
                                "https://billing.example/ebill/solarbill/solrbill.aspx",
                                encryptedQuery,
                                "ML_View_Bill_PDF"
                            )
                        } else {
                            activity.showErrorDialog(data?.first?.message)
                        }
                    } catch (e: Exception) {
                        ErrorLogger.e("DecryptionError", "Error during decryption", e)
                        showExceptionErrorDialog(e)
                    }
                }
            })
        }
    }
    class ViewFullBillCallback(private val activity: BillingSummaryActivity) : ResultCallback {

        override fun onResult(tag: String, result: ApiResult<Any>) {
            if (result is ApiResult.Success && result.data is TextHolder) {
                SharedUser.savePreLoginToken(result.data as TextHolder)
                SharedUser.savePreLoginEncryptionKey((result.data as TextHolder).message)
            }

            val cryptoHelper = CryptoHelper()
            val encKey = SharedUser.getEncryptionKey()
            val pdfUrl = ServiceAddressHelper.getUtilityConfig(SharedUser.getSelectedUtilityId())?.pdfUrl
            var qs =  "AccountNo=${ServiceAddressHelper.getSelectedAddress()?.accountNumber}" +
                    "&BillingDate=${DateUtils.instance.convertDateFormat(activity.date, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy",false)}" +
                    "&UserId=${ServiceAddressHelper.getSelectedAddress()?.userId}&ctype=inline"

            // The query is encrypted with the stored key and the configured IV before it is sent.
            val encQuery = CryptoHelper().encrypt(qs, cryptoHelper.toKeyBytes(encKey), cryptoHelper.toKeyBytes(AppConfig.encryptionIv))
            val finalPdfUrl = "$pdfUrl?EncQuery=${encQuery.replace('\n', '\r')}&EncpdfType=1"
            activity.openSharedPDFCoroutineScope(activity, finalPdfUrl, activity.getLocalizedString(R.string.ML_BILLING_Lbl_ViewFullBill), encKey)
        }
    }


    class RetryBillSummaryCallback(
        private val activity: BillingSummaryActivity,
        private val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {

        override fun onRetry() {
            if (response.tag == "GET_BILL_SUMMERY") {
                activity.fetchBillSummary()
            }
        }
    }
}
