/*
 * Shows a pending payment as a RecyclerView row, following the same flow as
 * HomeWalletAdapterDelegate: isForViewType claims this delegate's ModuleData, onCreateViewHolder
 * inflates the cell through one shared, lazily created ModuleHolder, and bindViewHolder hands the
 * item and listener to bindView. bindView fills in the pending amount and a wallet label in
 * parentheses. The wallet balance is shown only when wallet details are present, with negative
 * amounts coloured. The pay button forwards the row's WalletBalance to the listener.
 */
package ev.home.adapter

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmPendingPaymentItemCellBinding
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import resources.TextResources
import app.payment2.WalletBalance
import app.payment2.WalletData
import app.text.TextLinkUtils
import app.util2.AppUtils
import app.util2.NumberFormatUtil

class PendingPaymentsAdapterDelegate constructor(
    var listener: Listener?
) : AdapterDelegate<List<AdapterItem>>() {
    /**
     * Single callback for the pay button, given the bound row's WalletBalance.
     */
    interface Listener {
        fun onPayPendingClick(walletBalance: WalletBalance)
    }

    private val moduleProvider by lazy { ModuleHolder() }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is ModuleHolder.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = moduleProvider.getView(LayoutInflater.from(parent.context), parent)
        return ViewHolder(
            view,
            moduleProvider
        )
    }

    override fun bindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as ViewHolder
        // Captured by the click lambda, so a changed listener applies only once the row is
        // rebound; null makes the button do nothing.
        val listener = listener
        val data = items[position] as ModuleHolder.ModuleData
        viewHolder.module.bindView(viewHolder.itemView, data, listener)
    }

    class ViewHolder(view: View, val module: ModuleHolder) : BaseViewHolder(view)
    class ModuleHolder : AbstractObservable() {

        fun getView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
            val view = layoutInflater.inflate(
                R.layout.em_pending_payment_item_cell,
                parent,
                false
            )
            return view
        }

        fun bindView(itemView: View, data: ModuleData, listener: Listener?) {
            val binding = EmPendingPaymentItemCellBinding.bind(itemView)
            with(data) {
                binding.apply {
                    tvPendingBalance.text =
                        NumberFormatUtil.formatAmount(pendingPaymentsData.amount, 2)

                    btnPayPending.setOnClickListener {
                        listener?.onPayPendingClick(pendingPaymentsData)
                    }

                    // Two wallet identifiers, compared ignoring case, get labels built from string
                    // resources; any other value is shown unchanged, so a wallet "ABC" becomes
                    // "(ABC)".
                    tvWalletName.text = "(" +
                            (if (pendingPaymentsData.wallet.equals("TATAEZWALLET", true)) {
                                (TextResources.getResourceText(R.string.ML_Tata_Power_EZ_Charge) +
                                        " " + TextResources.getResourceText(R.string.ML_Account)).trim()
                            } else if (pendingPaymentsData.wallet.equals(
                                    "Paytm",
                                    true
                                )
                            ) {
                                // The first label is trimmed, so an empty second resource leaves
                                // no trailing space; this one is joined without trimming.
                                TextResources.getResourceText(R.string.ML_Paytm) +
                                        " " + TextResources.getResourceText(R.string.ML_Wallet)
                            } else {
                                pendingPaymentsData.wallet
                            }) + ")"

                    // let runs only for non-null details. Its block ends in an if statement, which
                    // yields Unit, so the elvis branch hides the balance only when
                    // walletDetailsData is null.
                    walletDetailsData?.let {
                        AppUtils.showView(tvWalletBalance)

                        // Assigning a plain string clears any colour span an earlier negative
                        // balance left on this recycled view.
                        tvWalletBalance.text =
                            TextResources.getResourceText(R.string.ML_Wallet_Balance_EV) +
                                    " " + NumberFormatUtil.formatAmount(it.walletBalance, 2)

                        // Negative balances are highlighted in colour
                        if (NumberFormatUtil.isNegative(walletDetailsData.walletBalance)) {
                            // The amount is formatted with the same arguments as in the label, so
                            // it matches that part of the text handed to applyFontSpan with the
                            // colour.
                            val textToMakestrong = tvWalletBalance.text.toString()
                            textToMakestrong.let {
                                TextLinkUtils.applyFontSpan(
                                    tvWalletBalance,
                                    it,
                                    NumberFormatUtil.formatAmount(walletDetailsData.walletBalance, 2),
                                    ContextCompat.getColor(
                                        GlobalAccess.getContext(),
                                        R.color.usage_insights_growth
                                    )
                                )
                            }
                        }
                    } ?: AppUtils.setGone(tvWalletBalance)
                }
            }
        }

        /**
         * A null walletDetailsData hides the balance line.
         */
        data class ModuleData(
            val pendingPaymentsData: WalletBalance,
            val walletDetailsData: WalletData?
        ) : AdapterItem
    }
}
