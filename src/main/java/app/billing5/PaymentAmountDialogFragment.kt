/*
 * Shows a full-screen dialog where the user picks a payment amount: the total balance (method 1),
 * the payment due (method 2) or an amount they type (method 3). onViewCreated reads the amounts,
 * the starting method and the credit flag from the arguments Bundle and sets up the cards. Each
 * card's click listener stores a new code in selectedMethod and calls updateSelectionState, which
 * syncs the radio buttons, card highlight, text colours and input visibility from that one field.
 * The Done button checks a typed amount and reports the result to the PaymentAmountListener found
 * in onAttach, then dismisses.
 */
package app.billing5

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import app.drawable.DrawableBuilder
import app.util2.CustomSnackbar
import app.currency.CurrencyFormatter
import app.model2.LocalizedStrings
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.ThemeUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMEditText
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import java.text.DecimalFormat

class PaymentAmountDialogFragment : BaseDialogFragment() {

    /**
     * Both amounts are overwritten from the arguments in onViewCreated, so values set before that
     * are replaced.
     */
    @JvmField var totalAmount: Double = 0.0
    @JvmField var otherAmount: Double = 0.0

    /**
     * When true, the due amount is shown with a leading "- ", the due card is dimmed and disabled,
     * and the other-amount field is not prefilled.
     */
    @JvmField var isCr: Boolean? = false

    /**
     * Every listener and updateSelectionState read and write this one field, and the Done button
     * uses it to choose the amount it reports.
     */
    @JvmField var selectedMethod = 2 // 1: Total, 2: Due, 3: Other

    /**
     * Called once when Done passes validation, with the chosen amount and the method code (1, 2 or
     * 3).
     */
    interface PaymentAmountListener {
        fun onAmountSelected(amount: Double, method: Int)
    }

