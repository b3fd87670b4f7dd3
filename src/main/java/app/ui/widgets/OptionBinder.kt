/*
 * Renders a header row whose title comes from an OptionItemModel and which hosts a nested vertical
 * RecyclerView of four fixed option rows. On each bind the holder's module is pointed at the row's
 * views, a LinearLayoutManager is attached, and a new ItemAdapter is built whose registry maps
 * view type 6 to YouMayAlsoItemDelegate. That delegate receives this binder's listener, so a tap
 * on any option row reaches OptionSelectListener. Every holder made by one binder shares the same
 * lazily created module.
 */
package app.ui.widgets

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.widgets.YouMayAlsoItemDelegate.YouMayAlsoItemModule.SelectionData
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.adapter.ItemAdapter
import app.adapter.AnyItemTypeRegistry as ItemTypeRegistry

class OptionBinder(
    private var listener: OptionSelectListener
) : AdapterDelegate() {
    /**
     * Created on the first onCreateViewHolder call. The same instance then supplies the layout id
     * and is handed to every holder.
     */
    private val moduleProvider = lazy { YouMayAlsoModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // Only OptionItemModel entries are claimed here; the SelectionData rows are bound by the
        // nested adapter instead.
        return items[position] is YouMayAlsoModule.OptionItemModel
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val itemHolder = holder as YouMayAlsoViewHolder
        val item = items[position] as YouMayAlsoModule.OptionItemModel
        val listener = listener
        val module = itemHolder.module
        // The module's view fields are reassigned on every bind because the module is shared, so
        // they always point at the row bound last.
        module.itemView = holder.itemView
        module.titleView = holder.itemView.findViewById(R.id.tvYouMayAlso)
        // This lookup goes through module.itemView, which is why that field is set first.
        module.optionsView = module.itemView?.findViewById(R.id.rcvOptions)
        // A fresh layout manager, and below a fresh adapter, replace whatever a recycled holder
        // carried from its previous bind.
        val layoutManager = LinearLayoutManager(holder.itemView.context)
        module.optionsView?.layoutManager = layoutManager
        module.titleView?.text = item.data
        // The options are fixed and ignore the item. Three of them share the id USAGE_SNAPSHOT, so
        // a listener can tell those apart only by the label.
        val optionItems = arrayListOf<AdapterItem>(
            SelectionData( " Download your energy usage data","USAGE_ENERGY_USAGE_DATA"),
            SelectionData("Take a home energy survey","USAGE_SNAPSHOT"),
            SelectionData("Learn about energy saving programs","USAGE_SNAPSHOT"),
            SelectionData("Learn about time of use rates","USAGE_SNAPSHOT")
        )
        // view type 6 renders the option rows
        val registry = ItemTypeRegistry().also {
            it.register(6, YouMayAlsoItemDelegate(listener))

        }
        module.optionsView?.adapter = ItemAdapter(optionItems, registry)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return YouMayAlsoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                moduleProvider.value.getItemLayout(),
                parent,
                false
            ), moduleProvider.value
        )

    }

    class YouMayAlsoViewHolder(view: View, val module: YouMayAlsoModule) :
        BaseViewHolder(view)


    class YouMayAlsoModule : AbstractObservable() {
        var itemView: View? = null
        var optionsView: RecyclerView? = null
        var titleView: SCMTextView? = null
        /**
         * The data default "Learn More" becomes the row title. isForComparision is always true, so
         * in practice equality and hashing depend only on data.
         */
        class OptionItemModel : AdapterItem {
            var data: String = "Learn More"
            val isForComparision: Boolean = true
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as OptionItemModel

                if (data != other.data) return false
                if (isForComparision != other.isForComparision) return false

                return true
            }

            override fun hashCode(): Int {
                var result = data.hashCode()
                // For example, data "Learn More" hashes to 31 * "Learn More".hashCode() + 1.
                result = 31 * result + if (isForComparision) 1 else 0
                return result
            }

            override fun toString(): String {
                return "ModuleData(data=$data, isForComparision=$isForComparision)"
            }

        }

        @LayoutRes
        fun getItemLayout() = R.layout.you_may_also_cell_item
    }

    interface OptionSelectListener {

        /**
         * Receives the tapped option's label and id, for example ("Take a home energy survey",
         * "USAGE_SNAPSHOT").
         */
        fun onOptionSelected( label: String?,optionId: String?)
    }
}
