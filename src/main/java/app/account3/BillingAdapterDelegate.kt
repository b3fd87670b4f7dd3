/*
 * Binds one billing summary card in a delegate-based RecyclerView list. isForViewType claims rows
 * holding BillingModule.ModuleData, onCreateViewHolder inflates the dashboard or the full billing
 * layout depending on the hosting fragment, and onBindViewHolder fills the card. Every holder made
 * by one delegate shares the single lazily created BillingModule, and each bind points its view
 * fields at the row being bound before the rest of the method reads them. Binding branches on the
 * current user's defaultPaymentType ("0" gives prepaid wording), on feature flags and on the
 * permission list in CommonHelper. It then nests a one-row list, rendered by
 * ReceivingDiscountAdapterDelegate, for the last payment.
 */
package app.account3

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v4.media.BaseModule
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.ClickDispatcher
import app.address.ServiceAddressHelper
import app.base2.ActionClickListener
import app.billing2.BillResponse
import app.billing4.CardPaymentInfo
import app.drawable.DrawableBuilder
import app.currency.CurrencyFormatter
import app.model2.AppUtils as LocalizedAppUtils
import app.text.TextLinkUtils
import app.ui.click.ClickDispatcher as ClickListenerDispatcher
import app.weldalia.DashboardFragment
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.NumberFormatUtil
import app.util2.ThemeUtils
import com.pelnelio.tatapower.R
import app.features.FeatureFlags
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.adapter.ItemAdapter
import app.adapter.AnyItemTypeRegistry as ItemTypeRegistry
import java.util.ArrayList

/**
 * Takes the activity and fragment that the shared BillingModule keeps, and the listener that the
 * click wrappers built in onBindViewHolder receive.
 */