    /**
     * Public, so a caller can set it directly; onAttach replaces it only when the parent fragment
     * or host context implements the interface.
     */
    @JvmField var listener: PaymentAmountListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the host context, so a listening parent wins even
        // when the activity also implements the interface.
        if (parentFragment is PaymentAmountListener) {
            listener = parentFragment as PaymentAmountListener
        } else if (context is PaymentAmountListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The normal style with the app theme, together with the MATCH_PARENT layout in onStart,
        // makes the dialog fill the screen.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog is shown, which is why the size is set here and
        // not in onCreate.
        dialog?.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_amount_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getDouble returns 0.0 for a missing key, so the ?: fallback only applies when
        // there are no arguments at all.
        totalAmount = arguments?.getDouble(KEY_TOTAL_AMOUNT) ?: 0.0
        otherAmount = arguments?.getDouble(KEY_OTHER_AMOUNT) ?: 0.0
        isCr = arguments?.getBoolean(KEY_IS_CR)

        // getInt returns 0 for a missing key, so 2 is the default only when arguments is null; a
        // Bundle without the key gives 0, which selects no option.
        selectedMethod = arguments?.getInt(KEY_SELECTED_METHOD) ?: (2)


        val config = ToolbarViews.ToolbarConfig()
            .withLeftIcon(
                GlobalAccess.getGlobalAppContext().getString(R.string.scm_arrow_left),
                PaymentOptionClickListener(),
                1,
                CommonHelper.helper.getStringResource(R.string.go_back)
            )
            .withCenterText(CommonHelper.helper.getString(R.string.ML_Pay_Amt))
            .withToolbarDescription(LocalizedStrings.getResourceText(R.string.ML_Choose_amount))
        // The context is cast to Activity, so this fragment must be hosted directly by an
        // Activity.
        ToolbarViews.applyToolbarToView(context as Activity, config, view)

        val currentUserData = CommonHelper.helper.getCurrentUserData()
        // The nullable String equals helper returns false for null, so the due card is hidden only
        // when the type is exactly "0".
        if (currentUserData?.defaultPaymentType.equals("0", false)) {
            AppUtils.setGone(view.findViewById<ConstraintLayout>(R.id.clPaymentDue))
        } else {
            AppUtils.showView(view.findViewById<ConstraintLayout>(R.id.clPaymentDue))
        }

        // Each card gets its own lazily built Drawable, because one Drawable shared by two views
        // would share its state and bounds.
        view.findViewById<ConstraintLayout>(R.id.clOtherAmount)
            .background = otherAmountBackground
        view.findViewById<ConstraintLayout>(R.id.clPaymentDue)
            .background = paymentDueBackground

        val helper = CommonHelper.helper

        view.findViewById<SCMTextView>(R.id.lblPaymentDue)?.text =
            helper.getString(R.string.ML_Billing_CurrentOutStanding)
        // Displays the literal "0.0" from Double.toString; totalAmount is not shown on this card.
        view.findViewById<SCMTextView>(R.id.tvTotalBalance)?.text =
            (0.0).toString()

        if (isCr!!) {
            // With the credit flag set, totalAmount 250.0 appears as "- " followed by the
            // formatter's output for 250.0.
            view.findViewById<SCMTextView>(R.id.tvPaymentDue)?.text =
                "- ${CurrencyFormatter.formatAmount(totalAmount)}"

        } else {
            view.findViewById<SCMTextView>(R.id.tvPaymentDue)?.text =
                CurrencyFormatter.formatAmount(totalAmount).toString()
        }


        // The typed amount is prefilled only when the starting method is 3 and the credit flag is
        // false; otherwise the field starts empty.
        if (selectedMethod == 3 && !isCr!!) {
            // This pattern groups thousands and keeps at most two decimals, so 1234.5 becomes
            // "1,234.5" and 1234.567 becomes "1,234.57".
            val formatter = DecimalFormat("###,###.##")
            view.findViewById<SCMEditText>(R.id.tvOtherAmount)?.setText(
                "" + helper.getCurrencyFormatName() + formatter.format(otherAmount)
            )
        } else {
            view.findViewById<SCMEditText>(R.id.tvOtherAmount)?.setText(
                ""
            )
        }


        view.findViewById<ConstraintLayout>(R.id.clTotalBalance)?.let {
            it.background = ThemeUtils.instance.createCardBackground(it.context)
        }

        // set text for other amount
        if (helper.getCurrentUserData()?.defaultPaymentType.equals("0", false)) {
            // This branch also clears the other-amount field, undoing any prefill done above.
            view.findViewById<SCMTextView>(R.id.lblOtherAmount)?.text =
                helper.getString(R.string.ML_PrepayBill_Msg_AmountRecharge)

            view.findViewById<SCMEditText>(R.id.tvOtherAmount)?.setText("")
        } else {
            view.findViewById<SCMTextView>(R.id.lblOtherAmount)?.text =
                helper.getString(R.string.ML_BillPayment_Lbl_OtherAmount)
        }


        // The watcher's three callbacks have empty bodies.
        view.findViewById<SCMEditText>(R.id.tvOtherAmount)?.addTextChangedListener(
            AmountTextWatcher()
        )


        if (isCr!!) {
            view.findViewById<ConstraintLayout>(R.id.clPaymentDue).alpha = 0.5f
            view.findViewById<AppCompatRadioButton>(R.id.rbPaymentDue).isEnabled = false
            view.findViewById<ConstraintLayout>(R.id.clPaymentDue).isEnabled = false
            view.findViewById<SCMTextView>(R.id.tvPaymentDue).isEnabled = false
            view.findViewById<SCMTextView>(R.id.tvPaymentDue)?.apply {
                val typedValue = TypedValue()
                requireContext().theme.resolveAttribute(
                    R.attr.scmTextColorSecondary, typedValue, true
                )
                // -1 used as an ARGB int is opaque white; it is the fallback when the attribute
                // does not resolve to a colour value.
                val textColor = if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT
                ) {
                    typedValue.data
                } else {
                    -1
                }
                setTextColor(textColor)
            }
        } else {
            // In the non-credit branch the due radio is enabled before the first selection sync.
            view.findViewById<AppCompatRadioButton>(R.id.rbPaymentDue).isEnabled =
                true

            updateSelectionState()
        }

