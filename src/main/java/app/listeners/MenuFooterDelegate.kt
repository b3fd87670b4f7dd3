package app.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import com.pelnelio.tatapower.R

/**
 * The last row of the side menu: sign out and the legal page, both reported to the callback.
 */
class MenuFooterDelegate(val callback: Callback) : AdapterDelegate() {

    interface Callback {
        fun onLogoutClick()
        fun onLegalClick()
    }

    /**
     * items must be a List, or the cast throws. Only a MenuFooterItem at that position gets this
     * row.
     */
    override fun isForViewType(items: Any, position: Int): Boolean {
        return (items as List<*>)[position] is FooterViews.MenuFooterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.menu_footer_cell_item, parent, false)
        return FooterViews(view)
    }

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val views = holder as FooterViews
        // Listeners are set on every bind, replacing any earlier ones on a recycled holder.
        views.signOutView?.setOnClickListener { callback.onLogoutClick() }
        views.legalView?.setOnClickListener { callback.onLegalClick() }
    }

    class FooterViews(view: View) : BaseViewHolder(view) {
        /**
         * findViewById gives null when the layout lacks the id, so a missing view just leaves its
         * action unset.
         */
        val signOutView: TextView? = view.findViewById(R.id.tvSignOut)
        val legalView: TextView? = view.findViewById(R.id.txtLegal)

        class MenuFooterItem : AdapterItem
    }
}
