/*
 * Runs a login-help screen in one of three modes, read from the "LOGIN_HELP_FOR" argument, that
 * decide which fields show, which description text appears and which request is sent.
 * onViewCreated builds validated input items for email, account number and comments, then sets up
 * the submit and cancel buttons. Submit validates the items, trims their text and passes it to
 * submitRequest. submitRequest stores those values in public fields so that the nested callbacks
 * can replay the same request later. The view model is created in initViewModel, and its LiveData
 * is observed from onReset.
 */
package app.clicks

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.tatapower.R
import app.account.TextHolder as PreLoginTokenId
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.billing5.ObserverRouter
import app.validation2.RegexValidator as EmailInputValidator
import app.validation2.PhoneNumberValidator as EditTextInputValidator
import app.validation2.LengthRangeValidator
import app.account.model.InputItem
import app.changepassword.ResultObserver
import app.login.help.LoginHelpViewModel
import app.maintenance.ui.NoConnectionDialogFragment
import app.util2.CommonHelper
import app.util2.InputLengthRules
import logging.ErrorLogger
import app.model2.LocalizedStrings
import app.config2.PreferenceStore
import app.config.AccountLengthTask
import callback.ResultCallback
import result.ApiResult
import app.util2.gone
import app.util2.parseBooleanOrFalse
import app.util2.showView
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.HashMap

/**
 * Holds the mode in loginHelpFor, which stays 1 until onViewCreated reads the argument, so
 * getHeaderConfig and submitRequest both follow whatever value was last read.
 */
class LoginHelpFragment : BasePickerFragment() {

    /**
     * Assigned in initViewModel; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginHelpViewModel: LoginHelpViewModel
    /**
     * These three items are built only in onViewCreated while an activity is attached, and each
     * one stays null otherwise.
     */
    var emailInputItem: InputItem? = null
    var accountNumberInputItem: InputItem? = null
    var commentsInputItem: InputItem? = null

    // 1 = forgot username, 2 = forgot password, 3 = problem signing in
    private var loginHelpFor = 1
    /**
     * Public Java fields that keep the last submitted values, so UserLoginCallback and
     * RetryCallback can call submitRequest again with identical input.
     */
    @JvmField var emailAddress = ""
    @JvmField var accountNumber = ""
    @JvmField var commentMessage = ""

