/*
 * Renders direction steps as RecyclerView rows through the app's adapter-delegate scheme.
 * isForViewType claims positions holding ModuleData, and onCreateViewHolder inflates the row and
 * attaches the one shared module. onBindViewHolder then fills the row's text, with alignment and
 * numbering fixed by the two constructor flags.
 */
package app.booking

import android.support.v4.media.AbstractObservable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmDirectionsItemCallBinding
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

internal class DirectionDetailsAdapterDelegate(
    private val centered: Boolean = false,
    private val plainLabels: Boolean = true
) : AdapterDelegate() {


    /**
     * Holds the module shared by every holder this delegate creates; binding reads nothing from
     * it.
     */
    class DirectionDetailsViewHolder(itemView: View, val module: MyAdapterDelegateModule) :
        BaseViewHolder(itemView)


    /**
     * Lazily created module.
     */
    private val moduleProvider = lazy { MyAdapterDelegateModule() }


    override fun isForViewType(items: Any, position: Int): Boolean {

        // items must be a List<AdapterItem>; the unchecked cast fails for any other object.
        return (items as List<AdapterItem>)[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onBindViewHolder(items: Any, pos: Int, vh: RecyclerView.ViewHolder, payloads: List<Any>) {
        val holder = vh as DirectionDetailsViewHolder

        val itemData: MyAdapterDelegateModule.ModuleData

        itemData = (items as List<AdapterItem>)[pos] as MyAdapterDelegateModule.ModuleData

        val binding = EmDirectionsItemCallBinding.bind(holder.itemView)
        // The step number comes from the adapter position, which counts every item in the list.
        // With plainLabels false, an item at pos 0 reading "Turn left" shows "1. Turn left", and
        // any other item types placed before it push the number up.
        binding.tvText.gravity = if (centered) Gravity.CENTER_HORIZONTAL else Gravity.START
        // Steps are numbered unless plain labels are requested
        binding.tvText.text = if (plainLabels) itemData.directions else "${pos + 1}. ${itemData.directions}"

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DirectionDetailsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.em_directions_item_call, parent, false),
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
            val directions: String
        ) : AdapterItem

    }

}
