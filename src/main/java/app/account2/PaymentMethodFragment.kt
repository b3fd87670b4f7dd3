/*
 * Shows a full-screen dialog for one account's bill delivery method: the eBilling case shows an
 * e-mail field with validators, and the paper case shows the mailing address. Callers fill
 * PaymentMethodFragment.Builder and call show, which checks the label and messages, packs every
 * setting into the arguments bundle and sets the listener. onViewCreated reads that bundle back
 * before it builds the toolbar and chooses which views to show. The Done button goes through
 * submitValue to SingleTextFieldListener.onSubmit, which then dismisses the dialog unless the
 * arguments turned that off.
 */
package app.account2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import accountinfo.ServiceAddress
import app.account.model.InputItem
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.brameza.ClickDispatcher
import app.metrics.codec.UiHelpers
import app.paperless.ActionClickListener
import app.regex.RegexSyntaxException
import app.model2.AppUtils as StringResolver
import app.util2.AppUtils
import app.validation.BaseValidator
import app.validation2.PhoneNumberValidator
import android.support.v4.media.MiscUtils
import app.collections.ListUtils

class PaymentMethodFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_INT = 0
    }

    var accountData: ServiceAddress? = null
    /**
     * fieldLabel, fieldType, hasValidation and dismissDialog keep these defaults only until
     * onViewCreated overwrites them from the arguments bundle.
     */
    private var fieldLabel = ""
    private var fieldType = 2
    private var hasValidation = false
    private var dismissDialog = true
    var checkBox: CheckBox? = null

    /**
     * Wraps the eltTextField view; it stays null until onViewCreated, so every use goes through a
     * safe call.
     */
    var emailField: InputItem? = null

    /**
     * Set by Builder.show, and replaced in onAttach whenever the parent fragment or the host
     * context implements SingleTextFieldListener, with the parent fragment taking priority.
     */
    private var listener: SingleTextFieldListener? = null

    /**
     * Memo for findCachedView, emptied by clearCache and onDestroyView so its entries do not
     * outlive the view hierarchy they were found in.
     */
    private val viewCache = HashMap<Int, View?>()
        override fun onAttach(context: Context) {
            super.onAttach(context)

            if (parentFragment is SingleTextFieldListener) {
                listener = parentFragment as SingleTextFieldListener
            } else if (context is SingleTextFieldListener) {
                listener = context
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Called here because DialogFragment applies its style when the dialog is created,
            // which happens after onCreate.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
        }

        override fun onStart() {
            super.onStart()
            // The window exists only once the dialog has been created, hence the safe calls;
            // MATCH_PARENT in both directions makes the dialog fill the screen.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Arguments are read first because the toolbar title and description below use
            // fieldLabel; with no arguments every field keeps its default and accountData stays
            // null.
            arguments?.let { bundleArg ->
                bundleArg.getString("com.pelnelio.scm.extra_item_type", "")
                fieldLabel = bundleArg.getString("com.pelnelio.scm.extra_field_label", "")
                bundleArg.getString("com.pelnelio.scm.extra_field_value", "")
                // The type arrives as a name written by Builder.show through
                // MiscUtils.fieldTypeNameCompact; when the key is missing, the name TEXT is
                // converted instead.
                val fieldName = bundleArg.getString("com.pelnelio.scm.extra_field_type", "TEXT")
                fieldType = MiscUtils.fieldTypeFromNameCompact(fieldName)
                hasValidation =
                    bundleArg.getBoolean("com.pelnelio.scm.extra_has_validation")
                bundleArg.getString("com.pelnelio.scm.extra_blank_message", "")
                bundleArg.getString("com.pelnelio.scm.extra_invalid_message", "")
                // Defaults to true, so a bundle without this key still dismisses after submit.
                dismissDialog = bundleArg.getBoolean("com.pelnelio.scm.extra_dismiss_dialog", true)
                accountData = bundleArg.getParcelable("com.pelnelio.scm.extra_accountdata")
            }

            // The left icon and its accessibility text come from string resources, and its
            // ClickDispatcher receives this fragment.
            val toolbarConfig = ToolbarViews.ToolbarConfig().withLeftIcon(
                UiHelpers.getResourceString(GlobalAccess.Companion, R.string.scm_arrow_left, "GlobalAccess.getGlobalAp\u2026(R.string.scm_arrow_left)"),
                ClickDispatcher(this, 28), 1,
                UiHelpers.getResourceString(GlobalAccess.Companion, R.string.go_back, "GlobalAccess.getGlobalAp\u2026esources.getString(resId)")
            ).withCenterText(fieldLabel)
                .withToolbarDescription(fieldLabel)

            // applyToolbarToView needs an Activity, so with any other context the toolbar is not
            // applied.
            if (context is Activity) {
                ToolbarViews.applyToolbarToView(context as Activity, toolbarConfig, view)
            }

            emailField = InputItem(view.context, view.findViewById<View>(R.id.eltTextField))

            (emailField as InputItem).setHintRes(R.string.ML_MYACCOUNT_Txt_EmailId)
            emailField?.inputLayout?.hint = "Email Address"
            val rb_Paper = view.findViewById<RadioButton>(R.id.rb_Paper)
            val rb_EBilling = view.findViewById<RadioButton>(R.id.rb_EBilling)
            val tv_Address = view.findViewById<TextView>(R.id.tv_Address)
            checkBox = view.findViewById(R.id.checked)
            // String?.equals with ignoreCase returns false for a null receiver, so a missing
            // accountData or billDeliveryMethod takes the paper branch; "EBILLING" or "ebilling"
            // take the eBilling branch.
            if (accountData?.billDeliveryMethod.equals(
                    "eBilling",
                    true
                )
            ) {
                // In eBilling mode only the eBilling option is visible and checked, the address is
                // hidden, and the e-mail field is filled from the account's stored e-mail.
                rb_Paper.visibility = View.GONE
                rb_EBilling.visibility = View.VISIBLE
                tv_Address.visibility = View.GONE
                rb_EBilling.isChecked = true
                rb_Paper.isChecked = false
                emailField?.visibility = View.VISIBLE
                val tv_helper: SCMTextView? = findCachedView(R.id.txtEmailHelperText) as SCMTextView?
                tv_helper?.let { AppUtils.showView(it) }
                emailField?.setLayoutText(accountData?.email.toString())

                // Validator to check valid primary email address
                emailField?.addValidatorList(
                    ListUtils.toList(
                        *arrayOf<BaseValidator>(
                            PhoneNumberValidator(
                                StringResolver.getResourceText(R.string.ML_Please_enter_Primary_Email_Address),
                                true,
                                2
                            ),
                            RegexSyntaxException(
                                StringResolver.getResourceText(
                                    R.string.ML_Please_enter_a_valid_Primary_Email_Address
                                ), true
                            )
                        )
                    )
                )
            } else {
                // In paper mode both options are shown with paper checked, the e-mail field and
                // its helper text are hidden, and tv_Address shows the mailing address.
                rb_Paper.visibility = View.VISIBLE
                rb_EBilling.visibility = View.VISIBLE
                rb_EBilling.isChecked = false
                rb_Paper.isChecked = true
                tv_Address.visibility = View.VISIBLE
                emailField?.visibility = View.GONE
                val tv_helper: SCMTextView? = findCachedView(R.id.txtEmailHelperText) as SCMTextView?
                tv_helper?.let { AppUtils.setGone(it) }

                // The label text gets a ": " separator, then UiHelpers appends the mailing address
                // and puts the result into tv_Address.
                val sb = StringBuilder()
                UiHelpers.appendIndexed(R.string.ML_Msg_CurrentAddres, sb, ": ")

                UiHelpers.appendToTextView(sb, accountData?.mailingAddress, tv_Address)
            }

            // Each radio button's listener is given the opposite radio button, tv_Address and this
            // fragment, which is how a click on one option can reach the other option's views.
            rb_EBilling.setOnClickListener(
                app.ui.options.ClickHandler2(
                    rb_Paper, this, tv_Address, 8
                )
            )
            rb_Paper.setOnClickListener(
                ActionClickListener(
                    rb_EBilling, tv_Address, this, 5
                )
            )
            emailField?.editText?.requestFocus()
            emailField?.editText?.let { AppUtils.showKeyboard(it, context) }

            val tv_submit = view.findViewById<Button>(R.id.btnDone)
            val tv_close = view.findViewById<Button>(R.id.cancel)

            // Done submits an empty value with skipValidation false and an empty button name.
            tv_submit?.setOnClickListener {
                submitValue("", false, "")
            }
            tv_close?.setOnClickListener {
                // dismissAllowingStateLoss does not throw when the state has already been saved,
                // as dismiss would.
                dismissAllowingStateLoss()
            }
    }


    /**
     * The listener is notified before dismissing, so it receives the dialog while still shown;
     * with no listener the call only dismisses, and when dismissDialog is false, closing is left
     * to the onSubmit receiver.
     */
    fun submitValue(value: String, skipValidation: Boolean, buttonPressed: String) {
        listener?.onSubmit(value, skipValidation, buttonPressed, this)
        if (dismissDialog) {
            dismiss()
        }
    }

    /**
     * Required by BaseDialogFragment; it empties the same map that onDestroyView clears.
     */
    override fun clearCache() {
        viewCache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ebilling_single_dialog, container, false)
    }

    /**
     * The dialog itself is passed along so the receiver can act on it, for example dismiss it when
     * dismissDialog is false.
     */
    interface SingleTextFieldListener {
        fun onSubmit(value: String, skipValidation: Boolean, buttonPressed: String, dialog: DialogFragment)

    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Builder to [PaymentMethodFragment] class.
     */
    class Builder() {


        /**
         * Fixed to an empty string, so the item-type argument is always empty.
         */
        val itemType = ""
        @JvmField var label = ""
        @JvmField var value = ""
        @JvmField var type = 2
        @JvmField var hasValidation = false
        @JvmField var blankMessage = ""
        @JvmField var invalidMessage = ""
        @JvmField var dismissDialog = true
        @JvmField var accountData: ServiceAddress? =null

        /**
         * Throws IllegalArgumentException before anything is shown if validation fails; otherwise
         * it shows the dialog under the tag SingleTextFieldDialogFragment.
         */
        fun show(fragmentManager: FragmentManager, listener: SingleTextFieldListener?) {
            // Validations
            if (label.trim().isEmpty()) {
                // A label of only spaces counts as empty because trim runs first.
                throw IllegalArgumentException("Filed label can not be empty.")
            }

            // Fails only when both messages are blank; for example, hasValidation true with
            // blankMessage "Required" and invalidMessage "" passes.
            if (hasValidation && blankMessage.trim()
                    .isEmpty() && invalidMessage.trim().isEmpty()
            ) {
                throw IllegalArgumentException("Blank and Invalid error message can not be empty.")
            }

            // Build data
            val fragment = PaymentMethodFragment()
            val bundle = Bundle()
            bundle.putString("com.pelnelio.scm.extra_item_type", itemType)
            bundle.putString("com.pelnelio.scm.extra_field_label", label)
            bundle.putString("com.pelnelio.scm.extra_field_value", value)
            bundle.putString("com.pelnelio.scm.extra_field_type", MiscUtils.fieldTypeNameCompact(type))
            bundle.putBoolean("com.pelnelio.scm.extra_has_validation", hasValidation)
            bundle.putString("com.pelnelio.scm.extra_blank_message", blankMessage)
            bundle.putString("com.pelnelio.scm.extra_invalid_message", invalidMessage)
            bundle.putBoolean("com.pelnelio.scm.extra_dismiss_dialog", dismissDialog)
            bundle.putParcelable("com.pelnelio.scm.extra_accountdata", accountData)
            fragment.arguments = bundle
            // The listener is set on the instance directly, not through the bundle, and onAttach
            // may replace it.
            fragment.listener = listener
            fragment.show(fragmentManager, "SingleTextFieldDialogFragment")
        }
    }

    /**
     * getOrPut stores the lookup under the helper-text id; a null result is not kept, because
     * getOrPut treats a null value as absent and runs the lookup again on the next call.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(R.id.txtEmailHelperText) {
            view?.findViewById(id)
        }
    }


}
