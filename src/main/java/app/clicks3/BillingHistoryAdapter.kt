/*
 * Binds billing history rows, showing each bill record's number, date, amount and due date.
 * Formatting is chosen by SharedUser's utility type checks. Views are looked up by id on every
 * bind and stored in a module that all holders of one adapter share, so the module reflects
 * whichever row was bound last. After the texts are set, a ClickDispatcher built from the
 * constructor's callback, the record and 0 becomes the row's click listener.
 */
package app.clicks3

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.billing4.BillRecord
import app.metrics.codec.ResourceUtils.getResourceText as resourceText
import app.util2.AppUtils
import app.util2.DateUtils
import app.util2.NumberFormatUtil
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.tatapower.R

class BillingHistoryAdapter(var callback: RequestListener) : AdapterDelegate() {

    override fun isForViewType(items: List<AdapterItem>, position: Int) =
            items[position] is BillingHistoryModule.ModuleData

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as BillingHistoryViewHolder).run {
            this.module.run {
                // The cast relies on isForViewType having accepted this position, so only
                // ModuleData items arrive here.
                val billData = (items[position] as BillingHistoryModule.ModuleData).billHistoryData
                val listener = this@BillingHistoryAdapter.callback
                // itemView here is the holder's view, since the module has no such field. A lookup
                // that finds no view leaves its field null, and the safe calls below then skip it.
                billNoView = itemView.findViewById(R.id.txtBillNo)
                dateView = itemView.findViewById(R.id.txtTransactionDate)
                amountView = itemView.findViewById(R.id.txtTransactionAmount)
                arrowIcon = itemView.findViewById(R.id.iconFWArrow)
                dueDateView = itemView.findViewById(R.id.txtDueDateAt)
                // The checks run in the order four, six, five, and the first match wins. Any other
                // utility type takes the final branch.
                if (SharedUser.isUtilityTypeFour()) {
                    billNoView?.let {
                        AppUtils.setGone(it)
                    }
                    // A value matching yyyy-MM-dd'T'HH:mm:ss is rewritten as MM/dd/yyyy. For this
                    // type the due date comes from billData.date rather than billingDueDate.
                    dateView?.text =
                        DateUtils.instance.convertDateFormat(billData.billingDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy", false)
                    // Type four formats the trimmed raw amount to two decimals, while types five
                    // and six read displayBillAmount instead.
                    amountView?.text =
                        NumberFormatUtil.Formatter
                            .formatAmount(AppUtils.trimToEmpty(billData.amount), 2)
                    dueDateView?.let {
                        it.text = "${resourceText(R.string.ML_Due_At)} ${
                            DateUtils.instance
                                .convertDateFormat(billData.date, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy", false)
                        }"
                    }
                } else if (SharedUser.isUtilityTypeSix()) {
                    // Type six is the only branch that shows the bill number, and it hides the
                    // date view instead.
                    billNoView?.let {
                        AppUtils.showView(it)
                    }
                    dateView?.let {
                        AppUtils.setGone(it)
                    }
                    billNoView?.text = billData.billNumber
                    // An unparsable displayBillAmount falls back to 0.0, whose string form is then
                    // formatted to two decimals.
                    amountView?.text =
                        NumberFormatUtil.Formatter.formatAmount(AppUtils.parseDoubleOrDefault(billData.displayBillAmount, 0.0)
                            .toString(), 2)
                    dueDateView?.let {
                        it.text = "${resourceText(R.string.ML_Due_At)} ${billData.billingDueDate}"
                    }
                } else if (SharedUser.isUtilityTypeFive()) {
                    billNoView?.let {
                        AppUtils.setGone(it)
                    }
                    // Type five shows billingDate exactly as received, without date conversion.
                    dateView?.text = billData.billingDate
                    amountView?.text =
                        NumberFormatUtil.Formatter
                            .formatAmount(AppUtils.parseDoubleOrDefault(billData.displayBillAmount, 0.0)
                                .toString(), 2)
                    dueDateView?.let {
                        it.text = "${resourceText(R.string.ML_Due_At)} ${billData.billingDueDate}"
                    }
                } else {
                    billNoView?.let {
                        AppUtils.setGone(it)
                    }
                    dateView?.text =
                        DateUtils.instance.convertDateFormat(billData.billingDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy", false)
                    // A credit marker becomes a leading minus, so "120.50 CR" becomes "- 120.50 ".
                    // The case-insensitive removal keeps the space that came before it.
                    amountView?.text = if(billData.displayBillAmount.contains("CR", true)) "- ${billData.displayBillAmount.replace("CR", "", true)}"
                    else billData.displayBillAmount
                    dueDateView?.let {
                        it.text = "${resourceText(R.string.ML_Due_At)} ${billData.billingDueDate}"
                    }
                }

                AppUtils.setTextColorPrimary(itemView)

                // A new listener is set on every bind, so a recycled row dispatches the record it
                // currently shows.
                itemView.setOnClickListener(
                    ClickDispatcher(listener, billData, 0)
                )

                // Types four and six get the right arrow glyph, and every other type, five
                // included, gets the PDF glyph.
                arrowIcon?.text = GlobalAccess.getGlobalAppContext().resources.getString(if (!SharedUser.isUtilityTypeFour() && !SharedUser.isUtilityTypeSix()) {
                    R.string.scm_pdf
                } else {
                    R.string.scm_arrow_right
                })
            }
        }
    }

    class BillingHistoryViewHolder(itemView: View, val module: BillingHistoryModule) : BaseViewHolder(itemView)

    /**
     * Holds the row's view references. A single instance is shared by every holder this adapter
     * creates.
     */
    class BillingHistoryModule : AbstractObservable() {
        var arrowIcon: IconTextView? = null
        var billNoView: TextView? = null
        var dateView: TextView? = null
        var amountView: TextView? = null
        var dueDateView: TextView? = null

        data class ModuleData(var billHistoryData: BillRecord) : AdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BillingHistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.billing_history_list_item, parent, false), moduleProvider.value)

    /**
     * Created on the first onCreateViewHolder call and reused for every later holder.
     */
    private val moduleProvider = lazy(::BillingHistoryModule)
}
