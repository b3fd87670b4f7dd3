/*
 * Pre-login bill payment fragment that collects an account number and a phone number and sends
 * them to BillingViewModel for verification. onViewCreated wraps both edit texts in validating
 * input items. onPositionSelected can later reconfigure the account field for a different kind of
 * number. The viewModel is created in onRefresh, so onRefresh must run before onReset registers
 * observers and before either auth call. handleAuthAction and submitVerification read the filtered
 * field text, replacing a missing field with an empty string. registrationData is exposed through
 * setData and getData but replaced with a fresh summary each time the view is created.
 */
package app.billing3

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.account.TextHolder as PreLoginTokenId
import app.account.model.InputItem as ItemContentView
import result.ApiResult
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import billing2.BillingViewModel
import app.billing4.BillingSummary
import app.callback4.IndexCallback
import app.callbacks2.LabelProvider
import app.callbacks2.LifecycleCallbacks
import app.callbacks2.ValueHolder
import app.model2.LabelUtils as LabelHelper
import logging.ErrorLogger
import app.maintenance.ui.NoConnectionDialogFragment
import app.mediapicker.DispatchingObserver
import app.model.ActionCallback
import app.model3.ApiResponse
import callback.ResultCallback
import app.config.AccountLengthTask
import app.ui.click.ClickDispatcher
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.InputLengthRules
import app.validation2.LengthRangeValidator
import app.validation2.PhoneNumberValidator
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.tatapower.R
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/**
 * LabelProvider supplies getLabel, ValueHolder supplies setData and getData, and IndexCallback
 * supplies onPositionSelected.
 */
