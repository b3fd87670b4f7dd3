/*
 * Shows one payment row of a billing history list inside a delegate-based RecyclerView adapter.
 * isForViewType claims items wrapped in MyAdapterDelegateModule.ModuleData, onCreateViewHolder
 * inflates the row, and onBindViewHolder fills it from the wrapped BillRecord. One lazily created
 * module instance is handed to every view holder, and each bind first calls obtainItem so the
 * module's view fields point at the row being bound before any getter is read. The SharedUser
 * utility-type checks decide which view shows which value, how the status is matched and whether
 * the row can be tapped. The date text uses the pattern from getDateFormat, which may block while
 * configuration values load.
 */
package app.clicks3

import android.content.Context
import android.support.v4.media.BaseModule
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.tatapower.R
import app.util2.AppUtils
import app.config2.AppConfig2
import app.address.LoadDataListCallable
import logging.ErrorLogger
import app.billing4.BillRecord
import app.util2.DateUtils
import app.util2.NumberFormatUtil
import app.util2.applyPrimaryForeground
import app.util2.setGone
import app.util2.showView
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/**
 * Delegate for payment rows; listener receives the BillRecord when a row is tapped, for every
 * utility type except type four.
 */
class BillingHistoryPaymentItemAdapterDelegate(var listener: app.billing.adapter.ItemClickListener) :
    AdapterDelegate<List<AdapterItem>>() {
    /**
     * Created on first use and shared by all holders this delegate creates, so its view fields
     * belong to whichever row was bound most recently.
     */
    private val module by lazy { MyAdapterDelegateModule() }

    /**
     * Matches on item type only: any ModuleData at the position is treated as a payment row.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The cast holds because isForViewType and onCreateViewHolder pair ModuleData items with
        // PaymentViewHolder; payloads are ignored, so every bind redraws the whole row.
        val paymentViewHolder = holder as PaymentViewHolder
        bindData(paymentViewHolder, items, position)
    }

    private fun bindData(
        viewHolder: PaymentViewHolder,
        items: List<AdapterItem>,
        position: Int
    ) {
        // Copying the mutable property into a local keeps, in the click lambda below, the listener
        // in place at bind time even if the property is reassigned later.
        val listener = listener
        val item = items[position] as MyAdapterDelegateModule.ModuleData
        // Must run before any getter below, otherwise the shared module could still hold the views
        // of another row.
        viewHolder.module.obtainItem(viewHolder.itemView)
        val billRecord: BillRecord = item.billHistoryData

        // Default date and amount, which the utility-type branches below may overwrite; the stored
        // date is parsed with the fixed pattern yyyy-MM-dd'T'HH:mm:ss and reformatted with the
        // configured pattern.
        if (viewHolder.module.getDateView() != null) {
            viewHolder.module.getDateView()!!.text =
                DateUtils.instance.convertDateFormat(
                    billRecord.transactionDataBaseDate,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    getDateFormat(), false
                )
        }
        if (viewHolder.module.getAmountView() != null) {
            viewHolder.module.getAmountView()!!.text =
                NumberFormatUtil.formatAmountSeparator(billRecord.transactionAmount, 2)
        }

        // Type four compares against the whole word Success ignoring case, so SUCCESS matches but
        // Successful falls to the pending branch; labels come from string resources rather than
        // the raw status.
        if (SharedUser.isUtilityTypeFour()) {
            if (billRecord.status.equals("Success", true)) {
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!.setText(R.string.scm_check)
                }
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!
                        .setTextColor(ContextCompat.getColor(viewHolder.context, R.color.icon_color_green))
                }
                if (viewHolder.module.getStatusView() != null) {
                    viewHolder.module.getStatusView()!!.text = AppUtils.getResourceText(R.string.ML_Msg_Sucess)
                }
            } else if (billRecord.status.equals("Failed", true)) {
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!.setText(R.string.scm_icon_cross)
                }
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!
                        .setTextColor(ContextCompat.getColor(viewHolder.context, R.color.cross_color))
                }
                if (viewHolder.module.getStatusView() != null) {
                    viewHolder.module.getStatusView()!!.text = AppUtils.getResourceText(R.string.ML_Saving_Tips_Errmsg_Failed)
                }
            } else {
                // Any status other than the two matched above shows the calendar icon in the
                // theme's secondary text color with the pending label.
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!.setText(R.string.scm_calender)
                }
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!
                        .setTextColor(resolveColorAttr(viewHolder.itemView.context, R.attr.scmTextColorSecondary))
                }
                if (viewHolder.module.getStatusView() != null) {
                    viewHolder.module.getStatusView()!!.text = AppUtils.getResourceText(R.string.ML_Pending)
                }
            }
        } else if (SharedUser.isUtilityTypeSix()) {
            // Type six uses the fields differently: the date view shows the transaction id in
            // place of the date set above, the status view shows the formatted date, and the
            // status layout is hidden.
            if (viewHolder.module.getDateView() != null) {
                viewHolder.module.getDateView()!!.text =
                    billRecord.billingTransactionId
            }
            if (viewHolder.module.getStatusView() != null) {
                viewHolder.module.getStatusView()!!.text =
                    DateUtils.instance.convertDateFormat(
                        billRecord.transactionDataBaseDate,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        getDateFormat(), false
                    )
            }
            // Sets the same amount text already set before the branches.
            if (viewHolder.module.getAmountView() != null) {
                viewHolder.module.getAmountView()!!.text =
                    NumberFormatUtil.formatAmountSeparator(billRecord.transactionAmount, 2)
            }
            if (viewHolder.module.getStatusLayout() != null) {
                viewHolder.module.getStatusLayout()!!.setGone()
            }

        } else if (SharedUser.isUtilityTypeFive()) {
            // Type five sets date and amount to the same values as above, then matches Successful
            // or Failed ignoring case and shows the raw status string as the label in each case.
            if (viewHolder.module.getDateView() != null) {
                viewHolder.module.getDateView()!!.text =
                    DateUtils.instance.convertDateFormat(
                        billRecord.transactionDataBaseDate,
                        "yyyy-MM-dd'T'HH:mm:ss",
                        getDateFormat(), false
                    )
            }
            if (viewHolder.module.getAmountView() != null) {
                viewHolder.module.getAmountView()!!.text =
                    NumberFormatUtil.formatAmountSeparator(billRecord.transactionAmount, 2)
            }
            if (billRecord.status.equals("Successful", true)) {
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!.setText(R.string.scm_check)
                }
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!
                        .setTextColor(ContextCompat.getColor(viewHolder.context, R.color.icon_color_green))
                }
                if (viewHolder.module.getStatusView() != null) {
                    viewHolder.module.getStatusView()!!.text = billRecord.status
                }
            } else if (billRecord.status.equals("Failed", true)) {
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!.setText(R.string.scm_icon_cross)
                }
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!
                        .setTextColor(ContextCompat.getColor(viewHolder.context, R.color.cross_color))
                }
                if (viewHolder.module.getStatusView() != null) {
                    viewHolder.module.getStatusView()!!.text = billRecord.status
                }
            } else {
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!.setText(R.string.scm_calender)
                }
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!
                        .setTextColor(resolveColorAttr(viewHolder.itemView.context, R.attr.scmTextColorSecondary))
                }
                if (viewHolder.module.getStatusView() != null) {
                    viewHolder.module.getStatusView()!!.text = billRecord.status
                }
            }
        } else {
            // All other utility types follow type five: Successful or Failed, ignoring case, picks
            // the check or cross icon, anything else the calendar icon, and the label is always
            // the raw status.
            if (billRecord.status.equals("Successful", true)) {
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!.setText(R.string.scm_check)
                }
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!
                        .setTextColor(ContextCompat.getColor(viewHolder.context, R.color.icon_color_green))
                }
                if (viewHolder.module.getStatusView() != null) {
                    viewHolder.module.getStatusView()!!.text = billRecord.status
                }
            } else if (billRecord.status.equals("Failed", true)) {
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!.setText(R.string.scm_icon_cross)
                }
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!
                        .setTextColor(ContextCompat.getColor(viewHolder.context, R.color.cross_color))
                }
                if (viewHolder.module.getStatusView() != null) {
                    viewHolder.module.getStatusView()!!.text = billRecord.status
                }
            } else {
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!.setText(R.string.scm_calender)
                }
                if (viewHolder.module.getStatusIconView() != null) {
                    viewHolder.module.getStatusIconView()!!
                        .setTextColor(resolveColorAttr(viewHolder.itemView.context, R.attr.scmTextColorSecondary))
                }
                if (viewHolder.module.getStatusView() != null) {
                    viewHolder.module.getStatusView()!!.text = billRecord.status
                }
            }
        }
        // Only rows outside type four get the primary foreground, a click handler and a visible
        // arrow; type four hides the arrow and sets no click listener here.
        if (!SharedUser.isUtilityTypeFour()) {
            viewHolder.itemView.applyPrimaryForeground()
            // The lambda captures this bind's billRecord, so a tap reports the record shown when
            // the row was last bound.
            viewHolder.itemView.setOnClickListener { listener.onItemClick(billRecord) }
            if (viewHolder.module.getArrowView() != null) {
                viewHolder.module.getArrowView()!!.showView()
            }
        } else {
            if (viewHolder.module.getArrowView() != null) {
                viewHolder.module.getArrowView()!!.setGone()
            }
        }
    }

    // Loads the configuration values on a worker thread when they are not available yet
    private fun getDateFormat(): String {
        // An empty configuration triggers a blocking load: the task runs on a new single-thread
        // executor and future.get makes the calling bind wait until the loader finishes.
        if (AppConfig2.configValues.isEmpty()) {
            var result: Any? = ArrayList<Any>()
            val service = Executors.newSingleThreadExecutor()
            val future = service.submit(LoadDataListCallable.METRIC_SYSTEM_LOADER)
            // shutdown lets the executor's thread end once the submitted task completes; it does
            // not cancel that task, so get below still waits for its result.
            service.shutdown()
            try {
                // Interruption or a failure inside the loader is only logged; the method then goes
                // on to the lookup below either way.
                result = future.get()
            } catch (e: InterruptedException) {
                ErrorLogger.log(e)
            } catch (e: ExecutionException) {
                ErrorLogger.log(e)
            }
            result as ArrayList<*>?
        }
        // Falls back to MMMM d, yyyy whenever configValues has no DateFormat entry, whether or not
        // the load above ran.
        return AppConfig2.configValues["DateFormat"] ?: "MMMM d, yyyy"
    }

    // Resolves a theme color attribute; -1 when the attribute is not a color
    private fun resolveColorAttr(context: Context, attr: Int): Int {
        // resolveAttribute with resolveRefs true follows references to their final value; the type
        // range keeps only inline color ints (argb and rgb forms) and returns value.data, so an
        // attribute that resolves to a color state list file yields -1.
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        val type = value.type
        return if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) value.data else -1
    }

    /**
     * Inflation goes through the shared module; the parent context is stored in the holder and
     * used for ContextCompat color lookups during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = module.createItemBinding(LayoutInflater.from(parent.context), parent)
        val context = parent.context
        return PaymentViewHolder(itemBinding, module, context)
    }

    /**
     * Carries only the shared module and a context; all view lookups happen in the module.
     */
    class PaymentViewHolder(
        view: View,
        val module: MyAdapterDelegateModule,
        val context: Context
    ) : BaseViewHolder(view)

    /**
     * Holds the views found by obtainItem; each field stays null until the first obtainItem call
     * or when the layout lacks that id, which is why every use above is guarded.
     */
    class MyAdapterDelegateModule : BaseModule() {
        private var dateView: TextView? = null
        private var amountView: TextView? = null
        private var statusView: TextView? = null
        private var statusLayout: View? = null
        private var statusIconView: IconTextView? = null
        private var arrowView: View? = null

        fun createItemBinding(layoutInflater: LayoutInflater, parent: ViewGroup): View {
            // attachToRoot is false because RecyclerView attaches the row itself.
            return layoutInflater.inflate(R.layout.billing_layout_history_payment_row, parent, false)
        }

        /**
         * Reassigns all six fields on every call, searching only within the given row.
         */
        fun obtainItem(itemView: View) {
            dateView = itemView.findViewById(R.id.txtTransactionDate)
            amountView = itemView.findViewById(R.id.txtTransactionAmount)
            statusView = itemView.findViewById(R.id.txtTransactionStatus)
            statusLayout = itemView.findViewById(R.id.llStatus)
            statusIconView = itemView.findViewById(R.id.imgStatus)
            arrowView = itemView.findViewById(R.id.iconFWArrow)
        }

        fun getDateView(): TextView? {
            return dateView
        }

        fun getAmountView(): TextView? {
            return amountView
        }

        fun getStatusView(): TextView? {
            return statusView
        }

        fun getStatusLayout(): View? {
            return statusLayout
        }

        fun getStatusIconView(): IconTextView? {
            return statusIconView
        }

        fun getArrowView(): View? {
            return arrowView
        }

        /**
         * Wraps one BillRecord so it can travel in the adapter's AdapterItem list and be
         * recognized by isForViewType.
         */
        data class ModuleData(
            var billHistoryData: BillRecord
        ) : AdapterItem
    }
}
