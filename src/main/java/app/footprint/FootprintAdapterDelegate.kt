package app.footprint

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.clicks2.ClickListener
import app.util2.AppUtils
import com.karumi.dexter.R
import map.place.MapPlace

/**
 * Adapter delegate for delivering footprint layouts
 */
class FootprintAdapterDelegate
/**
 * Footprint adapter delegate constructor
 *
 * @param context the context to use
 * @param listener the listener to handle clicks
 */
(private val context: Context, private val listener: FootprintClickListener) : AdapterDelegate<List<AdapterItem>>() {
    /**
     * The lazily created cell views, shared by the view holders.
     */
    val cells: Lazy<FootprintCellViews> = lazy {
        FootprintCellViews()
    }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // This delegate claims a position only when the item there is a ModuleData; other item
        // types go to other delegates.
        return items[position] is FootprintCellViews.ModuleData
    }

    override fun onBindViewHolder(items: List<AdapterItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {


        // The cast relies on onCreateViewHolder of this delegate having created the holder, so it
        // is always a FootprintViewHolder.
        holder as FootprintViewHolder
        val cellData = items[position] as FootprintCellViews.ModuleData
        // Every holder receives the same lazily built FootprintCellViews, so these fields are
        // overwritten on each bind and only hold the views of the row bound most recently.
        val cells = holder.cells
        cells.iconView = holder.itemView.findViewById(R.id.icon)
        cells.descriptionView = holder.itemView.findViewById(com.pelnelio.tatapower.R.id.description)
        cells.titleView = holder.itemView.findViewById(R.id.title)
        cells.fullDescriptionView = holder.itemView.findViewById(com.pelnelio.tatapower.R.id.fullDescription)

        val iconId: Drawable?
        iconId = when (cellData.data.locationTypeId) {
            1 -> context.getDrawable(com.pelnelio.tatapower.R.drawable.ic_footprint_list_type_1)
            2 -> context.getDrawable(com.pelnelio.tatapower.R.drawable.ic_footprint_list_type_2)
            3 -> context.getDrawable(com.pelnelio.tatapower.R.drawable.ic_footprint_list_type_3)
            4 -> context.getDrawable(com.pelnelio.tatapower.R.drawable.ic_footprint_list_type_4)
            5 -> context.getDrawable(com.pelnelio.tatapower.R.drawable.ic_footprint_list_type_5)
            6 -> context.getDrawable(com.pelnelio.tatapower.R.drawable.ic_footprint_list_type_6)
            7 -> context.getDrawable(com.pelnelio.tatapower.R.drawable.ic_footprint_list_type_7)
            else -> context.getDrawable(com.pelnelio.tatapower.R.drawable.ic_footprint_list_type_1)
        }
        // getDrawable can return null, and a null background leaves the icon blank.
        cells.iconView?.background = iconId
        cells.titleView?.text = cellData.data.locationType.trim()
        cells.descriptionView?.text = cellData.data.name.trim()
        cells.fullDescriptionView?.let {
            // Title and subtitle are joined with no separator. The joined text is shown as is.
            val subTitles = cellData.data.fpTitle + cellData.data.fpSubtitle
            it.text = subTitles.trim()
        }
        AppUtils.applyPrimaryForeground(holder.itemView)
        // A new listener is set on each bind, so a recycled row reports the item it was last bound
        // to.
        holder.itemView.setOnClickListener(
            ClickListener(
                listener,
                cellData,
                4
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Reading cells.value here builds the shared instance on first use.
        val headerCellViews = cells.value
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(com.pelnelio.tatapower.R.layout.footprint_list_view_cell, parent, false)
        return FootprintViewHolder(view, cells.value)
    }

    // View Holder
    class FootprintViewHolder
    /**
     * Cell view holder constructor.
     *
     * @param itemView the view holder to use
     * @param cells the cells for the holder
     */
    (itemView: View, val cells: FootprintAdapterDelegate.FootprintCellViews) : BaseViewHolder(itemView)


    /**
     * Cell views for a footprint cell.
     */
    class FootprintCellViews : AbstractObservable() {
        /**
         * The cell icon view
         */
        var iconView: ImageView? = null
        /**
         * The cell text views
         */
        var titleView: TextView? = null
        /**
         * The cell text views
         */
        var descriptionView: TextView? = null

        // Optional; the bind step skips the full description when this view is absent.
        var fullDescriptionView: TextView? = null

        /**
         * Adapter item for footprint.
         *
         * @property data footprint location data
         */
        data class ModuleData(var data: MapPlace) : AdapterItem
    }

    /**
     * The footprint cell click handler.
     */
    interface FootprintClickListener {
        /**
         * Handle module clicks
         *
         * @param module The [MapPlace] holding the data for the click to use
         */
        fun onModuleClick(module: MapPlace)
    }
}
