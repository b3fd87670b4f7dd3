/*
 * Renders the paperless-bill card. It claims ClutterModuleData rows and inflates
 * dashboard_clutter_cell_item. On bind it only calls init on a single lazily created ClutterModule
 * shared by all holders. init stores the row's switch and status text and gives the switch a no-op
 * listener. It also sets the switch's on and off text to the same paperless label.
 */
package app.dashboard

import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.model2.AppUtils
import com.pelnelio.tatapower.R

class ClutterAdapterDelegate : AdapterDelegate<MutableList<AdapterItem>>() {

    /**
     * Created on the first holder creation and reused by every holder afterwards.
     */
    private val moduleLazy = lazy { ClutterModule() }

    override fun isForViewType(items: MutableList<AdapterItem>, position: Int): Boolean {
        return items[position] is ClutterModule.ClutterModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ClutterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.dashboard_clutter_cell_item, parent, false)
            , moduleLazy.value
        )
    }

    override fun onBindViewHolder(
        items: MutableList<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {

        val viewHolder = holder as ClutterViewHolder
        val moduleData = items[position] as ClutterModule.ClutterModuleData

        with( viewHolder.module) {
            init(viewHolder.itemView)

        }

    }

    class ClutterViewHolder(view: View, val module: ClutterModule) : BaseViewHolder(view)

    class ClutterModule : BaseModule() {

        private var paperlessSwitch : SwitchCompat? = null
        private var statusText : TextView? = null
        /**
         * Resolved once, when the shared module is constructed.
         */
        private val paperlessLabel: String = AppUtils.getResourceText(R.string.ML_SETTING_Lbl_Paperless_Bill)
        fun init(view: View) {
            paperlessSwitch = view.findViewById(R.id.btnSwitchClutter)
            statusText = view.findViewById(R.id.txtPaperLessBillStatus)
            // The empty lambda replaces any listener set earlier, so toggling runs no code.
            paperlessSwitch?.setOnCheckedChangeListener { _, _ -> }
            // Both states use one label, so the switch text does not change when toggled.
            paperlessSwitch?.textOn = paperlessLabel
            paperlessSwitch?.textOff = paperlessLabel
        }

        /**
         * Defaults to null, so the item can be created without an argument.
         */
        data class ClutterModuleData(val data: Any? = null) : AdapterItem {

            override fun toString(): String = "ModuleData(data=$data)"
        }
    }

}
