/*
 * Binds a bill breakdown card in a RecyclerView list: isForViewType claims positions holding a
 * ModuleData, onCreateViewHolder inflates the card, and onBindViewHolder fills it from the wrapped
 * BillResponse. One lazily created ViewModule is handed to every ViewHolder, so each bind first
 * points the module's view fields at the current holder's views and only then writes texts and
 * visibilities through them. Whether the payment extension and PDF links show depends on feature
 * and access checks made at bind time. A click on the PDF link goes to a ClickDispatcher built
 * with the Callback and the bound item.
 */
package app.account3

import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.billing2.BillResponse
import app.features.FeatureFlags
import app.ui.clicks2.ClickDispatcher
import app.util2.AppUtils
import app.util2.DateUtils
import app.util2.NumberFormatUtil
import app.util2.CommonHelper.Utils
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.R.id as ViewIds
import kotlin.collections.firstOrNull as K
import java.util.Calendar

class BillBreakdownAdapterDelegate(val callBack: Callback) : AdapterDelegate<List<AdapterItem>>() {
    /**
     * Created on first use and shared by every holder this delegate makes, so its view fields
     * always refer to the views of the most recently bound holder.
     */
    private val moduleProvider = lazy { ViewModule() }

    /**
     * Only the item's type decides the match: any ModuleData at the position is routed to this
     * delegate.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int) = items[position] is ViewModule.ModuleData

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Both casts throw if a holder from another delegate or a different item type reaches
        // here; isForViewType and onCreateViewHolder keep the pair matched.
        val module = (holder as ViewHolder).module
        val itemData = items[position] as ViewModule.ModuleData
        with(module) {
            // Rebinding the shared module to this holder's views must happen before any text is
            // set below, or the writes would land on the views of whichever row was bound before.
            itemView = holder.itemView
            holder.itemView.findViewById<LinearLayout>(ViewIds.layMainContainerView)
            itemView?.findViewById<SCMTextView>(ViewIds.tvBillBreakdown)
            billCycleView = itemView?.findViewById<SCMTextView>(ViewIds.tvBillCycle)
            previousBalanceLayout = itemView?.findViewById<View>(ViewIds.llPreviousBalance)
            itemView?.findViewById<SCMTextView>(ViewIds.tvPreviousBalance)
            itemView?.findViewById<SCMTextView>(ViewIds.tvPreviousBalanceAmount)
            itemView?.findViewById<View>(ViewIds.llPaymentReceived)
            paymentReceivedView = itemView?.findViewById<SCMTextView>(ViewIds.tvPaymentReceived)
            paymentReceivedAmountView = itemView?.findViewById<SCMTextView>(ViewIds.tvPaymentReceivedAmount)

            itemView?.findViewById<View>(ViewIds.llCurrentElectricityCharges)
            itemView?.findViewById<View>(ViewIds.electric_divider)
            itemView?.findViewById<SCMTextView>(ViewIds.tvCurrentElectricityCharges)
            itemView?.findViewById<SCMTextView>(ViewIds.tvCurrentElectricityChargesAmount)

            itemView?.findViewById<View>(ViewIds.llCurrentSolidWasteCharges)
            itemView?.findViewById<SCMTextView>(ViewIds.tvCurrentSolidWasteCharges)
            itemView?.findViewById<SCMTextView>(ViewIds.tvCurrentSolidChargesAmount)

            itemView?.findViewById<View>(ViewIds.llCurrentWaterCharges)
            itemView?.findViewById<View>(ViewIds.water_divider)
            itemView?.findViewById<SCMTextView>(ViewIds.tvCurrentWaterCharges)
            itemView?.findViewById<SCMTextView>(ViewIds.tvCurrentWaterChargesAmount)

            itemView?.findViewById<View>(ViewIds.llCurrentGasCharges)
            itemView?.findViewById<View>(ViewIds.gas_divider)
            itemView?.findViewById<SCMTextView>(ViewIds.tvCurrentGasCharges)
            itemView?.findViewById<SCMTextView>(ViewIds.tvCurrentGasChargesAmount)

            itemView?.findViewById<View>(ViewIds.llTotalAmountDue)

            totalAmountDueView = itemView?.findViewById<SCMTextView>(ViewIds.tvTotalAmountDue)

            totalAmountDueValueView = itemView?.findViewById<SCMTextView>(ViewIds.tvTotalAmountDueValue)

            viewPdfView = itemView?.findViewById<SCMTextView>(ViewIds.txtViewPDF)

            paymentExtensionView = itemView?.findViewById<SCMTextView>(ViewIds.txtPaymentExtension)

            itemView?.findViewById<View>(ViewIds.late_payment_divider)
            itemView?.findViewById<SCMTextView>(ViewIds.tvLatePaymentCharges)
            itemView?.findViewById<View>(ViewIds.llLatePaymentCharges)
            itemView?.findViewById<SCMTextView>(ViewIds.tvLatePaymentChargesAmount)

            itemView?.findViewById<View>(ViewIds.llCurrentCharges)
            itemView?.findViewById<TextView>(ViewIds.tvCurrentCharges)
            currentChargesAmountView = itemView?.findViewById<TextView>(ViewIds.tvCurrentChargesAmount)

            itemView?.findViewById<View>(ViewIds.linedividerPaymentsRecieved)
            previousBalanceDividerView = itemView?.findViewById<View>(ViewIds.lineDividerPreviousBalance)
        }

        // Only the first bill is used; with an empty list the bill cycle text is left unchanged
        // from any earlier bind.
        val getBillItem = itemData.getBillResponseData.bills.K()
        if (getBillItem != null) {
            module.billCycleView?.setText(getBillItem.billingPeriod)
        }
        // The non-null assertions require the inflated layout to contain both link views; if
        // either is missing, binding throws.
        Utils.underlineText(module.viewPdfView!!)
        Utils.underlineText(module.paymentExtensionView!!)
        // The label is followed by the device's current date in day/month/year form, not by a date
        // taken from the bill.
        module.paymentReceivedView?.setText(
            Utils.getString2(R.string.ML_Payment_Received_on) + " " +
                    DateUtils.instance.formatDate(Calendar.getInstance().getTime(), "dd/MM/yyyy")
        )
        module.paymentReceivedAmountView?.setText(NumberFormatUtil.formatAmount("0.00", 2))

        // The payment extension link needs the feature, the access right and payment type "1"
        if (FeatureFlags.isEnabled("Billing.PaymentExtension")
            && Utils.isInCurrentList("Billing.UtilityBill.PaymentExtension.Access")
            && (Utils.currentUserData?.defaultPaymentType).equals("1", false)
        ) {
            module.paymentExtensionView?.let(AppUtils::showView)
        } else {
            // Also reached when no user data is loaded, because the null-safe equals then returns
            // false; the payment type match is case-sensitive.
            module.paymentExtensionView?.let(AppUtils::setGone)
        }
        // The previous balance row and its divider are hidden on every bind, whatever the bill
        // holds.
        module.previousBalanceDividerView?.setVisibility(View.GONE)
        module.previousBalanceLayout?.let(AppUtils::setGone)
        // Shows the current demand with a leading plus sign, formatted to two decimals.
        module.currentChargesAmountView
            ?.setText("+ " + NumberFormatUtil.formatAmount(itemData.getBillResponseData.currentDemand, 2))
        itemData.getBillResponseData.let {
            val totalAmount = it.currentOutstanding
            val dueDate = it.outstandingDueDate
            // The due date must arrive as yyyyMMdd; it is shown after the label in parentheses as
            // abbreviated month, day and year.
            module.totalAmountDueView?.setText(
                "${Utils.getString2(R.string.ML_TotalAmountDue)} (${
                    DateUtils.instance.convertDateFormat(
                        dueDate,
                        "yyyyMMdd",
                        "MMM dd, yyyy",
                        false
                    )
                })"
            )
            module.totalAmountDueValueView?.setText(
                NumberFormatUtil.formatAmount(
                    totalAmount,
                    2
                )
            )
        }
       // The PDF link is visible only with the view-bill access right, but the click listener
       // below is attached either way.
       if(Utils.isInCurrentList("Billing.UtilityBill.ViewBill.Access")) {
           module.viewPdfView?.setVisibility(View.VISIBLE)
       } else {
           module.viewPdfView?.setVisibility(View.GONE)
       }
        // A new listener replaces the previous one on each bind, so a recycled row always
        // dispatches the item now at its position.
        module.viewPdfView?.setOnClickListener(ClickDispatcher(callBack, itemData, 3))
    }

    /**
     * Inflated without attaching to the parent because RecyclerView adds the row itself; every
     * holder receives the same module instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(moduleProvider.value.layoutRes, parent, false),
        moduleProvider.value
    )

    /**
     * Holds the card's layout id, the nullable view references that onBindViewHolder writes
     * through, and the item type this delegate accepts.
     */
    class ViewModule : BaseModule() {
        val layoutRes: Int
            get() = R.layout.bill_breakdown_cell_item
        // These view fields stay null until the first bind assigns them, and each later bind
        // overwrites them.
        var itemView: View? = null
        var previousBalanceLayout: View? = null
        var paymentReceivedView: SCMTextView? = null
        var paymentReceivedAmountView: SCMTextView? = null
        var totalAmountDueView: SCMTextView? = null
        var totalAmountDueValueView: SCMTextView? = null
        var viewPdfView: SCMTextView? = null
        var billCycleView: SCMTextView? = null
        var paymentExtensionView: SCMTextView? = null
        var currentChargesAmountView: TextView? = null
        var previousBalanceDividerView: View? = null
        // Wraps one BillResponse as a list item; as a data class, two items with equal responses
        // compare equal.
        data class ModuleData(
            var getBillResponseData: BillResponse
        ) : AdapterItem
    }

    /**
     * Carries the shared module so that onBindViewHolder can reach it after casting the holder.
     */
    class ViewHolder(itemView: View, internal val module: ViewModule) : BaseViewHolder(itemView)

    /**
     * Implemented by the host screen and passed into the ClickDispatcher attached to the PDF link.
     */
    interface Callback {
        fun onPdfRequested(pdfUrl: String)
    }
}
