/*
 * Runs the second step of a pre-login bill payment. It loads a BillingSummary into prePayData,
 * either from the step-one fragment or through setData. It fills read-only account and bill rows,
 * and builds validated mobile, email, amount, payment-mode and billing-address inputs. Three
 * payment rows act as one radio group, and their choice is held in selectedPaymentType. Tapping
 * the payment-mode field starts NewPaymentMethodActivity with request code 1001, and
 * onActivityResult stores the returned method on prePayData and shows it masked. The Next button
 * goes through handleAction to viewModel.fetchPaymentDetails, whose LiveData is watched by the
 * observers registered in setObservers.
 */
package app.billing5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.ViewModelProvider
import app.account.model.InputItem
import actions.SwitchingObserver
import analytics.Analytics
import app.attachments.PaymentPicker
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import billing2.BillingViewModel
import app.billing4.BillingSummary
import result.ApiResult
import app.callbacks2.LabelProvider
import app.callbacks2.LifecycleCallbacks
import app.callbacks2.ValueHolder
import app.config.AccountLengthTask
import app.model.ActionCallback
import app.evcharging.ResultObserver
import app.features.FeatureFlags
import app.forms.RegionInfo
import logging.ErrorLogger
import app.currency.CurrencyFormatter
import app.model2.AppUtils as ViewTextUtils
import app.model3.ApiResponse
import callback.ResultCallback
import app.maintenance.ui.NoConnectionDialogFragment.RetryListener
import qe.SpanFilter as TextFilter
import qe.TextChangeListener
import qe.TextFormatter
import app.ui2.TextDrawable
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.ThemeUtils
import app.validation2.RegexValidator as EmailValidator
import app.password.FormValidator
import app.validation2.LengthRangeValidator
import app.validation2.NumericValidator
import app.validation2.PhoneNumberValidator
import app.account.TextHolder as PreLoginTokenId
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.scm.module.payment_method.view.NewPaymentMethodActivity
import com.pelnelio.tatapower.R
import java.util.LinkedHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/**
 * Serves as a LabelProvider for its step title and as a ValueHolder whose value is prePayData, so
 * other steps can hand the BillingSummary in and read it back out. viewModel is assigned only in
 * onRefresh, so setObservers and requestPayment depend on onRefresh having run first.
 */
class PaymentOptionsFragment : BasePickerFragment(), LabelProvider, ValueHolder<Any?> {
    /**
     * Maps view ids to views found under getView(). Only successful lookups are stored, and the
     * map is emptied in onDestroyView and clearViewCache so that views from a destroyed hierarchy
     * are never returned.
     */
    private var viewCache:LinkedHashMap<Int, View> = LinkedHashMap()
    /**
     * Assigned only in onRefresh. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BillingViewModel

    /**
     * Holds PAY_PAYTM (1), PAY_BILLDESK (2) or PAY_HDFC (3) once onViewCreated runs. Until then it
     * is 0. Feature flags set the starting value and the row click listeners change it.
     */
    @JvmField var selectedPaymentType: Int = 0
    /**
     * The city, state and zip formatters all share this one field. It is set when a region is
     * picked and cleared when that field loses focus, so it only carries a pick between those two
     * events.
     */
    private var selectedPaymentOption: RegionInfo? = null
    /**
     * This class only reads this value, passing it to fetchPaymentDetails as Double.toString text.
     * It is a JvmField so that other code can assign it.
     */
    @JvmField var amount = 0.0
    @JvmField var pageCallback: LifecycleCallbacks? = null
    private var paymentModeField: InputItem? = null
    @JvmField var amountField: InputItem? = null
    @JvmField var mobileField: InputItem? = null
    @JvmField var emailField: InputItem? = null
    private var firstNameField: InputItem? = null
    private var cityField: InputItem? = null
    private var stateField: InputItem? = null
    private var zipField: InputItem? = null

    private var dueDateField: InputItem? = null
    private var nameField: InputItem? = null
    private var accountField: InputItem? = null
    private var currentBillField: InputItem? = null
    private var arrearsField: InputItem? = null
    private var rebatesField: InputItem? = null
    private var amountDueField: InputItem? = null

    /**
     * The BillingSummary shared by the payment flow. setData or onViewCreated fills it, every
     * field setup reads it, and onActivityResult writes the chosen payment method into its
     * serviceAccount.
     */
    @JvmField var prePayData: BillingSummary? = null
    @JvmField var lastState = -1

    // Opens the payment method screen when the payment mode field is tapped.
    private val paymentModeClickListener = View.OnClickListener {
        // Calls onValid directly to start the payment method screen. That method ignores the empty
        // list.
        PermissionCallback(this).onValid(emptyList())
    }

