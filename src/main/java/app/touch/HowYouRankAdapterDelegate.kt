/*
 * Binds a single RecyclerView row that compares ranks, built from a Module.ModuleData item.
 * onCreateViewHolder inflates the row layout and pairs it with the Module from moduleProvider.
 * onBindViewHolder then looks up the row's views, stores them on that Module and fills them. The
 * intro text depends on the selected usage tab, while the three seek bars and their value labels
 * get fixed numbers and hidden thumbs. Because moduleProvider is lazy, every holder this delegate
 * creates shares one Module, whose view fields are rewritten on each bind.
 */
package app.touch

import android.content.Context
import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.tatapower.R
import app.model2.LocalizedStrings
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.myhome.report.MyHomeReportFragment

/**
 * Plugs into a list adapter by claiming items of type Module.ModuleData; the context passed in is
 * kept, but views are inflated from the parent's context.
 */
class HowYouRankAdapterDelegate(private val context: Context) : AdapterDelegate() {

  /**
   * Pairs a row view with the Module that holds references to its child views.
   */
  class ViewHolder(itemView: View, val module: Module) : BaseViewHolder(itemView)

  /**
   * Every field starts null and is set on bind, and stays null if the layout lacks that id, which
   * is why all writes below use safe calls.
   */
  class Module : BaseModule() {
    var rankInfoText: TextView? = null
    var ratingBar: RatingBar? = null
    var yourRankLabel: TextView? = null
    var yourRankValue: TextView? = null
    var yourRankSeekBar: SeekBar? = null
    var neighbourRankLabel: TextView? = null
    var neighbourRankValue: TextView? = null
    var neighbourRankSeekBar: SeekBar? = null
    var efficientRankValue: TextView? = null
    var efficientRankSeekBar: SeekBar? = null

    /**
     * Marks a list position as this row; selectedTab picks between the power and water intro text.
     */
    data class ModuleData(
        var fragmentManager: FragmentManager,
        val selectedTab: MyHomeReportFragment.UsageTypes.UsageType
    ) : AdapterItem
  }


  /**
   * Created on first access and reused after that, so every ViewHolder receives the same Module
   * instance.
   */
  private val moduleProvider: Lazy<Module> = lazy {
    Module()
  }


  /**
   * Assumes items is a List; any other type throws ClassCastException, and a position outside the
   * list throws an index error.
   */
  override fun isForViewType(items: Any, position: Int): Boolean {
    val itemsList: List<*> = items as List<*>
    return itemsList[position] is Module.ModuleData
  }

  /**
   * Looks up the row's views on each bind rather than at creation, so the shared Module points at
   * this holder's views until the next bind.
   */
  override fun onBindViewHolder(
      items: Any,
      position: Int,
      holder: RecyclerView.ViewHolder,
      payloads: List<Any>
  ) {
    val itemsList: List<*> = items as List<*>
    val viewHolder = holder as ViewHolder
    val data = itemsList[position] as Module.ModuleData
    val module = viewHolder.module
    val view = viewHolder.itemView
    module.rankInfoText = view.findViewById<TextView>(R.id.tvRankInformation)
    module.ratingBar = view.findViewById<RatingBar>(R.id.ratingBar)

    module.yourRankLabel = view.findViewById<TextView>(R.id.tvYourRank)
    module.yourRankValue = view.findViewById<TextView>(R.id.tvYourRankValue)
    module.yourRankSeekBar = view.findViewById<SeekBar>(R.id.yourRankSeekbar)

    module.neighbourRankLabel = view.findViewById<TextView>(R.id.tvNeighbourRank)
    module.neighbourRankValue = view.findViewById<TextView>(R.id.tvNeighbourRankValue)
    module.neighbourRankSeekBar = view.findViewById<SeekBar>(R.id.neighbourRankSeekbar)

    val efficientRankSeekBarLabel = view.findViewById<TextView>(R.id.tvEfficiencyRank)
    module.efficientRankValue = view.findViewById<TextView>(R.id.tvEfficientRankValue)
    module.efficientRankSeekBar = view.findViewById<SeekBar>(R.id.efficientRankSeekBar)
    // Compared by identity: only POWER gets the power text, and every other tab falls through to
    // the water text.
    if (data.selectedTab === MyHomeReportFragment.UsageTypes.UsageType.POWER) {
      module.rankInfoText?.text = LocalizedStrings.getResourceText(R.string.ML_Rank_Info_Power)
    } else {
      module.rankInfoText?.text = LocalizedStrings.getResourceText(R.string.ML_Rank_Info_Water)
    }

    // mutate gives this seek bar its own thumb drawable, so setting alpha to 0 hides it without
    // changing other drawables that share the same state.
    module.yourRankSeekBar?.thumb?.mutate()?.alpha = 0
    module.yourRankSeekBar?.setOnTouchListener(TouchBlocker.FIRST)
    // Progress is ten times the shown value: 28 pairs with the label 2.8, and likewise 32 with 3.2
    // and 25 with 2.5 below.
    module.yourRankSeekBar?.progress = 28
    module.yourRankValue?.text = 2.8.toString()

    module.efficientRankSeekBar?.thumb?.mutate()?.alpha = 0
    module.efficientRankSeekBar?.setOnTouchListener(TouchConsumer.FIRST)
    module.efficientRankSeekBar?.progress = 32
    module.efficientRankValue?.text = 3.2.toString()

    module.neighbourRankSeekBar?.thumb?.mutate()?.alpha = 0
    module.neighbourRankSeekBar?.setOnTouchListener(TouchConsumer.FIRST)
    module.neighbourRankSeekBar?.progress = 25
    module.neighbourRankValue?.text = 2.5.toString()

    // String.format with no arguments still parses the localized text as a format, so a literal
    // percent sign in it has to appear as %%.
    module.yourRankLabel?.text = String.format(
        LocalizedStrings.getResourceText((R.string.ML_Budget_My_Lbl_You))
    )
    module.neighbourRankLabel?.text = String.format(
        LocalizedStrings.getResourceText((R.string.ML_AVERAGE_NEIGHBOUR))
    )

    // Gives the rating bar a spoken label for accessibility services.
    module.ratingBar?.contentDescription =
      LocalizedStrings.getResourceText((R.string.ML_Rating_Bar))

  }

  /**
   * Inflates without attaching to the parent, which leaves the RecyclerView to add the view
   * itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val module = moduleProvider.value

    val inflater = LayoutInflater.from(parent.context)

    val view = inflater.inflate(R.layout.your_rank_adapter_item_cell, parent, false)
    return ViewHolder(view, moduleProvider.value)
  }
}
