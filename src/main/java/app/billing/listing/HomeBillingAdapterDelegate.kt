/*
 * Renders the current-bill card in a RecyclerView whose items are ModuleData entries. The outer
 * delegate claims positions holding BalanceViewHolder.ModuleData. It inflates the dashboard layout
 * when the hosting fragment is a DashboardFragment and the plain billing layout otherwise. Every
 * row is then bound through one lazily created BalanceViewHolder that all rows share. bindView
 * looks up the row's views and picks one of three states: no bill data, an empty item map, or a
 * filled card whose wording depends on the user's default payment type. Pay and view-bill clicks
 * go to the BillingActionListener, and info-icon clicks go to notifyObservers.
 */
package app.billing.listing

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.support.v4.media.AbstractObservable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.billing4.CardPaymentInfo
import app.dashboard.BillingAdapterDelegate.BillingActionListener
import app.features.FeatureFlags
import app.currency.CurrencyFormatter
import app.model2.AppUtils
import app.text.TextLinkUtils
import app.weldalia.DashboardFragment
import app.util2.DateUtils
import app.util2.CommonHelper as Utility
import app.util2.parseDoubleOrDefault
import app.util2.setGone
import app.util2.showView
import com.pelnelio.scm.module.billing.model.UtilityBillDataSet
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse
import com.pelnelio.tatapower.R

/**
 * fragment decides the layout and whether the view-bill link may appear, activity supplies the
 * green colour for the due-date text, and listener receives the click callbacks. When listener is
 * null, pay and view-bill clicks do nothing.
 */
