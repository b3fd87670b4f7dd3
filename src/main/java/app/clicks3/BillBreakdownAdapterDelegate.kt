/*
 * Renders one bill-breakdown card in a RecyclerView. The delegate claims list items of type
 * AdapterModule.ModuleData, inflates bill_breakdown_cell_item, and on each bind fills the card
 * from the bill response's onlyShowedItemMapList. That map goes from section names (BillDetails,
 * Power, Water, Gas, SolidWaste) to lists of UtilityBillDataSet entries keyed by headId. Every
 * view holder shares one lazily created AdapterModule, so onBindViewHolder first points that
 * module's view fields at the holder being bound and then writes text and visibility through them.
 * Amounts are looked up by head id, and the user's utility type changes date formats, which heads
 * are read and which rows show.
 */
package app.clicks3

import android.support.v4.media.BaseModule
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.currency.CurrencySymbols
import app.features.FeatureFlags
import app.model2.LocalizedStrings
import app.ui.options.ClickHandler2
import app.usage3.ClickDispatcher
import app.util2.CommonHelper
import app.util2.DateUtils
import app.util2.NumberFormatUtil
import app.util2.setGone
import app.util2.showView
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.scm.module.billing.model.UtilityBillDataSet
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse
import com.pelnelio.tatapower.R
import java.text.DecimalFormat

/**
 * The callBack given here is handed to both click listeners on every bind. Items arrive as an
 * untyped list and are recognised only by runtime type checks.
 */
class BillBreakdownAdapterDelegate
/**
 * Creates an instance of the [BillBreakdownAdapterDelegate].
 *
 */
