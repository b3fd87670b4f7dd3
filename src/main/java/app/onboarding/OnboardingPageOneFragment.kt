/*
 * Shows the first onboarding page and builds the page indicator dots for the swipe pager.
 * onCreateView finds the indicator row in its own layout, and finds the pager and bottom bar in
 * the hosting activity. onViewCreated then adds one dot per pager page and wires a page-change
 * listener that calls updateIndicators. Views looked up by id are kept in a map that is emptied
 * when the view is destroyed.
 */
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

class OnboardingPageOneFragment : BasePickerFragment() {

    /**
     * Maps view ids to found views so repeated lookups skip findViewById. It is cleared in
     * onDestroyView and clearViewCache so views from a destroyed hierarchy are not handed out.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var linearLayoutIndicator: LinearLayout
    private var viewPager: ViewPager? = null
    private var bottomLayout: RelativeLayout? = null

    companion object {
        private const val DEFAULT_PAGE = 0
    }
    /**
     * Marks the dot at `position` active and all others inactive. Example with 3 pages and
     * position 2: dot 2 is active, and since 2 == 3 - 1, the bottom bar and the dots are hidden.
     * If the pager or its adapter is null, count is null and visibility is left as it was.
     */
    fun updateIndicators(position: Int) {
        val count = viewPager?.adapter?.count
        repeat(getIndicatorLayout().childCount) { i ->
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
        // Hide button + indicator when on last page
        count?.let { total ->
            if (position == total - 1) {
                // INVISIBLE keeps the space the views take, so the layout does not shift on the
                // last page.
                bottomLayout?.visibility = View.INVISIBLE
                getIndicatorLayout().visibility = View.INVISIBLE
            } else {
                bottomLayout?.visibility = View.VISIBLE
                getIndicatorLayout().visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_prelogin_pageone, container, false).also { root ->
            linearLayoutIndicator = root.findViewById(R.id.layoutOnboardingIndicators)
            // The pager and bottom bar belong to the activity layout, not this fragment's root, so
            // they are looked up through the activity. They are null if the activity is absent or
            // lacks these ids.
            viewPager = activity?.findViewById(R.id.swipeviewpager)
            bottomLayout = activity?.findViewById(R.id.bottomlayout_Onboarding)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.iv_tutorial_image) as ImageView).contentDescription =
            getMlString(R.string.ML_On_boarding)

        val adapter = viewPager?.adapter
        // One slot per adapter page. With no pager or adapter, dots is null and no dots are added.
        val dots = adapter?.let { arrayOfNulls<ImageView>(it.count) }
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // setMargins takes pixels. The same params object is shared by every dot.
        params.setMargins(8, 0, 8, 0)
        if (dots != null) {
            for (i in dots.indices) {
                dots[i] = ImageView(context)
                dots!![i]!!.setImageDrawable(
                    context?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.onboarding_indicator_inactive
                        )
                    }
                )
                dots!![i]!!.setLayoutParams(params)
                getIndicatorLayout().addView(dots!![i])
            }
        }
        // Set initial indicator state to position 0
        updateIndicators(DEFAULT_PAGE)
        // Each page selection re-runs updateIndicators with the new position.
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {}
            override fun onPageScrolled(i: Int, f: Float, offsetPixels: Int) {}
            override fun onPageSelected(position: Int) = updateIndicators(position)
        })

        styleCardView(findCachedView(R.id.tutorialcardview) as CardView)

    }

    /**
     * A non-null view is stored in the cache. If the view or the id is missing, `return null`
     * leaves the whole function before anything is stored, so a later call searches again.
     */
    fun findCachedView(@androidx.annotation.IdRes id: Int): View? =
        viewCache.getOrPut(id) { view?.findViewById<View>(id) ?: return null }

    fun getIndicatorLayout(): LinearLayout = linearLayoutIndicator

    override fun getHeaderConfig(): ToolbarViews.ToolbarConfig? = null

    override fun onRefresh() {}

    override fun onReset() {}

    override fun clearViewCache() = viewCache.clear()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
