/*
 * Edits one mailing address for an account. onViewCreated picks the stored contact to edit from
 * the fragment arguments, builds the validated input fields and asks the view model for the state
 * list. When the states arrive, refreshAddressViews fills the fields from that contact, and it
 * clears them when the user picks a different address type. saveAddress copies the field text back
 * into the contact and sends a PUT request tagged "PUT_MAILING_ADDRESS", but only if selectedState
 * has been set by the chooser or by refreshAddressViews. A success shows a dialog; a failure shows
 * a no-connection dialog whose retry goes back through handleApiResult by tag.
 */
package app.serviceaccount

import java.text.SimpleDateFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import accountinfo.AccountContact
import accountinfo.ServiceAddress
import accountinfo.StateInfo
import app.account.model.InputItem
import app.account.viewmodel.AccountViewModel
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.maintenance.ui.NoConnectionDialogFragment
import app.model.ActionCallback
import app.model3.ApiResponse
import app.config2.PreferenceStore as AppPreferences
import app.theme.tertiaryTextColor
import app.ui.options.OptionSelectListener
import app.ui2.TextDrawable
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.hasValue
import app.util2.parseIntOrDefault
import app.util2.parseLongOrZero
import app.util2.setGone
import app.util2.showView
import app.util2.trimToEmpty
import app.validation2.LengthRangeValidator
import app.validation2.PhoneNumberValidator
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.chooser.OptionItem
import com.pelnelio.scm.application.chooser.OptionItemImpl
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R
import kotlinx.android.synthetic.main.fragment_mailing_address.*
import java.util.Date
import java.util.HashMap

class MailingAddressFragment : BasePickerFragment() {

    /**
     * Assigned in initViewModel; setObservers and onViewCreated both read it, so it must be set
     * before either runs or the lateinit access throws.
     */
    private lateinit var viewModel: AccountViewModel

    /**
     * Holds exactly two entries, id "0" for street and id "1" for PO box, and onViewCreated
     * indexes them directly as [0] and [1].
     */
    private var addressTypeOptions = ArrayList<OptionItem>()
    private var addressType: OptionItem? = null
    /**
     * Snapshot of the type chosen at load. refreshAddressViews compares the current type against
     * it: picking the same list entry again restores the stored values, and any other entry clears
     * the form.
     */
    private var originalAddressType: OptionItem? = null
    private var mailingAddresses: ArrayList<AccountContact>? = null
    /**
     * Null when no stored contact qualified; saveAddress then creates a fresh AccountContact to
     * fill.
     */
    private var mailingAddress: AccountContact? = null
    private var serviceAddress: ServiceAddress? = null
    private var stateList: ArrayList<StateInfo>? = null
    /**
     * Each option's id is the state's stateData with "|" replaced by ",", and its title is the
     * stateCode; saveAddress later splits that id on the comma.
     */
    private var stateOptions = ArrayList<OptionItem>()
    private var selectedState: OptionItem? = null
    /**
     * Set from the stored temporary contact or from the date picker, and sent as ExpiryDate
     * whenever it is non-null.
     */
    @JvmField
    var expiryDate: Date? = null
    /**
     * Mirrors the checkbox so that refreshAddressViews can re-check it and re-show the expiry row
     * after restoring stored values.
     */
    private var isMailingChecked = false

    private var addressTypeField: InputItem? = null
    private var addressLine1Field: InputItem? = null
    private var addressLine2Field: InputItem? = null
    private var stateField: InputItem? = null
    private var zipField: InputItem? = null
    private var cityField: InputItem? = null
    @JvmField
    var expiryField: InputItem? = null

