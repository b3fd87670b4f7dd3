/*
 * Drives the second step of a pre-login bill payment: it shows the billing summary read-only,
 * collects contact, address and amount inputs, and lets the user pick a payment gateway. The
 * BillingSummary arrives through setData or, in onViewCreated, from the step-one fragment tagged
 * "DelhiPreLoginPayBillStepOne", and every row is filled from its paymentSummary. onRefresh must
 * create the BillingViewModel before onReset subscribes to its LiveData and before
 * fetchPaymentDetail or onPaymentAction call it. The nested listener classes send login results,
 * retries, validation success and the new-payment-method screen result back into this fragment.
 * The chosen gateway lives in selectedPaymentMode, and a picked region lives in
 * pendingPaymentMethod.
 */
package prelogin

import app.model.ActionCallback
import analytics.Analytics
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
import app.model3.ApiResponse
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing4.BillingSummary
import callback.ResultCallback
import app.account.TextHolder as PreLoginTokenId
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.scm.module.payment_method.view.NewPaymentMethodActivity
import com.pelnelio.tatapower.R
import app.config.AccountLengthTask as ConfigLookupTask
import app.maintenance.ui.NoConnectionDialogFragment as RetryDialog
import app.billing3.BillDeskOptionClickListener
import app.billing3.HdfcOptionClickListener
import app.billing3.PayUOptionClickListener
import app.billing3.PaymentObserver
import app.billing3.DelhiPreLoginPayBillFragment
import app.billing3.MinAmountValidator
import app.billing3.PositiveAmountValidator
import app.billing3.RequiredAmountValidator
import app.validation2.RegexValidator as EmailValidator
import app.features.FeatureFlags
import app.ui2.TextDrawable
import app.currency.CurrencyFormatter
import app.password.FormValidator
import app.account.model.InputItem
import app.model2.LocalizedStrings
import logging.ErrorLogger
import app.mediapicker.DispatchingObserver
import app.attachments.PaymentPicker
import app.forms.RegionInfo
import result.ApiResult
import app.callbacks2.LabelProvider
import app.callbacks2.LifecycleCallbacks
import app.callbacks2.ValueHolder
import qe.TextChangeListener
import qe.TextFormatter
import qe.SpanFilter as TextProcessor
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.ThemeUtils
import app.validation2.LengthRangeValidator
import app.validation2.PhoneNumberValidator
import billing2.BillingViewModel
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/**
 * A step fragment that is also a LabelProvider, giving its step title, and a ValueHolder, exposing
 * billingData to the other steps through getData and setData.
 */
class BillPaymentFragment : BasePickerFragment(), LabelProvider, ValueHolder<Any?> {
    lateinit var viewModel: BillingViewModel
    /**
     * The billing summary shared with the other steps; it is replaced in onViewCreated whenever
     * the step-one fragment is found, and onActivityResult writes the chosen payment method into
     * its serviceAccount.
     */
    @JvmField var billingData: BillingSummary? = null
    var accountNumberRow: InputItem? = null
    var fullNameRow: InputItem? = null
    var amountDueRow: InputItem? = null
    var firstNameInput: InputItem? = null
    @JvmField var amountInput: InputItem? = null
    var cityInput: InputItem? = null
    var stateInput: InputItem? = null
    var zipCodeInput: InputItem? = null
    @JvmField var emailInput: InputItem? = null
    @JvmField var mobileInput: InputItem? = null
    var paymentModeRow: InputItem? = null
    var currentBillRow: InputItem? = null
    var arrearsRow: InputItem? = null
    var rebatesRow: InputItem? = null
    var dueDateRow: InputItem? = null
    @JvmField var lifecycleCallbacks: LifecycleCallbacks? = null
    /**
     * Set as the click action of paymentModeRow in onViewCreated, so tapping the payment mode row
     * reaches this listener with index 0.
     */
    val paymentModeListener = HdfcOptionClickListener(this, 0)
    /**
     * Sent to fetchPaymentDetails as text through Double.toString, so a value of 250.0 goes out as
     * "250.0".
     */
    @JvmField var amount = 0.0
    var selectedIndex = -1
    /**
     * Holds the gateway chosen in onViewCreated: 3 when the HDFC row is the default, 2 when
     * BillDesk takes over, 1 when PayU takes over.
     */
    @JvmField var selectedPaymentMode = 0
    /**
     * One slot shared by the city, state and zip pickers: a picked item is kept here until the
     * field loses focus, and then it is cleared.
     */
    var pendingPaymentMethod: RegionInfo? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The cast throws ClassCastException for any non-null value that is not a BillingSummary; null
     * is accepted and clears the data.
     */
    override fun setData(data: Any?) {
        this.billingData = data as BillingSummary?
    }

