package app.billing.listing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.model2.MumbaiBillDetails
import app.currency.CurrencyFormatter
import app.model2.AppUtils
import app.util2.parseDoubleOrDefault
import com.pelnelio.tatapower.R

/**
 * The bills of the bill listing card: number and amount per row; tapping a row hands its bill to
 * the click listener.
 */
class BillListingAdapter(
    private val context: Context,
    private val bills: ArrayList<MumbaiBillDetails>,
    private val clickListener: BillClickListener
) : RecyclerView.Adapter<BillListingAdapter.BillViewHolder>() {

    class BillViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        /**
         * Inflated from the adapter's own context rather than the parent's, with attachToRoot
         * false.
         */
        return BillViewHolder(LayoutInflater.from(context).inflate(R.layout.security_deposit_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val bill = bills[position]
        // The safe calls skip any of these views the layout lacks.
        holder.itemView.findViewById<TextView>(R.id.tvBillNoLabel)?.text = AppUtils.getResourceText(R.string.ML_Bill_No)
        holder.itemView.findViewById<TextView>(R.id.tvBillNo)?.text = bill.billNumber
        // The amount string is parsed to a double with 0.0 as the default, then formatted as
        // rupees.
        holder.itemView.findViewById<TextView>(R.id.tvAmount)?.text =
            CurrencyFormatter.THIRD_INSTANCE.formatRupees(bill.billAmount.parseDoubleOrDefault(0.0))
        holder.itemView.findViewById<TextView>(R.id.tvPayBill)?.text = AppUtils.getResourceText(R.string.ML_BILLING_BTN_PayBill)
        // Reset on every bind, so a recycled row hands over the bill it shows now.
        holder.itemView.setOnClickListener { clickListener.onBillClicked(bill) }
    }

    /**
     * Reads the caller's list directly, so changes to it show only after the adapter is notified.
     */
    override fun getItemCount(): Int = bills.size
}
