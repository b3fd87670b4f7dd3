/*
 * Binds list items of type ModuleData to a row that holds a ViewPager, and gives that pager an
 * IncomeDetailPagerAdapter built on the activity's supportFragmentManager. isForViewType sends
 * ModuleData positions to this delegate. onCreateViewHolder inflates goal_by_year_view_pager into
 * a PagerViewHolder that carries the view, the shared module and the activity. onBindViewHolder
 * reads these back from the holder.
 */
package app.clicks2

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import com.pelnelio.tatapower.R

class GoalByYearAdapterDelegate(val fragmentActivity: FragmentActivity) : AdapterDelegate<List<Any>>() {

    /**
     * The module is created on the first onCreateViewHolder call, and that one instance is handed
     * to every holder this delegate creates.
     */
    private val moduleProvider = lazy { MyAdapterDelegateModule() }
    class PagerViewHolder(
        view: View,
        val module: MyAdapterDelegateModule,
        val fragmentActivity: FragmentActivity
    ) :
        BaseViewHolder(view)

    class MyAdapterDelegateModule : AbstractObservable() {

        data class ModuleData(val i : Int = 1) : AdapterItem

    }

    /**
     * Any other item type is left for other delegates to claim.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds only for holders made by this delegate's onCreateViewHolder. Any other
        // holder throws ClassCastException.
        val holderContext = holder as PagerViewHolder
        val data1 = items[position] as MyAdapterDelegateModule.ModuleData
        val module = holderContext.module
        val view = holderContext.itemView
        val clickDelegate = holderContext.fragmentActivity



        module.run {

            // The safe call means a layout without vpPagerGoal is skipped quietly. Every bind
            // attaches a fresh pager adapter, replacing the one left on a recycled row.
            view.findViewById<ViewPager>(R.id.vpPagerGoal)?.adapter = IncomeDetailPagerAdapter(
                clickDelegate.supportFragmentManager
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PagerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.goal_by_year_view_pager, parent, false), moduleProvider.value,
            fragmentActivity
        )
    }


}
