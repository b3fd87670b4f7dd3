/*
 * Runs the first step of paying a bill. It reads the bill passed in its arguments and lets the
 * user choose an amount, a pay date, a saved payment method, a gateway and reward points, then
 * opens an encrypted web payment page. Views are looked up through a per-view cache, and every
 * summary row is drawn by the shared bindChargeRow helper. Requests start on BillingViewModel, and
 * their results return through the observers registered in onReset, which update shared fields
 * such as paymentState, selectedMethod, rewardData and referralCode before redrawing rows. A
 * nested JavaScript bridge downloads payment receipts, first running an anonymous id request when
 * no user is logged in.
 */
package app.billing5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.util.Base64
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMSwitchButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.scm.module.billing.model.UtilityBillDataSet
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity
import com.pelnelio.scm.module.payment_method.view.PaymentMethodActivity
import com.pelnelio.tatapower.R
import app.model.ActionCallback
import analytics.Analytics
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.currency.CurrencyFormatter as AmountFormatter
import app.profile.ProfileUtils
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.ScmAlertDialog
import app.validation2.PhoneNumberValidator
import app.validation2.RegexValidator
import app.input.filter.AllowedCharsInputFilter
import app.model2.LocalizedStrings
import app.model3.ApiResponse
import app.billing4.BillingSummary
import app.billing4.Counter
import app.billing4.NameValue
import payment.PaymentMethodData
import app.account.model.InputItem
import app.callbacks2.LabelProvider
import app.callbacks2.LifecycleCallbacks
import app.callbacks2.ValueHolder
import app.address.ServiceAddressHelper
import billing2.BillingViewModel
import app.ui2.TextDrawable
import app.config2.AppConfig
import app.config2.PreferenceStore
import app.features.FeatureFlags
import app.listeners.AbnCheckListener
import app.crypto.CryptoHelper
import app.dialogs.ProgressDialogHelper
import app.network.APIListener as ApiResponseListener
import app.network.execute
import result.ApiResult
import billing.parser.BillingService as ReceiptResponseParser
import app.billing8.AppDataParser as UserIdResponseParser
import app.maintenance.ui.NoConnectionDialogFragment as RetryDialog
import org.json.JSONObject
import java.util.Date
import java.util.regex.Pattern

/**
 * Serves as one page of a multi-step flow: getLabel gives the step title, getData and setData
 * expose paymentState to the host, and the amount dialog, date dialog and duplicate-payment sheet
 * report back through the listener interfaces.
 */
