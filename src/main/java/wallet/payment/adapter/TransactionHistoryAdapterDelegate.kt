/*
 * Binds transaction-history rows in a RecyclerView. The delegate claims ModuleData items, inflates
 * the history cell layout and hands binding to one MyAdapterDelegateModule shared by its holders.
 * Binding fills the date, description, signed amount and balance. It hides the balance block when
 * the wallet flag is set and shows the e-mail invoice link only for ADD_MONEY with an invoice
 * number. A trailing minus on the amount picks a red remove sign, otherwise a green add sign. Taps
 * on the invoice link go to the TransactionClickListener given to the delegate.
 */
package wallet.payment.adapter

import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.graphics.Color
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.payment2.TransactionDetailsData
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.NumberFormatUtil
import app.util2.ThemeUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmPaymentHistoryItemCellBinding

class TransactionHistoryAdapterDelegate(
    private val listener: TransactionClickListener,
) : AdapterDelegate<List<AdapterItem>>() {

    /**
     * Created when the first holder is made and reused after that, so all holders from this
     * delegate share one module instance.
     */
    private val moduleProvider: Lazy<MyAdapterDelegateModule> = lazy { MyAdapterDelegateModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // Only ModuleData items are handled here; other item types are left to other delegates.
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    class HistoryViewHolder(view: View, val module: MyAdapterDelegateModule) : BaseViewHolder(view)

    override fun bindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        /**
         * The casts assume the holder came from onCreateViewHolder and the item passed
         * isForViewType; anything else throws ClassCastException.
         */
        val h = holder as HistoryViewHolder
        val data = items[position] as MyAdapterDelegateModule.ModuleData
        h.module.bind(
            h,
            data,
            listener,
            h.adapterPosition
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.em_payment_history_item_cell, parent, false),
            moduleProvider.value
        )
    }

    class MyAdapterDelegateModule : AbstractObservable() {

        data class ModuleData(val transactionDetailsData: TransactionDetailsData, val isPaytmWallet: Boolean) : AdapterItem

        /**
         * Sets every text, color and visibility on each call, because recycled holders keep the
         * state of the previous row.
         */
        fun bind(h: HistoryViewHolder, data: ModuleData, listener: TransactionClickListener, position: Int) {
            // Throws if a required view is missing from the item layout
            val binding = EmPaymentHistoryItemCellBinding.bind(h.itemView)
            val transactionDetails = data.transactionDetailsData

            val tvDate: SCMTextView = binding.tvDate
            val tvTnxType: SCMTextView = binding.tvTransactionType
            val tvTnxVal: SCMTextView = binding.tvTransactionValue
            val tvTnxSign: IconTextView = binding.itvTransactionSign
            val tvBalVal: SCMTextView = binding.tvBalanceValue
            val tvEmail: SCMTextView = binding.tvEmailInvoice
            val rlBalance = binding.rlBalance

            // The link color comes from the theme's button color string; Color.parseColor throws
            // IllegalArgumentException if that string is not a valid color.
            tvEmail.setTextColor(Color.parseColor(ThemeUtils.instance.buttonColor))
            CommonHelper.underlineText(tvEmail)
            // Both branches are needed because a recycled holder may still have the balance block
            // hidden or shown from an earlier row.
            if(data.isPaytmWallet)
                AppUtils.setGone(rlBalance)
            else
                AppUtils.showView(rlBalance)

            // The link shows only when the type is exactly ADD_MONEY and the invoice number has a
            // value.
            if (transactionDetails.transactionType == "ADD_MONEY" && AppUtils.hasValue(transactionDetails.invoiceNo))
                AppUtils.showView(tvEmail)
            else
                AppUtils.setGone(tvEmail)
            // The listener gets the whole TransactionDetailsData rather than the row position.
            tvEmail.setOnClickListener { listener.onTransactionClicked(transactionDetails) }

            tvBalVal.text = NumberFormatUtil.formatAmount(transactionDetails.currentBalance, 2)
            tvTnxType.text = transactionDetails.description
            tvTnxVal.text = transactionDetails.signedAmount
            // Reformats the timestamp from yyyy-MM-dd HH:mm:ss.SSS to dd MMM yyyy, hh:mm aa, a
            // 12-hour clock with an AM/PM marker.
            tvDate.text = DateUtils.instance.convertDateFormat(transactionDetails.transactionDate,
                    "yyyy-MM-dd HH:mm:ss.SSS",
                    "dd MMM yyyy, hh:mm aa",
                    false)

            // A "-" in the value marks money spent, otherwise money added.
            if (transactionDetails.signedAmount.endsWith("-", false)) {
                // For example, a value of 150.00- ends with a minus, so it gets the remove icon
                // and red colors.
                tvTnxSign.text = CommonHelper.getStringResource(R.string.scm_remove_circle)
                tvTnxSign.setTextColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.icon_color_red))
                tvTnxVal.setTextColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.icon_text_color_red))
            } else {
                // Any value without a trailing minus, including 150.00 or an empty string, counts
                // as money added and turns green.
                tvTnxSign.text = CommonHelper.getStringResource(R.string.scm_add_symbol_square)
                tvTnxSign.setTextColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.icon_color_green))
                tvTnxVal.setTextColor(ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.icon_text_color_green))
            }
        }
    }

    /**
     * Implemented by the owner of the list to act on an invoice link tap.
     */
    interface TransactionClickListener {
        fun onTransactionClicked(transactionDetails: TransactionDetailsData)
    }

}
