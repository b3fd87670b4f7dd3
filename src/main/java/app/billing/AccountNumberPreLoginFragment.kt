/*
 * Collects an account number before login. The fragment wraps the layout's edit text in an
 * InputItem, sizes and validates it, and later passes the filtered text to BillingViewModel when a
 * pre-login action is replayed. The input length class comes from AccountLengthTask, which runs on
 * a one-off executor and is awaited synchronously, both at view creation and whenever an account
 * type from 1 to 3 is picked. LoginResultCallback stores a pre-login token and replays the cached
 * action through handleAction, and AuthCallback does the same on retry. currentBillViewModel is
 * lateinit and set only in onRefresh, so onReset and handleAction depend on onRefresh having run
 * first.
 */
package app.billing

import app.billing4.AccountHolder
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.account.TextHolder
import app.account.model.InputItem
import app.base2.BasePickerFragment
import app.base2.ToolbarViews as ToolbarBuilder
import app.billing5.ActionClickListener
import app.callback4.IndexCallback
import app.callbacks2.LabelProvider
import app.callbacks2.LifecycleCallbacks
import app.callbacks2.ValueHolder
import app.maintenance.ui.NoConnectionDialogFragment
import app.model.ActionCallback
import app.model2.AppUtils as ResourceUtils
import app.model3.ApiResponse
import app.util2.InputLengthRules
import app.util2.ScmAlertDialog
import app.util2.hideKeyboard as hideKeyboardFromActivity
import app.util2.parseIntOrDefault
import app.validation2.LengthRangeValidator
import app.validation2.PhoneNumberValidator
import billing2.BillingViewModel
import callback.ResultCallback
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.tatapower.R
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import logging.ErrorLogger
import result.ApiResult
import app.config.AccountLengthTask

