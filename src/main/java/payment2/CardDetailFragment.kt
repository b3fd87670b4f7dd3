/*
 * Builds the card entry form for a payment method: card number, holder name, expiry, CVV and a
 * billing address section. It adjusts validators, visibility and button labels to the action and
 * subAction arguments. onViewCreated reads arguments into action, subAction and paymentMethodData,
 * wraps each cached view in an InputItem, and then shows or hides the billing block. When
 * paymentMethodData.cardNumber has a value the form is in edit mode: fields are prefilled and the
 * card number is locked. onDateSet writes the chosen expiry back into paymentMethodData, and
 * addPaymentMethod or savePaymentMethod posts it through the view model's repository with Mode 1
 * or 3. The lateinit viewModel is assigned only in onRefresh, so that must run before onReset or
 * either post method.
 */
package payment2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.validation2.LengthRangeValidator
import app.validation2.PhoneNumberValidator
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMCheckBox
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.tatapower.R
import app.ui2.TextDrawable
import app.maintenance.ui.NoConnectionDialogFragment
import app.model2.LabelUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.address.ServiceAddressHelper
import lorbera.DetailCallback as PaymentMethodActionListener
import app.account.model.InputItem
import payment.PaymentMethodData
import app.forms.RegionInfo
import qe.SpanFilter
import qe.TextChangeListener
import qe.TextFormatter
import app.util2.AppUtils
import app.util2.CommonHelper
import app.payment4.PaymentMethodViewModel
import app.attachments.PaymentPicker
import app.model3.ApiResponse
import app.footprint2.ResponseObserver
import app.ui.monthyear.MonthYearPickerDialog
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.changepassword.ResultObserver

/**
 * Also acts as the month/year picker callback; onDateSet below receives the picked values.
 */
class CardDetailFragment : BasePickerFragment(), MonthYearPickerDialog.DateSetListener {

    /**
     * Assigned only in onRefresh; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PaymentMethodViewModel

    /**
     * These InputItem wrappers stay null until onViewCreated builds them, which is why every later
     * access uses safe calls.
     */
    @JvmField var cardNumberField: InputItem? = null
    @JvmField var cardNameField: InputItem? = null
    @JvmField var expiryDateField: InputItem? = null
    @JvmField var cvvField: InputItem? = null
    @JvmField var listener: PaymentMethodActionListener? = null
    @JvmField var billingFirstNameField: InputItem? = null
    @JvmField var billingLastNameField: InputItem? = null
    @JvmField var billingAddressField: InputItem? = null
    @JvmField var cityField: InputItem? = null
    @JvmField var stateField: InputItem? = null
    @JvmField var zipCodeField: InputItem? = null
    /**
     * Set only when an item is picked in the picker built with code type "1" (the state field); it
     * takes that item's stateCode.
     */
    @JvmField var selectedCode = ""


    /**
     * Both are overwritten from arguments in onViewCreated. action picks one of the two branches
     * there, and subAction picks the Next label and the toolbar title.
     */
    @JvmField var action = 2
    @JvmField var subAction = 3
    @JvmField var cardType = ""
    /**
     * Replaced by the parcelable argument when one is supplied; isEditMode and the edit prefill
     * both read this object.
     */
    @JvmField var paymentMethodData = PaymentMethodData()
    private var selectedIndex = -1
    /**
     * A single field shared by all three pickers, so a selection made in one field is held here
     * until some field loses focus.
     */
    private var pendingSelection: RegionInfo? = null

    companion object {
        @JvmField val FACTORY = Factory()
    }

