/*
 * Shows a full-screen dialog for editing one text value whose hint, input type, length limit and
 * validators depend on a numeric field type. Builder packs the label, value, field type name and
 * messages into the fragment arguments. onViewCreated reads them back and sets up the toolbar, the
 * text field, an optional password field, an all-accounts checkbox and a title text, then wires
 * the Done and Cancel buttons. submitResult later collects the filtered text, the password and the
 * checkbox state, hands them to the listener, and dismisses the dialog when asked to. Several
 * limits and texts come from configuration lookups that the calling thread waits for.
 */
package app.attachment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.account.model.InputItem
import app.address.ServiceAddressHelper
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.billing5.ViewClickListener
import app.config2.PreferenceStore
import app.core.GeneralUtils
import app.callbacks2.LabelProvider
import logging.ErrorLogger
import app.config.AccountLengthTask
import app.ui2.TextDrawable
import app.util2.AppUtils
import app.util2.InputLengthRules
import app.util2.CommonHelper
import app.validation2.LengthRangeValidator
import app.validation2.PhoneNumberValidator
import app.validation2.RegexValidator
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMCheckBox
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.tatapower.R
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * onViewCreated must run before submitResult or updateDisclaimerVisibility, because both reach
 * their views through requireView, which throws while no view exists.
 */
class SingleTextFieldDialogFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0

        // Field type values as returned by AttachmentHelper.getFieldType
        private const val FIELD_TYPE_USER_ID = 1
        private const val FIELD_TYPE_TEXT = 2
        private const val FIELD_TYPE_ACCOUNT_EMAIL = 4
        private const val FIELD_TYPE_EMAIL = 5
        private const val FIELD_TYPE_PHONE = 6
        private const val FIELD_TYPE_NICK_NAME = 9
    }

    /**
     * Builder.show sets this before the fragment is attached, and onAttach may then replace it. A
     * fragment the system recreates keeps only what onAttach finds, so without a listening parent
     * or activity, submitResult reports nothing.
     */
    private var listener: SingleTextFieldListener? = null

    private var itemType: String = ""
    private var fieldLabel: String = ""
    @JvmField var fieldValue: String = ""
    @JvmField var fieldType: Int = FIELD_TYPE_TEXT
    @JvmField var hasValidation: Boolean = false
    private var blankMessage: String = ""
    private var dismissDialog: Boolean = true
    var infoText: String = ""

    @JvmField var textField: InputItem? = null
    private var passwordField: InputItem? = null


    /**
     * Receives the item type, the filtered text, the filtered password (empty when no password
     * field was built), 1 or 0 for the all-accounts checkbox, and the dialog itself, so the
     * receiver can close it when dismissDialog is false.
     */
    interface SingleTextFieldListener {
        fun onSubmit(itemType: String, fieldValue: String, password: String, isAllAccountSelected: Int, dialog: DialogFragment)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the listener wins over the activity. If neither
        // implements it, the listener passed to Builder.show stays in place.
        if (parentFragment is SingleTextFieldListener) {
            listener = parentFragment as SingleTextFieldListener
        } else if (context is SingleTextFieldListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_single_textfield_dialog, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Normal style with the app theme, together with the MATCH_PARENT layout set in onStart,
        // makes the dialog fill the screen instead of floating.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onStart() {
        super.onStart()
        // This happens in onStart because the dialog window exists only once the dialog has been
        // created.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every key has a default, so without arguments the field keeps FIELD_TYPE_TEXT and an
        // empty label and value.
        arguments?.let {
            itemType = it.getString("com.pelnelio.scm.extra_item_type", "")
            fieldLabel = it.getString("com.pelnelio.scm.extra_field_label", "")
            fieldValue = it.getString("com.pelnelio.scm.extra_field_value", "")
            // The type travels as a name written by AttachmentHelper.getFieldTypeName in
            // Builder.show and is turned back into a number here. A missing name falls back to
            // "TEXT".
            fieldType = AttachmentHelper.getFieldType(it.getString("com.pelnelio.scm.extra_field_type", "TEXT"))
            hasValidation = it.getBoolean("com.pelnelio.scm.extra_has_validation")
            blankMessage = it.getString("com.pelnelio.scm.extra_blank_message", "")
            it.getString("com.pelnelio.scm.extra_invalid_message", "")
            dismissDialog = it.getBoolean("com.pelnelio.scm.extra_dismiss_dialog", true)
            infoText = it.getString("com.pelnelio.scm.extra_info_text", "")
        }

        //toolbar use
        val toolbarConfig = ToolbarViews.ToolbarConfig()
        toolbarConfig
                .withLeftIcon(
                        GeneralUtils.getStringResource(GlobalAccess.companion, R.string.scm_arrow_left, "getString(R.string.scm_arrow_left)"),
                        PermissionClickListener(this, 0),
                        1,
                        CommonHelper.getStringResource(R.string.go_back)
                )
                .withCenterText(fieldLabel)
                .withToolbarDescription(fieldLabel)

        // A second toolbar carries the localized edit-nick-name title and a DismissClickListener
        // back icon instead of PermissionClickListener. The label comparison below chooses between
        // the two toolbars.
        val editNickNameToolbarConfig = ToolbarViews.ToolbarConfig()
        editNickNameToolbarConfig
                .withLeftIcon(
                        GeneralUtils.getStringResource(GlobalAccess.companion, R.string.scm_arrow_left, "getString(R.string.scm_arrow_left)"),
                        DismissClickListener(this, 0),
                        1,
                        CommonHelper.getStringResource(R.string.go_back)
                )
                .withCenterText(CommonHelper.getString2(R.string.ML_Edit_Nick_Name))
                .withToolbarDescription(CommonHelper.getString2(R.string.ML_Edit_Nick_Name))

        (context as? Activity)?.apply {
            // The label is compared with the localized string, so the nick-name toolbar appears
            // only when the caller passed exactly that resource text as the label.
            if (fieldLabel == CommonHelper.getString2(R.string.ML_Nick_Name)) {
                ToolbarViews.applyToolbarToView(this, editNickNameToolbarConfig, view)
            } else {
                ToolbarViews.applyToolbarToView(this, toolbarConfig, view)
            }
        }

        textField = InputItem(view.context, view.findViewById(R.id.eltTextField))
        if (fieldType == FIELD_TYPE_USER_ID) {
            textField?.setHint(CommonHelper.getString2(R.string.ML_LOGIN_Lbl_UserID))
            // For user IDs, the configured UserID maximum set further down overwrites this limit.
            textField?.setMaxLength(CommonHelper.getUserIdMaxLength())
        } else {
            textField?.setHint(fieldLabel)

        }

        // For every other field type, passwordField stays null, so submitResult passes an empty
        // password.
        if (fieldType == FIELD_TYPE_USER_ID || fieldType == FIELD_TYPE_ACCOUNT_EMAIL) {
            passwordField = InputItem(view.context, view.findViewById(R.id.eltPassword))
            passwordField?.setInputType(5, 1)
            passwordField?.setHint(CommonHelper.getString2(R.string.ML_CHANGEPWDPOPUP_EXPWD))
            passwordField?.configure(2)
            val msg = CommonHelper.getLocalizedString(R.string.ML_CHANGEPWDPOPUP_EXPWD)
            passwordField?.addValidators(PhoneNumberValidator(
                    msg,
                    2
            )
            )
        }

        // Input type of the text field follows the field type
        textField?.let {
            it.setInputType(
                    when (fieldType) {
                        // Values 3, 7 and 8 have no named constant here. Unlisted types, such as
                        // email (5) and text (2), fall through to 8.
                        3 -> 10
                        FIELD_TYPE_ACCOUNT_EMAIL -> 2
                        FIELD_TYPE_PHONE, 7 -> 3
                        8 -> 4
                        FIELD_TYPE_NICK_NAME -> 15
                        else -> 8
                    }
                    , 1
            )
        }

        if (AppUtils.hasValue(infoText)) {
            textField?.let {
                val activity = requireActivity()
                val typedValue = TypedValue()
                activity.theme.resolveAttribute(R.attr.scmTextColorPrimary, typedValue, true)
                // When the theme attribute does not resolve to a colour integer, -1 is passed as
                // the icon colour instead.
                val textColor = if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
                // Clicks on the info icon go to ViewClickListener with index 23. The icon is added
                // only when infoText has a value.
                it.setEndIcon(GeneralUtils.getStringResource(GlobalAccess.companion, R.string.scm_info_icon, "getString(R.string.scm_info_icon)"), ViewClickListener(this, 23), textColor, TextDrawable.defaultTextSize)
            }
        }

        when (fieldType) {
            FIELD_TYPE_PHONE -> {
                textField?.setPattern("##########")
                // The configured maximum replaces 10, and a parsed 0 also falls back to 10: for
                // example, "12" gives 12 and "0" gives 10. The user ID (50) and email (256) limits
                // below follow the same scheme.
                textField?.setMaxLength(AppUtils.parseIntOrDefault(getConfigValue("Phone", "Max_Length"), 10).let { if (it != 0) it else 10 })
            }
            FIELD_TYPE_NICK_NAME -> textField?.setMaxLength(50)
        }

        // User IDs skip the passed value because the field is filled with the logged-in user's ID
        // further down.
        if (fieldType != FIELD_TYPE_USER_ID) {
            textField?.setText(fieldValue.trim())
        }

        when (fieldType) {
            FIELD_TYPE_USER_ID -> {
                // This runs after the earlier setMaxLength call, so the configured value is the
                // limit that stays in effect for user IDs.
                textField?.setMaxLength(AppUtils.parseIntOrDefault(getConfigValue("UserID", "Max_Length"), 50).let { if (it != 0) it else 50 })
                textField?.apply {
                    addAllowedChars("_-&+@.", true)
                    val msg1 = CommonHelper.getString2(R.string.ML_Login_Span_ErrMsg_LoginID)
                    addValidators(PhoneNumberValidator(msg1, 2))
                    val msg2 = CommonHelper.getString2(R.string.ML_Username_minimum_requirements)
                    // The pattern needs at least one ASCII letter or digit anywhere, so "__" fails
                    // while "a_" passes.
                    addValidators(RegexValidator("^.*[a-zA-Z0-9]+.*$", msg2))
                    addValidators(LengthRangeValidator(InputLengthRules.getUserIdMinLength(), InputLengthRules.getUserIdMaxLength(), CommonHelper.getString2(R.string.ML_Username_minimum_requirements), true))
                }
                textField?.let {
                    // A missing login record or user ID leaves the field empty. The
                    // NotCurrentUserFilter added next carries the same-user-ID message.
                    it.setText(AppUtils.trimToEmpty(SharedUser.getLoginData()?.userId))
                    val msg = CommonHelper.getString2(R.string.ML_Master_Error_SameUserID)
                    it.addValidators(NotCurrentUserFilter(msg))
                }
                updateDisclaimerVisibility()
            }

            FIELD_TYPE_ACCOUNT_EMAIL -> {
                // The !! cannot throw here, because textField was assigned a few lines earlier in
                // the same method.
                textField!!.apply {
                    setMaxLength(AppUtils.parseIntOrDefault(getConfigValue("Email", "Max_Length"), 256).let { if (it != 0) it else 256 })
                    addValidatorList(CommonHelper.getPrimaryEmailValidators())
                    val msg = CommonHelper.getString2(R.string.ML_MyAccount_UserEmailMessage)
                    // Unlike the other validators, this filter also receives the fragment itself
                    // along with its message.
                    addValidators(NonMatchingFilter(this@SingleTextFieldDialogFragment, msg))
                }
                updateDisclaimerVisibility()
            }

            FIELD_TYPE_EMAIL -> {
                textField!!.apply {
                    setMaxLength(AppUtils.parseIntOrDefault(getConfigValue("Email", "Max_Length"), 256).let { if (it != 0) it else 256 })
                    addValidatorList(CommonHelper.getPrimaryEmailValidators())
                }
            }

            FIELD_TYPE_PHONE -> {
                textField?.apply {
                    addValidatorList(CommonHelper.getDefaultPhoneValidators())
                }
            }

            else -> {
                // Text, nick-name and the unnamed types get a single validator built from the
                // blank message. If the caller never set a blank message, that message is empty.
                textField?.addValidators(PhoneNumberValidator(blankMessage, 2))
            }
        }

        val btnDone = view.findViewById<Button>(R.id.btnDone)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)

        // Done and Cancel use the same listener classes as the toolbar back icons, but with index
        // 1 instead of 0.
        btnDone?.setOnClickListener(PermissionClickListener(this, 1))
        btnCancel?.setOnClickListener(DismissClickListener(this, 1))

        if (fieldType == FIELD_TYPE_ACCOUNT_EMAIL || fieldType == FIELD_TYPE_USER_ID) {
            requireView().findViewById<ExSCMEditText>(R.id.eltPassword).visibility = View.GONE
        } else {
            requireView().findViewById<ExSCMEditText>(R.id.eltPassword).visibility = View.GONE
        }

        if (fieldType == FIELD_TYPE_ACCOUNT_EMAIL) {
            // runBlocking makes onViewCreated wait until the service address list has loaded on
            // the IO dispatcher before setup continues.
            val list = runBlocking(Dispatchers.IO) {
                ServiceAddressHelper.getServiceAddressList()
            }
            // The all-accounts checkbox appears only when there are two or more service addresses.
            // With zero or one it is hidden, and for every other field type it is hidden as well.
            if (list.size > 1) {
                requireView().apply {
                    findViewById<SCMCheckBox>(R.id.chkAllAccount).apply {
                        AppUtils.showView(this)
                    }
                }
            } else {
                requireView().apply {
                    requireView().findViewById<SCMCheckBox>(R.id.chkAllAccount).apply {
                        AppUtils.setGone(this)
                    }
                }
            }

        } else {
            requireView().apply {
                findViewById<SCMCheckBox>(R.id.chkAllAccount).apply {
                    AppUtils.setGone(this)
                }
            }
        }

        if (fieldType == FIELD_TYPE_USER_ID) {
            requireView().findViewById<SCMTextView>(R.id.userNameTitle).visibility =
                    View.VISIBLE
            requireView().findViewById<SCMTextView>(R.id.userNameTitle)?.apply {
                // The help text is looked up under "HelpIconText" plus the uppercased language
                // code, for example "HelpIconTextEN" when no language is stored, and then passed
                // through AppUtils.convertBrToNewline.
                text = AppUtils.convertBrToNewline(getConfigValue("UserID", "HelpIconText" + PreferenceStore.getStringValue("com.pelnelio.scm.language_code", "EN").uppercase()))
            }


        } else if (fieldType == FIELD_TYPE_NICK_NAME) {
            requireView().findViewById<SCMTextView>(R.id.userNameTitle).visibility =
                    View.VISIBLE
            requireView().findViewById<SCMTextView>(R.id.userNameTitle)?.apply {
                text = CommonHelper.getString2(R.string.ML_NickName)

            }
        } else
            requireView().findViewById<SCMTextView>(R.id.userNameTitle).visibility =
                    View.GONE
    }

    /**
     * The disclaimer is shown only when the UserID setting Use_Email_ID_as_User_ID parses as true.
     * Anything else, including the empty result of a failed lookup, hides it.
     */
    fun updateDisclaimerVisibility() {
        val shouldUseEmail = AppUtils.parseBooleanOrFalse(getConfigValue("UserID", "Use_Email_ID_as_User_ID"))

        if (shouldUseEmail)
            requireView().findViewById<SCMTextView>(R.id.tvDisclaimer)?.apply { AppUtils.showView(this) } else
            requireView().findViewById<SCMTextView>(R.id.tvDisclaimer)?.apply { AppUtils.setGone(this) }
    }

    // Reads a configuration value on a background thread and waits for it; "" when the lookup fails.
    private fun getConfigValue(moduleName: String, propertyName: String): String {
        // Each call creates its own single-thread executor. Calling shutdown right after submit
        // still lets the queued task run, and then lets the thread end.
        val service = Executors.newSingleThreadExecutor()
        val future = service.submit(AccountLengthTask(moduleName, propertyName))
        service.shutdown()
        return try {
            // get blocks the caller until AccountLengthTask finishes, and its result is cast to
            // String.
            future.get() as String
        } catch (e: InterruptedException) {
            ErrorLogger.log(e)
            ""
        } catch (e: ExecutionException) {
            ErrorLogger.log(e)
            ""
        }
    }

    fun submitResult() {
        listener?.apply {
            // This local shadows the fieldValue property, which keeps the initial value read from
            // the arguments.
            val fieldValue = textField?.filteredText ?: ""
            val passwordValue = passwordField?.filteredText ?: ""
            // The checkbox is read even when it is hidden. It is reported as 1 when checked and 0
            // otherwise.
            val isAllAccountSelected: Int = if (requireView().findViewById<SCMCheckBox>(R.id.chkAllAccount).isChecked) {
                1
            } else {
                0
            }
            // onSubmit runs before any dismiss, so the listener sees the dialog still showing.
            onSubmit(itemType, fieldValue, passwordValue, isAllAccountSelected, this@SingleTextFieldDialogFragment)
        }

        // When the listener is null nothing is reported, but the dialog is still dismissed if
        // dismissDialog is true. When dismissDialog is false, closing is left to the listener.
        if (dismissDialog) {
            dismiss()
        }
    }

    /**
     * Only the label, value and messages have setters. fieldType, dismissDialog and infoText are
     * public fields that callers assign directly before calling show.
     */
    class Builder {
        private val itemType: String = ""
        @JvmField var fieldLabel: String = ""
        @JvmField var fieldValue: String = ""
        @JvmField var fieldType: Int = FIELD_TYPE_TEXT
        private var hasValidation: Boolean = false
        private var blankMessage: String = ""
        private var invalidMessage: String = ""
        @JvmField var dismissDialog: Boolean = true
        @JvmField var infoText: String = ""

        /**
         * Either message setter turns validation on, so show then requires at least one non-blank
         * message.
         */
        fun setBlankMessage(blankMessage: String): Builder {
            this.hasValidation = true
            this.blankMessage = blankMessage
            return this
        }

        fun setInvalidMessage(invalidMessage: String): Builder {
            this.hasValidation = true
            this.invalidMessage = invalidMessage
            return this
        }

        fun setFieldLabel(fieldLabel: String): Builder {
            this.fieldLabel = fieldLabel
            return this
        }

        fun setFieldValue(fieldValue: String): Builder {
            this.fieldValue = fieldValue
            return this
        }

        fun show(fragmentManager: FragmentManager, listener: SingleTextFieldListener) {
            // Labels made only of whitespace are rejected, because they are trimmed before the
            // check.
            if (fieldLabel.trim().isEmpty()) {
                throw IllegalArgumentException("Filed label can not be empty.")
            }

            // For example, setBlankMessage("  ") with no invalid message throws here. If neither
            // message setter is called, hasValidation stays false and empty messages pass.
            if (hasValidation && blankMessage.trim().isEmpty() && invalidMessage.trim().isEmpty()) {
                throw IllegalArgumentException("Blank and Invalid error message can not be empty.")
            }

            val fragment = SingleTextFieldDialogFragment()
            val args = Bundle()
            args.putString("com.pelnelio.scm.extra_item_type", itemType)
            args.putString("com.pelnelio.scm.extra_field_label", fieldLabel)
            args.putString("com.pelnelio.scm.extra_field_value", fieldValue)
            args.putString("com.pelnelio.scm.extra_field_type", AttachmentHelper.getFieldTypeName(fieldType))
            args.putBoolean("com.pelnelio.scm.extra_has_validation", hasValidation)
            args.putString("com.pelnelio.scm.extra_blank_message", blankMessage)
            args.putString("com.pelnelio.scm.extra_invalid_message", invalidMessage)
            args.putBoolean("com.pelnelio.scm.extra_dismiss_dialog", dismissDialog)
            args.putString("com.pelnelio.scm.extra_info_text", infoText)
            fragment.arguments = args
            // The listener is assigned before show so that it is already set when the fragment
            // attaches. onAttach may still replace it with a listening parent or activity.
            fragment.listener = listener
            fragment.show(fragmentManager, "SingleTextFieldDialogFragment")
        }
    }

}