(private val callBack: CallBack) : AdapterDelegate<kotlin.collections.List<kotlin.Any>>() {

    // Created on first use and then handed to every ViewHolder this delegate creates, so all rows
    // share a single AdapterModule instance rather than one per holder.
    private val moduleProvider = lazy { AdapterModule() }

    override fun isForViewType(
        items: kotlin.collections.List<kotlin.Any>,
        position: kotlin.Int
    ): kotlin.Boolean {
        // Only ModuleData items are claimed; the casts in onBindViewHolder depend on this check
        // having selected the item.
        return items[position] is AdapterModule.ModuleData
    }

    override fun onBindViewHolder(
        items: kotlin.collections.List<kotlin.Any>,
        position: kotlin.Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // The cast succeeds only for holders built by onCreateViewHolder below, which is where
        // each holder gets the shared module.
        with(holder as ViewHolder) {
            val moduleData = items[position] as AdapterModule.ModuleData
            val currentBill = moduleData.currentBillData

            val callBackLocal = callBack
            // Because the module is shared, its view fields still point at whichever card was
            // bound last. Every bind must reassign them from this holder's itemView before any
            // text is written, or the values would land in another row.
            module.apply {
                itemView = holder.itemView
                holder.itemView.findViewById<LinearLayout>(R.id.layMainContainerView)
                itemView?.findViewById<SCMTextView>(R.id.tvBillBreakdown)
                billCycle = itemView?.findViewById(R.id.tvBillCycle)
                previousBalanceLayout = itemView?.findViewById(R.id.llPreviousBalance)
                itemView?.findViewById<SCMTextView>(R.id.tvPreviousBalance)
                previousBalanceAmount = itemView?.findViewById(R.id.tvPreviousBalanceAmount)
                paymentReceivedLayout = itemView?.findViewById(R.id.llPaymentReceived)
                paymentReceivedLabel = itemView?.findViewById(R.id.tvPaymentReceived)
                paymentReceivedAmount = itemView?.findViewById(R.id.tvPaymentReceivedAmount)
                itemView?.findViewById<View>(R.id.llCurrentElectricityCharges)
                itemView?.findViewById<View>(R.id.electric_divider)
                itemView?.findViewById<SCMTextView>(R.id.tvCurrentElectricityCharges)
                electricityAmount =
                    itemView?.findViewById(R.id.tvCurrentElectricityChargesAmount)
                itemView?.findViewById<View>(R.id.llCurrentSolidWasteCharges)
                itemView?.findViewById<SCMTextView>(R.id.tvCurrentSolidWasteCharges)
                solidWasteAmount = itemView?.findViewById(R.id.tvCurrentSolidChargesAmount)
                itemView?.findViewById<View>(R.id.llCurrentWaterCharges)
                itemView?.findViewById<View>(R.id.water_divider)
                itemView?.findViewById<SCMTextView>(R.id.tvCurrentWaterCharges)
                waterAmount = itemView?.findViewById(R.id.tvCurrentWaterChargesAmount)
                itemView?.findViewById<View>(R.id.llCurrentGasCharges)
                itemView?.findViewById<View>(R.id.gas_divider)
                itemView?.findViewById<SCMTextView>(R.id.tvCurrentGasCharges)
                gasAmount = itemView?.findViewById(R.id.tvCurrentGasChargesAmount)
                itemView?.findViewById<View>(R.id.llTotalAmountDue)
                totalAmountDueLabel = itemView?.findViewById(R.id.tvTotalAmountDue)
                totalAmountDueValue = itemView?.findViewById(R.id.tvTotalAmountDueValue)
                viewPdfButton = itemView?.findViewById(R.id.txtViewPDF)
                paymentExtensionButton =
                    itemView?.findViewById(R.id.txtPaymentExtension)
                itemView?.findViewById<View>(R.id.late_payment_divider)
                itemView?.findViewById<SCMTextView>(R.id.tvLatePaymentCharges)
                itemView?.findViewById<View>(R.id.llLatePaymentCharges)
                latePaymentAmount =
                    itemView?.findViewById(R.id.tvLatePaymentChargesAmount)
                itemView?.findViewById<View>(R.id.llCurrentCharges)
                itemView?.findViewById<TextView>(R.id.tvCurrentCharges)
                currentChargesAmount =
                    itemView?.findViewById(R.id.tvCurrentChargesAmount)
                paymentsDivider = itemView?.findViewById(R.id.linedividerPaymentsRecieved)
                previousBalanceDivider = itemView?.findViewById(R.id.lineDividerPreviousBalance)
            }

            // For utility type four the bill cycle comes from the BillDetails entry with head id
            // 18; other users get billingPeriod unchanged.
            if (SharedUser.isUtilityTypeFour()) {
                val utilityBillMapDataSet =
                    currentBill.onlyShowedItemMapList?.get("BillDetails")
                val dateStr: String? =
                    utilityBillMapDataSet?.utilityBillDataSetList?.let {
                        module.findBillAmount(
                            "18",
                            it
                        )
                    }
                // The raw value is split on single spaces. With three tokens, such as "A to B",
                // the first and third are converted from the ISO timestamp pattern to "MMMM dd,
                // yyyy" and the middle token is kept as written. A single token is converted
                // alone, and any other token count leaves billCycle's text as it was.
                val split = dateStr?.split(" ")
                if (split != null && split.size == 3) {
                    module.billCycle?.text =
                        "${DateUtils.instance.convertDateFormat(
                            split[0],
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "MMMM dd, yyyy", false
                        )} ${split[1]} ${DateUtils.instance.convertDateFormat(
                            split[2],
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "MMMM dd, yyyy", false
                        )}"
                } else if (split != null && split.size == 1) {
                    module.billCycle?.text = DateUtils.instance.convertDateFormat(
                        split[0],
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "MMMM dd, yyyy", false
                    )
                }
            } else {
                module.billCycle?.text = currentBill.billingPeriod
            }
            // The label is the localized payment-extension string with "$ " in front of it.
            module.paymentExtensionButton?.text =
                "$ ${LocalizedStrings.getString(R.string.ML_Msg_Payment_Extension)}"
            // Both link views must exist in the layout: the !! here throws if either lookup above
            // returned null.
            CommonHelper.underlineText(module.viewPdfButton!!)
            CommonHelper.underlineText(module.paymentExtensionButton!!)
            var previousPaymentDate: String? = null
            // Everything up to the closing brace of this block runs only when the section map is
            // present and non-empty. The view-PDF visibility and both click listeners further down
            // are set in every case.
            if (moduleData.currentBillData.onlyShowedItemMapList != null && moduleData.currentBillData.onlyShowedItemMapList?.size != 0) {
                if (currentBill.onlyShowedItemMapList?.get("BillDetails")?.utilityBillDataSetList != null) {
                    val utilityBillDataSets: java.util.ArrayList<UtilityBillDataSet> =
                        currentBill.onlyShowedItemMapList!!["BillDetails"]!!.utilityBillDataSetList!!

                    // stays empty when no entry carries the head id
                    previousPaymentDate = ""
                    val size: Int = utilityBillDataSets.size
                    for (i in 0 until size) {
                        // The scan stops at the first head-23 entry, so if several entries carry
                        // that id, only the earliest one's lastPaymentDate is used.
                        if ("23" == utilityBillDataSets[i].headId) {
                            previousPaymentDate =
                                utilityBillDataSets[i].lastPaymentDate
                            break

                        }
                    }
                }
                // The payment date is stored as "MMMM d, yyyy" and shown as "dd/MM/yyyy" after the
                // localized "received on" text.
                module.paymentReceivedLabel?.text = "${
                    LocalizedStrings.getString(
                        R.string.ML_Payment_Received_on
                    )
                } ${DateUtils.instance
                    .convertDateFormat(
                        previousPaymentDate.toString(),
                        "MMMM d, yyyy",
                        "dd/MM/yyyy", false
                    )}"
                // Head 23 gives both the payment date above and, here, the received amount,
                // formatted to two decimals. A head with no entry yields an empty string from
                // findBillAmount.
                val paymentReceivedAmount = currentBill.onlyShowedItemMapList?.get("BillDetails")
                    ?.utilityBillDataSetList
                    ?.let {
                        module.findBillAmount("23", it)
                    }
                module.paymentReceivedAmount?.text =
                    paymentReceivedAmount?.let { "${NumberFormatUtil.formatAmount(it, 2)}" }.toString()
                val balanceAmount = currentBill.onlyShowedItemMapList?.get("BillDetails")
                    ?.utilityBillDataSetList?.let { utilityBillDataSetList ->
                        module.findBillAmount(
                            "20",
                            utilityBillDataSetList
                        )
                    }

                // Three conditions must all hold for the extension link to show: the feature flag,
                // the access entry, and a default payment type equal to "1".
                if(FeatureFlags.isEnabled("Billing.PaymentExtension") && CommonHelper.isInCurrentList("Billing.UtilityBill.PaymentExtension.Access") && CommonHelper.currentUserData?.defaultPaymentType?.equals("1") == true){
                    module.paymentExtensionButton?.showView()
                }else{
                    module.paymentExtensionButton?.setGone()
                }

                // A balance ending in "CR", matched in any case, is a credit. It gets "- " with
                // the suffix stripped and no number formatting, so "150.5CR" shows as "- 150.5".
                // Any other value gets "+ " and goes through formatAmount with two decimals.
                module.previousBalanceAmount?.text =
                    (if (balanceAmount != null && balanceAmount.endsWith(
                            "CR", true
                        )
                    ) "- " else "+ ") +
                    if (balanceAmount != null && balanceAmount.endsWith(
                            "CR", true
                        )
                    ) balanceAmount.replace(
                        "CR",
                        "", true
                    ) else balanceAmount?.let {
                        "${NumberFormatUtil.formatAmount(it, 2)}"
                    }.toString()

                // Each utility row shows two heads as "first (second)": Power uses heads 6 and 5,
                // Water 9 and 8, Gas 12 and 11. A missing section falls back to a zero amount.
                if (currentBill.onlyShowedItemMapList?.get("Power") != null) {
                    module.electricityAmount?.text =
                        "${
                            currentBill.onlyShowedItemMapList?.get("Power")?.utilityBillDataSetList?.let { module.findBillAmount("6", it) }
                        } (${
                            currentBill.onlyShowedItemMapList?.get("Power")?.utilityBillDataSetList?.let { module.findBillAmount("5", it) }
                        })"
                } else {
                    // Both branches of the symbol check produce "₹", so the fallback text is
                    // "₹0.00" whatever CurrencySymbols returns.
                    module.electricityAmount?.text =
                        "${if (CurrencySymbols.getSymbol().equals(
                                "₹", false)) CurrencySymbols.getSymbol()!! else "₹"}0.00"
                }

                if (currentBill.onlyShowedItemMapList?.get("Water") != null) {
                    module.waterAmount?.text =
                        "${currentBill.onlyShowedItemMapList?.get("Water")?.utilityBillDataSetList?.let {
                            module.findBillAmount(
                                "9",
                                it
                            )
                        }} (${currentBill.onlyShowedItemMapList?.get("Water")?.utilityBillDataSetList?.let {
                            module.findBillAmount(
                                "8",
                                it
                            )
                        }})"
                } else {
                    module.waterAmount?.text =
                        "${if (CurrencySymbols.getSymbol().equals("₹", false)) CurrencySymbols.getSymbol()!! else "₹"}0.00"
                }

                if (currentBill.onlyShowedItemMapList?.get("Gas") != null) {
                    module.gasAmount?.text =
                        "${
                            currentBill.onlyShowedItemMapList?.get("Gas")?.utilityBillDataSetList?.let {
                                module.findBillAmount(
                                    "12",
                                    it
                                )
                            }
                        } (${currentBill.onlyShowedItemMapList?.get("Gas")?.utilityBillDataSetList?.let {
                            module.findBillAmount(
                                "11",
                                it
                            )
                        }})"
                } else {
                    module.gasAmount?.text =
                        "${if (CurrencySymbols.getSymbol().equals(
                                    "₹", false
                                )
                        ) CurrencySymbols.getSymbol()!! else "₹"}0.00"
                }

                if (currentBill.onlyShowedItemMapList?.get("SolidWaste") != null) {
                    val n =
                        (module.findBillValue("14", currentBill.onlyShowedItemMapList?.get("SolidWaste")?.utilityBillDataSetList!!).toDoubleOrNull() ?: 0.0) +
                            (module.findBillValue("15", currentBill.onlyShowedItemMapList?.get("SolidWaste")?.utilityBillDataSetList!!).toDoubleOrNull() ?: 0.0) +
                            (module.findBillValue("16", currentBill.onlyShowedItemMapList?.get("SolidWaste")?.utilityBillDataSetList!!).toDoubleOrNull() ?: 0.0)
                    // "#.##" keeps at most two decimals and drops trailing zeros. Values 10.5,
                    // 2.25 and a missing head give 12.75, shown as "₹12.75", while 10, 2 and 0
                    // give "₹12". Formatting follows the default locale.
                    val df = DecimalFormat("#.##")
                    val value = df.format(n)
                    module.solidWasteAmount?.text =
                        "${if (CurrencySymbols.getSymbol().equals("₹", false)) CurrencySymbols.getSymbol()!! else "₹"}$value"
                } else {
                    module.solidWasteAmount?.text =
                        "${if (CurrencySymbols.getSymbol().equals("₹", false)) CurrencySymbols.getSymbol()!! else "₹"}0.00"
                }

                // Both branches set visibility explicitly, because a recycled card may carry the
                // other utility type's state from a previous bind.
                if (SharedUser.isUtilityTypeFour()) {
                    module.previousBalanceLayout?.setGone()
                    module.paymentsDivider?.visibility = View.GONE
                    module.previousBalanceDivider?.visibility = View.GONE
                    module.paymentReceivedLayout?.setGone()
                } else {
                    module.previousBalanceLayout?.showView()
                    module.paymentReceivedLayout?.showView()
                    module.paymentsDivider?.visibility = View.VISIBLE
                    module.previousBalanceDivider?.visibility = View.VISIBLE
                }

                // Current charges (head 19) always get a leading "+ " and two-decimal formatting.
                val currentCharges = currentBill.onlyShowedItemMapList?.get("BillDetails")
                    ?.utilityBillDataSetList?.let {
                        module.findBillAmount("19", it)
                    }
                module.currentChargesAmount?.text =
                    "+ " + currentCharges?.let {
                        NumberFormatUtil.formatAmount(it, 2)
                    }

                // Late payment charges (head 21) also get "+ ", but only an upper-case "CR" is
                // removed here, and the number is not reformatted.
                val latePaymentCharges = currentBill.onlyShowedItemMapList?.get("BillDetails")
                    ?.utilityBillDataSetList?.let {
                        module.findBillAmount("21", it)
                    }
                module.latePaymentAmount?.text =
                    "+ " + latePaymentCharges?.let {
                        it.replace(
                            "CR", ""
                        )
                    }

                // The total due amount is read from head 22 for utility type four and from head 24
                // for everyone else.
                val otherBalances = if(SharedUser.isUtilityTypeFour()){
                    currentBill.onlyShowedItemMapList?.get("BillDetails")
                        ?.utilityBillDataSetList?.let {
                            module.findBillAmount("22", it)
                        }
                }else{
                    currentBill.onlyShowedItemMapList?.get("BillDetails")
                        ?.utilityBillDataSetList?.let {
                            module.findBillAmount("24", it)
                        }
                }

                // Head 25 holds the due date shown in the total label, not an amount.
                val otherBalanceAmount =
                    currentBill.onlyShowedItemMapList?.get("BillDetails")
                        ?.utilityBillDataSetList?.let {
                            module.findBillAmount("25", it)
                        }

                // The due date's stored format depends on utility type: an ISO timestamp for type
                // four, "MMMM d, yyyy" otherwise. Both are shown as "MMM dd, yyyy".
                if (SharedUser.isUtilityTypeFour()) {
                    module.totalAmountDueLabel?.text = "${
                        LocalizedStrings.getString(
                            R.string.ML_TotalAmountDue
                        )
                    } (${DateUtils.instance.convertDateFormat(
                        otherBalanceAmount.toString(),
                        "yyyy-MM-dd'T'HH:mm:ss",
                        "MMM dd, yyyy", false
                    )})"
                } else {
                    module.totalAmountDueLabel?.text = "${
                        LocalizedStrings.getString(
                            R.string.ML_TotalAmountDue
                        )
                    } (${DateUtils.instance
                        .convertDateFormat(
                            otherBalanceAmount.toString(),
                            "MMMM d, yyyy",
                            "MMM dd, yyyy", false
                        )})"
                }

                // Unlike the previous balance, a CR total gets "- " and is still formatted after
                // the suffix is stripped in any case. A non-credit total gets no sign at all.
                module.totalAmountDueValue?.text =
                    if (otherBalances != null && otherBalances.endsWith("CR", true)
                    ) "- " +
                            otherBalances.let {
                                NumberFormatUtil
                                    .formatAmount(
                                        it.replace("CR", "", true), 2
                                    )
                            } else otherBalances?.let {
                        NumberFormatUtil
                            .formatAmount(it, 2)
                    }.toString()

            }

            // The PDF link's visibility depends only on the view-bill access entry and is set on
            // every bind, whatever the section map held.
            if (CommonHelper.isInCurrentList("Billing.UtilityBill.ViewBill.Access")) {
                    module.viewPdfButton?.visibility = View.VISIBLE
            } else {
                module.viewPdfButton?.visibility = View.GONE
            }
            // A new listener is attached on each bind, replacing the one from the card's previous
            // item. It captures this item's ModuleData together with the shared module.
            module.viewPdfButton?.setOnClickListener(
                ClickHandler2(
                    moduleData,
                    callBackLocal,
                    module,9
                )
            )
            // The extension link's listener receives only the callback and the constant 22, no
            // item data.
            module.paymentExtensionButton?.setOnClickListener(
                ClickDispatcher(
                    callBackLocal,
                    22
                )
            )
        }

    }

    // Each holder gets the single shared AdapterModule rather than one of its own.
    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bill_breakdown_cell_item, parent, false),
            moduleProvider.value)
    }

    /**
     * Instance that keeps a reference to a view, which can be reused.
     *
     */
    class ViewHolder(view: View, val module: AdapterModule) : BaseViewHolder(view)

    /**
     * The module that is reused for all items.
     *
     */
    class AdapterModule : BaseModule() {
        // the shared views that will also be reused
        var itemView: View? = null
        /**
         * These fields are reassigned on every bind and hold views of the most recently bound card
         * only.
         */
        var previousBalanceLayout: View? = null
        var previousBalanceAmount: SCMTextView? = null
        var paymentReceivedLayout: View? = null
        var paymentReceivedLabel: SCMTextView? = null
        var paymentReceivedAmount: SCMTextView? = null
        var electricityAmount: SCMTextView? = null
        var waterAmount: SCMTextView? = null
        var gasAmount: SCMTextView? = null
        var solidWasteAmount: SCMTextView? = null
        var totalAmountDueLabel: SCMTextView? = null
        var totalAmountDueValue: SCMTextView? = null
        var viewPdfButton: SCMTextView? = null
        var billCycle: SCMTextView? = null
        var paymentExtensionButton: SCMTextView? = null
        var latePaymentAmount: SCMTextView? = null
        /**
         * Typed as a plain TextView, unlike the others, because it is looked up with that type in
         * onBindViewHolder.
         */
        var currentChargesAmount:  TextView? = null
        var paymentsDivider: View? = null
        var previousBalanceDivider: View? = null

        /**
         * Linear scan that returns the dbValue of the first entry whose headId equals the
         * argument. It returns "" when nothing matches or the list is empty, which the solid-waste
         * sum turns into 0.0.
         */
        fun findBillValue(headId: String, utilityBillDataSet: ArrayList<UtilityBillDataSet>): String {
            var value: String = ""
            var i = 0
            val len = utilityBillDataSet.size
            while (i < len) {
                if (headId == utilityBillDataSet[i].headId) {
                    value = utilityBillDataSet[i].dbValue
                    break
                }
                i++
            }
            return value
        }

        /**
         * Same scan as findBillValue but returns the entry's value field, which the bind code
         * shows directly or passes to formatAmount. A missing head gives "".
         */
        fun findBillAmount(headId: String, utilityBillDataSet: ArrayList<UtilityBillDataSet>): String {
            var value: String = ""
            var i = 0
            val len = utilityBillDataSet.size
            while (i < len) {
                if (headId == utilityBillDataSet[i].headId) {
                    value = utilityBillDataSet[i].value
                    break
                }
                i++
            }
            return value
        }

        /**
         * The list item this delegate recognises, carrying the bill response that onBindViewHolder
         * reads and a FragmentManager.
         */
        data class ModuleData(
            val currentBillData: UtilityBillingResponse,
            val fragmentManager: FragmentManager
        ) : AdapterItem
    }

    /**
     * Callback to be invoked when an interactive event occurs on an item.
     *
     */
    interface CallBack {

        /**
         * Called by the click handlers set up in onBindViewHolder; the implementer is the
         * constructor argument of the delegate.
         */
        fun onViewBill(data: String)

        fun onPaymentExtensionClicked()

        fun onPayNowClicked(amount: String)
    }

}
