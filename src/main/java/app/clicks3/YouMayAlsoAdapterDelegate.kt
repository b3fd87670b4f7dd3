/*
 * Renders one "you may also" card in a delegate-driven RecyclerView list. The outer list holds
 * MyAdapterDelegateModule.ModuleData entries, and for each one bindViewHolder fills a nested,
 * vertically stacked RecyclerView with shortcut options. Which options appear is decided at bind
 * time from feature flags, utility-type checks and current-user data, so the nested list is
 * rebuilt from scratch on every bind. Each option is drawn by YouMayAlsoItemAdapterDelegate, which
 * gets the listener passed into this delegate's constructor. onCreateViewHolder must run before
 * bindViewHolder, because binding casts the holder to YouMayAlsoViewHolder and reads its module.
 */
package app.clicks3

import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core2.Preconditions
import app.model2.LocalizedStrings
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.features.FeatureFlags
import app.util2.CommonHelper
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.adapter.ItemAdapter
import app.adapter.ItemTypeRegistry

class YouMayAlsoAdapterDelegate(var listener: BillRequestSettings) : AdapterDelegate() {
    private val moduleProvider: Lazy<MyAdapterDelegateModule> = Preconditions.lazy {
        MyAdapterDelegateModule()
    }

    /**
     * Claims a position only when the item is this delegate's own nested ModuleData. The option
     * entries built during binding use a different ModuleData type, and the inner adapter draws
     * them instead.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return item is MyAdapterDelegateModule.ModuleData
    }

    override fun bindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val item = items[position] as MyAdapterDelegateModule.ModuleData
        val viewHolder = holder as YouMayAlsoViewHolder
        val module = viewHolder.module

        // Everything in this block runs against the card's root view, so findViewById looks up the
        // views inflated from you_may_also_cell_item.
        with(viewHolder.itemView) {
            module.itemView = this
            findViewById<SCMTextView>(R.id.tvYouMayAlso)
            module.optionsRecyclerView = module.itemView?.findViewById(R.id.rcvOptions)
            // A new LinearLayoutManager is set on every bind, and its default orientation lays the
            // options out vertically.
            val layoutManager = LinearLayoutManager(context)
            module.optionsRecyclerView?.layoutManager = layoutManager
            // Options are appended in the order of the checks below, which is the order they
            // appear on screen. If no check passes, the nested list is empty.
            val lstItems = ArrayList<AdapterItem>()
            if (FeatureFlags.isFeatureEnabled("Billing.Payment.SBIunipay") && SharedUser.isUtilityTypeFive()) {
                YouMayAlsoItemAdapterDelegate.YouMayAlsoModule.ModuleData(LocalizedStrings.getResourceText(R.string.ML_Quick_Pay), "BILLING_QUICK_PAY_DELHI").let(lstItems::add)
            }
            // This test uses Kotlin's nullable String.equals. When getCurrentUserData() returns
            // null, the receiver is null and the comparison with "1" yields false, so the option
            // is hidden instead of throwing. The match is case-sensitive.
            if (FeatureFlags.isFeatureEnabled("Billing.BudgetMyBill") && CommonHelper.helper.getCurrentUserData()?.defaultPaymentType
                .equals("1", ignoreCase = false) && CommonHelper.helper.isInCurrentList("Billing.BudgetMyBill.Access")
            ) {
                YouMayAlsoItemAdapterDelegate.YouMayAlsoModule.ModuleData(
                    CommonHelper.helper.getString2(R.string.ML_Title_Budget_My_Bill),
                    "BILLING_BUDGET_MY_BILL"
                )
                    .let(lstItems::add)
            }
            if (FeatureFlags.isFeatureEnabled("Billing.BillingQueries") && CommonHelper.helper.isInCurrentList(
                    "Billing.BillingQueries.Access"
                )
            ) {
                YouMayAlsoItemAdapterDelegate.YouMayAlsoModule.ModuleData(
                    CommonHelper.helper.getString2(R.string.ML_BILLING_Query),
                    "BILLING_QUERIES"
                )
                    .let(lstItems::add)
            }
            if (FeatureFlags.isFeatureEnabled("Billing.LevelPay") && CommonHelper.helper.isInCurrentList(
                    "Billing.LevelPay.Access"
                ) && CommonHelper.helper.getCurrentUserData()?.defaultPaymentType.equals("1", ignoreCase = false)
            ) {
                YouMayAlsoItemAdapterDelegate.YouMayAlsoModule.ModuleData(
                    CommonHelper.helper.getString2(R.string.ML_LevelPlay_Heading),
                    "LEVEL_PAY"
                )
                    .let(lstItems::add)
            }
            if (FeatureFlags.isFeatureEnabled("Billing.PaymentLocation") && CommonHelper.helper.isInCurrentList(
                    "Billing.PaymentLocation.Access"
                )
            ) {
                YouMayAlsoItemAdapterDelegate.YouMayAlsoModule.ModuleData(
                    CommonHelper.helper.getString2(R.string.ML_Default_Msg_ViewPaymentLocations),
                    "BILLING_PAYMENT_LOCATION"
                )
                    .let(lstItems::add)
            }
            // Offers and schemes depend only on their feature flag, with no access-list or user
            // check.
            if (FeatureFlags.isFeatureEnabled("Billing.OffersAndSchemes")) {
                YouMayAlsoItemAdapterDelegate.YouMayAlsoModule.ModuleData(LocalizedStrings.getResourceText(R.string.ML_PreLogin_OffersandSchemes), "OFFERS_SCHEMES")
                    .let(lstItems::add)
            }
            if (FeatureFlags.isFeatureEnabled("Billing.QuickBillPayment") && SharedUser.isUtilityTypeSix()) {
                YouMayAlsoItemAdapterDelegate.YouMayAlsoModule.ModuleData(
                    LocalizedStrings.getResourceText(R.string.ML_Quick_Payment),
                    "BILLING_QUICK_BILL_PAYMENT_MUMBAI"
                )
                    .let(lstItems::add)
            }
            // A fresh registry and ItemAdapter are created per bind. View type 6 is mapped to the
            // option delegate, so every entry in lstItems is drawn by it with the current
            // listener.
            val typeRegistry = ItemTypeRegistry()
            typeRegistry.addDelegate(6, YouMayAlsoItemAdapterDelegate(listener))
            ItemAdapter(lstItems, typeRegistry).let { module.optionsRecyclerView?.adapter = it }
        }
    }

    /**
     * Inflates with attachToRoot false so RecyclerView can attach the view itself. The holder
     * carries the module that bindViewHolder later fills with view references.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.you_may_also_cell_item, parent, false)
        return YouMayAlsoViewHolder(itemView, moduleProvider.value)
    }

    class YouMayAlsoViewHolder(
        itemView: View,
        val module: MyAdapterDelegateModule
    ) : BaseViewHolder(itemView)

    /**
     * Holds the view references found during binding so they stay reachable through the holder.
     * Both start null until bindViewHolder sets them.
     */
    class MyAdapterDelegateModule : BaseModule() {

        var itemView: View? = null
        var optionsRecyclerView: RecyclerView? = null

        /**
         * Marker item that makes isForViewType select this delegate. Its fields are not read by
         * the binding code here.
         */
        data class ModuleData(var data: String, val isForComparision: Boolean = true) : AdapterItem
    }
}