        // These card selection states and the colour block below repeat what updateSelectionState
        // does, and it runs again right after.
        view.findViewById<ConstraintLayout>(R.id.clPaymentDue)
            ?.let { it.isSelected = view.findViewById<AppCompatRadioButton>(R.id.rbPaymentDue)?.isChecked == true }
        view.findViewById<ConstraintLayout>(R.id.clOtherAmount)
            ?.let { it.isSelected = view.findViewById<AppCompatRadioButton>(R.id.rbOtherAmount)?.isChecked == true }

        // set text color according to selection
        if (view.findViewById<ConstraintLayout>(R.id.clPaymentDue)?.isSelected == true) {
            view.findViewById<SCMTextView>(R.id.tvPaymentDue)?.setTextColor(
                ContextCompat.getColor(
                    GlobalAccess.getGlobalAppContext(), R.color.white
                )
            )
            view.findViewById<SCMEditText>(R.id.tvOtherAmount)?.setTextColor(
                ContextCompat.getColor(
                    GlobalAccess.getGlobalAppContext(), R.color.app_theme_color
                )
            )
            view.findViewById<SCMEditText>(R.id.tvOtherAmount)?.setHintTextColor(
                ContextCompat.getColor(
                    GlobalAccess.getGlobalAppContext(), R.color.app_theme_color
                )
            )
        } else {
            if (!isCr!!) {
                view.findViewById<SCMTextView>(R.id.tvPaymentDue)?.setTextColor(
                    ContextCompat.getColor(
                        GlobalAccess.getGlobalAppContext(), R.color.app_theme_color
                    )
                )
            }
            view.findViewById<SCMEditText>(R.id.tvOtherAmount)?.setTextColor(
                ContextCompat.getColor(
                    GlobalAccess.getGlobalAppContext(), R.color.white
                )
            )
            view.findViewById<SCMEditText>(R.id.tvOtherAmount)?.setHintTextColor(
                ContextCompat.getColor(
                    GlobalAccess.getGlobalAppContext(), R.color.white
                )
            )
        }

        // set selection
        updateSelectionState()

        // Done is the only path that calls the listener; Cancel and the toolbar back icon dismiss
        // without reporting.
        view.findViewById<Button>(R.id.btnDone)?.setOnClickListener(ActionClickListener())

