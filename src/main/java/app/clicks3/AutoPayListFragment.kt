/*
 * Renders an enrolled auto-pay entry as one row of a RecyclerView list. The delegate claims list
 * items of type AutopayModule.ModuleData, inflates the enrolled layout, and hands binding to a
 * single lazily created AutopayModule that every view holder it creates shares. On each bind the
 * module looks up its child views again in the given item view and works out the next deduction
 * date as the bill due date minus the auto-pay lead days. It then picks the amount from the bill
 * details and fills the payment method, lead time and amount rows. Edit and delete requests reach
 * the host through EditCallback, from the options button listener or from EditMenuListener.
 */
package app.clicks3

import app.adapter.AnyAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.support.v4.media.BaseModule
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.billing4.CardPaymentInfo
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.module.billing.network.UtilityBillingResponse
import com.pelnelio.tatapower.R
import app.drawable.DrawableBuilder
import app.evcharging.SwitchingClickListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale
import payment.PaymentMethodData
import app.popup.HelpMenuPopup
import app.popup.MenuItem2
import app.metrics.codec.ResourceUtils as IMAGE
import app.util2.AppUtils
import app.util2.CommonHelper
import app.util2.DateUtils

/**
 * Receives the host's EditCallback at construction and passes it unchanged into every bind.
 */
class AutoPayListFragment(private val callback: EditCallback) : AdapterDelegate() {

    /**
     * Created on the first onCreateViewHolder and reused afterwards, so all view holders from this
     * delegate point at the same AutopayModule, and its view fields only describe the row most
     * recently bound.
     */
    private val moduleProvider = lazy { AutopayModule() }

    /**
     * The items argument must be a List; a failed cast or an out-of-range position throws instead
     * of returning false.
     */
    override fun isForViewType(items: Any, position: Int): Boolean =
        (items as List<*>)[position] is AutopayModule.ModuleData