class AccountNumberPreLoginFragment : BasePickerFragment(), LabelProvider, ValueHolder<Any?>,
    IndexCallback {

    lateinit var currentBillViewModel: BillingViewModel
    /**
     * Null until onViewCreated builds it. Every use in this class goes through a safe call, so an
     * action replayed before then sends an empty account number.
     */
    @JvmField var accountInputView: InputItem? = null
    var callback: LifecycleCallbacks? = null

    companion object {
        const val INITIAL_ZERO = 0
    }

    @JvmField var billDataHolder: AccountHolder? = null
    /**
     * Holds the last position passed to onPositionSelected and is sent as a string in the
     * PRE_LOGIN_BILLING_AUTH request. It starts at 1, so the call from onViewCreated takes the
     * reconfiguring branch.
     */
    @JvmField var accountType = 1

    override fun setData(data: Any?) {
        // This is an unchecked cast: null, or any object that is not an AccountHolder, throws
        // here.
        billDataHolder = data as AccountHolder
    }

    override fun onPositionSelected(position: Int) {
        accountType = position
        // Only positions 1, 2 and 3 reconfigure the field; any other position is stored but leaves
        // the input as it was.
        if (accountType == 1 || accountType == 2 || accountType == 3
        ) {

            requireActivity().hideKeyboardFromActivity()

            val callable = AccountLengthTask("UtilityAccountNumber", "Type")
            val service = Executors.newSingleThreadExecutor()
            // Calling shutdown right after submit still lets the queued task run to the end.
            // future.get then blocks the calling thread until AccountLengthTask returns or fails.
            val future = service.submit(callable)
            service.shutdown()
            // An interruption or a failure inside the task is logged and replaced by an empty
            // string, so the flow always reaches the parse below.
            val accountLengthType = try {
                future.get()
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
                ""
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
                ""
            }

            // Example: a result that parses to 1 gives an input type length of 13, and 0 gives 3;
            // anything else, including the -1 default, gives 14.
            val maxlength = when (accountLengthType.parseIntOrDefault(-1)) {
                0 -> 3
                1 -> 13
                else -> 14
            }

            accountInputView?.let {
                // The field is reset first and then given fixed bounds of 8 to 12 characters and a
                // maximum length of 12, in place of the InputLengthRules values that onViewCreated
                // applied.
                it.reset()

                it.setInputType(maxlength, 1)
                it.setHint(ResourceUtils.getResourceText(R.string.ML_OTP_txt_AcctNo))
                it.addValidators(
                    PhoneNumberValidator(
                        ResourceUtils.getResourceText(R.string.ML_Please_Enter_Account_Number),
                        2
                    )
                )
                it.addValidators(
                    LengthRangeValidator(
                        8,
                        12,
                        getMlString(R.string.ML_Registration_Msg_ValidAccount),
                        true
                    )
                )
                it.setMaxLength(12)
            }
            // Clears focus and the entered text, so each account type change starts from an empty
            // field.
            accountInputView?.editText?.clearFocus()
            accountInputView?.setLayoutText("")
        }
    }

    class EmptyCallback : ActionCallback {
        override fun onAction() {
        }
    }

    /**
     * Dismisses the shared dialog for every result. Only a Success tagged USERLOGIN_GETID goes on
     * to store the token and replay the action cached on BasePickerFragment.
     */
    class LoginResultCallback(private val fragment: AccountNumberPreLoginFragment) : ResultCallback {
        override fun onResult(tag: String, result: ApiResult<*>) {
            fragment.dismissSharedDialog()

            if (result is ApiResult.Success<*> && tag == "USERLOGIN_GETID") {
                val data = result.data
                // Throws if the success payload is not a TextHolder.
                val token = data as TextHolder
                SharedUser.savePreLoginToken(token)
                fragment.handleAction(BasePickerFragment.cachedTag)
            }
        }
    }

    /**
     * Dispatches a request tag to the matching view model call; tags other than these two do
     * nothing. The account number is the input's filtered text, or an empty string when no input
     * view exists yet.
     */
    fun handleAction(action: String) {

        if (action == "PRE_LOGIN_BILLING_AUTH") {
            hideLoader()
            currentBillViewModel.fetchPreLoginBillingAuth(
                accountInputView?.filteredText ?: "", "", accountType.toString()
            )
        } else if (action == "PRE_LOGIN_BILLING_AUTH_PREPAID") {
            hideLoader()
            val accountNumber = accountInputView?.filteredText ?: ""
            // The prepaid flag comes from billDataHolder and is false when no holder is set.
            currentBillViewModel.fetchPreLoginBillingAuthPrepaid(
                accountNumber, "", billDataHolder?.isPrepaid ?: false
            )
        }
    }

    /**
     * Retry listener for the no-connection dialog. It replays whatever requestTag the failed
     * response carried through handleAction.
     */
    class AuthCallback(
        private val fragment: AccountNumberPreLoginFragment,
        private val response: ApiResponse
    ) : NoConnectionDialogFragment.RetryListener {
        override fun onRetry() {
            val action = response.requestTag
            fragment.handleAction(action)
        }
    }

    fun showDialog(message: String) {
        // Shows a single-button alert whose OK button uses the OPEN_AR_SCREEN listener.
        ScmAlertDialog.show3(
            message = message,
            activity = requireActivity(),
            positiveText = ResourceUtils.getResourceText(R.string.ML_Others_Span_OK),
            positiveListener = ActionClickListener.OPEN_AR_SCREEN
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The !! throws during attach if the host provides no page callback.
        callback = getPageCallback()!!
    }

    override fun onReset() {
        // Each of the four observers only dismisses the shared dialog, whichever response or error
        // arrives. They are bound to this fragment as lifecycle owner.
        currentBillViewModel.preLoginBillAuth.observe(this) {
            dismissSharedDialog()
        }
        currentBillViewModel.invoiceAmount.observe(this) {
            dismissSharedDialog()
        }
        currentBillViewModel.preLoginPrepaidAuth.observe(this) {
            dismissSharedDialog()
        }
        currentBillViewModel.errorResponse.observe(this) {
            dismissSharedDialog()
        }
    }

    override fun onRefresh() {
        // The view model is scoped to this fragment, so it lives as long as the fragment rather
        // than the activity.
        currentBillViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
    }

    override fun getLabel(): String {
        return getMlString(R.string.ML_Verify_Acc)
    }

    override fun getData(): Any? {
        return billDataHolder
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.mumbai_prelogin_payments_step_one_fragment, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Performs the same blocking length lookup and mapping as onPositionSelected.
        val callable = AccountLengthTask("UtilityAccountNumber", "Type")
        val service = Executors.newSingleThreadExecutor()
        val future = service.submit(callable)
        service.shutdown()
        val accountLengthType = try {
            future.get()
        } catch (e: InterruptedException) {
            ErrorLogger.log(e)
            ""
        } catch (e: ExecutionException) {
            ErrorLogger.log(e)
            ""
        }

        val maxlength = when (accountLengthType.parseIntOrDefault(-1)) {
            0 -> 3
            1 -> 13
            else -> 14
        }

        // --- All operations on view ---
        accountInputView = InputItem(
            requireActivity(),
            view.findViewById<ExSCMEditText>(R.id.icvAccountNumberPreLogin)
        ).apply {
            setInputType(maxlength, 1)
            setHint(ResourceUtils.getResourceText(R.string.ML_OTP_txt_AcctNo))
            addValidators(
                PhoneNumberValidator(
                    ResourceUtils.getResourceText(R.string.ML_Please_Enter_Account_Number),
                    2
                )
            )
            // These bounds come from InputLengthRules. Because accountType starts at 1, the
            // onPositionSelected call below then resets the field and applies its own fixed
            // bounds.
            addValidators(
                LengthRangeValidator(
                    InputLengthRules.getAccountMinLength(),
                    InputLengthRules.getAccountMaxLength(),
                    getMlString(R.string.ML_Registration_Msg_ValidAccount),
                    true
                )
            )
            setMaxLength(InputLengthRules.getAccountMaxLength())
        }

        onPositionSelected(accountType)


        // Replaces any holder passed in earlier through setData with a new, empty one.
        billDataHolder = AccountHolder()

        view.findViewById<SCMButton>(R.id.btnNext).text =
            ResourceUtils.getResourceText(R.string.ML_UserRegistration_Btn_Next)
        view?.findViewById<SCMButton>(R.id.btnNext)?.setOnClickListener {
        }
        view?.findViewById<SCMButton>(R.id.btnCancel)?.setOnClickListener {
        }
    }

    /**
     * Returns a toolbar titled with the payment details string.
     */
    override fun getHeaderConfig(): ToolbarBuilder.ToolbarConfig? {
        return buildToolbarHeader(
            getMlString(R.string.ML_Payment_Details)
        )
    }

}
