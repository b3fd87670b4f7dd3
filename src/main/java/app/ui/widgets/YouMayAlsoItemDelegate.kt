/*
 * Binds one option row of the nested list that OptionBinder registers under view type 6. Each bind
 * sets the label text and its colour from the theme colour string, applies the primary foreground,
 * mirrors the label into the content description, and installs a click handler. The handler
 * forwards the label and optionId to OptionSelectListener. As in the other delegates, one lazily
 * created module is shared by all holders.
 */
package app.ui.widgets

import android.graphics.Color
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.widgets.YouMayAlsoItemDelegate.YouMayAlsoItemModule.SelectionData
import app.util2.AppUtils
import app.util2.ThemeUtils
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

class YouMayAlsoItemDelegate(
    private var listener: OptionBinder.OptionSelectListener?
) : AdapterDelegate() {


    /**
     * The first onCreateViewHolder call creates the module, and every later holder receives that
     * same instance.
     */
    private val moduleProvider = lazy { YouMayAlsoItemModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is SelectionData
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val itemHolder = holder as YouMayAlsoItemViewHolder
        val item = items[position] as SelectionData
        // The listener is nullable; when it is null the click handler below does nothing.
        val listener = listener
        val module = itemHolder.module
        module.itemView = holder.itemView
        module.labelView = holder.itemView.findViewById(R.id.tvLabel)
        // Color.parseColor throws IllegalArgumentException if ThemeUtils.themeColor is not a
        // colour string it recognises.
        module.labelView?.setTextColor(Color.parseColor(ThemeUtils.themeColor))
        module.itemView?.let { AppUtils.applyPrimaryForeground(it) }
        module.labelView?.text = item.data
        // The content description reuses the label, so accessibility services announce the same
        // text that is shown.
        module.itemView?.contentDescription = item.data
        // The lambda captures this row's item, so each row reports its own label and id even
        // though the module fields are shared.
        module.itemView?.setOnClickListener { listener?.onOptionSelected(item.data, item.optionId) }

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return YouMayAlsoItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                moduleProvider.value.getItemLayout(),
                parent,
                false
            ), moduleProvider.value
        )

    }

    class YouMayAlsoItemViewHolder(view: View, val module: YouMayAlsoItemModule) :
        BaseViewHolder(view)


    class YouMayAlsoItemModule : AbstractObservable() {
        var itemView: View? = null
        var labelView: SCMTextView? = null
        /**
         * Two options are equal only when both label and id match. For example, "Take a home
         * energy survey" and "Learn about time of use rates" differ even though both use
         * USAGE_SNAPSHOT.
         */
        class SelectionData(var data: String, var optionId: String) : AdapterItem {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SelectionData) return false

                if (data != other.data) return false
                if (optionId != other.optionId) return false

                return true
            }

            override fun hashCode(): Int {
                var result = data.hashCode()
                // The hash combines both fields the same way equals compares them: 31 *
                // data.hashCode() + optionId.hashCode().
                result = 31 * result + optionId.hashCode()
                return result
            }

            override fun toString(): String {
                return "ModuleData(data=$data, optionId=$optionId)"
            }

        }

        @LayoutRes
        fun getItemLayout() = R.layout.simple_list_item
    }

}
