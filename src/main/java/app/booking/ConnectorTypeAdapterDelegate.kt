/*
 * Renders one connector-type row for a station: a standard-specific icon followed by a single text
 * line. The delegate shares one lazily created ConnectorTypeModule between all of its view
 * holders, and each holder sends bind to that module with its itemView. The text always shows the
 * connector name and the available/total count, and it includes the rate per fifteen-minute period
 * only when a user is logged in.
 */
package app.booking

import android.content.Context
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder as AdapterViewHolder
import app.booking3.EvseStation
import app.util2.CommonHelper
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmEvchargerTypeBinding

class ConnectorTypeAdapterDelegate(context: Context) :
    AdapterDelegate<List<AdapterItem>>() {

    val tag: String = "EVChargingStationsBottomSheet"

    /**
     * Created once and shared by every holder. It keeps no per-row state, so sharing it between
     * rows is harmless.
     */
    private val module by lazy { ConnectorTypeModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // Claims items wrapped in ConnectorTypeModuleData, which the cast in onBindViewHolder
        // relies on.
        return items[position] is ConnectorTypeModule.ConnectorTypeModuleData
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = (holder as ConnectorTypeViewHolder).bind(items[position] as ConnectorTypeModule.ConnectorTypeModuleData, tag)

    override fun onCreateViewHolder(parent: ViewGroup): ConnectorTypeViewHolder =
        ConnectorTypeViewHolder(
            module.createView(LayoutInflater.from(parent.context), parent),
            module
        )

    class ConnectorTypeModule : AbstractObservable() {
        data class ConnectorTypeModuleData(val connectorDetails: EvseStation) : AdapterItem {
            override fun toString(): String = "ModuleData(connectorDetails=$connectorDetails)"
        }

        fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
            return layoutInflater.inflate(R.layout.em_evcharger_type, parent, false)
        }

        fun bind(itemView: View, viewModel: ConnectorTypeModuleData) {
            // A new binding is created over the recycled row on every bind.
            with(EmEvchargerTypeBinding.bind(itemView)) {
                (ivConnector).setImageDrawable(
                    CommonHelper.getChargerStandardIcon(
                        viewModel.connectorDetails.standard, itemView.context
                    )
                )

                // The suffix is "/" followed by the localized fifteen-minutes string. A rate
                // display string of "20" therefore becomes "20/" plus that string.
                val statement = "/". plus(CommonHelper.getString2(R.string.ML_Fifteen_Mins))
                // The rate goes through a string template, so whatever rateDisplayString holds is
                // inserted as text.
                val connectorDetails =
                    ("${viewModel.connectorDetails.rateDisplayString}" + statement)


                (tvConnectorDetails).text =if(SharedUser.isLoggedIn())"${viewModel.connectorDetails.connectorName} • ${connectorDetails} • ${viewModel.connectorDetails.availableConnectorCount}/${viewModel.connectorDetails.connectorStandardCount} ${CommonHelper.getString2(R.string.ML_Available)}" else "${viewModel.connectorDetails.connectorName} • ${viewModel.connectorDetails.availableConnectorCount}/${viewModel.connectorDetails.connectorStandardCount} ${
                    CommonHelper.getString2(R.string.ML_Available)
                }"
                // Runs on the final text, so whichever login branch produced the string, the
                // connector name passed here is the part CommonHelper.linkifyText works on.
                CommonHelper.linkifyText(
                    (tvConnectorDetails),
                    tvConnectorDetails.text.toString(), viewModel.connectorDetails.connectorName
                )
            }
        }
    }

    class ConnectorTypeViewHolder(rootView: View, private val module: ConnectorTypeModule) :
        AdapterViewHolder(rootView) {
        /**
         * The tag reaches the holder, but module.bind receives only the view and the item.
         */
        fun bind(
            viewModel: ConnectorTypeModule.ConnectorTypeModuleData,
            tag: String,
        ) {
            return module.bind(itemView, viewModel)
        }
    }
}
