/*
 * Runs the password change screen as a full-screen dialog in one of two modes: a forgot-password
 * mode, driven by the username and OTP passed in arguments, and a logged-in mode that asks for the
 * current password. onViewCreated reads the arguments, connects the view model's observers, builds
 * the toolbar and the three password inputs, and wires the Update and Cancel buttons.
 * submitPassword stores trimmed copies of the passwords, shows progress and sends the request that
 * fits the mode. The observers in initViewModel hide that progress and then finish the activity,
 * show the server's message or pass a failure to ResultObserver.
 */
package app.changepassword

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.base2.ToolbarViews.ToolbarConfig
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.tatapower.R
import app.util2.AppUtils
import app.account.model.InputItem
import profile.viewmodel.ProfileViewModel
import app.util2.CommonHelper
import app.util2.ScmAlertDialog
import app.validation2.PhoneNumberValidator

class ChangePasswordFragment() : BaseDialogFragment() {
    /**
     * These are built in onViewCreated only when a context is available and stay null otherwise,
     * so every later use goes through a safe call.
     */
    @JvmField var currentPasswordValidator: InputItem? = null
    @JvmField var newPasswordValidator: InputItem? = null
    @JvmField var confirmPasswordValidator: InputItem? = null

    /**
     * These keep their empty defaults unless arguments supply them, and only the forgot-password
     * request reads them.
     */
    private var otp: String = ""
    private var userName: String = ""

    /**
     * When true, the toolbar has no back arrow, the current password field is hidden, the
     * empty-current-password check is skipped and submitPassword sends validateChangePassword
     * instead of updatePassword.
     */
    @JvmField var isForgotPasswordFlow = false


    /**
     * This is assigned in onViewCreated before initViewModel runs, so calling submitPassword
     * before the view exists would throw UninitializedPropertyAccessException.
     */
    lateinit var myProfileViewModel: ProfileViewModel
    /**
     * submitPassword sets both to trimmed text; until then they are empty.
     */
    @JvmField var currentPassword = ""
    @JvmField var newPassword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, and onStart then stretches its
        // window to fill the screen.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.change_password_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the defaults hold: logged-in mode with an empty username and OTP.
        if (arguments != null) {
            isForgotPasswordFlow = requireArguments().getBoolean("OTP_FORGOT_PASSWORD", false)
            userName = requireArguments().getString("USER_NAME", "")
            otp = requireArguments().getString("OTP", "")
        }
        // The arguments must be read before this point, because the toolbar and field visibility
        // below depend on isForgotPasswordFlow.
        myProfileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        initViewModel()

        // The forgot-password toolbar shows only the title. The other one adds a left arrow that
        // finishes the hosting activity instead of just dismissing the dialog.
        val pswdToolbarConfig = if (isForgotPasswordFlow) {
            ToolbarConfig()
                .withCenterText(AppUtils.getResourceText(R.string.ML_CHANGEPASSWORD_Header_ChangePassword).toString())
                .withToolbarDescription(AppUtils.getResourceText(R.string.ML_CHANGEPASSWORD_Header_ChangePassword).toString())
        } else {
            ToolbarConfig()
                .withLeftIcon(GlobalAccess.getStringResource(R.string.scm_arrow_left),
                    View.OnClickListener {
                        (context as? Activity)?.finish()
                    }, 1, GlobalAccess.getStringResource(R.string.go_back))
                .withCenterText(AppUtils.getResourceText(R.string.ML_CHANGEPASSWORD_Header_ChangePassword).toString())
                .withToolbarDescription(AppUtils.getResourceText(R.string.ML_CHANGEPASSWORD_Header_ChangePassword).toString())
        }
        if(context is Activity) {
            ToolbarViews.applyToolbarToView(context as Activity, pswdToolbarConfig, view)
        }

        // If context is null no input is built, so a click on Update reads empty new-password text
        // and shows the "new password empty" popup.
        context?.let {
            val currentPasswordInput = InputItem(it, requireView().findViewById(R.id.eltCurrentPassword))
            currentPasswordInput.setInputType(5, 1)
            currentPasswordInput.setHint(CommonHelper.helper.getString2( R.string.ML_CHANGEPWDPOPUP_EXPWD))
            currentPasswordInput.addValidators(
                PhoneNumberValidator(
                    CommonHelper.helper.getLocalizedString( R.string.ML_CHANGEPWDPOPUP_EXPWD),
                    2
                )
            )
            // The current password must differ from the new one.
            currentPasswordInput.addValidators(
                MismatchValidator(
                    this,
                    CommonHelper.helper.getString2(R.string.ML_LoginSupport_lbl_CurrentNewNotMatch)
                )
            )
            currentPasswordInput.setupSecureInput()
            currentPasswordInput.setMaxLength(CommonHelper.helper.getPasswordMaxLength())
            // Adds the listed symbols to the characters the current password field accepts.
            currentPasswordInput.addAllowedChars("@#\$%&*!_-&+", true)
            currentPasswordValidator = currentPasswordInput

            val newPasswordInput = InputItem(it, requireView().findViewById(R.id.eltNewPassword))
            newPasswordInput.setInputType(5, 1)
            newPasswordInput.setHint(CommonHelper.helper.getString2( R.string.ML_CHANGEPWDPOPUP_NEWPWD))
            newPasswordInput.setupSecureInput()
            newPasswordInput.configure(3)
            newPasswordInput.setMaxLength(CommonHelper.helper.getPasswordMaxLength())
            newPasswordValidator = newPasswordInput

            val confirmPasswordInput =
                InputItem(it, requireView().findViewById(R.id.eltConfirmPassword))
            confirmPasswordInput.setInputType(5, 1)
            confirmPasswordInput.setHint(CommonHelper.helper.getString2(R.string.ML_CHANGEPWDPOPUP_CONFIRMPWD))
            confirmPasswordInput.configure(4)
            confirmPasswordInput.addValidators(
                ConditionalValidator(
                    this,
                    CommonHelper.helper.getString2(R.string.ML_LoginSupport_lbl_PwdDoNotMatch)
                )
            )
            confirmPasswordInput.setupSecureInput()
            confirmPasswordInput.setMaxLength(CommonHelper.helper.getPasswordMaxLength())
            confirmPasswordValidator = confirmPasswordInput
        }
        // The safe calls make this a no-op when the inputs were not built.
        if (isForgotPasswordFlow) {
            currentPasswordValidator?.setVisibility(View.GONE)
        } else {
            currentPasswordValidator?.setVisibility(View.VISIBLE)
        }

