/*
 * Binds checkbox rows of a dynamic form in a RecyclerView: a row is claimed when its list element
 * is a CheckboxModule.ModuleData, and its FormField drives the checked state, label, info icon and
 * enabled flag. Every view holder this delegate creates receives the same lazily built
 * CheckboxModule, so onBindViewHolder first calls bindTo to point the module's view fields at the
 * row being bound before touching them. Checked changes go to the registration listener through a
 * CheckedChangeDispatcher.
 */
package app.attachments

import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base2.ItemClickListener
import app.billing5.CheckedChangeDispatcher
import app.forms.FormField
import app.util2.AppUtils
import com.pelnelio.tatapower.R
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.metrics.codec.ResourceUtils

class CheckboxAdapterDelegate constructor(
    private val responseChangeListener: RegistrationListener,
) : AdapterDelegate() {

    private val moduleLazy = lazy { CheckboxModule() }

    override fun isForViewType(items: Any, position: Int): Boolean {
        return (items as List<*>).get(position) is CheckboxModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CheckboxViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_dynamic_form_checkbox, parent, false), moduleLazy.value
        )
    }

    override fun onBindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val viewHolder = holder as CheckboxViewHolder
        val itemData = (items as List<*>).get(position) as CheckboxModule.ModuleData
        val listener = responseChangeListener
        val module = viewHolder.module
        module.bindTo(viewHolder.itemView)
        // The old listener is removed before isChecked is set, because setting the state in code
        // fires the change listener and would report the bound value as a user change.
        module.checkBox?.setOnCheckedChangeListener(null)
        val data: FormField = itemData.data
        // The row's FormField is stored as the tag of the checkbox, label and info icon, because
        // the click listeners attached below are the same shared objects for every row.
        module.infoIcon?.tag = data
        module.checkBox?.tag = data
        val currentResponse = data.currentResponse.value
        // Only "true" or "1" check the box; "false", "0" or any other stored response leaves it
        // unchecked.
        val checkBoxState = currentResponse.contentEquals("true") || currentResponse.contentEquals("1")
        module.checkBox?.isChecked = checkBoxState
        module.checkBox?.text = data.getLabel(true)

        module.label?.setTag(data)

        module.infoIcon?.apply {
            if (data.fieldData?.infoCheckBox == true) {
                AppUtils.showView(this)
            } else {
                AppUtils.setGone(this)
            }
        }
        // Enabled only when the field is not selectable, fieldData exists with enabled set to
        // true, and the field is editable; a null fieldData disables it.
        module.checkBox?.isEnabled = !data.selectable && data.fieldData?.enabled == true && data.editable

        module.checkBox?.setOnCheckedChangeListener(
            CheckedChangeDispatcher(
                listener,
                4
            )
        )
        module.label?.setOnClickListener(ItemClickListener.ACTION_9)
        module.infoIcon?.setOnClickListener(ItemClickListener.ACTION_10)
        module.infoIcon?.contentDescription = ResourceUtils.getResourceText(R.string.ML_Msg_Information)
    }

    class CheckboxViewHolder(view: View, val module: CheckboxModule) : BaseViewHolder(view)

    class CheckboxModule : BaseModule() {
        var itemView: View? = null
        var checkBox: CheckBox? = null
        var label: TextView? = null
        var infoIcon: TextView? = null
        fun bindTo(itemView: View) {
            this.itemView = itemView
            checkBox = itemView.findViewById(R.id.chkLabelTitle)
            label = this.itemView?.findViewById(R.id.txtDynamic)
            infoIcon = this.itemView?.findViewById(R.id.txtInfoIconExternal)
        }

        data class ModuleData(var data: FormField) : AdapterItem
    }

}
