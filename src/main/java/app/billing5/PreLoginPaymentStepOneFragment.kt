/*
 * Collects an account number, phone number and referral code for a bill payment made before login,
 * attaches validators and input limits to each field, and wires the switch and buttons to indexed
 * listener classes. onRefresh must create the BillingViewModel before onReset subscribes to its
 * LiveData, since viewModel is lateinit. proceedWithBillingAuth and submitDetails read the
 * filtered field text and start the view-model request; the token callback and the retry listener
 * re-enter through proceedWithBillingAuth with a request tag. Views found by id stay in viewCache
 * until the view is destroyed or clearViewCache runs.
 */
package app.billing5

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.SharedHelpers
import android.text.InputFilter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.account.TextHolder
import app.account.model.InputItem
import app.base2.BasePickerFragment
import app.billing4.BillingSummary
import app.callbacks2.LabelProvider
import app.callbacks2.LifecycleCallbacks
import app.callbacks2.ValueHolder
import app.evcharging.FragmentObserver
import app.evcharging.ResultObserver
import app.brameza.FilterCheckedChangeListener
import app.ui2.TextDrawable
import app.input.filter.AllowedCharsInputFilter
import app.maintenance.ui.NoConnectionDialogFragment
import app.model.ActionCallback
import app.model2.AppUtils
import app.model3.ApiResponse
import callback.ResultCallback
import result.ApiResult
import app.util2.CommonHelper
import app.validation2.LengthRangeValidator
import app.validation2.PhoneNumberValidator
import app.validation2.RegexValidator
import billing2.BillingViewModel
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMSwitchButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.tatapower.R

class  PreLoginPaymentStepOneFragment (  ) : BasePickerFragment(), LabelProvider, ValueHolder<Any?> {

    override fun getLabel() = getMlString(R.string.ML_Verify_Acc)

    lateinit var viewModel: BillingViewModel
    @JvmField var parentCallback: LifecycleCallbacks? = null
    @JvmField var paymentData: BillingSummary? = null
    @JvmField var referralCodeField: InputItem? = null
    @JvmField var phoneNumberField: InputItem? = null
    @JvmField var accountNumberField: InputItem? = null

    // Views looked up by id, cached until the view is destroyed
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Built once per fragment instance, so the same listener is reattached to the referral switch
     * each time the view is recreated.
     */
    val referralSwitchListener = FilterCheckedChangeListener(this, 4)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws NullPointerException if pageCallback is still null when the fragment attaches.
        parentCallback = pageCallback!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Maps the configured maximum to the size passed to setUpTextField: 0 gives 3, 1 gives 13,
        // and any other value, such as 5 or -1, gives 14.
        val max = CommonHelper.helper.UtilityAccountNumberMaxLength
        val accSize = when (max) {
            0 -> 3
            1 -> 13
            else -> 14
        }
        accountNumberField = InputItem(
            requireActivity(),
            findViewCached(R.id.icvAccountNumberPreLogin) as ExSCMEditText
        ).apply {
            SharedHelpers.setUpTextField(this, accSize, 1, CommonHelper.helper, R.string.ML_OTP_txt_AcctNo)

            val message = CommonHelper.helper.getLocalizedString(R.string.ML_Please_Enter_Account_Number)
            addValidator(PhoneNumberValidator(message, 2))

            val message1 = getMlString(R.string.ML_Registration_Msg_ValidAccount)
            // With the 12-character filter set below, entries shorter than 8 characters fail this
            // check, while anything past 12 cannot be typed at all.
            addValidator(LengthRangeValidator(8, 12, message1, true))

            setMaxLengthInputFilter(12)
        }

