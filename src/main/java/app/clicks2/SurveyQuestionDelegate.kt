/*
 * Renders a survey question row from a UsageDetail wrapped in ModuleData. The row holds a question
 * text and a nested options list. onBindViewHolder looks up both views, stores them on the module,
 * and fills the text from the first non-empty of location, note or identifier. It then gives the
 * options list a FlexboxLayoutManager and a MultiTypeAdapter over the item's entries. The
 * delegate's Callback is passed through the holder into that adapter, so taps on options reach the
 * constructor's listener.
 */
package app.clicks2

import android.support.v4.media.AbstractObservable
import android.support.v4.media.MiscUtils
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder
import app.billing.model.UsageDetail
import com.google.android.flexbox.FlexboxLayoutManager
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import java.net.URLDecoder

class SurveyQuestionDelegate(val clickListener: Callback) : AdapterDelegate<List<Any>>() {

    /**
     * One module instance is created on first use and shared by all holders from this delegate.
     */
    private val moduleProvider = lazy { MyAdapterDelegateModule() }
    class SurveyViewHolder(
        view: View,
        val module: MyAdapterDelegateModule,
        val clickListener: Callback
    ) :
        BaseViewHolder(view)

    class MyAdapterDelegateModule : AbstractObservable() {

        /**
         * Reassigned on every bind, so these fields refer to the views of the row bound most
         * recently.
         */
        var question: SCMTextView? = null
        var options: RecyclerView? = null

        data class ModuleData(val item: UsageDetail) : AdapterItem

    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MyAdapterDelegateModule.ModuleData
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val holderContext = holder as SurveyViewHolder
        val data1 = items[position] as MyAdapterDelegateModule.ModuleData
        val module = holderContext.module
        val view = holderContext.itemView
        val clickDelegate = holderContext.clickListener


        module.run {
            question = view.findViewById(R.id.textQuestion)
            options = view.findViewById(R.id.listQuestion)

            // Shows the first non-empty of the three texts, trimmed and URL-decoded
            if (!TextUtils.isEmpty(data1.item.location)) {
                // URLDecoder turns "What%3F+now" into "What? now", converting '+' to a space. A
                // malformed % sequence throws IllegalArgumentException.
                question?.text =
                    URLDecoder.decode(
                        data1.item.location.trim().toString(),
                        "UTF-8")
            } else if (!TextUtils.isEmpty(data1.item.note)) {
                question?.text =
                    URLDecoder.decode(
                        data1.item.note.trim().toString(),
                        "UTF-8")
            } else {
                // Reached when location and note are both null or empty. identifier is then
                // trimmed and decoded the same way.
                question?.text =
                    URLDecoder.decode(
                        data1.item.identifier.trim().toString(),
                        "UTF-8")
            }


            // A new layout manager and adapter are set on every bind, replacing whatever a
            // recycled row held.
            options?.layoutManager = FlexboxLayoutManager(options?.context)
            options?.let { MiscUtils.useDefaultItemAnimator(it) }
            options?.setHasFixedSize(true)

            // Passing clickDelegate down lets option clicks in the nested list report to the same
            // Callback this delegate was built with.
            options?.adapter = MultiTypeAdapter(data1.item.items, clickDelegate)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SurveyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.survey_question_row, parent, false), moduleProvider.value,
            clickListener
        )
    }


}
