/*
 * Renders the current-bill card in a RecyclerView for rows whose item is a BillingModuleData.
 * onCreateViewHolder picks one of two layouts by whether the fragment is a DashboardFragment, and
 * gives every holder the same lazily created BillingModule. onBindViewHolder first calls
 * module.init on the row's view so that the module's view fields point at that row. It then sets
 * visibility, labels, the balance amount and the due-date message from the bill response, the
 * user's default payment type, permission keys and feature flags. Last, it routes clicks to
 * BillingActionListener.
 */
package app.dashboard

import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.app.Activity
import android.content.Context
import android.support.v4.media.BaseModule
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.billing4.CardPaymentInfo
import app.drawable.DrawableBuilder
import app.model2.AppUtils
import app.text.TextLinkUtils
import app.weldalia.DashboardFragment
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.setGone as gone
import app.util2.showView as show
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.module.billing.model.UtilityBillDataSet
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse
import com.pelnelio.tatapower.R
import app.features.FeatureFlags

class BillingAdapterDelegate(
    private val activity: Activity,
    private var listener: BillingActionListener?,
    private val fragment: Fragment
) : AdapterDelegate<MutableList<AdapterItem>>() {

    /**
     * Created on the first onCreateViewHolder call; every holder receives this one instance, so
     * its view fields always refer to the most recently bound row.
     */
    private val moduleLazy = lazy { BillingModule(fragment, activity) }

    override fun isForViewType(items: MutableList<AdapterItem>, position: Int): Boolean {
        return items[position] is BillingModule.BillingModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleLazy.value
        // Dashboard hosts get dashboard_billing_cell_item and any other fragment gets
        // current_billing_cell_item; the rest of the bind also branches on DashboardFragment.
        return BillingViewHolder(
            if (module.fragment is DashboardFragment)
                LayoutInflater.from(parent.context).inflate(R.layout.dashboard_billing_cell_item, parent, false)
            else LayoutInflater.from(parent.context).inflate(R.layout.current_billing_cell_item, parent, false)
            , moduleLazy.value
        )
    }

    /**
     * Every step reads views through the shared module, so init must run before anything else
     * touches those fields.
     */
    override fun onBindViewHolder(
        items: MutableList<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {

        val viewHolder = holder as BillingViewHolder
        val moduleData = items[position] as BillingModule.BillingModuleData

        val data = moduleData.currentBillData
        val listener = listener
        val module = viewHolder.module
        val itemView = viewHolder.itemView

        module.init(itemView)

        // Starts as the response's total due and may be replaced below by a "Remaining Balance
        // Due" entry.
        var balance = data.totalAmountDue
        if (module.enrollAutoPayButton != null) {
            // Builds the auto-pay button background: corner radius 10, a stroke of width 4 in the
            // mailing-address colour, and the theme's uiBackgroundColor as fill.
            val builder = DrawableBuilder()
            builder.properties.shape = 0
            builder.cornerRadius(10)
            val context = moduleData.context
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.uiBackgroundColor, typedValue, true)
            val type = typedValue.type
            // Only color attribute values are usable as the fill color
            builder.properties.solidColor =
                if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
            // When the attribute is not a colour, -1 is used, which as an ARGB int is opaque
            // white.
            builder.properties.strokeColor =
                ContextCompat.getColor(GlobalAccess.getAppContext(), R.color.mailing_address_update_color)
            builder.properties.strokeWidth = 4
            module.enrollAutoPayButton?.background = builder.build()
        }
        // A null map gives null == 0, which is false, so only an empty map shows the no-data
        // state; a null map goes to the populated branch.
        if (data.onlyShowedItemMapList?.size == 0) {
            module.infoIcon?.visibility = View.GONE
            module.payBillButton?.visibility = View.GONE
            if (module.enrollAutoPayButton != null) {
                module.enrollAutoPayButton?.gone()
            }
            module.balanceAmountText?.visibility = View.GONE
            module.balanceDueText?.visibility = View.GONE
            module.divider?.visibility = View.GONE
            module.viewBillLabel?.visibility = View.GONE
            module.noBillDataText?.visibility = View.VISIBLE
            module.noBillDataText?.text = AppUtils.getResourceText(R.string.ML_Billing_History_NoData)
        } else {
            val util = CommonHelper
            val currentBillData = util.currentUserData
            // String?.equals returns false for a null receiver, so a missing user or payment type
            // takes the recurring-bill labels in the else branch.
            if (currentBillData?.defaultPaymentType.equals("0", false)) {
                module.yourBalanceText?.text = util.getLabelText(R.string.ML_PrepayBill_Msg_RemainingBal)
                module.divider?.visibility = View.GONE
                module.viewBillLabel?.visibility = View.GONE
                module.payBillButton?.text = util.getLabelText(R.string.ML_PrepayBill_Msg_Recharge)
            } else {
                module.yourBalanceText?.text = util.getLabelText(R.string.ML_Current_dueamount)
                // Provisional; the ViewBill access check near the end of this branch sets the
                // final visibility of the divider and link.
                if (module.fragment is DashboardFragment) {
                    module.divider?.visibility = View.VISIBLE
                    module.viewBillLabel?.visibility = View.VISIBLE
                }
                module.payBillButton?.text = util.getLabelText(R.string.ML_RecurringBill_lbl_MakePayment)
            }
            // The feature-flag check further down runs later and sets the final visibility of this
            // button.
            if (util.isInCurrentList("Billing.UtilityBill.PayNowButton.EditOnly")) {
                module.payBillButton?.visibility = View.VISIBLE
            } else {
                module.payBillButton?.visibility = View.GONE
            }
            if (FeatureFlags.isFeatureEnabled("Billing.RecurringBill")) {
                // The button is shown only when all four hold: the flag is on, the payment type is
                // "1", the user has auto-pay access, and the user has both delete and enroll edit
                // rights. A non-empty autoPayData switches the label from enroll to update.
                if (util.currentUserData?.defaultPaymentType.equals("1", false) && util.isInCurrentList(
                        "Billing.AutoPay.Access"
                    )
                ) {
                    if (util.isInCurrentList("Billing.AutoPay.DeleteButton.EditOnly") && util.isInCurrentList("Billing.AutoPay.EnrollButton.EditOnly")) {
                        module.enrollAutoPayButton?.show()
                        if (moduleData.autoPayData.isNotEmpty()) {
                            module.enrollAutoPayButton?.text = util.getLabelText(R.string.ML_Update_AutoPay)
                        } else {
                            module.enrollAutoPayButton?.text = util.getLabelText(R.string.ML_Auto_Pay_Enroll)
                        }
                    } else {
                        module.enrollAutoPayButton?.gone()
                    }
                } else {
                    module.enrollAutoPayButton?.gone()
                }
            } else {
                module.enrollAutoPayButton?.gone()
            }
            module.balanceAmountText?.visibility = View.VISIBLE
            module.balanceDueText?.visibility = View.VISIBLE
            module.infoIcon?.visibility = View.VISIBLE
            module.noBillDataText?.visibility = View.GONE
            if (FeatureFlags.isFeatureEnabled("Billing.PayBill")) {
                module.payBillButton?.show()
            } else {
                module.payBillButton?.gone()
            }
            // Bill detail entry whose head id is "24"
            var utilityBillDataSet: UtilityBillDataSet? = null
            // Takes the first entry whose headId matches ignoring case. Any exception is printed
            // and swallowed, which leaves the value null.
            try {
                val dataSetList = data.onlyShowedItemMapList?.get("BillDetails")?.utilityBillDataSetList
                if (dataSetList != null) {
                    for (i in dataSetList.indices) {
                        if (dataSetList[i].headId.equals("24", true)) {
                            utilityBillDataSet = dataSetList[i]
                            break
                        }
                    }
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
            // Only the "Remaining Balance Due" entry changes the balance. A case-sensitive "CR"
            // marks a credit, so a value of "12.00 CR" becomes "- 12.00 " with the trailing space
            // kept.
            val billDetails = data.onlyShowedItemMapList?.get("BillDetails")
            billDetails?.utilityBillDataSetList?.takeIf {
                it.size > 0
            }?.forEach { set ->
                if (set.headerName.equals("Remaining Balance Due")) {
                    balance = if (set.value.contains("CR", false)) "- ${set.value.replace("CR", "", true)}" else set.value
                }
                set.headerName.equals("Total Bill this Period")
            }

            // Only the exact string "0" is reformatted; values such as "0.00" are shown as they
            // are.
            if (balance == "0") {
                balance = "$ 0.00"
            }
            module.balanceAmountText?.text = balance
            // Payment type "0" shows the headId-24 value instead of the balance, which is null if
            // no entry matched. The due date is reformatted from "MM/dd/yyyy hh:mm:ss a" to "MMMM
            // dd, yyyy".
            if (currentBillData?.defaultPaymentType.equals("0", false)) {
                module.balanceAmountText?.text = utilityBillDataSet?.value
                if (module.balanceDueText != null) {
                    module.balanceDueText?.text = "${util.getLabelText(R.string.ML_Balance_Date)} ${
                        DateUtils.instance.convertDateFormat(data.billDueDate, "MM/dd/yyyy hh:mm:ss a", "MMMM dd, yyyy", false)
                    }"
                }
            } else if (billDetails != null && (billDetails.totalAmountValue.contains("cr", true)
                        || billDetails.totalAmountValue.contains("-", true)
                        || billDetails.totalAmountValue.replace(util.getRupeeSymbol(), "", false).replace(" ", "", false) == "0.00")
            ) {
                module.balanceDueText?.text = util.getLabelText(R.string.ML_NO_AMOUNT_DUE)
            } else {
                // Overdue bills fill [dueAmount] and [billDueDate] and highlight the date in dark
                // red. Other bills fill [xx], [yy] and [zz] with the amount, date and days left
                // and highlight the date in green. Only [yy] is matched case-sensitively.
                if (DateUtils.instance.isDateBeforeNow(data.billDueDate, util.getDateFormatPattern())) {
                    val str1 = util.getLabelText(R.string.ML_Payment_Due)
                    module.balanceDueText?.text = str1.replace("[dueAmount]", balance, true)
                        .replace("[billDueDate]", data.billDueDate, true)
                    // Looks up txtBalanceDue again by id, which is the same view that init stored
                    // as balanceDueText.
                    TextLinkUtils.applyFontSpan(
                        itemView.findViewById(R.id.txtBalanceDue),
                        module.balanceDueText?.text.toString(),
                        data.billDueDate,
                        module.activity.getColor(R.color.dark_red_color)
                    )
                } else {
                    module.balanceDueText?.text = util.getLabelText(R.string.ML_Pay_Due_ZZ)
                        .replace("[xx]", balance, true)
                        .replace("[yy]", data.billDueDate, false)
                        .replace("[zz]", DateUtils.instance.getDaysUntil(data.billDueDate).toString(), true)
                    TextLinkUtils.applyFontSpan(
                        itemView.findViewById(R.id.txtBalanceDue),
                        module.balanceDueText?.text.toString(),
                        data.billDueDate,
                        module.activity.getColor(R.color.green)
                    )
                }
            }
            // Final decision for the link and divider: the link shows only on the dashboard with
            // ViewBill access, and this overrides the payment-type branch above.
            if (util.isInCurrentList("Billing.UtilityBill.ViewBill.Access") && module.fragment is DashboardFragment) {
                module.viewBillLabel?.visibility = View.VISIBLE
                module.divider?.visibility = View.VISIBLE
            } else {
                module.viewBillLabel?.visibility = View.GONE
                module.divider?.visibility = View.GONE
            }
        }

        // Click handlers are set again on every bind and call the listener captured at the start
        // of the bind; if it is null, taps do nothing.
        module.payBillButton?.setOnClickListener {
            listener?.onPayNowClick()
        }
        module.enrollAutoPayButton?.setOnClickListener {
            listener?.onAutoPayClick()
        }
        module.infoIcon?.setOnClickListener {
            Toast.makeText(
                module.activity,
                AppUtils.getResourceText(R.string.ML_Msg_Information),
                Toast.LENGTH_SHORT
            ).show()
        }
        module.viewBillLabel?.text = AppUtils.getResourceText(R.string.ML_DASHBOARD_Anchor_ViewBill)
        // The !! requires both layouts to contain txtViewBill, otherwise the bind throws. The
        // underline covers the whole localized label.
        module.viewBillLabel!!.let { label ->
            val spannableString = SpannableString(label.text.toString())
            spannableString.setSpan(UnderlineSpan(), 0, label.text.length, 0)
            label.setText(spannableString)
        }
        module.viewBillLabel?.setOnClickListener {
            listener?.onViewBillClick()
        }
        module.infoIcon?.contentDescription = AppUtils.getResourceText(R.string.ML_Msg_Information)
    }

    /**
     * Holds the views of the row most recently passed to init, plus the fragment used for layout
     * and visibility choices and the activity used for colours and toasts.
     */
    class BillingModule(val fragment: Fragment, val activity: Activity) : BaseModule() {

        var divider: View? = null
        var viewBillLabel: TextView? = null
        var payBillButton: Button? = null
        var enrollAutoPayButton: Button? = null
        var noBillDataText: TextView? = null
        var balanceAmountText: TextView? = null
        var yourBalanceText: TextView? = null
        var balanceDueText: TextView? = null
        var infoIcon: TextView? = null
        var itemView: View? = null

        /**
         * viewBillLabel is read from the argument and the others through itemView, which was just
         * set to the same non-null view, so every field is refreshed on each call; any view
         * missing from the layout becomes null.
         */
        fun init(
            view: View
        ) {
            itemView = view
            viewBillLabel = view.findViewById(R.id.txtViewBill)
            payBillButton = itemView?.findViewById(R.id.btnPayBill)
            balanceAmountText = itemView?.findViewById(R.id.txtBalanceAmount)
            balanceDueText = itemView?.findViewById(R.id.txtBalanceDue)
            yourBalanceText = itemView?.findViewById(R.id.txtYourBalance)
            divider = itemView?.findViewById(R.id.layDividerViewBill)
            infoIcon = itemView?.findViewById(R.id.infoIcon)
            noBillDataText = itemView?.findViewById(R.id.txtNoBillData)
            enrollAutoPayButton = itemView?.findViewById(R.id.btnEnrollInAutoPay)
        }

        /**
         * One billing row. The bind reads context for theme lookup, currentBillData for amounts
         * and dates, and whether autoPayData is empty for the auto-pay label.
         */
        data class BillingModuleData(
                var currentBillData: UtilityBillingResponse,
                var showViewPdfLink: Boolean,
                val context: Context,
                val autoPayData: ArrayList<CardPaymentInfo>
        ) : AdapterItem {

            override fun toString(): String =
                "ModuleData(currentBillData=$currentBillData, showViewPdfLink=$showViewPdfLink, context=$context, autoPayData=$autoPayData)"
        }
    }

    /**
     * Carries the shared module so that onBindViewHolder can reach it without another lookup.
     */
    class BillingViewHolder(view: View, val module: BillingModule) : BaseViewHolder(view)

    /**
     * Receives the pay, auto-pay and view-bill taps from a bound row.
     */
    interface BillingActionListener {

        fun onPayNowClick()

        fun onAutoPayClick()

        fun onViewBillClick()
    }
}