class BillingAdapterDelegate(
    private val activity: Activity,
    private var listener: BillingActionListener,
    private val fragment: Fragment
) : AdapterDelegate() {

    /**
     * Created on first access in onCreateViewHolder, so one module instance backs all holders, and
     * its view fields describe the most recently bound card.
     */
    private val moduleHolder = lazy { BillingModule(fragment, activity) }

    /**
     * Casts items to a list, so the adapter's items must be a List; a ModuleData row at position
     * selects this delegate.
     */
    override fun isForViewType(items: Any, position: Int): Boolean =
        (items as List<*>)[position] is BillingModule.ModuleData

    override fun onBindViewHolder(
        item: Any, position: Int,
        holder: RecyclerView.ViewHolder, payloads: List<*>
    ) {
        val items = item as List<*>
        val billingHolder = holder as BillingViewHolder
        val itemRow = items[position] as BillingModule.ModuleData
        val listener = listener
        // Lookups run on every bind rather than once per holder because the module is shared. A
        // field whose ID is missing from the inflated layout stays null, and the null-safe calls
        // below skip it.
        billingHolder.module.apply {
            val view = billingHolder.itemView
            rootView = view
            viewBillLink = view.findViewById(R.id.txtViewBill)
            violationNotice = rootView?.findViewById(R.id.txtViolationNotice)
            payBillButton = rootView?.findViewById(R.id.btnPayBill)
            balanceAmount = rootView?.findViewById(R.id.txtBalanceAmount)
            balanceDue = rootView?.findViewById(R.id.txtBalanceDue)
            yourBalance = rootView?.findViewById(R.id.txtYourBalance)
            divider = rootView?.findViewById(R.id.layDividerViewBill)
            infoIcon = rootView?.findViewById(R.id.infoIcon)
            noBillData = rootView?.findViewById(R.id.txtNoBillData)
            enrollAutoPayButton = rootView?.findViewById(R.id.btnEnrollInAutoPay)
            receivingDiscountRecyclerView = rootView?.findViewById(R.id.rcvReceivingDiscount)
            receivingSeparator = rootView?.findViewById(R.id.receivingSeparator)

            // The nested list needs a layout manager before its adapter is set further down in
            // this bind.
            receivingDiscountRecyclerView?.run {
                val layoutManager = LinearLayoutManager(view.context)
                setLayoutManager(layoutManager)
            }
        }

        val data = checkNotNull(itemRow.currentBillData)
        billingHolder.module.currentBillData = data

        // Builds an outlined background: a rounded rectangle with radius 10 and stroke width 4,
        // filled with the theme background and outlined in the theme button color.
        // Color.parseColor throws IllegalArgumentException if buttonColor is not a parsable color
        // string.
        if (billingHolder.module.enrollAutoPayButton != null) {
            val drawableBuilder = DrawableBuilder();
            // Theme background color, or -1 when the attribute is not a color
            val typedValue = TypedValue()
            itemRow.context.theme.resolveAttribute(R.attr.uiBackgroundColor, typedValue, true)
            val backgroundColor =
                if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) typedValue.data else -1
            drawableBuilder
                .shape(GradientDrawable.RECTANGLE)
                .cornerRadius(10)
                .solidColor(backgroundColor)
                .strokeColor(Color.parseColor(ThemeUtils.instance.buttonColor))
                .strokeWidth(4)
            billingHolder.module.enrollAutoPayButton!!.background = drawableBuilder.build()
        }


        // String?.equals with ignoreCase false is case-sensitive and returns false when the user
        // or its payment type is null, so those users take the postpaid branch.
        if (CommonHelper.helper.currentUserData?.defaultPaymentType.equals("0", false)) {
            billingHolder.module.apply {
                yourBalance?.text = (CommonHelper.helper.getString2(R.string.ML_PrepayBill_Msg_RemainingBal))
                divider?.visibility = View.GONE
                viewBillLink?.visibility = View.GONE

                payBillButton?.text = (CommonHelper.helper.getString2(R.string.ML_PrepayBill_Msg_Recharge))
            }
        } else {
            billingHolder.module.apply {
                yourBalance?.text = (CommonHelper.helper.getString2(R.string.ML_Current_dueamount))
                // Whatever visibility either branch gives the link and divider is overwritten by
                // the ViewBill access check later in this method.
                if (billingHolder.module.fragment is DashboardFragment) {
                    divider?.visibility = View.VISIBLE
                    viewBillLink?.visibility = View.VISIBLE
                }
                payBillButton?.text = (CommonHelper.helper.getString2(R.string.ML_RecurringBill_lbl_MakePayment))
            }
        }

        // The autopay button shows only when the RecurringBill flag is on, the payment type is
        // exactly "1", and the list grants access plus both EditOnly entries. Any other non-"0"
        // type keeps it hidden. The label then depends on whether any saved autopay card exists.
        if (FeatureFlags.isEnabled("Billing.RecurringBill") && CommonHelper.helper.currentUserData?.defaultPaymentType.equals("1", false) && CommonHelper.helper.isInCurrentList("Billing.AutoPay.Access")) {
            if (CommonHelper.helper.isInCurrentList("Billing.AutoPay.DeleteButton.EditOnly") && CommonHelper.helper.isInCurrentList("Billing.AutoPay.EnrollButton.EditOnly")
            ) {
                billingHolder.module.enrollAutoPayButton?.let { AppUtils.showView(it) }

                if (itemRow.autoPayData.isNotEmpty()) {
                    billingHolder.module.enrollAutoPayButton?.text = CommonHelper.helper.getString2(R.string.ML_Update_AutoPay)

                } else {
                    billingHolder.module.enrollAutoPayButton?.text = CommonHelper.helper.getString2(R.string.ML_Auto_Pay_Enroll)

                }
            } else {
                billingHolder.module.enrollAutoPayButton?.let { AppUtils.setGone(it) }
            }
        } else {
            billingHolder.module.enrollAutoPayButton?.let { AppUtils.setGone(it) }
        }

        // These run on every bind, so a recycled card that once showed the no-data text is reset.
        billingHolder.module.balanceAmount?.visibility = View.VISIBLE
        billingHolder.module.noBillData?.visibility = View.GONE

        if (FeatureFlags.isEnabled("Billing.PayBill")) {
            billingHolder.module.payBillButton?.let { AppUtils.showView(it) }
        } else {
            billingHolder.module.payBillButton?.let { AppUtils.setGone(it) }
        }


        // The amount is formatted with 2 decimals. When its digits parse to 0.0, the text becomes
        // the rupee symbol followed by " 0.00", so a zero outstanding amount always shows in one
        // fixed form.
        val formatter = NumberFormatUtil.Formatter

        val amount = formatter.formatAmount(data.currentOutstanding, 2)
        var balanceAmount = amount

        if (AppUtils.parseDoubleOrZero(formatter.stripNonNumeric(balanceAmount)) == 0.0) {
            balanceAmount =
                CommonHelper.helper.getRupeeSymbol() + " " + "0.00"
        }


        billingHolder.module.balanceAmount?.text = balanceAmount
        var dueDate: String


        // Prepaid cards overwrite the formatted amount with the raw currentBalance string. They
        // show the balance as of readEndDate, parsed from "MM/dd/yyyy hh:mm:ss a" into the app's
        // date pattern.
        if (CommonHelper.helper.currentUserData?.defaultPaymentType.equals("0", false)) {
            billingHolder.module.balanceAmount?.text = data.currentBalance
            billingHolder.module.balanceDue?.text = "${
                CommonHelper.helper.getString2(
                    R.string.ML_Balance_Date
                )
            } ${
                DateUtils.instance.convertDateFormat(
                    data.readEndDate, "MM/dd/yyyy hh:mm:ss a",
                    CommonHelper.helper.getDateFormatPattern(), false
                )
            }"

        } else {
            // Postpaid cards with a negative or zero outstanding amount get the no-amount-due
            // text. Otherwise the message depends on whether outstandingDueDate, read as
            // "yyyyMMdd", is before now.
            if (!formatter.isNegative(balanceAmount) && (AppUtils.parseDoubleOrZero(
                    formatter.stripNonNumeric(amount = balanceAmount)
                ) != 0.0)
            ) {
                if (DateUtils.instance.isDateBeforeNow(data.outstandingDueDate, "yyyyMMdd")) {
                    // Placeholders are replaced ignoring case. The date is converted again with
                    // the same arguments for the span, so the span text matches what was inserted.
                    dueDate = CommonHelper.helper.getString2(R.string.ML_Payment_Due)
                    dueDate = dueDate.replace("[dueAmount]", balanceAmount, true)
                    dueDate = dueDate.replace(
                        "[billDueDate]",
                        DateUtils.instance.convertDateFormat(
                            data.outstandingDueDate, "yyyyMMdd",
                            CommonHelper.helper.getDateFormatPattern(), false
                        ), true
                    )

                    billingHolder.module.balanceDue?.text = dueDate

                    // Colors the due-date part of the message dark red; the view is looked up
                    // again from itemView rather than read from the module.
                    TextLinkUtils.applyFontSpan(
                        billingHolder.itemView.findViewById(R.id.txtBalanceDue),
                        billingHolder.module.balanceDue?.text.toString(),
                        DateUtils.instance.convertDateFormat(
                            data.outstandingDueDate,
                            "yyyyMMdd",
                            CommonHelper.helper.getDateFormatPattern(), false
                        ),
                        billingHolder.module.activity.getColor(R.color.dark_red_color)
                    )
                } else {
                    // [xx] takes the amount, [yy] the date and [zz] the day count from
                    // getDaysUntil. The [yy] replace is case-sensitive, unlike the other two.
                    dueDate = CommonHelper.helper.getString2(R.string.ML_Pay_Due_ZZ)
                    dueDate = dueDate.replace("[xx]", balanceAmount, true)
                    dueDate = dueDate.replace(
                        "[yy]",
                        DateUtils.instance.convertDateFormat(
                            data.outstandingDueDate,
                            "yyyyMMdd",
                            CommonHelper.helper.getDateFormatPattern(), false
                        )
                    )
                    dueDate = dueDate.replace(
                        "[zz]",
                        DateUtils.instance.getDaysUntil(data.outstandingDueDate).toString(),
                        true
                    )
                    billingHolder.module.balanceDue?.text = dueDate


                    // Same span as above, in green, for a due date that has not yet passed.
                    TextLinkUtils.applyFontSpan(
                        billingHolder.itemView.findViewById(R.id.txtBalanceDue),
                        billingHolder.module.balanceDue?.text.toString(),
                        DateUtils.instance.convertDateFormat(
                            data.outstandingDueDate,
                            "yyyyMMdd",
                            CommonHelper.helper.getDateFormatPattern(), false
                        ),
                        billingHolder.module.activity.getColor(R.color.green)
                    )
                }

            } else {
                billingHolder.module.balanceDue?.text = CommonHelper.helper.getString2(
                    R.string.ML_NO_AMOUNT_DUE
                )
            }
        }
        // Sets the final visibility for the link and divider: both show only on the dashboard, and
        // only when the list grants ViewBill access.
        if (CommonHelper.helper.isInCurrentList("Billing.UtilityBill.ViewBill.Access") && billingHolder.module.fragment is DashboardFragment) {
            billingHolder.module.viewBillLink?.visibility = View.VISIBLE
            billingHolder.module.divider?.visibility = View.VISIBLE
        } else {
            billingHolder.module.viewBillLink?.visibility = View.GONE
            billingHolder.module.divider?.visibility = View.GONE
        }

        // Pay and view-bill use the same wrapper around listener and differ only in the integer
        // passed. Listeners are reassigned on every bind, replacing those from the view's previous
        // row.
        billingHolder.module.payBillButton?.setOnClickListener(
            PickerButtonListener(
                listener,
                0
            )
        )
        billingHolder.module.enrollAutoPayButton?.setOnClickListener(
            ActionClickListener(
                listener,
                itemRow,
                billingHolder.module,
                2
            )
        )
        // The info icon's handler is built from the shared module, not from listener.
        billingHolder.module.infoIcon?.setOnClickListener(
            ClickDispatcher(
                billingHolder.module,
                17
            )
        )

        billingHolder.module.viewBillLink?.text = (CommonHelper.helper.getString2(R.string.ML_DASHBOARD_Anchor_ViewBill))
        // The !! requires both layouts to contain R.id.txtViewBill; without it, this bind throws
        // NullPointerException.
        CommonHelper.helper.underlineText(billingHolder.module.viewBillLink!!)
        billingHolder.module.viewBillLink?.setOnClickListener(
            PickerButtonListener(
                listener,
                1
            )
        )

        billingHolder.module.infoIcon?.contentDescription = (CommonHelper.helper.getString2(R.string.ML_Msg_Information))

        billingHolder.module.receivingSeparator?.let { AppUtils.setGone(it) }

        // Non-null because it was assigned from the row earlier in this bind.
        val resultModel = billingHolder.module.currentBillData!!
        val adapterItems = mutableListOf<AdapterItem>()

        val x =
            LocalizedAppUtils.getResourceText(R.string.ML_LastPaymentReceived)
        val amount1 = resultModel.paymentAmount
        val safeAmount = if (amount1.isNotEmpty()) amount1 else "0.0"
        val formattedAmount = CurrencyFormatter.AmountFormatter.formatAmount(safeAmount.toDouble())
        // paymentDate must arrive as "dd-MMM-yyyy". It is rewritten with the full month name, an
        // unpadded day and a four-digit year.
        val formattedDate = DateUtils.instance.convertDateFormat(
            resultModel.paymentDate,
            "dd-MMM-yyyy",
            "MMMM d, yyyy",
            false
        )

        // Fills the [AMOUNT] and [DATE] placeholders of the localized template, matching case.
        val updatedText =
            x.replace("[AMOUNT]", formattedAmount)
        val lastPaymentText = updatedText.replace(
            "[DATE]", formattedDate
        )
        adapterItems.add(ReceivingDiscountAdapterDelegate.ReceivingDiscountModule.ModuleData(discountTypeLabel = lastPaymentText))

        // A fresh registry and adapter are made on every bind, and the nested row type is
        // registered under key 6 with its own delegate.
        val registry = ItemTypeRegistry()
        registry.register(6, ReceivingDiscountAdapterDelegate())
        val adapter = ItemAdapter(adapterItems, registry)
        billingHolder.module.receivingDiscountRecyclerView?.adapter = adapter

        // The list always holds the one last-payment row here, so visibility rests on the selected
        // service address, not the current user, having a payment type other than "0". A null
        // address or type counts as not "0" and shows the list.
        if (adapterItems.isNotEmpty() && !ServiceAddressHelper.selectedAddress?.defaultPaymentType.equals(
                "0",
                false
            )
        ) {
            billingHolder.module.receivingDiscountRecyclerView?.let { AppUtils.showView(it) }
            billingHolder.module.receivingSeparator?.let { AppUtils.showView(it) }
        } else {
            billingHolder.module.receivingSeparator?.let { AppUtils.setGone(it) }
            billingHolder.module.receivingDiscountRecyclerView?.let { AppUtils.setGone(it) }
        }
        // The violation notice is shown and struck through on every bind, for prepaid and postpaid
        // cards alike.
        billingHolder.module.violationNotice?.let { AppUtils.showView(it) }
        billingHolder.module.violationNotice?.let { AppUtils.applyStrikeThrough(it) }

        billingHolder.module.violationNotice?.setOnClickListener(
            ClickListenerDispatcher(
                listener,
                15
            )
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val billingModule = moduleHolder.value
        val inflater = LayoutInflater.from(parent.context)
        // The layout follows the fragment passed to the constructor, so one delegate always
        // inflates the same layout.
        val view =
            if (billingModule.fragment is DashboardFragment)
                inflater.inflate(R.layout.dashboard_billing_cell_item, parent, false)
            else
                inflater.inflate(R.layout.current_billing_cell_item, parent, false)

        return BillingViewHolder(view, moduleHolder.value)

    }

    /**
     * Carries the shared module so onBindViewHolder can reach it from the holder.
     */
    private class BillingViewHolder(itemView: View, val module: BillingModule) :
        BaseViewHolder(itemView)

    /**
     * Holds the view references and the bill being shown; all fields start null and are filled by
     * onBindViewHolder.
     */
    class BillingModule(val fragment: Fragment, val activity: Activity) : BaseModule() {
        var rootView: View? = null
        var divider: View? = null
        var receivingSeparator: View? = null
        var viewBillLink: TextView? = null
        var violationNotice: TextView? = null
        var payBillButton: Button? = null
        var enrollAutoPayButton: Button? = null
        var noBillData: TextView? = null
        var balanceAmount: TextView? = null
        var yourBalance: TextView? = null
        var balanceDue: TextView? = null
        var infoIcon: TextView? = null
        var receivingDiscountRecyclerView: RecyclerView? = null
        var currentBillData: BillResponse? = null

        /**
         * Row model for this card: currentBillData feeds the amounts and dates, context supplies
         * the theme for the button background, and autoPayData chooses between the update and
         * enroll labels.
         */
        data class ModuleData(
            var currentBillData: BillResponse,
            var showViewPdfLink: Boolean,
            val context: Context,
            val autoPayData: ArrayList<CardPaymentInfo>
        ) :
            AdapterItem {
        }
    }

    /**
     * Callbacks for the card's actions; the implementation is handed to the click wrappers set up
     * in onBindViewHolder.
     */
    interface BillingActionListener {
        fun onPayBillClick()
        fun onViewBillClick()
        fun onAutoPayEnrollClick()
        fun onInfoIconClick()
    }
}
