/*
 * Shows one FAQ entry, with the question as plain text and the answer rendered from HTML, under a
 * toolbar titled with the FAQ heading string. The entry comes in as a Serializable under the
 * FAQ_DATA argument key and is read in onViewCreated.
 */
package app.contactsupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BasePickerFragment
import app.base2.ToolbarViews as ToolbarBuilder
import com.pelnelio.tatapower.R
import faq.FaqItem
import kotlinx.android.synthetic.main.fragment_faq_detail.faqanstv
import kotlinx.android.synthetic.main.fragment_faq_detail.faqquestv
import app.util2.AppUtils
import app.util2.CommonHelper

class FaqDetailFragment : BasePickerFragment() {

    lateinit var faqData: FaqItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_faq_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The caller must supply FAQ_DATA; without it the cast to the non-null FaqItem throws, and
        // faqData stays unset until this line runs.
        faqData = arguments?.getSerializable("FAQ_DATA") as FaqItem
        faqquestv.text = faqData.question
        faqanstv.text = CommonHelper.fromHtmlCompat(faqData.answer)
    }

    override fun getHeaderConfig(): ToolbarBuilder.ToolbarConfig {
        return buildToolbarHeader(AppUtils.getResourceText(R.string.ML_FREQUENTLY_ASKED_QUES))
    }

    /**
     * Refresh and reset do nothing because the content comes only from the arguments.
     */
    override fun onRefresh() {}

    override fun onReset() {}

    companion object
}