class PreLoginBillingFragment : BasePickerFragment(), LabelProvider, ValueHolder<Any?>, IndexCallback {
    /**
     * This stays null until onViewCreated runs, which is why every later use goes through a safe
     * call.
     */
    var accountNumberField: ItemContentView? = null
    /**
     * Each onViewCreated overwrites this with a new BillingSummary, replacing any value passed in
     * through setData earlier.
     */
    @JvmField var registrationData: BillingSummary? = null
    var phoneNumberField: ItemContentView? = null
    @JvmField var navigationListener: LifecycleCallbacks? = null
    /**
     * Assigned in onRefresh; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BillingViewModel

    /**
     * A non-null value that is not a BillingSummary throws ClassCastException.
     */
    override fun setData(obj: Any?) {
        this.registrationData = obj as BillingSummary?
    }
    /**
     * Only codes 11, 12, 13 and 21 change the account field; any other code does nothing. The
     * default of 3 in inputType is replaced only in case 11.
     */
    override fun onPositionSelected(i: Int) {
        var inputType = 3
        when (i) {
            11 ->{
                AppUtils.hideKeyboardFromActivity(requireActivity())
                val e = AccountLengthTask("UtilityAccountNumber", "Type")
                val executor = Executors.newSingleThreadExecutor()
                // result.get() blocks the calling thread until the task finishes. Calling shutdown
                // right after submit still lets the queued task run; it only refuses new tasks.
                val result = executor.submit(e)
                executor.shutdown()

                // If get throws, code1 stays as an empty string and goes to the parse below.
                var code1: String? = ""
                try {
                    code1 = result.get()
                } catch (e: InterruptedException) {
                    ErrorLogger.log(e)
                } catch (e: ExecutionException) {
                    ErrorLogger.log(e)
                }

                val value = AppUtils.parseIntOrDefault(code1!!, -1)
                // A parsed 0 gives input type 3, 1 gives 13, and any other value, including the -1
                // default, gives 14.
                when (value) {
                    0 -> inputType = 3
                    1 -> inputType = 13
                    else -> inputType = 14
                }

                if (accountNumberField != null) {
                    accountNumberField?.reset()
                    accountNumberField?.setInputType(inputType, InputType.TYPE_CLASS_TEXT)
                    accountNumberField?.setHint(LabelHelper.getResourceText( R.string.ML_OTP_txt_AcctNo))
                    accountNumberField?.addValidators(PhoneNumberValidator(LabelHelper.getResourceText( R.string.ML_Please_Enter_Account_Number), 2))
                    // Here the length limits are fixed at 8 to 12 and the maximum length at 12.
                    // onViewCreated takes the same limits from InputLengthRules instead.
                    accountNumberField?.addValidators(LengthRangeValidator(8, 12, getMlString(R.string.ML_Registration_Msg_ValidAccount),true))
                    accountNumberField?.setMaxLength(12)
                    accountNumberField?.editText?.clearFocus()
                    // The field's text is set to empty so that a value typed for the previous
                    // number type is not kept.
                    accountNumberField?.setLayoutText("")

                }
            }

            // Cases 12, 13 and 21 differ only in hint and error message. Each uses input type 3
            // and a maximum length of 12, and none adds a length-range validator.
            12 ->{
                AppUtils.hideKeyboardFromActivity(requireActivity())
                if (accountNumberField != null) {
                    accountNumberField?.reset()
                    accountNumberField?.setHint(LabelHelper.getResourceText( R.string.ML_Demand_Note_Installment_No))
                    accountNumberField?.addValidators(PhoneNumberValidator(getMlString(R.string.ML_NotificationRequestNumber_Error_Message), 2))
                    accountNumberField?.setMaxLength(12)
                    accountNumberField?.setInputType(3, InputType.TYPE_CLASS_TEXT)
                    accountNumberField?.editText?.clearFocus()
                    accountNumberField?.setLayoutText("")

                }
            }
            13 ->{
                AppUtils.hideKeyboardFromActivity(requireActivity())
                if (accountNumberField != null) {
                    accountNumberField?.reset()
                    accountNumberField?.setHint(getMlString(R.string.ML_Theft_DAE_Payment))
                    accountNumberField?.addValidators(PhoneNumberValidator(getMlString(R.string.ML_Theft_DAE_Payment_Error_Message), 2))
                    accountNumberField?.setMaxLength(12)
                    accountNumberField?.setInputType(3, InputType.TYPE_CLASS_TEXT)
                    accountNumberField?.editText?.clearFocus()
                    accountNumberField?.setLayoutText("")
                }
            }

            21 ->{
                AppUtils.hideKeyboardFromActivity(requireActivity())
                if (accountNumberField != null) {
                    accountNumberField?.reset()
                    accountNumberField?.setHint(getMlString(R.string.ML_NonEnergy_InstalmentNumber))
                    accountNumberField?.addValidators(PhoneNumberValidator(getMlString(R.string.ML_NonEnergy_InstalmentNumberError), 2))
                    accountNumberField?.setMaxLength(12)
                    accountNumberField?.setInputType(3, InputType.TYPE_CLASS_TEXT)
                    accountNumberField?.editText?.clearFocus()
                    accountNumberField?.setLayoutText("")
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! throws NullPointerException if the host supplies no page callback.
        this.navigationListener = getPageCallback()!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val commonHelper = CommonHelper
        val accountNumberMaxLength = commonHelper.getUtilityAccountNumberMaxLength()
        // The value maps to an input type: 0 gives 3, 1 gives 13, and any other value gives 14.
        // For example, 2 gives 14.
        val inputType = if (accountNumberMaxLength != 0) {
            when (accountNumberMaxLength) {
                1 -> {
                    13
                }
                2 -> {
                    14
                }
                else -> {
                    14
                }
            }
        } else {
            3
        }

        // Each setter in the chain returns the input item, so let receives the fully configured
        // item and stores it. The 1 passed here equals InputType.TYPE_CLASS_TEXT, the same second
        // argument that onPositionSelected passes.
        ItemContentView(requireActivity(), requireView().findViewById<View>(R.id.icvAccountNumberPreLogin) as ExSCMEditText).setInputType(inputType, 1).setHint(commonHelper.getString2(R.string.ML_OTP_txt_AcctNo)).addValidators(PhoneNumberValidator(commonHelper.getString2(R.string.ML_Please_Enter_Account_Number), 2)).addValidators(LengthRangeValidator(InputLengthRules.getAccountMinLength(), InputLengthRules.getAccountMaxLength(), getMlString(R.string.ML_Registration_Msg_ValidAccount),true)).setMaxLength(InputLengthRules.getAccountMaxLength()).let { accountNumberField = it }

        // The phone number must be exactly 10 characters, enforced by a maximum length of 10, a
        // range validator of 10 to 10, and a ten-symbol pattern. The four validators are added in
        // this order.
        ItemContentView(requireActivity(), requireView().findViewById<View>(R.id.icvPhoneNumberPreLogin) as ExSCMEditText).setInputType(3, 1).setHint(commonHelper.getString2(R.string.ML_SrvcRqust_txtbx_Contact)).setMaxLength(10).addValidators(PhoneNumberValidator(commonHelper.getString2(R.string.ml_primary_phone_validation), 2)).addValidators(LengthRangeValidator(10, 10, getMlString(R.string.ml_primary_phone_length_validation), true)).addValidators(PhoneNumberValidator(commonHelper.getString2(R.string.ML_MyAccount_Msg_ValidPrimaryNo), 1)).addValidators(PhoneNumberValidator(commonHelper.resolveText(getMlString(R.string.ml_primary_phone_length_validation)).toString(), 0)).setPattern("##########").let { phoneNumberField = it }

        val textView = requireView().findViewById<View>(R.id.tvTnC) as SCMTextView
        commonHelper.underlineText(textView)

        // For this utility type, the account field just built is reconfigured at once for the
        // current step number, replacing its hint, validators and input type.
        if (SharedUser.isUtilityTypeFive()){
            onPositionSelected(DelhiPreLoginPayBillFragment.stepNumber)
        }

        // The summary is reset on every view creation, so getData never returns a value from
        // before the view was recreated.
        registrationData = BillingSummary()



        (requireView().findViewById<View>(R.id.btnNext) as SCMButton).setText(LabelHelper.getResourceText(R.string.ML_UserRegistration_Btn_Next))
        // Next hands code 14 and this fragment to ClickDispatcher; Cancel and the terms text pass
        // code 0 to their own listener classes.
        requireView().findViewById<SCMButton>(R.id.btnNext)?.setOnClickListener(ClickDispatcher(this, 14))
        requireView().findViewById<SCMButton>(R.id.btnCancel)?.setOnClickListener(CallbackClickListener(this, 0))
        (requireView().findViewById<View>(R.id.tvTnC) as SCMTextView).setOnClickListener(
            OtpNoteClickListener(
                this,
                0
            )
        )

    }

    /**
     * A callback whose action does nothing.
     */
    class EmptyDismissCallback : ActionCallback {
        override fun onAction() {}
    }

    /**
     * The shared dialog is dismissed on every result. Only a success tagged "USERLOGIN_GETID"
     * stores the returned token and then replays the cached tag through handleAuthAction.
     */
    internal class LoginResultCallback(private val fragment: PreLoginBillingFragment) : ResultCallback {

        override fun onResult(tag: String?, result: ApiResult<*>) {
            fragment.dismissSharedDialog()
            if (result is ApiResult.Success && tag == "USERLOGIN_GETID") {
                SharedUser.savePreLoginToken(result.data as PreLoginTokenId)
                fragment.handleAuthAction(BasePickerFragment.cachedTag)
            }
        }
    }

    /**
     * On retry, the failed response's request tag is passed back through handleAuthAction, which
     * acts only on the two auth tags.
     */
    internal class LoginConfirmCallback(
        private val fragment: PreLoginBillingFragment,
        private val apiResponse: ApiResponse
    ) :
        NoConnectionDialogFragment.RetryListener {

        override fun onRetry() {
         fragment.handleAuthAction(apiResponse.requestTag)
        }
    }


    /**
     * This sends the same request as the prepaid branch of handleAuthAction. A missing field is
     * sent as an empty string, and a missing summary sends overdue as false.
     */
    fun submitVerification() {
        hideLoader()
        viewModel.fetchPreLoginBillingAuthPrepaid(accountNumberField?.getFilteredText() ?: "",
            phoneNumberField?.getFilteredText() ?: "", registrationData?.isOverdue ?: false)
    }


    /**
     * The action string must match exactly; any other value does nothing.
     */
    fun handleAuthAction(action: String) {
        if (action == "PRE_LOGIN_BILLING_AUTH") {

            hideLoader()
            // The current step number is sent as its decimal string, for example "11".
            viewModel.fetchPreLoginBillingAuth(
                accountNumberField?.getFilteredText() ?: "",
                phoneNumberField?.getFilteredText() ?: "",
                DelhiPreLoginPayBillFragment.stepNumber.toString()
            )

        } else if (action == "PRE_LOGIN_BILLING_AUTH_PREPAID") {

            hideLoader()

            viewModel.fetchPreLoginBillingAuthPrepaid(accountNumberField?.getFilteredText() ?: "",
                phoneNumberField?.getFilteredText() ?: "", registrationData?.isOverdue ?: false)

        }
    }

    /**
     * Observers are bound to this fragment's lifecycle, so viewModel must already exist. liveData
     * and preLoginBillAuth both pass code 3, but to different observer classes.
     */
    override fun onReset() {
        viewModel.preLoginBillAuth.observe(this, com.google.mlkit.vision.demo.kotlin.SharedObserver(this, 3))
        viewModel.preLoginPrepaidAuth.observe(this, DispatchingObserver(this, 4))
        viewModel.liveData.observe(this, DispatchingObserver(this, 3))
    }

    override fun onRefresh() {
        // Scoping the provider to the fragment returns the same BillingViewModel instance for as
        // long as this fragment's store is alive.
        viewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    override fun getLabel(): String =
        getMlString(R.string.ML_Verify_Acc)

    override fun getData(): Any? {
        return registrationData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onViewCreated looks up icvAccountNumberPreLogin, icvPhoneNumberPreLogin, tvTnC, btnNext
        // and btnCancel in this layout; the non-null casts there throw if a view is missing.
        return inflater.inflate(R.layout.delhi_prelogin_payments_step_one_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The toolbar title comes from the payment details label.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig =
        buildToolbarHeader(getMlString(R.string.ML_Payment_Details))

    companion object {
        @JvmField
        val DEFAULT_STEP = 0
    }
}
