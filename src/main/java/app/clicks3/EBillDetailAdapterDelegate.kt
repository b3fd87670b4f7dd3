/*
 * Shows the account details of an e-bill as one RecyclerView row. isForViewType claims ModuleData
 * items, onCreateViewHolder inflates the row through a module shared by all holders, and each bind
 * calls obtainItem before filling four title and value sub-rows via bindRow. Because the module is
 * shared, its view fields are reassigned at every bind. Tapping the underlined edit text passes
 * the item's AccountDetailsView and FragmentManager to the EBillClickCallBack.
 */
package app.clicks3

import android.support.v4.media.BaseModule
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import com.pelnelio.tatapower.R
import app.billing4.AccountDetailsView

class EBillDetailAdapterDelegate(val callBack: EBillClickCallBack) : AdapterDelegate<List<AdapterItem>>() {
    private val module by lazy { MyAdapterDelegateModule() }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as EBillDetailViewHolder
        bindData(viewHolder, items, position)
    }

    private fun bindData(
        viewHolder: EBillDetailViewHolder,
        items: List<AdapterItem>,
        position: Int
    ) {
        val listener = callBack
        val item = items[position] as MyAdapterDelegateModule.ModuleData
        viewHolder.module.obtainItem(viewHolder.itemView)
        // The !! calls throw if obtainItem found no view for that id; bindRow then casts the two
        // text views inside each sub-row without checks.
        MyAdapterDelegateModule.bindRow(
            viewHolder.module,
            viewHolder.module.getAccountView()!!,
            "Account",
            item.eBillData.accountNumber
        )
        // Utility codes E and G map to Electricity and Gas ignoring case; any other code shows
        // blank text.
        MyAdapterDelegateModule.bindRow(
            viewHolder.module, viewHolder.module.getUtilityView()!!, "Utility",
            if ("E".equals(item.eBillData.utilityType, true)) {
                "Electricity"
            } else if ("G".equals(item.eBillData.utilityType, true)) {
                "Gas"
            } else {
                ""
            }
        )
        // The four address parts are joined in fixed order with a comma and a space between each
        // pair.
        MyAdapterDelegateModule.bindRow(
            viewHolder.module,
            viewHolder.module.getServiceAddressView()!!, "Service Address",
            item.eBillData.getServiceAddress().addressLine1 +
                    ", " + item.eBillData.getServiceAddress().suburb +
                    ", " + item.eBillData.getServiceAddress().state +
                    ", " + item.eBillData.getServiceAddress().postCode
        )
        MyAdapterDelegateModule.bindRow(
            viewHolder.module, viewHolder.module.getEmailView()!!, "Email",
            item.eBillData.primaryEmail
        )
        // toString drops any spans already on the text, so rebinding a recycled row leaves one
        // underline spanning the whole label rather than stacking spans.
        val spanString =
            SpannableString(viewHolder.module.getEditView()!!.text.toString())
        spanString.setSpan(UnderlineSpan(), 0, viewHolder.module.getEditView()!!.text.length, 0)
        viewHolder.module.getEditView()!!.text = spanString
        if (viewHolder.module.getEditView() != null) {
            viewHolder.module.getEditView()!!
                .setOnClickListener {
                    // The lambda holds this bind's item, so the callback receives the data of the
                    // row as it was last bound.
                    listener.onEBillClicked(item.eBillData, item.fragmentManager)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemBinding = module.createItemBinding(LayoutInflater.from(parent.context), parent)
        return EBillDetailViewHolder(itemBinding, module)
    }

    class EBillDetailViewHolder(
        view: View,
        val module: MyAdapterDelegateModule
    ) : BaseViewHolder(view)

    /**
     * Keeps the row's views found by obtainItem; the getters return null until the first call.
     */
    class MyAdapterDelegateModule : BaseModule() {
        var rootView: View? = null
            private set

        fun getAccountView(): View? {
            return accountView
        }

        private var accountView: View? = null

        fun getUtilityView(): View? {
            return utilityView
        }

        private var utilityView: View? = null

        fun getServiceAddressView(): View? {
            return serviceAddressView
        }

        private var serviceAddressView: View? = null
        fun getEmailView(): View? {
            return emailView
        }

        private var emailView: View? = null

        fun getEditView(): TextView? {
            return editView
        }

        private var editView: TextView? = null

        fun createItemBinding(layoutInflater: LayoutInflater, parent: ViewGroup): View {
            return layoutInflater.inflate(R.layout.ebill_item_detail, parent, false)
        }

        /**
         * rootView is assigned first because every sub-row lookup goes through it.
         */
        fun obtainItem(itemView: View) {
            rootView = itemView
            rootView?.findViewById<View>(R.id.layEBill)
            accountView = rootView?.findViewById(R.id.layAccount)
            utilityView = rootView?.findViewById(R.id.layUtility)
            serviceAddressView = rootView?.findViewById(R.id.layServiceAddress)
            emailView = rootView?.findViewById(R.id.layEmail)
            editView = rootView?.findViewById(R.id.txtEdit)
        }

        /**
         * fragmentManager travels with the row data so the click callback can receive it together
         * with the account details.
         */
        data class ModuleData(
            var eBillData: AccountDetailsView,
            val fragmentManager: FragmentManager
        ) : AdapterItem

        companion object {
            /**
             * Each sub-row layout must contain tvTitle and tvSubtitle, or the cast throws; a null
             * value leaves the subtitle empty.
             */
            fun bindRow(eBillDetailModule: MyAdapterDelegateModule, view: View, title: String, value: String?) {
                val titleView = view.findViewById<View>(R.id.tvTitle) as TextView
                val subtitleView = view.findViewById<View>(R.id.tvSubtitle) as TextView
                titleView.text = title
                subtitleView.text = value
            }
        }
    }

    /**
     * Receives edit taps from the click listener set in bindData, with the tapped row's account
     * data and fragment manager.
     */
    interface EBillClickCallBack {
        fun onEBillClicked(eBillData: AccountDetailsView, fragmentManager: FragmentManager)
    }

}
