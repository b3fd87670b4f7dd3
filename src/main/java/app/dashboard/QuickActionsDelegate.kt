/*
 * Binds the quick links cell. onCreateViewHolder inflates the layout and pairs it with one lazily
 * created QuickActionsModule that all holders share. onBindViewHolder refreshes that module's view
 * references, then fills the cell and shows or hides its rows from the item's StatusInfo. The
 * StatusInfo's code sets the open-requests subtitle, isValid decides the paperless row and the
 * switch state, and the utility-type check together with the message decides whether the enroll
 * link appears. Taps on the enroll link, the paperless switch and the tracking arrow are passed to
 * the callback.
 */
package app.dashboard

import android.support.v4.media.BaseModule
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.model2.AppUtils
import app.model4.StatusInfo
import app.util2.setGone as gone
import app.util2.showView
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMSwitchButton
import com.pelnelio.tatapower.R

/**
 * Handles QuickActionsModule.ModuleData items and sends every user action through callback.
 */
class QuickActionsDelegate(private val callback: QuickActionsCallback) : AdapterDelegate() {

    /** Lazy so one module is created once and shared by all view holders. */
    private val moduleLazy = lazy { QuickActionsModule() }

    override fun isForViewType(items: List<*>, position: Int): Boolean = items[position] is QuickActionsModule.ModuleData

    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        val vh = holder as QuickActionsViewHolder
        val data = items[position] as QuickActionsModule.ModuleData
        val cb = callback
        val module = vh.module
        val itemView = vh.itemView
        module.rootView = itemView
        module.paperlessSwitch = itemView.findViewById(R.id.btnPaperless)
        module.enrollAutoPayText = module.rootView?.findViewById<TextView>(R.id.tvEnrollInAutoPay)
        module.subtitleText = module.rootView?.findViewById<TextView>(R.id.tvSubtitleTracking)
        module.arrowIcon = module.rootView?.findViewById<IconTextView>(R.id.itvArrow)
        // On each bind, the current text is replaced by a copy with an underline span covering all
        // of it. The span's end is the original text's length, which equals the length of the
        // SpannableString made from it.
        module.enrollAutoPayText?.let { textView ->
            val string = SpannableString(textView.text.toString())
            string.setSpan(UnderlineSpan(), 0, textView.text.length, 0)
            textView.text = string
        }
        module.paperlessDivider = module.rootView?.findViewById<View>(R.id.togglePaperLessDivider)
        module.paperlessLayout = module.rootView?.findViewById<RelativeLayout>(R.id.rlPaperless)
        module.trackingDivider = module.rootView?.findViewById<View>(R.id.lineDividerTracking)
        
        val quickLinksData = data.quickLinksData
        
        module.enrollAutoPayText?.setOnClickListener { cb.onEnrollClick() }
        // The listener captures this bind's StatusInfo, so the callback receives the item most
        // recently bound to this cell.
        module.paperlessSwitch?.setOnClickListener { cb.onQuickLinkClick(quickLinksData) }
        module.arrowIcon?.setOnClickListener { cb.onTrackingClick() }
        
        // A positive code replaces the literal {count} placeholder, matching case exactly. For
        // example, code 3 turns "{count} open" into "3 open". A code of zero or less shows the
        // no-open-requests text instead.
        module.subtitleText?.text = if (quickLinksData.code > 0) {
            AppUtils.getResourceText(R.string.ML_OpenRequests).replace("{count}", quickLinksData.code.toString(), false)
        } else {
            AppUtils.getResourceText(R.string.ML_No_Open_Requests)
        }
        
        // The paperless row is hidden when paperless is already active.
        if (quickLinksData.isValid) {
            module.paperlessLayout?.gone()
            module.trackingDivider?.gone()
        } else {
            module.trackingDivider?.showView()
            module.paperlessLayout?.showView()
        }
        
        // The switch is set to match isValid on every bind, so a recycled cell does not keep the
        // previous item's checked state.
        module.paperlessSwitch?.isChecked = quickLinksData.isValid
        
        // The enroll link and its divider can appear only for utility type six. They are shown
        // only when the message is null, empty, or the word "null" in any letter case. Any other
        // message, or any other utility type, hides both.
        if (SharedUser.isUtilityTypeSix()) {
            val msg = quickLinksData.message
            if (msg.isNullOrEmpty() || msg.equals("null", ignoreCase = true)) {
                module.paperlessDivider?.showView()
                module.enrollAutoPayText?.showView()
            } else {
                module.paperlessDivider?.gone()
                module.enrollAutoPayText?.gone()
            }
        } else {
            module.paperlessDivider?.gone()
            module.enrollAutoPayText?.gone()
        }
    }

    /**
     * Every holder gets the same module from moduleLazy, which is why the bind must reassign all
     * of the module's view fields.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleLazy.value
        val view = LayoutInflater.from(parent.context).inflate(R.layout.quick_links_cell_item, parent, false)
        return QuickActionsViewHolder(view, module)
    }

    /** Lightweight view holder (view + module). */
    class QuickActionsViewHolder(view: View, val module: QuickActionsModule) : BaseViewHolder(view)

    /**
     * Views of the quick links cell.
     */
    class QuickActionsModule : BaseModule() {
        var rootView: View? = null
        var paperlessSwitch: SCMSwitchButton? = null
        var enrollAutoPayText: TextView? = null
        var subtitleText: TextView? = null
        var arrowIcon: IconTextView? = null
        var paperlessDivider: View? = null
        var paperlessLayout: RelativeLayout? = null
        var trackingDivider: View? = null
        
        /**
         * Module-specific data for quick links module
         * @param quickLinksData Quick links data
         */
        data class ModuleData(
            val quickLinksData: StatusInfo
        ) : AdapterItem
    }
    
    /**
     * Callback interface for quick links module events
     */
    interface QuickActionsCallback {
        fun onEnrollClick()
        /**
         * Receives the StatusInfo that was bound when the paperless switch listener was set.
         */
        fun onQuickLinkClick(quickLinksData: StatusInfo)
        fun onTrackingClick()
    }
}