    /**
     * Clears the view cache and asks the view model for payment details of the current account and
     * amount; the view model must already exist, so onRefresh has to run first.
     */
    fun fetchPaymentDetail() {
        clearViewCache()
        val billingSummary = billingData
        val utilityAccountNumber = billingSummary?.paymentSummary?.utilityAccountNumber
        // The non-null assertion throws when billingData, its paymentSummary or the utility
        // account number is null.
        this.viewModel.fetchPaymentDetails(utilityAccountNumber!!, amount.toString())
    }

    /**
     * Retries an action by its request tag; LoginResultListener and ActionConfirmListener both
     * route here, and any tag other than the two compared strings does nothing.
     */
    fun onPaymentAction(retryAction: String?) {
        if (retryAction == "GET_PAYMENT_DETAIL") {
            fetchPaymentDetail()
        } else if (retryAction == "CONVENIENCE FEE") {
            clearViewCache()
            // The convenience fee request has no value to send, so this branch always throws.
            viewModel.let { throw NullPointerException() }
        }
    }

    /**
     * Attaches a popup picker to one address field; contentType picks both the PaymentPicker data
     * set and which RegionInfo property gets written back into the field.
     */
    fun setupAmountInput(inputItem: InputItem?, contentType: String) {
        val requireContext = requireContext()
        val typedValue = TypedValue()
        requireContext.theme.resolveAttribute(R.attr.appBarColor, typedValue, true)
        // TypedValue types 28 to 31 are the color-int types, so a color attribute is used as is;
        // any other resolved type falls back to -1, which is opaque white as an ARGB int.
        val toColorInt = if (typedValue.type in 28..31) typedValue.data else -1
        val colorDrawable = ColorDrawable(toColorInt)
        val requireContext2 = requireContext()
        TextFormatter.Builder(inputItem?.editText).apply {
            background = colorDrawable
            picker = PaymentPicker(requireContext2, contentType, this@BillPaymentFragment)
            // The filter only accepts non-empty text and passes text through unchanged.
            filter = SpannableTextProcessor()
            changeListener = object : TextChangeListener<RegionInfo> {
                override fun onItemSelected(editable: Editable, item: RegionInfo) {
                    pendingPaymentMethod = item
                    // Content type "2" writes the item's stateCode into the field; every other
                    // content type writes its regionName.
                    if (contentType == "2") {
                        inputItem?.setValue(item.stateCode)
                    } else {
                        inputItem?.setValue(item.regionName)
                    }
                    Analytics.logEvent(8)
                }

                // When focus leaves while a picked item is still pending, the value is written
                // again so the field keeps the picked entry, and then the slot is emptied so a
                // later field does not reuse it.
                override fun onFocusChanged(hasFocus: Boolean) {
                    if (!hasFocus && pendingPaymentMethod != null) {
                        if (contentType == "2") {
                            inputItem?.setValue(pendingPaymentMethod?.stateCode)
                        } else {
                            inputItem?.setValue(pendingPaymentMethod?.regionName)
                        }
                        pendingPaymentMethod = null
                    }
                }
            }
        }.build()
    }

    /**
     * Receives the NewPaymentMethodActivity result started by PermissionGrantListener; the request
     * code is not checked, and any result other than RESULT_CANCELED replaces billingData's
     * serviceAccount.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_CANCELED) {
            billingData?.serviceAccount =
                NewPaymentMethodActivity.Companion.getPaymentMethodFromIntent(data)
            if (billingData?.serviceAccount != null) {
                // For cardBrand "0" the card number is masked and the row shows bankName-masked;
                // otherwise the bank account number is masked and the row shows cardBrand-masked.
                if (billingData?.serviceAccount?.cardBrand == "0") {
                    // Mask all but the tail of the number
                    val maskedCardNumber = ("*".repeat(
                        (billingData?.serviceAccount?.cardNumber?.length?.minus(4))!!
                    ) + billingData?.serviceAccount?.cardNumber?.let { it.takeLast(4) })
                    // The mask keeps the last four characters and stars the rest, so "1234567890"
                    // becomes "******7890"; the number needs at least four characters, because
                    // repeat rejects a negative count.
                    billingData?.serviceAccount?.setBankBranchNumber(maskedCardNumber)
                    paymentModeRow?.setText(
                        billingData?.serviceAccount?.bankName + '-' + maskedCardNumber
                    )
                } else {
                    // Same masking as the card branch, applied to bankAccountNumber, so a
                    // twelve-character account number shows eight stars and its last four
                    // characters.
                    val maskedCardNumber = ("*".repeat(
                        (billingData?.serviceAccount?.bankAccountNumber?.length?.minus(4))!!
                    ) + billingData?.serviceAccount?.bankAccountNumber?.let { it.takeLast(4) })
                    paymentModeRow?.setText(
                        billingData?.serviceAccount?.cardBrand + '-' + maskedCardNumber
                    )
                    billingData?.serviceAccount?.setBankBranchNumber(maskedCardNumber)
                }
            }
        }
    }

    /**
     * Keeps the host page callback from the base class so the rest of the fragment can use it once
     * the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.lifecycleCallbacks = this.pageCallback
    }

    /**
     * A pass-through text processor for the address pickers: it ignores change events, treats any
     * non-empty text as valid and returns the text unchanged.
     */
    class SpannableTextProcessor : TextProcessor {
        override fun onTextChanged(text: Spannable) {}

