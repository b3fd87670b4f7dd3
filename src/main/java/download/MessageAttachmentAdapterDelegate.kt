/*
 * Shows one attachment as an underlined, clickable link inside the attachment list built by the
 * message delegates. Each item's data is one attachment name. Binding shortens that name for
 * display by cutting from the last "_" up to the last ".". Clicks are sent to ActionClickListener
 * together with the module, the item and the row view.
 */
package download

import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.app.Activity
import android.support.v4.media.BaseModule
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.paperless.ActionClickListener
import app.util2.AppUtils
import com.pelnelio.tatapower.R

class MessageAttachmentAdapterDelegate : AdapterDelegate() {

    class AttachmentViewHolder(itemView: View, val module: AttachmentModule) : BaseViewHolder(itemView)

    /**
     * Holds the link view for the row being bound; since moduleProvider is lazy, one instance is
     * shared by all holders from this delegate.
     */
    class AttachmentModule() : BaseModule() {
        var linkView: TextView? = null

        /**
         * data is one "|"-separated piece of a message's attachments string; activity comes from
         * the parent message item.
         */
        data class ModuleData(
            var data: String,
            var activity: Activity
        ) :
            AdapterItem
    }

    private val moduleProvider = lazy { AttachmentModule() }

    /**
     * dataModel must be a List; a row matches when its element at index is this delegate's
     * ModuleData.
     */
    override fun isForViewType(dataModel: Any, index: Int): Boolean {
        return (dataModel as List<*>)[index] is AttachmentModule.ModuleData
    }

    override fun onBindViewHolder(dataModel: Any, index: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        val _dataModel = dataModel as List<*>
        val _viewHolder: AttachmentViewHolder = (holder as AttachmentViewHolder)
        val item = _dataModel[index] as AttachmentModule.ModuleData
        val module = _viewHolder.module

        with(module) {
            val view = _viewHolder.itemView
            linkView = view.findViewById<TextView>(R.id.tvLinkAttachment)
            val Url = item.data
            var lastIndex: Int
            var lastIndex1: Int
            var name: String
            // Strip the part from the last "_" up to the extension from the shown file name
            lastIndex =
                if (Url.contains("_", false)) Url.lastIndexOf("_") else -1
            lastIndex1 =
                if (Url.contains(".", false)) Url.lastIndexOf(".") else -1
            // Cuts from the last "_" up to the last ".". For "bill_123.pdf" that is "_123", giving
            // the label "bill.pdf". If "_" comes after the ".", nothing is cut.
            name =
                if (lastIndex != -1 && lastIndex1 != -1 && lastIndex < lastIndex1) Url.substring(
                    lastIndex,
                    lastIndex1
                ) else ""

            // replace removes every occurrence of the cut piece, not only the last one:
            // "a_1x_1.pdf" cuts "_1" and shows "ax.pdf". With no "_" or no ".", the full string is
            // shown.
            if (AppUtils.isEmpty(name)) {
                linkView?.text = Url
            } else {
                linkView?.text = Url.replace(name, "", false)
            }
            // The underline covers the whole label, from 0 to its length, and replaces the plain
            // text set just above.
            linkView?.let {
                var string = SpannableString(it.text.toString())
                string.setSpan(UnderlineSpan(), 0, string.length, 0)
                it.text = string
            }
            // A new listener is set on each bind, so a click carries the item bound now rather
            // than an earlier one; that item still holds the full name, not the shortened label.
            linkView?.setOnClickListener(
                ActionClickListener(
                    module,
                    item,
                    view, 6
                )
            )
        }
    }

    /**
     * Inflates the link row without attaching it; both provider reads return the same module.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val inflater = LayoutInflater.from(parent.context)
        val track_trend_analysis_fragment =
            inflater.inflate(R.layout.track_request_attachment_link, parent, false)
        val module2 = moduleProvider.value
        return AttachmentViewHolder(track_trend_analysis_fragment, module2)
    }

}