        val updateBtn = requireView().findViewById<SCMButton>(R.id.btnNext)
        updateBtn?.setText(AppUtils.getResourceText(R.string.ML_ACCOUNT_Button_Update))

        // The strength view is attached to the new-password input, and only when the hint
        // container exists in the layout.
        val passwordLayout: LinearLayout? = requireView().findViewById(R.id.hintContainer)
        passwordLayout?.let {
            CommonHelper.helper.showPasswordStrengthView(newPasswordValidator, passwordLayout, false)
        }
        // The checks run in order: an empty new password first, then, in logged-in mode only, an
        // empty current password. For example, new "abc" with an empty current password shows the
        // invalid-username-or-password message and never reaches OptionsClickListener.
        updateBtn?.setOnClickListener {
            val newPasswordText = newPasswordValidator?.getText() ?: ""
            if (newPasswordText.isEmpty()) {
                val newPasswordEmpty =  CommonHelper.helper.getString2( R.string.ML_LoginSupport_lbl_NewPswNotEmpty)
                showPopup(newPasswordEmpty)
            } else {
                val currentPasswordText = currentPasswordValidator?.getText() ?: ""
                if (isForgotPasswordFlow || currentPasswordText.isNotEmpty()) {
                    // The form's rules (the confirmation matching the new password among them)
                    // are checked before the password is sent.
                    OptionsClickListener(this, 0).onClick(it)
                } else {
                    val invalidOldPassoed =  CommonHelper.helper.getString2( R.string.ML_LoginSupport_lbl_InvalidUsernamePsw)
                    showPopup(invalidOldPassoed)
                }

            }
        }

        val cancelBtn =    requireView().findViewById<SCMButton>(R.id.btnCancel)
        // This only closes the dialog, while the toolbar arrow finishes the whole activity.
        cancelBtn?.setOnClickListener {
            dismiss()
        }
    }
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // This is done in onStart because the dialog's window exists by then, which it does not in
        // onCreate.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * In forgot-password mode the request carries the username, the new password and the OTP.
     * Otherwise it needs the current user's data and sends its userId, and nothing is sent if
     * getCurrentUserData returns null.
     */
    fun submitPassword(newPassword: String, currentPassword: String) {
        hideProgressDialog()
        // The view model's live data carry only the outcome, so the progress shows from the send.
        showProgressDialog()
        this.newPassword = newPassword.trim()
        this.currentPassword = currentPassword.trim()
        if (isForgotPasswordFlow) {
            myProfileViewModel.validateChangePassword(
                userName, newPassword, otp
            )
        } else {
            CommonHelper.helper.getCurrentUserData()?.let { accountData ->
                myProfileViewModel.updatePassword(
                    accountData.userId.toString(),
                    newPassword, currentPassword
                )
            }
        }
    }

    /**
     * Nothing is shown if the fragment is not attached to an activity.
     */
    private fun showPopup(msg: String) {
        activity?.let {
            ScmAlertDialog.helper.show3(message = msg, activity = it)
        }
    }

    interface OnPasswordChangedListener {
        fun onPasswordChanged(newPassword: String, fragment: DialogFragment)
    }

    /**
     * The host sets this field; nothing in this class reads it directly.
     */
    @JvmField var listener: OnPasswordChangedListener? = null

    private fun initViewModel() {
        // A successful logged-in update ends the hosting activity. The activity!! assumes the
        // fragment is still attached when the value arrives.
        myProfileViewModel.passwordUpdate.observe(viewLifecycleOwner) {
            hideProgressDialog()
            activity!!.finish()
        }
        // passwordChange carries the forgot-password request; its success shows the server's
        // message, whose OK hands the new password to the listener (the login screen follows).
        myProfileViewModel.passwordChange.observe(viewLifecycleOwner) {
            hideProgressDialog()
            // A null message is shown as an empty string.
            ScmAlertDialog.helper.show3(message = it ?: "", activity = requireActivity(), positiveListener = OptionsClickListener(this, 1))
        }
        // A failed request of either kind arrives in responseLiveData; ResultObserver's change
        // password handler offers retry, reports the session's end or shows the failure page.
        myProfileViewModel.responseLiveData.observe(viewLifecycleOwner, ResultObserver(this, 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val DEFAULT_MODE = 0
    }
}
