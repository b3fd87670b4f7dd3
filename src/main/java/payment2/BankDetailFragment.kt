/*
 * Builds and runs a bank-account payment-method form. onViewCreated reads the action, sub-action,
 * payment data and origin module from the arguments. It then binds each field to an InputItem with
 * its validators and length limits, and shows or hides the billing block, confirmation fields and
 * remember-me box for that mode. Results arrive through PaymentMethodViewModel LiveData observed
 * in onReset, on a view model created in onRefresh. onViewCreated ends with fetchAchTypes, so
 * viewModel must already be assigned by then. City, state and zip share one chooser setup and one
 * pending selection, and returnResult hands paymentMethodData back to the target fragment.
 */
package payment2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.account.model.InputItem
import app.attachments.PaymentPicker
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.clicks.ClickHandler
import app.forms.RegionInfo
import app.listeners.ClickDispatcher
import app.metrics.codec.ResourceUtils.getResourceText
import app.payment4.PaymentMethodViewModel
import app.ui.options.OptionSelectListener
import app.ui2.TextDrawable
import app.util2.CommonHelper
import app.util2.setGone
import app.util2.showView
import payment2.ButtonClickHandler as BankDetailClickListener
import app.validation2.LengthRangeValidator
import app.validation2.PhoneNumberValidator
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMCheckBox
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.tatapower.R
import extensions.getAttributeColor
import extensions.getAttributeColor as resolveColorAttr
import lorbera.DetailCallback as PaymentMethodActionListener
import payment.BankInfo
import payment.PaymentMethodData
import qe.TextChangeListener
import qe.TextFormatter

class BankDetailFragment : BasePickerFragment() {

    /**
     * Read from the arguments in onViewCreated. 1 and 2 pick the two branches of the visibility
     * switch, and 2 also selects the choose-new-method title.
     */
    @JvmField var action: Int = 2
    lateinit var viewModel: PaymentMethodViewModel
    /**
     * 3, 4 and 5 select the add, edit and delete titles and button texts. 4 also hides both
     * confirmation fields and the remember-me box.
     */
    @JvmField var subAction: Int = 3

    @JvmField var paymentListener: BankInfo? = null
    var callback: PaymentMethodActionListener? = null
    /**
     * Written only by the state chooser (mode "1"), which stores the picked region's state code
     * here.
     */
    @JvmField var selectedCode = ""
    @JvmField var selectedIndex = -1
    /**
     * Replaced by the parcelable from the arguments when one is present. The same object is sent
     * to the view model and put into the returned Intent.
     */
    @JvmField var paymentMethodData = PaymentMethodData()
    @JvmField var routingNumberInput: InputItem? = null
    @JvmField var confirmRoutingInput: InputItem? = null
    @JvmField var accountHolderInput: InputItem? = null
    @JvmField var bankNameInput: InputItem? = null
    @JvmField var bankAccountInput: InputItem? = null
    @JvmField var confirmBankAccountInput: InputItem? = null
    @JvmField var bankAccountTypeInput: InputItem? = null
    /**
     * Set by optionSelectListener when an account type is picked from the dropdown.
     */
    var selectedOption: OptionItemImpl? = null

    val options = ArrayList<OptionItem>()
    @JvmField var billingFirstNameInput: InputItem? = null
    @JvmField var billingLastNameInput: InputItem? = null
    @JvmField var billingAddressInput: InputItem? = null
    @JvmField var billingCityInput: InputItem? = null
    @JvmField var billingStateInput: InputItem? = null
    @JvmField var billingZipInput: InputItem? = null

