/*
 * Feeds a RecyclerView of ChargerConnector items in three layouts and narrows them by a text
 * query. getItemViewType sorts each SessionInfoData into a selection row (1) or a booking-slot row
 * (3), and everything else into a status card (0). onCreateViewHolder and onBindViewHolder branch
 * on those same numbers, so all three must stay in step. A row counts as selected when
 * selectedItems holds an entry with the same evseCode and slotId, and taps go to the shared
 * ResultListener. ChargerFilter builds a narrowed list from items, and publishResults swaps it
 * into filteredItems, which getItemCount and every position lookup read.
 */
package app.chooser3

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.metrics.codec.ResourceUtils
import callbacks.ResultListener
import app.drawable.DrawableBuilder
import uh.ChargerConnector
import app.evse.SessionInfoData
import com.pelnelio.tatapower.databinding.EmOptionItemChargerSelectionViewBinding as CoordinatorBinding
import com.pelnelio.tatapower.databinding.EmOptionItemChargerListViewBinding as CardBinding
import com.pelnelio.tatapower.databinding.EmOptionItemChargerSlotViewBinding as ChargerFormBinding
import app.util2.AppUtils
import app.model2.AppUtils as ModelAppUtils
import app.util2.CommonHelper
import app.util2.ThemeUtils
import app.ui.options.ClickHandler2
import app.paperless.ActionClickListener as SelectionClickListener
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import java.util.Locale

/**
 * items is the unfiltered source that ChargerFilter reads. selectedItems is only searched here, by
 * evseCode and slotId, and the adapter never adds to or removes from either list.
 */
