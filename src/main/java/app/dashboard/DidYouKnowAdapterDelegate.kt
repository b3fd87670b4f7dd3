/*
 * Binds the banner row of a dashboard list: it fills the title, description and image from a
 * Banner and shows a get-started link that calls the listener. The lazy provider yields one
 * DidYouKnowModule that every view holder shares, so each bind rewrites that module's view fields
 * to point at the row being bound. The layout depends on the SharedUser utility type and a feature
 * flag. Links in the HTML description are rerouted to the in-app browser.
 */
package app.dashboard

import android.net.Uri
import android.support.v4.media.BaseModule
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.GlideImageLoader
import app.model4.Banner
import app.util2.AppUtils
import app.util2.CommonHelper
import com.pelnelio.scm.application.utils.SharedUser
import com.pelnelio.scm.module.browser.view.SCMBrowserActivity
import com.pelnelio.scmimageloadinglib.view.SCMImageView
import com.pelnelio.tatapower.R
import com.pelnelio.tatapower.R.id as ViewIds
import app.features.FeatureFlags
import app.adapter.AdapterDelegate
import app.adapter.AdapterItem
import app.adapter.BaseViewHolder

class DidYouKnowAdapterDelegate(private val listener: OnActionListener) : AdapterDelegate<List<AdapterItem>>() {
    /**
     * Created on first access and then reused, so all holders from this delegate get the same
     * module.
     */
    private val moduleProvider = lazy { DidYouKnowModule() }

    interface OnActionListener {
        fun onAction()
    }

    override fun onBindViewHolder(items: List<AdapterItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val moduleHolder = holder as DidYouKnowViewHolder
        val modules = items[position] as DidYouKnowModule.ModuleData
        val activity = listener
        moduleHolder.module.run {
            itemView = moduleHolder.itemView
            getStartedText = moduleHolder.itemView.findViewById(ViewIds.txtGetStarted)
            titleText = itemView?.findViewById(ViewIds.txtTitle)
            bottomLayout = itemView?.findViewById(ViewIds.llBottom)
            titleText2 = itemView?.findViewById(ViewIds.txtTitle2)
            descriptionText = itemView?.findViewById(ViewIds.txtDescription)
            descriptionText?.movementMethod = LinkMovementMethod.getInstance()
            dashboardImage = itemView?.findViewById(ViewIds.imgDashboardImage)
            // Underlines the whole existing label by wrapping it in a SpannableString with one
            // UnderlineSpan running from 0 to its length.
            getStartedText!!.run {
                val spanString = SpannableString(text.toString())
                spanString.setSpan(UnderlineSpan(), 0, text.length, 0)
                text = spanString
            }
            getStartedText?.setOnClickListener { activity.onAction() }
            val bannerNotice = modules.bannerData
            dashboardImage?.run {
                if (SharedUser.isUtilityTypeFive()) {
                    setOnClickListener(app.contactsupport.ClickDispatcher(bannerNotice, moduleHolder.module, 16))
                }
            }
            // Type five hides the first title with INVISIBLE, which keeps its space, puts the
            // banner title in the second title and removes the bottom layout. Other types show the
            // first title and remove the second.
            if (SharedUser.isUtilityTypeFive()) {
                titleText?.visibility = View.INVISIBLE
                titleText2?.text = bannerNotice?.bannerTitle
                bottomLayout?.let { AppUtils.setGone(it) }
            } else {
                titleText?.text = bannerNotice?.bannerTitle
                titleText2?.let { AppUtils.setGone(it) }
            }
            descriptionText?.text = CommonHelper.fromHtmlCompat(bannerNotice?.bannerMessage)
            // The get-started link shows when the meter-read flag is on or the user is utility
            // type four or five. Otherwise it is removed.
            if (FeatureFlags.isEnabled("ConnectMe.MeterRead") || SharedUser.isUtilityTypeFour() || SharedUser.isUtilityTypeFive()) {
                getStartedText?.let { AppUtils.showView(it) }
            } else {
                getStartedText?.let { AppUtils.setGone(it) }
            }
            // Spannable HTML output has its spans rebuilt: URLSpan ranges are read from the
            // original text, all spans are cleared from a copy, and each range gets a
            // UrlClickableSpan. Only link ranges carry a span afterwards. For "Pay at site" with a
            // URLSpan over 7 to 11, the copy ends up with one UrlClickableSpan over 7 to 11.
            // LinkMovementMethod, set above, lets these spans receive taps.
            descriptionText?.let {
                if (it.text is Spannable) {
                    val textLength = (it.text as Spannable).length
                    val text = it.text as Spannable

                    val span = text.getSpans(0, textLength, URLSpan::class.java)
                    val spannableText = SpannableStringBuilder(it.text)
                    spannableText.clearSpans()

                    // Replace the links with spans that open the in-app browser
                    for (n in span) {
                        spannableText.setSpan(
                            UrlClickableSpan(n.url),
                            text.getSpanStart(n), text.getSpanEnd(n),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    it.text = spannableText
                }

            }

            // The image URL is built from the banner's attachment name, the "Banners" folder and a
            // key chosen by login state. The same key is also passed to the loader.
            try {
                val userId =
                    if (SharedUser.isLoggedIn()) SharedUser.getEncryptionKey() else SharedUser.getPreLoginEncryptionKey()
                val readermodeservice = CommonHelper.buildImageUrl(
                    bannerNotice?.attachmentName!!, "Banners",
                    userId
                )
                val diginowRoundOff = "${AppUtils.trimToEmpty(readermodeservice)}\n $userId"
                GlideImageLoader.INSTANCE.loadUri(
                    Uri.parse(readermodeservice),
                    userId,
                    dashboardImage!!, -1, -1, null, null,
                    2
                )
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val module = moduleProvider.value
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.did_you_know_item, parent, false)
        return DidYouKnowViewHolder(view, moduleProvider.value)
    }

    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean {
        // This delegate claims exactly the positions that hold a DidYouKnowModule.ModuleData.
        return items[position] is DidYouKnowModule.ModuleData
    }

    class DidYouKnowViewHolder(itemView: View, val module: DidYouKnowModule) : BaseViewHolder(itemView)

    class DidYouKnowModule : BaseModule() {
        var itemView: View? = null
        var getStartedText: TextView? = null
        var titleText: TextView? = null
        var titleText2: TextView? = null
        var descriptionText: TextView? = null
        var dashboardImage: SCMImageView? = null
        var bottomLayout: View? = null

        inner class UrlClickableSpan(private val url: String?) : ClickableSpan() {
            /**
             * Opens the in-app browser with the link, or with an empty string when the link is
             * null. It uses the context of whichever get-started view the shared module was last
             * bound to.
             */
            override fun onClick(widget: View) {
                SCMBrowserActivity.SCMBrowserLauncher.launch(
                    getStartedText!!.context,
                    url ?: "",
                    "",
                    false, false, false, null, null, null, 1008
                )
                Log.d("URL Errro", url.toString())
            }
        }

        data class ModuleData(val bannerData: Banner?) : AdapterItem
    }

}
