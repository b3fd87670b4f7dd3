/*
 * Renders a hyperlink-style form cell in a RecyclerView. The delegate claims
 * HyperlinkModule.ModuleData items, inflates the hyperlink cell layout, and on bind sizes its
 * divider line and labels its info icon. View references are kept in a HyperlinkModule rather than
 * in the holder, and bind fills them before using them.
 */
package app.attachments

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem
import app.adapter.ListAdapterDelegate as BaseAdapterDelegate
import app.adapter.BaseViewHolder
import app.forms.FormField
import resources.TextResources
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R

class HyperlinkAdapterDelegate2 : BaseAdapterDelegate() {

    /**
     * lazy builds one HyperlinkModule on first use, and every holder created here receives that
     * same instance, so its view fields point at whichever cell was bound last.
     */
    private val moduleProvider = lazy { HyperlinkModule() }

    class HyperlinkViewHolder(view: View, val module: HyperlinkModule) : BaseViewHolder(view)

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is HyperlinkModule.ModuleData

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView =
            layoutInflater.inflate(R.layout.cell_dynamic_form_hyperlink, parent, false)
        return HyperlinkViewHolder(itemView, moduleProvider.value)
    }

    override fun bindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val moduleData: HyperlinkModule.ModuleData = items[position] as HyperlinkModule.ModuleData
        val viewHolder: HyperlinkViewHolder = holder as HyperlinkViewHolder
        val registrationData = moduleData.data
        val module = viewHolder.module
        val itemView = viewHolder.itemView

        module.itemView = itemView

        module.lineView = itemView.findViewById(R.id.line)
        module.infoIconView = module.itemView?.findViewById(R.id.txtInfoIconExternal)

        // A missing fieldData and a lineHeight of 0 both fall back to the 10dp margin dimension,
        // truncated to whole pixels; for example 27.5px becomes 27.
        var lineHeight = registrationData.fieldData?.lineHeight ?: 0
        if (lineHeight == 0) {
            lineHeight =
                GlobalAccess.instance.resources.getDimension(R.dimen.margin_10dp).toInt()
        }
        module.lineView?.apply {
            // Replaces the line's layout params with plain full-width ones of the chosen pixel
            // height.
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    lineHeight
                )
        }
        module.infoIconView?.apply {
            // Sets a localized content description so accessibility services can announce the
            // icon.
            this.contentDescription = TextResources.getResourceText(R.string.ML_Msg_Information)
        }
    }

    class HyperlinkModule : AbstractObservable() {
        var itemView: View? = null
        var lineView: View? = null
        var infoIconView: TextView? = null

        data class ModuleData(val data: FormField) : AdapterItem
    }
}