class OptionItemChargerAdapter(context: Context, private var items: ArrayList<ChargerConnector>, private var selectedItems:ArrayList<ChargerConnector>, listener: ResultListener ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    private var context = context
    private lateinit var listener: ResultListener
    /**
     * Starts as the same list object as items, not a copy. After a filter pass it holds either a
     * new list of matches or items itself again.
     */
    private var filteredItems = items
    /**
     * These are view-type numbers, and the card type is the bare 0 with no named field.
     * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on all three values.
     */
    private val viewTypeSelection = 1
    private val viewTypeSlot = 3
    private var resultList = ArrayList<String>()

    init {
        this.listener = listener
    }
    /**
     * Only a SessionInfoData can get a non-card type. Usage type is checked first, so an item that
     * is both a usage type and a book slot becomes a selection row (1). A SessionInfoData that is
     * neither, and any other ChargerConnector, falls to 0.
     */
    override fun getItemViewType(position: Int): Int {

        return if (filteredItems[position] is SessionInfoData) {
            if((filteredItems[position] as SessionInfoData).isUsageType()){
                viewTypeSelection
            }else if((filteredItems[position] as SessionInfoData).isBookSlot()){
                viewTypeSlot
            }else 0
        } else 0
    }

    /**
     * Derives the type again from the position, so it matches the holder that onCreateViewHolder
     * built for that type. The casts to CardViewHolder, BookSlotViewHolder and SelectionViewHolder
     * depend on that match. Holders are recycled between positions, so each branch sets the row
     * state again on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                (holder as CardViewHolder).run {
                    val data = filteredItems[position]
                    // Linear search over selectedItems, so each bind costs time in proportion to
                    // its size. For example, a row with evseCode E1 and slotId 2 is selected when
                    // any entry has those two values, whatever its other fields hold.
                    val isSelected = selectedItems.find { it.evseCode == filteredItems[position].evseCode && it.slotId == filteredItems[position].slotId } != null

                    // Captured once, so the click lambda below and the holder field both get the
                    // same listener.
                    val c = this@OptionItemChargerAdapter.listener
                    // The lazy drawable is built on the first access and then reused on every
                    // later bind of this holder.
                    holder.itemView.background = holder.backgroundDrawable.value
                    // Marks the row selected for its background, whose builder was given separate
                    // selected-state fill and stroke colours.
                    itemView.isSelected = isSelected
                    val evseStation = data.evseStation


                    holder.binding.run {
                        // Statuses are compared without regard to case. A status other than
                        // AVAILABLE, OUTOFORDER or CHARGING clears the icon, text and pill of this
                        // recycled row.
                        if (data.status.equals("AVAILABLE", ignoreCase = true)) {
                            icon.setIcon(R.string.scm_electric_generation)
                            icon.setTextColor(ContextCompat.getColor(GlobalAccess.getContext(), R.color.reward_point_positive))
                            statusText.text = ModelAppUtils.getString(R.string.ML_Available)
                            statusView.background = app.drawable.DrawableBuilder()
                                .strokeWidth(0)
                                .cornerRadius(100)
                                .solidColor(ContextCompat.getColor(GlobalAccess.getContext(), R.color.charging_history_background))
                                .build()

                        } else if (data.status.equals("OUTOFORDER", ignoreCase = true)) {
                            icon.setIcon(R.string.scm_cross_circle)
                            icon.setTextColor(ContextCompat.getColor(GlobalAccess.getContext(),R.color.textColorBlack3))
                            statusText.text = ModelAppUtils.getString(R.string.ML_Unavailable)
                            statusView.background = app.drawable.DrawableBuilder()
                                .strokeWidth(0)
                                .cornerRadius(100)
                                .solidColor(ContextCompat.getColor(GlobalAccess.getContext(),R.color.md_grey_1700))
                                .build()

                        } else if (data.status.equals("CHARGING", ignoreCase = true)) {
                            icon.setIcon(R.string.scm_remove_circle)
                            statusText.text = ModelAppUtils.getString(R.string.ML_Busy)
                            icon.setTextColor(ContextCompat.getColor(GlobalAccess.getContext(), R.color.solar_utility_color))
                            statusView.background = app.drawable.DrawableBuilder()
                                .strokeWidth(0)
                                .cornerRadius(100)
                                .solidColor(ContextCompat.getColor(GlobalAccess.getContext(), R.color.cancelled_booking_color))
                                .build()

                        } else {
                            icon.text = ""
                            statusText.text = ""
                            statusView.background = null
                        }
                        (title as SCMTextView).text = data.title
                        subTitle.setText(data.subtitle)

                        // Produces text shaped as estimated-rate label, a colon, the station's
                        // rate string, a slash and the fifteen-minutes label. The tariff line
                        // below follows the same pattern with the price string and the kWh label.
                        rateValue.setText("${ModelAppUtils.getString(R.string.ML_Estimated_Rate)}: " + "" +
                                "${evseStation.getRateDisplayString2()}/${ModelAppUtils.getString(
                                    R.string.ML_Fifteen_Mins)}")

                        (tariffValue as SCMTextView).setText(
                            "${ModelAppUtils.getString(R.string.ML_Tariff_details)}: ${
                                evseStation.priceDisplayString
                            }" +
                                    "/${ModelAppUtils.getString(R.string.ML_kWH)}"
                        )

                        // Guests see none of the five price views, whatever the tariffs are. The
                        // logged-in branch below sets all five explicitly in each of its cases, so
                        // a recycled row never keeps the hidden state left by a guest bind.
                        if (!SharedUser.isLoggedIn()){
                            val rl=tariffLayout as RelativeLayout
                            AppUtils.setGone(rl)
                            val rl2=discountsLayout as RelativeLayout
                            AppUtils.setGone(rl2)
                            val tv=freeCharger
                            AppUtils.setGone(tv)
                            val tv1= rateValue
                            AppUtils.setGone(tv1)
                            val tv2= tariffValue as SCMTextView
                            AppUtils.setGone(tv2)
                        }else{

                        //ev feature
                        if (evseStation.tariffs.all { it.isFree }) {
                            // all returns true for an empty list, so a station with no tariffs is
                            // also treated as free. In this case the free-charger badge is the
                            // only price view left visible.
                            val rl = tariffLayout as RelativeLayout
                            AppUtils.setGone(rl)
                            val rl2 = discountsLayout as RelativeLayout
                            AppUtils.setGone(rl2)
                            val tv = freeCharger
                            AppUtils.showView(tv)
                            val tv1 = rateValue
                            AppUtils.setGone(tv1)
                            val tv2 = tariffValue as SCMTextView
                            AppUtils.setGone(tv2)
                        } else {

                            // This is reached only when at least one tariff is not free, so size >
                            // 1 means several tariffs and the else branch means exactly one. With
                            // several tariffs the tariff layout is shown as well, and the
                            // discounts layout follows discountAvailable.
                            if (evseStation.tariffs.size > 1) {
                                val tv1 = rateValue
                                AppUtils.showView(tv1)
                                val tv = tariffValue as SCMTextView
                                AppUtils.showView(tv)
                                val tv2 = freeCharger
                                AppUtils.setGone(tv2)
                                val rl = tariffLayout as RelativeLayout
                                AppUtils.showView(rl)
                                if (evseStation.discountAvailable) {
                                    val rl2 = discountsLayout as RelativeLayout
                                    AppUtils.showView(rl2)
                                } else {
                                    val rl2 = discountsLayout as RelativeLayout
                                    AppUtils.setGone(rl2)
                                }
                            } else {
                                // With exactly one tariff the rate and tariff text are shown, the
                                // tariff layout and free badge are hidden, and the discount layout
                                // follows discountAvailable.
                                if (evseStation.discountAvailable) {
                                    val tv1 = rateValue
                                    AppUtils.showView(tv1)
                                    val tv = tariffValue as SCMTextView
                                    AppUtils.showView(tv)
                                    val rl = tariffLayout as RelativeLayout
                                    AppUtils.setGone(rl)
                                    val rl2 = discountsLayout as RelativeLayout
                                    AppUtils.showView(rl2)
                                    val tv2 = freeCharger
                                    AppUtils.setGone(tv2)
                                } else {
                                    val tv1 = rateValue
                                    AppUtils.showView(tv1)
                                    val tv = tariffValue as SCMTextView
                                    AppUtils.showView(tv)
                                    val rl = tariffLayout as RelativeLayout
                                    AppUtils.setGone(rl)
                                    val rl2 = discountsLayout as RelativeLayout
                                    AppUtils.setGone(rl2)
                                    val tv2 = freeCharger
                                    AppUtils.setGone(tv2)
                                }
                            }
                        }
                    }
                        // Runs for guests and logged-in users alike, after the price block. The
                        // icon is picked from the connector's standard.
                        CommonHelper.getChargerStandardIcon(data.standard,itemView.context).let {
                            (imgCharger as AppCompatImageView).setImageDrawable(it)
                        }
                    }

                    // Stored on the holder. The click lambda below calls the captured c directly
                    // rather than reading this field.
                    holder.listener = c

                    // Only AVAILABLE rows get a click listener. Other rows have any earlier
                    // listener removed.
                    if (data.status.equals("AVAILABLE", ignoreCase = true))
                        holder.itemView.setOnClickListener {
                            // Passes the connector captured at bind time, so a later rebind of
                            // this holder installs a new lambda with the new item.
                            c.onResult(data)
                        }
                    else
                        holder.itemView.setOnClickListener(null)
                }
            }
            // Booking-slot rows have no status icon or status pill, and unlike cards every slot
            // row gets a click handler, whatever its status.
            3 -> {
                (holder as BookSlotViewHolder).run {
                    val data = filteredItems[position]
                    // Uses the same evseCode-and-slotId match as the card rows.
                    val isSelected = selectedItems.find { it.evseCode == filteredItems[position].evseCode && it.slotId == filteredItems[position].slotId } != null

                    val c = this@OptionItemChargerAdapter.listener

                    // Uses this holder's own lazily built drawable, built the same way as the card
                    // background.
                    holder.itemView.background = holder.cardColorDrawable.value

                    itemView.isSelected = isSelected
                    val evseStation = data.evseStation


                    holder.binding.run {

                        (title as SCMTextView).text = data.title
                        subTitle.setText(data.subtitle)

                        // Uses the book-slot variants of the rate and price strings, and
                        // CommonHelper.getString2 instead of ModelAppUtils.getString for the
                        // labels.
                        rateValue.setText("${CommonHelper.getString2(R.string.ML_Estimated_Rate)}: " + "" +
                                "${evseStation.getRateDisplayStringBookSlot()}/${CommonHelper.getString2(R.string.ML_Fifteen_Mins)}")

                        (tariffValue as SCMTextView).setText(
                            "${CommonHelper.getString2(R.string.ML_Tariff_details)}: ${
                                evseStation.getPriceDisplayStringBookSlot()
                            }" +
                                    "/${CommonHelper.getString2(R.string.ML_kWH)}"
                        )
                        // For guests this hides the same five price views as on the card rows.
                        if (!SharedUser.isLoggedIn()){
                            val rl=tariffLayout as RelativeLayout
                            AppUtils.setGone(rl)
                            val rl2=discountsLayout as RelativeLayout
                            AppUtils.setGone(rl2)
                            val tv=freeCharger as SCMTextView
                            AppUtils.setGone(tv)
                            val tv1= rateValue as SCMTextView
                            AppUtils.setGone(tv1)
                            val tv2= tariffValue as SCMTextView
                            AppUtils.setGone(tv2)
                        }
                        CommonHelper.getChargerStandardIcon(data.standard,itemView.context).let {
                            (imgCharger as AppCompatImageView).setImageDrawable(it)
                        }
                    }

                    holder.listener = c

                    // ClickHandler2 receives the holder, the listener, the bound item and 3,
                    // matching viewTypeSlot.
                    holder.itemView.setOnClickListener(ClickHandler2(holder, c, data, 3))
                }
            }
            // Selection rows show a radio button instead of a card background, and their checked
            // state comes straight from selectedItems.
            1 -> {
                (holder as SelectionViewHolder).run {
                    val data = filteredItems[position]
                    val isSelected = selectedItems.find { it.evseCode == filteredItems[position].evseCode && it.slotId == filteredItems[position].slotId } != null


                    val c = this@OptionItemChargerAdapter.listener

                    itemView.isSelected = isSelected

                    holder.binding.run {

                        val id = data.title
                        // Recomputed from selectedItems on every bind, so a recycled row never
                        // keeps the check of the row it showed before.
                        rbCharger.isChecked = isSelected
                        rbCharger.text = id
                        // The "All" entry is recognised by its localized name, compared without
                        // regard to case, and gets an empty details line instead of its
                        // subtitle.
                        if(data.title.equals( CommonHelper.getLocalizedStringFormatted(R.string.ML_All), ignoreCase = true))
                            tvDetails.setText("")
                        else
                            tvDetails.setText(data.subtitle)
                        CommonHelper.getChargerStandardIcon(data.standard,itemView.context).let {
                            (imgConnector as AppCompatImageView).setImageDrawable(it)
                        }
                    }

                    holder.listener = c

                    // SelectionClickListener receives the holder, the listener, the bound item and
                    // 1, matching viewTypeSelection.
                    holder.itemView.setOnClickListener(SelectionClickListener(holder, c, data, 1))
                }
            }
        }
    }


    /**
     * Inflates with the parent's inflater but passes the adapter's constructor context to each
     * holder. Any type other than 1 or 3 gets a card holder, in line with getItemViewType's
     * default of 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when( viewType) {
            0 -> {
                CardViewHolder(context,CardBinding.inflate(inflater,parent,false))
            }
                viewTypeSelection ->{
                    SelectionViewHolder(context, CoordinatorBinding.inflate(inflater,parent,false))
                }
                viewTypeSlot ->{
                    BookSlotViewHolder(context, ChargerFormBinding.inflate(inflater,parent,false))
                }

            else -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.em_option_item_charger_list_view, parent, false)
                CardViewHolder(context,CardBinding.inflate(inflater,parent,false))
            }

        }
    }

    /**
     * Holds the card binding, a background drawable for this holder alone, and the listener that
     * onBindViewHolder last assigned.
     */
    class CardViewHolder(context : Context, val binding: CardBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType: Int = 0
        }
        /**
         * Lazy, so the drawable is built once per holder on its first bind and kept while the
         * holder is recycled. Each holder gets its own instance rather than sharing one across
         * rows. Color.parseColor throws IllegalArgumentException if the theme colour string is not
         * in a form it accepts.
         */
        val backgroundDrawable = lazy {
            val context = itemView.context
            val themeColor = Color.parseColor(ThemeUtils.instance.getThemeColor())

            // OUTER: stroke + fill
            val outerDrawable = DrawableBuilder()
                .setStrokeSelectedColor(context.getColor(R.color.ev_selection_border_color))
                .strokeColor(ResourceUtils.getOutlineColor(context))
                .setSelectedColor(
                    ResourceUtils.resolveColor(
                        context,
                        R.attr.levelPayBackground
                    )
                )
                .solidColor(
                    ResourceUtils.resolveColor(
                        context,
                        R.attr.scmCardBackgroundColor
                    )
                )
                .strokeWidth(ThemeUtils.instance.getDimenPx(R.dimen.margin_1dp))
                .cornerRadius(ThemeUtils.instance.getDimenPx(R.dimen.card_corner_radius))
                .build()

            // RIPPLE with alpha adaptive to base color
            val background = ResourceUtils.get_U_Background(context)
            // A light background ripples in its own colour and a dark one in the theme colour. The
            // alpha below follows the same test, giving 0.4 with a light background and 0.2 with a
            // dark one.
            val baseRippleColor = if (ThemeUtils.instance.isLightColor(background)) {
                ResourceUtils.get_U_Background(context)
            } else {
                themeColor
            }

            val adaptiveAlpha = if (ThemeUtils.instance.isLightColor(background)) {
                0.4f // Lighter appearance
            } else {
                0.2f // Darker appearance
            }

            // For a dark background this is the theme colour at alpha 0.2, and for a light one it
            // is the background colour at 0.4.
            val finalRippleColor = ThemeUtils.instance.withAlpha(baseRippleColor, adaptiveAlpha)

            // Wraps the outlined, filled card drawable in a ripple, so the card keeps its outline
            // and also shows touch feedback.
            DrawableBuilder()
                .setDrawable(outerDrawable)
                .rippleColor(finalRippleColor)
                .ripple()
                .build()
        }

        var listener: ResultListener? = null

    }
    /**
     * Has no custom background, only the binding and the listener that onBindViewHolder assigns.
     */
    class SelectionViewHolder(context : Context, @JvmField val binding: CoordinatorBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val viewType: Int = 0
        }

        var listener: ResultListener? = null
    }

    class BookSlotViewHolder(context : Context, val binding: ChargerFormBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType: Int = 0
        }

        /**
         * Built in the same steps as CardViewHolder.backgroundDrawable, so a change to the card
         * style has to be made in both places.
         */
        val cardColorDrawable = lazy {
            val context = itemView.context
            val themeColor = Color.parseColor(ThemeUtils.instance.getThemeColor())

            // OUTER: stroke + fill
            val outerDrawable = DrawableBuilder()
                .setStrokeSelectedColor(context.getColor(R.color.ev_selection_border_color))
                .strokeColor(ResourceUtils.getOutlineColor(context))
                .setSelectedColor(
                    ResourceUtils.resolveColor(
                        context,
                        R.attr.levelPayBackground
                    )
                )
                .solidColor(
                    ResourceUtils.resolveColor(
                        context,
                        R.attr.scmCardBackgroundColor
                    )
                )
                .strokeWidth(ThemeUtils.instance.getDimenPx(R.dimen.margin_1dp))
                .cornerRadius(ThemeUtils.instance.getDimenPx(R.dimen.card_corner_radius))
                .build()

            // RIPPLE with alpha adaptive to base color
            val background = ResourceUtils.get_U_Background(context)
            val baseRippleColor = if (ThemeUtils.instance.isLightColor(background)) {
                ResourceUtils.get_U_Background(context)
            } else {
                themeColor
            }

            val adaptiveAlpha = if (ThemeUtils.instance.isLightColor(background)) {
                0.4f // Lighter appearance
            } else {
                0.2f // Darker appearance
            }

            val finalRippleColor = ThemeUtils.instance.withAlpha(baseRippleColor,adaptiveAlpha)

            DrawableBuilder()
                .setDrawable(outerDrawable)
                .rippleColor(finalRippleColor)
                .ripple()
                .build()
        }

        var listener: ResultListener? = null

    }
    /**
     * Counts filteredItems, so the RecyclerView only sees the rows that passed the last filter.
     */
    override fun getItemCount(): Int {
        return  filteredItems.size
    }

    /**
     * One filter instance serves the adapter for its whole life, and getFilter always returns that
     * instance.
     */
    private val filter: Filter = ChargerFilter()
    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Matches the query as a substring of title or subtitle, ignoring case under the default locale.
     */
    inner class ChargerFilter : Filter() {
        /**
         * Android's Filter calls this on a worker thread. Title and query are both lowercased
         * under the default locale before contains, so the query "dc" matches the title "Fast DC
         * 1". A match in either the title or the subtitle is enough, and matches keep their order
         * from items.
         */
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            var filteredList: ArrayList<ChargerConnector>
            val charString = charSequence?.toString()
            // When AppUtils.hasValue rejects the query, the result is items itself rather than a
            // copy. charString!! depends on hasValue having rejected a null query.
            filteredList = if (AppUtils.hasValue(charString)) {
                val temp = ArrayList<ChargerConnector>()
                // Always scans the full items list, never the previous result, so a shorter query
                // widens the rows again.
                for (dataItem in items) {
                    if (
                        dataItem.title.lowercase(Locale.getDefault()).contains(charString!!.lowercase(Locale.getDefault())) ||
                        dataItem.subtitle.lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault()))

                    ) {
                        temp.add(dataItem)
                    }
                }
                temp
            } else { // no filter - show all items
                items
            }
            // The result is handed to publishResults, which assigns filteredItems on the main
            // thread.
            val filterResults = FilterResults()
            filterResults.values = filteredList
            return filterResults
        }

        /**
         * Android's Filter calls this on the main thread. A null result leaves the current list in
         * place. Otherwise the list is replaced and every row is rebound, since
         * notifyDataSetChanged reports no per-item changes.
         */
        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            if (filterResults != null) {
                // Unchecked cast; performFiltering always stores an ArrayList<ChargerConnector> in
                // values.
                filteredItems = filterResults.values as ArrayList<ChargerConnector>
                notifyDataSetChanged()
            }
        }
    }
}