    private var poBoxField: InputItem? = null

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig =
        buildToolbarHeader(getMlString(R.string.ML_MyAccount_Msg_EditCommAdd))

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    override fun setObservers() {
        // A successful save only shows the success dialog; the empty callback means dismissing it
        // does nothing further.
        viewModel.mailingAddressLiveData.observe(this, Observer {
            showSuccessDialog(EmptyCallback())
        })
        viewModel.stateListLiveData.observe(this, Observer { states ->
            stateList = states
            stateOptions.clear()
            states?.forEach { state ->
                val data = state.stateData
                val name = state.stateCode
                // States missing either the data or the code are skipped, so they never appear in
                // the chooser.
                if (data != null && name != null) {
                    stateOptions.add(OptionItemImpl(data.replace("|", ","), name))
                }
            }
            // Runs after stateOptions is rebuilt, so the case-insensitive state lookup in
            // refreshAddressViews can find a match.
            refreshAddressViews()
        })
        // Each failed response carries its tag, so the retry button replays the same operation.
        viewModel.responseLiveData.observe(this, Observer { error ->
            showNoConnectionDialog(MailingAddressCallback(this, error))
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_mailing_address, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // States are requested only when login data exists; otherwise stateOptions stays empty.
        SharedUser.getLoginData()?.let { profile ->
            hideLoader()
            viewModel.loadStateList(profile.userId)
        }

        mailingAddresses = arguments?.getParcelableArrayList("com.pelnelio.scm.MAILING_ADDRESS")
        serviceAddress = arguments?.getParcelable("com.pelnelio.scm.SERVICE_ADDRESS")

        // A temporary address with an expiry date wins over the permanent one
        var addressToEdit: AccountContact? = null
        // If the list holds a type 1 contact and a type 2 contact with an effectiveToDate, the
        // type 2 one is edited and its date is parsed. A type 2 contact with an empty date is
        // ignored, and the code falls back to type 1.
        val tempSaved = mailingAddresses?.find { it.mailAddressType == 2 && it.effectiveToDate.hasValue() }
        if (tempSaved != null) {
            expiryDate = DateUtils.instance.parseDate(tempSaved.effectiveToDate, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"))
            addressToEdit = tempSaved
        }
        if (addressToEdit == null) {
            addressToEdit = mailingAddresses?.find { it.mailAddressType == 1 }
        }
        mailingAddress = addressToEdit

        // The box starts checked only when an expiry date was parsed above.
        cbMailingaddress?.apply { isChecked = expiryDate != null }
        isMailingChecked = cbMailingaddress.isChecked

        addressTypeOptions.clear()
        addressTypeOptions.add(OptionItemImpl("0", getMlString(R.string.ML_Msg_StreetAddress)))
        addressTypeOptions.add(OptionItemImpl("1", getMlString(R.string.ML_PO_Box)))

        // A stored PO box contact starts on the PO box option; every other case starts on street
        // address.
        mailingAddress?.let {
            addressType = if (it.isPoBox) addressTypeOptions[1] else addressTypeOptions[0]
        }
        if (mailingAddress == null) {
            addressType = addressTypeOptions[0]
        }
        originalAddressType = addressType

        tvAddressTitle?.text = getMlString(R.string.ml_address_new)

        if (serviceAddress?.addressTypeCode.parseIntOrDefault(0) == 4) {
            cbMailingaddress?.setGone()
            eltAddressType?.setGone()
        } else {
            eltAddressType?.showView()
            cbMailingaddress?.showView()
        }

        // The type field is not typed into; a click opens the chooser over addressTypeOptions.
        addressTypeField = InputItem(requireActivity(), eltAddressType)
            .apply {
                setClickAction(addressTypeListener)
                setHint(getMlString(R.string.ML_ADDRESS_TYPE))
                withEndIcon(
                    GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_arrow_right),
                    iconColor = requireContext().tertiaryTextColor(),
                    iconSize = TextDrawable.defaultTextSize
                )
                addValidators(PhoneNumberValidator(getMlString(R.string.PLEASE_SELECT_ADDRESS_TYPE), 2))
            }

        // The PO box value must be present and between 1 and 50 characters.
        poBoxField = InputItem(requireActivity(), eltPOBox)
            .apply {
                setHint(getMlString(R.string.ML_PO_Box))
                setInputType(1, 1)
                addValidators(
                    PhoneNumberValidator(getMlString(R.string.ML_Msg_EnterValidPOBox), 2),
                    LengthRangeValidator(1, 50, getMlString(R.string.PLEASE_ENTER_VALID_PO_BOX), true),
                    PhoneNumberValidator(getMlString(R.string.PLEASE_ENTER_VALID_PO_BOX), 1)
                )
            }

        addressLine1Field = InputItem(requireActivity(), eltAddressLine1)
            .apply {
                setHint(getMlString(R.string.ML_MyAccount_Msg_AddLine1))
                setInputType(1, 1)
                val streetNoMaxLength = CommonHelper.helper.streetNoMaxLength
                addValidators(
                    PhoneNumberValidator(getMlString(R.string.ML_validAddressLine1), 2),
                    LengthRangeValidator(
                        1, streetNoMaxLength,
                        getMlString(R.string.PLEASE_ENTER_A_VALID_ADDRESS_IN_ADDRESS_LINE),
                        true
                    )
                )
            }

        addressLine2Field = InputItem(requireActivity(), eltAddressLine2)
            .apply {
                setHint(getMlString(R.string.ML_Address_Line_2))
                setInputType(1, 1)
            }

        // Digits plus "-" and space are allowed; the length validators are added below, once the
        // address kind is known.
        zipField = InputItem(requireActivity(), eltZipCode)
            .apply {
                setHint(getMlString(R.string.ML_Pin_Code))
                setInputType(3, 1)
                addAllowedChars("- ", true)
            }

        cityField = InputItem(requireActivity(), eltCity)
            .apply {
                setHint(getMlString(R.string.ML_Register_Lbl_City))
                setInputType(1, 1)
                addValidators(
                    PhoneNumberValidator(getMlString(R.string.PLEASE_ENTER_CITY), 2),
                    LengthRangeValidator(1, 50, getMlString(R.string.PLEASE_ENTER_CITY), true)
                )
            }

        stateField = InputItem(requireActivity(), eltState)
            .apply {
                setHint(getMlString(R.string.ML_MakeOTP_txt_State))
                setClickAction(stateListener)
                withEndIcon(
                    GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_arrow_right),
                    iconColor = requireContext().tertiaryTextColor(),
                    iconSize = TextDrawable.defaultTextSize
                )
                setInputType(1, 1)
                addValidators(PhoneNumberValidator(getMlString(R.string.PLEASE_ENTER_STATE), 2))
            }

        expiryField = InputItem(requireActivity(), eltExpiryDate)
            .apply {
                setHint(getMlString(R.string.ML_Mailing_Address))
                setClickAction(expiryListener)
                setInputType(1, 1)
                addValidators(PhoneNumberValidator(getMlString(R.string.ML_Validate_TempAddress_ExpiryDate), 2))
            }

        if (cbMailingaddress?.isChecked ?: false) {
            llTempMailingAddressesCheck?.showView()
            expiryField?.withText(DateUtils.toDisplayDate(expiryDate!!))
        } else {
            llTempMailingAddressesCheck?.setGone()
        }

        // This matches against stateList, which may still be null before the observer fires; then
        // the loop runs zero times and selectedState is left unchanged.
        if (stateField?.text != null && stateField?.text != "") {
            selectStateByCode(stateField?.text.toString())
        }

        val helper = CommonHelper.helper

        // Type 4 addresses need a six-character zip and get length limits on the address lines and
        // city. All others need exactly five characters, so "12345" passes and "1234" fails.
        if (serviceAddress?.addressTypeCode.parseIntOrDefault(0) == 4) {
            zipField?.maxLength = 6
            zipField?.apply {
                addValidators(
                    PhoneNumberValidator(helper.getLocalizedString(R.string.ML_CustomerRegistration_DDL_ZipCode), 2),
                    LengthRangeValidator(6, 6, helper.getLocalizedString(R.string.ML_CONNECTME_Txt_MailZipVal), true),
                    PhoneNumberValidator(helper.getLocalizedString(R.string.ML_CONNECTME_Txt_MailZipVal), 1)
                )
            }
            addressLine1Field?.maxLength = helper.streetNoMaxLength
            addressLine2Field?.maxLength = helper.streetNoMaxLength
            cityField?.maxLength = 50
        } else {
            zipField?.maxLength = 5
            zipField?.apply {
                addValidators(
                    PhoneNumberValidator(getMlString(R.string.ML_CustomerRegistration_DDL_ZipCode), 2),
                    LengthRangeValidator(5, 5, getMlString(R.string.ml_error_zip_code), true),
                    PhoneNumberValidator(getMlString(R.string.ml_error_zip_code), 1)
                )
            }
        }

        btnNext.text = getMlString(R.string.ML_ACCOUNT_Button_Update)
        btnCancel.text = getMlString(R.string.ML_OTP_Btn_Cancel)
        btnNext?.setOnClickListener { saveAddress() }
        // Cancel closes the whole host activity, not just this fragment.
        btnCancel?.setOnClickListener { activity?.finish() }

        // Checking the box clears the shown expiry text but keeps expiryDate itself, so an earlier
        // date is still sent unless a new one is picked.
        cbMailingaddress?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                isMailingChecked = true
                expiryField?.withText("")
                llTempMailingAddressesCheck?.showView()
            } else {
                isMailingChecked = false
                llTempMailingAddressesCheck?.setGone()
            }
        }
    }

    private val addressTypeListener =
        View.OnClickListener { openChooser(addressTypeOptions, addressTypeSelectListener) }

    private val stateListener =
        View.OnClickListener { openChooser(stateOptions, stateSelectListener) }

    /**
     * The picker is seeded with the current field text, and the chosen date updates both
     * expiryDate and the displayed text.
     */
    private val expiryListener = View.OnClickListener {
        openPicker(expiryField?.text.toString()) { pickedDate: Date ->
            expiryDate = pickedDate
            expiryField?.withText(DateUtils.toDisplayDate(pickedDate))
        }
    }

    private val stateSelectListener = object : OptionSelectListener {
        override fun onOptionSelected(item: OptionItem) {
            // The title put into the field is the state code; the comma-joined id stays in
            // selectedState for saveAddress.
            selectedState = item
            stateField?.withText(item.getTitle())
        }
    }

    private val addressTypeSelectListener = object : OptionSelectListener {
        override fun onOptionSelected(item: OptionItem) {
            addressType = item
            // Changing the type reruns refreshAddressViews, which swaps the visible fields and
            // restores or clears their values.
            refreshAddressViews()
        }
    }

    /**
     * Tags must match those used when the requests were sent; an unknown tag does nothing.
     */
    fun handleApiResult(tag: String) {
        when (tag) {
            "PUT_MAILING_ADDRESS" -> saveAddress()
            "GET_STATE_LIST_FOR_MAILING" -> {
                SharedUser.getLoginData()?.let { profile ->
                    hideLoader()
                    viewModel.loadStateList(profile.userId)
                }
            }
        }
    }

    /**
     * Holds the fragment and the failed response, so a retry replays the request named by
     * response.tag.
     */
    class MailingAddressCallback(
        private val fragment: MailingAddressFragment,
        private val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            fragment.handleApiResult(response.tag)
        }
    }

    class EmptyCallback : ActionCallback {
        override fun onAction() {}
    }

    /**
     * Linear search that stops at the first state whose code equals stateCode; if none matches,
     * selectedState keeps its previous value.
     */
    fun selectStateByCode(stateCode: String) {
        for (i in 0 until (stateList?.size ?: 0)) {
            val code = stateList?.get(i)?.stateCode
            if (stateCode == code.toString()) {
                val data = stateList?.get(i)?.stateData?.replace("|", ",")
                selectedState = if (code != null && data != null) OptionItemImpl(data, code) else null
                return
            }
        }
    }

    /**
     * Type id "0" shows the address lines and hides the PO box field; any other id does the
     * reverse.
     */
    fun refreshAddressViews() {
        addressType?.let {
            addressTypeField?.setValue(it.getTitle())
            if (it.getOptionId() == "0") {
                eltPOBox.setGone()
                llAddressLines.showView()
            } else {
                llAddressLines.setGone()
                eltPOBox.showView()
            }
        }
        if (addressType == originalAddressType) {
            mailingAddress?.let {
                zipField?.setValue(it.zipCode)
                addressLine1Field?.setValue(it.address1)
                poBoxField?.setValue(it.address1)
                addressLine2Field?.setValue(it.address2)
                cityField?.setValue(it.city)
                stateField?.setValue(it.stateName)
                if (isMailingChecked) {
                    cbMailingaddress?.isChecked = true
                    llTempMailingAddressesCheck?.showView()
                    expiryDate?.let { expiryField?.withText(DateUtils.toDisplayDate(it)) }
                }
                // Matches the stored stateName against option titles, ignoring case; if nothing
                // matches, selectedState becomes null and saving sends nothing.
                selectedState = stateOptions.find {
                    it.getTitle().equals(mailingAddress?.stateName.trimToEmpty(), true)
                }
            }
        } else {
            // A new type starts blank: the checkbox is unchecked, the expiry row is hidden and the
            // selected state is dropped.
            zipField?.withText("")
            addressLine1Field?.withText("")
            poBoxField?.withText("")
            addressLine2Field?.withText("")
            cityField?.withText("")
            stateField?.withText("")
            cbMailingaddress?.isChecked = false
            llTempMailingAddressesCheck?.setGone()
            expiryField?.withText("")
            selectedState = null
        }
    }

    /**
     * Reads the visible fields into the contact and sends them, and it is also the retry target
     * for "PUT_MAILING_ADDRESS".
     */
    fun saveAddress() {
        if (mailingAddress == null) {
            mailingAddress = AccountContact()
        }
        val contact = mailingAddress ?: return
        contact.mailAddressType = addressType?.getOptionId().parseIntOrDefault(1)
        if (addressType?.getOptionId() == "0") {
            // For a PO box, address2 keeps whatever the contact already held, because only
            // address1 is overwritten.
            contact.address1 = addressLine1Field!!.text.toString()
            contact.address2 = addressLine2Field!!.text.toString()
            contact.isPoBox = false
        } else {
            contact.address1 = poBoxField!!.text.toString()
            contact.isPoBox = true
        }
        contact.zipCode = zipField?.text?.toString() ?: ""
        contact.city = cityField?.text?.toString() ?: ""
        contact.stateName = stateField?.text?.toString() ?: ""

        // The checkbox decides the stored type: checked gives type 2 and marks the request
        // temporary, and unchecked gives type 1.
        val isTemporary = if (expiryField != null && cbMailingaddress.isChecked) {
            contact.mailAddressType = 2
            true
        } else {
            contact.mailAddressType = 1
            false
        }

        // The selected state's key holds "stateId,stateCode"
        var selectedStateId: String? = null
        var selectedStateCode: String? = null
        selectedState?.getOptionId()?.let {
            // An id of "7,AB" yields StateId "7" and StateCode "AB".
            selectedStateId = it.split(",").toTypedArray()[0]
            selectedStateCode = it.split(",").toTypedArray()[1]
        }

        // Without login data or a selected state, the method returns without a request or any
        // message.
        SharedUser.getLoginData()?.let { profile ->
            if (selectedStateId != null && selectedStateCode != null) {
                hideLoader()
                val date = expiryDate
                val addressId = serviceAddress?.addressId ?: ""
                val params = HashMap<String, Any?>()
                // The user id is sent as a number rather than as text.
                params["UserId"] = profile.userId.parseLongOrZero()
                params["Address1"] = contact.address1
                params["Address2"] = contact.address2
                params["CityName"] = contact.city
                params["StateId"] = selectedStateId.parseIntOrDefault(0)
                params["ZipCode"] = contact.zipCode
                if (contact.isPoBox) {
                    params["IsPOBox"] = 1
                } else {
                    params["IsPOBox"] = 0
                }
                params["IsTemporaryAddress"] = isTemporary
                // Falls back to "EN" when no language preference is stored.
                params["LanguageCode"] = AppPreferences.getValue("com.pelnelio.scm.language_code", "EN")
                params["AddressId"] = addressId
                params["StateCode"] = selectedStateCode
                params["MailAddressType"] = contact.mailAddressType
                if (date != null) {
                    params["ExpiryDate"] = DateUtils.instance.formatDate(date, "yyyy-MM-dd'T'HH:mm:ss")
                }
                val repository = viewModel.getAccountApi()
                // Each user kind is served by its own API base
                var url = "https://portal-prod.example/PortalAPI/Account/SaveContactAddress"
                // The checks run in order and the first that matches wins: that user kind's base
                // path replaces the default one, and if none match the default stays.
                if (SharedUser.usesSolarApi()) {
                    url = "https://portal-prod.example/PortalAPI/Account/SaveContactAddress".replace(
                        "https://portal-prod.example/PortalAPI/",
                        "https://portal-prod.example/SolarAPI/"
                    )
                } else if (SharedUser.usesGridApi()) {
                    url = "https://portal-prod.example/PortalAPI/Account/SaveContactAddress".replace(
                        "https://portal-prod.example/PortalAPI/",
                        "https://portal-prod.example/GRID-API/"
                    )
                } else if (SharedUser.usesDistributionApi()) {
                    url = "https://portal-prod.example/PortalAPI/Account/SaveContactAddress".replace(
                        "https://portal-prod.example/PortalAPI/",
                        "https://portal-prod.example/DIST-API/"
                    )
                } else if (SharedUser.usesEvApi()) {
                    url = "https://portal-prod.example/PortalAPI/Account/SaveContactAddress".replace(
                        "https://portal-prod.example/PortalAPI/",
                        "https://ev-svc.example/EVAPI/"
                    )
                }
                // The tag returns in the response, so a failed save can be retried through
                // handleApiResult.
                repository.sendRequest(url, "PUT_MAILING_ADDRESS", params)
            }
        }
    }

    companion object
}
