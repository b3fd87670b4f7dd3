/*
 * Drives the first step of paying a utility bill: it reads the bill passed in the fragment
 * arguments, picks a default payment option from feature flags, and fills labelled rows with bill
 * numbers, dates and amounts. The amount to pay is held twice, in payableAmount and in
 * paymentData.amount, and setPayableAmount keeps the two in step. bindBillDetails chooses that
 * amount from the discount date, or from the amount dialog through onAmountSelected for accounts
 * whose default payment type is "0". Network results come back through view-model LiveData
 * observers registered in onReset, and failed requests are retried through handlePaymentTag. A
 * nested JavaScript bridge fetches a receipt PDF, first getting a pre-login id when no user is
 * logged in.
 */
package app.billing.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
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
import app.base2.ToolbarViews as ToolbarBuilder
import billing2.BillingViewModel
import app.billing2.PaymentReceipt
import app.billing4.BillingSummary
import app.billing4.NameValue
import app.billing4.TextTriple
import app.billing5.DuplicatePaymentSheet
import app.billing5.PaymentAmountDialogFragment
import app.billing8.AppDataParser
import app.callbacks2.ValueHolder
import app.config2.PreferenceStore
import app.model3.ApiResponse as RequestFailure
import app.features.FeatureFlags
import app.maintenance.ui.NoConnectionDialogFragment
import app.currency.CurrencyFormatter
import app.model.ActionCallback
import callback.ResultCallback
import app.network.fetch
import result.ApiResult
import app.dialogs.ProgressDialogHelper as LoadingDialog
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.ScmAlertDialog
import app.util2.applyPrimaryForeground
import app.util2.hide
import app.util2.show
import billing.parser.BillingService
import com.google.gson.Gson
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.module.billing.model.UtilityBillDataSet
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse
import com.pelnelio.tatapower.R
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Acts as the ValueHolder for the step's BillingSummary and as the listener for both the payment
 * amount dialog and the duplicate-payment sheet.
 */
