/*
 * Renders a read-only title row in a dynamic form. The delegate claims list positions holding
 * LabelModule.ModuleData, inflates the label cell, and on bind copies the field's title into its
 * TextView.
 */
package app.validation3

import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.tatapower.R
import registration.RegistrationField

class LabelAdapterDelegate : AdapterDelegate() {

    /**
     * Created on first use and then handed to every holder this delegate creates, so all label
     * rows share one instance.
     */
    private val moduleProvider by lazy { LabelModule() }

    /**
     * The items must be a List; a position holding any other type is left to another delegate.
     */
    override fun isForViewType(items: Any, position: Int): Boolean = (items as List<*>)[position] is LabelModule.ModuleData

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val itemList = items as List<Any>
        val label = holder as LabelViewHolder
        val functor = itemList[position] as LabelModule.ModuleData

        val module = label.module
        // The nullable lookup means a layout without this id sets nothing instead of throwing.
        label.itemView.findViewById<TextView?>(R.id.txtLabelTitle)?.text = functor.data.title

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cell_dynamic_form_label, parent, false)
        return LabelViewHolder(itemView, moduleProvider)
    }

    class LabelViewHolder(itemView: View, val module: LabelModule) : BaseViewHolder(itemView)

    class LabelModule : AbstractObservable() {
        data class ModuleData(var data: RegistrationField) : AdapterItem
    }


}
