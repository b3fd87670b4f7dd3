/*
 * Binds menu rows in a RecyclerView: a row whose list entry is a MenuItemViews.ModuleData gets
 * this delegate. The delegate inflates menu_list_item_cell and fills an icon, title and subtitle
 * from the wrapped ListItem. Each view holder is handed the single MenuItemViews from moduleLazy.
 * Every bind first calls init on the holder's row, so that object's view fields point at the row
 * being bound before anything is written. Clicks go through ClickDispatcher to the supplied
 * MenuItemClickListener.
 */
package app.listeners

import android.content.Context
import android.support.v4.media.AbstractObservable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.contactsupport.ClickDispatcher
import app.list.ListItem
import app.profile.ProfileUtils
import app.util2.AppUtils
import app.util2.ThemeUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R

class MenuListItemDelegate(val context: Context, val itemClickListener: MenuItemClickListener) :
        AdapterDelegate() {

    val moduleLazy = lazy { MenuItemViews() }

    interface MenuItemClickListener {
        fun onItemClick(item: ListItem)
    }

    override fun isForViewType(items: Any, position: Int): Boolean {
        return (items as List<*>)[position] is MenuItemViews.ModuleData
    }

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val safeItems = items as List<*>
        val vh = holder as MenuViewHolder
        val item = safeItems[position] as MenuItemViews.ModuleData
        val views = vh.views
        views.init(vh.itemView)
        val model = item.data
        // This position shadows the adapter parameter and comes from the model. A value of -1
        // leaves the icon unset. Any other value is converted to Int and given to setText(int),
        // which TextView treats as a string resource id.
        val position = model.position
        if (position != -1) {
            views.iconView?.setText(position.toInt())
        }
        views.titleView?.setText(model.title)
        views.subtitleView?.setText(model.subTitle)
        // A selected item's subtitle takes its color from ThemeUtils through ProfileUtils.
        // Otherwise the color is resolved from the theme attribute scmTextColorTertiary.
        if (model.selected) {
            views.subtitleView?.run {
                ProfileUtils.setTextColorFromHex(ThemeUtils.instance, this)
            }
        } else {
            views.subtitleView?.run {
                val typedValue = TypedValue()
                this@MenuListItemDelegate.context.theme.resolveAttribute(R.attr.scmTextColorTertiary, typedValue, true)
                // The resolved value counts as a color only when its type lies in the color-int
                // range. For anything else -1 is used, which as an ARGB int is opaque white.
                val color = if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    typedValue.data
                } else {
                    -1
                }
                setTextColor(color)
            }
        }

        views.itemView?.run {
            val clickModel = model
            setOnClickListener(ClickDispatcher(itemClickListener, clickModel, 24))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val views = moduleLazy.value
        val view = LayoutInflater.from(parent.context).inflate(R.layout.menu_list_item_cell, parent, false)
        return MenuViewHolder(view, moduleLazy.value)
    }

    class MenuViewHolder(view: View, vs: MenuItemViews) : BaseViewHolder(view) {
        val views = vs
    }

    class MenuItemViews : AbstractObservable() {
        var iconView: TextView? = null
        var titleView: TextView? = null
        var subtitleView: TextView? = null
        var itemView: View? = null
        fun init(parent: View) {
            itemView = parent
            iconView = parent.findViewById(com.karumi.dexter.R.id.icon)
            titleView = parent.findViewById(R.id.lblTitle)
            subtitleView = parent.findViewById(R.id.tvSubTitle)
            val moreIconView = parent.findViewById<TextView?>(R.id.icMore)
            moreIconView?.let {
                // Setting textSize on a TextView uses sp units, so the integer resource's value
                // becomes an sp size.
                it.textSize = ProfileUtils.getResourceInt(GlobalAccess.instance, R.integer.int_12).toFloat()
            }
            AppUtils.applyPrimaryForeground(parent)
        }

        data class ModuleData(var data: ListItem) : AdapterItem
    }
}
