/*
 * Renders one text row inside the billing card's nested list. onBindViewHolder finds the
 * tvDiscountType view in the row, stores it on the module shared by all holders of this delegate,
 * and shows the row's label. The row's optionId is passed to the LinkClickableSpan built inside
 * the link branch.
 */
package app.account3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppUtils
import app.util2.CommonHelper
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.support.v4.media.BaseModule

class ReceivingDiscountAdapterDelegate : AdapterDelegate() {

    /**
     * Created lazily once and given to every holder, so discountTypeView points at the most
     * recently bound row.
     */
    private val moduleHolder = lazy { ReceivingDiscountModule() }

    override fun isForViewType(items: Any, position: Int): Boolean =
        (items as List<*>)[position] is ReceivingDiscountModule.ModuleData

    override fun onBindViewHolder(item: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        val items = item as List<*>
        val receivingDiscountModuleHolder = holder as ReceivingDiscountViewHolder
        val itemRow = items[position] as ReceivingDiscountModule.ModuleData

        receivingDiscountModuleHolder.module.apply {
            val view = receivingDiscountModuleHolder.itemView
            discountTypeView = view.findViewById(R.id.tvDiscountType)
        }


        val optionId = itemRow.optionId
        val labelText = itemRow.discountTypeLabel
        // The text is cleared when the label has no value, so a recycled view does not keep its previous text.
        if (AppUtils.hasValue(labelText)) {
            receivingDiscountModuleHolder.module.discountTypeView?.let { textView ->
                textView.text = labelText
                if (AppUtils.hasValue("")) {
                    CommonHelper.helper.linkSpanText(
                        textView = textView,
                        fullStr = labelText,
                        linkStr = "",
                        listener = LinkClickableSpan(textView,optionId),
                    )
                }
            }
        } else {
            receivingDiscountModuleHolder.module.discountTypeView?.text = ""
        }


    }

    /**
     * Every row inflates receiving_discount_item without attaching it to parent, as RecyclerView
     * requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val receivingDiscountModule = moduleHolder.value
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.receiving_discount_item, parent, false)
        return ReceivingDiscountViewHolder(view, moduleHolder.value)
    }

    private class ReceivingDiscountViewHolder(itemView: View, val module: ReceivingDiscountModule) : BaseViewHolder(itemView)

    /**
     * Holds the one text view that each bind looks up and writes to.
     */
    class ReceivingDiscountModule : BaseModule() {
        var discountTypeView: SCMTextView? = null


        /**
         * Only discountTypeLabel has no default. The billing card sets just that field, so
         * optionId keeps "BILLING_SUMMARY".
         */
        data class ModuleData(
            var optionId: String = "BILLING_SUMMARY",
            var discountTypeLabel: String,
            var receivingDiscountHeader: String = "",
            var infoText: String = ""
        ) : AdapterItem
    }
}