class PayBillStepOneFragment : BasePickerFragment(),
    ValueHolder<Any?>,
    PaymentAmountDialogFragment.PaymentAmountListener,
    DuplicatePaymentSheet.Listener {

    // ========== Core state ==========
    lateinit var viewModel: BillingViewModel
    /**
     * Replaced with a fresh BillingSummary in onViewCreated, so anything given through setData
     * before the view exists is dropped; bindBillDetails writes statusText and setPayableAmount
     * writes amount.
     */
    @JvmField var paymentData: BillingSummary? = null
    /**
     * Parsed from the KEY_CURRENT_BILL_DATA argument; while it is null, bindBillDetails only sets
     * the status text and binds no rows.
     */
    @JvmField var currentBill: UtilityBillingResponse? = null
    /**
     * Taken from the KEY_SELECTED_NON_ENERGY_CHARGES argument and left at 0 when that key is
     * absent.
     */
    @JvmField var selectedNonEnergyCharges: Int = 0
    /**
     * Changed only through setPayableAmount, so it matches paymentData.amount once paymentData
     * exists; sent as text to fetchPaymentDetails.
     */
    @JvmField var payableAmount: Double = 0.0

    // Payment method
    @JvmField var selectedPaymentMode: Int = 0
    /**
     * Starts at 2. bindBillDetails sets 3 when the current user's default payment type is "0", and
     * onAmountSelected replaces it with the option chosen in the dialog.
     */
    @JvmField var paymentType: Int = 2
    /**
     * Set to true in onAmountSelected when the chosen option is 3; nothing here sets it back to
     * false.
     */
    @JvmField var isPrepay: Boolean = false

    // Dialogs
    @JvmField var duplicatePaymentSheet: DuplicatePaymentSheet? = null

    /**
     * The local billDetail declared in bindBillDetails is a separate variable of another type and
     * does not write this field.
     */
    @JvmField var billDetail: TextTriple? = null
    @JvmField var billItems = ArrayList<NameValue>()

    // Click listener for the payment amount row
    private val paymentClickListener = PayAmountClickListener(this, 1)

    /**
     * Looks the id up again on every call; gives null before the view is created or after it is
     * destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    // ========== Lifecycle ==========

    override fun getData(): Any? = paymentData
    /**
     * A non-null value that is not a BillingSummary makes the cast throw ClassCastException.
     */
    override fun setData(data: Any?) { paymentData = data as BillingSummary? }

    override fun getHeaderConfig(): ToolbarBuilder.ToolbarConfig =
        buildToolbarHeader(getMlString(R.string.ML_RecurringBill_lbl_MakePayment))

    /**
     * Every id looked up in onViewCreated and bindBillDetails must exist in this layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_pay_bill_step_one_mumbai, container, false)

    /**
     * viewModel is lateinit and is assigned in onRefresh, so onRefresh must run before this or the
     * first access throws UninitializedPropertyAccessException. Three observer classes handle
     * seven streams, and their Int argument tells the instances apart.
     */
    override fun onReset() {
        viewModel.billConfigs.observe(this, PaymentResultObserver(this, 0))
        viewModel.paymentToken.observe(this, BillingObserver(this, 0))
        viewModel.paymentCustomer.observe(this, PaymentAmountObserver(this, 0))
        viewModel.prepaidHistory.observe(this, PaymentResultObserver(this, 1))
        viewModel.convenienceFee.observe(this, BillingObserver(this, 1))
        viewModel.paymentDetail.observe(this, PaymentAmountObserver(this, 1))
        viewModel.responseLiveData.observe(this, PaymentResultObserver(this, 2))
    }

    /**
     * Gives the view model this fragment's scope, so it lasts as long as the fragment rather than
     * the view.
     */
    override fun onRefresh() {
        viewModel = ViewModelProvider(this)[BillingViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // ========== View created ==========

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A present key with no string value falls back to "{}", which Gson turns into an empty
        // UtilityBillingResponse rather than null.
        val arg = arguments
        if (arg != null) {
            if (arg.containsKey("KEY_CURRENT_BILL_DATA")) {
                currentBill =
                    Gson().fromJson(arg.getString("KEY_CURRENT_BILL_DATA", "{}"), UtilityBillingResponse::class.java)
            }
            if (arg.containsKey("KEY_SELECTED_NON_ENERGY_CHARGES")) {
                selectedNonEnergyCharges =
                    arg.getInt("KEY_SELECTED_NON_ENERGY_CHARGES")
            }

        }

        // Each flag is read once here; the three results drive the selection fallback below and
        // the default click further down.
        val isBillDeskDisabled = !FeatureFlags.isEnabled("Billing.Payment.BillDesk")
        val isPayTMDisabled = !FeatureFlags.isEnabled("Billing.Payment.PayTm")
        val isSCDisabled = !FeatureFlags.isEnabled("Billing.Payment.SC")

        // The blocks run in order and each can select the next row. Example: first disabled and
        // second enabled gives mode 1 on the second row; if the second is also disabled and the
        // third enabled, the third row is selected with mode 3. With all three disabled every row
        // is hidden and the mode stays 0.
        if(isBillDeskDisabled)
        {
            requireView().findViewById<LinearLayout>(R.id.llBillDesk).hide()
            requireView().findViewById<LinearLayout>(R.id.llBillDesk)?.isSelected = false
            requireView().findViewById<AppCompatRadioButton>(R.id.rbBillDesk)?.isChecked = false
            if(!isPayTMDisabled) {
                requireView().findViewById<LinearLayout>(R.id.llPayTm)?.isSelected = true
                requireView().findViewById<AppCompatRadioButton>(R.id.rbPayTm)?.isChecked = true
                selectedPaymentMode = 1
            }
        }
        if(isPayTMDisabled)
        {
            requireView().findViewById<LinearLayout>(R.id.llPayTm).hide()
            requireView().findViewById<LinearLayout>(R.id.llPayTm)?.isSelected = false
            requireView().findViewById<AppCompatRadioButton>(R.id.rbPayTm)?.isChecked = false
            if(!isSCDisabled) {
                requireView().findViewById<LinearLayout>(R.id.llStanC)?.isSelected = true
                requireView().findViewById<AppCompatRadioButton>(R.id.rbStanC)?.isChecked = true
                selectedPaymentMode = 3
            }
        }
        // The third option is last in the chain, so disabling it only hides and clears its row and
        // selects nothing else.
        if(isSCDisabled)
        {
            requireView().findViewById<LinearLayout>(R.id.llStanC).hide()
            requireView().findViewById<LinearLayout>(R.id.llStanC)?.isSelected= false
            requireView().findViewById<AppCompatRadioButton>(R.id.rbStanC)?.isChecked =false
        }


        // Must come before bindBillDetails, which writes statusText and amount into this object
        // through safe calls that would do nothing on null.
        paymentData = BillingSummary()

        // Buttons & labels
        requireView().findViewById<SCMButton>(R.id.btnNext).text =
            getMlString(R.string.ML_UserRegistration_Btn_Next)

        // Logged-out users see the back label instead of the layout's default cancel text.
        if (!SharedUser.isLoggedIn())
            requireView().findViewById<TextView>(R.id.btnCancel)?.text =
                getMlString(R.string.ML_Common_Navigation_back)

        // The listener classes are shared between buttons and are told apart by their second
        // argument; the amount row uses index 1 of PayAmountClickListener through
        // paymentClickListener, while index 0 goes on the first payment row.
        requireView().findViewById<SCMButton>(R.id.btnNext)?.setOnClickListener(PaymentSubmitClickListener(this, 0))
        requireView().findViewById<SCMButton>(R.id.btnCancel)?.setOnClickListener(StandardOptionClickListener(this, 0))
        requireView().findViewById<LinearLayout>(R.id.llBillDesk)?.setOnClickListener(PayAmountClickListener(this, 0))
        requireView().findViewById<LinearLayout>(R.id.llPayTm)?.setOnClickListener(PaymentSubmitClickListener(this, 1))
        requireView().findViewById<LinearLayout>(R.id.llStanC)?.setOnClickListener(StandardOptionClickListener(this, 1))

        // The sheet is built only when the card is in the layout; otherwise duplicatePaymentSheet
        // stays null and onCancel does nothing.
        requireView().findViewById<CardView>(R.id.llDuplicatePaymentBottomSheet)?.let { sheet ->
            duplicatePaymentSheet = DuplicatePaymentSheet(context, sheet)
        }

        // Defaults
        if (ServiceAddressHelper.getSelectedAddress()?.getDefaultPaymentType() == "0") {
            // For a selected address whose default payment type is "0", the prepaid history
            // request starts as soon as the view exists.
            hideLoader()
            viewModel.fetchBillingHistoryPrepaid()
        }


        // Clicking runs the first row's own listener so it becomes the default choice; when it is
        // disabled, the selection made in the fallback chain above stays.
        if (!isBillDeskDisabled) requireView().findViewById<LinearLayout>(R.id.llBillDesk).performClick()

        // All three rows are enabled again here, including rows the flag checks hid.
        requireView().findViewById<LinearLayout>(R.id.llBillDesk)?.isEnabled = true
        requireView().findViewById<LinearLayout>(R.id.llPayTm)?.isEnabled = true
        requireView().findViewById<LinearLayout>(R.id.llStanC)?.isEnabled = true

        // Runs last because it needs paymentData and the row views already set up.
        bindBillDetails()
    }


    // ========== UI helpers ==========

    /**
     * Fills one bill detail row:
     * - title/value texts, optional info icon with its click listener
     * - boolUseTextColorPrimary controls value text color (for normal rows)
     */
    private fun bindBillRow(
        fragment: PayBillStepOneFragment,
        view: View,
        title: String,
        value: String,
        showInfoIcon: Boolean = false,
        clickListener: View.OnClickListener? = null,
        boolUseTextColorPrimary: Boolean = false
    ) {
        // Every row layout passed in must contain all five child ids, because the results are used
        // without null checks.
        val leftIcon = view.findViewById<TextView>(R.id.icCellIcon)
        val tvTitle = view.findViewById<TextView>(R.id.tvChargesTitle)
        val tvValue = view.findViewById<TextView>(R.id.tvChargesAmount)
        val tvInfoIcon = view.findViewById<TextView>(R.id.ivShowGasChargesDesc)
        val tvInfoDesc = view.findViewById<TextView>(R.id.tvGasChargesDesc)

        // The info icon's text size comes from an integer resource, converted to a float.
        tvInfoIcon.textSize = GlobalAccess.getIntegerValue(R.integer.int_12).toFloat()

        // The description and left icon are hidden on every bind, so a row bound again never keeps
        // them visible.
        tvInfoDesc.hide()
        leftIcon.hide()

        tvTitle.text = title
        tvValue.text = value

        // Show/hide info icon
        if (showInfoIcon) {
            tvInfoIcon.show()
            tvInfoIcon.setOnClickListener(clickListener)
            // Clears any tag left on the icon by an earlier bind of the same row.
            tvInfoIcon.tag = null
        } else {
            tvInfoIcon.hide()
        }

        // Row click
        view.setOnClickListener(clickListener)
        // The primary foreground is applied only to rows that have a listener.
        clickListener?.let {
            view.applyPrimaryForeground()
        }

        // If we want value text to follow theme primary text color
        if (boolUseTextColorPrimary) {
            // Only when the flag is true is the value color set; otherwise the color from the
            // layout or from an earlier bind stays.
            val context = fragment.requireContext()
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.scmTextColorPrimary, typedValue, true)

            // If the theme attribute does not resolve to a literal color int, white is used
            // instead.
            val color = if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT
            ) typedValue.data
            else Color.WHITE

            tvValue.setTextColor(color)
        }
    }

    // ----------------- Main bindBillDetails -----------------

    fun bindBillDetails() {
        // The lookup works on an empty response when no bill was passed, so the scan below finds
        // nothing.
        val tempBill = currentBill ?: UtilityBillingResponse()

        var billDetail: UtilityBillDataSet? = null
        try {
            // Takes the first BillDetails item whose head id equals "24", ignoring case. Any
            // exception along the way is printed and leaves billDetail null.
            val objClJson = tempBill.getOnlyShowedItemMapList()?.get("BillDetails")
            val myDetails = objClJson?.getUtilityBillDataSetList()
            myDetails?.let { list ->
                for (item in list) {
                    if (item.getHeadId().equals("24", true)) {
                        billDetail = item
                        break
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // When no item matched, calling toString on null in Kotlin gives the text "null", and that
        // text is stored.
        paymentData?.statusText = billDetail?.getValue().toString()

        currentBill?.let { bill ->
            if ((bill.getTotalAmountDue()?.toDouble() ?: 0.0) <= 0.0) {
                val btnNext = view?.findViewById<SCMButton>(R.id.btnNext)
                btnNext?.isEnabled = false
            }

            // Resets the amount before the branches below; on the prepaid path it stays 0 until
            // onAmountSelected sets it.
            setPayableAmount(0.0)

            // This "0" check on the current user sets paymentType to 3, which onAmountSelected may
            // replace later.
            val currentAccount = CommonHelper.getHelper().getCurrentUserData()
            if (currentAccount?.getDefaultPaymentType().equals("0", false))
                paymentType = 3

            // Bill detail rows
            bindBillRow(
                this,
                requireView().findViewById<View>(R.id.layBillNumber),
                CommonHelper.getHelper().getString(R.string.ML_BillingHistory_BillNo),
                currentBill?.getInVoiceNumber()!!,
                false,
                null,
                true
            )

            bindBillRow(
                this,
                requireView().findViewById<View>(R.id.layBillDate),
                CommonHelper.getHelper().getString(R.string.ML_BillHistory_BillDate),
                DateUtils.instance.convertDateFormat(
                    currentBill?.getBillDate()!!,
                    "MM/dd/yyyy hh:mm:ss",
                    "dd/MM/yyyy",
                    false
                ),
                false,
                null,
                true
            )

            bindBillRow(
                this,
                requireView().findViewById<View>(R.id.layBillPeriod),
                CommonHelper.getHelper().getString(R.string.ML_Bill_Month_And_Year),
                currentBill?.getBillingPeriod()!!,
                false,
                null,
                true
            )

            bindBillRow(
                this,
                requireView().findViewById<View>(R.id.layDiscountDate),
                getMlString(R.string.ML_Bill_Discount_Date),
                DateUtils.instance.convertDateFormat(
                    currentBill?.getDiscountDate()!!,
                    "MM/dd/yyyy hh:mm:ss",
                    "dd/MM/yyyy",
                    false
                ),
                false,
                null,
                true
            )

            bindBillRow(
                this,
                requireView().findViewById<View>(R.id.layDiscountAmount),
                getMlString(R.string.ML_Bill_Discount_Net_Amount),
                CurrencyFormatter.getInstance().formatAmount(currentBill?.getDiscountedNetAmount()!!),
                false,
                null,
                true
            )

            bindBillRow(
                this,
                requireView().findViewById<View>(R.id.layDueDate),
                CommonHelper.getHelper().getString(R.string.ML_CONFIRM_BILL_Lbl_DueDate),
                DateUtils.instance.convertDateFormat(
                    currentBill?.getBillDueDate()!!,
                    "MM/dd/yyyy hh:mm:ss",
                    "dd/MM/yyyy",
                    false
                ),
                false,
                null,
                true
            )

            // A missing or unreadable total is shown as a formatted 0.0.
            bindBillRow(
                this,
                requireView().findViewById<View>(R.id.layBillAmount),
                CommonHelper.getHelper().getString(R.string.ML_BILLING_Lbl_BillAmount),
                CurrencyFormatter.getInstance()
                    .formatAmount(AppUtils.parseDoubleOrDefault(currentBill?.getTotalAmountDue()
                        , 0.0)),
                false,
                null,
                true
            )

            // When no current user data is found, the account row shows an empty string.
            bindBillRow(
                this,
                requireView().findViewById<View>(R.id.layConsumerNumberMumbai),
                CommonHelper.getHelper().getString(R.string.ML_OTP_txt_AcctNo),
                CommonHelper.getHelper().getCurrentUserData()?.getUtilityAccountNumber() ?: "",
                false,
                null,
                true
            )

            // The label and the amount below use the same "0" check, so the row shows either the
            // remaining balance with the total due or the current bill with getCurrentBill, which
            // falls back to 0.0.
            val currentOutstanding =
                if (CommonHelper.getHelper().getCurrentUserData()
                        ?.getDefaultPaymentType().equals("0", false)
                ) getMlString(R.string.ML_PrepayBill_Msg_RemainingBal)
                else CommonHelper.getHelper().getString(R.string.ML_CURRENT_BILL)

            val currentOutstandingAmount =
                if (CommonHelper.getHelper().getCurrentUserData()
                        ?.getDefaultPaymentType().equals("0", false)
                )
                    AppUtils.parseDoubleOrZero(currentBill?.getTotalAmountDue())
                else
                    currentBill?.getCurrentBill() ?: 0.0

            bindBillRow(
                this,
                requireView().findViewById<View>(R.id.layCurrentBillMumbai),
                currentOutstanding!!,
                CurrencyFormatter.getInstance().formatAmount(currentOutstandingAmount),
                false,
                null,
                true
            )

            // Prepaid rows show the info icon and open the amount dialog through
            // paymentClickListener; at this point payableAmount is 0 because of the reset above.
            if (CommonHelper.getHelper().getCurrentUserData()
                    ?.getDefaultPaymentType() == "0"
            ) {

                bindBillRow(
                    this,
                    requireView().findViewById<View>(R.id.layPaymentAmount),
                    CommonHelper.getHelper()
                        .getString(R.string.ML_PrepayBill_Msg_AmountRecharge),
                    AppUtils.formatDecimalString(
                        CurrencyFormatter.getInstance().formatAmount(payableAmount).toString(),
                        2
                    ),
                    true,
                    paymentClickListener,
                    false
                )
            } else {
                // The row shows the discounted net amount while the discount date is still ahead,
                // and the total due after it. Example: discounted 950 and total 1000 shows 950
                // before that date and 1000 after it, followed by the outstanding label in
                // parentheses.
                bindBillRow(
                    this,
                    requireView().findViewById<View>(R.id.layPaymentAmount),
                    CommonHelper.getHelper().getString(R.string.ML_Pay_Amt),
                    AppUtils.formatDecimalString(
                        if (DateUtils.instance
                                .isDateAfterNow(
                                    DateUtils.instance.parseDateOrNow(
                                        currentBill?.getDiscountDate()
                                            ?: "" /* discounted date string */, "MM/dd/yyyy hh:mm:ss"
                                    )
                                )
                        ) {
                            CurrencyFormatter.getInstance().formatAmount(currentBill?.getDiscountedNetAmount()!!)
                        } else {
                            CurrencyFormatter.getInstance().formatAmount( AppUtils.parseDoubleOrDefault(currentBill?.getTotalAmountDue()
                                , 0.0))
                        },
                        2
                    ) +
                            "(" + CommonHelper.getHelper().getString(R.string.ML_Billing_CurrentOutStanding) + ")",
                    false,
                    null,
                    false
                )

                // The same date check is repeated so the amount actually charged matches the
                // amount just shown in the row.
                if (DateUtils.instance.isDateAfterNow(
                        DateUtils.instance.parseDateOrNow(
                            currentBill?.getDiscountDate()
                                ?: "" /* discounted date string */,
                            "MM/dd/yyyy hh:mm:ss"
                        )
                    )
                ) {
                    setPayableAmount(currentBill?.getDiscountedNetAmount()!!)
                    Log.d("Payment", "disamount")
                } else {
                    Log.d("Payment", "netamount")
                    setPayableAmount(currentBill?.getTotalAmountDue()!!.toDouble())
                }
            }

            // Prepaid accounts show only the consumer number and current bill rows
            if (CommonHelper.getHelper().getCurrentUserData()
                    ?.getDefaultPaymentType().equals("0", false)
            ) {
                // Prepaid accounts keep only the consumer number and current bill rows visible;
                // all other accounts get the reverse.
                requireView().findViewById<View>(R.id.layBillNumber).hide()
                requireView().findViewById<View>(R.id.layBillDate).hide()
                requireView().findViewById<View>(R.id.layDueDate).hide()
                requireView().findViewById<View>(R.id.layBillPeriod).hide()
                requireView().findViewById<View>(R.id.layDiscountDate).hide()
                requireView().findViewById<View>(R.id.layDiscountAmount).hide()
                requireView().findViewById<View>(R.id.layBillAmount).hide()
                requireView().findViewById<View>(R.id.layConsumerNumberMumbai).show()
                requireView().findViewById<View>(R.id.layCurrentBillMumbai).show()
            } else {
                requireView().findViewById<View>(R.id.layBillNumber).show()
                requireView().findViewById<View>(R.id.layBillDate).show()
                requireView().findViewById<View>(R.id.layDueDate).show()
                requireView().findViewById<View>(R.id.layBillPeriod).show()
                requireView().findViewById<View>(R.id.layDiscountDate).show()
                requireView().findViewById<View>(R.id.layDiscountAmount).show()
                requireView().findViewById<View>(R.id.layBillAmount).show()
                requireView().findViewById<View>(R.id.layConsumerNumberMumbai).hide()
                requireView().findViewById<View>(R.id.layCurrentBillMumbai).hide()
            }
        }
    }


    /**
     * Reissues a failed request by its tag: PaymentTagCallback passes the tag of the failed
     * request here. Each known tag hides the loader and repeats the matching view-model fetch,
     * while the first two tags and any unknown tag do nothing.
     */
    fun handlePaymentTag(sender: String?) {
        when (sender) {
            "GET_PAYMENT_METHOD_TAG" -> {}
            "CONVENIENCE FEE" -> {}
            "GET_AUTHTOKEN_TAG" -> {
                hideLoader()
                viewModel.fetchPaymentToken()
            }

            "GET_NET_CONFIGURE_BILLING" -> {
                hideLoader()
                viewModel.fetchNetConfigureBilling()
            }

            "GET_PAYMENT_DETAIL" -> {
                hideLoader()
                val selectedAddress = ServiceAddressHelper.getSelectedAddress()
                // The amount is sent as Double.toString text, so 950 goes out as "950.0".
                viewModel.fetchPaymentDetails(
                    selectedAddress?.getUtilityAccountNumber()!!,
                    payableAmount.toString()
                )
            }

            "GET_BILLING_HISTORY_PREPAID" -> {
                hideLoader()
                viewModel.fetchBillingHistoryPrepaid()
            }
        }
    }

    /**
     * The only writer of both fields. Before onViewCreated creates paymentData, only payableAmount
     * changes.
     */
    private fun setPayableAmount(amount: Double) {
        paymentData?.amount = amount
        payableAmount = amount
    }

    // ========== PaymentAmountListener ==========

    override fun onAmountSelected(amount: Double, selectedOption: Int) {
        setPayableAmount(amount)
        paymentType = selectedOption

        val selectedAddress = ServiceAddressHelper.getSelectedAddress()
        if (selectedAddress?.getDefaultPaymentType().equals("0", false)) {
            bindBillRow(
                this,
                requireView().findViewById<View>(R.id.layPaymentAmount),
                getMlString(R.string.ML_PrepayBill_Msg_AmountRecharge),
                AppUtils.formatDecimalString(
                    CurrencyFormatter.getInstance().formatAmount(payableAmount),
                    2
                ),
                true,
                paymentClickListener,
                false
            )
        }

        // Option 3 binds the row again, choosing its label by the selected address's payment type,
        // and leaves the row clickable so the amount can be changed again.
        if (paymentType == 3) {
            isPrepay = true
            bindBillRow(
                this,
                requireView().findViewById<View>(R.id.layPaymentAmount),
                if (ServiceAddressHelper.getSelectedAddress()?.getDefaultPaymentType().equals("0", false))
                    getMlString(R.string.ML_PrepayBill_Msg_AmountRecharge)
                else
                    getMlString(R.string.ML_Pay_Amt),
                AppUtils.formatDecimalString(
                    CurrencyFormatter.getInstance().formatAmount(payableAmount).toString(), 2
                ),
                true,
                paymentClickListener,
                false
            )
        }
    }

    // ========== DuplicatePaymentSheet.Listener ==========

    override fun onContinue() {
    }

    /**
     * Hides the sheet only when one was created in onViewCreated.
     */
    override fun onCancel() {
        duplicatePaymentSheet?.hide()
    }

    // ========== Callbacks ==========

    class PaymentTagCallback(
        private val fragment: PayBillStepOneFragment,
        private val failure: RequestFailure
    ) : NoConnectionDialogFragment.RetryListener {
        /**
         * Repeats the failed request by passing its tag to handlePaymentTag.
         */
        override fun onRetry() {
            fragment.handlePaymentTag(failure.tag)
        }
    }

    companion object {
        const val defaultCode = 0
    }

    /**
     * Implements ActionCallback with an action that does nothing.
     */
    class EmptyCallback : ActionCallback {
        override fun onAction() {
        }
    }




    /**
     * A bridge object whose annotated method page JavaScript can call. downloadReceipt shows the
     * loading dialog and builds the request parameters. A logged-out user first needs a pre-login
     * id, so ReceiptResultCallback calls requestReceipt once that id arrives; a logged-in user
     * goes straight to requestReceipt, and the dialog is dismissed in whichever callback finishes
     * the chain.
     */
    class ReceiptJsInterface(val context: Context, accountNumber: String) {
        @JavascriptInterface
        @Throws(JSONException::class)
        fun downloadReceipt(key: String) {
            // The argument must be JSON object text; text that does not parse throws
            // JSONException, which @Throws declares for Java callers.
            val obj = JSONObject(key)
            val receipt = PaymentReceipt.parser.parse(obj)


            LoadingDialog.show(context)
            val param = HashMap<String, Any>()
            // A logged-in user's account number comes from the selected address, or "" if there is
            // none; a logged-out user's comes from the receipt's customer number.
            param["UtilityAccountNumber"] =
                if (SharedUser.isLoggedIn()) ServiceAddressHelper.getSelectedAddress()
                    ?.getUtilityAccountNumber() ?: "" else receipt.customerNumber
            // The stored language code defaults to "EN", and the value is cast to String.
            param["LanguageCode"] = PreferenceStore.getValue(
                "com.pelnelio.scm.language_code",
                "EN"
            ) as String
            // The receipt's billNumber goes out as the transaction id.
            param["BillingTransactionId"] = receipt.billNumber
            // The id request is sent with an empty parameter map and an empty header map.
            val headers = HashMap<String, Any>()
            if (!SharedUser.isLoggedIn()) {

                // for anonymous receipt
                GlobalAccess.getInstance()?.getApiClient()?.fetch(
                    "https://portal-api.example/LoginAPI/UserLogin/GetId",
                    emptyMap<String, Any>(),
                    callback = ReceiptResultCallback(this, param),
                    requestTag = "USERLOGIN_GETID",
                    parser = AppDataParser(),
                    requestMethod = 1,
                    headers = headers
                )
            } else {
                requestReceipt(param)
            }

        }

        /**
         * Builds the authenticated headers and requests the receipt PDF; it is public so
         * ReceiptResultCallback can call it after the pre-login id arrives.
         */
        fun requestReceipt(params: HashMap<String, Any>) {
            val headers = HashMap<String, Any>()
            // The credential pair is pre-login key and id when logged out, or trimmed user name
            // and password when logged in. It is Base64-encoded with NO_WRAP so the header value
            // stays on one line.
            val credentialsStr: String = if (!SharedUser.isLoggedIn()) {
                Base64.encodeToString(
                    (SharedUser.getPreLoginTokenKey() + ":" + SharedUser.getPreLoginTokenId()).toByteArray(),
                    Base64.NO_WRAP
                )
            } else {
                val credentials: String =
                    AppUtils.trimToEmpty(SharedUser.getLoginDetails()?.userName) + ":" + SharedUser.getLoginPassword()
                Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
            }
            // SourceType is "1" when a user is logged in and "0" otherwise.
            if (SharedUser.isLoggedIn()) {
                headers["SourceType"] = "1"
            } else {
                headers["SourceType"] = "0"
            }
            headers["Authorization"] = "Basic $credentialsStr"
            headers["UtilityId"] = SharedUser.getUtilityId().toString()
            val appContext = GlobalAccess.getAppContext()
            val pInfo = appContext.packageManager.getPackageInfo(
                appContext.packageName, 0
            )
            val connectivityManager =
                appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The platform header reads "Android / v<versionName> / <major OS version> / <network
            // type>"; a release like "A.B" gives A. A missing active network adds the text "null".
            val versionParts = Build.VERSION.RELEASE.split(".")
            val s =
                "Android / v" + pInfo.versionName + " / " +
                        (if (versionParts.isNotEmpty()) versionParts[0].toInt() else 0) +
                        " / " + (connectivityManager.activeNetworkInfo?.typeName)
            headers["platform"] = s
            GlobalAccess.getInstance()?.getApiClient()?.fetch(
                "https://portal-api.example/BillingAPI/Billing/GetPaymentReceiptPdf",
                params,
                callback = object : ResultCallback {
                    // The loading dialog is dismissed and cleared first, on success and on failure
                    // alike.
                    override fun onResult(tag: String, result: ApiResult<Any>) {
                        val dialog = LoadingDialog.dialog
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }
                        LoadingDialog.dialog = null
                        if (result is ApiResult.Success<*>) {
                            // The success data is cast to String; a value that
                            // AppUtils.isValidString accepts opens as the payment receipt PDF, and
                            // anything else shows a no-data alert.
                            val data = result.data as String
                            if (AppUtils.isValidString(data)) {
                                CommonHelper.getHelper().openPdfDocument(
                                    context,
                                    data,
                                    CommonHelper.getHelper().getString(R.string.ML_Payment_Receipt)
                                )
                            } else {
                                // Both alerts cast context to Activity, so the bridge must be
                                // built with an Activity context.
                                ScmAlertDialog.show("No data available.", context as Activity)
                            }
                        } else if (result is ApiResult.Error) {
                            ScmAlertDialog.show(result.errorMessage, context as Activity)
                        }
                    }
                },
                requestTag = "GET_PAYMENT_RECEIPT",
                parser = BillingService(),
                requestMethod = 1,
                headers = headers
            )
        }
    }

    /** Once the pre-login id has arrived, asks for the receipt; a failed id request sends nothing. */
    class ReceiptResultCallback(
        private val jsInterface: ReceiptJsInterface,
        private val params: HashMap<String, Any>
    ) : ResultCallback {
        /**
         * The loading dialog is closed here because requestReceipt will not run to close it; a
         * failure that is not an ApiResult.Error closes the dialog without showing an alert.
         */
        override fun onResult(tag: String, result: ApiResult<Any>) {
            if (result is ApiResult.Success<*>) {
                jsInterface.requestReceipt(params)
            } else {
                LoadingDialog.dialog?.dismiss()
                LoadingDialog.dialog = null
                if (result is ApiResult.Error) {
                    ScmAlertDialog.show(result.errorMessage, jsInterface.context as Activity)
                }
            }
        }
    }

    /**
     * Only request code 1999 with RESULT_OK reports analytics event 6 and finishes the host
     * activity; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1999) {
            if (resultCode == Activity.RESULT_OK) {
                Analytics.getInstance().notifyEvent(6)
                requireActivity().finish()
            }
        }
    }
}
