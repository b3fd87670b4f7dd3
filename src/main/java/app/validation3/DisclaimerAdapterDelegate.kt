/*
 * Renders a disclaimer checkbox row of a dynamic registration form and writes the row's answer
 * back to its RegistrationField when the box is toggled. onCreateViewHolder inflates the cell and
 * gives every holder the same lazily created DisclaimerModule. onBindViewHolder points that
 * module's view fields at the row being bound, stores the field in the checkbox tag and sets the
 * checked state from the stored response. A toggle calls DisclaimerModule.onCheckedChanged, which
 * reads the field back from that tag and records the matching value.
 */
package app.validation3

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.util2.CommonHelper
import com.pelnelio.tatapower.R
import registration.RegistrationField

class DisclaimerAdapterDelegate() : AdapterDelegate() {
    /**
     * Holds view references for the row bound most recently. One instance is shared by every
     * holder this delegate creates, so these fields are overwritten on each bind.
     */
    class DisclaimerModule() : AbstractObservable() {
        var itemView: View? = null
        var checkBox: CheckBox? = null
        var titleView: TextView? = null
        var container: View? = null

        fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Relies on the tag set in onBindViewHolder, so a button without a RegistrationField
            // tag fails here.
            val control = buttonView!!.tag as RegistrationField

            when(isChecked){
                true -> {
                control.setResponse(control.controlId, control.options!!.selectedValue)
                }
                else -> {
                    // Unchecking builds the "off" value from options.value. For value "1|0", the
                    // first replace gives "|0" and the second gives "0". Then selectedValue inside
                    // options.text is swapped for that value, so text "1" with selectedValue "1"
                    // stores "0".
                    val temp = control.options!!.value.replace("1|", "|").replace("|", "")
                    control.setResponse(control.controlId, control.options!!.text.replace(control.options!!.selectedValue, temp))
                }
            }

        }
    }

    class DisclaimerViewHolder(itemView: View, val module: DisclaimerModule) : BaseViewHolder(itemView)

    data class DisclaimerModuleData(var data: RegistrationField) : AdapterItem {
        override fun toString(): String = "ModuleData(data=$data)"
    }

    private val moduleProvider = lazy { DisclaimerModule() }

    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        return items[position] is DisclaimerModuleData
    }

    override fun onBindViewHolder(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        val item = items[position] as DisclaimerModuleData
        val holder = holder as DisclaimerViewHolder
        val h = holder.module
        val data = item.data

        h.apply {
            this@apply.itemView = holder.itemView
            this.checkBox = holder.itemView.findViewById(R.id.chkLabelTitle)

            this.titleView = this.itemView?.findViewById(R.id.txtDisclaimerTitle)

            this.container = this.itemView?.findViewById(R.id.llDisclaimerContainer)

            // The listener and tag are set before isChecked, so a state change made during binding
            // reaches onCheckedChanged with this row's field.
            this.checkBox?.setOnCheckedChangeListener { buttonView, isChecked -> onCheckedChanged(buttonView, isChecked) }

            this.checkBox?.tag = data
            // The box is checked only when the stored first response is exactly "1".
            this.checkBox?.isChecked = data.firstResponse.value.contentEquals("1")
            this.checkBox?.text = data.title
            this.titleView?.text = CommonHelper.helper.fromHtmlCompat("")

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DisclaimerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.cell_dynamic_form_disclaimer_control, parent, false),
            moduleProvider.value
        )
    }


}
