/*
 * Binds one electric vehicle per RecyclerView row: make and model, a strip of connectors, a
 * picture, optional VIN and registration lines, and a menu button. onBindViewHolder reads the
 * Vehicle out of ModuleData and sets every part again on each bind, since rows are reused for
 * other vehicles. Clicks on the menu go to the ElectricVehicleListener passed to the constructor,
 * together with the row's position.
 */
package app.booking

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.support.v4.media.AbstractObservable
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmElectricVehicleCellBinding
import app.booking3.Vehicle
import app.util2.CommonHelper
import app.util2.setGone as hide
import app.util2.showView as show
import app.image.GlideImageLoader
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

internal class EmEVItemAdapterDelegate(private var listener: ElectricVehicleListener) : AdapterDelegate() {

    /**
     * value carries the holder's adapter position from bind time as decimal text, e.g. "2".
     */
    interface ElectricVehicleListener {
        fun onVehicleSelected(vehicle: Vehicle, value: String)
    }

    class ElectricVehicleViewHolder(itemView: View, val module: MyAdapterDelegateModule) : BaseViewHolder(itemView)


    /**
     * Lazily created module.
     */
    private val moduleProvider = lazy { MyAdapterDelegateModule() }

    override fun isForViewType(items: Any, position: Int): Boolean {

        return (items as List<AdapterItem>)[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onBindViewHolder(
        items: Any,
        pos: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val holder = viewHolder as ElectricVehicleViewHolder

        val itemData: MyAdapterDelegateModule.ModuleData = (items as List<AdapterItem>)[pos] as MyAdapterDelegateModule.ModuleData

        val currentListener = listener
        val itemView = holder.itemView
        // Read once at bind time, so a click reports the position from the last bind even if items
        // have moved since. RecyclerView gives NO_POSITION (-1) while the holder's position is not
        // known.
        val adapterPosition = holder.adapterPosition
        val binding = EmElectricVehicleCellBinding.bind(itemView)
        val vehicle = itemData.vehicle

        binding.tvMake.text = vehicle.make
        binding.tvModel.text = vehicle.model
        binding.rlRegistrationNumber.hide()
        // Cleared first so a reused row does not keep the connectors of the vehicle it showed
        // before. One child row is then added per connector; for example, two connectors give two
        // rows.
        binding.llConnectors.removeAllViews()
        for (connector in vehicle.connectors) {
            // Inflated without a parent, so the root's layout_ attributes are not applied; addView
            // gives the row the container's default layout params.
            val connectorView = LayoutInflater.from(itemView.context)
                .inflate(R.layout.em_connector_details_item_cell, null)
            val ivConnector = connectorView.findViewById<ImageView>(R.id.ivConnector)
            val tvConnectorName = connectorView.findViewById<TextView>(R.id.tvConnectorName)
            connectorView.findViewById<TextView>(R.id.tvPowerType).text = connector.type
            tvConnectorName.text = connector.standard
            ivConnector.setImageDrawable(CommonHelper.getChargerStandardIcon(connector.connectorId, itemView.context))
            binding.llConnectors.addView(connectorView)
        }

        if (vehicle.image.isEmpty()) {
            // No image stored for the vehicle: show the placeholder
            GlideImageLoader.INSTANCE.loadResource(binding.ivVehicle, R.drawable.em_ev_vehicle_placeholder, -1, null, null, 2)
        } else {
            val base64String = vehicle.image
            var bitmap: Bitmap? = null
            // The image is Base64 text without line breaks. A malformed string throws and is
            // ignored here, and bytes that are not an image make decodeByteArray return null.
            try {
                val bytes = Base64.decode(base64String, Base64.NO_WRAP)
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            } catch (e: Exception) {
            }
            // With no bitmap, neither loader is called, so the image view keeps whatever it was
            // last given.
            if (bitmap != null) {
                GlideImageLoader.INSTANCE.loadBitmap(bitmap, binding.ivVehicle, R.drawable.em_ev_vehicle_placeholder, R.drawable.em_ev_vehicle_placeholder, null, null, 2)
            }
        }

        // Each optional line is shown or hidden together with its divider in both branches, so a
        // reused row never keeps a value from a previous vehicle visible.
        if (vehicle.vin.isEmpty()) {
            binding.rlVINnumber.hide()
            binding.lineDividerVIN.hide()
        } else {
            binding.lineDividerVIN.show()
            binding.rlVINnumber.show()
            binding.tvVINValue.text = vehicle.vin
        }

        if (vehicle.vehicleRegistrationNumber.isEmpty()) {
            binding.rlRegistrationNumber.hide()
            binding.lineDividerRegistration.hide()
        } else {
            binding.lineDividerRegistration.show()
            binding.rlRegistrationNumber.show()
            binding.tvRegistrationValue.text = vehicle.vehicleRegistrationNumber
        }

        binding.ivMenu.setOnClickListener {
            currentListener.onVehicleSelected(itemData.vehicle, adapterPosition.toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ElectricVehicleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.em_electric_vehicle_cell, parent, false),
            moduleProvider.value as MyAdapterDelegateModule
        )
    }


    /**
     * The module class.
     */
    class MyAdapterDelegateModule : AbstractObservable() {

        /**
         * The module data class.
         */
        data class ModuleData(
            val vehicle: Vehicle
        ) : AdapterItem

    }
}