        // Primary Phone Number
        phoneNumberField = InputItem(
            requireActivity(),
            findViewCached(R.id.icvPhoneNumberPreLogin) as ExSCMEditText
        ).apply {
            SharedHelpers.setUpTextField(this, 3, 1, CommonHelper.helper, R.string.ML_SrvcRqust_txtbx_Contact)
            setMaxLengthInputFilter(10)
            val message = CommonHelper.helper.getLocalizedString(R.string.ml_primary_phone_validation)
            addValidator(PhoneNumberValidator(message, 2))
            val message1 = getMlString(R.string.ml_primary_phone_length_validation)
            // Requires exactly 10 characters, matching the input filter cap of 10 and the
            // format mask of 10 digits.
            addValidator(LengthRangeValidator(10, 10, message1, true))
            // The same PhoneNumberValidator class is added three times on this field, with modes
            // 2, 1 and 0, each carrying its own message.
            val message5 = CommonHelper.helper.getLocalizedString(R.string.ML_MyAccount_Msg_ValidPrimaryNo)
            addValidator(PhoneNumberValidator(message5, 1))
            val message6 =
                CommonHelper.helper.getLocalizedText(getMlString(R.string.ml_primary_phone_length_validation))
            addValidator(PhoneNumberValidator(message6, 0))
            // Ten placeholders, consistent with the 10-character filter and the fixed length rule
            // above.
            setInputFormat("##########")

        }
        referralCodeField = InputItem(
                requireActivity(),
                findViewCached(R.id.eltReferalCode) as ExSCMEditText
        ).apply {

            setInputType(13, 1)
            setMaxLengthInputFilter(6)

            val emptyMsg = getMlString(R.string.ML_EmptyReferalCode)
                    addValidator( PhoneNumberValidator(emptyMsg, 2))

            val invalidMsg = CommonHelper.helper.getLocalizedString(R.string.ML_IncorrectReferralCode)
            // The pattern describes two uppercase letters then four digits, so AB1234 fits it.
            addValidator(RegexValidator("[A-Z]{2}[0-9]{4}", invalidMsg))

            // margin holds a string resource, which is handed to setEndIconCallback as the end
            // icon's content.
            val margin = CommonHelper.helper.getStringResource(R.string.scm_info_icon)
            val typedValue =

                TypedValue().also {
                    requireActivity().theme.resolveAttribute(R.attr.scmTextColorPrimary, it, true)
                }

            // resolveRefs was true, so a reference is followed first; only a resolved color
            // integer is used, and any other type falls back to white.
            val color =
                if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    typedValue.data
                } else {
                    Color.WHITE
                }
            setEndIconCallback(
                margin,
                NoteClickListener(this@PreLoginPaymentStepOneFragment, 0),
                color,
                TextDrawable.defaultTextSize
            )
            // Assigning the array replaces every filter already on the EditText, which is why the
            // 6-character limit is given again here. TextView applies the filters in array order,
            // so upper-casing happens before the length and character filters see the text.
            editText?.filters = arrayOf<InputFilter>(

                InputFilter.AllCaps(),  // Converts lowercase to uppercase automatically
                InputFilter.LengthFilter(6),  // Limits length to 6
                AllowedCharsInputFilter("abcdefghijklmnopqrstuvwxyz1234567890", true)
            )
        }

        // Set TnC label
        CommonHelper.helper.underlineText(findViewCached(R.id.tvTnC) as SCMTextView)

        // Resets the summary each time the view is created, discarding anything passed to setData
        // before then; getData returns this fresh object until setData replaces it.
        paymentData = BillingSummary()

        (findViewCached(R.id.btnNext) as SCMButton).text =
                AppUtils.getResourceText(R.string.ML_UserRegistration_Btn_Next)

        (findViewCached(R.id.switchReferal) as SCMSwitchButton?)?.setOnCheckedChangeListener(
                referralSwitchListener
        )
        (findViewCached(R.id.btnNext) as SCMButton?)?.setOnClickListener(ReferralClickListener3(
                this,
                0
        ))
        (findViewCached(R.id.btnCancel) as SCMButton?)?.setOnClickListener(
                DialogClickListener(
                        this,
                        0
                )
        )
        (findViewCached(R.id.tvTnC) as SCMTextView).setOnClickListener(
                NoteClickListener(
                        this,
                        1
                )
        )
    }

    /**
     * Uses the fragment, not its view lifecycle, as owner, so these observers stay registered
     * until the fragment itself is destroyed. viewModel must already be set by onRefresh,
     * otherwise the lateinit access throws UninitializedPropertyAccessException.
     */
    override fun onReset() {
        viewModel.preLoginBillAuth.observe(this, PaymentDialogObserver(this, 0))
        viewModel.preLoginPrepaidAuth.observe(this, ResultObserver(this, 26))
        viewModel.preLoginDiscom.observe(this, FragmentObserver(this, 24))
        viewModel.responseLiveData.observe(this, PaymentDialogObserver(this, 1))
    }

    /**
     * Returns the cached view if present, otherwise searches the current view hierarchy. A miss,
     * or a call when no view exists, returns null and caches nothing, so a later call searches
     * again.
     */
    fun findViewCached(id: Int): View? {
        val cached = viewCache[id]
        if (cached != null) return cached
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onRefresh() {
        // Scoped to this fragment, so repeated calls return the same view model while the fragment
        // lives.
        viewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    override fun getHeaderConfig() = buildToolbarHeader(
            getMlString(R.string.ML_Payment_Details)
    )

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun getData(): Any? {
        return paymentData
    }

    override fun setData(data: Any?) {
        // null is accepted; any non-null value that is not a BillingSummary throws
        // ClassCastException.
        paymentData = data as BillingSummary?
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,

            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_prelogin_payments_step_one, container, false)
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
    }



    override fun onDestroyView() {

        super.onDestroyView()
        // Dropping the cached views makes a recreated view hierarchy get searched afresh instead
        // of returning views from the destroyed one.
        viewCache.clear()
    }

    /**
     * Dismisses the shared dialog on every result. Only a success of type USERLOGIN_GETID saves
     * the token and resumes the request named by BasePickerFragment.cachedTag; failures and other
     * types stop after the dismissal.
     */
    class LoginTokenResultListener(
            private val fragment: PreLoginPaymentStepOneFragment
) : ResultCallback {
        override fun onResult(type: String?, result: ApiResult<*>) {
            fragment.dismissSharedDialog()
            when (result) {
                is ApiResult.Success<*> -> {
                    when (type) {
                        "USERLOGIN_GETID" -> {
                            // Throws ClassCastException if the success data is not a TextHolder.
                            val tokenId = result.data as TextHolder
                            // Save token in SharedUser
                            SharedUser.savePreLoginToken(tokenId)
                            fragment.proceedWithBillingAuth(BasePickerFragment.cachedTag)
                        }

                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Retrying re-sends the request named by the failed response's requestTag, reading whatever
     * the fields contain at that moment.
     */
    class BillingAuthConfirmListener(
            private val fragment: PreLoginPaymentStepOneFragment,
            private val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            val tag = response.requestTag
            fragment.proceedWithBillingAuth(tag)
        }
    }

    class NoOpDismissListener : ActionCallback {
        override fun onAction() {

        }
    }
    /**
     * Chooses the request by tag: the postpaid call passes an empty third argument, the prepaid
     * call the overdue flag, which is false when there is no summary. Missing fields become empty
     * strings, and any other tag, including null, sends nothing.
     */
    fun proceedWithBillingAuth(tag: String?) {
        when (tag) {
            "PRE_LOGIN_BILLING_AUTH" -> {
                hideLoader()
                val accountNumber = accountNumberField?.getFilteredText() ?: ""
                val phoneNumber = phoneNumberField?.getFilteredText() ?: ""
                viewModel.fetchPreLoginBillingAuth(
                        accountNumber,
                        phoneNumber, "")

            }
            "PRE_LOGIN_BILLING_AUTH_PREPAID" -> {
                hideLoader()
                val accountNumber = accountNumberField?.getFilteredText() ?: ""
                val phoneNumber = phoneNumberField?.getFilteredText() ?: ""
                viewModel.fetchPreLoginBillingAuthPrepaid(
                        accountNumber,
                        phoneNumber,
                        paymentData?.isOverdue ?: false)

            }
        }
    }
    /**
     * Starts the prepaid request directly, the same as the prepaid tag branch above.
     */
    fun submitDetails() {
        hideLoader()
        val accountNumber = accountNumberField?.getFilteredText() ?: ""
        val phoneNumber = phoneNumberField?.getFilteredText() ?: ""
        viewModel.fetchPreLoginBillingAuthPrepaid(
                accountNumber,
                phoneNumber,
                paymentData?.isOverdue ?: false)

    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