    class Factory {
        /**
         * A null bundle leaves arguments unset, so onViewCreated falls back to its defaults, for
         * example action 2 and subAction 3.
         */
        fun newInstance(bundle: Bundle?): CardDetailFragment {
            val fragment = CardDetailFragment()
            if (bundle != null) fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Sends the card with Mode 3 (addPaymentMethod sends Mode 1). The repository fills the
     * remaining params from paymentMethodData and posts them under the UPDATE_PAYMENT_METHOD_TAG
     * tag.
     */
    fun savePaymentMethod() {
        hideLoader()
        // If no address is selected, all three ids become empty strings and are still sent.
        val accountNumber = ServiceAddressHelper.getSelectedAddress()?.accountNumber ?: ""
        val customerNumber = ServiceAddressHelper.getSelectedAddress()?.customerNumber ?: ""
        val userId = ServiceAddressHelper.getSelectedAddress()?.userId ?: ""
        val repository = viewModel.repository.value
        val params = HashMap<String, Any>()
        params["Mode"] = 3
        repository.buildUpdatePaymentParams(userId, customerNumber, accountNumber, paymentMethodData, params)
        repository.sendPostRequest(getBillPayModeUrl(), "UPDATE_PAYMENT_METHOD_TAG", params)
    }

    // Solar, central, distribution and EV users post to their own API base
    private fun getBillPayModeUrl(): String {
        // The default portal path stays when no user-type check matches. The checks run in order,
        // so a user who is both solar and EV gets the Solar base path.
        var url = "https://portal.example/PortalAPI/Billing/SetInsertBillPayMode"
        if (SharedUser.isSolarUser()) {
            url = "https://portal.example/PortalAPI/Billing/SetInsertBillPayMode".replace(
                "https://portal.example/PortalAPI/", "https://portal.example/SolarAPI/", false
            )
        } else if (SharedUser.isCentralUser()) {
            url = "https://portal.example/PortalAPI/Billing/SetInsertBillPayMode".replace(
                "https://portal.example/PortalAPI/", "https://portal.example/CentralAPI/", false
            )
        } else if (SharedUser.isUtilityTypeFive()) {
            url = "https://portal.example/PortalAPI/Billing/SetInsertBillPayMode".replace(
                "https://portal.example/PortalAPI/", "https://portal.example/DistributionAPI/", false
            )
        } else if (SharedUser.isEvUser()) {
            url = "https://portal.example/PortalAPI/Billing/SetInsertBillPayMode".replace(
                "https://portal.example/PortalAPI/", "https://ev.example/EVAPI/", false
            )
        }
        return url
    }




    /**
     * A parent fragment that implements the listener wins over the hosting activity; if neither
     * implements it, listener stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            parentFragment is PaymentMethodActionListener -> listener = parentFragment as PaymentMethodActionListener
            context is PaymentMethodActionListener -> listener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments exist but lack this key, getInt returns 0, and neither branch of the later
        // when(action) runs. The 2 fallback applies only when arguments is null.
        action = arguments?.getInt("com.pelnelio.scm.EXTRA_ACTION") ?: 2
        // Unlike action, the default is 3 both when the key is missing and when there are no
        // arguments.
        subAction = arguments?.getInt("com.pelnelio.scm.EXTRA_SUB_ACTION", 3) ?: 3
        arguments?.getParcelable<PaymentMethodData>("com.pelnelio.scm.PAYMENT_METHOD_DATA")?.let {
            paymentMethodData = it
        }
        // The digit pattern and the card validators are added only for a new card. In edit mode
        // the field keeps no validators and is disabled at the end of onViewCreated.
        cardNumberField = InputItem(requireActivity(), findViewCached(R.id.eltCardNumber) as ExSCMEditText).apply {
            setInputType(3, 1)
        }.also {
            if (!isEditMode()){
                // Four groups of four plus one of three admit up to 19 digits; for example, 16
                // digits display as "1234 5678 9012 3456".
                it.setPattern("#### #### #### #### ###")
                it.addValidators(
                    PhoneNumberValidator(
                        LabelUtils.getResourceText(R.string.ML_MY_Account_Span_ErrMsg_CardNumber),
                        2
                    )
                )
                it.addValidators(
                    CardNumberValidator(
                        this,
                        LabelUtils.getResourceText(R.string.ml_account_txt_lbl_cardnumber)
                    )
                )
            }
        }

        cardNumberField?.editText?.let {
            // The formatter is attached in both modes, so it also reacts to the prefilled text set
            // in edit mode.
            AppUtils.addTextChangedCallback(it, CardNumberFormatter(this, cardNumberField!!) as (String) -> Unit)
        }
        // Unless cardType was set before the view was created, this takes the else branch and
        // shows the scan icon.
        setupCardIcon()
        cardNameField = InputItem(requireActivity(), findViewCached(R.id.eltCardHolderName) as ExSCMEditText).apply {
            addValidators(PhoneNumberValidator(CommonHelper.helper.getLocalizedString(R.string.ml_account_txt_cardname), 2))
            setInputType(10, 1)
            addAllowedChars("_-&+ ", true)
            setMaxLength(50)
        }
        // The expiry field is a text view filled only by the month/year picker, which the click
        // action further down opens.
        expiryDateField = InputItem(requireActivity(), findViewCached(R.id.eltExpiryDate) as ExSCMTextView).apply {
            setInputType(1, 1)
            setEndIcon(GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_calender_new), null, color = getAttributeColor(requireActivity(), R.attr.scmTextColorPrimary), iconSize = TextDrawable.defaultTextSize)
        }.also {
            it.addValidators(PhoneNumberValidator(CommonHelper.helper.getLabelText(R.string.ML_Please_Enter_Expiry_Date), 2))
        }
        // CVV validators and length are not set here; updateCvvHint adds them and must run after
        // this field exists.
        cvvField = InputItem(requireActivity(), findViewCached(R.id.eltCVV) as ExSCMEditText).apply {
            setInputType(7, 1)
            setupSecureInput()
        }
        updateCvvHint()
        (findViewCached(R.id.cbMakeDefaultMethod) as SCMCheckBox?)?.let {
            AppUtils.setGone(it)
        }
        (findViewCached(R.id.cbMakeDefaultMethod) as SCMCheckBox?)?.isChecked = paymentMethodData.otherId.equals(paymentMethodData.bankAccountHolderName, true)

        // The label's XXXXX placeholder becomes 2.5 and YYYY becomes 10000.00 before it is shown.
        var progressFee = CommonHelper.helper.getLabelText(R.string.ml_billing_span_processingfee)
        progressFee = progressFee.replace("XXXXX", "2.5", false)
        progressFee = progressFee.replace("YYYY", "10000.00", false)
        (findViewCached(R.id.tvProcessingFee) as SCMTextView).text = progressFee

        billingFirstNameField = InputItem(requireActivity(), findViewCached(R.id.billingFirstName) as ExSCMEditText).apply {
            setInputType(10, 1)
        }
        billingLastNameField = InputItem(requireActivity(), findViewCached(R.id.billingLastName) as ExSCMEditText).apply {
            setInputType(10, 1)
            setHint(CommonHelper.helper.getLabelText(R.string.ML_SrvcRqust_txtbx_LastName))
            addValidators(PhoneNumberValidator(CommonHelper.helper.getLocalizedString(R.string.ML_SrvcRqust_txtbx_LastName), 2))
            setMaxLength(CommonHelper.helper.getLastNameMaxLength())
        }
        // Customer type code 1 shows separate first and last name fields with first-name limits.
        // Any other code shows one name field with the name limit and hides the last-name field.
        if (CommonHelper.helper.getCustomerTypeCode() == 1) {
            billingFirstNameField?.setHint(CommonHelper.helper.getLabelText(R.string.ML_CONNECTME_Lbl_FName))
            billingFirstNameField?.addValidators(PhoneNumberValidator(CommonHelper.helper.getLocalizedString(R.string.ML_CONNECTME_Lbl_FName), 2))
            billingFirstNameField?.setMaxLength(CommonHelper.helper.getFirstNameMaxLength())
            AppUtils.showView(findViewCached(R.id.billingLastName) as ExSCMEditText)
        } else {
            billingFirstNameField?.setHint(CommonHelper.helper.getLabelText(R.string.ML_lbl_Name))
            billingFirstNameField?.addValidators(PhoneNumberValidator(CommonHelper.helper.getLabelText(R.string.ML_NAME_ERROR), 2))
            billingFirstNameField?.setMaxLength(CommonHelper.helper.getNameMaxLength())
            AppUtils.setGone(findViewCached(R.id.billingLastName) as ExSCMEditText)
        }
        billingAddressField = InputItem(requireActivity(), findViewCached(R.id.billingAddress) as ExSCMEditText).apply {
            setInputType(11, 1)
            setHint(CommonHelper.helper.getLabelText(R.string.ml_address_new))
            addAllowedChars("&_-+., ", true)
            setMaxLength(CommonHelper.helper.getStreetNoMaxLength())
            addValidators(PhoneNumberValidator(CommonHelper.helper.getLocalizedString(R.string.ml_address_new), 2))
        }
        cityField = InputItem(requireActivity(), findViewCached(R.id.icvBillingAddressCity) as ExSCMEditText).apply {
            setInputType(11, 1)
            setHint(CommonHelper.helper.getLabelText(R.string.ML_Register_Lbl_City))
            addValidators(PhoneNumberValidator(CommonHelper.helper.getLocalizedString(R.string.ML_Register_Lbl_City), 2))
            setMaxLength(30)
        }
        stateField = InputItem(requireActivity(), findViewCached(R.id.icvBillingAddressState) as ExSCMEditText).apply {
            setInputType(11, 1)
            setHint(CommonHelper.helper.getLabelText(R.string.ML_MakeOTP_txt_State))
            addValidators(PhoneNumberValidator(CommonHelper.helper.getLocalizedString(R.string.ML_MakeOTP_txt_State), 2))
            setMaxLength(30)
        }
        zipCodeField = InputItem(requireActivity(), findViewCached(R.id.icvBillingAddressCityZipCode) as ExSCMEditText).apply {
            setHint(CommonHelper.helper.getLabelText(R.string.ML_MakeOTP_txt_Zip))
            setInputType(3, 1)
        }.also {
            it.addValidators(PhoneNumberValidator((CommonHelper.helper.getLabelText(R.string.ML_CustomerRegistration_DDL_ZipCode)), 2))
            // Together with the exact-length check below, the ZIP must be five characters; "1234"
            // fails the LengthRangeValidator(5, 5).
            it.addValidators(PhoneNumberValidator(CommonHelper.helper.getLabelText(R.string.ml_error_zip_code), 1))
            it.addValidators(LengthRangeValidator(5, 5, getMlString(R.string.ml_error_zip_code), true))
            it.setMaxLength(5)
        }
        // The remember-me box is hidden for module 1 or subAction 3 or 4. The module 2 check below
        // runs afterwards and overrides that, so module 2 with subAction 3 ends up shown.
        val moduleFrom = arguments?.getInt("com.pelnelio.scm.MODULE_FROM") ?: 0
        if (moduleFrom == 1  || subAction == 4 || subAction == 3) {

            (findViewCached(R.id.cbRememberMe) as SCMCheckBox)?.let {
                AppUtils.setGone(it)
            }
        } else {

            (findViewCached(R.id.cbRememberMe) as SCMCheckBox)?.let {
                AppUtils.showView(it)
            }
        }
        if (arguments?.getInt("com.pelnelio.scm.MODULE_FROM")==2) {
            (findViewCached(R.id.cbRememberMe) as SCMCheckBox)?.let {
                AppUtils.showView(it)
            }
        }
        findViewCached(R.id.btnNext)?.let {
            // Next and Cancel both pass mode 0 to their listeners; setupCardIcon reuses the same
            // listener classes with other modes.
            it.setOnClickListener(ValidationClickListener(this, 0))
        }
        findViewCached(R.id.btnCancel)?.let {
            it.setOnClickListener(FragmentActionClickListener(this, 0))
        }
        expiryDateField?.setClickAction(ExpiryDatePickerListener(this, 0))
        // For action 1, billing starts hidden and is shown again for subAction 4, or for subAction
        // 3 when logged in. Each subAction sets its own Next label.
        when(action) {
            1 -> {
                (findViewCached(R.id.llBillingAddress) as LinearLayout)?.let {
                    AppUtils.setGone(it)
                }
                when(subAction) {
                    3 -> {
                        if (SharedUser.isLoggedIn()) {
                            (findViewCached(R.id.llBillingAddress) as LinearLayout)?.let {
                                AppUtils.showView(it)
                            }
                        }
                        (findViewCached(R.id.btnNext) as? SCMButton)?.let {
                            it.text =  LabelUtils.getResourceText(R.string.ML_CommonAdd )
                        }

                    }
                    4 -> {
                        (findViewCached(R.id.llBillingAddress) as LinearLayout)?.let {
                            AppUtils.showView(it)
                        }
                        (findViewCached(R.id.btnNext) as? SCMButton)?.let {
                            it.text =  LabelUtils.getResourceText(R.string.ML_ACCOUNT_Button_Update)
                        }
                    }
                    5 -> {
                        (findViewCached(R.id.btnNext) as? SCMButton)?.let {
                            it.text =  LabelUtils.getResourceText(R.string.ML_Remove_Card)
                        }

                    }

                }
                (findViewCached(R.id.btnCancel) as? SCMButton)?.let {
                    it.text =  LabelUtils.getResourceText(R.string.ML_Common_Navigation_cancel)
                }

            }
            // A logged-in user sees billing when the module is 0 or 2, but not for other nonzero
            // modules. A guest has every billing validator cleared and the section hidden, so the
            // hidden fields carry no validators.
            2 -> {
                if (SharedUser.isLoggedIn()) {
                    if ((arguments?.getInt("com.pelnelio.scm.MODULE_FROM") ?: 0) != 0) {
                        if ((arguments?.getInt("com.pelnelio.scm.MODULE_FROM") ?: 0) == 2) {
                            (findViewCached(R.id.llBillingAddress) as LinearLayout)?.let {
                                AppUtils.showView(it)
                            }
                        }
                    } else {
                        (findViewCached(R.id.llBillingAddress) as LinearLayout)?.let {
                            AppUtils.showView(it)
                        }
                    }
                    (findViewCached(R.id.btnNext) as? SCMButton)?.let {
                        it.text =  LabelUtils.getResourceText(R.string.ML_UserRegistration_Btn_Next)
                    }

                } else {
                    billingFirstNameField?.clearValidators()
                    billingLastNameField?.clearValidators()
                    billingAddressField?.clearValidators()
                    cityField?.clearValidators()
                    stateField?.clearValidators()
                    zipCodeField?.clearValidators()
                    (findViewCached(R.id.llBillingAddress) as LinearLayout)?.let {
                        AppUtils.setGone(it)
                    }
                    (findViewCached(R.id.btnNext) as? SCMButton)?.let {
                        it.text =  LabelUtils.getResourceText(R.string.ML_ContactUs_Save)
                    }
                }
            }
        }
        // Code types "0", "1" and "2" tell each picker listener whether to write a region name
        // (city, state) or a zip code.
        setupIconAdapter(cityField, "0")
        setupIconAdapter(stateField, "1")
        setupIconAdapter(zipCodeField, "2")
        // Prefills from the stored card: address from payerEmail, first and last name from
        // payerName and payerPhone, city and state from createdDate and updatedDate. The CVV is
        // always left empty with no error.
        if (isEditMode())
        {
            cardNumberField?.setText(paymentMethodData.bankBranchNumber)
            cardNameField?.setText(paymentMethodData.cardHolderName)
            expiryDateField?.setText(paymentMethodData.expiryDate)
            cvvField?.setLayoutText("")
            cvvField?.inputLayout?.error = null
            billingAddressField?.setText(paymentMethodData.payerEmail)
            billingFirstNameField?.setText(paymentMethodData.payerName)
            billingLastNameField?.setText(paymentMethodData.payerPhone)
            cityField?.setText(paymentMethodData.createdDate)
            stateField?.setText(paymentMethodData.updatedDate)
            zipCodeField?.setText(paymentMethodData.billingZip)
            // Re-applies the CVV limits for the current cardType; it also clears the CVV text
            // again.
            updateCvvHint()
            if(isEditMode())
                cardNumberField?.setEnabled(false)
        }
    }


    /**
     * month is a zero-based Calendar month. Example: year 2027 and month 4 give text "05/27",
     * description "2027", postalCode "05" and country "27".
     */
    override fun onDateSet(year: Int, month: Int) {
        val cal: Calendar = Calendar.getInstance(Locale.getDefault())
        // Clearing first resets the day to the 1st. Otherwise a current day such as the 31st could
        // roll a 30-day month into the next month before formatting.
        cal.clear()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        val dateFormat = SimpleDateFormat("MM/yy", Locale.getDefault())

        expiryDateField?.setLayoutText(dateFormat.format(cal.time))
        paymentMethodData.description = year.toString()
        val cald: Calendar = Calendar.getInstance(Locale.getDefault())
        cald.clear()
        cald.set(Calendar.MONTH, month)
        val monthdate = SimpleDateFormat("MM", Locale.getDefault())
        paymentMethodData.postalCode = monthdate.format(cald.time)
        val calY: Calendar = Calendar.getInstance(Locale.getDefault())
        calY.clear()
        calY.set(Calendar.YEAR, year)
        val yeardate = SimpleDateFormat("yy", Locale.getDefault())
        paymentMethodData.country = yeardate.format(calY.time)

    }


   /**
    * The subAction title is overridden when action is 2, and guests always get the add title
    * whatever the action.
    */
   override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
       var toolbarTitle = when (subAction) {
           3 -> {
               getMlString(R.string.ml_add_payment_method)
           }

           4 -> {
               getMlString(R.string.ML_Edit_payment_method)
           }

           5 -> {
               getMlString(R.string.ML_Delete_payment_method)

           }
           else -> {
               getMlString(R.string.ML_Payment_Mode)
           }
       }

       if (action == 2)
           toolbarTitle =  getMlString(R.string.ml_choose_new_payment_method)

       if (SharedUser.isLoggedIn())
           return buildToolbarHeader(toolbarTitle)
       else
           return buildToolbarHeader(LabelUtils.getResourceText(R.string.ml_add_payment_method))

    }

