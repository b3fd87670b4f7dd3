/*
 * Adapter delegate that draws MenuItemViews.ModuleData entries as menu rows and reports a tapped
 * row's MenuItem2 to the callback passed at construction. isForViewType claims positions that hold
 * ModuleData, and onCreateViewHolder inflates the menu_item layout. onBindViewHolder then fills in
 * the icon and label and sets the click handler.
 */
package app.popup

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.util2.ThemeUtils
import app.util2.applyPrimaryForeground
import app.util2.gone
import app.util2.hasValue
import app.util2.show
import com.pelnelio.tatapower.R

class MenuItemAdapter(listener: HelpMenuPopup.MenuItemCallback) : AdapterDelegate() {

    private var listener: HelpMenuPopup.MenuItemCallback = listener
    /**
     * Created once, on first use, and then handed to every view holder this adapter makes. All
     * rows therefore share one MenuItemViews, and its two view fields are reassigned on each bind.
     */
    private val moduleProvider: Lazy<MenuItemViews> = lazy { MenuItemViews() }

    override fun isForViewType(items: List<*>?, position: Int): Boolean {
        // The list must not be null, because the !! throws otherwise.
        return items!![position] is MenuItemViews.ModuleData
    }

    class MenuItemViews : AbstractObservable() {
        data class ModuleData(
            val menuItem: MenuItem2
        ) : AdapterItem

        var tvIcon: TextView? = null
        var tvLabel: TextView? = null
    }

    class MenuItemViewHolder(
        view: View,
        val module: MenuItemViews
    ) : BaseViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.menu_item, parent, false)
        return MenuItemViewHolder(view, moduleProvider.value)
    }

    override fun onBindViewHolder(
        items: List<*>?,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items!![position] as MenuItemViews.ModuleData
        val listener = listener
        val mViewHolder = viewHolder as MenuItemViewHolder
        val module = mViewHolder.module
        val itemView = mViewHolder.itemView
        module.tvIcon = itemView.findViewById(R.id.tvMenuIcon)
        module.tvLabel = itemView.findViewById(R.id.tvLabel)
        // A row whose iconText has a value shows it, tinted through ThemeUtils only when
        // changeIconColor is set. Otherwise the icon view is hidden, so a recycled row does not
        // keep an earlier icon.
        if (item.menuItem.iconText.hasValue()) {
            module.tvIcon?.text = item.menuItem.iconText
            module.tvIcon?.show()
            if (item.menuItem.changeIconColor) {
                module.tvIcon?.let {
                    ThemeUtils.setTextColorFromHex(it)
                }
            }
        } else {
            module.tvIcon?.gone()
        }
        module.tvLabel?.text = item.menuItem.label
        itemView.applyPrimaryForeground()
        // Each bind replaces the previous click listener, so a recycled row always reports the
        // item it currently shows.
        itemView.setOnClickListener {
            listener.onItemSelected(item.menuItem)
        }
    }
}