        view.findViewById<View>(R.id.clTotalBalance)?.setOnClickListener(ViewActionClickListener())
        view.findViewById<View>(R.id.clPaymentDue)
            ?.setOnClickListener(PaymentOptionClickListener())
        view.findViewById<View>(R.id.clOtherAmount)
            ?.setOnClickListener(OtherAmountClickListener())
        view.findViewById<Button>(R.id.btnCancel)
            ?.setOnClickListener(ViewActionClickListener())
    }

    /**
     * Uses requireView, so it must only run after onViewCreated and before the view is destroyed.
     */
    private fun updateSelectionState() {
        // The total card's selection is set straight from the method code, while the other two
        // cards copy their radio button's checked state below.
        requireView().findViewById<ConstraintLayout>(R.id.clTotalBalance)?.isSelected =
            selectedMethod == 1
        requireView().findViewById<AppCompatRadioButton>(R.id.rbTotalBalance)?.isChecked =
            selectedMethod == 1
        requireView().findViewById<AppCompatRadioButton>(R.id.rbPaymentDue)?.isChecked =
            selectedMethod == 2
        requireView().findViewById<AppCompatRadioButton>(R.id.rbOtherAmount)?.isChecked =
            selectedMethod == 3

        // Sync CL selection from RB
        requireView().findViewById<ConstraintLayout>(R.id.clOtherAmount)
            ?.let { it.isSelected = requireView().findViewById<AppCompatRadioButton>(R.id.rbOtherAmount)?.isChecked == true }
        requireView().findViewById<ConstraintLayout>(R.id.clPaymentDue)
            ?.let { it.isSelected = requireView().findViewById<AppCompatRadioButton>(R.id.rbPaymentDue)?.isChecked == true }

        // set text color according to selection
        if (requireView().findViewById<ConstraintLayout>(R.id.clPaymentDue)?.isSelected == true) {
            requireView().findViewById<SCMTextView>(R.id.tvPaymentDue)?.setTextColor(
                ContextCompat.getColor(
                    GlobalAccess.getGlobalAppContext(), R.color.white
                )
            )
            requireView().findViewById<SCMEditText>(R.id.tvOtherAmount)?.setTextColor(
                ContextCompat.getColor(
                    GlobalAccess.getGlobalAppContext(), R.color.app_theme_color
                )
            )
            requireView().findViewById<SCMEditText>(R.id.tvOtherAmount)?.setHintTextColor(
                ContextCompat.getColor(
                    GlobalAccess.getGlobalAppContext(), R.color.app_theme_color
                )
            )
        } else {
            // In credit mode the due text keeps the secondary colour set in onViewCreated instead
            // of the theme colour.
            if (!isCr!!) {
                requireView().findViewById<SCMTextView>(R.id.tvPaymentDue)?.setTextColor(
                    ContextCompat.getColor(
                        GlobalAccess.getGlobalAppContext(), R.color.app_theme_color
                    )
                )
            }
            requireView().findViewById<SCMEditText>(R.id.tvOtherAmount)?.setTextColor(
                ContextCompat.getColor(
                    GlobalAccess.getGlobalAppContext(), R.color.white
                )
            )
            requireView().findViewById<SCMEditText>(R.id.tvOtherAmount)?.setHintTextColor(
                ContextCompat.getColor(
                    GlobalAccess.getGlobalAppContext(), R.color.white
                )
            )
        }

        // For method 3 the input is shown, focused and given the keyboard; any other method hides
        // the field and the keyboard, but keeps its text.
        if (selectedMethod == 3) {
            requireView().findViewById<SCMEditText>(R.id.tvOtherAmount)
                ?.also { AppUtils.showView(it) }

            requireView().findViewById<SCMEditText>(R.id.tvOtherAmount)?.also {
                it.requestFocus()
            }
            requireView().findViewById<SCMEditText>(R.id.tvOtherAmount)?.also {
                AppUtils.showKeyboard(it, context)
            }

        } else {
            requireView().findViewById<SCMEditText>(R.id.tvOtherAmount)?.also { AppUtils.setGone(it) }
            requireView().findViewById<SCMEditText>(R.id.tvOtherAmount)?.also { AppUtils.hideKeyboard(it) }

        }

        // Re-applied on every sync, so the due radio stays disabled for the whole session in
        // credit mode.
        requireView().findViewById<AppCompatRadioButton>(R.id.rbPaymentDue).isEnabled =
            !isCr!!
    }

    /**
     * Shared by the Cancel button and the total balance card, told apart by view id.
     */
    inner class ViewActionClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.btnCancel -> {
                    dismiss()
                }

                R.id.clTotalBalance -> {
                    selectedMethod = 1
                    updateSelectionState()
                }
            }
        }
    }

    /**
     * Attached to the toolbar's left icon and to the due card; a click from a view with id
     * imgLeftText dismisses, and the due card selects method 2.
     */
    inner class PaymentOptionClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            // A null view maps to -1, which matches no branch, so the click is ignored.
            when (view?.id ?: -1) {
                R.id.imgLeftText -> {
                    dismiss()
                }

                R.id.clPaymentDue -> {
                    selectedMethod = 2
                    updateSelectionState()
                }
            }
        }
    }

    inner class OtherAmountClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            when (view?.id ?: -1) {
                R.id.clOtherAmount -> {
                    selectedMethod = 3
                    updateSelectionState()
                }
            }
        }
    }

    inner class ActionClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.btnDone -> {
                    // Validation runs only for method 3; methods 1 and 2 go straight to the
                    // callback.
                    if (selectedMethod == 3) {
                        val amountStr = requireView().findViewById<SCMEditText>(R.id.tvOtherAmount).text.toString().trim()

                        // Empty check
                        if (amountStr.isEmpty()) {
                            // The same message is shown for empty, unparseable and non-positive
                            // input.
                            val error = LocalizedStrings.getResourceText(R.string.ML_BillPayment_Lbl_OtherAmount)
                            CustomSnackbar.showMessage(requireView(), error)
                            return
                        }

                        // Double validation with try-catch
                        val amount = try {
                            amountStr.toDouble()
                        } catch (e: NumberFormatException) {
                            val error = LocalizedStrings.getResourceText(R.string.ML_BillPayment_Lbl_OtherAmount)
                            CustomSnackbar.showMessage(requireView(), error)
                            return  // Stop here if invalid format
                        }

                        // Positive amount check
                        if (amount <= 0.0) {
                            val error = LocalizedStrings.getResourceText(R.string.ML_BillPayment_Lbl_OtherAmount)
                            CustomSnackbar.showMessage(requireView(), error)
                            return
                        }
                    }
                    // Methods 1 and 2 both report totalAmount, method 3 re-parses the field
                    // (already checked above), and any other code reports 0.0.
                    listener?.onAmountSelected(
                        when (selectedMethod) {
                            1 -> totalAmount
                            2 -> totalAmount
                            3 -> requireView().findViewById<SCMEditText>(R.id.tvOtherAmount)
                                .text.toString().toDouble()

                            else -> 0.0
                        }, selectedMethod
                    )

                    // The keyboard is hidden before dismissing because the input may still have
                    // focus from method 3.
                    AppUtils.hideKeyboard(requireView().findViewById<View>(R.id.tvOtherAmount))
                    dismiss()
                }
            }
        }
    }

    inner class AmountTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }


    }

    // For other background
    private val otherAmountBackground: Drawable by lazy {
        buildCardBackground(this)
    }

    // For payment due background
    private val paymentDueBackground: Drawable by lazy {
        // Built the first time the due card's background is set in onViewCreated.
        buildCardBackground(this)
    }

    /**
     * The caller puts the amounts, method code and credit flag into the arguments Bundle under
     * these keys before showing the dialog.
     */
    companion object {
        const val KEY_TOTAL_AMOUNT = "KEY_TOTAL_AMOUNT"
        const val KEY_OTHER_AMOUNT = "KEY_OTHER_AMOUNT"

        const val KEY_SELECTED_METHOD = "KEY_SELECTED_METHOD"

        const val KEY_IS_CR = "KEY_IS_CR"

        private fun buildCardBackground(fragment: PaymentAmountDialogFragment): Drawable {
            val themeUtils = app.util2.ThemeUtils.instance
            // Color.parseColor throws IllegalArgumentException if the theme colour string is not
            // in a format it accepts.
            val resolvedThemeColor = android.graphics.Color.parseColor(themeUtils.getThemeColor())

            return  DrawableBuilder().apply {
                // The stroke and fill use the theme colour when selected and a grey stroke
                // otherwise, with zero stroke width and rounded corners from the dimension
                // resources.
                setStrokeSelectedColor(resolvedThemeColor)
                setStrokeColor(
                    ContextCompat.getColor(GlobalAccess.getGlobalAppContext(), R.color.md_grey_1700)
                )
                setSelectedColor(resolvedThemeColor)
                setStrokeWidth(0)
                setStrokeInset(themeUtils.getDimenPx(R.dimen.margin_1dp))
                setCornerRadius(themeUtils.getDimenPx(R.dimen.card_corner_radius))
            }.build().let { drawable ->
                DrawableBuilder()
                    .setDrawable(drawable)
                    .build()
            }
        }
    }
}
