/*
 * Binds each "you may also" list entry as an underlined, theme-colored text label that reports
 * clicks to a BillRequestSettings callback. All binding happens in onBindViewHolder, while the
 * lazily created YouMayAlsoModule is shared by every view holder and only keeps the root and label
 * views of the row last bound.
 */
package app.clicks3

import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.graphics.Color
import android.support.v4.media.BaseModule
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.profile.ProfileUtils
import app.util2.AppUtils
import app.util2.ThemeUtils
import app.wallet.MultiClickListener

class YouMayAlsoItemAdapterDelegate(
    private var callback: BillRequestSettings
) : AdapterDelegate() {

    private val moduleProvider = lazy { YouMayAlsoModule() }

    override fun isForViewType(items: Any, position: Int): Boolean =
        (items as List<*>)[position] is YouMayAlsoModule.ModuleData

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val itemModule = (items as List<*>)[position] as YouMayAlsoModule.ModuleData
        val mCallback = callback
        val viewHolder = holder as YouMayAlsoViewHolder
        val module = viewHolder.module
        module.rootView = holder.itemView
        module.labelView = module.rootView?.findViewById(R.id.tvLabel)
        module.labelView?.apply {
            // Color.parseColor throws IllegalArgumentException unless the theme color string is in
            // a form it accepts, such as "#RRGGBB".
            setTextColor(Color.parseColor(ThemeUtils.instance.getThemeColor()))
        }
        module.rootView?.let { AppUtils.applyPrimaryForeground(it) }
        module.labelView?.text = itemModule.data
        module.rootView?.contentDescription = itemModule.data
        // The listener gets the callback, this row's ModuleData and the code 25; it is replaced on
        // each bind so recycled rows report their own item.
        module.rootView?.setOnClickListener(MultiClickListener(mCallback, itemModule, 25))

        // Apply underline to text after data binding is complete
        module.labelView!!.let { textView ->
            val spannableString = SpannableString(textView.text.toString()).apply {
                // The span is rebuilt from the plain text just set, so it always covers the
                // current label; labelView!! throws if the layout has no tvLabel.
                ProfileUtils.setSpanToEnd(textView, this, UnderlineSpan(), 0, 0)
            }
            textView.text = spannableString
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        YouMayAlsoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.simple_list_item, parent, false),
            moduleProvider.value
        )

    class YouMayAlsoViewHolder(
        view: View,
        val module: YouMayAlsoModule
    ) : BaseViewHolder(view)

    class YouMayAlsoModule : BaseModule() {
        var rootView: View? = null
        var labelView: SCMTextView? = null

        data class ModuleData(
            var data: String,
            var optionId: String
        ) : AdapterItem
    }
}