    /**
     * The cast is unchecked: a non-null value of another type throws ClassCastException, and null
     * clears prePayData.
     */
    override fun setData(data: Any?) {
        this.prePayData = data as BillingSummary?
    }

    /**
     * Starts NewPaymentMethodActivity for a result with request code 1001 whenever onValid is
     * called. onInvalid does nothing. The numeric bundle arguments are passed through exactly as
     * written.
     */
    class PermissionCallback constructor(private val fragment: PaymentOptionsFragment) :
        FormValidator.ValidationCallback {
        override fun onValid(valid: List<String>) {
            fragment.startActivityForResult(
                NewPaymentMethodActivity.Companion.createIntent(
                    fragment.requireActivity(),
                    NewPaymentMethodActivity.Companion.buildBundle(
                        null,
                        2, 0, 2, 28
                    )
                ), 1001
            )
        }

        override fun onInvalid(invalid: List<String>) {}
    }

    class NoOpCallback : ActionCallback {
        override fun onAction() {}
    }

    /**
     * Replays the response's action through handleAction, so a retry follows the same dispatch as
     * the first attempt.
     */
    class RetryCallback constructor(
        private val fragment: PaymentOptionsFragment,
        private val response: ApiResponse
    ) : RetryListener {
        override fun onRetry() = fragment.handleAction(response.action)
    }

    /**
     * The shared dialog is dismissed for every result. Only a Success tagged USERLOGIN_GETID saves
     * the pre-login token and then replays BasePickerFragment.cachedTag through handleAction. Any
     * other tag or result type stops after the dismissal.
     */
    class UserLoginCallback constructor(private val fragment: PaymentOptionsFragment) :
        ResultCallback {
        override fun onResult(tag: String?, result: ApiResult<*>) {
            fragment.dismissSharedDialog()
            if (result is ApiResult.Success<*> && "USERLOGIN_GETID" == tag) {
                // The success payload for this tag has to be a PreLoginTokenId, or the cast throws
                // ClassCastException.
                val pld = result.data as PreLoginTokenId
                SharedUser.savePreLoginToken(pld)
                fragment.handleAction(BasePickerFragment.cachedTag)
            }
        }
    }

    /**
     * The account number is force-unwrapped. If prePayData, its paymentSummary or
     * utilityAccountNumber is null, a NullPointerException is thrown before any request. The
     * amount is sent in Double.toString form, so 1250.0 goes out as "1250.0".
     */
    fun requestPayment() {
        hideLoader()
        viewModel.fetchPaymentDetails(prePayData?.paymentSummary?.utilityAccountNumber!!, amount.toString())
    }

    /**
     * Dispatches on string action tags. Only the two tags below are handled, and any other value,
     * including null, is ignored.
     */
    fun handleAction(actionType: String?) {
        if ("GET_PAYMENT_DETAIL" == actionType) {
            requestPayment()
        } else if ("CONVENIENCE FEE" == actionType) {
            hideLoader()
            viewModel
            // There is no convenience fee request data available here, so this path always fails.
            throw NullPointerException()
        }
    }

    /**
     * Attaches a picker-backed TextFormatter to an address field. type is passed to PaymentPicker
     * and also decides what is written back on selection: ZIP_CODE writes the region's zipCode,
     * and every other type writes regionName. If inputItem is null, a null edit text goes to the
     * builder and the text updates are skipped.
     */
    fun setupInputFormatter(inputItem: InputItem?, type: String) {
        val ctx = requireContext()
        val typedValue = TypedValue()
        ctx.theme.resolveAttribute(R.attr.appBarColor, typedValue, true)
        // The resolved value is used only when the attribute is a literal color int. A reference
        // or an unresolved attribute falls back to -1, which as an ARGB int is opaque white.
        val color = if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
        val background = ColorDrawable(color)
        val picker = PaymentPicker(ctx, type, this)
        val listener = object : TextChangeListener<RegionInfo> {
            override fun onItemSelected(editable: Editable, region: RegionInfo) {
                // The pick is remembered so that losing focus can write the same text again before
                // the pick is forgotten.
                selectedPaymentOption = region
                if (ZIP_CODE == type) {
                    inputItem?.setLayoutText(region.zipCode)
                } else {
                    inputItem?.setLayoutText(region.regionName)
                }
                Analytics.logEvent(8)
            }

            // Acts only when focus leaves the field after a pick. The pick is then cleared, so a
            // later loss of focus with no new pick leaves whatever text the user typed.
            override fun onFocusChanged(hasFocus: Boolean) {
                if (!hasFocus && selectedPaymentOption != null) {
                    if (ZIP_CODE == type) {
                        inputItem?.setLayoutText(selectedPaymentOption?.zipCode)
                    } else {
                        inputItem?.setLayoutText(selectedPaymentOption?.regionName)
                    }
                    selectedPaymentOption = null
                }
            }
        }
        TextFormatter.Builder(inputItem?.editText).apply {
            this.background = background
            this.picker = picker
            this.changeListener = listener
            this.filter = SpannableTextFilter()
        }.build()
    }

