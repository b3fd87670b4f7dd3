/*
 * Binds a FormField to an editable text row built on an ExSCMEditText wrapped by an InputItem. The
 * InputItem is created once per view and cached in the view's tag, so each bind resets it and
 * reapplies input type, hint, text, mask, length limits, filters, validators and end icons for the
 * row's field. An InputTextWatcher writes every edit back into the FormField and then calls
 * RegistrationListener. For two specific collection ids the row gets a scan end icon and a meter
 * image instead of free typing, and clicks on these are sent through meterScanListener and
 * ModuleClickListener. The field's type and flags drive the choices, and
 * MyAdapterDelegateModule.inputType maps them to an input type code.
 */
package app.attachments

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.account.model.InputItem
import app.forms.FormField
import app.password.FormValidator
import app.ui2.TextDrawable
import app.util2.AppUtils
import app.base2.ChoiceClickListener
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.tatapower.R
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import notificationlisteners.ItemListener
import resources.TextResources
import scan.ModuleClickListener

class SFInputAdapterDelegate(
    var responseChangeListener: RegistrationListener,
    var meterScanListener: ItemListener
) : AdapterDelegate() {

    /**
     * Lazily initializes module on first use.
     */
    private val moduleLazy = lazy { MyAdapterDelegateModule() }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inputModule = moduleLazy.value
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.cell_dynamic_form_input, parent, false)

        // Each holder gets its own module, so its view fields reflect that holder's row. Per-view
        // state lives in the InputItem cached below.
        return InputViewHolder(v, MyAdapterDelegateModule())
    }

    override fun isForViewType(items: MutableList<*>, atPosition: Int): Boolean {
        return items[atPosition] is MyAdapterDelegateModule.ModuleData
    }

    override fun onBindViewHolder(
        items: MutableList<*>, position: Int,
        holder: RecyclerView.ViewHolder, payloads: MutableList<*>
    ) {
        val vh = holder as InputViewHolder
        val moduleItem = items[position] as MyAdapterDelegateModule.ModuleData
        // Copying the properties into locals means the watcher and the click listener keep the
        // listeners that were set at bind time.
        val responseChangeListener = responseChangeListener
        val meterScanListener = meterScanListener
        val module = vh.module
        module.rootView = vh.itemView
        module.textField = vh.itemView.findViewById(R.id.eltTextField)
        // The InputItem cache lives on the recycled view itself. It survives rebinding, while the
        // module's fields are reassigned on each bind.
        module.inputHelper =  module.textField?.getTag(R.id.tag_item_content_view) as? InputItem
        if (module.inputHelper == null) {
            // The !! calls require that the inflated layout contains eltTextField and that the row
            // is attached to a context.
            module.inputHelper = InputItem(
                module.rootView?.context!!,
                module.textField!!
            )
            module.textField?.setTag(R.id.tag_item_content_view, module.inputHelper)
        }
        val data = moduleItem.data
        module.inputHelper?.let {

            // The cached InputItem may still carry the previous row's configuration, so reset runs
            // before any setting for this field is applied.
            it.reset()
            it.setInputType(module.inputType(data), InputType.TYPE_CLASS_TEXT)
            it.setHint(data.getLabel(data.mandatory))
            it.setText(data.currentResponse.value)
            // A new watcher is added on every bind, right after reset, so edits write into this
            // row's FormField.
            it.addWatcher(
                MyAdapterDelegateModule.InputTextWatcher(
                    data = data,
                    helper = it,
                    responseChangeListener
                )
            )
            // The field is editable only when it is not selectable, its fieldData is enabled (a
            // null fieldData counts as disabled), and it is editable. All three must hold.
            val dynamicFlag = !data.selectable && (data.fieldData?.enabled ?: false) && (data.editable)
            it.setEnabled(dynamicFlag)


            // Account gets twelve digit slots and Phone or SPhone get ten. Every other type gets
            // an empty pattern.
            val maskOption = when (data.fieldData?.fieldType) {
                "Account" -> "############"
                "Phone" -> "##########"
                "SPhone" -> "##########"
                else -> ""
            }


            it.setPattern(maskOption)

            // A null maxLength counts as 0, and a limit is set only when it is positive. For
            // example, an Account field with maxLength 12 gets setMaxLength(12), and a field with
            // maxLength null gets no limit.
            if (data.fieldData?.fieldType == "Account" && data.fieldData?.maxLength ?: 0 > 0) {
                it.setMaxLength(data.fieldData?.maxLength!!)
            } else {
                if (data.fieldData?.maxLength ?: 0 > 0) {
                    it.setMaxLength(data.fieldData?.maxLength!!)
                }
            }

            // The range is applied only to numeric fields that have decimals. For example,
            // numericOnly with decimalPlaces 2 and no maxLength calls withRange(it, 2, 100).
            if (data.fieldData != null && data.fieldData?.numericOnly ?: false && data.fieldData?.decimalPlaces ?: 0 > 0) {
                InputItem.withRange(it, data.fieldData?.decimalPlaces!!, data.fieldData?.maxLength ?: 100)
            }
            it.addBlankFilter()

            if (data.fieldData != null) {
                // This requires that permissions is not empty whenever fieldData is present,
                // because only the first entry's rules are used.
                it.addValidatorList(data.permissions[0].rules)
            }

            if (data.fieldData != null && data.fieldData?.futureDateFlag ?: false) {
                FormValidator(vh.itemView.context).validateWith(it.validationManager)
            }

            // The icon colour comes from the theme attribute scmTextColorPrimary when it resolves
            // to a colour int, and is -1 otherwise.
            if (data.fieldData != null && data.fieldData?.infoCheckBox!!) {
                val datePickerIcon: String =
                    GlobalAccess.instance.resources.getString(R.string.scm_icon_information)
                val typedValue = TypedValue()
                it.context.theme.resolveAttribute(R.attr.scmTextColorPrimary, typedValue, true)
                val iconColor: Int =
                    if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
                it.setEndIcon(
                    datePickerIcon,
                    MessageClickListener(it, data, 1),
                    iconColor,
                    TextDrawable.defaultTextSize
                )

                it.inputLayout.endIconContentDescription =
                    TextResources.getResourceText(R.string.ML_Msg_Information)
            }

            // Code 2 comes from the Email type, so these symbols stay allowed in addresses.
            if (module.inputType(data) == 2) {
                it.addAllowedChars("_@.+-", true)
            }

            // This block runs after the info icon block. When a field also has infoCheckBox set,
            // setEndIcon is called a second time, with the scan icon.
            if (data.collectionId == 2879 || data.collectionId == 4371)
            {
                // meterImage is looked up only for these rows, so it keeps whatever value it had
                // before on any other bind.
                module.meterImage = module.rootView?.findViewById(R.id.ivMeterImage)

                val scanIcon: String =
                    GlobalAccess.instance.resources.getString(R.string.scm_scan)
                val typedValue = TypedValue()
                it.context.theme.resolveAttribute(R.attr.scmTextColorPrimary, typedValue, true)
                val iconColor: Int =
                    if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
                it.setEndIcon(
                    scanIcon,
                    ChoiceClickListener(
                        meterScanListener,
                        it,
                        module,
                        moduleItem,
                        4
                    ),
                    iconColor,
                    TextDrawable.defaultTextSize
                )
                module.meterImage?.setOnClickListener(
                    ModuleClickListener(
                        module,
                        16
                    )
                )
                // Typing into these fields is disabled. The end icon and the meter image keep
                // their click listeners.
                it.editText.setEnabled(false)
            }


        }
    }

    /**
     * One module is made per holder in onCreateViewHolder. Its view fields are reassigned on every
     * bind.
     */
    class MyAdapterDelegateModule : android.support.v4.media.BaseModule() {
        var rootView: View? = null
        var textField: ExSCMEditText? = null
        var inputHelper: InputItem? = null
        var meterImage: ImageView? = null


        data class ModuleData(
            var data: FormField
        ) : AdapterItem

        /**
         * Each instance is tied to one FormField and one InputItem, so it must be added after the
         * InputItem has been reset for that field.
         */
        class InputTextWatcher(
            private val data: FormField,
            private val helper: InputItem,
            private var listener: RegistrationListener

        ) : TextWatcher {

            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            /**
             * The response is stored under the field's collectionId as a string, using the
             * helper's filteredText with null turned into an empty string. The listener is called
             * only after the value has been stored.
             */
            override fun afterTextChanged(editable: Editable) {
                data.setResponse(
                    data.collectionId.toString(),
                    AppUtils.emptyIfNull(helper.filteredText)
                )
                listener.onRegistrationChanged(data)
            }
        }

        // Returns the input type code that InputItem.setInputType expects for the field.
        fun inputType(formField: FormField): Int {
            // fieldType is checked first, so a "Phone" field gets 6 even when numericOnly is set.
            // Only types not listed fall through to the flag checks.
            return when (formField.fieldData?.fieldType) {
                "SSN" -> 3
                "ZipCode" -> 3
                "Phone" -> 6
                "SPhone" -> 6
                "Email" -> 2
                "Account" -> 1

                "EmpID" -> 13
                else -> {
                    // alphabetsOnly wins over numericOnly. For example, with numericOnly true and
                    // decimalPlaces 0, collectionId 3309 gives 4 while any other id gives 3.
                    if (formField.fieldData?.alphabetsOnly ?: false)
                        1
                    else if ((formField.fieldData?.numericOnly ?: false && formField.fieldData?.decimalPlaces ?: 0 > 0) || (formField.fieldData?.numericOnly ?: false && formField.collectionId == 3309)) {
                        4
                    } else {
                        if (formField.fieldData?.numericOnly ?: false)
                            3
                        else
                            1
                    }
                }


            }
        }
    }

    /**
     * The holder carries its own module, so onBindViewHolder can reach the row's views and its
     * cached InputItem through vh.module.
     */
    class InputViewHolder(v: View, val module: MyAdapterDelegateModule) : BaseViewHolder(v)


}
