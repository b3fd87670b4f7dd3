/*
 * Shows a card listing up to two upcoming scheduled payments, with cancel buttons, a header icon
 * and a view-all link. The delegate is built with a callback, a BillingViewModel and a
 * LifecycleOwner, and forwards all three to the shared module on every bind. The module looks up
 * its views, fills one slot from each of the first two FuturePayment entries, and hides any slot
 * with no entry. Its click listeners report to ScheduledPaymentsCallBack by position in the
 * payment list. Because all holders share one module, its view fields refer only to the last bound
 * card.
 */
package app.clicks3

import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.AbstractObservable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.billing4.FuturePayment
import app.profile.ProfileUtils
import app.util2.DateUtils
import app.util2.setGone
import app.util2.showView
import billing2.BillingViewModel
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R

class ScheduledPaymentsAdapterDelegate(
    private val callBack: ScheduledPaymentsCallBack,
    private val viewModel: BillingViewModel,
    private val owner: LifecycleOwner,
) : AdapterDelegate() {
    private val moduleProvider: Lazy<ScheduledPaymentsModule> = lazy { ScheduledPaymentsModule() }

    override fun isForViewType(items: Any, position: Int): Boolean {
        return (items as List<Any>)[position] is ScheduledPaymentsModule.ModuleData
    }

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder as ScheduledPaymentsViewHolder
        val data = (items as List<*>)[position] as ScheduledPaymentsModule.ModuleData
        // Values held by the delegate are passed on each bind rather than stored in the module, so
        // the shared module gets them fresh every time.
        holder.module.bindViewHolder(data, holder.itemView, callBack, viewModel, owner)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutView: View =
            LayoutInflater.from(parent.context).inflate(moduleProvider.value.getItemViewLayoutId(), parent, false)
        return ScheduledPaymentsViewHolder(layoutView, moduleProvider.value)
    }

    class ScheduledPaymentsViewHolder constructor(
        itemView: View, val module: ScheduledPaymentsModule
    ) : BaseViewHolder(itemView)

    class ScheduledPaymentsModule: AbstractObservable() {
        private var itemView: View? = null
        private var paymentDate1: SCMTextView? = null
        private var paymentDetail1: SCMTextView? = null
        private var paymentAmount1: SCMTextView? = null
        private var cancel1: SCMTextView? = null
        private var paymentDate2: SCMTextView? = null
        private var paymentDetail2: SCMTextView? = null
        private var paymentAmount2: SCMTextView? = null
        private var cancel2: SCMTextView? = null
        private var viewAllPayments: SCMTextView? = null
        private var headerRightIcon: IconTextView? = null
        private var payment1Layout: View? = null
        private var payment2Layout: View? = null

        fun getItemViewLayoutId() = R.layout.scheduled_payments_adapter_delegate
        fun bindViewHolder(data: ModuleData, view: View, callBack: ScheduledPaymentsCallBack, viewModel: BillingViewModel, owner: LifecycleOwner) {
            itemView = view
            paymentDate1 = itemView?.findViewById(R.id.tvPaymentDate1)
            paymentDetail1 = itemView?.findViewById(R.id.tvPaymentDetail1)
            paymentAmount1 = itemView?.findViewById(R.id.tvPaymentAmount1)
            cancel1 = itemView?.findViewById(R.id.tvCancel1)
            paymentDate2 = itemView?.findViewById(R.id.tvPaymentDate2)
            paymentDetail2 = itemView?.findViewById(R.id.tvPaymentDetail2)
            paymentAmount2 = itemView?.findViewById(R.id.tvPaymentAmount2)
            cancel2 = itemView?.findViewById(R.id.tvCancel2)
            viewAllPayments = itemView?.findViewById(R.id.tvViewAllPayments)
            headerRightIcon = itemView?.findViewById(R.id.tvHeaderRightIcon)
            payment1Layout = itemView?.findViewById(R.id.clPayment1)
            payment2Layout = itemView?.findViewById(R.id.clPayment2)

            // Wraps the current label text in a SpannableString so ProfileUtils.setSpanToEnd can
            // add the span, then sets it back.
            viewAllPayments?.let {
                // Converting the text with toString yields plain text, which drops any span left
                // by an earlier bind before the new one is added.
                val tvPaymentsTitle = SpannableString(it.text.toString())
                ProfileUtils.setSpanToEnd(it, tvPaymentsTitle, UnderlineSpan(),0,0)
                it.text = tvPaymentsTitle
            }

            with(data.scheduledPaymentsList) {
                // An empty list hides the first slot, and the size check below then hides the
                // second, so no stale payment from a recycled view stays visible.
                if (!this.isNullOrEmpty()) {
                    // The due date is expected in MM/dd/yyyy form and is reformatted to an
                    // abbreviated month, day and year.
                    paymentDate1?.text = DateUtils.instance.convertDateFormat(get(0).dueDate,
                        "MM/dd/yyyy", "MMM dd, yyyy", false)
                    paymentDetail1?.let {
                        var lastFourDigits = ""
                        // Only the last four characters are shown after the mask. For example, an
                        // account of "1234567890" has length 10, so digits is 6 and the text
                        // becomes "**** **** **** 7890". An account shorter than four characters,
                        // such as "12", is shown whole.
                        lastFourDigits = if (this.get(0).bankAccount.length >= 4) {
                            val digits = this.get(0).bankAccount.length - 4
                            this.get(0).bankAccount.substring(digits)
                        } else {
                            this.get(0).bankAccount
                        }
                        it.text = "**** **** **** $lastFourDigits"

                    }
                    paymentAmount1?.let {
                        // The amount string gets the Indian rupee sign prefixed, so "500" is shown
                        // as "₹500".
                        it.text = "\u20B9${this.get(0).amount}"
                    }
                    payment1Layout?.showView()
                } else {
                    payment1Layout?.setGone()
                }

                // Entries beyond the second are never shown in this card; the view-all link is the
                // way to reach them. takeLast(4) masks the account the same way as the first slot,
                // again showing shorter values whole.
                if (this.size > 1) {
                    paymentDate2?.text = this.get(1).dueDate
                    paymentDetail2?.text = "**** **** **** ${this.get(1).bankAccount.takeLast(4)}"
                    paymentAmount2?.text = this.get(1).amount
                    payment2Layout?.showView()
                } else {
                    payment2Layout?.setGone()
                }
                // list is the same ArrayList object held by data. The guards in the listeners
                // therefore check its size at click time, and a cancel tap only reaches the
                // callback if that index still exists.
                val list = data.scheduledPaymentsList
                // Listeners are replaced on every bind, so a recycled card never reports clicks
                // for a list it showed earlier.
                headerRightIcon?.setOnClickListener {
                    callBack.onHeaderIconClicked()
                }
                cancel1?.setOnClickListener {
                    if (list.isNotEmpty()) {
                        // The callback receives an index into scheduledPaymentsList, not a payment
                        // id, so it must resolve the index against the same list.
                        callBack.onCancelClicked(0)
                    }
                }
                cancel2?.setOnClickListener {
                    if (list.size > 1) {
                        callBack.onCancelClicked(1)
                    }
                }
                viewAllPayments?.setOnClickListener {
                    callBack.onViewAllClicked()
                }
            }
        }


        /**
         * Both the field and the list are mutable. Changes take effect on the next bind, and the
         * cancel guards read them at click time.
         */
        data class ModuleData(var scheduledPaymentsList: ArrayList<FuturePayment>): AdapterItem
    }

    /**
     * Implemented by the hosting screen. Every position passed to it is an index into the bound
     * scheduledPaymentsList.
     */
    interface ScheduledPaymentsCallBack {
        fun onPaymentClicked(position: Int)
        fun onCancelClicked(position: Int)
        fun onViewAllClicked()
        fun onHeaderIconClicked()
    }
}