    /**
     * Takes the method chosen in NewPaymentMethodActivity, stores it on prePayData and shows it in
     * the payment mode field as a prefix, a dash and a masked number.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the payment mode field and
        // serviceAccount unchanged. requestCode is not checked, so any non-cancelled result is
        // treated as a payment method.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        val paymentMethod = NewPaymentMethodActivity.Companion.getPaymentMethodFromIntent(data)
        // Replaces any earlier choice. If the intent gives null, serviceAccount becomes null and
        // the displayed text is left as it was.
        prePayData?.serviceAccount = paymentMethod
        if (prePayData?.serviceAccount != null) {
            // A cardBrand of "0" takes the bank-account branch. Any other brand, including null,
            // is handled as a card and needs a non-null cardNumber.
            if (prePayData?.serviceAccount?.cardBrand == "0") {
                // The masked number keeps the last four characters and puts one '*' in front
                // for every character beyond four, so a 12-character account number gets 8 stars.
                // kotlin's repeat throws IllegalArgumentException for a negative count, so this
                // line needs a bank account number of at least 4 characters.
                val accNo = StringBuilder("*".repeat(prePayData?.serviceAccount?.bankAccountNumber!!.length - 4))
                    .append(prePayData?.serviceAccount?.bankAccountNumber?.let { it.takeLast(4) })
                    .toString()
                // Both branches write the masked number back through setBankBranchNumber, so that
                // property ends up holding the masked text, not the raw number.
                prePayData?.serviceAccount?.setBankBranchNumber(accNo)
                // For example, a bank named X with account number 123456789012 is shown as
                // X-********9012.
                paymentModeField?.setText(StringBuilder()
                    .append(prePayData?.serviceAccount?.bankName)
                    .append('-')
                    .append(accNo)
                    .toString())
            } else {
                // The card number gets the same masking. A 16-character card ending in 4242
                // becomes twelve stars plus 4242, and this text is shown after the card brand.
                val accNo = StringBuilder("*".repeat(prePayData?.serviceAccount?.cardNumber!!.length - 4))
                    .append(prePayData?.serviceAccount?.cardNumber?.let { it.takeLast(4) })
                    .toString()
                paymentModeField?.setText(StringBuilder()
                        .append(prePayData?.serviceAccount?.cardBrand)
                        .append('-')
                        .append(accNo).toString())
                prePayData?.serviceAccount?.setBankBranchNumber(accNo)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Captured once, when the fragment is attached to its host.
        pageCallback = getPageCallback()
    }

    /**
     * Builds the form in a fixed order: load prePayData, format the phone number, create every
     * InputItem, choose the default payment row from feature flags, show or hide the bill rows,
     * fill in values, wire the buttons and rows, and attach the address pickers last. Later steps
     * rely on prePayData and the fields that earlier steps set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The step-one fragment's data takes priority over anything passed to setData. If that
        // fragment is missing or is not a ValueHolder, prePayData keeps its previous value.
        val pickerFragment = fragmentManager?.findFragmentByTag("PreLoginPayBillStepOne")
        if (pickerFragment is ValueHolder<*>) {
            val holder = pickerFragment
            this.prePayData = holder.getData() as BillingSummary?
        }
        // The summary's mobilePhone is replaced with the ThemeUtils-formatted text, so every later
        // read sees the formatted value. A missing number is formatted from an empty string and
        // written back.
        var separate = prePayData?.paymentSummary?.mobilePhone ?: ""
        var seprateNumber= ThemeUtils.instance.formatMaskedText(separate)
        prePayData?.paymentSummary?.setMobilePhone(seprateNumber)
        accountField =
            InputItem(
                requireActivity(),
                findCachedView(R.id.icvaccountNumberAddress) as ExSCMTextView
            ).setHint(CommonHelper.helper.getLabelText(R.string.ML_OTP_txt_AcctNo))
        // The account, name, amount due, bill, rebate, arrears and due date rows are display-only.
        // Each one has its input layout disabled right after it is created.
        accountField?.inputLayout?.isEnabled = false
        nameField =
            InputItem(
                requireActivity(),
                findCachedView(R.id.icvFullName) as ExSCMTextView
            ).setHint(
                if (prePayData?.paymentSummary?.customerType == "1") CommonHelper.helper.getLabelText(
                    R.string.ML_lbl_Name
                ) else getMlString(R.string.ML_LBL_BusinessName)
            )
        nameField?.inputLayout?.isEnabled = false
        amountDueField =
            InputItem(
                requireActivity(),
                findCachedView(R.id.icvAmountDue) as ExSCMTextView
            ).setHint(CommonHelper.helper.getLabelText(R.string.ml_prelogin_amount_due))
        amountDueField?.inputLayout?.isEnabled = false
        currentBillField =
            InputItem(
                requireActivity(),
                findCachedView(R.id.icvCurrentBill) as ExSCMTextView
            )
        currentBillField?.inputLayout?.isEnabled = false
        rebatesField =
            InputItem(
                requireActivity(),
                findCachedView(R.id.icvRebates) as ExSCMTextView
            ).setHint(CommonHelper.helper.getLabelText(R.string.ML_Rebates))
        rebatesField?.inputLayout?.isEnabled = false

        arrearsField =
            InputItem(
                requireActivity(),
                findCachedView(R.id.icvArears) as ExSCMTextView
            ).setHint(CommonHelper.helper.getLabelText(R.string.ML_Arrears))
        arrearsField?.inputLayout?.isEnabled = false
        dueDateField =
            InputItem(
                requireActivity(),
                findCachedView(R.id.icvDueDate) as ExSCMTextView
            ).setHint(
                CommonHelper.helper.getLabelText(R.string.ML_CONFIRM_BILL_Lbl_DueDate)
            )
        dueDateField?.inputLayout?.isEnabled = false
        // Mobile input is capped at 10 characters and must pass a 10-to-10 length check and a
        // numeric check. The ten-hash pattern matches that length.
        mobileField =
            InputItem(
                requireActivity(),
                findCachedView(R.id.icvPreLoginPaymentsPrimaryPhone) as ExSCMEditText
            ).setInputType(3, 1).setHint(CommonHelper.helper.getLabelText(R.string.ML_MobileNumber))
                .setMaxLength(10).addValidators(PhoneNumberValidator(
                    CommonHelper.helper.getLabelText(R.string.ML_ENTER_MOBILE_NUMBER), 2),
                    LengthRangeValidator(10, 10,
                        getMlString(R.string.ML_Msg_onetimepayment_InvalidMobileNumber), false),
                    NumericValidator(CommonHelper.helper.getLabelText(R.string.ML_Msg_onetimepayment_InvalidMobileNumber), false)).setPattern(
                    "##########")
        val optionalCf = getMlString(R.string.ML_SERVICE_Place_Optional)
        val emailItem =
            InputItem(
                requireActivity(),
                findCachedView(R.id.icvPreLoginPaymentsEmailAddress) as ExSCMEditText
            ).setHint(CommonHelper.helper.getLabelText(R.string.ML_MYACCOUNT_Txt_EmailId) + " (" + optionalCf + ")")
        // The configured e-mail length is read on a worker thread; failures give an empty result.
        val lengthExecutor = Executors.newSingleThreadExecutor()
        // get() blocks the calling thread, which here is the main thread, until the task finishes.
        // shutdown() only refuses new tasks, so the task already submitted still runs.
        val lengthFuture = lengthExecutor.submit(AccountLengthTask("Email", "Max_Length"))
        lengthExecutor.shutdown()
        val lengthResult: Any? = try {
            lengthFuture.get()
        } catch (e: InterruptedException) {
            ErrorLogger.log(e)
            ""
        } catch (e: ExecutionException) {
            ErrorLogger.log(e)
            ""
        }
        // The cast requires the task result to be a String. The 256 default applies to text that
        // parseIntOrDefault cannot turn into a number, and a parsed 0 is also replaced with 256 in
        // the next statement. A result of "100", for example, gives a limit of 100.
        val emailMaxLength = AppUtils.parseIntOrDefault(lengthResult as String, 256)
        emailField = emailItem.setMaxLength(if (emailMaxLength != 0) emailMaxLength else 256).addValidators(
                    EmailValidator(CommonHelper.helper.getLabelText(R.string.ML_Please_enter_a_valid_Primary_Email_Address), true)).setInputType(2, 1).addAllowedChars("_@.+-", true)
        // The minimum-amount message is built once, here, from the summary's minAmountDue. A later
        // change to the summary does not update it.
        amountField =
            InputItem(
                requireActivity(),
                findCachedView(R.id.icvPreLoginAmountYouWantToPay) as ExSCMEditText
            )
                .setHint(CommonHelper.helper.getLabelText(R.string.ML_MakeOTP_txt_AmtPay) + "(" + CommonHelper.helper.getCurrencySymbol() + ")")
                .addValidators(
                    PhoneNumberValidator(getMlString(R.string.ML_Enter_To_Pay), 2),
                    PositiveAmountValidator(getMlString(R.string.ML_Msg_Billing_PaymentCanNotBeZero)),
                    MinAmountValidator(this, getMlString(R.string.ML_Min_Amt) + ' ' + CommonHelper.helper.getCurrencySymbol() + prePayData?.paymentSummary?.minAmountDue)
                )
                .setInputType(4, 1).let { InputItem.withRange(it, includeSymbol = 6) }
        val arrowIcon = CommonHelper.helper.getIconText(R.string.scm_arrow_right)
        val hostActivity = requireActivity()
        val arrowValue = TypedValue()
        hostActivity.theme.resolveAttribute(R.attr.scmArrowColor, arrowValue, true)
        // Uses the same color-int check and white fallback as setupInputFormatter.
        val arrowColor = if (arrowValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && arrowValue.type <= TypedValue.TYPE_LAST_COLOR_INT) arrowValue.data else -1
        // Tapping this field opens the payment method picker through paymentModeClickListener. It
        // also carries a PaymentModeValidator that is given this fragment.
        paymentModeField =
            InputItem(
                requireActivity(),
                findCachedView(R.id.icvPreLoginPaymentsMode) as ExSCMTextView
            )
                .setInputType(1, 1)
                .withEndIcon(arrowIcon,
                    null,
                    arrowColor,
                    TextDrawable.smallTextSize)
                .setLayoutText(getMlString(R.string.Sl_PaymentMode))
                .setHint(getMlString(R.string.ML_Payment_Mode))
                .addValidators(PhoneNumberValidator(getMlString(R.string.ML_PaymentModeSelection), 2))
                .setClickAction(paymentModeClickListener)
                .addValidators(PaymentModeValidator(this, CommonHelper.helper.getLabelText(R.string.ML_PaymentModeSelection)))
        firstNameField =
            InputItem(
                requireActivity(),
                findCachedView(R.id.billingFirstName) as ExSCMEditText
            ).setInputType(
                10,
                1)
        // The last name item is not stored in a field. Its view is shown or hidden below according
        // to customer type.
        InputItem(
            requireActivity(),
            findCachedView(R.id.billingLastName) as ExSCMEditText
        ).setInputType(
            10,
            1).setMaxLength(
            CommonHelper.helper.getLastNameLength()).setHint(CommonHelper.helper.getLabelText(R.string.ML_SrvcRqust_txtbx_LastName)).addValidators(
            PhoneNumberValidator(CommonHelper.helper.getLocalizedString(R.string.ML_SrvcRqust_txtbx_LastName), 2)).addAllowedChars(
            "_-&+ ", true)
        // Null counts as not individual. A non-numeric customerType makes parseInt throw
        // NumberFormatException.
        val isIndividual =
            prePayData?.paymentSummary?.customerType != null && Integer.parseInt(prePayData?.paymentSummary?.customerType) == 1
        // Individuals get separate first and last name inputs with their own length limits.
        // Everyone else gets a single name input, and the last name view is gone.
        if (isIndividual) {
            firstNameField?.setHint(CommonHelper.helper.getLabelText(R.string.ML_CONNECTME_Lbl_FName))
            firstNameField?.addValidators(PhoneNumberValidator(CommonHelper.helper.getLocalizedString(R.string.ML_CONNECTME_Lbl_FName), 2))
                ?.setMaxLength(CommonHelper.helper.getFirstNameLength())?.addAllowedChars(
                "_-&+ ", true)
            AppUtils.showView(findCachedView(R.id.billingLastName) as ExSCMEditText)
        } else {
            firstNameField?.setHint(CommonHelper.helper.getLabelText(R.string.ML_lbl_Name))
            firstNameField?.addValidators(PhoneNumberValidator(CommonHelper.helper.getLabelText(R.string.ML_NAME_ERROR), 2))
                ?.setMaxLength(CommonHelper.helper.getNameLength())?.addAllowedChars(
                "_-&+ ", true)
            AppUtils.setGone(findCachedView(R.id.billingLastName) as ExSCMEditText)
        }
        // The address item is built only for its hint and validator and is not kept in a field.
        InputItem(
            requireActivity(),
            findCachedView(R.id.billingAddress) as ExSCMEditText
        ).setInputType(
            11,
            1).setHint(
            CommonHelper.helper.getLocalizedString(R.string.ml_address_new))
            .addValidators(PhoneNumberValidator(CommonHelper.helper.getLocalizedString(R.string.ml_address_new), 2))
        cityField =
            InputItem(
                requireActivity(),
                findCachedView(R.id.icvBillingAddressCity) as ExSCMEditText
            ).setInputType(
                11,
                1).setHint(CommonHelper.helper.getLocalizedString(R.string.ML_Register_Lbl_City)).addValidators(
                PhoneNumberValidator(CommonHelper.helper.getLocalizedString(R.string.ML_Register_Lbl_City), 2))
        stateField =
            InputItem(
                requireActivity(),
                findCachedView(R.id.icvBillingAddressState) as ExSCMEditText
            ).setInputType(
                11,
                1).setHint(CommonHelper.helper.getLocalizedString(R.string.ML_MakeOTP_txt_State)).addValidators(PhoneNumberValidator(CommonHelper.helper.getLocalizedString(R.string.ML_MakeOTP_txt_State), 2))
        // ZIP codes must be exactly five numeric characters, matching the max length of 5.
        zipField =
            InputItem(
                requireActivity(),
                findCachedView(R.id.icvBillingAddressCityZipCode) as ExSCMEditText
            ).setHint(CommonHelper.helper.getLabelText(R.string.ML_MakeOTP_txt_Zip)).setInputType(3,
                1).addValidators(PhoneNumberValidator(CommonHelper.helper.getLabelText(R.string.ML_CustomerRegistration_DDL_ZipCode), 2),
                NumericValidator(CommonHelper.helper.getLabelText(R.string.ml_error_zip_code)),
                LengthRangeValidator(5, 5, getMlString(R.string.ml_error_zip_code), true)).setMaxLength(5)
        // PAY_HDFC is selected first. If its flag is off, PAY_BILLDESK takes over when enabled. If
        // that flag is also off, PAY_PAYTM takes over only when enabled and HDFC is off. Example:
        // HDFC off, BillDesk off, PayTm on ends with PAY_PAYTM. With all three off, every row is
        // gone and selectedPaymentType stays PAY_HDFC.
        val hideBillDesk = !FeatureFlags.isEnabled("Billing.Payment.BillDesk")
        val hidePayTm = !FeatureFlags.isEnabled("Billing.Payment.PayTm")
        val hideHdfc = !FeatureFlags.isEnabled("Billing.Payment.HDFC")
        (findCachedView(R.id.llHDFCPrelogin) as LinearLayout?)?.isSelected = true
        (findCachedView(R.id.rbHDFCPrelogin) as AppCompatRadioButton?)?.isChecked = true
        selectedPaymentType = PAY_HDFC
        if (hideHdfc) {
            AppUtils.setGone(findCachedView(R.id.llHDFCPrelogin) as LinearLayout)
            (findCachedView(R.id.llHDFCPrelogin) as LinearLayout?)?.isSelected = false
            (findCachedView(R.id.rbHDFCPrelogin) as AppCompatRadioButton?)?.isChecked = false
            if (!hideBillDesk) {
                (findCachedView(R.id.llBillDesk) as LinearLayout?)?.isSelected = true
                (findCachedView(R.id.rbBillDesk) as AppCompatRadioButton?)?.isChecked = true
                selectedPaymentType = PAY_BILLDESK
            }
        }
        if (hideBillDesk) {
            AppUtils.setGone(findCachedView(R.id.llBillDesk) as LinearLayout)
            (findCachedView(R.id.llBillDesk) as LinearLayout?)?.isSelected = false
            (findCachedView(R.id.rbBillDesk) as AppCompatRadioButton?)?.isChecked = false
            if (!hidePayTm && hideHdfc) {
                (findCachedView(R.id.llPaytmPrelogin) as LinearLayout?)?.isSelected = true
                (findCachedView(R.id.rbPaytmPrelogin) as AppCompatRadioButton?)?.isChecked = true
                selectedPaymentType = PAY_PAYTM
            }
        }
        if (hidePayTm) {
            AppUtils.setGone(findCachedView(R.id.llPaytmPrelogin) as LinearLayout)
            (findCachedView(R.id.llPaytmPrelogin) as LinearLayout?)?.isSelected = false
            (findCachedView(R.id.rbPaytmPrelogin) as AppCompatRadioButton?)?.isChecked = false
        }
        // Prepaid accounts that are not overdue hide the amount due, arrears, rebate and due date
        // rows, and the current bill row is relabelled as remaining balance. A null isOverdue
        // counts as not overdue. Any other account shows all four rows.
        if (prePayData?.paymentSummary?.prepaid == true && prePayData?.isOverdue != true) {
            (findCachedView(R.id.icvAmountDue)as ExSCMTextView?)?.let { AppUtils.setGone( it)}
            (findCachedView(R.id.icvArears) as ExSCMTextView?)?.let { AppUtils.setGone(it) }
            (findCachedView(R.id.icvRebates) as ExSCMTextView?)?.let { AppUtils.setGone(it) }
            (findCachedView(R.id.icvDueDate) as ExSCMTextView?)?.let { AppUtils.setGone(it) }
            currentBillField?.setHint(ViewTextUtils.getResourceText(R.string.ML_PrepayBill_Msg_RemainingBal))
        } else {
            (findCachedView(R.id.icvAmountDue) as ExSCMTextView?)?.let { AppUtils.showView(it)}
            (findCachedView(R.id.icvArears) as ExSCMTextView?)?.let { AppUtils.showView(it) }
            (findCachedView(R.id.icvRebates) as ExSCMTextView?)?.let { AppUtils.showView(it) }
            (findCachedView(R.id.icvDueDate) as ExSCMTextView?)?.let { AppUtils.showView(it) }
            currentBillField?.setHint(ViewTextUtils.getResourceText(R.string.ML_CURRENT_BILL))
        }
        if (SharedUser.isUtilityTypeOne()) {
            AppUtils.showView((findCachedView(R.id.billDeskZeroConvenienceFee) as SCMTextView))
        } else {
            AppUtils.setGone((findCachedView(R.id.billDeskZeroConvenienceFee) as SCMTextView))
        }

        if(prePayData?.paymentSummary?.customerType=="1") {
            // A null first or last name is printed as the text "null", because toString is called
            // on the nullable value.
            nameField?.setText(prePayData?.paymentSummary?.firstName.toString()+" "+prePayData?.paymentSummary?.lastName.toString())
        }else{
            nameField?.setLayoutText(prePayData?.paymentSummary?.name.toString())
        }
        accountField?.setLayoutText(prePayData?.paymentSummary?.utilityAccountNumber.toString())

        // A negative outstanding amount is shown as "- " plus the formatted absolute value, so
        // -150.5 displays as "- " followed by the formatted 150.5.
        val outStnding = AppUtils.parseDoubleOrZero(prePayData?.paymentSummary?.outstandingAmount)
        if(outStnding<0) {
            amountDueField?.setText("- "+CurrencyFormatter.AmountFormatter.format(Math.abs(outStnding)))
        }else {
            amountDueField?.setText(CurrencyFormatter.AmountFormatter.format(outStnding))
        }
        currentBillField?.setLayoutText(CurrencyFormatter.AmountFormatter.format(prePayData?.paymentSummary?.currentBill?:0.0))
        arrearsField?.setLayoutText(CurrencyFormatter.AmountFormatter.format(prePayData?.paymentSummary?.arrears?:0.0))
        rebatesField?.setLayoutText(CurrencyFormatter.AmountFormatter.format(prePayData?.paymentSummary?.rebate?:0.0))
        dueDateField?.setLayoutText(
            DateUtils.instance.convertDateFormat(prePayData?.paymentSummary?.dueDate?:"","yyyy-MM-dd'T'HH:mm:ss","MMMM dd, yyyy",false))
        // For accounts that are not prepaid, the amount to pay is prefilled with the outstanding
        // amount in Double.toString form, for example "320.0". A negative outstanding amount is
        // prefilled as negative.
        if(prePayData?.paymentSummary?.prepaid != true) {
            amountField?.setLayoutText(outStnding.toString())
        }
        (findCachedView(R.id.btnNext) as SCMButton).text = ViewTextUtils.getResourceText(R.string.ML_UserRegistration_Btn_Next)
        (findCachedView(R.id.btnNext) as SCMButton?)?.setOnClickListener(View.OnClickListener {
            handleAction("GET_PAYMENT_DETAIL")
        })
        (findCachedView(R.id.btnCancel) as SCMButton?)?.setOnClickListener(View.OnClickListener { v: View? ->
            requireActivity().onBackPressed()
        })
        (findCachedView(R.id.llBillDesk) as LinearLayout?)?.setOnClickListener(View.OnClickListener { v: View? ->
            (findCachedView(R.id.llBillDesk) as LinearLayout?)?.isSelected = true
            (findCachedView(R.id.rbBillDesk) as AppCompatRadioButton?)?.isChecked = true
            (findCachedView(R.id.llPaytmPrelogin) as LinearLayout?)?.isSelected = false
            (findCachedView(R.id.rbPaytmPrelogin) as AppCompatRadioButton?)?.isChecked = false
            (findCachedView(R.id.llHDFCPrelogin) as LinearLayout?)?.isSelected = false
            (findCachedView(R.id.rbHDFCPrelogin) as AppCompatRadioButton?)?.isChecked = false
            // Each row listener checks its own row and radio button and unchecks the other two,
            // which keeps the three rows mutually exclusive. It then records that row's PAY_
            // constant. Rows set to GONE cannot be tapped, so their listeners never fire.
            selectedPaymentType = PAY_BILLDESK
        })
        (findCachedView(R.id.llPaytmPrelogin) as LinearLayout?)?.setOnClickListener(View.OnClickListener { v: View? ->
            (findCachedView(R.id.llPaytmPrelogin) as LinearLayout?)?.isSelected = true
            (findCachedView(R.id.rbPaytmPrelogin) as AppCompatRadioButton?)?.isChecked = true
            (findCachedView(R.id.llBillDesk) as LinearLayout?)?.isSelected = false
            (findCachedView(R.id.rbBillDesk) as AppCompatRadioButton?)?.isChecked = false
            (findCachedView(R.id.llHDFCPrelogin) as LinearLayout?)?.isSelected = false
            (findCachedView(R.id.rbHDFCPrelogin) as AppCompatRadioButton?)?.isChecked = false
            selectedPaymentType = PAY_PAYTM
        })
        (findCachedView(R.id.llHDFCPrelogin) as LinearLayout?)?.setOnClickListener(View.OnClickListener { v: View? ->
            (findCachedView(R.id.llHDFCPrelogin) as LinearLayout?)?.isSelected = true
            (findCachedView(R.id.rbHDFCPrelogin) as AppCompatRadioButton?)?.isChecked = true
            (findCachedView(R.id.llBillDesk) as LinearLayout?)?.isSelected = false
            (findCachedView(R.id.rbBillDesk) as AppCompatRadioButton?)?.isChecked = false
            (findCachedView(R.id.llPaytmPrelogin) as LinearLayout?)?.isSelected = false
            (findCachedView(R.id.rbPaytmPrelogin) as AppCompatRadioButton?)?.isChecked = false
            selectedPaymentType = PAY_HDFC
        })
        // Runs after the city, state and zip fields exist. The three formatters share
        // selectedPaymentOption, so a pick in one is only valid until that field loses focus.
        setupInputFormatter(cityField, DEFAULT_OPTION)
        setupInputFormatter(stateField, STATE)
        setupInputFormatter(zipField, ZIP_CODE)
    }

    /**
     * Leaves text unchanged, ignores changes, and accepts text only when it is non-empty.
     */
    class SpannableTextFilter : TextFilter {
        override fun filterText(charSequence: Spannable): CharSequence? {
            return charSequence
        }

