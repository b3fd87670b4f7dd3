/*
 * Binds date-entry rows of a dynamic form: a row is claimed when its element is a
 * DatePickerModule.ModuleData, and its FormField configures an InputItem wrapped around the row's
 * text field. On each bind the InputItem is reset and filled with a hint, text, validators and an
 * end icon whose ActionClickListener receives the module, field, input and fragment manager.
 * DateTextWatcher copies text changes back into the field's response. All view holders share one
 * lazily built module, which is rebound to the current row view first.
 */
package app.attachments

import android.support.v4.media.BaseModule
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.account.model.InputItem
import app.forms.FormField
import app.password.FormValidator
import app.password.TextInputRules
import app.ui.clicks.ActionClickListener
import app.ui2.TextDrawable
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMTextView
import com.pelnelio.tatapower.R
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import java.util.Date

class DatePickerAdapterDelegate constructor(
    private val fragmentManager: FragmentManager,
) : AdapterDelegate() {

    private val moduleLazy = lazy { DatePickerModule() }

    override fun isForViewType(items: Any, position: Int): Boolean {
        return (items as List<*>).get(position) is DatePickerModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DatePickerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_dynamic_form_calenderview, parent, false),
            moduleLazy.value
        )
    }

    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val viewHolder = holder as DatePickerViewHolder
        val itemData = (items as List<*>).get(position) as DatePickerModule.ModuleData
        val fragmentManager = fragmentManager
        val module = viewHolder.module
        module.bindTo(viewHolder.itemView)
        // A missing tag, or a tag of another type, reads as null through as? and so leads to a new
        // InputItem below.
        module.contentView =
            module.textField?.getTag(R.id.tag_item_content_view) as? InputItem
        // Reuse the input item cached on the text field, creating it on first bind
        if (module.contentView == null) {
            module.contentView =
                InputItem(module.itemView!!.context, module.textField!!).also { i ->
                    module.textField?.setTag(R.id.tag_item_content_view, i)
                }
        }
        module.contentView?.refreshInput()
        val data: FormField = itemData.data
        module.contentView?.apply {
            this.reset()
            setInputType(1, 1)
            setHint(data.getLabel(data.mandatory))
            addWatcher(DatePickerModule.DateTextWatcher(data, this))
            setText(data.currentResponse.value)
            // Editing needs the field not to be selectable, plus either fieldData enabled or an
            // empty current response; e.g. a field whose fieldData is disabled and that has no
            // response yet stays editable, while the same field with a stored date is locked.
            // editable is then required on top.
            val canEdit = !data.selectable && (data.fieldData?.enabled == true
                    || (AppUtils.isEmptyValue(data.currentResponse.value)))
            setEnabled(canEdit && data.editable)
            if (data.fieldData != null) {
                // Whenever fieldData is present, the first permission must exist and be a
                // TextInputRules, since it is indexed and cast directly; its rules become the
                // input's validators.
                val passwordPermission: TextInputRules = data.permissions[0] as TextInputRules
                addValidatorList(passwordPermission.rules)
            }
            if (data.fieldData?.futureDateFlag == true) {
                // With futureDateFlag set, a FormValidator built on the row's context is applied
                // to the input's validationManager.
                FormValidator(viewHolder.itemView.context).validateWith(validationManager)
            }
            // The end icon's text is one of two string resources, chosen by dateOnly, and is read
            // through the application-wide context rather than the row's.
            val stringRes = if (data.fieldData?.dateOnly == true)
                R.string.scm_calendar else R.string.scm_calender
            val siteCatTitle = GlobalAccess.appContext.resources.getString(stringRes)

            val clickListener = ActionClickListener(
                module,
                data,
                this,
                fragmentManager,
                8
            )
            // Theme's primary text color, or -1 when the attribute is not a color
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.scmTextColorPrimary, typedValue, true)
            val textColor = if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
            // The end icon shows that text at the default TextDrawable size, tinted with the
            // resolved color, and taps on it go to the ActionClickListener built above.
            setEndIcon(
                siteCatTitle,
                clickListener,
                textColor,
                TextDrawable.defaultTextSize
            )

            inputLayout.endIconContentDescription =
                CommonHelper.helper.getString(R.string.ML_open_date_picker)
            // Only for the field whose collectionId is 2876, the layout text is set to today's
            // date formatted with the app's date pattern.
            if (data.collectionId == 2876) {
                setLayoutText(DateUtils.instance.formatDate(
                    Date(),
                    CommonHelper.helper.getDateFormatPattern()
                ))
            }
        }
    }

    class DatePickerViewHolder(view: View, val module: DatePickerModule) : BaseViewHolder(view)

    class DatePickerModule : BaseModule() {
        var itemView: View? = null
        var textField: ExSCMTextView? = null
        var contentView: InputItem? = null

        fun bindTo(itemView: View) {
            this.itemView = itemView
            this.textField = itemView.findViewById(R.id.eltTextField)

        }

        data class ModuleData(var data: FormField) : AdapterItem


        /**
         * Writes each finished edit into the field's response, keyed by the collectionId as text,
         * e.g. collectionId 15 stores under "15"; the before and during callbacks do nothing.
         */
        class DateTextWatcher(private val data: FormField, input: InputItem) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                data.setResponse(data.collectionId.toString(), s.toString())
            }

        }
    }
}
