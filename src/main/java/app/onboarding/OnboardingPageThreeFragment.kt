/*
 * Renders one onboarding page of the activity-level pager, with its own indicator row sized to the
 * pager's adapter and a listener that tracks page changes. onCreateView takes the pager and bottom
 * bar from the activity, so onViewCreated can only build dots and attach the listener when that
 * pager and its adapter exist. Each page selection repaints every dot, active for the selected
 * index and inactive otherwise. On the final page it hides the bottom bar and this fragment's
 * indicator row.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.base2.BasePickerFragment
import app.base2.ToolbarViews as ToolbarBuilder
import com.pelnelio.tatapower.R
import kotlinx.android.synthetic.main.fragment_prelogin_pagethree.*

class OnboardingPageThreeFragment : BasePickerFragment() {

    lateinit var linearLayoutIndicator: LinearLayout
    private var viewPager: ViewPager? = null
    private var bottomLayout: RelativeLayout? = null

    override fun getHeaderConfig(): ToolbarBuilder.ToolbarConfig? = null
    override fun onReset() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_prelogin_pagethree, container, false)

        linearLayoutIndicator = view.findViewById(R.id.layoutOnboardingIndicators)
        // The pager belongs to the activity, so the listener added below stays registered on it,
        // and each call of onViewCreated registers one more listener.
        viewPager = activity?.findViewById(R.id.swipeviewpager)
        bottomLayout = activity?.findViewById(R.id.bottomlayout_Onboarding)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        iv_tutorial_image.contentDescription = getMlString(R.string.ML_On_boarding)

        styleCardView(tutorialcardview)

        // Stays null when the pager or its adapter is missing, which leaves the indicator row
        // empty.
        var dotsImage: Array<ImageView?>? = null
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Margins of 8 px on the left and right space the dots apart; all dots share this one
        // params object.
        lp.setMargins(8, 0, 8, 0)

        if (viewPager != null) {
            val adapter = viewPager?.adapter
            if (adapter != null) {
                dotsImage = arrayOfNulls(adapter.count)
            }
        }

        // One indicator dot per pager page
        dotsImage?.let {
            for (i in it.indices) {
                it[i] = ImageView(context)
                it[i]?.setImageDrawable(
                    context?.let { context -> ContextCompat.getDrawable(context, R.drawable.onboarding_indicator_inactive) }
                )
                it[i]?.setLayoutParams(lp)
                linearLayoutIndicator.addView(it[i])
            }
        }

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                val adapter = viewPager?.adapter
                val noOfPages = if (viewPager != null && adapter != null) {
                    adapter.count
                } else {
                    null
                }

                // Dots are read back from the row itself. With a null context each dot gets a null
                // drawable, and a child that is not an ImageView fails the cast.
                for (i in 0 until linearLayoutIndicator.childCount) {
                    val imageView = linearLayoutIndicator.getChildAt(i) as ImageView
                    if (i == position) {
                        imageView.setImageDrawable(
                            context?.let { context -> ContextCompat.getDrawable(context, R.drawable.onboarding_indicator_active) }
                        )
                    } else {
                        imageView.setImageDrawable(
                            context?.let { context -> ContextCompat.getDrawable(context, R.drawable.onboarding_indicator_inactive) }
                        )
                    }
                }

                // The bottom bar and the indicators are hidden on the last page
                if (noOfPages != null) {
                    // The last position is count minus INITIAL_INDEX minus 1, which is 2 for a
                    // 3-page adapter. There both views become INVISIBLE and keep their space;
                    // positions 0 and 1 make both VISIBLE.
                    if (position == noOfPages.minus(OnboardingPageFiveFragment.INITIAL_INDEX).minus(1)) {
                        bottomLayout?.visibility = View.INVISIBLE
                        linearLayoutIndicator.visibility = View.INVISIBLE
                    } else {
                        bottomLayout?.visibility = View.VISIBLE
                        linearLayoutIndicator.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onRefresh() {}

}