class HomeBillingAdapterDelegate(
    private val activity: Activity,
    private var listener: BillingActionListener?,
    private val fragment: Fragment
) : AdapterDelegate() {

    /**
     * data is cast to List without a check, so a non-list dataset throws ClassCastException and a
     * position past the end throws IndexOutOfBoundsException.
     */
    override fun isForViewType(data: Any?, position: Int): Boolean =
        (data as List<*>)[position] is BalanceViewHolder.ModuleData

    /**
     * The layout is chosen from the shared module's fragment, which is this delegate's fragment,
     * so every row from one delegate gets the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleHolder.value

        val inflater = LayoutInflater.from(parent.context)
        val view = when (module.fragment) {
            is DashboardFragment -> inflater.inflate(R.layout.dashboard_billing_cell_item, parent, false)
            else -> inflater.inflate(R.layout.current_billing_cell_item, parent, false)
        }

        return HomeBillingViewHolder(view, moduleHolder.value)
    }

    /**
     * The module's view fields are pointed at this holder's itemView before anything is set, which
     * overwrites what another row left there.
     */
    override fun onBindViewHolder(data: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val dataList = data as List<*>
        val view = holder as HomeBillingViewHolder
        val moduleData = dataList[position] as BalanceViewHolder.ModuleData
        view.module.bindView(view.itemView, moduleData, listener)
    }

    /**
     * lazy builds the BalanceViewHolder on first access and returns that same instance to every
     * holder afterwards.
     */
    private val moduleHolder = lazy { BalanceViewHolder(fragment, activity) }

    class HomeBillingViewHolder(view: View, val module: BalanceViewHolder) : BaseViewHolder(view)

    /**
     * Holds the view references and the binding logic for the card. It extends AbstractObservable
     * so that info-icon clicks can be passed on through notifyObservers.
     */
    class BalanceViewHolder(val fragment: Fragment, val activity: Activity) :
        AbstractObservable() {

        // region Fields

        private var itemView: View? = null
        /**
         * These fields are reassigned on every bindView call, so between calls they refer to the
         * views of whichever row was bound last.
         */
        private var viewBillText: TextView? = null
        private var payNowButton: Button? = null
        private var enrollAutoPayButton: Button? = null
        private var noBillDataText: TextView? = null
        private var balanceAmountText: TextView? = null
        private var balanceDueText: TextView? = null
        private var yourBalanceText: TextView? = null
        private var separatorView: View? = null
        private var dividerView: View? = null
        private var discountView: View? = null
        private var infoIcon: TextView? = null

        // endregion

        // region Binding View Actions

        fun bindView(itemView: View, data: ModuleData, actionListener: BillingActionListener?) {
            // A missing view id leaves its field null, and later ?. calls then skip it. The
            // exception is viewBillText, which is dereferenced with !! further down.
            this.itemView = itemView
            viewBillText = itemView.findViewById(R.id.txtViewBill)
            payNowButton = this.itemView?.findViewById(R.id.btnPayBill)
            balanceAmountText = this.itemView?.findViewById(R.id.txtBalanceAmount)
            balanceDueText = this.itemView?.findViewById(R.id.txtBalanceDue)
            yourBalanceText = this.itemView?.findViewById(R.id.txtYourBalance)
            separatorView = this.itemView?.findViewById(R.id.receivingSeparator)
            dividerView = this.itemView?.findViewById(R.id.layDividerViewBill)
            discountView = this.itemView?.findViewById(R.id.rcvReceivingDiscount)
            infoIcon = this.itemView?.findViewById(R.id.infoIcon)
            noBillDataText = this.itemView?.findViewById(R.id.txtNoBillData)
            enrollAutoPayButton = this.itemView?.findViewById(R.id.btnEnrollInAutoPay)

            val billData = data.currentBillData
            if (billData != null) {
                var balanceAmount = billData.totalAmountDue

                // This branch runs only when the item map exists and has zero entries. A null map
                // gives null == 0, which is false, so it takes the filled-card branch instead.
                if (billData.onlyShowedItemMapList?.size == 0) {
                    infoIcon?.visibility = View.GONE
                    payNowButton?.visibility = View.GONE
                    enrollAutoPayButton?.setGone()
                    balanceAmountText?.visibility = View.GONE
                    balanceDueText?.visibility = View.GONE
                    discountView?.visibility = View.GONE
                    dividerView?.visibility = View.GONE
                    separatorView?.visibility = View.GONE
                    viewBillText?.visibility = View.GONE
                    noBillDataText?.visibility = View.VISIBLE
                    noBillDataText?.text = AppUtils.getResourceText(R.string.ML_Billing_History_NoData)
                } else {
                    // Kotlin's nullable String.equals returns false for a null receiver, so
                    // missing user data or a missing payment type falls into the else branch. The
                    // match against "0" is case-sensitive.
                    if (Utility.currentUserData?.defaultPaymentType
                            .equals("0", false)
                    ) {
                        // Payment type "0" gets remaining-balance wording, a recharge label on the
                        // pay button, and no view-bill link, divider or separator.
                        yourBalanceText?.text =
                            Utility.getString2(R.string.ML_PrepayBill_Msg_RemainingBal)
                        dividerView?.visibility = View.GONE
                        separatorView?.visibility = View.GONE
                        viewBillText?.visibility = View.GONE
                        payNowButton?.text = Utility.getString2(R.string.ML_PrepayBill_Msg_Recharge)
                    } else {
                        yourBalanceText?.text = Utility.getString2(R.string.ML_Current_dueamount)
                        // These visibilities are only provisional. The ViewBill.Access check
                        // further down sets viewBillText and dividerView again, and its result is
                        // what stays.
                        if (fragment is DashboardFragment) {
                            dividerView?.visibility = View.VISIBLE
                            viewBillText?.visibility = View.VISIBLE

                        }
                        payNowButton?.text =
                            Utility.getString2(R.string.ML_RecurringBill_lbl_MakePayment)
                    }

                    // This result is overwritten by the Billing.PayBill feature-flag check below,
                    // which runs later and so has the last word on the pay button.
                    if (Utility.isInCurrentList("Billing.UtilityBill.PayNowButton.EditOnly")) {
                        payNowButton?.visibility = View.VISIBLE
                    } else {
                        payNowButton?.visibility = View.GONE
                    }

                    enrollAutoPayButton?.setGone()
                    discountView?.setGone()
                    balanceAmountText?.visibility = View.VISIBLE
                    balanceDueText?.visibility = View.VISIBLE
                    infoIcon?.visibility = View.VISIBLE
                    noBillDataText?.visibility = View.GONE

                    if (FeatureFlags.isFeatureEnabled("Billing.PayBill")) {
                        payNowButton?.showView()
                    } else {
                        payNowButton?.setGone()
                    }

                    try {
                        val billDetails: ArrayList<UtilityBillDataSet>? =
                            billData.onlyShowedItemMapList?.get("BillDetails")
                                ?.utilityBillDataSetList

                        if (billDetails != null) {
                            for (i in billDetails.indices) {
                                if (
                                    billDetails[i].headId.equals(
                                        "24",
                                        true
                                    )
                                ) {
                                    val billDetail = billDetails[i]
                                    break
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }


                    // totalAmountDue is parsed with a default of 0.0, so a missing or unparsable
                    // amount shows as a formatted zero. The same string is reused in the postpaid
                    // due-date text.
                    val formattedBalanceAmount = CurrencyFormatter.THIRD_INSTANCE.formatRupees(
                        balanceAmount.parseDoubleOrDefault(0.0)
                    )

                    balanceAmountText?.text = formattedBalanceAmount

                    // This repeats the payment-type test above so the balance label and the
                    // due-date wording agree. Type "0" converts the due date from a source pattern
                    // that ends in the AM/PM marker.
                    if (Utility.currentUserData?.defaultPaymentType
                            .equals("0", false)
                    ) {
                        balanceDueText?.text =
                            "${Utility.getString2(R.string.ML_Balance_Date)} ${
                                DateUtils.instance.convertDateFormat(
                                    billData.billDueDate,
                                    "MM/dd/yyyy hh:mm:ss a",
                                    Utility.getDateFormatPattern(),
                                    false
                                )
                            }"
                    } else {
                        // The {amount} placeholder is replaced case-insensitively with the
                        // formatted amount. A space and the due date, converted from "MM/dd/yyyy
                        // hh:mm:ss" to the user's pattern, follow. For a resource "Pay {amount}
                        // by", the result is "Pay <amount> by <date>".
                        balanceDueText?.text =
                            "${Utility.getString2(R.string.ML_PymntDue).replace(
                                "{amount}",
                                formattedBalanceAmount,
                                true
                            )} ${
                                DateUtils.instance.convertDateFormat(
                                    billData.billDueDate,
                                    "MM/dd/yyyy hh:mm:ss",
                                    Utility.getDateFormatPattern(),
                                    false
                                )
                            }"
                        // This must run after the text is set because it takes that text as input.
                        // It also receives the raw billDueDate and the activity's green colour.
                        TextLinkUtils.applyFontSpan(
                            itemView.findViewById(R.id.txtBalanceDue),
                            balanceDueText?.text.toString(),
                            billData.billDueDate,
                            activity.getColor(R.color.green)
                        )
                    }


                    // This check decides the final state of the view-bill link and divider: they
                    // show only when the user has ViewBill.Access and the card sits in a
                    // DashboardFragment.
                    if (Utility.isInCurrentList("Billing.UtilityBill.ViewBill.Access") && fragment is DashboardFragment) {
                        viewBillText?.visibility = View.VISIBLE
                        dividerView?.visibility = View.VISIBLE
                    } else {
                        viewBillText?.visibility = View.GONE
                        dividerView?.visibility = View.GONE
                    }
                }


                // Listeners are attached in both the empty-map and the filled state, so they exist
                // even while these views are hidden.
                payNowButton?.setOnClickListener {
                    actionListener?.onPayNowClick()
                }

                infoIcon?.setOnClickListener {
                    notifyObservers(it)
                }

                viewBillText?.text = AppUtils.getResourceText(R.string.ML_DASHBOARD_Anchor_ViewBill)
                // The text must be set first, because the underline span covers 0 until its
                // current length. The !! throws if the layout has no txtViewBill.
                with(viewBillText!!) {
                    val spannableString = SpannableString(text.toString())
                    spannableString.setSpan(UnderlineSpan(), 0, text.length, 0)
                    text = spannableString
                }
                viewBillText?.setOnClickListener {
                    actionListener?.onViewBillClick()
                }

                infoIcon?.contentDescription =
                    AppUtils.getResourceText(R.string.ML_Msg_Information)
            }


            // Null bill data leaves only the no-data message visible. Listeners are not reassigned
            // here, so a recycled row keeps the ones from its earlier bind behind the hidden
            // views.
            if (data.currentBillData == null) {
                infoIcon?.visibility = View.GONE
                payNowButton?.visibility = View.GONE
                enrollAutoPayButton?.setGone()
                balanceAmountText?.visibility = View.GONE
                balanceDueText?.visibility = View.GONE
                dividerView?.visibility = View.GONE
                discountView?.visibility = View.GONE
                separatorView?.visibility = View.GONE
                viewBillText?.visibility = View.GONE
                noBillDataText?.visibility = View.VISIBLE
                noBillDataText?.text = AppUtils.getResourceText(R.string.ML_Billing_History_NoData)
            }


        }

        // endregion

        // region ModuleData

        data class ModuleData(
            var currentBillData: UtilityBillingResponse?,
            var showViewPdfLink: Boolean,
            val context: Context,
            val autoPayData: ArrayList<CardPaymentInfo>
        ) : AdapterItem

        // endregion
    }
}
