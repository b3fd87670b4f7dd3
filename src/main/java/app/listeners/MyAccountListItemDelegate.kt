/*
 * Binds single-title list rows: an entry that is a MyAccountItemViews.ModuleData gets this
 * delegate. The delegate inflates my_account_list_item_cell, sets the title from the wrapped
 * ListItemId and forwards clicks through ClickDispatcher to the MyAccountItemClickListener. Every
 * holder shares the one MyAccountItemViews from moduleLazy. For that reason, onBindViewHolder must
 * call init on the row before using the object's fields.
 */
package app.listeners

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.clicks3.ClickDispatcher
import app.list.ListItemId
import app.profile.ProfileUtils
import app.util2.AppUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R

class MyAccountListItemDelegate(val itemClickListener: MyAccountItemClickListener) : AdapterDelegate() {

    val moduleLazy = lazy { MyAccountItemViews() }

    interface MyAccountItemClickListener {
        fun onItemClick(item: ListItemId)
    }

    override fun isForViewType(items: Any, position: Int): Boolean {
        return (items as List<*>)[position] is MyAccountItemViews.ModuleData
    }

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val safeItems = items as List<*>
        val vh = holder as MyAccountViewHolder
        val item = safeItems[position] as MyAccountItemViews.ModuleData
        val views = vh.views
        // init rebinds the shared views object to this row. Without it, the title and listener
        // would be written into whichever row was bound last.
        views.init(vh.itemView)
        val model = item.data
        views.titleView?.setText(model.title)
        views.itemView?.run {
            val clickModel = model
            setOnClickListener(ClickDispatcher(itemClickListener, clickModel, 15))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val views = moduleLazy.value
        val view = LayoutInflater.from(parent.context).inflate(R.layout.my_account_list_item_cell, parent, false)
        // Every holder receives the same lazily created views object rather than a new one.
        return MyAccountViewHolder(view, moduleLazy.value)
    }

    class MyAccountViewHolder(view: View, vs: MyAccountItemViews) : BaseViewHolder(view) {
        val views = vs
    }

    class MyAccountItemViews : AbstractObservable() {
        var titleView: TextView? = null
        var itemView: View? = null
        fun init(parent: View) {
            itemView = parent
            titleView = parent.findViewById(R.id.lblTitle)
            val moreIconView = parent.findViewById<TextView?>(R.id.icMore)
            // The more icon may be absent from the layout, so its size is set only when
            // findViewById finds it. The size is given in sp from an integer resource.
            moreIconView?.let {
                it.textSize = ProfileUtils.getResourceInt(GlobalAccess.instance, R.integer.int_12).toFloat()
            }
            AppUtils.applyPrimaryForeground(parent)
        }

        data class ModuleData(var data: ListItemId) : AdapterItem
    }
}
