/*
 * Binds the reward program cell. onCreateViewHolder inflates the layout and pairs it with one
 * shared, lazily created RewardProgramModule. onBindViewHolder reassigns that module's view
 * references, underlines and colors the two text links, routes the three taps to the callback and
 * shows the points balance. The balance comes from the item's Counter, and the bind never reads
 * the item's value field.
 */
package app.dashboard

import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.billing4.Counter
import app.util2.CommonHelper
import app.util2.applyPrimaryForeground
import app.util2.trimToEmpty
import com.pelnelio.tatapower.R

/**
 * Handles RewardProgramModule.ModuleData items. Each tap in the cell maps to exactly one callback
 * method.
 */
class RewardProgramDelegate(private val callback: RewardProgramCallback) : AdapterDelegate() {

    /** Lazy so one module is created once and shared by all view holders. */
    private val moduleLazy = lazy { RewardProgramModule() }

    override fun isForViewType(items: List<*>, position: Int): Boolean = items[position] is RewardProgramModule.ModuleData

    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        val vh = holder as RewardProgramViewHolder
        val data = items[position] as RewardProgramModule.ModuleData
        val cb = callback
        val module = vh.module
        val itemView = vh.itemView
        module.rootView = itemView
        itemView.findViewById<TextView>(R.id.tvPointsBalanceTitle)
        module.referNowButton = module.rootView?.findViewById<View>(R.id.btnReferNow)
        module.pointsBalanceText = module.rootView?.findViewById<TextView>(R.id.tvPointsBalance)
        module.viewSummaryText = module.rootView?.findViewById<TextView>(R.id.txtViewSummary)
        module.learnHowWorksText = module.rootView?.findViewById<TextView>(R.id.txtLearnHowWorks)
        
        val commonHelper = CommonHelper.Companion
        // Both links must exist in the inflated layout, because the !! operators throw before any
        // listener or text is set.
        commonHelper.underlineText(module.viewSummaryText!!)
        commonHelper.underlineText(module.learnHowWorksText!!)
        
        module.learnHowWorksText?.applyPrimaryForeground()
        module.viewSummaryText?.applyPrimaryForeground()
        
        // The listeners are set again on every bind and replace the earlier ones on the same
        // views.
        module.learnHowWorksText?.setOnClickListener { cb.onLearnMoreClick() }
        module.viewSummaryText?.setOnClickListener { cb.onViewSummaryClick() }
        module.referNowButton?.setOnClickListener { cb.onReferNowClick() }
        
        // The count becomes text only when both the Counter and its count are present. A count of
        // 250, for example, gives "250"; otherwise null is passed on to trimToEmpty.
        val balanceText = data.rewardBalanceData?.count?.toString()
        module.pointsBalanceText?.text = balanceText.trimToEmpty()
    }

    /**
     * Every holder gets the same module from moduleLazy, and the bind overwrites its view fields
     * each time.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleLazy.value
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dashboard_reward_cell_item, parent, false)
        return RewardProgramViewHolder(view, module)
    }

    /** Lightweight view holder (view + module). */
    class RewardProgramViewHolder(view: View, val module: RewardProgramModule) : BaseViewHolder(view)

    /**
     * Views of the reward program cell.
     */
    class RewardProgramModule : BaseModule() {
        var rootView: View? = null
        var referNowButton: View? = null
        var pointsBalanceText: TextView? = null
        var viewSummaryText: TextView? = null
        var learnHowWorksText: TextView? = null
        
        /**
         * Module-specific data for reward cell
         */
        data class ModuleData(
            val value: String = "",
            val rewardBalanceData: Counter?
        ) : AdapterItem
    }
    
    /**
     * Callback interface for reward program module events
     */
    interface RewardProgramCallback {
        fun onReferNowClick()
        fun onLearnMoreClick()
        fun onViewSummaryClick()
    }
}
