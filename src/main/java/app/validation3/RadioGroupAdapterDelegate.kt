/*
 * Binds a radio-group row of a dynamic form. The delegate claims positions holding
 * RadioGroupModule.ModuleData and inflates the radio-group cell. On bind it sets the group title
 * from the field and clears the cell's radio placeholder. Every holder shares the one lazily
 * created RadioGroupModule, whose view fields are overwritten on each bind.
 */
package app.validation3

import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.tatapower.R
import registration.RegistrationField

class RadioGroupAdapterDelegate : AdapterDelegate() {

    /**
     * Created on first use and then passed to every RadioGroupViewHolder this delegate builds.
     */
    private val moduleProvider by lazy { RadioGroupModule() }

    override fun isForViewType(items: Any, position: Int): Boolean = (items as List<*>)[position] is RadioGroupModule.ModuleData

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val itemList = items as List<Any>
        val radioHolder = holder as RadioGroupViewHolder
        val functor = itemList[position] as RadioGroupModule.ModuleData

        val module = radioHolder.module

        module.itemView = radioHolder.itemView
        // Both lookups accept a missing id and leave the field null, and the later ?. calls then
        // do nothing.
        module.titleView = radioHolder.itemView.findViewById<TextView?>(R.id.txtGroupTitle)
        module.placeholder = module.itemView?.findViewById<LinearLayout?>(R.id.llRadioPlaceholder)

        val field = functor.data
        val activity = module.itemView?.context
        module.titleView?.text = field.title

        val selectedId = field.firstResponse

        // Empties the placeholder so a recycled cell keeps none of its previous row's child views.
        module.placeholder?.removeAllViews()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cell_dynamic_form_radio_group, parent, false)
        return RadioGroupViewHolder(itemView, moduleProvider)
    }

    class RadioGroupViewHolder(itemView: View, val module: RadioGroupModule) : BaseViewHolder(itemView)

    class RadioGroupModule : AbstractObservable() {
        var itemView: View? = null
        var titleView: TextView? = null
        var placeholder: LinearLayout? = null

        /**
         * Row item pairing the form field with its SelectionChangedListener.
         */
        data class ModuleData(var data: RegistrationField, var onRadioGroupSelectionChanged: SelectionChangedListener) : AdapterItem
    }

    /**
     * Declares no members, so any class can be passed as the row's listener.
     */
    interface SelectionChangedListener

}
