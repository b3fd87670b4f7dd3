/*
 * Shows one group of EV connectors as a card with a title and a row of selectable chips in a
 * RecyclerView list. isForViewType claims EvConnectorModuleData items. onCreateViewHolder inflates
 * the card and gives each holder the one module that is created lazily on first use.
 * onBindViewHolder rebuilds every chip on each bind, using the static connector filter type on
 * EmChargingStationFilterFragment and the selected keys for the group. A chip tap only passes the
 * connector and its group to the listener; the chip's selected state is not changed here.
 */
package app.booking

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.booking3.Attachment
import app.booking3.AttachmentGroup
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment
import com.pelnelio.tatapower.R
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

class EvConnectorFilterDelegate(private val listener: EvConnectorSelectListener) : AdapterDelegate() {

    /**
     * Built on the first onCreateViewHolder call, then the same instance is handed to every holder
     * this delegate creates.
     */
    private val moduleLazy = lazy { EvConnectorModule() }

    class EvConnectorViewHolder(itemView: View, val module: EvConnectorModule) : BaseViewHolder(itemView)

    class EvConnectorModule : AbstractObservable()

    /**
     * selectedEVConnectors maps a group key to the keys of the connectors chosen in that group;
     * toString prints the shorter prefix "ModuleData" instead of the class name.
     */
    data class EvConnectorModuleData(val emFilterElectricVehicleData: AttachmentGroup, val selectedEVConnectors: Map<String, ArrayList<String>>) : AdapterItem {
        override fun toString(): String =
            "ModuleData(emFilterElectricVehicleData=$emFilterElectricVehicleData, selectedEVConnectors=$selectedEVConnectors)"
    }

    fun interface EvConnectorSelectListener {
        fun onConnectorSelected(connector: Attachment, connectorGroup: AttachmentGroup)
    }

    override fun isForViewType(items: List<*>, position: Int): Boolean {
        val currentItem = items[position]
        return currentItem is EvConnectorModuleData
    }

    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        // The cast relies on the adapter sending only the items accepted by isForViewType to this
        // delegate.
        val filterEvInfoData = items[position] as EvConnectorModuleData
        val vhitem = (holder as EvConnectorViewHolder).itemView
        val cgConnectorTypes: ChipGroup = vhitem.findRequiredView(R.id.cgConnectors)
        val itvIcon: IconTextView = vhitem.findRequiredView(R.id.itvIcon)
        val tvTitle: SCMTextView = vhitem.findRequiredView(R.id.tvTitle)
        val cardView: CardView = vhitem as CardView
        val attachmentGroup = filterEvInfoData.emFilterElectricVehicleData
        // Label and notes are joined by one space, so label "CCS" with notes "(fast)" reads "CCS
        // (fast)"; empty notes leave a trailing space.
        tvTitle.text = attachmentGroup.label.plus(" ").plus(attachmentGroup.notes)
        // A recycled card still holds the chips from its last bind, so they are cleared first or
        // chips would pile up.
        cgConnectorTypes.removeAllViews()

        // A group with no entry in the map gets an empty list, so none of its chips start
        // selected.
        val selectedConnectors = filterEvInfoData.selectedEVConnectors[attachmentGroup.key] ?: arrayListOf()

        // "ALL" keeps every connector; any other value keeps only connectors whose label equals it
        // ignoring case, so a value that matches no label leaves the card without chips.
        val connectors = if (EmChargingStationFilterFragment.connectorFilterType == "ALL") attachmentGroup.attachments else attachmentGroup.attachments.filter { connector ->
            connector.label.equals(
                EmChargingStationFilterFragment.connectorFilterType,
                true
            )
        }

        connectors.forEach {
            // attachToRoot is false because addView below attaches the chip once it is configured.
            val chip = LayoutInflater.from(vhitem.context).inflate(R.layout.em_connector_chip_layout, cgConnectorTypes, false) as Chip
            chip.text = it.description
            // The tag carries the connector so the click handler can read it back from the clicked
            // view, which is what the inner `it` refers to.
            chip.tag = it

            chip.setOnClickListener {
                listener.onConnectorSelected(it.tag as Attachment, attachmentGroup)
            }

            // Selection is only ever switched on; each chip is freshly inflated, so none keeps a
            // stale selected state.
            if (selectedConnectors.contains(it.key)) {
                chip.isSelected = true
            }

            cgConnectorTypes.addView(chip)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.em_filter_ev_connector_item_cell, parent, false)
        val module = moduleLazy.value
        return EvConnectorViewHolder(view, module)
    }

    // Looks up a view of the item layout, failing with the missing id's resource name.
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
