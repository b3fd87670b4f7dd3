/*
 * Runs the report-outage form: it builds the address choices, shows the chosen address in the
 * property field and sets up the name and phone inputs with their validators. When the user is
 * logged in, each service account becomes a code 1 TaggedResult, flagged if it is the default
 * account, and a code 2 manual AddressForm entry is always added last. The shown address comes
 * from selectedAddress, from the first flagged item, or from a result with request code 1001.
 * Clicks on the address field and on the two buttons are handed to listener objects built with
 * this fragment and a numeric code.
 */
package app.outage4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import app.account.UtilityAccount
import app.account.model.InputItem
import app.actions.CancelClickListener
import app.address.ServiceAddressHelper
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import app.callbacks2.EventListener
import app.clicks.ClickHandler
import app.config.AccountLengthTask
import logging.ErrorLogger
import app.model2.LocalizedStrings
import app.navigation.NextClickListener
import app.outage.data.AddressForm
import app.outage.data.TaggedResult
import app.util2.AppUtils
import app.util2.CommonHelper
import app.validation2.PhoneNumberValidator
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMButton
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.tatapower.R
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

class ReportOutageFragment : BasePickerFragment() {

    companion object

    var propertyAddressField: InputItem? = null
    var nameField: InputItem? = null
    var phoneField: InputItem? = null
    /**
     * JvmField exposes this as a plain field to Java callers, with no getter or setter.
     */
    @JvmField var selectedAddress: TaggedResult? = null
    /**
     * Set in onAttach only when the host context implements EventListener; otherwise it stays
     * null.
     */
    private var listener: EventListener? = null
    var addressList: ArrayList<TaggedResult>? = null
    
    override fun onReset() {}
    override fun onRefresh() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.report_outage_fragment, container, false)
    }

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig {
        return buildToolbarHeader(LocalizedStrings.getResourceText(R.string.ML_Outage_span_Report_Outage))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh list on every view creation keeps recreated views from adding the same accounts
        // twice.
        addressList = ArrayList()
        addressList?.apply {
            var accountsCount = 0
            if (SharedUser.isLoggedIn()) {
                val accounts = ServiceAddressHelper.getServiceAddressList()
                accountsCount = accounts.size

                for (i in accounts.indices) {
                    // Each default account is flagged; if several are, the selection loop below
                    // uses the first one.
                    add(TaggedResult(1, accounts[i], accounts[i].isDefaultAccount))
                }
            }
            // The manual entry is preselected only when no account was added, for example when
            // logged out. With two accounts the list holds three items and this one stays
            // unflagged.
            add(TaggedResult(2, AddressForm(), accountsCount == 0))
        }
        val v = requireView()
        v.findViewById<SCMButton>(R.id.btnNext).text = LocalizedStrings.getResourceText(R.string.ML_UserRegistration_Btn_Next)

        propertyAddressField = InputItem(requireActivity(), v.findViewById<ExSCMTextView>(R.id.eltPropertyAddress)).apply {
            InputItem.withEndIcon(this, GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_arrow_right))
            // The validator gets this fragment so it can check the current address selection.
            addValidators(AddressSelectionValidator(this@ReportOutageFragment))
        }
        nameField = InputItem(requireActivity(), v.findViewById<ExSCMEditText>(R.id.eltYourName)).apply {
            setInputType(1, 1)
            addValidators(PhoneNumberValidator("Please enter you name.", 2))
        }.apply {
            // Runs after setInputType, so this assignment is the input type the edit text ends
            // with.
            editText?.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
        }
        phoneField = InputItem(requireActivity(), v.findViewById<ExSCMEditText>(R.id.eltPhone)).apply {
            setInputType(6, 6)
            // Looks up the configured maximum length on a background thread
            val service = Executors.newSingleThreadExecutor()
            val future = service.submit(AccountLengthTask("Phone", "Max_Length"))
            service.shutdown()
            val maxLength = try {
                future.get()
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
                ""
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
                ""
            }
            setMaxLength((AppUtils.parseIntOrDefault(maxLength as String, 10).takeIf { it != 0 } ?: 10))
            setPattern("##########")
            addValidatorList(CommonHelper.Utils.getDefaultPhoneValidators())
        }

        // Taps on the property address field go to a ClickHandler built with this fragment and the
        // code 10.
        propertyAddressField?.setClickAction(ClickHandler(this, 10))
        v.findViewById<SCMButton>(R.id.btnCancel).setOnClickListener(CancelClickListener(this, 9))
        v.findViewById<SCMButton>(R.id.btnNext).setOnClickListener(NextClickListener(this, 9))

        // A selection kept from earlier takes priority. Only when there is none is the first
        // flagged item shown, and the return keeps the fallback below from running as well.
        if (selectedAddress == null) {
            for (index in 0 until (addressList?.size ?: 0)) {
                val added = addressList!![index]
                if (added.flag) {
                    showSelectedAddress(added)
                    focusFirstField()
                    return
                }
            }
        }
        // With no selection and no flagged item this passes null, so nothing is shown, but focus
        // is still moved.
        showSelectedAddress(selectedAddress)
        focusFirstField()
    }

    fun focusFirstField() {
        // Moving focus and sending a focused accessibility event lets screen readers announce the
        // address field.
        propertyAddressField?.editText?.requestFocus()
        propertyAddressField?.editText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    fun showSelectedAddress(selectedItem: TaggedResult?) {
        // A null item is ignored, so the previous selection and field text stay as they were.
        selectedItem ?: return
        selectedAddress = selectedItem
        when (selectedItem.code) {
            // service address of an account
            1 -> {
                propertyAddressField?.setText((selectedItem.value as UtilityAccount).toString())
            }
            // other address entered by hand
            2 -> {
                val addressForm = selectedItem.value as AddressForm
                // A manual address is shown only when both street and zip have values; otherwise
                // selectedAddress still changes but the field keeps its old text.
                if (AppUtils.hasValue(addressForm.street) && AppUtils.hasValue(addressForm.zip))
                    propertyAddressField?.setText(addressForm.toString())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for request code 1001 are handled, and they must carry the
        // TaggedResult under SELECTED_ITEM_KEY.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            val selectedItem = data?.let { it.getSerializableExtra("SELECTED_ITEM_KEY") as TaggedResult }
            showSelectedAddress(selectedItem)
            focusFirstField()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? EventListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
