/*
 * Collects applicant details for a charge card request in a form, checks them, and hands them to a
 * parent fragment for review. Typing a pin code leads to a city and state lookup on the view
 * model, and the result is stored in stateInfo and shown under the field. GST validation needs
 * that stored state, and its success callback builds a CaptureRfidDetails for the parent's
 * LoadReviewDetails listener. onRefresh must create the view model before onReset registers
 * observers. A request that fails can be retried from a no-connection dialog through handleAction,
 * which reissues it by its tag.
 */
package app.rfid3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.account.model.InputItem
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.booking4.LiveDataObserver
import app.callback2.Callback
import app.callbacks2.LifecycleCallbacks
import app.metrics.codec.ResourceUtils
import app.evcharging.ResultObserver
import app.brameza.ClickDispatcher
import app.feedback2.FunctionObserver
import app.immutable.ProfileManager
import app.maintenance.ui.NoConnectionDialogFragment
import app.metrics.codec.UiHelpers
import app.model3.ApiResponse
import app.regex.RegexSyntaxException
import app.rfid.CaptureRfidDetails
import app.address.ServiceAddressHelper
import app.station.details.ChargingFragment
import app.ui2.TextDrawable
import app.util2.AppUtils
import app.util2.CommonHelper
import app.validation2.LengthRangeValidator
import app.validation2.PhoneNumberValidator
import address.Address2
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMCheckBox
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.tatapower.R
import galnotec.payment2.GalnotecPaymentViewModel

class RfidRegisterStepOneFragment : BasePickerFragment(), Callback {
    companion object {
        const val ZERO_ARG = 0
    }

