/*
 * Turns each ModuleData row of a RecyclerView into a configured text input for one FormField.
 * onCreateViewHolder inflates the cell layout, and bindViewHolder builds or reuses an InputItem
 * cached on the row's edit text. It then sets that item's input type, hint, enabled state,
 * pattern, length limits, allowed characters, validators, optional info icon and current text from
 * the field's metadata. Every view holder receives the same lazily created DelegateModule, whose
 * view fields are rewritten on each bind before they are read. Finally a TextFormatter with a
 * picker and a change handler is attached; the handler reports to the RegistrationListener.
 */
package app.attachments

import android.util.TypedValue
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.graphics.drawable.ColorDrawable
import android.support.v4.media.MiscUtils
import android.support.v4.media.BaseModule
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText
import com.pelnelio.tatapower.R
import app.config.AccountLengthTask
import app.core2.Preconditions
import app.ui2.TextDrawable
import app.forms.FormField
import app.account.model.InputItem
import formoptions.FieldOptions
import app.metrics.codec.UiHelpers
import kotlin.jvm.internal.Ref
import logging.ErrorLogger
import resources.TextResources
import qe.TextFormatter
import app.util2.AppUtils
import app.password.FormValidator
import app.password.TextInputRules
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

class AutoCompleteInputDelegate(
    var responseChangeListener: RegistrationListener,
    var lifecycleOwner: LifecycleOwner
) : AdapterDelegate<List<AdapterItem>>() {
    /**
     * Created on first access in onCreateViewHolder and then shared by every view holder this
     * delegate creates.
     */
    val module: Lazy<DelegateModule> = Preconditions.lazy { DelegateModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // Claims only rows whose item is a ModuleData, so one list can mix this delegate with
        // others.
        return items[position] is DelegateModule.ModuleData
    }

    override fun bindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as ModuleViewHolder
        val item = items[position] as DelegateModule.ModuleData
        val listener = responseChangeListener
        val owner = lifecycleOwner
        val delegateModule = viewHolder.module
        val itemView = viewHolder.itemView
        delegateModule.itemView = itemView
        val editText = itemView.findViewById<ExSCMEditText>(R.id.eltTextField)
        delegateModule.editText = editText
        // The InputItem is stored as a view tag, so a recycled row reuses the one built for it
        // earlier instead of wrapping the same edit text again.
        delegateModule.contentView = editText?.getTag(R.id.tag_item_content_view) as? InputItem
        if (delegateModule.contentView == null) {
            val newItem = InputItem(delegateModule.itemView?.context!!, delegateModule.editText!!)
            delegateModule.contentView = newItem
            delegateModule.editText?.setTag(R.id.tag_item_content_view, newItem)
        }

        val field = item.data
        val inputItem = delegateModule.contentView
        if (inputItem != null) {
            // Reset comes first because a reused InputItem may still hold the previous row's
            // pattern, filters and watchers.
            inputItem.reset()
            inputItem.setInputType(delegateModule.getInputType(field), 1)
            inputItem.setHint(field.getLabel(field.mandatory))
            // A null fieldData makes the comparison false, so such a field is always disabled; a
            // selectable field is disabled even when editable.
            inputItem.setEnabled(!field.selectable && field.fieldData?.enabled == true && field.editable)

            val patternType = field.fieldData?.fieldType
            // Account fields get a pattern of twelve '#' characters, Phone fields ten, and every
            // other type an empty pattern.
            inputItem.setPattern(
                if (patternType == "Account") "############" else if (patternType == "Phone") "##########" else ""
            )

            val fieldType = field.fieldData?.fieldType
            if (fieldType == "Account") {
                val fieldData = field.fieldData
                // The limit is applied only when positive, so a null or 0 maxLength leaves the
                // reset length in place.
                if ((fieldData?.maxLength ?: 0) > 0) {
                    inputItem.setMaxLength(fieldData?.maxLength!!)
                }
            } else if (fieldType == "UserName") {
                inputItem.addAllowedChars("_-&+@.", true)
                val task = AccountLengthTask("UserID", "Max_Length")
                // The length setting is read by AccountLengthTask on its own single-thread
                // executor, and get() blocks this bind until it returns; shutdown only stops new
                // submissions.
                val service = Executors.newSingleThreadExecutor()
                val future = service.submit(task)
                service.shutdown()

                val maxLengthText: String = try {
                    future.get()
                } catch (e: InterruptedException) {
                    ErrorLogger.log(e)
                    ""
                } catch (e: ExecutionException) {
                    ErrorLogger.log(e)
                    ""
                }

                // A failed lookup yields "" and the default passed here is 50; a parsed value of 0
                // is also replaced by 50.
                val maxLength = AppUtils.parseIntOrDefault(maxLengthText, 50)
                inputItem.setMaxLength(if (maxLength != 0) maxLength else 50)
            } else {
                val fieldData = field.fieldData
                if ((fieldData?.maxLength ?: 0) > 0) {
                    inputItem.setMaxLength(fieldData?.maxLength!!)
                }
            }

            val numericData = field.fieldData
            // Only numeric fields with at least one decimal place get a range; a null maxLength
            // falls back to 100, e.g. decimalPlaces 2 with no maxLength gives withRange(item, 2,
            // 100).
            if (numericData?.numericOnly == true && (numericData?.decimalPlaces ?: 0) > 0) {
                InputItem.withRange(inputItem, numericData?.decimalPlaces ?: 0, numericData?.maxLength ?: 100)
            }

            inputItem.addBlankFilter()
            if (field.fieldData != null) {
                // Requires getPermissions() to return an ArrayList whose first element is a
                // TextInputRules; an empty list or another type throws here.
                inputItem.addValidatorList(((field.getPermissions() as ArrayList<*>)[0] as TextInputRules).rules)
            }

            if (field.fieldData?.infoCheckBox == true) {
                val icon = UiHelpers.getResourceString(
                    GlobalAccess.Companion,
                    R.string.scm_icon_information,
                    "GlobalAccess.getGlobalAp\u2026rces.getString(stringRes)"
                )
                val iconContext = inputItem.context
                val iconValue = android.util.TypedValue()
                iconContext.theme.resolveAttribute(R.attr.scmTextColorPrimary, iconValue, true)
                val iconType = iconValue.type
                // Uses the attribute's value only when it resolved to a color int; otherwise -1,
                // which as ARGB is opaque white.
                val iconColor = if (iconType >= TypedValue.TYPE_FIRST_COLOR_INT && iconType <= TypedValue.TYPE_LAST_COLOR_INT) iconValue.data else -1
                inputItem.setEndIcon(icon, MessageClickListener(inputItem, field, 0), iconColor, TextDrawable.defaultTextSize)
                val description = TextResources.getResourceText(R.string.ML_Msg_Information)
                inputItem.inputLayout.setEndIconContentDescription(description)
            }

            // Type 2 is what getInputType returns for Email, so email fields accept these extra
            // characters.
            if (delegateModule.getInputType(field) == 2) {
                inputItem.addAllowedChars("_@.+-", true)
            }

            val barContext = inputItem.context
            val barValue = android.util.TypedValue()
            barContext.theme.resolveAttribute(R.attr.appBarColor, barValue, true)
            val barType = barValue.type
            val barColor = if (barType >= TypedValue.TYPE_FIRST_COLOR_INT && barType <= TypedValue.TYPE_LAST_COLOR_INT) barValue.data else -1
            // The app bar color, resolved the same way as the icon color, becomes the formatter's
            // background.
            val background = ColorDrawable(barColor)

            // "1" for states, "2" for zip codes, "0" for anything else
            val optionType = if (field.fieldData?.tableName == "StateMaster") {
                "1"
            } else if (field.fieldData?.fieldType == "ZipCode") {
                "2"
            } else {
                "0"
            }

            val option = FieldOptions.getSelectedOption(field)
            // Zip code fields show the option's zip code and others its region name; with no
            // selected option the text starts empty.
            var text: String? = if (option != null) {
                if (optionType == "2") option.getZipCode() else option.getRegionName()
            } else {
                ""
            }

            // States override that text with the option's JSON "Name", falling back to "name" when
            // the first key yields an empty string.
            if (optionType == "1") {
                text = option?.json?.optString("Name") ?: ""
                if (text.isEmpty()) {
                    text = option?.json?.optString("name") ?: ""
                }
            }

            inputItem.setText(text ?: "")
            // The reference is created empty and handed to the format handler before the formatter
            // exists; it is filled after build(), so the handler can reach the formatter built for
            // this row.
            val textFormatterRef = Ref.ObjectRef<Any?>()
            // Attached after setText, so the initial text is in place before this watcher is
            // added.
            inputItem.addWatcher(DelegateModule.InputTextWatcher(field, inputItem))
            val context = itemView.context
            val picker = PaymentPicker(context, optionType, owner)
            val formatHandler = AutoCompleteFormatHandler(textFormatterRef, field, listener)
            val builder = TextFormatter.Builder(inputItem.editText)
            builder.background = background
            builder.picker = picker
            builder.changeListener = formatHandler
            textFormatterRef.element = builder.build()
            // Fields flagged for future dates get an extra FormValidator tied to the item's
            // validation manager.
            if (field.fieldData?.futureDateFlag == true) {
                FormValidator(itemView.context).validateWith(inputItem.validationManager)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val delegateModule = module.value
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.cell_dynamic_form_input, parent, false)
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return ModuleViewHolder(view, module.value)
    }

    class ModuleViewHolder(view: View, val module: DelegateModule) : BaseViewHolder(view)

    class DelegateModule : BaseModule() {
        var itemView: View? = null
        var editText: ExSCMEditText? = null
        var contentView: InputItem? = null

        /**
         * Fixed field types are checked first: "Email" gives 2, SSN and ZipCode give 3, Phone and
         * Account give 6.
         */
        fun getInputType(field: FormField): Int {
            when (field.fieldData?.fieldType) {
                "SSN" -> return 3
                "Email" -> return 2
                "Phone" -> return 6
                "Account" -> return 6
                "ZipCode" -> return 3
            }

            val fieldData = field.fieldData
            // For other types, alphabetsOnly wins and gives 1 even when numericOnly is set;
            // numericOnly with decimalPlaces 2 gives 4, with 0 or null gives 3.
            if (fieldData?.alphabetsOnly != true) {
                if (fieldData?.numericOnly == true && (fieldData?.decimalPlaces ?: -1) > 0) {
                    return 4
                }
                if (fieldData?.numericOnly == true) {
                    return 3
                }
            }
            return 1
        }

        data class ModuleData(var data: FormField) : AdapterItem

        class InputTextWatcher(val question: FormField, inputItem: InputItem) : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Every edit sets the question's response under its collectionId to an empty
                // string; the typed text itself is not passed.
                question.setResponse(question.collectionId.toString(), "")
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
    }
}
