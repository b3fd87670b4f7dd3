/*
 * Renders a tip card in a RecyclerView whose labels, values, button text and button action all
 * switch on LengthKind.of(data.pageNumber). onBindViewHolder stores the cell's views in the module
 * shared by all holders and fills the texts for the PRICE or SPEED case. It then wires the detail
 * and goal/share buttons to TipClickListener and loads the tip image from the item's subtitle.
 * Each when expression covers both PRICE and SPEED, so every bind sets every text.
 */
package app.clicks2

import android.net.Uri
import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.billing.model.SettingsState
import app.camera.capture.LengthKind
import app.currency.CurrencyFormatter
import app.model2.AppUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scmimageloadinglib.view.SCMImageView
import com.pelnelio.tatapower.R
import java.text.NumberFormat

class EfficiencyTipItemAdapterDelegate(private val eventClickListener: TipClickListener) : AdapterDelegate() {

    override fun isForViewType(items: MutableList<out Any?>, position: Int): Boolean {
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    /**
     * Created once per delegate. Every TipViewHolder shares it, so its fields hold the views of
     * the row bound last.
     */
    private val moduleProvider = lazy { MyAdapterDelegateModule() }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.efficiency_tip_item_cell, parent, false)
        return TipViewHolder(itemView, moduleProvider.value)
    }

    override fun onBindViewHolder(items: MutableList<out Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        holder as TipViewHolder
        with(items[position] as MyAdapterDelegateModule.ModuleData) {
            holder.module.apply {
                rootView = holder.itemView
                titleView = holder.itemView.findViewById(R.id.tvLabel)
                savingsView = holder.itemView.findViewById(R.id.tvMaxSavings)
                usersCountView = holder.itemView.findViewById(R.id.tvUsersCount)
                savingsLabelView = holder.itemView.findViewById(R.id.lblMaxSavingsOrLikesCount)
                viewsLabelView = holder.itemView.findViewById(R.id.lblUsersEnrolledOrViewsCount)
                imageView = holder.itemView.findViewById(R.id.ivTipImage)


                titleView?.text = data.loremText
                // LengthKind.of is evaluated again for each text, and all of them use the same
                // pageNumber. PRICE shows savings and enrolment labels, while SPEED shows likes
                // and views.
                savingsLabelView?.text = when (LengthKind.of(data.pageNumber)) {
                    LengthKind.PRICE -> GlobalAccess.getGlobalAppContext().resources.getString(R.string.max_savings)

                    LengthKind.SPEED ->
                        AppUtils.getResourceText(R.string.ML_LabelLikes)
                }
                // PRICE shows data.scale through the amount formatter. SPEED shows data.lastSync
                // with the default-locale NumberFormat, which groups digits, so 12500 becomes
                // "12,500" in an English locale.
                savingsView?.text = when (LengthKind.of(data.pageNumber)) {
                    LengthKind.PRICE -> {
                        CurrencyFormatter.AmountFormatter.format(data.scale)
                    }

                    LengthKind.SPEED -> NumberFormat.getInstance().format(data.lastSync)
                }
                viewsLabelView?.text = when (LengthKind.of(data.pageNumber)) {
                    LengthKind.PRICE -> GlobalAccess.getGlobalAppContext().resources.getString(R.string.users_enrolled)

                    LengthKind.SPEED -> AppUtils.getResourceText(R.string.ML_LabelViews)
                }
                usersCountView?.text = when (LengthKind.of(data.pageNumber)) {
                    // PRICE counts come from data.timestamp and SPEED counts from data.lastUpdate,
                    // both formatted with the default-locale NumberFormat.
                    LengthKind.PRICE -> NumberFormat.getInstance().format(data.timestamp)
                    LengthKind.SPEED -> NumberFormat.getInstance().format(data.lastUpdate)
                }
                // Each bind replaces the earlier click listener, so the callback always receives
                // the item most recently bound to this row.
                rootView?.findViewById<View>(R.id.btnViewDetail)?.setOnClickListener {
                    eventClickListener.onViewDetailClick(data)
                }
                // The label and the click action below use the same LengthKind test, which keeps
                // ML_Add_To_Goal paired with onAddToGoalClick and ML_Share paired with
                // onShareClick.
                rootView?.findViewById<TextView>(R.id.btnAddToGoal)?.apply {
                    text = when (LengthKind.of(data.pageNumber)) {
                        LengthKind.PRICE -> {
                            AppUtils.getResourceText(R.string.ML_Add_To_Goal)
                        }
                        LengthKind.SPEED -> {
                            AppUtils.getResourceText(R.string.ML_Share)
                        }
                    }
                }
                rootView?.findViewById<View>(R.id.btnAddToGoal)?.setOnClickListener {
                    when (LengthKind.of(data.pageNumber)) {
                        LengthKind.PRICE -> eventClickListener.onAddToGoalClick(data)
                        LengthKind.SPEED -> eventClickListener.onShareClick(data)
                    }
                }
                // The image URI is parsed from the item's subtitle. The key passed depends on
                // whether SharedUser reports a logged-in session, and R.drawable.placeholder is
                // given for both drawable arguments.
                imageView?.loadUri(Uri.parse(data.subtitle), if (SharedUser.isLoggedIn()) {
                    SharedUser.getEncryptionKey()
                }else{
                    SharedUser.getPreLoginEncryptionKey()
                }, R.drawable.placeholder, R.drawable.placeholder)
            }

        }
    }

    class TipViewHolder(view: View, val module: MyAdapterDelegateModule) : BaseViewHolder(view)

    class MyAdapterDelegateModule : AbstractObservable() {
        var titleView: TextView? = null
        var savingsView: TextView? = null
        var usersCountView: TextView? = null
        var savingsLabelView: TextView? = null
        var viewsLabelView: TextView? = null
        var imageView: SCMImageView? = null
        var rootView: View? = null

        /**
         * isForViewType tests for this nested class, so this delegate draws only items wrapped in
         * it.
         */
        data class ModuleData(var data: SettingsState) : AdapterItem
    }

    /**
     * onViewDetailClick fires for every tip, onAddToGoalClick only for PRICE tips, and
     * onShareClick only for SPEED tips.
     */
    interface TipClickListener {
        fun onViewDetailClick(item: SettingsState)
        fun onAddToGoalClick(item: SettingsState)
        fun onShareClick(item: SettingsState)
    }
}