        override fun isValid(text: Spannable): Boolean {
            return text.isNotEmpty()
        }

        override fun filterText(text: Spannable): CharSequence {
            return text
        }
    }

    /**
     * Builds every form row in a fixed order: read-only summary rows first, then the contact,
     * amount, payment mode, name and address inputs, then values from billingData, button
     * listeners, the address pickers and the gateway default.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data held by the step-one fragment takes priority over anything passed in through
        // setData, so the summary matches what the user confirmed in the first step.
        val findFragmentByTag =
            fragmentManager?.findFragmentByTag("DelhiPreLoginPayBillStepOne")
        if (findFragmentByTag is ValueHolder<*>) {
            this.billingData = findFragmentByTag.getData() as BillingSummary?
        }

        val instance = CommonHelper.Companion
        // The phone number is masked and written back into paymentSummary, so getData returns the
        // masked form from here on.
        val formatMaskedText = ThemeUtils
            .formatMaskedText(billingData?.paymentSummary?.mobilePhone ?: "")
        billingData?.paymentSummary?.setMobilePhone(formatMaskedText)
        // The summary rows are InputItems with their layouts disabled; they only display values
        // filled in further down.
        accountNumberRow = InputItem(
            requireActivity(),
            requireView().findViewById<ExSCMTextView>(R.id.icvaccountNumberAddress)
        )
        accountNumberRow!!.setHint(instance.getString2(R.string.ML_OTP_txt_AcctNo))
        accountNumberRow!!.inputLayout.isEnabled = false
        this.fullNameRow = InputItem(
            requireActivity(),
            requireView().findViewById<ExSCMTextView>(R.id.icvFullName)
        )
        // Customer type "1" gets the plain name label; any other value, null included, gets the
        // business-name label.
        this.fullNameRow!!.setHint(
            if (billingData?.paymentSummary?.customerType == "1") instance.getString2(
                R.string.ML_lbl_Name
            ) else getMlString(
                R.string.ML_LBL_BusinessName
            )
        )
        this.fullNameRow!!.inputLayout.isEnabled = false
        this.amountDueRow = InputItem(
            this.requireActivity(),
            this.requireView().findViewById<ExSCMTextView>(R.id.icvAmountDue)
        )
        this.amountDueRow!!.setHint(instance.getString2(R.string.ml_prelogin_amount_due))
        this.amountDueRow!!.inputLayout.isEnabled = false
        this.currentBillRow = InputItem(
            this.requireActivity(),
            this.requireView().findViewById<ExSCMTextView>(R.id.icvCurrentBill)
        )
        this.currentBillRow!!.inputLayout.isEnabled = false
        this.rebatesRow = InputItem(
            this.requireActivity(),
            this.requireView().findViewById<ExSCMTextView>(R.id.icvRebates)
        )
        this.rebatesRow!!.setHint(instance.getString2(R.string.ML_Rebates))
        this.rebatesRow!!.inputLayout.isEnabled = false
        this.arrearsRow = InputItem(
            this.requireActivity(),
            this.requireView().findViewById<ExSCMTextView>(R.id.icvArears)
        )
        this.arrearsRow!!.setHint(instance.getString2(R.string.ML_Arrears))
        this.arrearsRow!!.inputLayout.isEnabled = false
        this.dueDateRow = InputItem(
            this.requireActivity(),
            this.requireView().findViewById<ExSCMTextView>(R.id.icvDueDate)
        )
        this.dueDateRow!!.setHint(instance.getString2(R.string.ML_CONFIRM_BILL_Lbl_DueDate))
        this.dueDateRow!!.inputLayout.isEnabled = false
        val string2 = instance.getString2(R.string.ML_MobileNumber)
        this.mobileInput = InputItem(
            this.requireActivity(),
            this.requireView().findViewById<ExSCMEditText>(R.id.icvPreLoginPaymentsPrimaryPhone)
        )
        // The mobile field takes at most ten characters and matches a ten-digit pattern.
        this.mobileInput!!.setInputType(3, 1)
        this.mobileInput!!.setHint(string2)
        this.mobileInput!!.setMaxLength(10)
        mobileInput!!.addValidators(
            PhoneNumberValidator(
                instance.getString2(R.string.ML_ENTER_MOBILE_NUMBER), 2
            )
        )
        // Length 10 to 10 means exactly ten characters pass.
        mobileInput!!.addValidators(
            LengthRangeValidator(
                10,
                10,
                getMlString(R.string.ML_Msg_onetimepayment_InvalidMobileNumber),
                false
            )
        )
        mobileInput!!.addValidators(
            PhoneNumberValidator(
                instance.getString2(R.string.ML_Msg_onetimepayment_InvalidMobileNumber), false, 1
            )
        )
        mobileInput!!.setPattern("##########")
        this.emailInput = InputItem(
            requireActivity(),
            requireView().findViewById<ExSCMEditText>(R.id.icvPreLoginPaymentsEmailAddress)
        )
        emailInput!!.setHint(instance.getString2(R.string.ML_MYACCOUNT_Txt_EmailId))
        emailInput!!.addValidators(
            PhoneNumberValidator(
                instance.getLocalizedString(R.string.ML_MYACCOUNT_Txt_EmailId), 2
            )
        )
        // The email length limit comes from a config lookup run on a one-thread executor, and
        // future.get then blocks the calling thread until the lookup finishes.
        val maxLengthTask = ConfigLookupTask("Email", "Max_Length")
        val executor = Executors.newSingleThreadExecutor()
        val future = executor.submit(maxLengthTask)
        // Shutting down right after submit still lets the one queued lookup finish; it only stops
        // the executor from taking new tasks.
        executor.shutdown()
        // An interrupted or failed lookup is logged and becomes an empty string, which then goes
        // through the same parsing as a real value.
        val maxLengthValue: Any? = try {
            future.get()
        } catch (e: InterruptedException) {
            ErrorLogger.log(e)
            ""
        } catch (e: ExecutionException) {
            ErrorLogger.log(e)
            ""
        }
        val emailMaxLength = AppUtils.parseIntOrDefault(maxLengthValue as String, 256)
        // A parsed length of 0 is replaced by 256, so the field always gets a non-zero maximum.
        emailInput!!.setMaxLength(if (emailMaxLength != 0) emailMaxLength else 256)
        this.emailInput!!.addValidators(
            EmailValidator(
                instance.getString2(R.string.ML_Please_enter_a_valid_Primary_Email_Address),
                true
            )
        )

        emailInput!!.setInputType(2, 1)
        // Adds these symbol characters to the characters the email field accepts.
        emailInput!!.addAllowedChars("_@.+-", true)

        this.amountInput = InputItem(
            requireActivity(),
            requireView().findViewById<ExSCMEditText>(R.id.icvPreLoginAmountYouWantToPay)
        )
        amountInput!!.setHint(
            instance.getString2(R.string.ML_MakeOTP_txt_AmtPay) + "(" + instance.getRupeeSymbol() + ")"
        )
        amountInput!!.addValidators(
            PhoneNumberValidator(
                getMlString(R.string.ML_Enter_To_Pay), 2
            )
        )
        amountInput!!.addValidators(
            PositiveAmountValidator(
                getMlString(
                    R.string.ML_Msg_Billing_PaymentCanNotBeZero
                )
            )
        )
        // The error text ends with the rupee symbol and paymentSummary.minAmountDue, so a minimum
        // of 100 shows the label, a space, the symbol and "100".
        amountInput!!.addValidators(
            MinAmountValidator(
                this, getMlString(R.string.ML_Min_Amt) + ' ' + instance.getRupeeSymbol() + billingData?.paymentSummary?.minAmountDue
            )
        )
        this.amountInput?.setInputType(4, 1)
        InputItem.withRange(amountInput!!, 0, 6, 5.0)
        this.paymentModeRow = InputItem(
            requireActivity(),
            requireView().findViewById<ExSCMTextView>(R.id.icvPreLoginPaymentsMode)
        )
        paymentModeRow!!.setInputType(1, 1)
        val arrowIcon = instance.getStringResource(R.string.scm_arrow_right)
        val arrowActivity = requireActivity()
        val arrowTypedValue = TypedValue()
        arrowActivity.theme.resolveAttribute(R.attr.scmArrowColor, arrowTypedValue, true)
        // The same color-int type check as in setupAmountInput, here for the arrow shown at the
        // end of the payment mode row.
        val arrowColor = if (arrowTypedValue.type in 28..31) arrowTypedValue.data else -1
        InputItem.withEndIcon(paymentModeRow!!, arrowIcon, null, arrowColor, TextDrawable.smallTextSize)
        paymentModeRow!!.setText(getMlString(R.string.Sl_PaymentMode))
        paymentModeRow!!.setHint(getMlString(R.string.ML_Payment_Mode))
        paymentModeRow!!.addValidators(
            PhoneNumberValidator(
                getMlString(R.string.ML_PaymentModeSelection), 2
            )
        )
        // Tapping the payment mode row goes to paymentModeListener; RequiredAmountValidator gets
        // this fragment so it can check the row against its state.
        paymentModeRow!!.setClickAction(paymentModeListener)
        paymentModeRow!!.addValidators(
            RequiredAmountValidator(
                this,
                instance.getString2(R.string.ML_PaymentModeSelection)
            )
        )
        this.firstNameInput = InputItem(
            requireActivity(),
            requireView().findViewById<ExSCMEditText>(R.id.billingFirstName)
        )
        firstNameInput!!.setInputType(10, 1)
        val lastNameInput = InputItem(
            requireActivity(),
            requireView().findViewById<ExSCMEditText>(R.id.billingLastName)
        )
        lastNameInput.setInputType(10, 1)
        lastNameInput.setMaxLength(instance.getLastNameMaxLength())
        lastNameInput.setHint(instance.getString2(R.string.ML_SrvcRqust_txtbx_LastName))
        lastNameInput.addValidators(
            PhoneNumberValidator(
                instance.getLocalizedString(R.string.ML_SrvcRqust_txtbx_LastName), 2
            )
        )
        lastNameInput.addAllowedChars("_-&+ ", true)
        // Customer type 1 shows the last-name field and uses first-name limits and hints; any
        // other type hides the last-name field and treats the first-name field as one name field.
        val isIndividual = (billingData?.paymentSummary?.customerType?.toInt() == 1)
        if (isIndividual) {
            firstNameInput!!.setHint(instance.getString2(R.string.ML_CONNECTME_Lbl_FName))
            firstNameInput!!.addValidators(
                PhoneNumberValidator(
                    instance.getLocalizedString(R.string.ML_CONNECTME_Lbl_FName), 2
                )
            )
            firstNameInput!!.setMaxLength(instance.getFirstNameMaxLength())
            firstNameInput!!.addAllowedChars("_-&+ ", true)
            AppUtils.setVisible(requireView().findViewById<ExSCMEditText>(R.id.billingLastName))
        } else {
            firstNameInput!!.setHint(instance.getString2(R.string.ML_lbl_Name))
            firstNameInput!!.addValidators(
                PhoneNumberValidator(
                    instance.getString2(R.string.ML_NAME_ERROR), 2
                )
            )
            firstNameInput!!.setMaxLength(instance.getNameMaxLength())
            firstNameInput!!.addAllowedChars("_-&+ ", true)
            AppUtils.setGone(requireView().findViewById<ExSCMEditText>(R.id.billingLastName))
        }
        // The street address field is set up by the shared helper, which gets the field, the two
        // numbers, the helper instance and the label resource.
        val inputItem = InputItem(
            requireActivity(),
            requireView().findViewById<ExSCMEditText>(R.id.billingAddress)
        )
        android.support.v4.media.SharedHelpers.setUpTextField(
            inputItem,
            11,
            1,
            instance,
            R.string.ml_address_new
        )
        inputItem.addValidators(
            PhoneNumberValidator(
                instance.getLocalizedString(R.string.ml_address_new), 2
            )
        )
        this.cityInput = InputItem(
            requireActivity(),
            requireView().findViewById<ExSCMEditText>(R.id.icvBillingAddressCity)
        )
        // City, state and zip are set up here and later get pickers through setupAmountInput.
        android.support.v4.media.SharedHelpers.setUpTextField(
            cityInput!!,
            11,
            1,
            instance,
            R.string.ML_Register_Lbl_City
        )
        cityInput!!.addValidators(
            PhoneNumberValidator(
                instance.getLocalizedString(R.string.ML_Register_Lbl_City), 2
            )
        )
        this.stateInput = InputItem(
            requireActivity(),
            requireView().findViewById<ExSCMEditText>(R.id.icvBillingAddressState)
        )
        android.support.v4.media.SharedHelpers.setUpTextField(
            stateInput!!,
            11,
            1,
            instance,
            R.string.ML_MakeOTP_txt_State
        )
        stateInput!!.addValidators(
            PhoneNumberValidator(
                instance.getLocalizedString(R.string.ML_MakeOTP_txt_State), 2
            )
        )
        this.zipCodeInput = InputItem(
            requireActivity(),
            requireView().findViewById<ExSCMEditText>(R.id.icvBillingAddressCityZipCode)
        )
        zipCodeInput!!.setHint(instance.getString2(R.string.ML_MakeOTP_txt_Zip))
        zipCodeInput!!.setInputType(3, 1)
        zipCodeInput!!.addValidators(
            PhoneNumberValidator(
                instance.getString2(R.string.ML_CustomerRegistration_DDL_ZipCode), 2
            )
        )
        zipCodeInput!!.addValidators(
            PhoneNumberValidator(instance.getString2(R.string.ml_error_zip_code), 1)
        )
        // Length 5 to 5 means exactly five characters pass, together with the maximum length of 5
        // set below.
        zipCodeInput!!.addValidators(
            LengthRangeValidator(
                5,
                5,
                getMlString(R.string.ml_error_zip_code),
                true
            )
        )
        zipCodeInput!!.setMaxLength(5)
        // Replaces the amount hint set when the field was built; reset runs after the validators
        // and limits are attached.
        amountInput?.let {
            it.setHint(
                instance.getString2(R.string.ML_Pay_Amt) + "(" + instance.getRupeeSymbol() + ")"
            )
        }
        amountInput?.reset()
        requireView().findViewById<SCMButton>(R.id.btnNext)?.isEnabled =
            !(AppUtils.toDoubleOrZero(billingData?.paymentSummary?.remainingBalance) == 0.0)
        // A prepaid account that is not overdue hides amount due and due date and labels the
        // current-bill row as remaining balance; every other case shows both rows with the
        // current-bill label.
        val prepaid = billingData?.paymentSummary?.prepaid == true
        if (prepaid && billingData?.isOverdue != true) {
            requireView().findViewById<ExSCMTextView>(R.id.icvAmountDue)?.let {
                AppUtils.setGone(
                    it
                )
            }
            requireView().findViewById<ExSCMTextView>(R.id.icvDueDate)?.let {
                AppUtils.setGone(
                    it
                )
            }
            currentBillRow?.setHint(LocalizedStrings.getText(R.string.ML_PrepayBill_Msg_RemainingBal))
        } else {
            requireView().findViewById<ExSCMTextView>(R.id.icvAmountDue)?.let {
                AppUtils.setVisible(
                    it
                )
            }
            requireView().findViewById<ExSCMTextView>(R.id.icvDueDate)?.let {
                AppUtils.setVisible(
                    it
                )
            }
            currentBillRow?.setHint(LocalizedStrings.getText(R.string.ML_CURRENT_BILL))
        }
        // Type "1" shows first and last name joined by a space; every other type shows the single
        // name field.
        if (billingData?.paymentSummary?.customerType == "1") {
            val fullName = (billingData?.paymentSummary?.firstName.toString() + " "
                    + billingData?.paymentSummary?.lastName.toString())
            fullNameRow?.setText(fullName)
        } else {
            val fullName = billingData?.paymentSummary?.name.toString()
            fullNameRow?.setText(fullName)
        }
        // Steps 12, 21 and 13 show accountStatus with their own labels; any other step shows the
        // utility account number.
        when (DelhiPreLoginPayBillFragment.stepNumber) {
            12 -> {
                accountNumberRow?.setHint(
                    LocalizedStrings.getText(R.string.ML_DemandNote_Installment_No)
                )
                accountNumberRow?.setText(billingData?.paymentSummary?.accountStatus.toString())
            }

            21 -> {
                accountNumberRow?.setHint(
                    LocalizedStrings.getText(R.string.ML_NonEnergy_InstalmentNumber)
                )
                accountNumberRow?.setText(billingData?.paymentSummary?.accountStatus.toString())
            }

            13 -> {
                accountNumberRow?.setHint(LocalizedStrings.getText(R.string.ML_Theft_Bill_No))
                accountNumberRow?.setText(billingData?.paymentSummary?.accountStatus.toString())
            }

            else -> {
                accountNumberRow?.setHint(LocalizedStrings.getText(R.string.ML_OTP_txt_AcctNo))
                accountNumberRow?.setText(billingData?.paymentSummary?.utilityAccountNumber.toString())
            }
        }
        val parseDouble =
            billingData?.paymentSummary?.outstandingAmount!!.toDouble()
        // A negative amount shows a leading "- " before its formatted absolute value, so -150.5
        // shows "- " followed by the formatted 150.5.
        if (parseDouble < 0.0) {
            amountDueRow?.setText("- " + CurrencyFormatter.format(Math.abs(parseDouble)))
        } else {
            amountDueRow?.setText(CurrencyFormatter.format(parseDouble))
        }
        currentBillRow?.let {
            // A missing current bill, arrears or rebate shows as the formatted value of 0.0.
            val current = billingData?.paymentSummary?.currentBill ?: 0.0
            it.setText(CurrencyFormatter.format(current))
        }
        arrearsRow?.let {
            val arrears = billingData?.paymentSummary?.arrears ?: 0.0
            it.setText(CurrencyFormatter.format(arrears))
        }
        rebatesRow?.let {
            val rebate = billingData?.paymentSummary?.rebate ?: 0.0
            it.setText(CurrencyFormatter.format(rebate))
        }
        dueDateRow?.let {
            val dueDate = billingData?.paymentSummary?.dueDate

            // The stored date is read with the pattern yyyy-MM-dd'T'HH:mm:ss and shown with the
            // month spelled out, then the day and the year; a missing date is passed as an empty
            // string.
            it.setText(
                DateUtils.instance.convertDateFormat(
                    (dueDate ?: ""),
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "MMMM dd, yyyy",
                    false
                )
            )
        }
        val prepaid2 = billingData?.paymentSummary?.prepaid == true
        // Only postpaid accounts get the amount field pre-filled with the outstanding amount, as
        // Double.toString text such as "1200.0".
        if (!prepaid2) {
            amountInput?.setText(parseDouble.toString())
        }
        requireView().findViewById<SCMButton>(R.id.btnNext).setText(
            LocalizedStrings.getText(R.string.ML_UserRegistration_Btn_Next)
        )

        // Next and PayU share the listener class with indexes 0 and 1, and Cancel and HDFC share
        // another with indexes 1 and 2; each listener receives this fragment and its index.
        requireView().findViewById<SCMButton>(R.id.btnNext)?.setOnClickListener(
            PayUOptionClickListener(
                this,
                0
            )
        )
        requireView().findViewById<SCMButton>(R.id.btnCancel)?.setOnClickListener(
            HdfcOptionClickListener(
                this,
                1
            )
        )
        requireView().findViewById<LinearLayout>(R.id.llBillDesk)?.setOnClickListener(
            BillDeskOptionClickListener(
                this,
                0
            )
        )
        requireView().findViewById<LinearLayout>(R.id.llPayU)?.setOnClickListener(
            PayUOptionClickListener(
                this,
                1
            )
        )
        requireView().findViewById<LinearLayout>(R.id.llHDFC)?.setOnClickListener(
            HdfcOptionClickListener(
                this,
                2
            )
        )
        // City, state and zip each get a picker; content types "0" and "1" write region names, and
        // "2" writes state codes into the zip field.
        setupAmountInput(this.cityInput, "0")
        setupAmountInput(this.stateInput, "1")
        setupAmountInput(this.zipCodeInput, "2")

        // Each gateway row is hidden when its feature flag is off; the checks below run in a fixed
        // order, HDFC, then BillDesk, then PayU, to move the default selection.
        var disableBillDesk = !FeatureFlags.isEnabled("Billing.Payment.BillDesk")
        var disablePayu = !FeatureFlags.isEnabled("Billing.Payment.PayU")
        var disableHDFC = !FeatureFlags.isEnabled("Billing.Payment.HDFC")
        requireView().findViewById<LinearLayout>(R.id.llHDFC)?.isSelected = true
        requireView().findViewById<AppCompatRadioButton>(R.id.rbHDFC)?.setChecked(true)
        // HDFC is the default, selected and mode 3, before any flag is checked.
        selectedPaymentMode = 3
        if (disableHDFC) {
            AppUtils.setGone(requireView().findViewById<LinearLayout>(R.id.llHDFC))
            requireView().findViewById<LinearLayout?>(R.id.llHDFC)
                ?.setSelected(false)
            requireView().findViewById<AppCompatRadioButton?>(R.id.rbHDFC)
                ?.setChecked(false)
            // With HDFC off and BillDesk on, BillDesk becomes the default with mode 2.
            if (!disableBillDesk) {
                requireView().findViewById<LinearLayout?>(R.id.llBillDesk)
                    ?.setSelected(true)
                requireView().findViewById<AppCompatRadioButton?>(R.id.rbBillDesk)
                    ?.setChecked(true)
                selectedPaymentMode = 2
            }
        }
        if (disableBillDesk) {
            AppUtils.setGone(requireView().findViewById<LinearLayout>(R.id.llBillDesk))
            requireView().findViewById<LinearLayout?>(R.id.llBillDesk)
                ?.setSelected(false)
            requireView().findViewById<AppCompatRadioButton?>(R.id.rbBillDesk)
                ?.setChecked(false)
            // PayU becomes the default, mode 1, only when BillDesk and HDFC are both off; with all
            // three off, mode stays 3 and every row is hidden.
            if (!disablePayu && disableHDFC) {
                requireView().findViewById<LinearLayout?>(R.id.llPayU)
                    ?.setSelected(true)
                requireView().findViewById<AppCompatRadioButton?>(R.id.rbPayU)
                    ?.setChecked(true)
                selectedPaymentMode = 1
            }
        }
        // Turning PayU off only hides and clears its row; it never changes selectedPaymentMode.
        if (disablePayu) {
            AppUtils.setGone(requireView().findViewById<LinearLayout>(R.id.llPayU))
            requireView().findViewById<LinearLayout?>(R.id.llPayU)
                    ?.setSelected(false)
            requireView().findViewById<AppCompatRadioButton?>(R.id.rbPayU)
                    ?.setChecked(false)
        }
    }

    /**
     * Subscribes to the four view model LiveData streams with this fragment as lifecycle owner,
     * each through an observer built with this fragment and its own index; viewModel must already
     * be set by onRefresh.
     */
    override fun onReset() {
        viewModel.convenienceFee.observe(this, PaymentObserver(this, 0))
        viewModel.paymentMethods.observe(this, com.google.mlkit.vision.demo.kotlin.SharedObserver(this, 4))
        viewModel.scheduledPayments.observe(this, DispatchingObserver(this, 5))
        viewModel.errorLiveData.observe(this, PaymentObserver(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container; the fragment system adds
        // it.
        return inflater.inflate(R.layout.delhi_prelogin_payments_step_two_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh() {
        // This is where the lateinit viewModel gets its value. It has to run before onReset,
        // fetchPaymentDetail or onPaymentAction use it.
        viewModel = ViewModelProvider(this)[BillingViewModel::class.java]
    }

    /**
     * The step label comes from the localized strings table.
     */
    override fun getLabel(): String {
        return LocalizedStrings.getText(R.string.ML_Stp2_Pymnt_Dtls)
    }

    /**
     * Returns the live billingData object, so other steps see the masked phone and any chosen
     * serviceAccount.
     */
    override fun getData(): Any? {
        return billingData
    }

    /**
     * The toolbar header is built by the base class with the localized payment-details title.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildToolbarHeader(getMlString(R.string.ML_Payment_Details))
    }

    /**
     * Handles an asynchronous task result: the shared dialog is always dismissed, and only a
     * successful "USERLOGIN_GETID" result stores the pre-login token and then retries the action
     * named by the base class's cached tag.
     */
    class LoginResultListener(val fragment: BillPaymentFragment) :
        ResultCallback {
        override fun onResult(taskName: String?, result: ApiResult<*>?) {
            fragment.dismissSharedDialog()
            if (result is ApiResult.Success<*> && taskName == "USERLOGIN_GETID") {
                // The result data is cast to the token type before saving, so any other data type
                // throws ClassCastException here.
                SharedUser.savePreLoginToken(result.data as PreLoginTokenId)
                fragment.onPaymentAction(BasePickerFragment.cachedTag)
            }
        }
    }

    /**
     * Retry hook for the no-connection dialog; it repeats the request named by the failed
     * response's requestTag through onPaymentAction.
     */
    class ActionConfirmListener(
        val fragment: BillPaymentFragment, val response: ApiResponse
    ) : RetryDialog.RetryListener {
        override fun onRetry() {
            fragment.onPaymentAction(response.requestTag)
        }
    }

    /**
     * Called after form validation: a failed validation does nothing here, and a passed one opens
     * the new-payment-method screen.
     */
    class PermissionGrantListener(val fragment: BillPaymentFragment) :
        FormValidator.ValidationCallback {

        override fun onInvalid(list: List<String>) {
        }

        override fun onValid(list: List<String>) {
            // Request code 1001 starts the screen whose result comes back through
            // onActivityResult, which fills billingData's serviceAccount and the payment mode row.
            fragment.startActivityForResult(
                NewPaymentMethodActivity.Companion.createIntent(
                    fragment.requireActivity(), NewPaymentMethodActivity.Companion.buildBundle(
                        null, 2, 0, 2, 28
                    )
                ), 1001
            )
        }
    }

    /**
     * An action callback whose action does nothing.
     */
    class NoOpCallback : ActionCallback {
        override fun onAction() {}
    }
}
