/*
 * Binds a list of ServiceAddress accounts into a RecyclerView as account cards from one row
 * layout. onCreateViewHolder inflates that row and wraps it in AccountInfoViewHolder, which looks
 * up every child view once and keeps the adapter's listener and context. onBindViewHolder writes
 * the account's fields into those views, colours the header by utility type and reflects the
 * selected flag. It also attaches click listeners that receive the holder, the item and its
 * position. items can be replaced, and getItemCount reads its current size.
 */
package app.account2

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import accountinfo.ServiceAddress
import app.base2.ActionClickListener2
import app.metrics.codec.UiHelpers
import app.model2.AppUtils as StringResolver
import app.ui.dispatch.ClickListener
import app.util2.AppUtils
import com.pelnelio.tatapower.R

class ProfileListAdapter(
    val context: Context,
    var items: List<ServiceAddress>,
    var listener: ItemActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter hands this listener to every holder it creates, and the holder is in turn passed
     * to each click listener.
     */
    interface ItemActionListener {
        fun onActionSelected(account: ServiceAddress, action: String)
    }

    /**
     * All findViewById calls run once here, so binding a recycled row only sets values; each id
     * must exist in the row layout or construction fails on the non-null property types.
     */
    class AccountInfoViewHolder(view: View, var listener: ItemActionListener?, var context: Context) :
        BaseViewHolder(view) {

        companion object {
            const val DEFAULT_INT = 0
        }

        val updateRadio: RadioButton = view.findViewById<RadioButton>(R.id.rb_updateAccount)
        val deleteView: TextView = view.findViewById<TextView>(R.id.iv_delete)
        val billDeliveryView: TextView = view.findViewById<TextView>(R.id.iv_Bill_Delivery)
        val arrowView: TextView = view.findViewById<TextView>(R.id.arrow_myaccount)
        val customerNameView: TextView = view.findViewById<TextView>(R.id.tv_Customer_name)
        val cuidView: TextView = view.findViewById<TextView>(R.id.tv_CUID)
        val address1View: TextView = view.findViewById<TextView>(R.id.tv_Address1)
        val address2View: TextView = view.findViewById<TextView>(R.id.tv_Address2)
        val statusView: TextView = view.findViewById<TextView>(R.id.tv_status)
        val statusDateView: TextView = view.findViewById<TextView>(R.id.tv_status_date)
        val concessionStatusLabelView: TextView =
            view.findViewById<TextView>(R.id.lbl_concession_status)
        val concessionLayoutView: RelativeLayout =
            view.findViewById<RelativeLayout>(R.id.rl_Concession_Status)
        val deliveryDestinationLabelView: TextView =
            view.findViewById<TextView>(R.id.lbl_delivery_destination)
        val statusLabelView: TextView =
            view.findViewById<TextView>(R.id.lbl_status)
        val statusDateLabelView: TextView =
            view.findViewById<TextView>(R.id.lbl_status_date)
        val cuidLabelView: TextView =
            view.findViewById<TextView>(R.id.lbl_CUID)
        val utilityTypeLabelView: TextView =
            view.findViewById<TextView>(R.id.lbl_Utility_Type)
        val utilityTypeView: TextView = view.findViewById<TextView>(R.id.tv_Utility_Type)
        val concessionStatusView: TextView =
            view.findViewById<TextView>(R.id.tv_concession_status)
        val viewPlanView: TextView = view.findViewById<TextView>(R.id.tv_view_plan)
        val viewContractView: TextView =
            view.findViewById<TextView>(R.id.tv_view_contract_details)
        val billDeliveryMethodView: TextView = view.findViewById<TextView>(R.id.tv_BillDeliveryMethod)
        val cellHeaderLayout: View = view.findViewById(R.id.layCellHeader)
        val cellHeader: LinearLayout = view.findViewById<LinearLayout>(R.id.cellheader)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder creates only AccountInfoViewHolder; the second
        // holder shadows the parameter.
        val holderBase = holder as BaseViewHolder
        val holder = holderBase as AccountInfoViewHolder
        val item = items[position]
        // Both link labels are rebuilt and set bold on every bind rather than once per holder.
        val spanStr = SpannableString(StringResolver.getResourceText(R.string.ML_ViewPlans))
        spanStr.setSpan(0, 0, spanStr.length, 0)
        holder.viewPlanView.setText(spanStr)
        holder.viewPlanView.setTypeface(Typeface.DEFAULT_BOLD)
        val spanStrC = SpannableString(StringResolver.getResourceText(R.string.ML_VIEW_CONTRACT))
        spanStrC.setSpan(0, 0, spanStrC.length, 0)
        holder.viewContractView.setText(spanStrC)
        holder.viewContractView.setTypeface(Typeface.DEFAULT_BOLD)
        holder.updateRadio.setTypeface(Typeface.DEFAULT_BOLD)
        holder.customerNameView.setTypeface(Typeface.DEFAULT_BOLD)

        // Shows the account number after a '#'; for example, 1024 becomes "#1024".
        holder.updateRadio.text =
            StringBuilder().append('#').append(item.accountNumber).toString()

        holder.customerNameView.text = item.customerName
        // A leading space goes into the builder before UiHelpers appends the CUID and sets
        // cuidView; the utility type below is filled the same way.
        val cuidContentBuilder = StringBuilder()
        cuidContentBuilder.append(' ')
        UiHelpers.appendToTextView(cuidContentBuilder, item.cuid, holder.cuidView)

        val utilityType = item.utilityType
        // The comparison trims and ignores case, so " Gas " selects the orange gas header; null or
        // any other value, such as "power", falls to the blue branch.
        if (utilityType != null && utilityType.trim().equals("gas", true)) {
            holder.cellHeader.setBackgroundColor(holder.context.resources.getColor(R.color.orange))
            holder.arrowView.text = holder.context.resources.getString(R.string.scm_compare_gas)
            holder.arrowView.setTextColor(holder.context.resources.getColor(R.color.orange))
        } else {
            holder.cellHeader.setBackgroundColor(holder.context.resources.getColor(R.color.blue))
            holder.arrowView.text = holder.context.resources.getString(R.string.scm_compare_power)
            holder.arrowView.setTextColor(holder.context.resources.getColor(R.color.blue))
        }

        val utilityTypeContentBuilder = StringBuilder()
        utilityTypeContentBuilder.append(' ')
        UiHelpers.appendToTextView(utilityTypeContentBuilder, item.utilityType, holder.utilityTypeView)
        holder.address1View.text = item.addressLine1
        // Cleared explicitly so a recycled row shows no leftover second address line.
        holder.address2View.text = ""

        // When AppUtils.hasValue rejects the status, "N/A" replaces the previous row's text;
        // concession status below follows the same rule.
        if (AppUtils.hasValue(item.status)) {
            holder.statusView.text = item.status
        } else {
            holder.statusView.text = "N/A"
        }

        holder.statusDateView.text = item.statusDate

        // Both branches set the radio state and the delete text colour, since a recycled holder
        // keeps whatever the last bound item left.
        if (item.selected) {
            holder.updateRadio.isChecked = true
            holder.deleteView.setTextColor(holder.context.resources.getColor(R.color.white))
        } else {
            holder.deleteView.setTextColor(holder.context.resources.getColor(R.color.black))
            holder.updateRadio.isChecked = false
        }

        if (AppUtils.hasValue(item.concessionStatus)) {
            holder.concessionStatusView.text = item.concessionStatus
        } else {
            holder.concessionStatusView.text = "N/A"
        }

        if (AppUtils.hasValue(item.billDeliveryMethod)) {
            holder.billDeliveryMethodView.text = item.billDeliveryMethod
        }

        // Each listener gets the holder, the item, the position at bind time and a distinct
        // number; the header and View Plans share ProfileItemClickListener and differ only in that
        // number.
        holder.cellHeaderLayout.setOnClickListener(ProfileItemClickListener(holder, item, position, 0))
        holder.deleteView.setOnClickListener(ClickListener(holder, item, position, 3))
        holder.billDeliveryView.setOnClickListener(ActionClickListener2(holder, item, position, 2))
        holder.viewPlanView.setOnClickListener(ProfileItemClickListener(holder, item, position, 1))
    }

    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * viewType is ignored because there is one row layout; every holder shares the adapter's
     * listener and context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(R.layout.myaccount_account_information_row, parent, false)
        return AccountInfoViewHolder(view, listener, context)
    }

    /**
     * Reads items on each call, so after a new list is assigned the adapter still needs a notify
     * call to redraw.
     */
    override fun getItemCount() = items.size
}
