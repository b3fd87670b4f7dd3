/*
 * Binds scheduled-payment rows in a delegate-based RecyclerView adapter. The delegate claims items
 * that are PaymentModule.ModuleData, inflates the row layout, and pairs each new view holder with
 * one shared PaymentModule. On each bind, that module looks up the row's text views and fills in
 * the due date, masked account and amount. It also wires the cancel label so that a tap reports
 * the payment's futurePayId to the CancelCallback given to the delegate.
 */
package app.clicks3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.billing4.FuturePayment
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.BaseModule
import app.util2.DateUtils
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R

class ScheduledPaymentAdapterDelegate(val callBack: CancelCallback) : AdapterDelegate<List<AdapterItem>>() {

    /**
     * The lazy value builds a single PaymentModule on the first onCreateViewHolder call and hands
     * that same instance to every view holder, so all rows share one module and its view fields.
     */
    private val moduleFactory = lazy { PaymentModule() }

    /**
     * The type check decides which rows this delegate handles; any other AdapterItem falls through
     * to other delegates.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int) =
            items[position] is PaymentModule.ModuleData

    override fun onBindViewHolder(items: List<AdapterItem>, position: Int, holder: RecyclerView.ViewHolder,
                                  payloads: MutableList<Any>) {

        // Both casts are unchecked, so they rely on isForViewType having routed only ModuleData
        // rows, with holders built by onCreateViewHolder, to this method.
        val viewHolder = holder as PaymentViewHolder
        val moduleData = items[position] as PaymentModule.ModuleData
        viewHolder.module.onBindViewHolder(callBack, viewHolder.itemView, moduleData)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, which adds
        // it later.
        val view = inflater.inflate(R.layout.adapter_delegate_single_scheduled_payment, parent, false)
        return PaymentViewHolder(view, moduleFactory.value)
    }

    class PaymentViewHolder(view: View, val module: PaymentModule) : BaseViewHolder(view)

    class PaymentModule : BaseModule() {

        data class ModuleData(
                var scheduledPaymentData: FuturePayment
        ) : AdapterItem


        /**
         * These fields are overwritten on every bind, so they always point at whichever row was
         * bound most recently.
         */
        private var paymentDateView: SCMTextView? = null
        private var paymentDetailView: SCMTextView? = null
        private var paymentAmountView: SCMTextView? = null
        private var itemView: View? = null

        fun onBindViewHolder(callBack: CancelCallback,
                             view: View, moduleData: ModuleData) {
            itemView = view
            paymentDateView = itemView?.findViewById(R.id.tvPaymentDate)
            paymentDetailView = itemView?.findViewById(R.id.tvPaymentDetail)
            paymentAmountView = itemView?.findViewById(R.id.tvPaymentAmount)
            val tvCancelView : SCMTextView? = itemView?.findViewById(R.id.tvCancel)
            val scheduledPaymentData = moduleData.scheduledPaymentData

            // A new listener is set on every bind, so a recycled row reports its current payment's
            // futurePayId rather than an adapter position.
            tvCancelView?.setOnClickListener { callBack.onCancel(scheduledPaymentData.futurePayId) }

            paymentDateView?.text = DateUtils.instance
                    .convertDateFormat(scheduledPaymentData.dueDate, "MM/dd/yyyy",
                            "MMM dd, yyyy", false)

            // Only the last four characters of the account are shown
            paymentDetailView?.text = "**** **** **** " +
                    scheduledPaymentData.bankAccount.let {
                        // Accounts shorter than four characters are shown whole, so "12" becomes
                        // "**** **** **** 12" and "987654321" becomes "**** **** **** 4321".
                        if (it.length >= 4) it.substring(it.length - 4)
                        else it
                    }

            // The amount's own string form is appended to a fixed currency symbol, with no
            // rounding or grouping.
            paymentAmountView?.text = "\u20b9" + scheduledPaymentData.amount

        }
    }

    /**
     * Implemented by whoever builds the delegate; the argument it receives is a payment id.
     */
    interface CancelCallback {
        fun onCancel(position: Int)
    }


}