    override fun onBindViewHolder(items: Any, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast relies on isForViewType having matched this position to ModuleData first.
        val moduleData = ((items as List<*>)[position] as AutopayModule.ModuleData)
        val viewHolder = holder as AutopayViewHolder
        viewHolder.module.bindView(viewHolder.itemView, moduleData, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself; the holder
        // gets the shared module rather than a new one.
        return AutopayViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_autopay_enrolled, parent, false),
            moduleProvider.value
        )
    }

    class AutopayViewHolder(view: View, val module: AutopayModule) : BaseViewHolder(view)

    /**
     * Holds the child views of the row being bound; bindView overwrites every one of these fields
     * on each call, so no value carries over between rows.
     */
    class AutopayModule : BaseModule() {
        var rootView: View? = null
        var paymentTextView: TextView? = null
        var bankAccountLayout: View? = null
        var paymentDateLayout: View? = null
        var paymentAmountLayout: View? = null
        var directDebitLayout: View? = null
        var addressView: TextView? = null
        var accountView: TextView? = null
        var optionsButton: IconTextView? = null

        @SuppressLint("SetTextI18n")
        fun bindView(view: View, data: ModuleData, callback: EditCallback) {
            rootView = view
            // The options button is shown only when both the delete and the enroll edit-only keys
            // are in the helper's current list; if either one is missing, the button is hidden.
            val showEdit = CommonHelper.helper.isInCurrentList("Billing.AutoPay.DeleteButton.EditOnly") && CommonHelper.helper.isInCurrentList("Billing.AutoPay.EnrollButton.EditOnly")
            rootView?.let {
                paymentTextView = it.findViewById(R.id.tvPayment)
                it.findViewById<View>(R.id.layAutoPay)
                bankAccountLayout = it.findViewById(R.id.layBankAccount)
                paymentDateLayout = it.findViewById(R.id.layPaymentDate)
                paymentAmountLayout = it.findViewById(R.id.layPaymentAmount)
                directDebitLayout = it.findViewById(R.id.layDirectDebitActive)
                addressView = it.findViewById(R.id.tvAddress)
                accountView = it.findViewById(R.id.tvAccount)
                optionsButton = it.findViewById(R.id.three_dots)
            }

            // Shown as the amount when the bill details carry no "Remaining Balance Due" entry.
            var amountDeduct = "Statement Balance"
            val currentBillData = data.currentBillData
            // Number of days before the due date on which the payment is taken, held as a string;
            // toInt and parseLong below require it to be a plain decimal integer.
            val autoPayDate = data.getAutoPayData.recPaymentDate
            var nextBillDate = ""
            var billDate: LocalDate? = null
            var isCurrentUserOutstanding = false
            currentBillData?.let {
                nextBillDate = it.billDueDate ?: ""
            }

            // LocalDate needs API 26, so on older devices billDate stays null and the payment line
            // is hidden below; the due date arrives as "MMMM dd, yyyy" and is rewritten to ISO
            // "yyyy-MM-dd" for LocalDate.parse.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nextBillDate.isNotEmpty()) {
                billDate = LocalDate.parse(DateUtils.instance.convertDateFormat(nextBillDate, "MMMM dd, yyyy", "yyyy-MM-dd", false))
            }

            // True when the due date minus the lead days is still after the current moment,
            // meaning the next deduction is still ahead; with a due date on day 20 and a lead of
            // "5", day 15 is compared against now.
            isCurrentUserOutstanding = if (nextBillDate.isNotEmpty()) {
                val newDate = DateUtils.instance.parseDateOrNow(nextBillDate, "")
                val calendar = Calendar.getInstance()
                calendar.time = newDate
                calendar.add(Calendar.DAY_OF_MONTH, autoPayDate.toInt() * -1)
                calendar.time.after(Date())
            } else {
                false
            }

            nextBillDate = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                && billDate != null && isCurrentUserOutstanding) {
                // The due date must also be today or later; a past due date hides the payment
                // line.
                if (billDate.isAfter(LocalDate.now()) || billDate == LocalDate.now()) {
                    paymentTextView?.let { AppUtils.showView(it) }
                    // Deduction date in ISO form; for a due date on day 10 and a lead of "3" this
                    // is day 7, which the next step renders as "7th <month>, <year>" in the app
                    // locale.
                    val date = billDate.minusDays(java.lang.Long.parseLong(autoPayDate)).toString()
                    var dateTime = date
                    // A ParseException leaves dateTime as the ISO string, so the line still shows
                    // a date.
                    try {
                        val newDate = DateUtils.instance.parseDate(date, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
                        // The day number always gets a "th " suffix, and a null result from
                        // parseDate formats the current date for all three parts instead.
                        dateTime = SimpleDateFormat("d", DateUtils.instance.appLocale).format(newDate
                            ?: Date()) + "th " + SimpleDateFormat("MMMM", DateUtils.instance.appLocale).format(newDate
                            ?: Date()) + ", " + SimpleDateFormat("yyyy", DateUtils.instance.appLocale).format(newDate ?: Date())
                    } catch (exception: ParseException) {
                    }
                    dateTime
                } else {
                    paymentTextView?.let { AppUtils.setGone(it) }
                    ""
                }
            } else {
                paymentTextView?.let { AppUtils.setGone(it) }
                ""
            }


            currentBillData?.let {
                // The scan runs when the map is null or non-empty; the size check next treats a
                // missing BillDetails entry or list as zero items, which skips the loop.
                if (it.onlyShowedItemMapList?.isEmpty() != true) {
                    if ((it.onlyShowedItemMapList?.get("BillDetails")?.utilityBillDataSetList?.size ?: 0) > 0) {
                        for (i in it.onlyShowedItemMapList?.get("BillDetails")?.utilityBillDataSetList!!.indices) {
                            it.onlyShowedItemMapList?.get("BillDetails")
                                    ?.utilityBillDataSetList!!.let {outList->
                                    val dataSet = outList
                                        .get(i)

                                    // Every entry is checked, so if several carry this header, the
                                    // last one decides the amount. A value containing "CR" in any
                                    // case counts as a credit: "120.50 CR" becomes "- 120.50 "
                                    // with the space before CR kept.
                                    if (dataSet.headerName == "Remaining Balance Due") {
                                        amountDeduct = if (dataSet.value.contains(
                                                "CR",
                                                true
                                            )
                                        ) {
                                            "- " + dataSet.value.replace(
                                                "CR", "", true
                                            )
                                        } else {
                                            dataSet.value
                                        }
                                    }
                                }
                        }
                    }
                }
            }


            // The text is set even when the line is hidden; when no date was computed, the
            // placeholder is replaced by the literal "Date".
            paymentTextView?.text = IMAGE.getResourceText(R.string.ML_Next_Payment_Deduct).replace("[date]", if (nextBillDate.isNotEmpty()) nextBillDate else "Date", false)

            // Pill-shaped badge whose fill and stroke both take the theme's statusBackGround
            // color, or white when that attribute does not resolve to a color int; the stroke
            // width assigned last, 4, is the one built.
            directDebitLayout?.background = DrawableBuilder().apply {
                config.strokeWidth = 0
                setCornerRadius(100)
                config.fillColor = data.context.run {
                    val value = TypedValue()
                    theme.resolveAttribute(R.attr.statusBackGround, value, true)
                    if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)
                        value.data else {
                        Color.WHITE
                    }
                }
                config.strokeColor = data.context.run {
                    val value = TypedValue()
                    theme.resolveAttribute(R.attr.statusBackGround, value, true)
                    if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)
                        value.data else {
                        Color.WHITE
                    }
                }
                config.strokeWidth = 4
            }.build()

            //setup address data
            val home = CommonHelper.helper
            val mainBal = home.currentUserData
            // Customer type code 1 labels the address as home; any other code labels it as work.
            val addressStr = if (home.getCustomerTypeCode() == 1) {
                CommonHelper.helper.getString2(R.string.ML_Home)
            } else {
                CommonHelper.helper.getString2(R.string.ML_Work)
            }
            addressView?.text = addressStr + " - " + mainBal?.getAddressDetails()
            accountView?.text = CommonHelper.helper.getString2(R.string.ML_Account) + ": " + mainBal?.utilityAccountNumber


            //Setup payment method data
            bindRow(bankAccountLayout!!, if (data.getAutoPayData.paymentTypeId == "CD") {
                // A payment type id of "CD" titles the row as a card; any other id titles it as a
                // bank account.
                CommonHelper.helper.getString2(R.string.ml_account_lbl_card)
            } else {
                CommonHelper.helper.getString2(R.string.ml_account_lbl_bankacount)
            },
                if (data.paymentMethodData != null) {
                    // The "(Default)" tag is added when the auto-pay number matches, ignoring
                    // case, the saved method's card number for CARD methods or its bank account
                    // number otherwise; with no saved method the tag never appears.
                    if (data.paymentMethodData!!.paymentType == "CARD") {
                        if (data.getAutoPayData.cardNumber.equals(data.paymentMethodData!!.cardNumber, true)) {
                            data.getAutoPayData.cardType + " - " + data.getAutoPayData.cardNumber + " (" + IMAGE.getResourceText(R.string.ML_Default) + ")"
                        } else {
                            data.getAutoPayData.cardType + " - " + data.getAutoPayData.cardNumber
                        }
                    } else {
                        if (data.getAutoPayData.cardNumber.equals(data.paymentMethodData!!.bankAccountNumber, true)) {
                            data.getAutoPayData.cardType + " - " + data.getAutoPayData.cardNumber + " (" + IMAGE.getResourceText(R.string.ML_Default) + ")"
                        } else {
                            data.getAutoPayData.cardType + " - " + data.getAutoPayData.cardNumber
                        }
                    }
                } else {
                    data.getAutoPayData.cardType + " - " + data.getAutoPayData.cardNumber
                }, false)


            //Setup Next Payment DATE data
            val paymentDate = if (autoPayDate == "1") {
                // A lead of exactly "1" uses the daily label and any other value uses the days
                // label, so "3" renders as 3, the days string and the prior string joined by
                // spaces.
                autoPayDate + " " + home.getString2(R.string.ML_GASUSAGE_Navigation_Daily) + " " + home.getString2(R.string.ML_prior)
            } else {
                autoPayDate + " " + home.getString2(R.string.ML_SmartHome_Days) + " " + home.getString2(R.string.ML_prior)
            }
            // Only this row is drawn with the grey background.
            bindRow(paymentDateLayout!!, home.getString2(R.string.ML_Billing_lbl_PayDate), paymentDate, true)


            //Setup amount deduct data
            bindRow(paymentAmountLayout!!, home.getString2(R.string.ML_Pay_Amt), amountDeduct, false)


            if (showEdit) {
                optionsButton?.let { AppUtils.showView(it) }
            } else {
                optionsButton?.let { AppUtils.setGone(it) }
            }
            optionsButton?.setText(R.string.scm_three_dots)
            // The listener receives the callback, this row's data and the code 29; it is replaced
            // on every bind so a reused button acts on the current row.
            optionsButton?.setOnClickListener(SwitchingClickListener(callback, data, 29))
            optionsButton?.contentDescription = home.getString2(R.string.ML_Options_edit_delete_card)
        }

        /**
         * Expects view to contain tvTitle and tvSubtitle, and sets the subtitle bold on every
         * call. With withBackground the row takes the theme's uiBackgroundGrey color, or white
         * when that attribute is not a color int; without it the background is left as it was.
         */
        fun bindRow(view: View, title: String, subtitle: String, withBackground: Boolean) {
            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            val tvSubtitle = view.findViewById<TextView>(R.id.tvSubtitle)

            tvTitle.text = title
            tvSubtitle.text = subtitle
            if (withBackground) {
                view.setBackgroundColor(view.context.run {
                    val value = TypedValue()
                    theme.resolveAttribute(R.attr.uiBackgroundGrey, value, true)
                    if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)
                        value.data else Color.WHITE
                })

            }
            tvSubtitle.setTypeface(null, Typeface.BOLD)
        }

        /**
         * Everything one row needs: the auto-pay record, the theme context for badge colors, the
         * current bill (null hides the date and keeps the default amount) and the saved payment
         * method (null means no default tag).
         */
        data class ModuleData(
            var getAutoPayData: CardPaymentInfo,
            val fragmentManager: FragmentManager,
            val context: Context,
            val currentBillData: UtilityBillingResponse?,
            val paymentMethodData: PaymentMethodData?
        ) : AdapterItem

        /**
         * Maps popup selections to the callback: id "Edit" requests editing, "Delete" passes the
         * record's recurringId for deletion, and any other id is ignored.
         */
        class EditMenuListener(private val callback: EditCallback, private val data: ModuleData) : HelpMenuPopup.MenuItemCallback {

            override fun onItemSelected(item: MenuItem2) {
                when (item.id) {
                    "Edit" -> callback.onEditRequested()
                    "Delete" -> callback.onDeleteRequested(data.getAutoPayData.recurringId)
                }
            }
        }
    }

    /**
     * Implemented by the host to carry out edit and delete requests raised from a row.
     */
    interface EditCallback {
        fun onEditRequested()
        fun onDeleteRequested(s: String)
    }
}
