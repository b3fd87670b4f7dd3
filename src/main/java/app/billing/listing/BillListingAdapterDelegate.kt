/*
 * Shows a bill-history cell that lists bill details in a nested RecyclerView, or a no-data message
 * when the list is empty. A single BillListingModule is created lazily on first use and shared by
 * every view holder this delegate creates. Each bind first calls initView with the holder's view
 * and initListener with the pay-bill callback, then reads the module's views and wrapped listener.
 * The module's fields therefore always point at the most recently bound cell, and its getters are
 * only meaningful after those two calls.
 */
package app.billing.listing

import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.app.Activity
import android.content.Context
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import decoration.DividerDecoration
import decoration.SpacingDecoration
import app.model2.LocalizedStrings
import app.billing.model2.MumbaiBillDetails
import app.util2.setGone
import app.util2.showView
import java.util.ArrayList

class BillListingAdapterDelegate(
    val activity: Activity,
    private var billListingPayBilClickListener: PayBillClickListener,
    val fragment: Fragment
) : AdapterDelegate() {

    /**
     * Created on first access and reused, so every holder receives the same module instance.
     */
    private val moduleLazy = lazy {
        BillListingModule(fragment, activity)
    }


    /**
     * Casts the list unchecked, so a non-list argument throws ClassCastException. It claims only
     * positions holding ModuleData.
     */
    override fun isForViewType(items: Any, position: Int): Boolean {
        return (items as List<AdapterItem>)[position] is BillListingModule.ModuleData
    }


    override fun bindViewHolder(
        items: Any,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val itemData = (items as List<AdapterItem>)[position] as BillListingModule.ModuleData
        (holder as BillListingViewHolder).module.initView(holder.itemView)
        // Must run before getBillingListingPayBillClickListener on the next lines, because that
        // getter reads a lateinit field.
        holder.module.initListener(this.billListingPayBilClickListener)
        // Chooses the list branch for one or more items. For example, an empty list of size 0
        // falls to the no-data branch.
        if (itemData.listOfEnergyCharges.size > 0) {
            // A new BillListingAdapter is built on every bind, with the current item's list and
            // the wrapper made by initListener.
            holder.module.getRecyclerView()?.let { recyclerView ->
                recyclerView.adapter = recyclerView.context?.let { context ->
                    BillListingAdapter(
                        context,
                        itemData.listOfEnergyCharges,
                        holder.module.getBillingListingPayBillClickListener()
                    )
                }
            }
            holder.module.getRecyclerView()?.apply {
                addItemDecoration(DividerDecoration(context, 0, false, false, 0f, 0f, 126))
            }
            // Shows the list and hides the message together, so exactly one of the two is visible
            // after binding.
            holder.module.getRecyclerView()?.showView()
            holder.module.getNoDataText()?.setGone()
        } else {
            // Empty case: hides the list and shows a localized no-data text instead.
            holder.module.getRecyclerView()?.setGone()
            holder.module.getNoDataText()?.showView()
            holder.module.getNoDataText()?.text =
                LocalizedStrings.getString(R.string.ML_ML_Billing_History_NoData)
        }

    }

    /**
     * Inflates through the shared module and hands that same module to the new holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BillListingViewHolder(
            LayoutInflater.from(parent.context).run {
                moduleLazy.value.viewFactory(this, parent)
            }, moduleLazy.value
        )
    }

    /**
     * Keeps a reference to the module so bindViewHolder can reach it.
     */
    class BillListingViewHolder(itemView: View, val module: BillListingModule) :
        BaseViewHolder(itemView)


    /**
     * Holds view references and the listener wrapper for whichever cell was last passed to
     * initView and initListener.
     */
    class BillListingModule(fragment: Fragment, activity: Activity) : AbstractObservable() {
        private var recyclerView: RecyclerView? = null
        private var noDataText: SCMTextView? = null
        var itemView: View? = null
        /**
         * Reading this before initListener has run throws UninitializedPropertyAccessException.
         */
        lateinit var billListingPayBilClickListener: BillClickListener


        /**
         * To get billing's listing Recyclerview from the view
         *
         * @return recyclerView RecyclerView
         */
        fun getRecyclerView(): RecyclerView? {
            return recyclerView
        }

        /**
         * Null until initView runs, or if the layout has no tvNoData view.
         */
        fun getNoDataText(): SCMTextView? {
            return noDataText
        }

        /**
         * To get BillClickListener Interface
         *
         * @return billListingPayBilClickListener BillClickListener
         */
        fun getBillingListingPayBillClickListener(): BillClickListener {
            return billListingPayBilClickListener
        }

        /**
         * Passes attachToRoot false, so parent only supplies layout parameters and the
         * RecyclerView attaches the view itself.
         */
        fun viewFactory(layoutInflater: LayoutInflater, parent: ViewGroup): View {
            return layoutInflater.inflate(R.layout.billing_bill_listing_cell_item, parent, false)
        }

        /**
         * To init View from activity
         *
         * @param itemView  View bind particular module
         */
        fun initView(itemView: View) {
            this.itemView = itemView
            // Each lookup stays null if the id is missing from the layout, and the null-safe calls
            // below then do nothing.
            recyclerView = itemView.findViewById(R.id.rcvNonEnergyCharges)
            noDataText = this.itemView?.findViewById(R.id.tvNoData)
            recyclerView?.setHasFixedSize(true)
            recyclerView?.apply {
                // Lays out rows in a vertical list using the RecyclerView's own context.
                layoutManager = LinearLayoutManager(context)
            }
            recyclerView?.itemAnimator = DefaultItemAnimator()
            recyclerView?.addItemDecoration(
                SpacingDecoration(
                    GlobalAccess.instance.resources
                        .getDimension(R.dimen.horizontal_vertical_cell_spacing).toInt(), 1
                )
            )
        }

        /**
         * To init BillClickListener Interface from activity
         *
         * @param billListingPayBilClickListener PayBillClickListener
         */
        fun initListener(billListingPayBilClickListener: PayBillClickListener) {
            // Replaces any wrapper set by a previous bind, so the latest callback wins.
            this.billListingPayBilClickListener = BillClickListener(
                billListingPayBilClickListener
            )
        }


        /**
         * modual data of bill listing
         *
         * @param listOfEnergyCharges ArrayList<MumbaiBillDetails>
         * @param context Context
         */
        data class ModuleData(
            var listOfEnergyCharges: ArrayList<MumbaiBillDetails>,
            val context: Context
        ) :
            AdapterItem
    }

    /**
     * Callback that receives the bill details of the clicked row.
     */
    interface PayBillClickListener {
        fun onBillClicked(mumbaiBillDetails: MumbaiBillDetails)

    }

}
