/*
 * Lists discount tariffs as switch rows and reports each toggle to a DiscountSelectionListener.
 * Each item is a DiscountModule.ModuleData with a TariffItem and a list of checked tariff codes,
 * and the switch is on when the tariff's code is in that list. Binding sets the label and checked
 * state while no listener is attached, then attaches one that forwards changes with the item's
 * TariffItem.
 */
package app.booking

import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.booking3.TariffItem
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmFilterDiscountItemCellBinding

/**
 * The listener is the only output of this delegate; each item's checked list is read here but
 * never changed.
 */
class FilterDiscountAdapterDelegate(private val listener: DiscountSelectionListener) :
    AdapterDelegate() {
    /**
     * Shared by all holders; DiscountModule keeps no binding, so it carries no per-row state.
     */
    private val moduleLazy = lazy { DiscountModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return (items[position] is DiscountModule.ModuleData)
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val viewHolder = holder as DiscountViewHolder
        val itemData = items[position] as DiscountModule.ModuleData
        val discountSelectionListener = listener
        with(viewHolder.module) {
            // The binding is a local per call, so nothing on the shared module is written during
            // bind.
            val binding = EmFilterDiscountItemCellBinding.bind(viewHolder.itemView)
            // Detach the listener so restoring the checked state does not notify it.
            binding.sbDiscount.setOnCheckedChangeListener(null)
            binding.sbDiscount.text = itemData.filterData.description
            // Set before the new listener is attached, so restoring a recycled row sends no
            // callback. For example, a code found in checkedDiscounts turns the switch on
            // silently.
            binding.sbDiscount.isChecked =
                itemData.checkedDiscounts.contains(itemData.filterData.tariffCode)
            binding.sbDiscount.setOnCheckedChangeListener(object :
                CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    // Only toggles made after bind reach here, and each carries the TariffItem
                    // captured for this row.
                    discountSelectionListener.onCheckedChanged(isChecked, itemData.filterData)
                }
            })

        }
    }

    /**
     * Called once per new holder; the inflated view is not attached to parent, leaving that to
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleLazy.value
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.em_filter_discount_item_cell, parent, false)
        return DiscountViewHolder(view, moduleLazy.value)
    }

    class DiscountViewHolder(itemView: View, val module: DiscountModule) :
        BaseViewHolder(itemView)

    class DiscountModule : AbstractObservable() {
        /**
         * checkedDiscounts holds tariff codes compared against filterData.tariffCode to decide the
         * switch state.
         */
        data class ModuleData(
            val filterData: TariffItem,
            val checkedDiscounts: ArrayList<String>
        ) : AdapterItem
    }

    interface DiscountSelectionListener {
        fun onCheckedChanged(isChecked: Boolean, tariffItem: TariffItem)
    }
}
