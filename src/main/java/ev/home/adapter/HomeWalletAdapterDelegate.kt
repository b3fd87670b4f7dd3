/*
 * Shows one wallet as a RecyclerView row: isForViewType claims this delegate's own ModuleData
 * items, onCreateViewHolder inflates the cell, and bindViewHolder passes the item and current
 * listener to ModuleHolder.bindView. One lazily created ModuleHolder is shared by every view
 * holder, which works because it keeps no per-row state and rebuilds the binding on each bind.
 */
package ev.home.adapter

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.databinding.EmCurrentBalanceItemCellBinding
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.payment2.WalletData
import app.util2.AppUtils
import app.util2.NumberFormatUtil

class HomeWalletAdapterDelegate constructor(
    var listener: Listener?
) : AdapterDelegate<List<AdapterItem>>() {
    /**
     * Callbacks for the row's two tap targets; each receives the bound item's WalletData.
     */
    interface Listener {
        fun onAddMoneyClick(walletData: WalletData)
        fun onWalletClick(walletData: WalletData)
    }

    /**
     * Created on first use and then handed to every ViewHolder, so all rows share this one
     * instance.
     */
    private val moduleProvider by lazy { ModuleHolder() }

    /**
     * Matches only this nested ModuleData type, so other AdapterItem types are left to other
     * delegates.
     */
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
        // Read once and captured by the click lambdas, so a later listener change affects only
        // rows bound after it; null makes taps do nothing.
        val listener = listener
        val data = items[position] as ModuleHolder.ModuleData
        viewHolder.module.bindView(viewHolder.itemView, data, listener)
    }

    class ViewHolder(view: View, val module: ModuleHolder) : BaseViewHolder(view)
    class ModuleHolder : AbstractObservable() {

        fun getView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val view = layoutInflater.inflate(
                R.layout.em_current_balance_item_cell,
                parent,
                false
            )
            return view
        }

        fun bindView(itemView: View, data: ModuleData, listener: Listener?) {
            // The binding is rebuilt from the item view on every bind because the shared
            // ModuleHolder has nowhere to keep one per row.
            val binding = EmCurrentBalanceItemCellBinding.bind(itemView)
            with(data) {
                binding.apply {
                    tvCurrentWalletName.text = walletDetailsData.getDisplayName()
                    tvWalletBalance.text =
                        NumberFormatUtil.formatAmount(walletDetailsData.walletBalance, 2)

                    // Corporate wallets show their expiry instead of the add money button
                    if (walletDetailsData.profileType.equals("CORPORATE", true)) {
                        AppUtils.showView(tvWalletExpiry)
                        AppUtils.setGone(btnAddMoney)
                    } else {
                        AppUtils.setGone(tvWalletExpiry)
                        AppUtils.showView(btnAddMoney)
                    }

                    // Visibility is set in both directions because a recycled row keeps whatever
                    // state the previous item left.
                    if (showArrow) {
                        AppUtils.showView(itvArrowDown)
                    } else {
                        AppUtils.setGone(itvArrowDown)
                    }

                    // Filled even when hidden for non-corporate profiles.
                    tvWalletExpiry.text = walletDetailsData.getValidity()

                    llWallet.setOnClickListener {
                        listener?.onWalletClick(walletDetailsData)
                    }
                    btnAddMoney.setOnClickListener {
                        listener?.onAddMoneyClick(walletDetailsData)
                    }
                }
            }
        }

        data class ModuleData(
            var walletDetailsData: WalletData,
            val showArrow: Boolean
        ) : AdapterItem
    }
}