    /**
     * On retry after a lost connection, it clicks Next again, which repeats the whole submit path.
     */
    class ClickCallback(
        private val fragment: CardDetailFragment,
        private val response: ApiResponse
    ) :
        NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            (fragment.findViewCached(R.id.btnNext) as SCMButton).performClick()
        }
    }

    /**
     * Passes text through unchanged and treats any non-empty text as valid.
     */
    class SpanTextFilter : SpanFilter {
        override fun filterText(text: Spannable): CharSequence = text

        override fun onTextChanged(text: Spannable) {}

        override fun isValid(text: Spannable): Boolean {
            return text.isNotEmpty()
        }

    }



    /**
     * Picks the end icon and its click handler from cardType. MAESTRO leaves the current icon
     * unchanged. The CVV rules are refreshed afterwards because the required length depends on the
     * card type.
     */
    fun setupCardIcon() {
        when(cardType) {
            "VISA" -> cardNumberField?.setEndIcon(GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_visa), ValidationClickListener(this, 1), color = getAttributeColor(requireContext(), R.attr.scmTextColorPrimary), iconSize = TextDrawable.defaultTextSize)
            "MASTERCARD" -> cardNumberField?.setEndIcon(GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_master), FragmentActionClickListener(this, 1), color = getAttributeColor(requireContext(), R.attr.scmTextColorPrimary), iconSize = TextDrawable.defaultTextSize)
            "AMERICAN EXPRESS" -> cardNumberField?.setEndIcon(GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_amex), ExpiryDatePickerListener(this, 1), color = getAttributeColor(requireContext(), R.attr.scmTextColorPrimary), iconSize = TextDrawable.defaultTextSize)
            "DISCOVER" -> cardNumberField?.setEndIcon(GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_discover), ValidationClickListener(this, 2), color = getAttributeColor(requireContext(), R.attr.scmTextColorPrimary), iconSize = TextDrawable.defaultTextSize)
            "MAESTRO" -> {}
            else -> cardNumberField?.setEndIcon(GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_scan), FragmentActionClickListener(this, 2), color = getAttributeColor(requireContext(), R.attr.scmTextColorPrimary), iconSize = TextDrawable.defaultTextSize)
        }
        updateCvvHint()
    }

    // Resolves a theme color attribute, -1 when it is not a color
    private fun getAttributeColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        val type = value.type
        // resolveAttribute follows references because resolveRefs is true. The fallback -1 is,
        // read as ARGB, opaque white, which is what setupIconAdapter's ColorDrawable would then
        // draw.
        return if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) value.data else -1
    }

    /**
     * Edit mode depends only on whether the stored card number has a value, not on action or
     * subAction.
     */
    fun isEditMode(): Boolean {
        return AppUtils.hasValue(paymentMethodData.cardNumber)
    }


    /**
     * Wires the field's edit text to a PaymentPicker through a TextFormatter. Picking an item
     * writes its zip or region name immediately, and losing focus writes the held selection again
     * before clearing it.
     */
    fun setupIconAdapter(field: InputItem?, codeType: String) {
        val background = ColorDrawable(getAttributeColor(requireContext(), R.attr.appBarColor))
        val picker = PaymentPicker(requireActivity(), codeType, this@CardDetailFragment)
        val changeListener = object : TextChangeListener<RegionInfo?> {
            override fun onItemSelected(editable: Editable, item: RegionInfo?) {
                // The cast throws if the picker reports a null item.
                pendingSelection = item as RegionInfo
                if (codeType == "2") {
                    field?.setLayoutText(item.zipCode)
                } else {
                    if (codeType == "1") selectedCode = item.stateCode
                    field?.setLayoutText(item.regionName)
                }
            }

            override fun onFocusChanged(isFocused: Boolean) {
                if (!isFocused && pendingSelection != null) {
                    if (codeType == "2") field?.setLayoutText(pendingSelection?.zipCode) else field?.setLayoutText(
                        pendingSelection?.regionName
                    )
                    pendingSelection = null
                }
            }
        }
        TextFormatter.Builder(field?.editText).apply {
            this.background = background
            this.picker = picker
            this.changeListener = changeListener
            this.filter = SpanTextFilter()
        }.build()
    }


    /**
     * Scoped to this fragment, so the same view model instance is returned as long as this
     * fragment stays its owner.
     */
    override fun onRefresh() {
        viewModel = ViewModelProvider(this).get(PaymentMethodViewModel::class.java)
    }


    /**
     * Clearing the validators first keeps repeated calls from stacking duplicate length checks.
     * American Express requires exactly 4 digits and every other type exactly 3, and the max
     * length matches.
     */
    fun updateCvvHint() {
        cvvField?.setLayoutText("")
        cvvField?.clearValidators()
        cvvField?.addValidators(PhoneNumberValidator(LabelUtils.getControlText(GlobalAccess.getGlobalAppContext().getString(R.string.ML_SrvcRqust_lbl_SecyCode)), 2))
        if (cardType == "AMERICAN EXPRESS") {
            cvvField?.addValidators(LengthRangeValidator(4, 4, getMlString(R.string.ML_CVV_VALIDATION_4DIGIT), true))
            cvvField?.setMaxLength(4)
        } else {
            cvvField?.addValidators(LengthRangeValidator(3, 3, getMlString(R.string.ML_ACCOUNT_Txt_Code), true))
            cvvField?.setMaxLength(3)
        }
    }
    /**
     * Same request as savePaymentMethod except Mode 1; both call hideLoader before building
     * params.
     */
    fun addPaymentMethod() {
        hideLoader()
        val accountNumber = ServiceAddressHelper.getSelectedAddress()?.accountNumber ?: ""
        val customerNumber = ServiceAddressHelper.getSelectedAddress()?.customerNumber ?: ""
        val userId = ServiceAddressHelper.getSelectedAddress()?.userId ?: ""
        val repository = viewModel.repository.value
        val params = HashMap<String, Any>()
        params["Mode"] = 1
        repository.buildUpdatePaymentParams(userId, customerNumber, accountNumber, paymentMethodData, params)
        repository.sendPostRequest(getBillPayModeUrl(), "UPDATE_PAYMENT_METHOD_TAG", params)
    }

    /**
     * Lookups are cached per view id, and only non-null results are stored.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    fun findViewCached(id: Int): View? {

        // When view is null, before onCreateView or after onDestroyView, this returns null and
        // caches nothing.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Registers three observers with this fragment as lifecycle owner; viewModel must already be
     * assigned by onRefresh.
     */
    override fun onReset() {
        viewModel.paymentMethodResponse.observe(this, ResultObserver(this, 27))
        viewModel.paymentToken.observe(this, ResponseObserver(this, 20))
        viewModel.events.observe(this, PaymentEventObserver(this, 0))
    }
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_card_detail, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops cached views of the destroyed hierarchy from being returned once a
        // new view is created.
        clearViewCache()
    }


}
