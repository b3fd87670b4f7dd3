/*
 * Shows autopay entries in rows inflated from the autopay details layout. isForViewType claims
 * only AutopayModuleData entries. onCreateViewHolder inflates a row and pairs it with a module
 * that is created lazily once for this delegate. onBindViewHolder clears the row's title
 * description text.
 */
package app.validation3

import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.tatapower.R

class AutopayDetailAdapterDelegate : AdapterDelegate() {

    override fun isForViewType(items: List<AdapterItem>, position: Int) = items[position] is AutopayModule.AutopayModuleData
    /**
     * Built on first use in onCreateViewHolder, after which every holder from this delegate gets
     * the same instance.
     */
    private val moduleLazy = lazy { AutopayModule() }
    override fun onBindViewHolder(items: List<AdapterItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as AutopayViewHolder
        // The cast throws ClassCastException if the entry at this position is not autopay data.
        items[position] as AutopayModule.AutopayModuleData

        viewHolder.itemView.findViewById<TextView>(R.id.tvTitleDesc)?.text = null
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        AutopayViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.cell_autopay_details,
                parent,
                false
            ), moduleLazy.value
        )

    class AutopayViewHolder(view: View, val module: AutopayModule) :
        BaseViewHolder(view)

    class AutopayModule : AbstractObservable() {
        data class AutopayModuleData(val value: Int? = null) :
            AdapterItem {
            override fun toString() = "ModuleData(value=$value)"
        }

    }

}
