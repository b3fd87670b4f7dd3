package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager
import app.base2.BasePickerFragment
import app.base2.ToolbarViews
import com.pelnelio.tatapower.R
import androidx.core.content.ContextCompat

/**
 * Shows the second onboarding page. It builds one dot per pager page in its indicator row and
 * updates the dots and the activity's bottom bar on each page selection. Unlike
 * OnboardingPageOneFragment, it does not set an initial active dot, so all dots stay inactive
 * until the pager reports a selected page. Found views are cached by id until the view is
 * destroyed.
 */
class OnboardingPageTwoFragment : BasePickerFragment() {

    private var viewPager: ViewPager? = null
    private var bottomLayout: RelativeLayout? = null
    /**
     * Set in onCreateView and read by getIndicatorLayout. Reading it earlier throws.
     */
    private lateinit var linearLayoutIndicator: LinearLayout
    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_prelogin_pagetwo, container, false).also { root ->
            linearLayoutIndicator = root.findViewById(R.id.layoutOnboardingIndicators)
            bottomLayout = activity?.findViewById(R.id.bottomlayout_Onboarding)
            // Looked up in the hosting activity's layout. It is null if the activity is absent or
            // has no such view.
            viewPager = activity?.findViewById(R.id.swipeviewpager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.iv_tutorial_image) as ImageView).contentDescription = getMlString(R.string.ML_On_boarding)
        styleCardView(findCachedView(R.id.tutorialcardview) as CardView)

        val adapter = viewPager?.adapter
        // Sized to the adapter's page count. It is null when there is no pager or adapter, and
        // then the loop below is skipped.
        val dots = adapter?.let { arrayOfNulls<ImageView>(it.count) }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The margins are in pixels, and one params object is shared by all dots.
        params.setMargins(8, 0, 8, 0)

        dots?.forEachIndexed { i, _ ->
            dots[i] = ImageView(context).apply {
                // The `this@OnboardingPageTwoFragment` label is needed because inside apply a bare
                // `context` would resolve to the ImageView's own context.
                setImageDrawable(this@OnboardingPageTwoFragment.context?.let { ContextCompat.getDrawable(it, R.drawable.onboarding_indicator_inactive) })
            }
            dots[i]?.layoutParams = params
            getIndicatorLayout().addView(dots[i])
        }

        // No update is made here for the current page, so the dots first change on the next page
        // selection.
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) = Unit
            override fun onPageScrolled(i: Int, f: Float, offsetPixels: Int) = Unit
            override fun onPageSelected(position: Int) {
                val count = viewPager?.adapter?.count
                // The loop walks the dots actually in the row, not the adapter count. With 4 pages
                // and position 1, dot 1 gets the active drawable and dots 0, 2 and 3 get the
                // inactive one.
                for (i in 0 until getIndicatorLayout().childCount) {
                    (getIndicatorLayout().getChildAt(i) as ImageView).setImageDrawable(
                        context?.let {
                            ContextCompat.getDrawable(
                                it,
                                if (i == position) R.drawable.onboarding_indicator_active
                                else R.drawable.onboarding_indicator_inactive
                            )
                        }
                    )
                }
                // Hide indicator + bottom layout on the last page
                count?.let {
                    // Example with 4 pages: only position 3 hides the views, and every other
                    // position makes them visible again.
                    if (position == it - 1) {
                        bottomLayout?.visibility = View.INVISIBLE
                        getIndicatorLayout().visibility = View.INVISIBLE
                    } else {
                        bottomLayout?.visibility = View.VISIBLE
                        getIndicatorLayout().visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * A found view is cached. A missing view returns null from the function without being cached,
     * so it is looked up again next time.
     */
    fun findCachedView(@androidx.annotation.IdRes id: Int): View? =
        viewCache.getOrPut(id) { view?.findViewById<View>(id) ?: return null }

    fun getIndicatorLayout(): LinearLayout = linearLayoutIndicator

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? = null

    override fun onRefresh() {}

    override fun onReset() {}

    override fun clearViewCache() = viewCache.clear()

    /**
     * The cache is dropped with the view hierarchy, so a recreated view does not get stale
     * references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
