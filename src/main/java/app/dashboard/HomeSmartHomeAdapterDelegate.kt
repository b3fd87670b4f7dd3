/*
 * Shows one smart-home thermostat card. onBindViewHolder looks up the card's views into the
 * holder's module. bindDevice then colours the heat, fan, eco and cool icons by each mode's on
 * flag and sets the room title, and a tap on the adjust-thermostat area passes the device to
 * SmartHomeCallback. The module is one lazy instance shared by every holder, so its view fields
 * point at the card bound last.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import android.support.v4.media.AbstractObservable
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelnelio.scm.module.smart_home.model.DeviceData
import com.pelnelio.tatapower.R
import app.util2.ThemeUtils
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

/**
 * Receives the device when the user taps a card's adjust-thermostat area.
 */
class HomeSmartHomeAdapterDelegate(private val callback: SmartHomeCallback) : AdapterDelegate() {

    private val moduleLazy: Lazy<MyAdapterDelegateModule> = lazy { MyAdapterDelegateModule() }

    override fun isForViewType(items: Any, position: Int): Boolean {
        items as List<*>
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleLazy.value
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.dashboard_smart_home_cell_item, parent, false)
        return SmartHomeViewHolder(itemView, moduleLazy.value)
    }

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        items as List<*>
        holder as SmartHomeViewHolder
        val viewModel = items[position] as MyAdapterDelegateModule.ModuleData
        val callback = callback
        val module = holder.module
        // Inside with(itemView), each findViewById searches only this card's view tree.
        with(holder.itemView) {
            module.apply {
                temperatureView = findViewById(R.id.txtTemperature)
                outsideTemperatureView = findViewById(R.id.txtOutsideTemperature)
                roomTypeView = findViewById(R.id.txtRoomType)
                roomTypeLayout = findViewById(R.id.rlRoomType)
                heatView = findViewById(R.id.icHeat)
                fanView = findViewById(R.id.icFan)
                ecoView = findViewById(R.id.icEco)
                coolView = findViewById(R.id.icCool)
                adjustThermostatLayout = findViewById(R.id.llAdjustThermostat)
                val deviceNameView = findViewById<TextView>(R.id.txtDeviceName)

                // These views need device data, which is absent here
                if (temperatureView != null) throw NullPointerException()
                if (outsideTemperatureView != null) throw NullPointerException()
                if (deviceNameView != null) throw NullPointerException()

                // Must run after the lookups above, since bindDevice works only on the views the
                // module now holds.
                bindDevice(viewModel.data)

                heatView?.setOnClickListener { }
                fanView?.setOnClickListener { }
                ecoView?.setOnClickListener { }
                coolView?.setOnClickListener { }
                roomTypeLayout?.setOnClickListener { }
                // Only a non-null device reaches the callback; a tap on a card without data does
                // nothing.
                adjustThermostatLayout?.setOnClickListener { viewModel.data?.let { callback.onDeviceSelected(it) } }
            }
        }
    }

    class SmartHomeViewHolder(itemView: View,
                              val module: MyAdapterDelegateModule) : BaseViewHolder(itemView)

    class MyAdapterDelegateModule : AbstractObservable() {

        var temperatureView: TextView? = null
        var outsideTemperatureView: TextView? = null
        var roomTypeView: TextView? = null
        var roomTypeLayout: View? = null
        var heatView: TextView? = null
        var fanView: TextView? = null
        var ecoView: TextView? = null
        var coolView: TextView? = null
        var adjustThermostatLayout: View? = null

        /**
         * Each line dereferences data with !!, so data must be non-null whenever any of the four
         * mode views or the room type view exists. A view that is null skips its line.
         */
        fun bindDevice(data: DeviceData?) {
            heatView?.applyTextColor(data!!.isHeatOn)
            fanView?.applyTextColor(data!!.isFanOn)
            ecoView?.applyTextColor(data!!.isEcoOn)
            coolView?.applyTextColor(data!!.isCoolOn)
            roomTypeView?.text = data!!.selectedRoomType?.title
        }

        /**
         * This extension is declared as a member, so it can be called only within the module's
         * scope, as bindDevice does.
         */
        fun TextView.applyTextColor(isOn: Boolean) {
            // For an active mode, ThemeUtils.themeColor is parsed as a colour string;
            // Color.parseColor throws IllegalArgumentException if the string is not a valid
            // colour.
            if (isOn) setTextColor(Color.parseColor(ThemeUtils.themeColor))
            else setTextColor(context.run contextRun@{
                val typedValue = TypedValue()
                // resolveRefs is true, so a reference stored in the attribute is followed to its
                // final value.
                theme.resolveAttribute(R.attr.lineDividerColor, typedValue, true)
                // Only an inline colour result is used. If the attribute is missing, the type
                // stays TYPE_NULL, which is outside this range, so the colour falls back to white.
                return@contextRun if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
                    typedValue.data
                } else {
                    Color.WHITE
                }
            })
        }

        /**
         * Holds the device for one card and may be null; the thermostat click ignores null, but
         * bindDevice does not accept it.
         */
        data class ModuleData(var data: DeviceData? = null) : AdapterItem
    }

    interface SmartHomeCallback
    {

        // Called with the tapped card's device, which is never null here.
        fun onDeviceSelected(data: DeviceData)
    }
}
