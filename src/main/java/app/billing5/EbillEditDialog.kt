/*
 * Full-screen dialog for choosing between paper and e-billing delivery for one account.
 * onViewCreated reads account details from the "extra_data" JSON argument, builds the toolbar and
 * sets up the email field. It then picks the starting radio button from the account's delivery
 * method and makes both radio buttons call updateDeliveryView. That method shows either the
 * mailing address or the email field and refills both from billingInfo; the Done button only
 * dismisses.
 */
package app.billing5

import app.billing4.AccountDetails
import app.billing4.AccountDetailsView
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseDialogFragment
import app.base2.ToolbarViews
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.SCMRadioButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.validation2.RegexValidator as EmailValidator
import app.account.model.InputItem
import resources.TextResources
import logging.ErrorLogger
import org.json.JSONObject
import validators.RequiredFieldValidator
import app.config.AccountLengthTask
import app.util2.AppUtils
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

class EbillEditDialog : BaseDialogFragment () {

    /**
     * Assigned in onViewCreated; updateDeliveryView reads it, so that method must not run before
     * this field is set.
     */
    lateinit var icvTextField : InputItem

    /**
     * Set in onCreateView, which runs before onViewCreated passes it to the toolbar as its center
     * text and description.
     */
    var title : String  = ""

    @JvmField var listener : EbillEditDialog.OnSubmitListener? =  null

    companion object {
        const val STYLE_NORMAL = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL , R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        title = "Edit bill delivery method"
        return inflater.inflate(R.layout.fragment_ebill_edit_dialog, container, false)
    }

    override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener(PassThroughKeyListener.instance)
    }

    /**
     * The layout is applied in onStart, when the dialog window exists, so the dialog fills the
     * screen.
     */
    override fun onStart() {
        super.onStart()

        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    }

    /**
     * Stays null when the fragment has no arguments; updateDeliveryView then shows an empty email
     * and the text "Current Address:null".
     */
    @JvmField var billingInfo : AccountDetails?= null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.run {
            // The "{}" default makes a missing key parse to an empty JSON object instead of
            // throwing.
            val extraLiteral = getString("extra_data", "{}")

            billingInfo = AccountDetails().also {
                AccountDetails.parser.populate(JSONObject(extraLiteral), it)
            }
            val customerNumber: String = getString("EXTRA_CUSTOMER_NUMBER", "")
        }

        val toolbarConfig = ToolbarViews.ToolbarConfig()
        toolbarConfig.withLeftIcon(GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_arrow_left), View.OnClickListener {
            dismiss()
        }, 1, GlobalAccess.getGlobalAppContext().resources.getString(R.string.go_back))

        toolbarConfig.withCenterText(title)
        toolbarConfig.withToolbarDescription(title)
        ToolbarViews.applyToolbarToView(context as Activity, toolbarConfig, view)


        icvTextField = InputItem(view.context, view.findViewById<View>(R.id.eltTextField)).apply {

            inputLayout.hint = "Email address"
            inputLayout.hint = "Enter Email address"
            setInputType(2, 1)

            // Maximum email length comes from the app settings; 256 when missing or zero
            val task = AccountLengthTask("Email","Max_Length")
            // The task runs on its own thread, but result.get() blocks this thread until it
            // finishes. shutdown() after submit lets that thread end once the task is done. If
            // get() throws, responseLiteral keeps its "" value.
            val ex = Executors.newSingleThreadExecutor()
            var responseLiteral: Any? = ""
            val result = ex.submit(task)
            ex.shutdown()
            try {
                responseLiteral = result.get()
            } catch (e: InterruptedException) {
                ErrorLogger.logError(e)
            } catch (e: ExecutionException) {
                ErrorLogger.logError(e)
            }
            // For example, "120" gives 120, while "" falls back to 256. "0" parses to 0, which the
            // next line also replaces with 256.
            val x = AppUtils.parseIntOrDefault( responseLiteral as String, 256)
            setMaxLength(if (x != 0 ) x else 256)

            addValidatorList(arrayListOf(RequiredFieldValidator((TextResources.getResourceText (R.string.ML_Please_enter_Primary_Email_Address)) ,true, 2) , EmailValidator(( TextResources.getResourceText (R.string.ML_Please_enter_a_valid_Primary_Email_Address)) ,true) ))
            addAllowedChars("_@.+-" , true)

        }

        icvTextField.editText.requestFocus()

        AppUtils.showKeyboard(icvTextField.editText, context)

        // A null billingInfo compares unequal, so paper is selected. For "EP" in any case, the
        // paper option is hidden and the user cannot switch back to it.
        if (billingInfo?.billDeliveryMethod.equals("EP", true)) {
            requireView().findViewById<SCMRadioButton>(R.id.rb_Paper).isChecked = false
            requireView().findViewById<SCMRadioButton>(R.id.rb_EBilling).isChecked = true
            AppUtils.setGone(requireView().findViewById<SCMRadioButton>(R.id.rb_Paper))
        } else {
            requireView().findViewById<SCMRadioButton>(R.id.rb_Paper).isChecked = true
            requireView().findViewById<SCMRadioButton>(R.id.rb_EBilling).isChecked = false
        }

        // Either button changing state runs the same refresh, so the view always follows whichever
        // button is now checked.
        requireView().findViewById<SCMRadioButton>(R.id.rb_EBilling).setOnCheckedChangeListener { _, _ ->
            updateDeliveryView()
        }
        requireView().findViewById<SCMRadioButton>(R.id.rb_Paper).setOnCheckedChangeListener { _, _ ->
            updateDeliveryView()
        }

        requireView().findViewById<SCMButton>(R.id.btnDone) ?.setOnClickListener {
            dismiss()
        }

        // The radio states above were set before the listeners existed, so this call applies the
        // first layout.
        updateDeliveryView()

    }

    fun updateDeliveryView() {
        // If neither button is checked, visibility is left as it is, but the texts below are still
        // refilled.
        if (requireView().findViewById<SCMRadioButton>(R.id.rb_EBilling).isChecked) {
            AppUtils.setGone(requireView().findViewById<SCMTextView>(R.id.tv_Address))
            icvTextField.setVisibility(View.VISIBLE)
            requireView().findViewById<SCMTextView>(R.id.txtEmailHelperText)?.run {
                AppUtils.showView(this)
            }
        } else if (requireView().findViewById<SCMRadioButton>(R.id.rb_Paper).isChecked) {
            AppUtils.showView(requireView().findViewById<SCMTextView>(R.id.tv_Address))
            icvTextField.setVisibility(View.GONE)
            requireView().findViewById<SCMTextView>(R.id.txtEmailHelperText)?.run {
                AppUtils.setGone(this)
            }
        }

        // Set Email address
        val emailAddr = billingInfo?.primaryEmail ?: ""
        // This runs on every selection change, so anything typed in the email field is replaced
        // with primaryEmail.
        icvTextField.setLayoutText(emailAddr)
        val addr = billingInfo?.run {
            "${mailingAddress.addressLine1}, ${mailingAddress.suburb} ${mailingAddress.state} - ${mailingAddress.postCode}"
        }
        // For example, "1 Main St", "Town", "ST" and "1234" give "Current Address:1 Main St, Town
        // ST - 1234".
        requireView().findViewById<SCMTextView>(R.id.tv_Address).text = StringBuilder("Current Address:").append(addr).toString()

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A Kotlin fun interface, so callers can supply it as a lambda.
     */
    fun interface OnSubmitListener {
        fun onSubmit (email : String , isPostPaper : Boolean , customerNumber : String , billDeliveryMethod : String)
    }
}