        override fun onTextChanged(charSequence: Spannable) {}
        override fun isValid(charSequence: Spannable): Boolean {
            return charSequence.length > 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         return inflater.inflate(R.layout.fragment_prelogin_payments_step_two, container, false)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references into the destroyed hierarchy. findCachedView fills the cache again on
        // the next lookup.
        viewCache.clear()
    }

    /**
     * Each observer uses this fragment as its lifecycle owner, and the numeric arguments are
     * passed to it unchanged. viewModel must already be set by onRefresh.
     */
    override fun setObservers() {
        viewModel.convenienceFee.observe(
            this, BillingStateObserver(
                this, 0
            )
        )
        viewModel.paymentToken.observe(
            this, SwitchingObserver(
                this, 29
            )
        )
        viewModel.paymentDetail.observe(
            this, ResultObserver(
                this, 27
            )
        )
        viewModel.responseLiveData.observe(
            this, BillingStateObserver(
                this, 1
            )
        )
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns null when there is no view or the id is not found. Such misses are not cached, so
     * the next call looks again. Callers that cast with a non-nullable "as" throw on a null
     * result.
     */
    fun findCachedView(id: Int): View? {
        var cachedView = viewCache.get(id)
        if (cachedView == null) {
            cachedView = getView()?.findViewById(id)
            if (cachedView != null) viewCache.put(id, cachedView)
        }
        return cachedView
    }


    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildToolbarHeader(getMlString(R.string.ML_Payment_Details))
    }
    override fun onRefresh() {
        // Returns the BillingViewModel scoped to this fragment, creating it only if none exists
        // yet. This is the only place viewModel is assigned.
        viewModel = ViewModelProvider(this)[BillingViewModel::class.java]
    }

    override fun getData(): Any? {
        return prePayData
    }

    override fun getLabel(): String {
        return ViewTextUtils.getResourceText(R.string.ML_Stp2_Pymnt_Dtls)
    }


    /**
     * ZIP_CODE, DEFAULT_OPTION and STATE are the type strings passed to setupInputFormatter. The
     * PAY_ constants are the values selectedPaymentType can hold.
     */
    companion object {
        const val DEFAULT_INDEX = 0
        const val ZIP_CODE = "2"
        private const val DEFAULT_OPTION = "0"
        private const val STATE = "1"
        private const val PAY_BILLDESK = 2
        private const val PAY_PAYTM = 1
        private const val PAY_HDFC = 3
    }
}
