/*
 * Binds each ModuleData entry, whose LocationPoint carries a savings goal, to an
 * efficiency_goal_item_cell card. The card shows a title, a tips-added subtitle, the saved and
 * target amounts and a progress bar. onCreateViewHolder hands every GoalItemViewHolder the same
 * lazily created module, and onBindViewHolder re-points that module at the holder's views before
 * filling them. The card's view-detail button sends the bound LocationPoint to the
 * GoalItemClickListener given at construction.
 */
package app.clicks2

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.billing.model.LocationPoint
import app.currency.CurrencyFormatter
import app.util2.ThemeUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

class EfficiencyGoalItemAdapterDelegate(private val eventClickListener: GoalItemClickListener) : AdapterDelegate<List<AdapterItem>>() {
    private val moduleProvider = lazy { MyAdapterDelegateModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int) =
        items[position] is MyAdapterDelegateModule.ModuleData

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val viewHolder = holder as GoalItemViewHolder

        val module = viewHolder.module
        val itemView = viewHolder.itemView
        // Destructures the data class, taking its single component, the LocationPoint.
        val (data) = items[position] as MyAdapterDelegateModule.ModuleData

        val listener = eventClickListener
        viewHolder.apply {
            // The whole row is stored so the detail button can be found under it later in this
            // bind.
            module.rowView = itemView
            module.titleView = itemView.findViewById(R.id.tvTitle)
            module.subTitleView = itemView.findViewById(R.id.tvSubTitle)
            module.savingsView = itemView.findViewById(R.id.tvSavingsTillNow)
            module.totalGoalView = itemView.findViewById(R.id.tvTotalSavingsGoal)
        }

        module.apply {
            titleView?.let {
                it.text = data.title
            }
            savingsView?.let {
                // longitude holds the savings so far and latitude the target; the third currency
                // formatter instance formats both as rupees.
                it.text =
                    CurrencyFormatter.THIRD_INSTANCE.formatRupees(data.longitude)
            }
            totalGoalView?.let {
                it.text =
                    CurrencyFormatter.THIRD_INSTANCE.formatRupees(data.latitude)
            }

            subTitleView?.let {
                // zoomLevel fills the tips_added_template placeholder, using the row's own context
                // to resolve the string.
                it.text = itemView.context.getString(
                    R.string.tips_added_template,
                    data.zoomLevel
                )
            }

            // Progress shows the savings so far as a percentage of the goal
            ThemeUtils.updateProgressBar(
                ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.projected_usage),
                itemView.findViewById(R.id.layProgress),
                ((data.longitude * 100) / data.latitude).toInt()
            )

            // Above this, the progress bar receives longitude * 100 / latitude, so 250 saved of
            // 1000 gives 25, and toInt drops any fraction, so 333 of 1000 gives 33. The detail
            // button is then searched for under the row and gets a new listener on each bind.
            rowView?.run {
                findViewById<View>(R.id.btnViewDetail)?.setOnClickListener {
                    listener.onViewDetailClick(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.efficiency_goal_item_cell, parent, false)
        return GoalItemViewHolder(itemView, moduleProvider.value)
    }

    interface GoalItemClickListener {
        fun onViewDetailClick(item: LocationPoint)
    }

    class GoalItemViewHolder(
        itemView: View, val module: MyAdapterDelegateModule) :
        BaseViewHolder(itemView)

    /**
     * Holds the row and text view references that each bind re-points and fills; ModuleData is the
     * list item type this delegate claims.
     */
    class MyAdapterDelegateModule : AbstractObservable() {
        data class ModuleData(
            var data: LocationPoint
        ) : AdapterItem

        var titleView: TextView? = null
        var subTitleView: TextView? = null
        var savingsView: TextView? = null
        var totalGoalView: TextView? = null

        var rowView: View? = null
    }
}
