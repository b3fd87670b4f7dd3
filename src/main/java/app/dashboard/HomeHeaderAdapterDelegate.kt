/*
 * Builds the dashboard header row, whose only bound content is a time-of-day greeting followed by
 * the full name of the selected service address. The ModuleData string is never read during
 * binding. The text comes from the current calendar hour and from ServiceAddressHelper at bind
 * time, so it changes only when the row is rebound.
 */
package app.dashboard

import androidx.recyclerview.widget.RecyclerView
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelnelio.tatapower.R
import app.model2.AppUtils
import app.util2.DateUtils
import app.address.ServiceAddressHelper
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import java.util.Calendar

class HomeHeaderAdapterDelegate() : AdapterDelegate() {

    private val moduleLazy: Lazy<MyAdapterDelegateModule> = lazy { MyAdapterDelegateModule() }

    override fun isForViewType(items: Any, position: Int): Boolean {
        items as List<*>
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleLazy.value
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.dashboard_header_view_cell_item, parent, false)
        return HeaderViewHolder(itemView, moduleLazy.value)
    }

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        items as List<*>
        holder as HeaderViewHolder
        val viewModel = items[position] as MyAdapterDelegateModule.ModuleData
        val module = holder.module
        val itemView = holder.itemView
        // If the layout lacks this id, let is skipped and nothing is set.
        itemView.findViewById<TextView>(R.id.txtSalutationWithName)
            ?.let { salutation ->
                val calendar = DateUtils.instance.currentCalendar
                // This is null when no address is selected; string concatenation then appends the
                // literal text null.
                val fullname = ServiceAddressHelper.getSelectedAddress()?.fullName
                // Hours 4–11 pick the morning text, 12–16 the noon text and 17–22 the evening
                // text. Hours 23 and 0–3 fall to else, which also uses the evening text. For
                // example, hour 13 selects ML_NoonGreet.
                val salutationText =
                    when (calendar[Calendar.HOUR_OF_DAY]) {
                        in 4..11 -> AppUtils.getResourceText(R.string.ML_MorningngWish) + " " + fullname
                        in 12..16 -> AppUtils.getResourceText(R.string.ML_NoonGreet) + " " + fullname
                        in 17..22 -> AppUtils.getResourceText(R.string.ML_EveGreet) + " " + fullname
                        else -> AppUtils.getResourceText(R.string.ML_EveGreet) + " " + fullname
                    }
                salutation.text = salutationText
            }
    }

    class HeaderViewHolder(itemView: View,
                           val module: MyAdapterDelegateModule) : BaseViewHolder(itemView)

    class MyAdapterDelegateModule : AbstractObservable() {

        /**
         * Defaults to an empty string; the value is not used when binding.
         */
        data class ModuleData(var data: String = "") : AdapterItem
    }
}
