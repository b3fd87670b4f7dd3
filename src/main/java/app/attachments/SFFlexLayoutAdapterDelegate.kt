/*
 * Binds a FormField to a list row that shows a label, a yes/no radio pair inside a flex-box radio
 * group, and an optional info icon. onCreateViewHolder inflates the row and gives it the one
 * module this delegate creates lazily, so every holder shares that module. onBindViewHolder points
 * the module's view fields at the row being bound, and only then reads the field to set checked
 * state, enablement, label and icon visibility.
 */
package app.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.forms.FormField
import app.util2.AppUtils
import app.base2.ItemClickListener
import com.pelnelio.scm.application.widget.flexbox_radiogroup.FlexBoxRadioGroup
import com.pelnelio.tatapower.R
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import listeners.CheckedChangeListeners
import resources.TextResources

class SFFlexLayoutAdapterDelegate() : AdapterDelegate() {

    /**
     * Lazily initializes module on first use.
     */
    private val moduleLazy = lazy { MyAdapterDelegateModule() }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val flexRadioModule = moduleLazy.value
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.cell_dynamic_form_flex_box, parent, false)


        // Every holder gets the same moduleLazy instance, so the module's view fields always refer
        // to the row that was bound most recently.
        return FlexRadioViewHolder(v, moduleLazy.value)
    }

    override fun isForViewType(items: MutableList<*>, atPosition: Int): Boolean {
        return items[atPosition] is MyAdapterDelegateModule.ModuleData
    }

    override fun onBindViewHolder(
        items: MutableList<*>, position: Int,
        holder: RecyclerView.ViewHolder, payloads: MutableList<*>
    ) {
        // Both casts assume isForViewType has already routed only ModuleData items and their
        // holders to this delegate.
        val vh = holder as FlexRadioViewHolder
        val moduleItem = items[position] as MyAdapterDelegateModule.ModuleData
        val module = vh.module
        module.rootView = vh.itemView
        module.radioGroup = vh.itemView.findViewById(R.id.rgYesNo)
        module.infoIcon = module.rootView?.findViewById(R.id.txtInfoIconExternal)
        module.label = module.rootView?.findViewById(R.id.tvLabelTitle)
        module.yesButton = module.rootView?.findViewById(R.id.rbYes)
        module.noButton = module.rootView?.findViewById(R.id.rbNo)
        // One listener object serves every row, so the row's FormField is stored below as the tag
        // of the group and the icon.
        module.radioGroup?.setOnCheckedChangeListener(CheckedChangeListeners.FLEX_RADIO_GROUP)
        module.infoIcon?.setOnClickListener(ItemClickListener.ACTION_10)

        val data = moduleItem.data
        module.infoIcon?.setTag(data)
        module.radioGroup?.setTag(data)
        // Only a stored response of exactly "1" checks yes; any other value, including an empty
        // one, checks no.
        val isChecked = data.currentResponse.value.contentEquals("1")
        if (isChecked)
            module.yesButton?.isChecked = true
        else
            module.noButton?.isChecked = true
        module.label?.text = TextResources.getControlLabel(AppUtils.emptyIfNull(data.fieldData?.controlId))
        // The buttons are enabled only while data.selectable is false. A selectable field
        // therefore shows its answer read-only.
        module.yesButton?.isEnabled = !data.selectable
        module.noButton?.isEnabled = !data.selectable

        // A null fieldData counts the same as infoCheckBox being false, so the icon is hidden.
        if (data.fieldData != null && data.fieldData!!.infoCheckBox) {
            module.infoIcon?.let { AppUtils.setVisible(it) }
        } else {
            module.infoIcon?.let { AppUtils.setGone(it) }
        }
        module.infoIcon?.contentDescription = TextResources.getResourceText(R.string.ML_Msg_Information)
    }


    /**
     * Holds view references that onBindViewHolder reassigns on each bind. They are null until the
     * first bind.
     */
    class MyAdapterDelegateModule : android.support.v4.media.BaseModule() {
        var rootView: View? = null
        var radioGroup: FlexBoxRadioGroup? = null
        var infoIcon: TextView? = null
        var label: TextView? = null
        var yesButton: RadioButton? = null
        var noButton: RadioButton? = null

        data class ModuleData(
            var data: FormField
        ) : AdapterItem
    }

    class FlexRadioViewHolder(v: View, val module: MyAdapterDelegateModule) : BaseViewHolder(v)


}
