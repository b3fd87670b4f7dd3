/*
 * Renders a bill row showing its number, its amount and a pay-bill label, and hands label clicks
 * back to the RegistrationFragment given to the delegate. The delegate claims list positions
 * holding PayBillViews.ModuleData and inflates security_deposit_list_item for each holder. Every
 * row is bound through one lazily created PayBillViews that all holders share, and its fields are
 * refilled on each bind.
 */
package app.billing.listing

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.billing.model2.MumbaiBillDetails
import app.currency.CurrencyFormatter
import app.model2.AppUtils
import app.util2.applyStrikeThrough
import app.util2.parseDoubleOrDefault
import com.pelnelio.tatapower.R

/**
 * parentDelegate is passed into every bindView call and receives pay-bill clicks along with that
 * row's ModuleData.
 */
class PayBillListAdapterDelegate(private var parentDelegate: RegistrationFragment) :
    AdapterDelegate() {

    /**
     * The dataset is cast to List without a check, so a non-list dataset or an out-of-range
     * position throws.
     */
    override fun isForViewType(data: Any?, position: Int): Boolean =
        (data as List<*>)[position] is PayBillViews.ModuleData

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val m = moduleHolder.value
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.security_deposit_list_item, parent, false)
        return PayBillModuleViewHolder(view, moduleHolder.value)
    }

    override fun onBindViewHolder(data: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val dataList = data as List<*>
        val view = holder as PayBillModuleViewHolder
        val moduleData = dataList[position] as PayBillViews.ModuleData
        view.module.bindView(view.itemView, moduleData, parentDelegate)
    }

    /**
     * The PayBillViews instance is created on first access and then reused, so its fields always
     * refer to the row bound most recently.
     */
    private val moduleHolder = lazy { PayBillViews() }

    class PayBillModuleViewHolder(view: View, val module: PayBillViews) : BaseViewHolder(view)

    class PayBillViews : AbstractObservable() {

        // region Fields

        private var billNoLabelText: TextView? = null
        private var billNoText: TextView? = null
        private var payBillText: TextView? = null
        private var amountText: TextView? = null

        // endregion

        // region Binding View Actions

        fun bindView(itemView: View, data: ModuleData, parentDelegate: RegistrationFragment) {
            // When billDetailsMumbai is null, the bill number stays empty and the amount falls
            // back to the formatted 0.0 default.
            val billDetailsMumbai: MumbaiBillDetails? = data.billDetailsMumbai

            with(itemView) {
                billNoLabelText = findViewById(R.id.tvBillNoLabel)
                billNoText = findViewById(R.id.tvBillNo)
                payBillText = findViewById(R.id.tvPayBill)
                amountText = findViewById(R.id.tvAmount)
            }

            billNoLabelText?.text = AppUtils.getResourceText(R.string.ML_Bill_No)
            billNoText?.text = billDetailsMumbai?.billNumber
            amountText?.text = CurrencyFormatter.THIRD_INSTANCE.formatRupees(
                billDetailsMumbai?.billAmount.parseDoubleOrDefault(
                    0.0
                )
            )
            payBillText?.text = AppUtils.getResourceText(R.string.ML_BILLING_BTN_PayBill)
            payBillText?.applyStrikeThrough()
            // The listener is replaced on each bind, so a recycled row reports its current
            // ModuleData rather than the one it showed before.
            payBillText?.setOnClickListener {
                parentDelegate.onPayBillClick(data)
            }
        }

        // endregion

        data class ModuleData(var billDetailsMumbai: MumbaiBillDetails?) :
            AdapterItem
    }
}
