/*
 * Binds a FormField to a row with a title, a clickable hyperlink and an optional info icon. One
 * lazily created module is shared by every holder. Each bind re-points its view fields at the
 * current row and tags the title, link and icon with the field. The link's display name is
 * URL-decoded as UTF-8 before it is shown and passed to CommonHelper together with a
 * LinkClickListener that carries the raw URL.
 */
package app.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.forms.FormField
import app.util2.AppUtils
import app.util2.CommonHelper
import com.pelnelio.tatapower.R
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.base2.ItemClickListener
import resources.TextResources
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class SFHyperlinkAdapterDelegate() : AdapterDelegate() {

    /**
     * Lazily initializes module on first use.
     */
    private val moduleLazy = lazy { MyAdapterDelegateModule() }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val flexRadioModule = moduleLazy.value
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.cell_dynamic_form_hyperlink, parent, false)


        // This is the same shared module that every other holder of this delegate receives.
        return HyperlinkViewHolder(v, moduleLazy.value)
    }

    override fun isForViewType(items: MutableList<*>, atPosition: Int): Boolean {
        return items[atPosition] is MyAdapterDelegateModule.ModuleData
    }

    override fun onBindViewHolder(
        items: MutableList<*>, position: Int,
        holder: RecyclerView.ViewHolder, payloads: MutableList<*>
    ) {
        val vh = holder as HyperlinkViewHolder
        val moduleItem = items[position] as MyAdapterDelegateModule.ModuleData
        val module = vh.module
        // The views are looked up on every bind rather than cached per holder, because the module
        // they are written into is shared.
        module.rootView = vh.itemView
        module.titleLabel =
            vh.itemView.findViewById(R.id.chkLabelTitle)
        module.linkText = vh.itemView.findViewById(R.id.txtDynamic)
        module.infoIcon = vh.itemView.findViewById(R.id.txtInfoIconExternal)


        // Both listeners are single objects used by every row. The FormField set as each view's
        // tag below is what separates one row from another.
        module.linkText?.setOnClickListener(ItemClickListener.ACTION_9)
        module.infoIcon?.setOnClickListener(ItemClickListener.ACTION_10)


        val data = moduleItem.data
        module.infoIcon?.setTag(data)
        module.titleLabel?.setTag(data)
        module.titleLabel?.text = data.getLabel(true)
        module.linkText?.setTag(data)

        // A null hyperlinkName becomes an empty string before decoding. For example,
        // "Pay%20Bill+Now" decodes to "Pay Bill Now", since URLDecoder turns both "%20" and "+"
        // into spaces.
        val linkName = try {
            URLDecoder.decode(
                AppUtils.emptyIfNull(data.fieldData?.hyperlinkName),
                StandardCharsets.UTF_8.name()
            )
        } catch (e: UnsupportedEncodingException) {
            // If UTF-8 is reported as unsupported, the name is shown exactly as stored.
            AppUtils.emptyIfNull(data.fieldData?.hyperlinkName)
        }

        val linkUrl =
            AppUtils.emptyIfNull(data.fieldData?.hyperlinkUrl)
        // The plain decoded text is set first, and linkSpanText then gets the same view, the
        // decoded name twice, and a listener built from the URL and the name.
        module.linkText?.text = linkName
        module.linkText?.let {
            CommonHelper.helper.linkSpanText(it, linkName, linkName, LinkClickListener(linkUrl, linkName, it))
        }


        // The icon is shown only when fieldData exists and its infoCheckBox is true.
        if (data.fieldData != null && data.fieldData!!.infoCheckBox) {
            module.infoIcon?.let { AppUtils.setVisible(it) }
        } else {
            module.infoIcon?.let { AppUtils.setGone(it) }
        }
        module.infoIcon?.contentDescription = TextResources.getResourceText(R.string.ML_Msg_Information)
    }


    class MyAdapterDelegateModule : android.support.v4.media.BaseModule() {
        var rootView: View? = null
        var titleLabel: TextView? = null
        var linkText: TextView? = null
        var infoIcon: TextView? = null

        data class ModuleData(
            var data: FormField
        ) : AdapterItem
    }

    class HyperlinkViewHolder(v: View, val module: MyAdapterDelegateModule) : BaseViewHolder(v)


}
