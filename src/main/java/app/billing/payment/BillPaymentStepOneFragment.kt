/*
 * Runs the first step of a bill payment as a fragment. onViewCreated decodes the current bill from
 * a JSON argument, creates a fresh BillingSummary in paymentState, wires the buttons and the
 * referral-code input, and then calls populateBillDetails to fill the summary rows. User choices
 * come back through callbacks: onPayDateSelected, onAmountSelected, and onActivityResult from the
 * payment-method screen. Each one writes into paymentState or payableAmount and rebinds its row
 * through bindInfoRow. Views are looked up through a per-view map cache, and requests go through
 * BillingViewModel, where handleActionTag reissues a request by its tag, for example when a
 * no-connection retry fires.
 */
package app.billing.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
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
import com.google.gson.Gson
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMSwitchButton
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.scm.module.billing.model.UtilityBillDataSet
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse
import com.pelnelio.scm.module.payment_method.view.PaymentMethodActivity
import com.pelnelio.tatapower.R
import app.account.model.InputItem
import app.address.ServiceAddressHelper
import analytics.Analytics
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import billing2.BillingViewModel
import app.billing4.BillingSummary
import app.billing4.NameValue
import app.billing5.DuplicatePaymentSheet
import app.billing5.PaymentAmountDialogFragment
import app.billing5.PaymentDateDialogFragment
import app.callbacks2.LabelProvider
import app.callbacks2.LifecycleCallbacks
import app.callbacks2.ValueHolder
import app.util2.AppUtils
import app.listeners.AbnCheckListener
import app.maintenance.ui.NoConnectionDialogFragment
import app.currency.CurrencyFormatter
import app.model.ActionCallback
import app.model3.ApiResponse
import app.input.filter.AllowedCharsInputFilter
import payment.PaymentMethodData
import app.profile.ProfileUtils
import app.ui2.TextDrawable
import app.util2.DateUtils
import app.util2.ModuleNavigator
import app.util2.NumberFormatUtil
import app.util2.AppUtils.Companion.applyPrimaryForeground
import app.util2.AppUtils.Companion.formatDecimalString
import app.util2.gone
import app.util2.AppUtils.Companion.parseDoubleOrZero
import app.util2.AppUtils.Companion.trimToEmpty
import app.util2.show as visible
import app.validation2.PhoneNumberValidator
import app.validation2.RegexValidator
import java.util.Date

