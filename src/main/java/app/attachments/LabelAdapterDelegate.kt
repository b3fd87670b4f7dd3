/*
 * Renders a text-label form cell whose title is styled in one of two ways from the field's flags.
 * A field marked bold or as a section separator gets larger, secondary-colored, semibold text plus
 * a 24dp top margin on the separator layout. Any other field gets smaller, regular text in the
 * black color attribute. View references go through one LabelModule shared by every holder from
 * this delegate.
 */
package app.attachments

import android.graphics.Color
import android.support.v4.media.AbstractObservable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItem
import app.adapter.ListAdapterDelegate as BaseAdapterDelegate
import app.adapter.BaseViewHolder
import app.forms.FormField
import resources.TextResources
import app.ui2.FontCache
import app.util2.AppUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R

class LabelAdapterDelegate : BaseAdapterDelegate() {

    /**
     * lazy creates the single LabelModule handed to each holder; each bind overwrites its view
     * fields before reading them.
     */
    private val moduleProvider = lazy { LabelModule() }

    class LabelViewHolder(view: View, val module: LabelModule) : BaseViewHolder(view)

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is LabelModule.ModuleData

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView =
            layoutInflater.inflate(R.layout.cell_dynamic_form_label, parent, false)
        return LabelViewHolder(itemView, moduleProvider.value)
    }

    override fun bindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val moduleData: LabelModule.ModuleData = items[position] as LabelModule.ModuleData
        val viewHolder: LabelViewHolder = holder as LabelViewHolder
        val registrationData = moduleData.data
        val module = viewHolder.module
        val itemView = viewHolder.itemView

        module.itemView = itemView

        module.titleView = itemView.findViewById(R.id.txtLabelTitle)
        module.separatorLayout = module.itemView?.findViewById(R.id.separateLinear)

        module.titleView?.apply {
            // A null fieldData counts as neither flag, so it takes the plain branch.
            if (registrationData.fieldData?.bold == true || registrationData.fieldData?.sectionSeparator == true) {
                // TextView.setTextSize(float) reads the value as scaled pixels, so this is 14sp.
                textSize = 14f
                val typedValue = TypedValue()
                itemView.context.theme.resolveAttribute(
                    R.attr.scmTextColorSecondary,
                    typedValue,
                    true
                )
                // The resolved value is used only when the theme attribute ends in a literal color
                // integer; anything else, such as an unresolved attribute, falls back to white.
                setTextColor(
                    if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else Color.WHITE
                )
                // The label is looked up by controlId after it passes through trimToEmpty, which
                // also receives a null controlId unchanged.
                text = TextResources.getControlLabel(
                    AppUtils.trimToEmpty(
                        registrationData.fieldData?.controlId
                    )
                )
                // The cast throws unless separatorLayout was found and carries
                // RecyclerView.LayoutParams, which holds when it is the cell's root view.
                val params: RecyclerView.LayoutParams =
                    module.separatorLayout?.layoutParams as RecyclerView.LayoutParams
                // setMargins mutates the existing params object; assigning it back below makes the
                // layout pick up the 24dp top margin.
                params.setMargins(
                    0,
                    (GlobalAccess.instance.resources
                        .getDimension(R.dimen.margin_24dp)).toInt(),
                    0,
                    0
                )
                module.separatorLayout?.apply { layoutParams = params }
                typeface = FontCache.instance.semiboldTypeface
            } else {
                // Plain labels use 12sp text and the black color attribute, with the same white
                // fallback.
                textSize = 12f
                val typedValue = TypedValue()
                itemView.context.theme.resolveAttribute(
                    R.attr.scmTextColorBlack,
                    typedValue,
                    true
                )
                setTextColor(
                    if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else Color.WHITE
                )
                text = TextResources.getControlLabel(
                    AppUtils.trimToEmpty(
                        registrationData.fieldData?.controlId
                    )
                )
                typeface = FontCache.instance.regularTypeface
            }
        }
    }

    class LabelModule : AbstractObservable() {
        var itemView: View? = null
        var titleView: TextView? = null
        var separatorLayout: LinearLayout? = null

        data class ModuleData(
            var data: FormField,
            var isSeparator: Boolean = false
        ) :
            AdapterItem
    }
}