    /**
     * Any mode other than 1, 2 or 3 gets the generic common-message label as the title.
     */
    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        val pageTitle =
            when (loginHelpFor) {
                1 -> {
                    LocalizedStrings.getControlLabel(getString(R.string.ML_LoginSupport_hyprlnk_username))
                }
                2 -> {
                    LocalizedStrings.getControlLabel(getString(R.string.ml_login_support_hyprlnk_password))
                }
                3 -> {
                    LocalizedStrings.getControlLabel(getString(R.string.ML_LoginSupport_hyprlnk_signing_in))
                }
                else -> {
                    LocalizedStrings.getControlLabel(getString(R.string.Common_Message))
                }
            }
        return buildCenteredHeader(pageTitle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.login_help_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fallback of 1 applies only when there is no arguments bundle at all. A bundle
        // without the key makes getInt return 0, which lands in every else branch below: the email
        // field is built as in mode 3, the comments are hidden and submitRequest sends nothing.
        loginHelpFor = arguments?.getInt("LOGIN_HELP_FOR") ?: 1

        // Maps the configured maximum to the input type passed to setInputType: 0 gives 3, 1 gives
        // 13 and any other value gives 14.
        val utilityAccountNumberMaxLength =
            CommonHelper.getUtilityAccountNumberMaxLength()
        val accType: Int =
            when (utilityAccountNumberMaxLength) {
                0 -> {
                    3
                }
                1 -> {
                    13
                }
                else -> {
                    14
                }
            }

        activity?.let { mActivity ->
            val accountItem =
                InputItem(
                    mActivity,
                    requireView().findViewById<ExSCMEditText>(R.id.eltServiceAccountNumber),
                )
            // Validators are added in order: an EditTextInputValidator with 2, then a length range
            // check, then an EditTextInputValidator with 1.
            accountItem.addValidators(
                EditTextInputValidator(
                    CommonHelper.getLocalizedString(R.string.ML_OTP_txt_AcctNo),
                    2,
                ),
            )
            accountItem.setInputType(accType, 1)
            accountItem.setMaxLength(InputLengthRules.getAccountMaxLength())
            // The message replaces the literal "XX" with the maximum length, matched
            // case-sensitively because ignoreCase is false. For example, a maximum of 12 turns
            // "XX" into "12".
            accountItem.addValidators(
                LengthRangeValidator(
                    InputLengthRules.getAccountMinLength(),
                    InputLengthRules.getAccountMaxLength(),
                    getLocalizedLabel(R.string.Ml_Account_Length_Validation).replace(
                        "XX",
                        InputLengthRules.getAccountMaxLength().toString(),
                        false,
                    ),
                    true,
                ),
            )
            accountItem.addValidators(
                EditTextInputValidator(
                    getLocalizedLabel(R.string.Ml_Account_Length_Validation).replace(
                        "XX",
                        InputLengthRules.getAccountMaxLength().toString(),
                        false,
                    ),
                    1,
                ),
            )
            accountNumberInputItem = accountItem

            // Mode 2 never assigns emailInputItem, so it stays null. The
            // emailInputItem?.validate() == false check is then null == false, which is
            // false, so email validation is skipped, and emailAddress becomes "".
            when (loginHelpFor) {
                // Mode 1 switches the empty-field message, the invalid-email message and the hint
                // on isUseEmailAsUserIdEnabled.
                1 -> {
                    val emailItem =
                        InputItem(mActivity, requireView().findViewById<ExSCMEditText>(R.id.eltEmail))
                    emailItem.setMaxLength(InputLengthRules.getEmailMaxLength())
                    emailItem.addValidators(
                        EditTextInputValidator(
                            if (CommonHelper.isUseEmailAsUserIdEnabled()) {
                                CommonHelper.getMessageString(R.string.ML_Enter_Alternate_Email)
                            } else {
                                getLocalizedLabel(R.string.ML_GuestUser_Error_Email)
                            },
                            2,
                        ),
                    )
                    emailItem.addValidators(
                        EmailInputValidator(
                            if (CommonHelper.isUseEmailAsUserIdEnabled()) {
                                CommonHelper.getLocalizedString(R.string.MyAccount_Profile_AlternateEmailId)
                            } else {
                                getLocalizedLabel(R.string.ML_LoginSupport_Invalidtxtbx_Email_ID)
                            },
                            true,
                        ),
                    )
                    emailItem.setInputType(2, 1)
                    // Adds these symbols to the characters the field accepts, so that addresses
                    // like "a.b+c@d-e.com" can be typed.
                    emailItem.addAllowedChars("_@.+-", true)
                    emailInputItem = emailItem
                    if (CommonHelper.isUseEmailAsUserIdEnabled()) {
                        emailInputItem?.setHintRes(R.string.MyAccount_Profile_AlternateEmailId)
                    } else {
                        emailInputItem?.setHintRes(R.string.ML_MYACCOUNT_Txt_EmailId)
                    }
                }
                2 -> {
                    requireView().findViewById<ExSCMEditText>(R.id.eltEmail).visibility = View.GONE
                }
                else -> {
                    // Covers mode 3 and any unrecognised mode, with a fixed hint and fixed
                    // messages.
                    val emailItem =
                        InputItem(mActivity, requireView().findViewById<ExSCMEditText>(R.id.eltEmail))
                    emailItem.setHintRes(R.string.ML_MYACCOUNT_Txt_EmailId)
                    emailItem.setMaxLength(InputLengthRules.getEmailMaxLength())
                    emailItem.addValidators(
                        EditTextInputValidator(
                            getLocalizedLabel(R.string.ML_GuestUser_Error_Email),
                            2,
                        ),
                    )
                    emailItem.addValidators(
                        EmailInputValidator(
                            getLocalizedLabel(R.string.ML_LoginSupport_Invalidtxtbx_Email_ID),
                            true,
                        ),
                    )
                    emailItem.setInputType(2, 1)
                    emailItem.addAllowedChars("_@.+-", true)
                    emailInputItem = emailItem
                }
            }

            val commentsItem =
                InputItem(mActivity, requireView().findViewById<ExSCMEditText>(R.id.eltComments))
            // The limit of 500 matches the counter maximum set below, so change both together.
            commentsItem.setMaxLength(500)
            // setInputType is called again below with 1, after the validator is added.
            commentsItem.setInputType(9, 1)
            commentsItem.addValidators(
                EditTextInputValidator(
                    getLocalizedLabel(R.string.ML_PLEASE_ENTER_COMMENTS),
                    2,
                ),
            )
            commentsItem.setInputType(1, 1)
            commentsInputItem = commentsItem
            // Each read of inputLayout and editText is null-checked on its own before the counter,
            // colour and line settings are applied.
            val commentInputLayout = commentsItem.inputLayout
            if (commentInputLayout != null) {
                commentInputLayout.setCounterEnabled(true)
            }
            val commentInputLayout2 = commentsInputItem?.inputLayout
            if (commentInputLayout2 != null) {
                commentInputLayout2.setCounterMaxLength(500)
            }
            val commentInputLayout3 = commentsInputItem?.inputLayout
            if (commentInputLayout3 != null) {
                val themedActivity = requireActivity()
                val typedValue = TypedValue()
                // The counter uses the theme's primary text colour.
                themedActivity.theme.resolveAttribute(R.attr.scmTextColorPrimary, typedValue, true)
                // only color values resolve to a usable color, anything else falls back to white
                val counterTextColor =
                    if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                        typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT
                    ) {
                        typedValue.data
                    } else {
                        -1
                    }
                commentInputLayout3.setCounterTextColor(ColorStateList.valueOf(counterTextColor))
            }
            val editText7 = commentsInputItem?.editText
            if (editText7 != null) {
                // The comments box starts at 4 lines tall and grows to at most 6 before scrolling.
                editText7.setMinLines(4)
            }
            val editText8 = commentsInputItem?.editText
            if (editText8 != null) {
                editText8.setMaxLines(6)
            }
            // The comments field is visible only in mode 3, which is also the only mode whose
            // request sends the comment text, as MessageBody.
            if (loginHelpFor == 3) {
                requireView().findViewById<ExSCMEditText?>(R.id.eltComments)?.let {
                    it.showView()
                }
            } else {
                requireView().findViewById<ExSCMEditText?>(R.id.eltComments)?.let {
                    it.gone()
                }
            }
        }
        // Email is validated first and then the account number, and either failure stops the
        // click. A null item turns the check into null == false, which lets it pass. The comments
        // item is not validated here.
        requireView().findViewById<SCMButton>(R.id.btnSubmit).setOnClickListener { v ->
            if (activity == null) {
                return@setOnClickListener
            }
            if (emailInputItem?.validate() == false) {
                return@setOnClickListener
            }
            if (accountNumberInputItem?.validate() == false) {
                return@setOnClickListener
            }
            // trim { it <= ' ' } strips spaces, tabs and any other character at or below the space
            // code from both ends. For example, " 123\t" becomes "123".
            emailAddress = emailInputItem?.getRawText()?.toString()?.trim { it <= ' ' } ?: ""
            accountNumber = accountNumberInputItem?.getRawText()?.toString()?.trim { it <= ' ' } ?: ""
            commentMessage = (commentsInputItem?.getRawText()?.toString() ?: "").trim { it <= ' ' }
            submitRequest(emailAddress, accountNumber, commentMessage)
        }
        // Cancel hands off to the activity's back handling and does nothing once the fragment is
        // detached.
        requireView().findViewById<SCMButton>(R.id.btnCancel).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<SCMButton?>(R.id.btnCancel)?.let {
            val context = requireContext()
            val typedValue = TypedValue()
            // The cancel button uses the theme's tertiary text colour, with the same fallback rule
            // as the comment counter.
            context.theme.resolveAttribute(R.attr.scmTextColorTertiary, typedValue, true)
            it.setTextColor(
                if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                    typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT
                ) {
                    typedValue.data
                } else {
                    -1
                },
            )
        }
        // Mode 1 shows the description, runs an AccountLengthTask on a single-thread executor and
        // then blocks on get(). onViewCreated does not continue until that task finishes.
        if (loginHelpFor == 1) {
            requireView().findViewById<SCMTextView>(R.id.tvDescription)?.let {
                it.showView()
            }
            val callable: Callable<*> =
                AccountLengthTask(
                    "UserID",
                    "Use_Email_ID_as_User_ID",
                )
            val executor: ExecutorService = Executors.newSingleThreadExecutor()
            val futureTask = executor.submit(callable)
            executor.shutdown() // so that thread can exit
            // If get() throws either caught exception, the error is logged and result keeps its
            // initial value of "". The text branch below is then picked from that value.
            var result: Any? = ""
            try {
                result = futureTask.get()
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            // Mode 1 shows ML_Alternate_EMail when the result parses as true, and
            // ML_Forgot_Username otherwise.
            if ((result as String).parseBooleanOrFalse()) {
                requireView().findViewById<SCMTextView>(R.id.tvDescription)?.let {
                    it.setText(getLocalizedLabel(R.string.ML_Alternate_EMail))
                }
            } else {
                requireView().findViewById<SCMTextView>(R.id.tvDescription)?.let {
                    it.setText(getLocalizedLabel(R.string.ML_Forgot_Username))
                }
            }
        } else if (loginHelpFor == 2) {
            requireView().findViewById<SCMTextView>(R.id.tvDescription)?.let {
                it.showView()
            }
            val callable: Callable<*> =
                AccountLengthTask(
                    "UserID",
                    "Use_Email_ID_as_User_ID",
                )
            val executor: ExecutorService = Executors.newSingleThreadExecutor()
            val futureTask = executor.submit(callable)
            executor.shutdown() // so that thread can exit

            var result: Any? = ""
            try {
                result = futureTask.get()
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            if ((result as String).parseBooleanOrFalse()) {
                requireView().findViewById<SCMTextView>(R.id.tvDescription).text =
                    getLocalizedLabel(R.string.ML_Enter_Alternate_mail)
            } else {
                requireView().findViewById<SCMTextView>(R.id.tvDescription)?.let {
                    it.text =
                        getLocalizedLabel(R.string.ML_Forgot_Username_Login) +
                        getLocalizedLabel(R.string.ML_InfoLnk_ResetPassword)
                }
            }
        } else if (loginHelpFor == 3) {
            // Mode 3 hides the description view, although its text is still set to the
            // problem-signing-in string.
            requireView().findViewById<SCMTextView>(R.id.tvDescription)?.let {
                it.gone()
            }
            requireView().findViewById<SCMTextView>(R.id.tvDescription)?.let {
                it.text = getString(R.string.login_help_problem_signin)
            }
        } else {
            // Any other mode shows the generic login-help description.
            requireView().findViewById<SCMTextView>(R.id.tvDescription)?.let {
                it.showView()
            }
            requireView().findViewById<SCMTextView>(R.id.tvDescription)?.let {
                it.text = getString(R.string.login_help_description)
            }
        }
    }

    /**
     * Stores the arguments before anything else, so a retry or a token refresh resends the same
     * values. It then shows the shared loader and picks the request by mode. Modes 1 and 3 post a
     * map through the repository with a fixed tag, and mode 2 goes through the view model. Any
     * other mode shows the loader without sending a request.
     */
    fun submitRequest(email: String, accNo: String, reason: String) {
        emailAddress = email
        accountNumber = accNo
        commentMessage = reason
        showSharedLoader()
        if (loginHelpFor == 1) {
            val requestBody = HashMap<String, Any>()
            // The language code comes from stored preferences and falls back to "EN" when none is
            // saved.
            requestBody["LanguageCode"] =
                PreferenceStore.get("com.pelnelio.scm.language_code", "EN")
            // Mode 1 sends the email and account number and fixes Reason to an empty string, so
            // typed comments are not part of this request.
            requestBody["Email"] = email
            requestBody["IsForgotPassword"] = "0"
            requestBody["IsShow"] = false
            requestBody["Type"] = 2
            requestBody["UtilityAccountNumber"] = accNo
            requestBody["Reason"] = ""
            requestBody["UtilityId"] = 0
            requestBody["RequestType"] = 2
            loginHelpViewModel.repository.sendWithAuth(
                "https://api.portal.example/PortalAPI/UserLogin/GetLoginHelp",
                "FORGOT_USERNAME_TAG",
                requestBody,
            )
        } else if (loginHelpFor == 2) {
            // Mode 2 passes only the email and account number. The email is "" here because that
            // field is hidden and its item is never built.
            loginHelpViewModel.requestLoginHelp(email, accNo)
        } else if (loginHelpFor == 3) {
            val requestBody = HashMap<String, Any>()
            requestBody["LanguageCode"] =
                PreferenceStore.get("com.pelnelio.scm.language_code", "EN")
            requestBody["Email"] = email
            requestBody["IsShow"] = false
            // Mode 3 is the only request that carries the comment text, sent as MessageBody.
            requestBody["MessageBody"] = reason
            requestBody["UtilityAccountNumber"] = accNo
            requestBody["PlaceHolderId"] = 6
            requestBody["RequestType"] = 0
            loginHelpViewModel.repository.sendWithAuth(
                "https://api.portal.example/PortalAPI/UserLogin/CreateUserNotification",
                "PROBLEM_SIGN_IN",
                requestBody,
            )
        }
    }

    override fun onReset() {
        // Both observers are bound to this fragment as lifecycle owner, so LiveData delivers to
        // them only while it is active and removes them when it is destroyed.
        loginHelpViewModel.tagLiveData.observe(
            this,
            ObserverRouter(this, 22),
        )

        loginHelpViewModel.resultLiveData.observe(
            this,
            ResultObserver(this, 18),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViewModel() {
        // Passing the fragment to ViewModelProvider scopes the view model to this fragment, so the
        // same instance survives configuration changes.
        loginHelpViewModel = ViewModelProvider(this).get(LoginHelpViewModel::class.java)
    }

    /**
     * Dismisses the shared dialog for every result. Only a success tagged "USERLOGIN_GETID" goes
     * further: its data is cast to the token type, saved through SharedUser and then followed by a
     * resend using the stored field values. Failures and other tags just dismiss the dialog.
     */
    class UserLoginCallback(private val fragment: LoginHelpFragment) : ResultCallback {

        override fun onResult(tag: String, result: ApiResult<*>) {
            fragment.dismissSharedDialog()
            if (result is ApiResult.Success && tag == "USERLOGIN_GETID") {
                val token = result.data as PreLoginTokenId
                SharedUser.savePreLoginToken(token)
                // then search
                fragment.submitRequest(
                    fragment.emailAddress,
                    fragment.accountNumber,
                    fragment.commentMessage,
                )
            }
        }
    }

    /**
     * On retry from the no-connection dialog, resends the last stored email, account number and
     * comment in the current mode.
     */
    class RetryCallback(private val fragment: LoginHelpFragment) : NoConnectionDialogFragment.RetryListener {

        override fun onRetry() {
            fragment.submitRequest(
                fragment.emailAddress,
                fragment.accountNumber,
                fragment.commentMessage,
            )
        }
    }

    companion object {
        /**
         * Always produces arguments for mode 2, which a caller can pass to open the password-help
         * variant of this screen.
         */
        fun createArguments(): Bundle {
            val args = Bundle()
            args.putInt("LOGIN_HELP_FOR", 2)
            return args
        }
    }
}
