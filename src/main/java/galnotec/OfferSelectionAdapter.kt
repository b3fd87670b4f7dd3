/*
 * Shows tariff items in a RecyclerView as radio-button rows of two kinds, tariff offers and
 * discount offers. getItemViewType picks the row kind per item, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills it. A row's radio state comes from the shared
 * selectedItems list, matched by id, user group and tariff type. Separately, the isSelected flag
 * on items in the list dims and disables the other tariff rows. Clicks go to listener objects
 * built with the holder, binding, OfferSelectListener, item and a numeric code.
 */
package galnotec

import app.currency.CurrencyFormatter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.scm.application.widget.SCMRadioButton
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.ui.clicks.ActionClickListener
import com.pelnelio.tatapower.databinding.EmTariffItemSelectionCellBinding as ConnectorItemBinding
import resources.TextResources
import com.pelnelio.tatapower.databinding.EmOfferItemSelectionCellBinding as OfferSelectionCellBinding
import app.util2.AppUtils
import app.base2.ToggleClickListener
import app.welteren.TariffDetails
import app.welteren.TariffItem
import app.dispatch.OfferSelectListener
import java.util.Locale

/**
 * The caller's lists are held by reference rather than copied, so changes made to them outside the
 * adapter show up on the next bind.
 */
class OfferSelectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private var context: Context? = null
    private var items: ArrayList<TariffItem>
    private var selectedItems: ArrayList<TariffItem>
    private var listener: OfferSelectListener? = null
    /**
     * Compared against TariffOfferViewHolder.TARIFF_TYPE, which is 0, so the two row kinds get
     * distinct view types.
     */
    private val discountViewType: Int = 1


    constructor(
        context: Context?,
        items: ArrayList<TariffItem>,
        selectedItems: ArrayList<TariffItem>,
        listener: OfferSelectListener?
    ) {
        this.context = context
        this.items = items
        this.selectedItems = selectedItems
        this.listener = listener
    }


    /**
     * Example: a TariffDetails with primary true gives 0, a tariff row. One with primary false
     * gives 1, a discount row. Any other TariffItem gives TARIFF_TYPE, also 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is TariffDetails) {
            return if ((items[position] as TariffDetails).primary) 0 else discountViewType
        }
        return TariffOfferViewHolder.Companion.TARIFF_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TariffOfferViewHolder.Companion.TARIFF_TYPE) {
            val tariffOfferViewHolder = holder as TariffOfferViewHolder
            // Backticks are needed because object is a Kotlin keyword.
            val `object`: TariffItem = items.get(position)
            var selected: TariffItem? = null
            // An item counts as selected when a selected entry matches its id, user group
            // and tariff type; the first match wins and object identity is not used.
            for (item in selectedItems) {
                if (item.id == items.get(position).id && item.userGroup == items.get(
                        position
                    )
                        .userGroup && item.typeOfTariff == items.get(
                        position
                    )
                        .typeOfTariff
                ) {
                    selected = item
                    break
                }
            }
            // Tariff == 0
            val listener: OfferSelectListener? = this.listener

            val isSelected: Boolean = selected != null

            // Once any offer has a selected load, the others are disabled
            var hasLoadedSelected: Boolean = false
            // The whole list is scanned on every tariff-row bind, so binding cost grows with the
            // list size.
            for (tariffDetails in items) {
                if (tariffDetails.isSelected) {
                    hasLoadedSelected = true
                    break
                }
            }

            tariffOfferViewHolder.itemView.isSelected = isSelected
            // Example: if item B has isSelected true, row A, whose isSelected is false, is
            // disabled and drawn at half opacity, while B stays enabled at full opacity. With no
            // flagged item, all rows are enabled. This flag is independent of the selectedItems
            // match that drives the radio button.
            tariffOfferViewHolder.binding.root.isEnabled =
                !(hasLoadedSelected && !`object`.isSelected)
            tariffOfferViewHolder.binding.root
                .setAlpha(if (hasLoadedSelected && !`object`.isSelected) 0.5f else 1f)
            // Holders are recycled, so the listener and click handler are reassigned on every bind
            // to stay tied to the current item.
            tariffOfferViewHolder.listener = listener

            // Falls back to the user group when AppUtils.hasValue rejects the tariff label.
            val title: String =
                if (AppUtils.hasValue(`object`.tariffLabel)) `object`.tariffLabel else `object`.userGroup

            (tariffOfferViewHolder.binding.radioButton as SCMRadioButton).setChecked(isSelected)

            (tariffOfferViewHolder.binding.radioButton as SCMRadioButton).setText(
                title + ": "
                        + CurrencyFormatter.getAmountInUserCurrency(
                    AppUtils.parseDoubleOrZero(`object`.rate)
                )
                        + "/" + TextResources.getResourceText(R.string.ML_Fifteen_Mins) + " (" + TextResources.getResourceText(
                    R.string.ML_Estimated
                ) + "*)"
            )

            (tariffOfferViewHolder.binding.detailsText as SCMTextView).setText(
                TextResources.getResourceText(R.string.ML_Tariff_details) + ": " + CurrencyFormatter.getAmountInUserCurrency(
                    AppUtils.parseDoubleOrZero(`object`.price)
                ) + "/" + TextResources.getResourceText(R.string.ML_kWH)
            )

            // A fresh ToggleClickListener is built on each bind so a click carries the item now
            // shown. Tariff rows pass code 1, while discount rows pass 3 to an
            // ActionClickListener.
            tariffOfferViewHolder.itemView.setOnClickListener(
                ToggleClickListener(
                    tariffOfferViewHolder,
                    tariffOfferViewHolder.binding,
                    listener,
                    `object`,
                    1
                )
            )
        } else if (getItemViewType(position) == discountViewType) {
            // Discount rows skip the enable and opacity handling used for tariff rows.
            val discountViewHolder = holder as DiscountViewHolder
            val `object`: TariffItem = items.get(position)
            var selected: TariffItem? = null
            for (item: TariffItem in selectedItems) {
                if (item.id == items.get(position).id && item.userGroup == items.get(
                        position
                    )
                        .userGroup && item.typeOfTariff == items.get(
                        position
                    ).typeOfTariff
                ) {
                    selected = item
                    break
                }
            }
            // Discount == 1
            val listener: OfferSelectListener? = this.listener
            val isSelected: Boolean = selected != null

            // The percentage placeholder gets the parsed rate times 100 as Double text, so a rate
            // of "0.25" becomes "25.0". The tariff type is lowercased with Locale.ROOT so the
            // output does not depend on the device locale. Both replacements are case-sensitive
            // (ignoreCase false).
            discountViewHolder.itemView.setSelected(isSelected)
            discountViewHolder.listener = listener

            (discountViewHolder.binding.radioButton as SCMRadioButton).setChecked(isSelected)

            (discountViewHolder.binding.radioButton as SCMRadioButton).setText(
                TextResources.getResourceText(R.string.ML_Discount_On_Charges).replace(
                    "[percentage]",
                    "" + (AppUtils.parseDoubleOrZero(`object`.rate) * 100),
                    false
                ).replace(
                    "[type of discount]",
                    `object`.typeOfTariff.lowercase(Locale.ROOT),
                    false
                )
            )

            discountViewHolder.itemView.setOnClickListener(
                ActionClickListener(
                    discountViewHolder,
                    discountViewHolder.binding,
                    listener,
                    `object`,
                    3
                )
            )
        }
    }

    @Override
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating from the parent's context keeps the RecyclerView's theme for the rows.
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.getContext())

        if (viewType == TariffOfferViewHolder.Companion.TARIFF_TYPE) {
            val itemBinding: ConnectorItemBinding = ConnectorItemBinding.inflate(layoutInflater, parent)
            // context!! throws if the adapter was built with a null context.
            return TariffOfferViewHolder(context!!, itemBinding)
        } else if (viewType == discountViewType) {
            val view: View = layoutInflater.inflate(
                R.layout.em_offer_item_selection_cell,
                parent, false
            )
            // The discount binding is assembled by hand: inflate without attaching, look up
            // rbOffer, and throw with the resource name if it is absent, so a layout lacking that
            // view fails immediately.
            val radioButton = ViewBindings.findChildViewById(view, R.id.rbOffer) as SCMRadioButton?
            if (radioButton == null) {
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.rbOffer)
                )
            }
            val itemBinding = OfferSelectionCellBinding(view as RelativeLayout, radioButton)
            return DiscountViewHolder(context!!, itemBinding)
        }
        // Any view type other than the two handled above still yields a tariff holder.
        val itemBinding: ConnectorItemBinding = ConnectorItemBinding.inflate(layoutInflater, parent)
        return TariffOfferViewHolder(context!!, itemBinding)
    }

    /**
     * Only items decides the count; selectedItems affects only how rows are drawn.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    class TariffOfferViewHolder : RecyclerView.ViewHolder {
        var listener: OfferSelectListener? = null
        val binding: ConnectorItemBinding

        constructor(context: Context, binding: ConnectorItemBinding) : super(
            binding.root
        ) {
            this.binding = binding
        }

        companion object {
            /**
             * Matches the value getItemViewType returns for primary TariffDetails and for plain
             * TariffItem rows.
             */
            const val TARIFF_TYPE: Int = 0
        }
    }

    class DiscountViewHolder : RecyclerView.ViewHolder {
        var listener: OfferSelectListener? = null
        val binding: OfferSelectionCellBinding

        constructor(context: Context, binding: OfferSelectionCellBinding) : super(
            binding.root as RelativeLayout
        ) {
            this.binding = binding
        }

        companion object {
            const val DISCOUNT_TYPE: Int = 0
        }
    }
}