class PayBillStepOneFragment
    : BasePickerFragment(),
      LabelProvider,
      ValueHolder<Any?>,
      PaymentAmountDialogFragment.PaymentAmountListener,
      PaymentDateDialogFragment.PaymentDateListener,
      DuplicatePaymentSheet.Listener{

    companion object {
        const val defaultCode=0
        /**
         * Fills one reusable summary row with a label, a value, an optional right icon and a click
         * listener on the whole row, so the same row can be redrawn many times with new values.
         */
        fun bindChargeRow(fragment:PayBillStepOneFragment,
                          rootView: View,
                          label: String,
                          value: String,
                          showRightIcon: Boolean = false,
                          listener: View.OnClickListener? = null,
                          showGreenText: Boolean = false
        ) {
            val defaultValue = -1
            // Each lookup is cast to TextView, so every row layout passed in must provide
            // TextViews under these ids or a ClassCastException is thrown.
            val ivChargesIcon = rootView.findViewById<View>(R.id.icCellIcon) as TextView
            val tvChargesDesc = rootView.findViewById<View>(R.id.tvChargesTitle) as TextView
            val tvAmount = rootView.findViewById<View>(R.id.tvChargesAmount) as TextView
            val tvRightIcon = rootView.findViewById<View>(R.id.ivShowGasChargesDesc) as TextView
            val tvExtraDesc = rootView.findViewById<View>(R.id.tvGasChargesDesc) as TextView
            // The right icon is a text glyph, so its size comes from an integer resource rather
            // than a drawable size.
            tvRightIcon.setTextSize(
                ProfileUtils.getInteger(
                    GlobalAccess.Companion,
                    R.integer.int_12
                ).toFloat()
            )
            // The extra description and the leading cell icon are always hidden, leaving only the
            // label, the amount and the optional right icon.
            AppUtils.setGone(tvExtraDesc)
            AppUtils.setGone(ivChargesIcon)
            tvChargesDesc.text = label
            tvAmount.text = value
            if (showRightIcon) {
                AppUtils.showView(tvRightIcon)
                tvRightIcon.setOnClickListener(listener)
                tvRightIcon.tag = null
            } else {
                AppUtils.setGone(tvRightIcon)
            }
            // The row takes the same listener as the icon; passing null clears any listener an
            // earlier bind left on the row.
            rootView.setOnClickListener(listener)
            // The primary foreground is applied only when a listener is given, so rows without an
            // action get no press feedback.
            listener?.let { AppUtils.applyPrimaryForeground(rootView) }
            // The amount takes the theme's scmTextColorPrimary; when that attribute is not a
            // color, -1 is used, which as an ARGB int is opaque white.
            if (showGreenText) {
                val context = fragment.requireContext()
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.scmTextColorPrimary, typedValue, true)
                val type = typedValue.type
                // 28..31 are the color value types of TypedValue
                tvAmount.setTextColor(if (type in 28..31) typedValue.data else defaultValue)
            }
        }

        /**
         * Builds the payment page address from three query values: the encrypted request, EncType
         * (the user id when logged in, otherwise the pre-login encryption key) and the stored
         * language code, which defaults to EN when none is saved. The page opens in the in-app
         * browser under the Make Payment title, and the hosting activity is finished right after,
         * so Back does not return to this step.
         */
        fun launchPaymentUrl(
            fragment: PayBillStepOneFragment, encryptedJson:String
        ) {
            val servicePath =
                "https://customerportal.utility.example/portal/PaymentRequestHandlerMobile.aspx?EncQuery="

            val encType =
                if (SharedUser.isLoggedIn()) SharedUser.getUserId()
                else SharedUser.getPreLoginEncryptionKey()
            val finalUrl = servicePath + encryptedJson +
                    "&EncType=" + encType +
                    "&langCode=" + (PreferenceStore.getValue(
                "com.pelnelio.scm.language_code", "EN"
            ) as String)
            SCMBrowserActivity.SCMBrowserLauncher.launch(
                fragment.requireActivity(),
                finalUrl,
                LocalizedStrings.get(R.string.ML_RecurringBill_lbl_MakePayment),
                false,
                false,
                true,
                null,
                null,
                null,
                976
            )
            fragment.requireActivity().finish()
        }
    }

    // ── ViewModel & state ─────────────────────────────────────────────────────

    lateinit var viewModel: BillingViewModel
    // Page callbacks taken in onAttach; onContinue ends the step through them.
    @JvmField var callbacks: LifecycleCallbacks? = null
    // Running summary of the payment: amount, date, duplicate flag, chosen account and whether a
    // one-time method was picked. onViewCreated replaces it with a fresh BillingSummary, so a
    // summary given through setData before the view exists is overwritten.
    @JvmField var paymentState: BillingSummary? = null
    // Method shown in the payment method row. The picker result sets it, and maskAccountNumber,
    // buildCardLabel and updatePaymentMethodRow read it.
    var selectedMethod: PaymentMethodData? = null
    // Bill parsed from the KEY_CURRENT_BILL_DATA argument; updateAmountRow reads its BillDetails
    // total to decide whether the amount shows as a credit.
    @JvmField var billingResponse: UtilityBillingResponse? = null

    // ── Payment methods ───────────────────────────────────────────────────────

    var paymentMethods = ArrayList<PaymentMethodData>()
    // Held in fields so every redraw of the method, date and amount rows passes the same listener
    // instance to bindChargeRow.
    val paymentMethodClickListener = PaymentMethodClickListener(this,2)
    @JvmField val dateClickListener=PaymentActionListener(this,2)
    val amountClickListener=BillPaymentClickListener(this,3)
    // Last text drawn in the payment method row, kept by updatePaymentMethodRow.
    var selectedMethodLabel: String? = null

    // ── Reward ────────────────────────────────────────────────────────────────

    @JvmField var rewardData: Counter? = null

    val referralSwitchListener = AbnCheckListener(this,4)

    // ── Duplicate payment sheet and gateway ───────────────────────────────────

    @JvmField var duplicateSheet: DuplicatePaymentSheet? = null
    // Chosen gateway as a value from 1 to 3, set by the preselection in onViewCreated; it stays 0
    // until then.
    @JvmField var selectedGateway = 0

    // ── Payment URL data ──────────────────────────────────────────────────────

    @JvmField var requestJson: JSONObject? = null

    private val preferredPayDate: Date = Date()

    // Reward section state read by updateRewardsUi: 1 opens point entry, 2 hides the apply and
    // final-amount blocks, 3 shows the applied points and the reduced total.
    @JvmField var rewardMode = 2
    // Amount choice from the amount dialog; 3 marks the payment as prepaid and drops the
    // outstanding-balance suffix from the amount row.
    @JvmField var amountType = 2
    // Pay date choice from the date dialog; 3 sets isDuplicate on paymentState.
    @JvmField var payDateType = 1
    @JvmField var isPrepaid = false
    // billAmount is the amount being paid; finalAmount is billAmount minus the redeemed points and
    // is recomputed only in reward mode 3.
    @JvmField var billAmount = 0.0
    @JvmField var finalAmount = 0.0
    @JvmField var pendingIndex: Int = -1

    // ── View cache ────────────────────────────────────────────────────────────

    val viewCache149= mutableMapOf<Int, View>()
    // Referrer code delivered by the view model; while it is empty, the referral entry block stays
    // visible.
    @JvmField var referralCode = ""
    @JvmField var rewardOptions = ArrayList<NameValue>()
    // Input wrappers for the referral code and the points to redeem, built in onViewCreated once
    // the layout exists.
    @JvmField var referralField: InputItem? = null
    @JvmField var rewardField: InputItem? = null

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig =
        buildToolbarHeader(LocalizedStrings.get(R.string.ML_RecurringBill_lbl_MakePayment))

    // Callbacks are read at attach time, before the view exists, so they are ready for every later
    // callback.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = getPageCallback()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_pay_bill_step_one, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bill arrives as a JSON string. A missing key leaves billingResponse null, and the
        // default "{}" makes Gson return a response object with default fields.
        arguments?.let { bundle ->
            if (bundle.containsKey("KEY_CURRENT_BILL_DATA")) {
                val jsonString = bundle.getString("KEY_CURRENT_BILL_DATA", "{}")
                billingResponse = Gson().fromJson(jsonString, UtilityBillingResponse::class.java)
            }

        }
        // A fresh summary is created before any listener below can write to it.
        paymentState = BillingSummary()
        (findCachedView(R.id.btnNext) as SCMButton).text =
            LocalizedStrings.get(R.string.ML_UserRegistration_Btn_Next)
        (findCachedView(R.id.switchReferalCode) as SCMSwitchButton?)?.setOnCheckedChangeListener(
            referralSwitchListener
        )
        (findCachedView(R.id.radApplyReward) as RadioButton?)?.setOnCheckedChangeListener(
            CheckedChangeDispatcher(
                this,
                1
            )
        )
        (findCachedView(R.id.layEnableReward) as ConstraintLayout?)?.setOnClickListener(
            BillPaymentClickListener(this,0)
        )
        (findCachedView(R.id.layEnableReward) as ConstraintLayout?)?.let {
            AppUtils.applyPrimaryForeground(it)
        }
        (findCachedView(R.id.btnRewardApply) as SCMButton?)?.setOnClickListener(
            PaymentMethodClickListener(this,0)
        )
        (findCachedView(R.id.btnNext) as SCMButton?)?.setOnClickListener(
            PaymentActionListener(this,0)
        )
        (findCachedView(R.id.btnCancel) as SCMButton?)?.setOnClickListener(
            BillPaymentClickListener(this,1)
        )

        // ========== Gateway selection ==========
        (findCachedView(R.id.llBillDesk) as LinearLayout?)?.setOnClickListener(
            PaymentMethodClickListener(this,1)
        )
        (findCachedView(R.id.llPaytm) as LinearLayout?)?.setOnClickListener(
            PaymentActionListener(this,1)
        )
        (findCachedView(R.id.llHDFC) as LinearLayout?)?.setOnClickListener(
            BillPaymentClickListener(this,2)
        )
        // The duplicate-payment sheet is wired only when the layout contains its card, so
        // duplicateSheet may stay null.
        val duplicatePaymentBottomSheet = findCachedView(R.id.llDuplicatePaymentBottomSheet) as CardView?
        if (duplicatePaymentBottomSheet != null) {
            duplicateSheet = DuplicatePaymentSheet(context, duplicatePaymentBottomSheet)
        }
        // Loading saved methods reads viewModel, so onRefresh must already have assigned it.
        // maskAccountNumber does nothing while selectedMethod is still null.
        loadDefaultPaymentMethod()
        maskAccountNumber()
        // With rewards on, the referral entry uses input type 3, a limit of 10 and the empty
        // check; with rewards off, it uses input type 13 and a limit of 6. The end info icon takes
        // the theme primary color, or -1 when that attribute is not a color.
        referralField = InputItem(requireActivity(),findCachedView(R.id.eltReferal) as ExSCMEditText).apply {
            setInputType(if (SharedUser.isRewardsEnabled()) 3 else 13, 1)
            setMaxLength(if (SharedUser.isRewardsEnabled()) 10 else 6)
            addValidators(PhoneNumberValidator(getMlString(R.string.ML_EmptyReferalCode), 2))
            val str = GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_info_icon)
            val getPrimaryTextColorPrimary = requireActivity().let {
                val typedValue = TypedValue()
                it.theme.resolveAttribute(R.attr.scmTextColorPrimary, typedValue, true)
                val type = typedValue.type
                if (type in 28..31) typedValue.data else -1
            }
            setEndIcon(str, PaymentActionListener(this@PayBillStepOneFragment, 3), getPrimaryTextColorPrimary, TextDrawable.defaultTextSize)
        }
        if (SharedUser.isRewardsEnabled()) {
            // Rewards users also get the ReferralAccountValidator check on top of the empty check.
            referralField?.addCustomValidator(ReferralAccountValidator())
        }
        // Points to redeem are limited to 10 characters. They must be non-empty and positive, and
        // MaxRewardsValidator and MaxAmountValidator bound them further against this fragment's
        // state.
        rewardField= InputItem(requireActivity(),findCachedView(R.id.eltRewardAmount) as ExSCMEditText).apply {
            setInputType(3, 1)
            setHint(LocalizedStrings.get(R.string.ML_POINTS_TO_REDEEM))
            setMaxLength(10)
            addValidators(PhoneNumberValidator(getMlString(R.string.ML_REWARDS_MIN_ERROR), 2))
            addValidators(PositiveNumberValidator(LocalizedStrings.get(R.string.ML_REWARDS_MIN_ERROR)))
            addCustomValidator(MaxRewardsValidator(this@PayBillStepOneFragment))
            addCustomValidator(MaxAmountValidator(this@PayBillStepOneFragment))
            val str = GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_efficiency)
            val appContext = GlobalAccess.getGlobalAppContext()
            // The start icon is a text glyph tinted with reward_point_positive and has no click
            // action.
            setStartIcon(str, null, ContextCompat.getColor(appContext, R.color.reward_point_positive), TextDrawable.defaultTextSize)
        }
        if (SharedUser.isRewardsEnabled()) {
            // Assigning filters replaces the whole filter array, so the length limit is repeated
            // beside the character filter: rewards users may type only digits, up to 10.
            referralField?.inputView?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10), AllowedCharsInputFilter("1234567890", true))
        } else {
            // Without rewards, a code must be two capital letters followed by four digits:
            // "AB1234" passes and "A12345" fails. AllCaps upper-cases letters as they are typed,
            // so lower-case entry can still match.
            referralField?.addValidators(RegexValidator("[A-Z]{2}[0-9]{4}", LocalizedStrings.get(R.string.ML_IncorrectReferralCode)))
            referralField?.inputView?.filters = arrayOf<InputFilter>(InputFilter.AllCaps(), InputFilter.LengthFilter(6), AllowedCharsInputFilter("abcdefghijklmnopqrstuvwxyz1234567890", true))
        }

        // Each gateway row is shown only while its feature flag is on.
        val isFlagDisable = !FeatureFlags.isEnabled("Billing.Payment.BillDesk")
        val isFlagDisablePaytm = !FeatureFlags.isEnabled("Billing.Payment.PayTm")
        val isFlagDisableHDFC = !FeatureFlags.isEnabled("Billing.Payment.HDFC")
        (findCachedView(R.id.llHDFC) as LinearLayout?)?.setSelected(true)
        (findCachedView(R.id.rbHDFC) as AppCompatRadioButton?)?.setChecked(true)
        // Gateway 3 is preselected by default. If its flag is off, gateway 2 takes over when
        // enabled; gateway 1 is chosen only when gateways 2 and 3 are both off and it is on.
        // Example: gateway 3 off and gateway 2 on gives selectedGateway 2, with only that row
        // checked.
        selectedGateway=3
        // A disabled gateway is hidden and the next available one is preselected
        if(isFlagDisableHDFC) {
            AppUtils.setGone(findCachedView(R.id.llHDFC) as LinearLayout)
            (findCachedView(R.id.llHDFC) as LinearLayout?)?.setSelected(false)
            (findCachedView(R.id.rbHDFC) as AppCompatRadioButton?)?.setChecked(false)
            if(!isFlagDisable) {
                (findCachedView(R.id.llBillDesk) as LinearLayout?)?.setSelected(true)
                (findCachedView(R.id.rbBillDesk) as AppCompatRadioButton?)?.setChecked(true)
                selectedGateway=2
            }
        }
        if(isFlagDisable) {
            AppUtils.setGone(findCachedView(R.id.llBillDesk) as LinearLayout)
            (findCachedView(R.id.llBillDesk) as LinearLayout?)?.isSelected = false
            (findCachedView(R.id.rbBillDesk) as AppCompatRadioButton?)?.isChecked = false
            if(!isFlagDisablePaytm && isFlagDisableHDFC){
                (findCachedView(R.id.llPaytm) as LinearLayout?)?.setSelected(true)
                (findCachedView(R.id.rbPaytm) as AppCompatRadioButton?)?.setChecked(true)
                selectedGateway=1
            }
        }
        if(isFlagDisablePaytm) {
            AppUtils.setGone(findCachedView(R.id.llPaytm) as LinearLayout)
            (findCachedView(R.id.llPaytm) as LinearLayout?)?.isSelected = false
            (findCachedView(R.id.rbPaytm) as AppCompatRadioButton?)?.isChecked = false
        }
        // The zero-convenience-fee note appears only for rewards users.
        if(SharedUser.isRewardsEnabled())
            AppUtils.showView(findCachedView(R.id.billDeskZeroConvenienceFee) as SCMTextView)
        else
            AppUtils.setGone(findCachedView(R.id.billDeskZeroConvenienceFee) as SCMTextView)
        // The reward section is drawn once before any balance arrives; the rewardsBalance and
        // rewardsReferrer observers redraw it when the fetched data lands.
        updateRewardsUi()
        if(SharedUser.isRewardsEnabled()){
            showLoader()
            viewModel.fetchRewardsPointsBalance()
            showLoader()
            viewModel.fetchRewardsReferrer()
        }
    }

    // viewModel is assigned only here. Every method that reads it needs onRefresh to have run
    // first, or the lateinit access throws UninitializedPropertyAccessException.
    // ViewModelProvider(this) returns the same instance for this fragment across configuration
    // changes.
    override fun onRefresh() {
        viewModel = ViewModelProvider(this)[BillingViewModel::class.java]
    }

    /**
     * Requests the saved payment methods.
     */
    fun loadDefaultPaymentMethod() {
        showLoader()
        val token = AppUtils.trimToEmpty(SharedUser.dataStore?.value)
        viewModel.fetchPaymentAuth(token)
    }

    /**
     * Builds a display label for a card payment method.
     *
     * Formats as "BRAND-NUMBER (Default) - Exp (EXPIRY)" or
     * "BRAND-NUMBER - Exp (EXPIRY)".
     */
    fun buildCardLabel(methodData: PaymentMethodData?): String {
        // Returns empty when no method is selected, even for a non-null methodData; all other text
        // comes from methodData. For a one-time paid method, asterisks are stripped from
        // cardNumber and Default is added when otherId equals identifier. Otherwise
        // bankBranchNumber stands in for the card number. Example: paid, brand BRAND, cardNumber
        // "****4321", not default gives "BRAND-4321 - Exp (" plus the expiry and ")".
        selectedMethod ?: return ""
        val isPaid=paymentState?.isPaid == true
        if (isPaid) {
            if (methodData?.otherId == methodData?.identifier) {
                return methodData?.cardBrand + '-' + (methodData?.cardNumber?.replace(
                    "*", ""
                ) ?: "") + " (" + LocalizedStrings.get(R.string.ML_Default) + ") - Exp (" + methodData?.expiryDate + ')'
            }
            return methodData?.cardBrand + '-' + (methodData?.cardNumber?.replace(
                "*", ""
            ) ?: "") + " - Exp (" + methodData?.expiryDate + ')'
        }
        return methodData?.cardBrand + '-' + (methodData?.bankBranchNumber?.replace(
            "*", ""
        ) ?: "") +
                " - Exp (" + methodData?.expiryDate + ')'
    }
    /**
     * Searches [response] for the bill detail entry whose code is 24.
     * Returns null if not found or if an exception occurs.
     */
    fun findBillDetail(
        billDate: String?,
        billType: String?,
        response: UtilityBillingResponse?
    ): UtilityBillDataSet? {
        // Returns the first BillDetails data set whose head id equals "24", ignoring case. A
        // missing response, entry or list gives null, and so does any exception thrown by the
        // accessors, after its stack trace is printed.
        return try {
            response?.getOnlyShowedItemMapList()?.get("BillDetails")?.getUtilityBillDataSetList()?.let { dataSets ->
                dataSets.indices
                    .firstOrNull { dataSets[it].getHeadId().equals("24", ignoreCase = true) }
                    ?.let { dataSets[it] }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /**
     * Repeats the request that belongs to [tag].
     */
    fun handleApiTag(tag: String?) {
        // Unknown or null tags do nothing. Each known tag shows the loader and restarts its own
        // request; RetryListener replays failed calls through here.
        when (tag) {
            "GET_PAYMENT_METHOD_TAG" -> loadDefaultPaymentMethod()
            "GET_AUTHTOKEN_TAG" -> {
                showLoader()
                viewModel.fetchPaymentToken()
            }
            "CONVENIENCE FEE" -> {
                showLoader()
                viewModel
                throw NullPointerException()
            }
            "GET_NET_CONFIGURE_BILLING" -> {
                showLoader()
                viewModel.fetchNetConfigureBilling()
            }
            "GET_PAYMENT_DETAIL" -> {
                showLoader()
                // A selected service address with an account number must exist; otherwise the !!
                // throws before the request is sent.
                val account = ServiceAddressHelper.getSelectedAddress()
                viewModel.fetchPaymentDetails(account?.getAccountNumber()!!, billAmount.toString())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1001 carries a method chosen in PaymentMethodActivity, and it becomes both
        // the summary's serviceAccount and selectedMethod. The One_Time extra marks the summary as
        // paid, which changes how labels are built and makes maskAccountNumber return without
        // masking.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val method = PaymentMethodActivity.companion.getPaymentMethod(data)
            paymentState?.serviceAccount = method
            selectedMethod = method
            if (data != null && data.getBooleanExtra("com.pelnelio.scm.One_Time", false)) {
                paymentState?.isPaid = true
            }
            maskAccountNumber()
            updatePaymentMethodRow()
        } else if (requestCode == 1999 && resultCode == Activity.RESULT_OK) {
            Analytics.logEvent(6)
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // checkNotNull throws IllegalStateException when the global instance is missing. The
        // duplicate sheet is hidden every time the page returns to the front.
        checkNotNull(GlobalAccess.instance)
        duplicateSheet?.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared with the view, so later lookups never return views from a destroyed
        // hierarchy.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache149.clear()
    }

    fun findCachedView(id: Int): View? {
        // On a miss, this falls back to findViewById on the current view and stores the hit. With
        // no view or an absent id, it returns null without caching, so a later call tries again.
        var cached = viewCache149[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache149[id] = cached
        }
        return cached
    }

    // Registers every view model observer with the fragment as lifecycle owner. Each call adds
    // another set of observers, so a second call would make every update run twice.
    override fun onReset() {
        viewModel.rewardsReferrer.observe(this) { payment_rewards ->
            referralCode = payment_rewards
            updateRewardsUi()
        }
        // An empty referrer update shows an alert offering Continue or Cancel; any other value
        // starts the encrypted payment page.
        viewModel.referrerUpdate.observe(this) {
            dismissSharedDialog()
            if (AppUtils.isEmptyValue(it)) {
                ScmAlertDialog.showAlert(
                    message = LocalizedStrings.get(R.string.ML_PAYMENT_REFER_NOT_ADDED),
                    activity = requireActivity(),
                    positiveButtonText = LocalizedStrings.get(R.string.ML_Continue),
                    positiveButtonListener = PaymentMethodClickListener(this,3),
                    negativeButtonText = LocalizedStrings.get(R.string.ML_OTP_Btn_Cancel),
                )
            } else {
                // The key material is the user id when logged in, otherwise the pre-login
                // encryption key, which is the same value launchPaymentUrl sends as EncType.
                val name = if (SharedUser.isLoggedIn()) SharedUser.getUserId()
                else SharedUser.getPreLoginEncryptionKey()
                val utility = CryptoHelper()

                // The plaintext is the JSON text of requestJson.
                val requestString = requestJson.toString()

                // key from the user id, IV from the app configuration
                val localDataBytes = utility.toKeyBytes(name)

                val encrypted =
                    utility.encrypt(requestString, localDataBytes, utility.toKeyBytes(AppConfig.secureValue))

                // Line breaks are trimmed from both ends of the encrypted text, because the value
                // is appended directly to the page address.
                val encryptedStr =
                    encrypted.trim('\n', '\r')

                launchPaymentUrl(
                    this,
                    encryptedStr
                )
            }
        }
        // Each new balance is stored and the total points redrawn.
        viewModel.rewardsBalance.observe(this) { data: Counter? ->
            rewardData = data
            updateRewardsUi()
        }

        // Each stream goes to the observer kind that takes its payload type.
        viewModel.paymentMethods
            .observe(this, ViewModelObserver(this,0))
        viewModel.paymentToken
            .observe(this, PaymentStatusObserver(this,0))
        viewModel.billConfigs
            .observe(this, BillDetailsObserver(this,0))

        viewModel.paymentDetail
            .observe(this, PaymentStatusObserver(this,1))
        viewModel.convenienceFee
            .observe(this, ViewModelObserver(this,1))
        viewModel.paymentCustomer
            .observe(this, BillDetailsObserver(this,1))

        viewModel.errorData
            .observe(this, BillDetailsObserver(this,2))
    }

    // The cast expects a BillingSummary or null from the host; any other type throws
    // ClassCastException.
    override fun setData(data: Any?) {
        paymentState = data as BillingSummary?
    }

    override fun getData(): Any? = paymentState

    // A meter type of "0" shows the recharge label with the bare amount. A null meter type or a
    // missing address takes the pay-amount path, which appends the outstanding-balance suffix. For
    // amount types other than 3, a BillDetails total containing "CR" puts "- " in front. Example:
    // billAmount 250.0 with a total of "250.00 CR" shows "- ", the amount formatted to two
    // decimals, and the suffix.
    fun updateAmountRow() {
        val account = ServiceAddressHelper.getSelectedAddress()
        if (account?.getMeterType().equals("0", ignoreCase = false)) {
            val rootView = findCachedView(R.id.layPaymentAmount)
            val rechargeLabel = LocalizedStrings.get(R.string.ML_PrepayBill_Msg_AmountRecharge)
            bindChargeRow(
                this,
                rootView!!,
                rechargeLabel,
                AppUtils.formatDecimalString(AmountFormatter.format(billAmount), 2),
                showRightIcon = true,
                amountClickListener,
                showGreenText = false
            )
        } else {
            val rootView = findCachedView(R.id.layPaymentAmount)
            val payAmountLabel = LocalizedStrings.get(R.string.ML_Pay_Amt)
            bindChargeRow(
                this,
                rootView!!,
                payAmountLabel,
                if (amountType != 3) {
                    val credit = billingResponse?.getOnlyShowedItemMapList()
                        ?.get("BillDetails")?.getTotalAmountValue()
                        ?.let { value -> value.contains("CR") } ?: false
                    if (credit) {
                        "- " + AppUtils.formatDecimalString(
                            AmountFormatter.format(billAmount),
                            2
                        ) + " (" +
                                LocalizedStrings.get(R.string.ML_Billing_CurrentOutStanding) + ')'
                    } else {
                        AppUtils.formatDecimalString(AmountFormatter.format(billAmount), 2) + " (" +
                                LocalizedStrings.get(R.string.ML_Billing_CurrentOutStanding) + ')'
                    }
                } else {
                AppUtils.formatDecimalString(AmountFormatter.format(billAmount), 2) +
                        " (" + LocalizedStrings.get(R.string.ML_Billing_CurrentOutStanding) + ')'
                },
                showRightIcon = true,
                amountClickListener,
                showGreenText = false
            )
        }
    }
    // With no selected method, the row reads Select Payment Method. For a one-time paid method,
    // only CARD and BANK change the label, and other types keep the default. Otherwise, BANK
    // builds a bank label and every other type is treated as a card.
    fun updatePaymentMethodRow() {
        var label = LocalizedStrings.get(R.string.ML_SelectPaymentMethod)
        val method = selectedMethod
        if (method != null) {
            val summary = paymentState
            if (summary?.isPaid == true) {
                if (method.paymentType == "CARD") {
                    label = buildCardLabel(selectedMethod)
                } else {
                    val type = selectedMethod?.paymentType
                    if (type == "BANK") {
                        // A bank label is bankName, "-" and the account number, with Default in
                        // brackets when linkedToken equals identifier, e.g. "Bank
                        // A-1234(Default)". bankName must be non-null here, or the !! throws.
                        val bankName = selectedMethod?.bankName!! + '-' + selectedMethod!!.bankAccountNumber
                        val pattern = Pattern.compile("\\s+")
                        pattern.matcher(bankName).replaceAll(" ")
                        label =
                            if (selectedMethod?.linkedToken == selectedMethod?.identifier) {
                                selectedMethod?.bankName!! + '-' + selectedMethod!!.bankAccountNumber + '(' + LocalizedStrings.get(R.string.ML_Default) + ')'
                            } else {
                                selectedMethod?.bankName!! + '-' + selectedMethod!!.bankAccountNumber
                            }
                    }
                }
            } else {
                label =
                    if (method.paymentType.equals("BANK", ignoreCase = false)) {
                        if (selectedMethod?.linkedToken == selectedMethod?.identifier) {
                            selectedMethod?.bankName!! + '-' + selectedMethod!!.bankAccountNumber + '(' + LocalizedStrings.get(R.string.ML_Default) + ')'
                        } else {
                            selectedMethod?.bankName!! + '-' + selectedMethod!!.bankAccountNumber
                        }
                    } else {
                        buildCardLabel(selectedMethod)
                    }
            }
        }
        // The label is stored before drawing. The row must exist in the layout, because its lookup
        // is forced with !!.
        selectedMethodLabel = label
        val rootView = findCachedView(R.id.layPaymentMethod)
        bindChargeRow(
            this,
            rootView!!,
            LocalizedStrings.get(R.string.ML_ACCOUNT_Txt_PaymentMethods),
            (selectedMethodLabel)!!,
            showRightIcon = true,
            paymentMethodClickListener,
            showGreenText = false
        )
    }

    /**
     * Masks the card or account number of the selected method, keeping
     * only its last characters visible.
     */
    fun maskAccountNumber() {
        // Masks only a saved method. It returns when nothing is selected or when isPaid is not
        // exactly false, which includes a null summary.
        val method = selectedMethod ?: return
        if (paymentState?.isPaid != false) return
        // A brand that is neither "0" nor empty means a card. identifier becomes asterisks for all
        // but the last four card digits; otherwise the same is done with the bank account number.
        // Example: "1234567890123456" gives twelve asterisks followed by "3456".
        if (method.cardBrand != "0" &&
            selectedMethod?.cardBrand != ""
        ) {
            // Card number
            val keepCount = selectedMethod?.cardNumber?.length?.let { it - 4 }
            val padding = "*".repeat(keepCount!!)
            selectedMethod?.identifier = padding + selectedMethod?.cardNumber?.let { it.takeLast(4) }
            return
        }
        // Bank account number
        val keepCount = selectedMethod?.bankAccountNumber?.length?.let { it - 4 }
        val padding = "*".repeat(keepCount!!)
        selectedMethod?.identifier = padding + selectedMethod?.bankAccountNumber?.let { it.takeLast(4) }
    }
    /**
     * Refreshes the reward and referral section for the current reward mode.
     */
    fun updateRewardsUi() {
        // Without rewards, the whole section is hidden and nothing else is touched.
        if (!SharedUser.isRewardsEnabled()) {
            val layReward = findCachedView(R.id.layReward)
            if (layReward != null) AppUtils.setGone(layReward)
            return
        }

        val layReward = findCachedView(R.id.layReward)
        if (layReward != null) AppUtils.showView(layReward)

        // ── total reward points ──
        val tvTotalPoints = findCachedView(R.id.tvTotalRewardPoint) as SCMTextView?
        if (tvTotalPoints != null) {
            tvTotalPoints.text = AppUtils.trimToEmpty(
                rewardData?.let { data -> data.count.toString() }
            )
        }

        // The referral entry block is visible only while no referrer code is known.
        if (AppUtils.isEmptyValue(referralCode)) {
            (findCachedView(R.id.llReferalCode) as LinearLayout?)?.let { AppUtils.showView(it) }
        } else {
            (findCachedView(R.id.llReferalCode) as LinearLayout?)?.let { AppUtils.setGone(it) }
        }
        // Modes other than 1, 2 and 3 leave the apply and final-amount blocks as they are.
        when (rewardMode) {
            // Mode 1 opens point entry: the apply button is enabled, the field is editable and its
            // end icon is hidden.
            1 -> {
                (findCachedView(R.id.layApplyReward) as LinearLayout?)?.let { AppUtils.showView(it) }
                (findCachedView(R.id.layFinalAmount) as LinearLayout?)?.let { AppUtils.setGone(it) }
                (findCachedView(R.id.btnRewardApply) as SCMButton?)?.setEnabled(true)
                rewardField?.setEditable(true)
                rewardField?.inputLayout?.isEndIconVisible=false
            }
            2 -> {
                (findCachedView(R.id.radApplyReward) as RadioButton?)?.isChecked = false
                (findCachedView(R.id.layApplyReward) as LinearLayout?)?.let { AppUtils.setGone(it) }
                (findCachedView(R.id.layFinalAmount) as LinearLayout?)?.let { AppUtils.setGone(it) }
            }
            // Mode 3 locks the applied points and shows the reduced total, with a description of
            // the form balance minus points.
            3 -> {
                (findCachedView(R.id.layApplyReward) as LinearLayout?)?.let { AppUtils.showView(it) }
                (findCachedView(R.id.layFinalAmount) as LinearLayout?)?.let { AppUtils.showView(it) }
                (findCachedView(R.id.btnRewardApply) as SCMButton?)?.setEnabled(false)
                rewardField?.setEditable(false)
                rewardField?.inputLayout?.isEndIconVisible=true
                // Prepaid amounts show just the number, formatted to two decimals, without the
                // outstanding-balance wording.
                val balanceLabel2 = if (isPrepaid) {
                    AppUtils.formatDecimalString(billAmount.toString(), 2)
                } else {
                StringBuilder()
                    .append(LocalizedStrings.get(R.string.ML_Billing_CurrentOutStanding)).append(" (")
                    .append(AppUtils.formatDecimalString(billAmount.toString(), 2)).append(')')
                    .toString()
                }
                val rewardAmt = StringBuilder()
                    .append(LocalizedStrings.get(R.string.ML_REWARDS_POINTS)).append(" (").append(
                        AppUtils.trimToEmpty(
                            rewardField?.getValue()
                        )
                    ).append(')')
                    .toString()
                (findCachedView(R.id.tvFinalAmountDesc) as SCMTextView?)?.text = "$balanceLabel2 - $rewardAmt"
                // Points are parsed as an integer, with 0 as the default, and subtracted one for
                // one: billAmount 500.0 with "120" gives finalAmount 380.0.
                finalAmount = billAmount - AppUtils.parseIntOrDefault(
                    rewardField?.getValue(), 0
                ).toDouble()
                val tvFinalAmt = findCachedView(R.id.tvFinalAmount) as SCMTextView?
                tvFinalAmt?.text = AppUtils.formatDecimalString(AmountFormatter.format(finalAmount), 2)
            }
        }
    }

    // ── LabelProvider ─────────────────────────────────────────────────────────

    override fun getLabel(): String =
        if (SharedUser.isLoggedIn()) LocalizedStrings.get(R.string.Ml_Pymnt_Dtls_Stp1)
        else getMlString(R.string.ML_Account_Details)

    // ── PaymentAmountListener ─────────────────────────────────────────────────
    override fun onAmountSelected(amount: Double, type: Int) {
        // The amount goes into both the summary and billAmount before the row is redrawn, because
        // updateAmountRow reads billAmount.
        paymentState?.amount = amount
        billAmount = amount
        amountType = type
        updateAmountRow()
        // For type 3, the row is drawn again with the bare amount, replacing the outstanding
        // suffix that updateAmountRow added on the pay-amount path.
        if (amountType == 3) {
            isPrepaid = true
            val row = findCachedView(R.id.layPaymentAmount)
            val account=ServiceAddressHelper.getSelectedAddress()
            val label = LocalizedStrings.get(
                if (account?.getMeterType().equals("0", ignoreCase = false))
                    R.string.ML_PrepayBill_Msg_AmountRecharge
                else R.string.ML_Pay_Amt
            )
            bindChargeRow(this,
                row!!,
                label,
                AppUtils.formatDecimalString(AmountFormatter.format(billAmount).toString(), 2),
                showRightIcon = true,
                amountClickListener,
                showGreenText = false
            )
        }
        // Any applied points are discarded when the amount changes: the mode returns to 2, the
        // points field is emptied and the apply radio is unchecked, so the section no longer shows
        // a total based on the old amount.
        rewardMode=2
        rewardField?.setValue("")
        (findCachedView(R.id.radApplyReward) as RadioButton?)?.isChecked=false
        updateRewardsUi()
    }

    // ── PaymentDateListener ───────────────────────────────────────────────────
    override fun onPayDateSelected(date: Date, a: Int) {
        // Date choice 3 marks the summary as a duplicate payment; the date row is redrawn from the
        // date stored in the summary.
        paymentState?.date = date
        paymentState?.isDuplicate = a==3
        payDateType = a
        val rootView = findCachedView(R.id.layPaymentDate)
        val label = getMlString(R.string.ML_Billing_lbl_PayDate)
        bindChargeRow(this,
            rootView!!,
            label,
            DateUtils.instance.formatDate(paymentState?.date!!),
            showRightIcon = true,
            dateClickListener,
            showGreenText = false
        )
        if(payDateType==3){
            val rootView = findCachedView(R.id.layPaymentDate)
            val label = getMlString(R.string.ML_Billing_lbl_PayDate)
            bindChargeRow(this,
                rootView!!,
                label,
                DateUtils.instance.formatDate(date),
                showRightIcon = true,
                dateClickListener,
                showGreenText = false)
        }
    }

    // ── DuplicatePaymentSheet.Listener ────────────────────────────────────────

    override fun onCancel() {
        // Cancel on the duplicate-payment sheet only hides it; Continue ends this step through the
        // page callbacks.
        duplicateSheet?.hide()
    }

    override fun onContinue() {
        callbacks?.onFinished()
    }

    // ── Cached callbacks ──────────────────────────────────────────────────────

    class EmptyCallback : ActionCallback {
        /**
         * A no-op action for callers that require a callback.
         */
        override fun onAction() = Unit
    }

    class RetryListener(
        val fragment: PayBillStepOneFragment,
        val response: ApiResponse
    ) : RetryDialog.RetryListener {
        /**
         * Replays the failed request by passing the failed response's tag to handleApiTag.
         */
        override fun onRetry() {
            fragment.handleApiTag(response.tag)
        }
    }

    // ── Receipt download bridge ───────────────────────────────────────────────

    class ReceiptDownloader(val context: Context, val accountNumber: String) {

        /**
         * Authorization is Basic over "key:id" from the pre-login token before login, or
         * "loginId:token" after login, Base64-encoded without line wraps. SourceType is 1 when
         * logged in and 0 otherwise, and UtilityId comes from the session.
         */
        fun fetchReceipt(map: HashMap<String, Any>) {
            val headers = HashMap<String, String>()
            val authorization = if (!SharedUser.isLoggedIn()) {
                val bytes = (SharedUser.getPreLoginTokenKey() + ":" + SharedUser.getPreLoginTokenId())
                    .toByteArray(Charsets.UTF_8)
                Base64.encodeToString(bytes, Base64.NO_WRAP)
            } else {
                val bytes = (AppUtils.trimToEmpty(SharedUser.getUser()?.loginId) + ':' + SharedUser.getUserToken())
                    .toByteArray(Charsets.UTF_8)
                Base64.encodeToString(bytes, Base64.NO_WRAP)
            }
            if (SharedUser.isLoggedIn()) {
                headers["SourceType"] = "1"
            } else {
                headers["SourceType"] = "0"
            }
            headers["Authorization"] = "Basic $authorization"
            headers["UtilityId"] = SharedUser.getUtilityId().toString()
            val packageInfo = GlobalAccess.getGlobalAppContext().packageManager
                .getPackageInfo(GlobalAccess.getGlobalAppContext().packageName, 0)
            val manager = GlobalAccess.getGlobalAppContext().getSystemService("connectivity") as ConnectivityManager
            // The platform header reads "Android / v", the app version, the OS major version, and
            // the network type name. The OS major version is the release string before its first
            // dot, parsed as an integer; with no active network, the last part is the text null.
            val parts = Build.VERSION.RELEASE.split(".")
            val platform = "Android / v" + packageInfo.versionName + " / " +
                    (if (parts.isNotEmpty()) Integer.parseInt(parts[0]) else 0) + " / " +
                    manager.activeNetworkInfo?.typeName
            headers["platform"] = platform
            GlobalAccess.instance?.getApiClient()?.execute(
                "https://utility-prod.api.example/PortalAPI/Billing/getpaymentreceipt",
                map,
                object : ApiResponseListener {
                    override fun onResponse(tag: String, result: ApiResult<*>) {
                        // The shared progress dialog is closed and its static reference cleared
                        // before the result is examined, so every outcome leaves no dialog behind.
                        val dialog = ProgressDialogHelper.dialog
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }
                        ProgressDialogHelper.dialog = null
                        // Success with non-empty text opens it as a document titled Payment
                        // Receipt; empty text or a failure shows an alert. context must be an
                        // Activity for the alerts, or the cast throws.
                        if (result is ApiResult.Success) {
                            val data = result.data as String
                            if (AppUtils.hasValue(data)) {
                                CommonHelper.openDocument(
                                    context,
                                    data,
                                    CommonHelper.getLocalizedString(R.string.ML_Payment_Receipt)
                                )
                            } else {
                                ScmAlertDialog.show(
                                    message = "No data available.",
                                    activity = context as Activity
                                )
                            }
                        } else if (result is ApiResult.Failure) {
                            ScmAlertDialog.show(
                                message = result.message,
                                activity = context as Activity
                            )
                        }
                    }
                },
                "GET_POST_PAYMENT_RECEIPT",
                ReceiptResponseParser(),
                1,
                headers
            )
        }

        /**
         * Called from the web page to download the receipt of payment [key].
         */
        @JavascriptInterface
        fun downloadReceipt(key: String) {
            // The request carries the account as scno and the page's key as prno. Logged-in users
            // use the selected service address, or an empty string when none is selected;
            // otherwise the account number given to this downloader is used.
            Analytics.logEvent(6)
            ProgressDialogHelper.show(context)
            val map = HashMap<String, Any>()
            val scno = if (SharedUser.isLoggedIn()) {
                ServiceAddressHelper.getSelectedAddress()?.getAccountNumber() ?: ""
            } else {
                accountNumber
            }
            map["scno"] = scno
            map["prno"] = key
            val headers = HashMap<String, String>()
            // Before login, an anonymous GetId call runs first and GetIdResponseListener fetches
            // the receipt only after it succeeds; logged-in users fetch directly. The progress
            // dialog stays open across both calls.
            if (!SharedUser.isLoggedIn()) {
                GlobalAccess.instance?.getApiClient()?.execute(
                    "https://utility-prod.api.example/LoginAPI/UserLogin/GetId",
                    emptyMap<String, Any>(),
                    GetIdResponseListener(this, map),
                    "USERLOGIN_GETID",
                    UserIdResponseParser(),
                    1,
                    headers
                )
            } else {
                fetchReceipt(map)
            }
        }
    }

    /** Fetches the receipt once the anonymous GetId request succeeds. */
    class GetIdResponseListener(
        private val downloader: ReceiptDownloader,
        private val params: HashMap<String, Any>
    ) : ApiResponseListener {
        /**
         * On success, the dialog stays open for the receipt call, whose listener dismisses it. On
         * any other result, the dialog is closed here and a Failure shows its message.
         */
        override fun onResponse(tag: String, result: ApiResult<*>) {
            if (result is ApiResult.Success<*>) {
                downloader.fetchReceipt(params)
            } else {
                val dialog = ProgressDialogHelper.dialog
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
                ProgressDialogHelper.dialog = null
                if (result is ApiResult.Failure) {
                    ScmAlertDialog.show(
                        message = result.message,
                        activity = downloader.context as Activity
                    )
                }
            }
        }
    }
}