/**
 * DEPRECATION covers the onActivityResult override used for results from the payment-method screen
 * and the next step.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class BillPaymentStepOneFragment : BasePickerFragment(), LabelProvider, ValueHolder<Any?>,
    PaymentAmountDialogFragment.PaymentAmountListener, PaymentDateDialogFragment.PaymentDateListener, DuplicatePaymentSheet.Listener {
    /**
     * Stays null until onActivityResult stores a choice. While it is null, the method row keeps
     * the "select" label, and maskAccountNumber and formatCardLabel return early.
     */
    @JvmField var selectedPaymentMethod: PaymentMethodData? = null
    /**
     * Becomes true only when onAmountSelected receives mode 3.
     */
    @JvmField var paymentAmountLocked = false
    /**
     * Created in onViewCreated only when the sheet card exists in the layout. It is hidden on
     * every resume and in onCancel.
     */
    @JvmField var duplicatePaymentSheet: DuplicatePaymentSheet? = null
    /**
     * Kept equal to paymentState.amount. It is written by populateBillDetails and
     * onAmountSelected, and read by the amount row and by the GET_PAYMENT_DETAIL request.
     */
    @JvmField var payableAmount = 0.0
    /**
     * Assigned in initViewModel. It must be set before handleActionTag, loadDefaultPaymentMethod
     * or onReset run, or the lateinit access throws.
     */
    lateinit var viewModel: BillingViewModel

    /**
     * Filled on attach from getPageCallback; onContinue forwards completion to it.
     */
    @JvmField var hostCallback: LifecycleCallbacks? = null
    /**
     * Replaced with a new BillingSummary on every onViewCreated, which discards earlier choices,
     * and exposed to the host through getData and setData. The row bindings force-unwrap its date,
     * so a null summary or date there throws.
     */
    @JvmField var paymentState: BillingSummary? = null
    /**
     * Decoded from the arguments. When it is null, populateBillDetails binds none of the rows.
     */
    @JvmField var currentBill: UtilityBillingResponse? = null
    @JvmField var currentStep = 0
    private var paymentMethodLabel: String? = null
    /**
     * Filled lazily by findViewByIdCached. It must be cleared when the view hierarchy is
     * destroyed, or stale views from the old layout would be returned.
     */
    private val viewCache86 = mutableMapOf<Int, View>()
    @JvmField var referralField: InputItem? = null
    @JvmField val paymentMethods: ArrayList<PaymentMethodData> = arrayListOf()
    @JvmField val listItems: ArrayList<NameValue> = arrayListOf()
    /**
     * Mode 3 is set when the default payment type is "0" or when the amount dialog reports it; it
     * suppresses the minus prefix in updatePaymentAmountRow.
     */
    @JvmField var amountMode: Int = 2
    /**
     * Option 3 from the date dialog also marks paymentState.isDuplicate.
     */
    @JvmField var payDateOption: Int = 1
    @JvmField var pendingRequestCode = -1
    var currentDate: Date = Date()
    /**
     * These listener instances are reused on every rebind, so each row keeps the same handler; the
     * integer passed with the fragment differs per use.
     */
    private val paymentMethodClickListener = PaymentMethodClickListener(this, 0)
    private val paymentDateClickListener = PaymentDateClickListener(this, 0)
    private val paymentAmountClickListener = PaymentAmountClickListener(this, 1)
    private val referralCheckListener = AbnCheckListener(this, 9)

    companion object{
        @JvmField val DEFAULT_VALUE = 0
    }
    /**
     * Retry handler for the no-connection dialog: it replays the failed call by passing the
     * response's requestTag to handleActionTag.
     */
    class TagActionListener(
        private val fragment: BillPaymentStepOneFragment,
        private val response: ApiResponse
    ): NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            fragment.handleActionTag(response.requestTag)
        }
    }

    /**
     * Callback for callers that need an ActionCallback but no reaction.
     */
    class NoOpListener : ActionCallback {
        override fun onAction() {
            // Intentionally empty.
        }
    }

    /**
     * Binds one reusable summary row layout. Each call hides the description and top icon and
     * resets the info icon, so rebinding the same row overwrites what earlier calls set. The click
     * listener goes on the whole row, and on the info icon when it is shown; the primary
     * foreground is applied only when a listener is given. The five child ids must exist in the
     * passed view, or the casts throw.
     */
    private fun bindInfoRow(
        view: View,
        title: String?,
        value: String?,
        showInfoIcon: Boolean = false,
        listener: View.OnClickListener? = null,
        applyValueColor: Boolean = false
    ) {
        val topIconView = view.findViewById<View>(R.id.icCellIcon) as TextView
        val titleView = view.findViewById<View>(R.id.tvChargesTitle) as TextView
        val valueView = view.findViewById<View>(R.id.tvChargesAmount) as TextView
        val infoView = view.findViewById<View>(R.id.ivShowGasChargesDesc) as TextView
        val descView = view.findViewById<View>(R.id.tvGasChargesDesc) as TextView

        titleView.text = title
        valueView.text = value

        infoView.run {
            // The info icon's text size comes from an integer resource rather than a fixed value.
            textSize = ProfileUtils.getResourceInt(
                GlobalAccess.Companion,
                R.integer.int_12
            ).toFloat()
        }

        descView.gone()
        topIconView.gone()

        if (showInfoIcon) {
            infoView.visible()
            infoView.setOnClickListener(listener)
            infoView.tag = null
        } else {
            infoView.gone()
        }

        val defaultColor = Color.WHITE

        view.setOnClickListener(listener)

        if (listener != null) {
            applyPrimaryForeground(view)
        }

        // Only rows that display read-only bill data pass applyValueColor; the clickable rows keep
        // their layout colour.
        if (applyValueColor) {
            val themedColor = requireContext().run {
                val typedValue = TypedValue()
                theme.resolveAttribute(R.attr.scmTextColorPrimary, typedValue, true)

                // Only colour-int attribute types carry a usable colour in data; a reference or
                // any other type falls back to white.
                if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT)
                    typedValue.data
                else defaultColor
            }

            valueView.setTextColor(themedColor)
        }
    }

    override fun setData(value: Any?) {
        // Accepts null; any value that is not a BillingSummary throws ClassCastException.
        paymentState = value as BillingSummary?
    }

    override fun getData(): Any? = paymentState

    fun loadDefaultPaymentMethod() {
        // The loader is hidden before the request is issued; the stored value is trimmed with
        // trimToEmpty and sent as the auth parameter.
        hideLoader()
        viewModel.fetchPaymentAuth(
            trimToEmpty(SharedUser.dataStore?.value)
        )
    }

    /**
     * Returns "" when nothing is selected. For a one-time payment (isPaid true), it joins the
     * brand with the card number stripped of '*', adds the Default label when otherId equals
     * identifier, then the expiry. Otherwise it reads bankBranchNumber, which maskAccountNumber
     * fills. Example: brand "VISA", cardNumber "****1234", expiry "E" gives "VISA-1234 - Exp (E)".
     */
    private fun formatCardLabel(method: PaymentMethodData?): String {
        if (selectedPaymentMethod == null) {
            return ""
        }

        if (paymentState != null && paymentState?.isPaid == true) {
            return if (method?.otherId == method?.identifier) {
                "${method?.cardBrand}-${method?.cardNumber?.replace("*", "") ?: ""} (${AppUtils.getResourceText(
                        R.string.ML_Default)}) - Exp (${method?.expiryDate})"
            } else {
                "${method?.cardBrand}-${method?.cardNumber?.replace("*", "") ?: ""} - Exp (${method?.expiryDate})"
            }
        }

        return "${method?.cardBrand}-${method?.bankBranchNumber?.replace("*", "") ?: ""} - Exp (${method?.expiryDate})"
    }


    fun populateBillDetails() {
        val response = currentBill ?: UtilityBillingResponse()
        var utilityBillDataSet: UtilityBillDataSet? = null
        try {
            // Takes the first BillDetails item whose headId equals "24", ignoring case. Any
            // exception while reading the map is printed and leaves the item null.
            val map = response.onlyShowedItemMapList
            val billDetails = map?.get("BillDetails")
            val details = billDetails?.utilityBillDataSetList ?: arrayListOf()

            for (i in details.indices) {
                val item = details[i]
                if (item.headId.equals("24", true)) {
                    utilityBillDataSet = item
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When no item matched, toString on null stores the text "null".
        paymentState?.statusText = utilityBillDataSet?.billingId.toString()

        currentBill?.let {
            // Default payment type "0" starts the amount at 0.0. Any other type parses
            // totalAmountDue after stripNonNumeric, with parseDoubleOrZero giving 0.0 for
            // unparsable text.
            val utilityDefaultAmount = if (ServiceAddressHelper.getSelectedAddress()?.getDefaultPaymentType().equals("0", false)) {
                0.0
            } else {
                parseDoubleOrZero(
                    NumberFormatUtil.stripNonNumeric(trimToEmpty(currentBill?.totalAmountDue))
                )
            }
            
            paymentState?.amount = utilityDefaultAmount
            payableAmount = utilityDefaultAmount
            // The same default-type check also forces amount mode 3, so the minus prefix is never
            // shown for that type.
            if (ServiceAddressHelper.getSelectedAddress()?.getDefaultPaymentType().equals("0", false)) {
                amountMode = 3
            }
            // A period of three space-separated parts has its first and third parts converted from
            // yyyy-MM-dd'T'HH:mm:ss to "MMMM dd, yyyy", with the middle token kept as it is. A
            // single part is converted alone, and any other count shows an empty value.
            val billingPeriod = currentBill?.billingPeriod?.split(" ")
            bindInfoRow(
                findViewByIdCached(R.id.layBillPeriod)!!,
                AppUtils.getResourceText(R.string.ML_CONFIRM_BILL_Lbl_BillingPeriod),
                if (billingPeriod != null && billingPeriod.size == 3) {
                    DateUtils.instance.convertDateFormat(
                        billingPeriod[0],
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "MMMM dd, yyyy",
                        false
                    ) + " " + billingPeriod[1] + " " + DateUtils.instance
                        .convertDateFormat(
                            billingPeriod[2],
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "MMMM dd, yyyy",
                            false
                        )
                } else if (billingPeriod != null && billingPeriod.size == 1) {
                    DateUtils.instance.convertDateFormat(
                        billingPeriod[0],
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "MMMM dd, yyyy",
                        false
                    )
                } else "",
                applyValueColor = true
            )

            bindInfoRow(
                findViewByIdCached(R.id.layConsumerNumber)!!,
                AppUtils.getResourceText(R.string.ML_OTP_txt_AcctNo),
                ServiceAddressHelper.getSelectedAddress()?.getUtilityAccountNumber() ?: "",
                applyValueColor = true
            )

            bindInfoRow(
                findViewByIdCached(R.id.layAmountDue)!!,
                getMlString(R.string.ml_prelogin_amount_due),
                currentBill?.totalAmountDue.toString(),
                applyValueColor = true
            )

            bindInfoRow(
                findViewByIdCached(R.id.layDueDate)!!,
                AppUtils.getResourceText(R.string.ML_CONFIRM_BILL_Lbl_DueDate),
                currentBill?.billDueDate?.let {
                    DateUtils.instance.convertDateFormat(
                        it,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "MMMM dd, yyyy",
                        false
                    )
                } ?: "",
                applyValueColor = true
            )

            val paymentDateView = findViewByIdCached(R.id.layPaymentDate)!!
            // The payment-date row is clickable and shows the info icon; it requires
            // paymentState.date to be set.
            bindInfoRow(
                paymentDateView,
                getMlString(R.string.ML_Billing_lbl_PayDate),
                DateUtils.instance.formatLongDate(paymentState?.date!!),
                true,
                paymentDateClickListener,
                false
            )

            // The amount row has its own method because onAmountSelected rebinds it after each
            // dialog result.
            updatePaymentAmountRow()

            // These rows exist in the shared layout but are not used in this step.
            findViewByIdCached(R.id.layConsumerName)?.gone()
            findViewByIdCached(R.id.layReferenceNumber)?.gone()
            findViewByIdCached(R.id.layEmailAddress)?.gone()
            (findViewByIdCached(R.id.llReferalCode) as LinearLayout?)?.gone()
            findViewByIdCached(R.id.layCurrentBill)?.gone()
        }
    }

    /**
     * Maps a request tag to its call, hiding the loader first. Unknown or null tags do nothing.
     */
    fun handleActionTag(tag: String?) {
        var paremeters: String? = null
        when(tag){
            "GET_PAYMENT_METHOD_TAG" -> loadDefaultPaymentMethod()

            "GET_AUTHTOKEN_TAG" -> {
                hideLoader()
                viewModel.fetchPaymentToken()
            }

            "GET_PAYMENT_DETAIL" -> {
                hideLoader()
                // Force-unwraps the selected address's account number, so no selected address
                // means an exception. The amount is sent via Double.toString, for example 150.0
                // becomes "150.0".
                viewModel.fetchPaymentDetails(
                    ServiceAddressHelper.getSelectedAddress()?.getUtilityAccountNumber()!!,
                    payableAmount.toString()
                )
            }
            "CONVENIENCE FEE" -> {
                hideLoader()
                // There is no convenience fee request to send; paremeters is still null here, so
                // this always throws.
                viewModel.let { paremeters!! }
            }
            "GET_NET_CONFIGURE_BILLING" -> {
                hideLoader()
                viewModel.fetchNetConfigureBilling()
            }
        }
    }

    /**
     * Stores the date and option, with option 3 marking the payment as a duplicate, and rebinds
     * the date row from the stored date.
     */
    override fun onPayDateSelected(date: Date, option: Int) {
        paymentState?.date = date
        paymentState?.isDuplicate = option == 3
        payDateOption = option
        bindInfoRow(
            findViewByIdCached(R.id.layPaymentDate)!!,
            getMlString(R.string.ML_Billing_lbl_PayDate),
            DateUtils.instance.formatLongDate(paymentState?.date!!),
            true,
            paymentDateClickListener,
            false
        )
        if (payDateOption == 3) {
            bindInfoRow(
                findViewByIdCached(R.id.layPaymentDate)!!,
                getMlString(R.string.ML_Billing_lbl_PayDate),
                DateUtils.instance.formatLongDate(date),
                true,
                paymentDateClickListener,
                false
            )
        }
    }

    /**
     * For default payment type "0", the row uses the recharge label with just the amount.
     * Otherwise it uses the pay-amount label with the current-outstanding suffix, prefixed with "-
     * " when BillDetails' totalAmountValue contains "CR" (case-sensitive) and the mode is not 3.
     * Example: amount 150.0, value "150.00 CR", mode 2 gives "- " plus the amount, formatted with
     * 2 as the decimal argument, plus the suffix.
     */
    private fun updatePaymentAmountRow() {
        if (ServiceAddressHelper.getSelectedAddress()?.getDefaultPaymentType().equals(
                "0",
                false
            )
        ) {
            bindInfoRow(
                findViewByIdCached(R.id.layPaymentAmount)!!,
                AppUtils.getResourceText(R.string.ML_PrepayBill_Msg_AmountRecharge),
                formatDecimalString(
                    CurrencyFormatter.AmountFormatter.format(payableAmount),
                    2
                ),
                true,
                listener = paymentAmountClickListener,
                applyValueColor = false
            )
        } else {
            val isNegative = amountMode != 3 &&
                    currentBill?.let {
                        it.onlyShowedItemMapList?.get("BillDetails")?.totalAmountValue
                    }?.contains("CR", false) == true

            bindInfoRow(
                findViewByIdCached(R.id.layPaymentAmount)!!,
                AppUtils.getResourceText(R.string.ML_Pay_Amt),
                if (isNegative) "- " + formatDecimalString(
                    CurrencyFormatter.AmountFormatter.format(payableAmount),
                    2
                ) + " (" + AppUtils.getResourceText(R.string.ML_Billing_CurrentOutStanding) + ")"
                else formatDecimalString(
                    CurrencyFormatter.AmountFormatter.format(payableAmount),
                    2
                ) + " (" + AppUtils.getResourceText(R.string.ML_Billing_CurrentOutStanding) + ")",
                true,
                paymentAmountClickListener,
                applyValueColor = false
            )
        }
    }

    /**
     * The label defaults to the "select payment method" text.
     */
    fun updatePaymentMethodRow() {
        paymentMethodLabel = AppUtils.getResourceText(R.string.ML_SelectPaymentMethod)

        selectedPaymentMethod?.let { method ->
            paymentMethodLabel = when {
                // One-time payments: CARD uses formatCardLabel; BANK shows
                // "bankName-accountNumber", with the Default label when linkedToken equals
                // identifier. Other types keep the select label. A null bankName throws.
                paymentState?.isPaid == true -> {
                    if (method.paymentType == "CARD") {
                        formatCardLabel(selectedPaymentMethod)
                    } else if (selectedPaymentMethod?.paymentType == "BANK") {
                        // Whitespace-normalized label; the result is not used.
                        (selectedPaymentMethod?.bankName!! + "-" + selectedPaymentMethod!!.bankAccountNumber)
                            .replace(Regex("\\s+"), " ")
                        if (method.linkedToken == method.identifier) {
                            selectedPaymentMethod?.bankName!! + "-" +
                                selectedPaymentMethod!!.bankAccountNumber + "(" + AppUtils
                                .getResourceText(R.string.ML_Default) + ")"
                        } else {
                            selectedPaymentMethod?.bankName!! + "-" +
                                selectedPaymentMethod!!.bankAccountNumber
                        }
                    } else {
                        paymentMethodLabel
                    }
                }

                else -> {
                    // Saved methods: "BANK" in exact case gets the bank label, and every other
                    // type goes through formatCardLabel.
                    if (method.paymentType.equals("BANK", false)) {
                        if (method.linkedToken == method.identifier) {
                            selectedPaymentMethod?.bankName!! + "-" +
                                selectedPaymentMethod!!.bankAccountNumber + "(" + AppUtils
                                .getResourceText(R.string.ML_Default) + ")"
                        } else {
                            selectedPaymentMethod?.bankName!! + "-" +
                                selectedPaymentMethod!!.bankAccountNumber
                        }
                    } else {
                        formatCardLabel(selectedPaymentMethod)
                    }
                }
            }
        }

        bindInfoRow(
            findViewByIdCached(R.id.layPaymentMethod)!!,
            AppUtils.getResourceText(R.string.ML_ACCOUNT_Txt_PaymentMethods),
            paymentMethodLabel!!,
            true,
            paymentMethodClickListener,
            applyValueColor = false
        )
    }



    /**
     * Works only when a method is selected and isPaid is exactly false; a null summary or null
     * flag also returns early. It keeps the last four characters and replaces the rest with '*',
     * so "1234567890" becomes "******7890". The result is stored in bankBranchNumber, which
     * formatCardLabel shows for saved methods.
     */
    private fun maskAccountNumber() {
        if (selectedPaymentMethod == null || paymentState?.isPaid != false) {
            return
        }

        // A cardBrand other than "0" or "" masks the card number; otherwise the bank account
        // number is masked.
        if (selectedPaymentMethod?.cardBrand != "0" && selectedPaymentMethod?.cardBrand != "") {
            val paymentMethod = selectedPaymentMethod
            val hiddenDigits = paymentMethod?.cardNumber!!.length - 4
            val maskedCard = "*".repeat(hiddenDigits) +
                    selectedPaymentMethod?.cardNumber?.let { it.takeLast(4) }

            selectedPaymentMethod?.setBankBranchNumber(maskedCard)
        } else {

            val paymentMethod = selectedPaymentMethod
            val hiddenDigits = paymentMethod?.bankAccountNumber!!.length - 4
            val maskedAccount = "*".repeat(hiddenDigits) +
                    selectedPaymentMethod?.bankAccountNumber?.let { it.takeLast(4) }

            selectedPaymentMethod?.setBankBranchNumber(maskedAccount)
        }
    }
    
    /**
     * Stores the amount and mode, then rebinds the amount row. Mode 3 also locks the amount and
     * rebinds the row again with the pay-amount label and no outstanding suffix or sign.
     */
    override fun onAmountSelected(amount: Double, mode: Int) {
        paymentState?.amount = amount
        payableAmount = amount
        amountMode = mode
        updatePaymentAmountRow()
        if (amountMode == 3) {
            paymentAmountLocked = true
            bindInfoRow(
                findViewByIdCached(R.id.layPaymentAmount)!!,
                AppUtils.getResourceText(R.string.ML_Pay_Amt),
                formatDecimalString(
                    CurrencyFormatter.AmountFormatter.format(payableAmount).toString(),
                    2
                ),
                true,
                paymentAmountClickListener,
                applyValueColor = false
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 1001 is the payment-method screen. The choice is stored both in the summary and
        // in the field, and the one-time extra marks the summary paid. Masking runs before the
        // label rebind because the saved-card label reads the masked bankBranchNumber.
        if (requestCode == 1001 &&
            resultCode == Activity.RESULT_OK
        ) {
            val selected = PaymentMethodActivity.companion.getPaymentMethod(data)
            paymentState?.serviceAccount = selected
            selectedPaymentMethod = selected
            if (data?.getBooleanExtra("com.pelnelio.scm.One_Time", false) == true) {
                paymentState?.isPaid = true
            }
            maskAccountNumber()
            updatePaymentMethodRow()

        } else if (requestCode == 1999 &&
            resultCode == Activity.RESULT_OK
        ) {
            Analytics.logEvent(6)
            requireActivity().finish()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is fetched on attach, before any view exists, so onContinue works from then
        // on.
        hostCallback = getPageCallback()
    }

    override fun onResume() {
        super.onResume()
        GlobalAccess.getInstance()!!
        // Any bottom sheet left open is hidden when the screen comes back.
        duplicatePaymentSheet?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Decodes only when the key is present. A missing string falls back to "{}", which Gson
        // turns into a response with default fields.
        arguments
            ?.takeIf { it.containsKey("KEY_CURRENT_BILL_DATA") }
            ?.let { args ->
                currentBill = Gson().fromJson(
                    args.getString("KEY_CURRENT_BILL_DATA", "{}"),
                    UtilityBillingResponse::class.java
                )
            }

        // The summary must exist before populateBillDetails and maskAccountNumber run.
        paymentState = BillingSummary()

        (findViewByIdCached(R.id.btnNext) as SCMButton?)?.text =
            AppUtils.getResourceText(R.string.ML_UserRegistration_Btn_Next)

        (findViewByIdCached(R.id.switchReferalCode) as SCMSwitchButton?)
            ?.setOnCheckedChangeListener(referralCheckListener)

        (findViewByIdCached(R.id.btnNext) as SCMButton?)?.setOnClickListener(
            PaymentAmountClickListener(this, 2)
        )

        (findViewByIdCached(R.id.btnCancel) as SCMButton?)?.setOnClickListener(
            PaymentMethodClickListener(this, 1)
        )

        (findViewByIdCached(R.id.llDortaRix) as LinearLayout?)?.setOnClickListener(
            PaymentDateClickListener(this, 1)
        )

        // The duplicate-payment sheet is created only when its card is in the layout.
        val sheetView = findViewByIdCached(R.id.llDuplicatePaymentBottomSheet) as CardView?

        sheetView?.let { v ->
            duplicatePaymentSheet = DuplicatePaymentSheet(context, v)
        }

        maskAccountNumber()

        val activityContext = requireActivity()

        val holder = findViewByIdCached(R.id.eltReferal) as ExSCMEditText

        // Wraps the referral field in an InputItem capped at 6 characters. One validator uses the
        // empty-code message, and a regex requires two uppercase letters then four digits:
        // "AB1234" passes and "A12345" fails. Typed letters are upper-cased by AllCaps, and the
        // input is further limited to 6 characters and to the letters and digits passed to
        // AllowedCharsInputFilter.
        InputItem(activityContext, holder)
            .apply {
                setInputType(13, 1)

                setMaxLength(6)

                addValidators(
                    PhoneNumberValidator(
                        getMlString(R.string.ML_EmptyReferalCode),
                        2
                    )
                )

                addValidators(
                    RegexValidator(
                        "[A-Z]{2}[0-9]{4}",
                        AppUtils.getResourceText(R.string.ML_IncorrectReferralCode)
                    )
                )

                // The end icon is drawn from a string resource as a text drawable in the theme's
                // primary text colour.
                val icon = GlobalAccess.getGlobalApplicationContext().resources
                    .getString(R.string.scm_info_icon)

                val theme = requireActivity().theme

                val typedValue = TypedValue().apply {
                    theme.resolveAttribute(
                        R.attr.scmTextColorPrimary,
                        this,
                        true
                    )
                }

                // Uses the same colour-int check as bindInfoRow, with white as the fallback.
                val color =
                    if (typedValue.type in
                        TypedValue.TYPE_FIRST_COLOR_INT..
                        TypedValue.TYPE_LAST_COLOR_INT
                    )
                        typedValue.data
                    else Color.WHITE

                setEndIcon(
                    icon,
                    PaymentAmountClickListener(this@BillPaymentStepOneFragment, 0),
                    color,
                    TextDrawable.defaultTextSize
                )
            }
            .also { referralField = it }
            .editText
            ?.filters =
            arrayOf<InputFilter>(
                InputFilter.AllCaps(),
                InputFilter.LengthFilter(6),
                AllowedCharsInputFilter(
                    "abcdefghijklmnopqrstuvwxyz1234567890",
                    true
                )
            )

        // Rows are filled only after the bill is decoded and the summary is created.
        populateBillDetails()

        (findViewByIdCached(R.id.rbDortaRix) as AppCompatRadioButton?)?.isChecked = true
        (findViewByIdCached(R.id.llDortaRix) as LinearLayout?)?.isSelected = true

        currentStep = 1
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig = buildToolbarHeader(
        AppUtils.getResourceText(R.string.ML_RecurringBill_lbl_MakePayment)
    )


    override fun onReset() {
        // Each call adds another set of seven observers with the fragment as lifecycle owner, so
        // it is meant to run once per lifecycle. The integer selects which stream each shared
        // observer class handles.
        viewModel.billConfigs.observe(this, PaymentResponseObserver(this, 0))
        viewModel.paymentToken.observe(this, PaymentStatusObserver(this, 0))
        viewModel.paymentMethods.observe(this, PaymentLimitObserver(this, 0))
        viewModel.paymentCustomer.observe(this, PaymentResponseObserver(this, 1))
        viewModel.paymentDetail.observe(this, PaymentStatusObserver(this, 1))
        viewModel.convenienceFee.observe(this, PaymentLimitObserver(this, 1))
        viewModel.errorResult.observe(this, PaymentResponseObserver(this, 2))
    }

    override fun getLabel(): String {
        // The step title depends on whether a user is logged in.
        return if (SharedUser.isLoggedIn()) {
            AppUtils.getResourceText(R.string.Ml_Pymnt_Dtls_Stp1)
        } else {
            getMlString(R.string.ML_Account_Details)
        }
    }

    override fun onContinue() {
        // Moving on is left to the host through its onFinished callback.
        hostCallback?.onFinished()
    }

    override fun initViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment, not the
        // activity.
        viewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    /**
     * A hit returns the stored view. A miss searches the current view; a null view or an absent id
     * returns null without caching, so a later call tries again.
     */
    fun findViewByIdCached(id: Int): View? {
        var cached = viewCache86[id]
        if (cached == null) {
            cached = view?.findViewById(id) ?: return null
            viewCache86[id] = cached
        }
        return cached
    }

    /**
     * Lets the base class drop cached views when it rebuilds the layout.
     */
    override fun clearViewCache() { viewCache86.clear() }

    override fun onCancel() {
        duplicatePaymentSheet?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.rooftop_pay_bill_step_one_fragment, container, false)


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here prevents views from the destroyed hierarchy being returned after the view
        // is recreated.
        viewCache86.clear()
    }

    /**
     * Object exposed to JavaScript in a WebView; its annotated methods are called on a background
     * thread, not the main thread. Both methods do nothing unless the context is an Activity.
     */
    class PaymentJsInterface(
        private val context: Context,
        accountNumber: String,
        private val currentBillData: String
    ) {

        @JavascriptInterface
        fun Done() {
            val activity = context as? Activity ?: return
            activity.finish()
            Analytics.logEvent(6)
        }

        @JavascriptInterface
        fun Ok() {
            val activity = context as? Activity ?: return
            activity.finish()
            val bundle = Bundle()
            if (currentBillData.isNotEmpty()) {
                bundle.putString("KEY_CURRENT_BILL_DATA", currentBillData)
            }
            ModuleNavigator.openModule(context, "Pay_Bill", bundle)
        }
    }
}