    override fun getHeaderConfig() : ToolbarViews.ToolbarConfig {

        // Any sub-action other than 3, 4 or 5 falls back to the generic payment mode title.
        val title = when (subAction) {
            4 -> getMlString(R.string.ML_Edit_payment_method)
            5 -> getMlString(R.string.ML_Delete_payment_method)
            3 -> getMlString(R.string.ml_add_payment_method)
            else -> getMlString(R.string.ML_Payment_Mode)
        }

        // Action 2 ignores the sub-action title. For example, action 2 with subAction 4 still
        // shows the choose-new-method text.
        val updateText = if (action == 2) {
            getMlString(R.string.ml_choose_new_payment_method)
        } else {
            title
        }

        // With billing address disabled, the header always reads add payment method, whatever
        // action and subAction are.
        return if (SharedUser.isBillingAddressEnabled()) {
            buildToolbarHeader(updateText)
        } else {
            buildToolbarHeader(getResourceText(R.string.ml_add_payment_method))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so the fallback of 2 applies only when there
        // are no arguments at all. subAction passes 3 as an explicit default instead.
        action = arguments?.getInt("com.pelnelio.scm.EXTRA_ACTION") ?: 2
        subAction = arguments?.getInt("com.pelnelio.scm.EXTRA_SUB_ACTION", 3) ?: 3
        // Without a parcelable, the empty PaymentMethodData created at construction is kept.
        arguments?.getParcelable<PaymentMethodData>("com.pelnelio.scm.PAYMENT_METHOD_DATA")
            ?.let { paymentMethodData = it }

        val helper = CommonHelper

        routingNumberInput = InputItem(
            requireActivity(), view.findViewById<ExSCMEditText>(R.id.eltRoutingNumber)
        ).apply {
            setInputType(7, 1)
            // The minimum and maximum length of 9, together with setMaxLength(9), mean only an
            // entry of exactly nine characters passes. A shorter one fails the range check.
            addValidators(
                PhoneNumberValidator(
                    helper.getString2(R.string.ml_my_account_span_errmsg_routing),
                    2
                )
            )
            addValidators(
                LengthRangeValidator(
                    9, 9, helper.getString2(R.string.ml_account_txt_routing), true
                )
            )
            setMaxLength(9)

            // The info end icon dispatches through ButtonClickHandler with id 1, tinted from the
            // theme's endIconFontResColor attribute.
            setEndIcon(
                helper.getStringResource(R.string.scm_info_icon), BankDetailClickListener(
                    this@BankDetailFragment, 1
                ), requireContext().getAttributeColor(R.attr.endIconFontResColor), TextDrawable.defaultTextSize
            )
            addWatcher(CardNumberWatcher(this@BankDetailFragment))
        }
        // Set after apply because it acts on the inputLayout of the already built InputItem.
        routingNumberInput?.inputLayout?.setEndIconContentDescription(
            getMlString(R.string.ML_Msg_Information)
        )

        confirmRoutingInput = InputItem(
            requireActivity(), view.findViewById<ExSCMEditText>(R.id.eltConfirmRoutingNumber)
        ).apply {
            setInputType(3, 1)
            addValidators(
                PhoneNumberValidator(
                    helper.getString2(R.string.ml_my_account_span_errmsg_routing),
                    2
                )
            )

            // Given the fragment itself, so it can reach the other inputs. It carries the
            // routing-mismatch message.
            addValidators(
                ConfirmFieldValidator(
                    this@BankDetailFragment, helper.getString2(
                        R.string.ML_Confirm_RoutingNumberDoNotMatch
                    )
                )
            )
            addValidators(
                LengthRangeValidator(
                    9, 9, helper.getString2(R.string.ml_account_txt_routing), true
                )
            )
            setMaxLength(9)
            addWatcher(IfscTextWatcher(this@BankDetailFragment))
        }

        accountHolderInput = InputItem(
            requireActivity(), view.findViewById<ExSCMEditText>(R.id.eltAccountHolderName)
        ).apply {
            addValidators(
                PhoneNumberValidator(
                    helper.getLocalizedString(R.string.ml_account_lbl_holdername),
                    2
                )
            )

            setInputType(10, 1)

            // Only underscore, hyphen, ampersand, plus and space are added as extra allowed
            // characters. The name is capped at 50.
            addAllowedChars("_-&+ ", true)
            setMaxLength(50)
        }

        // Bound to a text view rather than an edit text. The 1 to 50 range rejects an empty bank
        // name.
        bankNameInput = InputItem(
            requireActivity(), view.findViewById<ExSCMTextView>(R.id.eltBankName1)
        ).apply {

            setInputType(1, 1)
            val name1 = PhoneNumberValidator(
                helper.getLocalizedString(R.string.ml_account_lbl_bankname),
                2
            )
            val name2 = LengthRangeValidator(
                1, 50, helper.getLocalizedString(R.string.ml_account_lbl_bankname), true
            )
            addValidators(
                name1, name2
            )
            setHint(helper.getString2(R.string.ml_account_lbl_bankname))
        }


        bankAccountInput = InputItem(
            requireActivity(),
            view.findViewById<ExSCMEditText>(R.id.eltBankAccountNumber)
        ).apply {
            setInputType(7, 1)
            val mustReg = PhoneNumberValidator(
                helper.getString2(R.string.ML_Msg_Billing_EnterValidBankAccount),
                2
            )
            addValidators(mustReg)
            val regex = PhoneNumberValidator(
                helper.getString2(R.string.ML_Msg_Billing_EnterValidBankAccount),
                1
            )
            addValidators(regex)
            // Accounts must be 4 to 21 characters long. Since input is already capped at 21, only
            // short entries, such as a 3-digit one, can fail this check.
            val length = LengthRangeValidator(
                4,
                21,
                helper.getString2(R.string.ML_Msg_Billing_EnterValidBankAccount),
                true
            )
            addValidators(
                length
            )
            setInputType(3, 1)
            setMaxLength(21)
        }

        confirmBankAccountInput = InputItem(
            requireActivity(),
            view.findViewById<ExSCMEditText>(R.id.eltConfirmBankAccountNumber)
        ).apply {
            val name1 = PhoneNumberValidator(
                helper.getString2(R.string.ML_Msg_Billing_EnterValidBankAccount),
                2
            )
            addValidators(
                name1
            )
            val name2 = PhoneNumberValidator(
                helper.getString2(R.string.ML_Msg_Billing_EnterValidBankAccount),
                1
            )
            addValidators(
                name2
            )
            val name3 = LengthRangeValidator(
                4,
                21,
                helper.getString2(R.string.ML_Msg_Billing_EnterValidBankAccount),
                true
            )
            addValidators(
                name3
            )
            // Added after the same three checks as the primary account field, so the match against
            // the other account field is the last validator in the list.
            addValidators(
                AccountConfirmValidator(
                    this@BankDetailFragment, helper.getString2(
                        R.string.ML_Confirm_BankAccountDoNotMatch
                    )
                )
            )
            setInputType(3, 1)
            setMaxLength(21)
        }

        bankAccountTypeInput = InputItem(
            requireActivity(), view.findViewById<ExSCMTextView>(R.id.eltBankAccountType)
        ).apply {
            setInputType(1, 1)
            // The arrow icon has no click handler of its own. Taps on this field are routed
            // through setClickAction(dropdownListener) further down.
            setEndIcon(
                helper.getStringResource(R.string.scm_arrow_right),
                null,
                color = requireActivity().resolveColorAttr(R.attr.scmArrowColor),
                iconSize = TextDrawable.smallTextSize
            )
            // Also given the fragment, with a localized message, for when no account type has been
            // chosen.
            addValidators(
                SelectedItemValidator(
                    this@BankDetailFragment, helper.getLocalizedString(
                        R.string.ml_dynamicform_dynamickey_154
                    )
                )
            )
        }

        // The XXXXX and YYYY placeholders in the localized text are replaced literally with fixed
        // values. The match is case-sensitive because ignoreCase is false.
        val processingFee = helper.getString2(R.string.ml_billing_span_processingfee)
            .replace("XXXXX", "2.5", false)
            .replace("YYYY", "10000.00", false)
        view.findViewById<SCMTextView>(R.id.tvProcessingFee).text = processingFee
        // The default-method box starts checked only when paymentMethodData.matchesIdentifier() is
        // true.
        view.findViewById<SCMCheckBox>(R.id.cbMakeDefaultMethod)?.isChecked =
            paymentMethodData.matchesIdentifier()

        // The first-name hint, validator and length cap are added below, because they depend on
        // the customer type.
        billingFirstNameInput =
            InputItem(requireActivity(), view.findViewById<ExSCMEditText>(R.id.billingFirstName)).apply {
                setInputType(10, 1)
            }

        billingLastNameInput =
            InputItem(requireActivity(), view.findViewById<ExSCMEditText>(R.id.billingLastName)).apply {
                setInputType(10, 1)
                setHint(helper.getString2(R.string.ML_SrvcRqust_txtbx_LastName))
                addValidators(
                    PhoneNumberValidator(
                        helper.getLocalizedString(R.string.ML_SrvcRqust_txtbx_LastName),
                        2
                    )
                )
                setMaxLength(helper.getLastNameMaxLength())
            }
        // Customer type 1 gets separate first and last name fields. Any other type gets one name
        // field, and the last-name view is hidden.
        if (helper.getCustomerTypeCode() == 1) {
            billingFirstNameInput?.setHint(helper.getString2(R.string.ML_CONNECTME_Lbl_FName))
            billingFirstNameInput?.addValidators(
                PhoneNumberValidator(
                    helper.getLocalizedString(R.string.ML_CONNECTME_Lbl_FName),
                    2
                )
            )
            billingFirstNameInput?.setMaxLength(helper.getFirstNameMaxLength())
            view.findViewById<ExSCMEditText>(R.id.billingLastName).showView()
        } else {
            billingFirstNameInput?.setHint(helper.getString2(R.string.ML_lbl_Name))
            billingFirstNameInput?.addValidators(
                PhoneNumberValidator(
                    helper.getString2(R.string.ML_NAME_ERROR),
                    2
                )
            )
            billingFirstNameInput?.setMaxLength(helper.getNameMaxLength())
            view.findViewById<ExSCMEditText>(R.id.billingLastName).setGone()
        }
        billingAddressInput =
            InputItem(requireActivity(), view.findViewById<ExSCMEditText>(R.id.billingAddress)).apply {
                setInputType(11, 1)
                setHint(helper.getString2(R.string.ml_address_new))
                // The address also accepts ampersand, underscore, hyphen, plus, period, comma and
                // space. Its length cap comes from CommonHelper.
                addAllowedChars("&_-+., ", true)
                setMaxLength(helper.getStreetNoMaxLength())
                addValidators(
                    PhoneNumberValidator(
                        helper.getLocalizedString(R.string.ml_address_new),
                        2
                    )
                )
            }
        billingCityInput = InputItem(requireActivity(), view.findViewById<ExSCMEditText>(R.id.icvBillingAddressCity))
            .apply {
                setInputType(11, 1)
                setHint(helper.getString2(R.string.ML_Register_Lbl_City))
                addValidators(
                    PhoneNumberValidator(
                        helper.getLocalizedString(R.string.ML_Register_Lbl_City),
                        2
                    )
                )
                setMaxLength(30)
            }

        billingStateInput = InputItem(requireActivity(), view.findViewById<ExSCMEditText>(R.id.icvBillingAddressState))
            .apply {
                setInputType(11, 1)
                setHint(helper.getString2(R.string.ML_MakeOTP_txt_State))
                addValidators(
                    PhoneNumberValidator(
                        helper.getLocalizedString(R.string.ML_MakeOTP_txt_State),
                        2
                    )
                )
                setMaxLength(30)
            }

        billingZipInput = InputItem(requireActivity(), view.findViewById<ExSCMEditText>(R.id.icvBillingAddressCityZipCode))
            .apply {
                setHint(helper.getString2(R.string.ML_MakeOTP_txt_Zip))
                // Zip codes must be exactly five characters, from the 5..5 range and max length 5.
                // Three validators each report their own message.
                setInputType(3, 1)

                addValidators(
                    PhoneNumberValidator(
                        helper.getString2(R.string.ML_CustomerRegistration_DDL_ZipCode),
                        2
                    )
                )

                addValidators(
                    PhoneNumberValidator(
                        helper.getString2(R.string.ml_error_zip_code),
                        1
                    )
                )

                addValidators(
                    LengthRangeValidator(
                        5, 5, getMlString(R.string.ml_error_zip_code), true
                    )
                )
                setMaxLength(5)
            }

        // 0 is used when there are no arguments or the key is absent.
        val moduleFrom: Int = arguments?.getInt("com.pelnelio.scm.MODULE_FROM") ?: 0
        // Remember-me is hidden for module 1 or sub-actions 3 and 4, then forced visible again for
        // module 2. For example, module 2 with subAction 3 ends up visible.
        if (moduleFrom == 1 || subAction == 4 || subAction == 3) {
            view.findViewById<SCMCheckBox>(R.id.cbRememberMeBank).setGone()
        } else {
            view.findViewById<SCMCheckBox>(R.id.cbRememberMeBank).showView()
        }
        if (moduleFrom == 2) {
            view.findViewById<SCMCheckBox>(R.id.cbRememberMeBank).showView()
        }
        // Edit mode (4) shows no confirmation fields for routing or account number. The other
        // modes show both.
        if (subAction == 4) {
            view.findViewById<ExSCMEditText>(R.id.eltConfirmRoutingNumber).setGone()
            view.findViewById<ExSCMEditText>(R.id.eltConfirmBankAccountNumber).setGone()
        } else {
            view.findViewById<ExSCMEditText>(R.id.eltConfirmRoutingNumber).showView()
            view.findViewById<ExSCMEditText>(R.id.eltConfirmBankAccountNumber).showView()

        }
        // Next and Cancel go through two different dispatchers, with ids 12 and 11.
        view.findViewById<SCMButton>(R.id.btnNext)?.setOnClickListener(ClickHandler(this, 12))
        view.findViewById<SCMButton>(R.id.btnCancel)?.setOnClickListener(ClickDispatcher(this, 11))
        bankAccountTypeInput?.setClickAction(dropdownListener)

        // visibility
        when (action) {
            // Action 1 hides billing first, then re-shows it for add only when billing is enabled,
            // and always for edit. Delete (5) keeps it hidden and relabels Next as remove bank.
            1 -> {
                view.findViewById<LinearLayout>(R.id.llBillingAddress).setGone()
                when (subAction) {
                    3 -> {
                        if (SharedUser.isBillingAddressEnabled())
                            view.findViewById<LinearLayout>(R.id.llBillingAddress).showView()
                        view.findViewById<SCMButton>(R.id.btnNext)?.text =
                            getResourceText(R.string.ML_CommonAdd)
                    }
                    4 -> {
                        view.findViewById<LinearLayout>(R.id.llBillingAddress).showView()

                        view.findViewById<SCMButton>(R.id.btnNext)?.text =
                            getResourceText(R.string.ML_ACCOUNT_Button_Update)
                    }
                    5 -> {
                        view.findViewById<SCMButton>(R.id.btnNext)?.text =
                            getResourceText(R.string.ML_Remove_Bank)
                    }
                }
                view.findViewById<SCMButton>(R.id.btnCancel)?.text =
                    getResourceText(R.string.ML_Common_Navigation_cancel)
            }

            // Action 2 shows billing for module 0 or 2. For module 1 nothing here changes the
            // block's visibility.
            2 -> {
                if (SharedUser.isBillingAddressEnabled()) {
                    if (moduleFrom == 0) {
                        view.findViewById<LinearLayout>(R.id.llBillingAddress).showView()
                    } else if (moduleFrom == 2) {
                        view.findViewById<LinearLayout>(R.id.llBillingAddress).showView()
                    }
                    view.findViewById<SCMButton>(R.id.btnNext)?.text =
                        getResourceText(R.string.ML_UserRegistration_Btn_Next)
                } else {
                    // Clearing validators keeps the hidden billing fields from adding any rule, so
                    // a blank billing section cannot hold up the form.
                    billingFirstNameInput?.clearValidators()
                    billingLastNameInput?.clearValidators()
                    billingAddressInput?.clearValidators()
                    billingCityInput?.clearValidators()
                    billingStateInput?.clearValidators()
                    billingZipInput?.clearValidators()
                    view.findViewById<LinearLayout>(R.id.llBillingAddress).setGone()
                    view.findViewById<SCMButton>(R.id.btnNext)?.text =
                        getResourceText(R.string.ML_ContactUs_Save)
                }

            }
        }

        // Each billing locality field gets its own picker. The string tells the shared listener
        // code which value to write back.
        setupChooserField(billingCityInput, "0")
        setupChooserField(billingStateInput, "1")
        setupChooserField(billingZipInput, "2")
        fetchAchTypes()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bank_detail, container, false)
    }

