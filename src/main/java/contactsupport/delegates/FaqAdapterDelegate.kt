/*
 * Renders FAQ entries in a RecyclerView as expandable question cards. isForViewType claims items
 * wrapped in FaqModule.FaqModuleData. onCreateViewHolder inflates the cell and gives it the
 * delegate's single lazily created FaqModule, and onBindViewHolder passes the item to
 * FaqViewHolder.bind. bind finds the cell's child views, stores them in the shared module's
 * binding, shows or hides the answer from the item's selected flag, and sends arrow taps to
 * FaqListener with the item and its position. The cell changes only when selected changes and the
 * item is bound again.
 */
package contactsupport.delegates

import android.support.v4.media.AbstractObservable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterDelegate as AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.faq.FaqItem
import app.faq.databinding.Builder
import app.util2.AppUtils
import com.pelnelio.scm.application.GlobalAccess
import com.pelnelio.scm.application.widget.IconTextView
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R

class FaqAdapterDelegate(var listener: FaqListener) :
    AdapterDelegate() {

    /**
     * Created on the first onCreateViewHolder call and then shared by every view holder this
     * delegate makes, so module.binding refers to the cell last bound by any of them.
     */
    val moduleProvider = lazy { FaqModule() }

    /**
     * Selects this delegate only for FaqModuleData items; the casts in onBindViewHolder rely on
     * this check.
     */
    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return items[position] is FaqModule.FaqModuleData
    }

    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        // The holder must come from this delegate's onCreateViewHolder, or the cast throws
        // ClassCastException; payloads are ignored, so every bind is a full rebind.
        val viewHolder = holder as FaqViewHolder
        val faqModuleData = items[position] as FaqModule.FaqModuleData
        // Passes the holder's adapterPosition rather than the position argument; the value is read
        // once here and captured by the click listener, so a later move in the list is not seen
        // until the cell is bound again.
        viewHolder.bind(faqModuleData, viewHolder.adapterPosition, listener)
    }

    class FaqViewHolder(view: View, val module: FaqModule) :
        BaseViewHolder(view) {
        fun bind(data: FaqModule.FaqModuleData, position: Int, listener: FaqListener) {
            // missingViewId is advanced before each lookup, so a null result makes the exception
            // below name the view that was actually missing; for example, a layout without
            // tvAnswer fails with tvAnswer's resource name.
            var missingViewId = R.id.itvDownArrow
            val itvDownArrow = ViewBindings.findChildViewById(itemView, R.id.itvDownArrow) as IconTextView?
            if (itvDownArrow != null) {
                missingViewId = R.id.rlQuestion
                val rlQuestion = ViewBindings.findChildViewById(itemView, R.id.rlQuestion) as RelativeLayout?
                if (rlQuestion != null) {
                    missingViewId = R.id.tvAnswer
                    val tvAnswer = ViewBindings.findChildViewById(itemView, R.id.tvAnswer) as SCMTextView?
                    if (tvAnswer != null) {
                        missingViewId = R.id.tvQuestion
                        val tvQuestion = ViewBindings.findChildViewById(itemView, R.id.tvQuestion) as SCMTextView?
                        if (tvQuestion != null) {
                            // Overwrites the shared module's binding with this cell's views; the
                            // root view must be a CardView or this cast throws.
                            module.binding = Builder(itemView as CardView, itvDownArrow, rlQuestion, tvAnswer, tvQuestion, 12)
                            (module.binding.itvDownArrow as IconTextView).setOnClickListener(null)

                            val faqQuestionAnswer = data.faqQuestionAnswerData
                            // Selected means expanded: an up arrow and a visible answer; otherwise
                            // a down arrow and the answer hidden through AppUtils.setGone.
                            if (faqQuestionAnswer.selected) {
                                (module.binding.itvDownArrow as IconTextView).text =
                                    GlobalAccess.instance.resources.getString(R.string.scm_arrow_up)
                                AppUtils.showView(module.binding.tvAnswer as SCMTextView)
                            } else {
                                (module.binding.itvDownArrow as IconTextView).text =
                                    GlobalAccess.instance.resources.getString(R.string.scm_arrow_down)
                                AppUtils.setGone(module.binding.tvAnswer as SCMTextView)
                            }

                            (module.binding.tvAnswer as SCMTextView).text = faqQuestionAnswer.answer
                            (module.binding.tvQuestion as SCMTextView).text = faqQuestionAnswer.question

                            (module.binding.itvDownArrow as IconTextView).setOnClickListener {
                                // Only the arrow responds to taps, not the question row; position
                                // is the value captured when bind ran.
                                listener.onFaqItemClicked(faqQuestionAnswer, position)
                            }
                            return
                        }
                    }
                }
            }
            // Reached only when one of the four lookups returned null; getResourceName turns the
            // numeric id into its resource name for the message.
            val resourceName = itemView.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.em_faq_item_cell, parent, false)

        return FaqViewHolder(view, moduleProvider.value)
    }

    class FaqModule : AbstractObservable() {
        lateinit var binding: app.faq.databinding.Builder
        data class FaqModuleData(val faqQuestionAnswerData: FaqItem) : AdapterItem {
            override fun toString(): String = "ModuleData(faqQuestionAnswerData=$faqQuestionAnswerData)"
        }
    }

    interface FaqListener {
        fun onFaqItemClicked(item: FaqItem, position: Int)
    }

}
