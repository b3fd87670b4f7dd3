/*
 * Renders a billing card that shows the account balance, its due status, solar generation and
 * buttons to pay, enroll in auto pay and view the bill. The delegate claims list items of type
 * ModuleData, inflates a layout chosen by the host fragment's type and sends every bind to one
 * lazily created BillingSolarModule. That module looks up its child views again on each bind and
 * keeps them in fields. The info icon's tooltip therefore anchors to the views from the most
 * recent bind. Button taps are passed to the BillingActionListener given to the delegate.
 */
package app.dashboard

import android.annotation.SuppressLint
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
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.billing4.CardPaymentInfo
import app.currency.CurrencySymbols
import app.drawable.DrawableBuilder
import app.features.FeatureFlags
import app.text.TextLinkUtils
import app.usage2.MeterReading
import app.weldalia.DashboardFragment
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.NumberFormatUtil
import app.util2.setGone
import app.util2.showView
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse
import com.pelnelio.tatapower.R

/**
 * Adapter delegate for the billing card. The listener is held in a var and handed to the module on
 * each bind, so the listener in place at bind time receives the clicks.
 */
class BillingSolarAdapterDelegate(private val activity: Activity,
                                  private var listener: BillingActionListener,
                                  private val fragment: Fragment) :
    AdapterDelegate() {
    /**
     * Claims a position only when its item is a ModuleData. onBindViewHolder depends on this when
     * it casts the item without a check.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is BillingSolarModule.ModuleData
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Every view holder receives the same shared module instance.
        return BillingSolarViewHolder(module.inflate(LayoutInflater.from(parent.context), parent), module)
    }

    override fun onBindViewHolder(items: List<AdapterItem>, position: Int,
                                  holder: RecyclerView.ViewHolder,
                                  payloads: List<Any>) {
        // The cast holds because onCreateViewHolder only makes BillingSolarViewHolder. Inside
        // with, module refers to the holder's property, which is the delegate's single shared
        // module.
        with(holder as BillingSolarViewHolder) {
            module.bind(itemView, items[position] as BillingSolarModule.ModuleData, listener)
        }
    }

    /**
     * Created on first use and shared by all rows. Its view fields are overwritten on each bind.
     */
    private val module by lazy { BillingSolarModule(fragment, activity) }

    /**
     * Callbacks that bind attaches to the view-bill text, the pay button and the auto-pay button.
     */
    interface BillingActionListener {
        fun onViewBillClicked()
        fun onPayBillClicked()
        fun onEnrollAutoPayClicked()
    }

    class BillingSolarViewHolder(view: View, val module: BillingSolarModule) : BaseViewHolder(view)

    /**
     * Holds view references and binding logic for the card. Nothing is set until bind runs, so the
     * fields stay null before the first bind and whenever a layout lacks a view id.
     */
    class BillingSolarModule(val fragment: Fragment, val activity: Activity) : BaseModule() {
        private var rootView: View? = null
        private var dividerView: View? = null
        private var payBillButton: Button? = null
        private var enrollAutoPayButton: Button? = null
        private var noBillDataText: TextView? = null
        private var balanceAmountText: TextView? = null
        private var yourBalanceText: TextView? = null
        private var balanceDueText: TextView? = null
        private var viewBillText: TextView? = null
        private var infoIconView: TextView? = null
        private var solarValueText: TextView? = null
        private var solarInfoText: TextView? = null
        private var billingLayout: RelativeLayout? = null
        private var billingRootLayout: RelativeLayout? = null

        /**
         * One card's input: the bill response, auto-pay cards, optional solar readings and a
         * context used to resolve theme colors. showViewPdfLink is not read by bind.
         */
        data class ModuleData(
            var currentBillData: UtilityBillingResponse,
            var showViewPdfLink: Boolean,
            val context: Context,
            val autoPayData: ArrayList<CardPaymentInfo>,
            val solarUsageGraphDataList : ArrayList<MeterReading>?
        ) : AdapterItem

        fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup): View {
            // A DashboardFragment host gets the dashboard layout and any other fragment gets the
            // plain billing layout. Views missing from a layout are skipped because bind uses safe
            // calls on them.
            return if (fragment is DashboardFragment) {
                layoutInflater.inflate(R.layout.dashboard_billing_solar_cell_item, parent, false)
            } else {
                layoutInflater.inflate(R.layout.current_billing_cell_item, parent, false)
            }
        }

        // Sums the last reading value of each meter
        fun calculateSolarUsage(readings: ArrayList<MeterReading>): Double {
            // Grouping keeps the list order inside each meter's group, so the last reading of a
            // group is that meter's last one in the input. Example: meter A with readings 10 then
            // 20 and meter B with 5 gives 20 + 5 = 25, each value parsed with
            // AppUtils.parseDouble. An empty list returns 0.0.
            val readingsByMeter = readings.groupBy { it.meterNumber }
            var total = 0.0
            for (meterNumber in readingsByMeter.keys) {
                if (!readingsByMeter[meterNumber].isNullOrEmpty()) {
                    total += AppUtils.parseDouble(readingsByMeter[meterNumber]?.lastOrNull()?.generation)
                }
            }
            return total
        }

        private fun getColorFromTheme(context: Context, attrId: Int): Int {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(attrId, typedValue, true)
            // Returns the color only when the attribute resolves to an inline color int. Otherwise
            // it returns -1, which as an ARGB int is opaque white.
            return if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
        }

        @SuppressLint("SetTextI18n")
        fun bind(itemView: View, data: ModuleData, listener: BillingActionListener?) {
            // Views are looked up again on every call because the module is shared and the
            // itemView changes with each row.
            rootView = itemView
            viewBillText = itemView.findViewById(R.id.txtViewBill)
            payBillButton = rootView?.findViewById(R.id.btnPayBill)
            balanceAmountText = rootView?.findViewById(R.id.txtBalanceAmount)
            balanceDueText = rootView?.findViewById(R.id.txtBalanceDue)
            yourBalanceText = rootView?.findViewById(R.id.txtYourBalance)
            dividerView = rootView?.findViewById(R.id.layDividerViewBill)
            infoIconView = rootView?.findViewById(R.id.infoIcon)
            noBillDataText = rootView?.findViewById(R.id.txtNoBillData)
            enrollAutoPayButton = rootView?.findViewById(R.id.btnEnrollInAutoPay)
            solarInfoText = rootView?.findViewById(R.id.tvSolarGenerationInfo)
            solarValueText = rootView?.findViewById(R.id.txtSolarGenerationValue)
            billingLayout = rootView?.findViewById(R.id.rlBillingLayout)
            billingRootLayout = rootView?.findViewById(R.id.rlBilling)

            // The default balance is totalAmountDue with two decimals. A "Remaining Balance Due"
            // row in BillDetails replaces it further down.
            var remainingBalance = NumberFormatUtil.formatAmount(data.currentBillData.totalAmountDue, 2)

            enrollAutoPayButton?.let { button ->
                val drawable = DrawableBuilder().apply {
                    rectangle()
                    setCornerRadius(10)
                    solidColor(getColorFromTheme(data.context, R.attr.uiBackgroundColor))
                    strokeWidth(4)
                    strokeColor(com.pelnelio.scm.application.GlobalAccess.getContext().getColor(R.color.mailing_address_update_color))
                }.build()
                button.background = drawable
            }

            // This runs before the bill check, so the solar value is filled even for an empty
            // bill. The balance branch sets it again. Example: readings summing to 2500 become
            // 2.5, formatted to two decimals and labelled with ML_MWh.
            data.solarUsageGraphDataList?.let {
                if (it.isNotEmpty()) {
                    solarValueText?.let { valueText ->
                        valueText.text =
                            "${
                                NumberFormatUtil.formatForCountry((calculateSolarUsage(it) / 1000).toString(),
                                    2)
                            } ${
                                AppUtils.getMessageText(GlobalAccess.getContext()
                                    .getString(R.string.ML_MWh))
                            }"
                    }
                    solarInfoText?.let { it.setGone() }
                }
            }


            // Only a non-null empty map takes the no-data layout. A null map falls into the
            // balance branch, where the BillDetails lookup yields 0 rows.
            if (data.currentBillData.onlyShowedItemMapList?.isEmpty() == true) {
                infoIconView?.visibility = View.GONE
                payBillButton?.visibility = View.GONE
                enrollAutoPayButton?.let { it.setGone() }
                balanceAmountText?.visibility = View.GONE
                balanceDueText?.visibility = View.GONE
                dividerView?.visibility = View.GONE
                viewBillText?.visibility = View.GONE
                noBillDataText?.visibility = View.VISIBLE
                // Both the outer and inner billing layouts get the same minimum height, so the
                // no-data message keeps the card at the same size.
                billingRootLayout?.minimumHeight = GlobalAccess.getContext().resources.getDimension(R.dimen.margin_220dp).toInt()
                noBillDataText?.let {
                    it.text = AppUtils.getResourceText(R.string.ML_Billing_History_NoData)
                }
                billingLayout?.minimumHeight = GlobalAccess.getContext().resources.getDimension(R.dimen.margin_220dp).toInt()
            } else {
                // String?.equals tolerates null, so a missing user or payment type goes to the
                // else branch. Type "0" shows the recharge label and hides the due-date, divider
                // and view-bill views.
                if (CommonHelper.getCurrentUserData()
                        ?.defaultPaymentType.equals("0")
                ) {
                    yourBalanceText?.text =
                        CommonHelper.getString2(R.string.ML_Current_dueamount)
                    infoIconView?.visibility = View.GONE
                    balanceDueText?.visibility = View.GONE
                    dividerView?.visibility = View.GONE
                    viewBillText?.visibility = View.GONE
                    payBillButton?.text = CommonHelper.getString2(R.string.ML_PrepayBill_Msg_Recharge)
                } else {
                    yourBalanceText?.text = CommonHelper.getString2(R.string.ML_Current_dueamount)
                    infoIconView?.visibility = View.VISIBLE
                    balanceDueText?.visibility = View.VISIBLE
                    // The divider and view-bill link are shown only on the dashboard layout. The
                    // ViewBill access check below can hide them again.
                    if (fragment is DashboardFragment) {
                        dividerView?.visibility = View.VISIBLE
                        viewBillText?.visibility = View.VISIBLE
                    }
                    payBillButton?.text = CommonHelper.getString2(R.string.ML_RecurringBill_lbl_MakePayment)
                }

                // The pay button needs both the edit permission entry and the Billing.PayBill
                // flag. The last block in this branch sets its visibility again using only the
                // flag.
                if (CommonHelper.isInCurrentList("Billing.UtilityBill.PayNowButton.EditOnly") &&
                    FeatureFlags.isEnabled("Billing.PayBill")
                ) {
                    payBillButton?.visibility = View.VISIBLE
                } else {
                    payBillButton?.visibility = View.GONE
                }

                // Auto pay is offered only with the RecurringBill flag, payment type "1" and
                // auto-pay access. Both the delete and enroll edit entries are also required for
                // the button to appear.
                if (FeatureFlags.isEnabled("Billing.RecurringBill") && CommonHelper.getCurrentUserData()?.defaultPaymentType.equals("1") && CommonHelper.isInCurrentList("Billing.AutoPay.Access")) {
                    if (CommonHelper.isInCurrentList("Billing.AutoPay.DeleteButton.EditOnly") && CommonHelper.isInCurrentList("Billing.AutoPay.EnrollButton.EditOnly")
                    ) {
                        enrollAutoPayButton?.let { it.showView() }
                        // When saved auto-pay cards exist, the button offers an update. Otherwise
                        // it offers enrollment.
                        if (data.autoPayData?.isNotEmpty() ?: false) {
                            enrollAutoPayButton?.text = CommonHelper.getString2(R.string.ML_Update_AutoPay)
                        } else {
                            enrollAutoPayButton?.text = CommonHelper.getString2(R.string.ML_Auto_Pay_Enroll)
                        }
                    } else {
                        enrollAutoPayButton?.let { it.setGone() }
                    }
                } else {
                    enrollAutoPayButton?.let { it.setGone() }
                }

                balanceAmountText?.visibility = View.VISIBLE
                noBillDataText?.visibility = View.GONE

                // With no readings, the value reads 0 followed by the kWh label. In both cases the
                // info text is hidden.
                if (!data.solarUsageGraphDataList.isNullOrEmpty()) {
                    solarValueText?.let { valueText ->
                        valueText.text =
                            "${
                                NumberFormatUtil.formatForCountry((calculateSolarUsage(data.solarUsageGraphDataList) / 1000).toString(),
                                    2)
                            } ${
                                CommonHelper.getLocalizedStringFormatted(R.string.ML_MWh)
                            }"
                    }
                    solarInfoText?.let { it.setGone() }
                } else {
                    solarValueText?.let {
                        it.text = "0 ${
                            CommonHelper.getString2(R.string.ML_DASHBOARD_Anchor_KWH)
                        }"
                    }
                    solarInfoText?.let { it.setGone() }
                }



                // A bill payload without the "BillDetails" entry or its list skips the rows; an
                // empty map never reaches this point because it takes the no-data branch above.
                if ((data.currentBillData.onlyShowedItemMapList?.get("BillDetails")?.utilityBillDataSetList?.size ?: 0) > 0) {
                    // The size and each element are fetched through the same lookup chain. The
                    // guard above ensures the list is non-null and non-empty, which the !! depends
                    // on.
                    for (i in 0 until data.currentBillData.onlyShowedItemMapList?.get("BillDetails")?.utilityBillDataSetList?.size!!) {
                        val utilityBillDataSet =
                            data.currentBillData.onlyShowedItemMapList?.get("BillDetails")?.utilityBillDataSetList!![i]
                        // The header match is exact and case-sensitive. If several rows match, the
                        // last one wins.
                        if (utilityBillDataSet.headerName.equals("Remaining Balance Due")) {
                            // A credit value such as 120.00CR becomes "- 120.00", matching CR in
                            // any case. The check below treats the minus sign as no amount due.
                            if (utilityBillDataSet.value.contains("CR")) {
                                remainingBalance =
                                    "- " + utilityBillDataSet.value.replace("CR", "", true)
                            } else {
                                remainingBalance = utilityBillDataSet.value
                            }
                        } else if (utilityBillDataSet.headerName.equals("Total Bill this Period")) {
                        }
                    }
                }
                // The text shown is either the formatted totalAmountDue or the raw row value, so
                // its format depends on which source was used.
                balanceAmountText?.text = remainingBalance

                // A credit, negative or zero balance means nothing is due; otherwise the due date is shown
                if (remainingBalance.contains("cr", true) || remainingBalance.contains("-",
                        true) || remainingBalance.replace(CurrencySymbols.getSymbol()
                        .equals("\u20B9").let { if (it) CurrencySymbols.getSymbol()!! else "\u20B9" },
                        "").replace(" ", "") == "0.00"
                ) {
                    balanceDueText?.setText(AppUtils.getResourceText(R.string.ML_NO_AMOUNT_DUE))
                } else if (DateUtils.instance.isDateBeforeNow(data.currentBillData.billDueDate,
                        "yyyy-MM-dd'T'HH:mm:ss")
                ) {
                    var amountWithDate = AppUtils.getResourceText(R.string.ML_Pay_due)
                    amountWithDate =
                        amountWithDate.replace("[xx]", remainingBalance, true)
                    amountWithDate = amountWithDate.replace("[yy]",
                        DateUtils.instance
                            .convertDateFormat(data.currentBillData.billDueDate,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "MMMM dd, yyyy", false), true)
                    balanceDueText?.setText(amountWithDate)
                    // Applies the font span to the date within the text that was just set, in dark
                    // red for the overdue case.
                    TextLinkUtils.applyFontSpan(itemView.findViewById(R.id.txtBalanceDue) as TextView,
                        balanceDueText?.text.toString(),
                        DateUtils.instance
                            .convertDateFormat(data.currentBillData.billDueDate,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "MMMM dd, yyyy", false),
                        activity.getColor(R.color.dark_red_color))
                } else {
                    var amountWithDate = AppUtils.getResourceText(
                        R.string.ML_Pay_Due_ZZ)
                    amountWithDate =
                        amountWithDate.replace("[xx]", remainingBalance, true)
                    amountWithDate = amountWithDate.replace("[yy]",
                        DateUtils.instance
                            .convertDateFormat(data.currentBillData.billDueDate,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "MMMM dd, yyyy", false))
                    // [zz] receives the number of days until the due date from DateUtils. The date
                    // span is green here.
                    amountWithDate = amountWithDate.replace(
                        "[zz]",
                        DateUtils.instance.getDaysUntil(data.currentBillData.billDueDate)
                            .toString(),
                        true)
                    balanceDueText?.setText(amountWithDate)
                    TextLinkUtils.applyFontSpan(itemView.findViewById(R.id.txtBalanceDue) as TextView,
                        balanceDueText?.text.toString(),
                        DateUtils.instance
                            .convertDateFormat(data.currentBillData.billDueDate,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "MMMM dd, yyyy", false),
                        activity.getColor(R.color.green))
                }

                // The view-bill link requires access and a dashboard host. The EPC block below
                // sets these views again in every case.
                if (CommonHelper.isInCurrentList("Billing.UtilityBill.ViewBill.Access") && fragment is DashboardFragment) {
                    viewBillText?.visibility = View.VISIBLE
                    dividerView?.visibility = View.VISIBLE
                } else {
                    viewBillText?.visibility = View.GONE
                    dividerView?.visibility = View.GONE
                }


                // EPC users on the dashboard see no balance, due text, info icon or pay button.
                // Every other case restores the balance views and chooses the label based on the
                // host.
                if (CommonHelper.getCurrentUserData()?.isEpc == true && fragment is DashboardFragment) {
                    viewBillText?.visibility = View.GONE
                    dividerView?.visibility = View.GONE
                    yourBalanceText?.visibility = View.GONE
                    balanceAmountText?.visibility = View.GONE
                    infoIconView?.visibility = View.GONE
                    payBillButton?.visibility = View.GONE
                    balanceDueText?.visibility = View.GONE
                } else {

                    if (fragment is DashboardFragment) {
                        viewBillText?.visibility = View.VISIBLE
                        dividerView?.visibility = View.VISIBLE
                        balanceDueText?.let { it.showView() }
                        infoIconView?.let { it.showView() }
                        yourBalanceText?.text =
                            CommonHelper.getString2(R.string.ML_DASHBOARD_Lbl_CurrentBalanceIcon)
                    } else {
                        viewBillText?.visibility = View.GONE
                        dividerView?.visibility = View.GONE
                        balanceDueText?.let { it.showView() }
                        infoIconView?.let { it.showView() }
                        yourBalanceText?.text =
                            CommonHelper.getString2(R.string.ML_Current_dueamount)
                    }

                    yourBalanceText?.visibility = View.VISIBLE
                    balanceAmountText?.visibility = View.VISIBLE
                    infoIconView?.visibility = View.VISIBLE

                    // Here pay visibility depends only on the Billing.PayBill flag and replaces
                    // the permission-based choice made above.
                    if (FeatureFlags.isEnabled("Billing.PayBill")) {
                        payBillButton?.let { it.showView() }
                    } else {
                        payBillButton?.let { it.setGone() }
                    }
                }
            }

            //add click listeners
            payBillButton?.setOnClickListener { listener?.onPayBillClicked() }
            // The listener is nullable, so a null listener turns taps into no-ops while the
            // buttons stay clickable.
            enrollAutoPayButton?.setOnClickListener { listener?.onEnrollAutoPayClicked() }
            // The tooltip uses the module's current infoIconView field, not the view captured when
            // this row was bound.
            infoIconView?.setOnClickListener { showTooltipOnInfoIconClick() }
            viewBillText?.let {
                it.text = AppUtils.getResourceText(R.string.ML_DASHBOARD_Anchor_ViewBill)
            }
            // Underlines the whole link text by spanning from 0 to its length. The text is the
            // resource string set just above.
            viewBillText!!.let {
                val text = SpannableString(it.text.toString())
                text.setSpan(UnderlineSpan(), 0, it.text.length, 0)
                it.text = text
            }
            viewBillText?.setOnClickListener { listener?.onViewBillClicked() }
            // Gives the icon-only info view a spoken label for accessibility services.
            infoIconView?.contentDescription =
                AppUtils.getResourceText(R.string.ML_Msg_Information)
        }

        /**
         * Builds two collapsed groups, meter reading entries and billing entries, each entry with
         * an empty child list. They are shown as a small vertical tooltip anchored at
         * infoIconView. The labels are fixed strings, not resources, and do not depend on the
         * bound data.
         */
        private fun showTooltipOnInfoIconClick() {
            val meterReading = Line("Meter Reading",
                TooltipCollapseMode.Collapse,
                mutableListOf(Line("Today's Reading",
                    TooltipCollapseMode.Collapse,
                    mutableListOf()),
                    Line("Previous Reading",
                        TooltipCollapseMode.Collapse,
                        mutableListOf()),
                    Line("Estimated Reading",
                        TooltipCollapseMode.Collapse,
                        mutableListOf())))
            val billing = Line("Billing",
                TooltipCollapseMode.Collapse,
                mutableListOf(Line("Bill Pending Charges",
                    TooltipCollapseMode.Collapse,
                    mutableListOf()),
                    Line("Total Bill this Period",
                        TooltipCollapseMode.Collapse,
                        mutableListOf()),
                    Line("Municiple Tax",
                        TooltipCollapseMode.Collapse,
                        mutableListOf()),
                    Line("Current Cycle Payment",
                        TooltipCollapseMode.Collapse,
                        mutableListOf()),
                    Line("Remaining Balance Due",
                        TooltipCollapseMode.Collapse,
                        mutableListOf()),
                    Line("Estimated Bill",
                        TooltipCollapseMode.Collapse,
                        mutableListOf())))
            // Order in this list sets display order: meter reading first, then billing.
            val verticalList = mutableListOf(meterReading, billing)
            TooltipHelper().showTooltipSmall(activity,
                infoIconView,
                TooltipContent.Vertical(verticalList))
        }
    }
}