    /**
     * The cast requires every chosen option to be an OptionItemImpl. A null title writes an empty
     * string into the account-type field.
     */
    val optionSelectListener = object : OptionSelectListener {
        override fun onOptionSelected(item: OptionItem) {
            selectedOption = item as OptionItemImpl
            bankAccountTypeInput?.setLayoutText(item.getTitle() ?: "")
        }
    }

    /**
     * Created with id 0 when the fragment is constructed, so it already exists when onViewCreated
     * attaches it to the account-type field.
     */
    val dropdownListener = BankDetailClickListener(this, 0)

    /**
     * A single field shared by the city, state and zip listeners. Each listener stores its pick
     * here and clears it when its field loses focus.
     */
    var selectedItem: RegionInfo? = null

    // mode: "0" city, "1" state, "2" zip code
    fun setupChooserField(inputItem: InputItem?, mode: String) {
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.appBarColor, typedValue, true)
        // Only a resolved color type yields a color. Otherwise -1 is used, which as an ARGB int is
        // opaque white.
        val color =
            if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1

        val drawable = ColorDrawable(color)

        // The mode string goes to PaymentPicker, together with the fragment.
        val picker = PaymentPicker(requireActivity(), mode, this)

        val listener = object : TextChangeListener<RegionInfo> {
            override fun onItemSelected(
                editable: Editable, item: RegionInfo
            ) {
                selectedItem = item
                // Zip mode writes the zip code. State mode also records selectedCode first, and
                // both city and state write the region name.
                if (mode == "2") {
                    inputItem?.setLayoutText(item.getZipCode())
                } else {
                    if (mode == "1") {
                        selectedCode = item.getStateCode()
                    }
                    inputItem?.setLayoutText(item.getRegionName())
                }
            }

            override fun onFocusChanged(flag: Boolean) {
                // On focus loss, the field's text is rewritten from the pending selection, which
                // is then cleared. With no pending selection, the text is left as typed.
                if (!flag) {
                    if (selectedItem == null) return
                    if (mode == "2") {
                        inputItem?.setLayoutText(selectedItem?.getZipCode())
                    } else {
                        inputItem?.setLayoutText(selectedItem?.getRegionName())
                    }
                    selectedItem = null
                }
            }
        }