    /**
     * Assembled by hand in onCreateView and cleared in onDestroyView, so any binding!! access must
     * run only while the view exists.
     */
    var binding: ChargingFragment? = null
    lateinit var viewModel: GalnotecPaymentViewModel
    var nameValidator: InputItem? = null
    var mobileValidator: InputItem? = null
    var emailValidator: InputItem? = null
    var gstValidator: InputItem? = null
    var addressLine1Validator: InputItem? = null
    var addressLine2Validator: InputItem? = null
    var pinCodeValidator: InputItem? = null
    /**
     * Filled only by the cityState observer; validateGst skips its request while this is still
     * null.
     */
    var stateInfo: Address2? = null
    /**
     * Set in onAttach only when the parent fragment implements LoadReviewDetails; otherwise
     * notifyReviewDetails builds the details but delivers them to no one.
     */
    var reviewListener: RfidRegisterStepOneFragment.LoadReviewDetails? = null
    var parentListener: LifecycleCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The two checks are separate, so a parent implementing both interfaces fills both
        // listeners.
        if (getParentFragment() is LifecycleCallbacks) {
            // The value is taken from pageCallback rather than from the parent itself, and the !!
            // throws if pageCallback is still null here.
            this.parentListener = this.pageCallback!!
        }
        if (getParentFragment() is RfidRegisterStepOneFragment.LoadReviewDetails) {
            this.reviewListener = this.parentFragment as RfidRegisterStepOneFragment.LoadReviewDetails
        }
    }

    interface LoadReviewDetails {
        fun onReviewDetailsLoaded(details: CaptureRfidDetails)
    }

    // Repeats the request named by the failed response's tag
    class ActionCallback(
        private val fragment: RfidRegisterStepOneFragment,
        private val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {
        /**
         * Only the tags handled by handleAction have an effect, and any other tag is ignored.
         */
        override fun onRetry() {
            fragment.handleAction(response.requestTag)
        }
    }

    override fun onReset() {
        // Uses the lateinit viewModel, so this throws UninitializedPropertyAccessException unless
        // onRefresh has already run.
        viewModel.cityState.observe(this, LiveDataObserver(Consumer@ { o1 ->
            val address = o1 as Address2
            dismissSharedDialog()
            stateInfo = address
            val x = binding!!
            AppUtils.showView(x.tvStateZip)
            // With city Pune and state Maharashtra, the text is built from "Pune, " followed by
            // "Maharashtra".
            UiHelpers.appendToSCMTextView(StringBuilder().append(stateInfo?.city).append(", "), stateInfo?.state, x.tvStateZip)
        }, 24))
        // Review details go to the parent only after this GST validation result arrives, not
        // straight from the form.
        viewModel.validateGst.observe(this, FunctionObserver(Consumer@ {
            dismissSharedDialog()
            notifyReviewDetails()
        }, 21))
        viewModel.errorLiveData.observe(this, ResultObserver(this, 10))
    }

    override fun onRefresh() {
        // Scoped to this fragment, so the same view model instance is returned on each call while
        // the fragment lives.
        viewModel = ViewModelProvider(this).get(GalnotecPaymentViewModel::class.java)
    }

    fun fetchCityStateDetail() {
        // The lookup runs only when the pin code field has text, and the trimmed value is what
        // gets sent.
        if (pinCodeValidator?.filteredText.toString().length > 0) {
            hideLoader()
            val pinCode = pinCodeValidator?.filteredText.toString().trim()
            viewModel.opelModule.requestCityState(pinCode)
        }
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        val headerConfig = buildToolbarHeader(getMlString(R.string.ML_Apply_ForEZCharge_Card))
        val backIcon = getString(R.string.scm_pointed_arrow_back)
        headerConfig.withLeftIcon(backIcon, InfoClickListener(this, 1))
        return headerConfig
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        var v = inflater.inflate(R.layout.em_rfid_registration_stepone_fragment, container, false)

        // Fails the same way generated view binding code does when a required child is absent
        fun <T : View> requireChild(id: Int): T =
            (ViewBindings.findChildViewById(v, id) as T?)
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        var scmButton : SCMButton = requireChild(R.id.btnSubmit)
        var scmCheckBox : SCMCheckBox = requireChild(R.id.cbAcceptTerms)
        var exSCMEditTextthreeline : ExSCMEditText = requireChild(R.id.eltAddressLineOne)
        var exSCMEditTextforthLineAddress : ExSCMEditText = requireChild(R.id.eltAddressLineTwo)
        var exSCMEditTextemail : ExSCMEditText = requireChild(R.id.eltEmail)
        var exSCMEditTextgst : ExSCMEditText = requireChild(R.id.eltGSTIn)
        var exSCMEditTextphoneno : ExSCMEditText = requireChild(R.id.eltMobilePhone)
        var exSCMEditTextfullName : ExSCMEditText = requireChild(R.id.eltName)
        var exSCMEditTextpincode : ExSCMEditText = requireChild(R.id.eltPincode)
        var llDetails : LinearLayout = requireChild(R.id.llDetails)
        var nestedScrollView : NestedScrollView = requireChild(R.id.nestedScroll)
        var sCMTextView : SCMTextView = requireChild(R.id.tvPriceInclusiveOf)
        var sCMTextView1 : SCMTextView = requireChild(R.id.tvStateZip)
        var sCMTextView2 : SCMTextView = requireChild(R.id.tvTermsAndConditions)
        // The inflated root is cast to RelativeLayout, so the layout's root must be that type or a
        // ClassCastException follows.
        binding = ChargingFragment(v as RelativeLayout,scmButton,scmCheckBox,
            exSCMEditTextthreeline,
                exSCMEditTextforthLineAddress,
                exSCMEditTextemail,
                exSCMEditTextgst,
                exSCMEditTextphoneno,
                exSCMEditTextfullName,
                exSCMEditTextpincode,
                llDetails,
                nestedScrollView,
                sCMTextView1,
                sCMTextView2
                )
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is dismissed before the binding is dropped, so it does not outlive the view.
        dismissSharedDialog()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each InputItem wraps one edit field and is kept in a field so later steps can read its
        // filtered text.
        var inputItem = InputItem(requireContext(), binding!!.eltName).apply {
            setInputType(1, 1)
            addValidators(
                PhoneNumberValidator(getMlString(R.string.ML_Enter_Valid_Name), 2)
            )
            addValidators(
                MinLengthValidator(
                    getMlString(R.string.ML_Enter_Valid_Name)
                )
            )
            InputItem.withNoLeadingSpace(this)
        }
        nameValidator = inputItem
        // The second argument tells apart fields that share a listener class, so 0 here and 1 on
        // the GST field must stay distinct.
        nameValidator!!.setFocusChangeListener(FieldFocusListener(this, 0))

        mobileValidator = InputItem(
                requireContext(), binding!!.eltMobilePhone
        ).apply {
            // Prefilled from the stored account and locked, so the user cannot edit it, and a
            // missing number gives an empty field.
            setLayoutText(SharedUser.getAccountInfo().mobileNumber ?: "")
            setEnabled(false)
        }

        emailValidator = InputItem(requireContext(), binding!!.eltEmail).apply {
            addValidatorList(
                    listOf(
                            PhoneNumberValidator(ResourceUtils.getResourceText(R.string.ML_Enter_Valid_Email), 2),
                            RegexSyntaxException(ResourceUtils.getResourceText(R.string.ML_Enter_Valid_Email), true)
                    )
            )
            addSpaceFilter()
            setInputType(2, 1)
        }
        emailValidator!!.setFocusChangeListener(FieldFocusListener2(this, 0))

        gstValidator = InputItem( requireContext(), binding!!.eltGSTIn).apply {
            setHint(ResourceUtils.getResourceText(R.string.ML_GstIn) + " (" + ResourceUtils.getResourceText(R.string.ML_SERVICE_Place_Optional) + ")")
            addSpaceFilter()
            setInputType(13, 1)
            // Caps input at 15 characters, and a blank value skips server validation in
            // validateGst.
            setMaxLength(15)
            var infoIcon = this@RfidRegisterStepOneFragment.getString(R.string.scm_info_icon_dark)
            var textSize: Int = TextDrawable.defaultTextSize
            var onCreateDrawable = InfoClickListener(this@RfidRegisterStepOneFragment, 0)
            withEndIcon(infoIcon, onCreateDrawable, iconSize = textSize)
        }
        gstValidator!!.setFocusChangeListener(FieldFocusListener(this, 1))

        addressLine1Validator = InputItem( requireContext(), binding!!.eltAddressLineOne).apply {
            setInputType(1, 1)
            addSpaceFilter()
            // Besides the default characters, address lines accept underscore, dot, hyphen and
            // space.
            addAllowedChars("_.- ", true)
            addValidators(
                    PhoneNumberValidator(ResourceUtils.getResourceText(R.string.ML_InvalidAddressLine1), 2)
            )
        }
        addressLine2Validator = InputItem(requireContext(), binding!!.eltAddressLineTwo).apply {
            setInputType(1, 1)
            addSpaceFilter()
            addAllowedChars("_.- ", true)
            addValidators(
                    PhoneNumberValidator(ResourceUtils.getResourceText(R.string.ML_InvalidAddressLine2), 2)
            )
        }
        pinCodeValidator = InputItem( requireContext(), binding!!.eltPincode).apply {
            setInputType(3, 1)
            // The six-character cap and LengthRangeValidator(6, 6) together require exactly six
            // characters.
            setMaxLength(6)
            addValidatorList(
                listOf(
                    PhoneNumberValidator(getMlString(R.string.ML_Enter_Valid_PinCode), 2), LengthRangeValidator(6, 6, getMlString(R.string.ML_Enter_Valid_PinCode), true)
                )
            )
            addValidators(
                StateValidator(
                    this@RfidRegisterStepOneFragment,
                    getMlString(R.string.ML_Enter_Valid_PinCode)
                )
            )
                // The watcher gets the fragment, which is how pin code edits reach the city and
                // state lookup.
                addWatcher(ZipTextWatcher(this@RfidRegisterStepOneFragment))
            }
         pinCodeValidator!!.setFocusChangeListener(FieldFocusListener2(this, 1))
        // The submit click goes through ClickDispatcher with code 21, keyed to this fragment.
        binding!!.btnSubmit.setOnClickListener(ClickDispatcher(this, 21))
           CommonHelper.linkSpanText(
           binding!!.tvTermsAndConditions, getMlString(R.string.ML_Read_TC_EZCard),
           getMlString(R.string.ML_TermsAndConditions), TermsClickListener(this))
  }

    fun handleAction(action: String?) {
        // These tag strings match the ones given to outgoing requests, which lets a retry resend
        // the same request.
        if ("GET_CITY_STATE_DETAIL" == action) {
            fetchCityStateDetail()
            return
        }
        if ("VALIDATE_GST" == action) {
            validateGst()
        }
    }

    fun validateGst() {
        // Nothing is sent when the field is null or blank, or when no city and state lookup has
        // succeeded yet.
        val charSequence = gstValidator?.text
        if (charSequence != null) {
            if (!charSequence.isBlank() && stateInfo != null) {
                hideLoader()
                val gstIn = AppUtils.trimToEmpty(gstValidator?.filteredText)
                // The state name comes from the pin code lookup, not from user input, so a changed
                // pin code changes what is checked.
                val stateName = AppUtils.trimToEmpty(stateInfo?.state)
                val repository = viewModel.getWalletModule()
                val params = HashMap<String, String>()
                params["GSTINNumber"] = gstIn
                params["StateName"] = stateName
                // A missing user gives an empty value, like the fields below.
                params["UserID"] = ServiceAddressHelper.getSelectedAddress()?.userId ?: ""
                params["UserName"] = SharedUser.getUserDetail()?.userName ?: ""
                params["ProfileId"] = ProfileManager.getSelectedProfile()?.profileId ?: ""
                params["ProfileType"] = ProfileManager.getSelectedProfile()?.profileType ?: ""
                // The tag passed here is the same one handleAction checks, so a failed request can
                // be retried with this method.
                repository.makeRequest("https://api.example/EVAPI/RFID/GSTValidation", "VALIDATE_GST", params)
            }
        }
    }

    // Collects the entered details and hands them to the parent for review
    fun notifyReviewDetails() {
        // All values are trimmed, so a field with only spaces gives an empty string.
        val mobile = AppUtils.trimToEmpty(mobileValidator?.filteredText)
        val email = AppUtils.trimToEmpty(emailValidator?.filteredText)
        val fullAddress = StringBuilder()
            .append(AppUtils.trimToEmpty(addressLine1Validator?.filteredText)).append(", ")
            .append(AppUtils.trimToEmpty(addressLine2Validator?.filteredText)).append(", ")
            .append(stateInfo?.city).append(", ")
            .append(stateInfo?.state).append(", ")
            .append(AppUtils.trimToEmpty(pinCodeValidator?.filteredText))
            .toString().trim()
        val gstIn = AppUtils.trimToEmpty(gstValidator?.filteredText)
        val name = AppUtils.trimToEmpty(nameValidator?.filteredText)
        val addressLine1 = AppUtils.trimToEmpty(addressLine1Validator?.filteredText)
        val addressLine2 = AppUtils.trimToEmpty(addressLine2Validator?.filteredText)
        val city = AppUtils.trimToEmpty(stateInfo?.city)
        val state = AppUtils.trimToEmpty(stateInfo?.state)
        // The zip code comes from the lookup result, while the combined address above uses the
        // typed pin code, and the two can differ if the field changed afterward.
        val zipCode = AppUtils.trimToEmpty(stateInfo?.pinCode)
        // The first argument is always an empty string, and the GST value is passed even when
        // empty because it is optional.
        val details = CaptureRfidDetails("", mobile, email, fullAddress, gstIn, name, addressLine1, addressLine2, zipCode, state, city)
        reviewListener?.onReviewDetailsLoaded(details)
    }

    override fun execute() {
        // Part of the Callback contract, and shows the shared loader that the observers above
        // dismiss once their results arrive.
        showSharedLoader()
    }

}
