/*
 * Shows electric vehicles as clickable RecyclerView rows. isForViewType claims ModuleData items,
 * createViewHolder inflates the cell with the delegate's single lazily built EVItemModule, and
 * bindViewHolder forwards the item and the current listener to EVItemViewHolder.bind. bind points
 * the shared module at this row's views, fills the text, wires the click and loads the vehicle
 * image through Glide with a key chosen by login state. It then derives battery visibility, icon
 * glyph and colour from the numeric part of batteryStatus.
 */
package electricvehicle.adapter

import android.graphics.Color
import android.net.Uri
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.image.GlideImageLoader
import app.stations.ChargingStation
import app.util2.AppUtils
import app.util2.ThemeUtils
import app.util2.CommonHelper
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.tatapower.R
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

class EVItemAdapterDelegate(
    var listener: EVItemClickListener?,
) : AdapterDelegate<MutableList<Any>>() {

    /**
     * One module shared by all view holders of this delegate; bind overwrites its view fields
     * before using them.
     */
    private val moduleProvider = lazy { EVItemModule() }

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        return items[position] is EVItemModule.ModuleData
    }

    /**
     * Passes the listener as it is now; rows bound earlier keep the listener they captured, and a
     * null listener makes clicks do nothing.
     */
    override fun bindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as EVItemViewHolder)
            .bind(
                listener,
                items[position] as EVItemModule.ModuleData
            )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EVItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.electric_vehicle_cell, parent, false
            ),
            moduleProvider.value
        )
    }

    interface EVItemClickListener {
        fun onVehicleClick(vehicle: ChargingStation)
    }

    class EVItemModule : AbstractObservable() {

        var batteryIcon: IconTextView? = null
        var model: TextView? = null
        var remainingBattery: TextView? = null
        var vehicleImage: ImageView? = null
        var container: ConstraintLayout? = null
        var itemView: View? = null

        data class ModuleData(val vehicle: ChargingStation) : AdapterItem
    }

    class EVItemViewHolder(
        view: View,
        private val module: EVItemModule,
    ) : BaseViewHolder(view) {

        fun bind(listener: EVItemClickListener?, data: EVItemModule.ModuleData) {
            module.apply {
                // Uses the holder's own itemView, so the lookups below read this row rather than
                // whatever the shared module held before.
                itemView = this@EVItemViewHolder.itemView
                batteryIcon = this@EVItemViewHolder.itemView.findViewById(R.id.icBattery)
                model = itemView?.findViewById(R.id.tvModel)
                remainingBattery = itemView?.findViewById(R.id.tvRemainingBattery)
                vehicleImage = itemView?.findViewById(R.id.ivVehicle)
                container = itemView?.findViewById(R.id.clEv)

                // The theme colour is applied first; the when block at the end always overrides it
                // with a status colour.
                batteryIcon?.setTextColor(
                    Color.parseColor(ThemeUtils.getThemeColor())
                )

                remainingBattery?.text = data.vehicle.batteryStatus
                model?.text = data.vehicle.name
                container?.setOnClickListener { listener?.onVehicleClick(data.vehicle) }
                // Logged-in users get the session key, others the pre-login key; the same key
                // builds the URL and is handed to the loader.
                val encKey =
                    if (SharedUser.isLoggedIn()) SharedUser.getEncryptionKey() else SharedUser.getPreLoginEncryptionKey()
                // imagePath must be non-null here, and vehicleImage must have been found in the
                // layout, or the !! throws.
                val uri =
                    Uri.parse(CommonHelper.buildImageUrl(data.vehicle.imagePath!!, "EV", encKey))
                GlideImageLoader.INSTANCE.loadUri(uri, encKey, vehicleImage!!, -1, -1, null, null, 2)

                // Battery status text ends with one extra character after the number
                val batteryStatusStr = data.vehicle.batteryStatus?.dropLast(1)
                // For "40%" this trims to "40" and parses 40; a remainder that is not a number
                // makes parseInt throw NumberFormatException, and a null status stays null.
                val batteryStatus: Int? =
                    if (batteryStatusStr == null) null else Integer.parseInt(batteryStatusStr)
                // Only an exact 0 hides the icon and text; null and every other value show them.
                if (batteryStatus == 0) {
                    batteryIcon?.let { AppUtils.setGone(it) }
                    remainingBattery?.let { AppUtils.setGone(it) }
                } else {
                    batteryIcon?.let { AppUtils.showView(it) }
                    remainingBattery?.let { AppUtils.showView(it) }
                }
                // Set battery icon based on current charge level
                batteryIcon?.setText(
                    ((if (batteryStatus != null && batteryStatus in 0..1) {
                        // The ranges overlap at their ends and the first match wins: 0 and 1 give
                        // the empty glyph, 25 gives low, 50 half, 75 the 75 glyph and 100 full.
                        GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_battery_empty)
                    } else if (batteryStatus != null && batteryStatus in 1..25) {
                        GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_battery_low)
                    } else if (batteryStatus != null && batteryStatus in 25..50) {
                        GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_battery_half)
                    } else if (batteryStatus != null && batteryStatus in 50..75) {
                        GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_battery_75)
                    } else if (batteryStatus != null && batteryStatus in 75..100) {
                        GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_battery_full)
                    } else {
                        // Null, negative or above-100 values fall back to the low glyph.
                        GlobalAccess.getGlobalAppContext().resources.getString(R.string.scm_battery_low)
                    }
                        )
                        )
                )
                // Colours use different bounds from the glyphs: 0 gets the empty colour, 1 to 25
                // the charge-status colour, and null or any other value the full colour. So a
                // status of 1 shows the empty glyph in the charge-status colour.
                when {
                    batteryStatus == 0 -> {
                        batteryIcon?.setTextColor(
                            ContextCompat.getColor(
                                GlobalAccess.getGlobalAppContext(),
                                R.color.ev_empty_color
                            )
                        )
                    }
                    batteryStatus != null && batteryStatus in 1..25 -> {
                        batteryIcon?.setTextColor(
                            ContextCompat.getColor(
                                GlobalAccess.getGlobalAppContext(),
                                R.color.electric_vehicle_charge_status
                            )
                        )
                    }
                    else -> {
                        batteryIcon?.setTextColor(
                            ContextCompat.getColor(
                                GlobalAccess.getGlobalAppContext(),
                                R.color.ev_full_color
                            )
                        )
                    }
                }
            }
        }
    }
}