        // The builder is given a null edit text when inputItem is null.
        TextFormatter.Companion.buildFor(inputItem?.editText).drawable(drawable).picker(picker)
            .listener(listener).build()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred. The host context is used only when the parent does not
        // implement the listener, and otherwise callback stays null.
        if (this.parentFragment is PaymentMethodActionListener) {
            this.callback = this.parentFragment as PaymentMethodActionListener
        } else if (context is PaymentMethodActionListener) {
            this.callback = context
        }
    }

    override fun onReset() {
        // All six streams are observed with the fragment as lifecycle owner. Each kind of observer
        // is built twice, told apart by its 0 or 1 argument.
        viewModel.paymentMethodResponse.observe(this, ChoiceObserver(this, 0))
        viewModel.routingNumber.observe(this, PaymentDetailObserver(this, 0))
        viewModel.paymentToken.observe(this, StepObserver(this, 0))

        viewModel.achTypes.observe(this, ChoiceObserver(this, 1))
        viewModel.autoPayData.observe(this, PaymentDetailObserver(this, 1))
        viewModel.errorData.observe(this, StepObserver(this, 1))
    }

    override fun onRefresh() {
        // ViewModelProvider scoped to this fragment gives back the same instance on later calls,
        // as long as the fragment's store is alive.
        viewModel = ViewModelProvider(this)[PaymentMethodViewModel::class.java]

    }

    // Views are looked up directly, so there is no cache to clear.
    override fun clearViewCache() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * A null bundle leaves arguments unset, so onViewCreated falls back to action 2, subAction
         * 3 and module 0.
         */
        fun newInstance(args: Bundle?): BankDetailFragment {
            return BankDetailFragment().apply {
                if (args != null) arguments = args
            }
        }
    }

    /**
     * Relies on viewModel being assigned. A call before onRefresh throws, because the property is
     * lateinit.
     */
    fun fetchAchTypes() {
        hideLoader()
        viewModel.fetchAchTypes()
    }


    fun addPaymentMode() {
        viewModel.addPaymentMode(paymentMethodData)
    }

    /**
     * Both branches return RESULT_OK with the same payment data. Only module 2 sets the One_Time
     * flag to true.
     */
    fun returnResult() {
        if ((arguments?.getInt("com.pelnelio.scm.MODULE_FROM") ?: 0) == 2) {
            val result = Intent().apply {
                putExtra("com.pelnelio.scm.PAYMENT_METHOD_DATA", paymentMethodData)
                putExtra("com.pelnelio.scm.One_Time", true)
            }
            // With no target fragment set, the safe call sends nothing back.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, result)
        } else {
            val result = Intent().apply {
                putExtra("com.pelnelio.scm.PAYMENT_METHOD_DATA", paymentMethodData)
                putExtra("com.pelnelio.scm.One_Time", false)
            }
            targetFragment?.onActivityResult(
                targetRequestCode, Activity.RESULT_OK, result
            )
        }
    }

    fun fetchRoutingNumber() {
        hideLoader()
        // The routing lookup uses InputItem's filtered text, or an empty string when the routing
        // input was never built.
        viewModel.fetchRoutingNumber(routingNumberInput?.getFilteredText() ?: "")
    }

    fun updatePaymentMethod() {
        viewModel.updatePaymentMethod(
            paymentMethodData
        )
    }

}
