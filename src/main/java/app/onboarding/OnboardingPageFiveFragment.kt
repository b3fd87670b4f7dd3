/*
 * Shows the last onboarding page inside a pager owned by the activity, builds a row of
 * page-indicator dots for it, and offers login and registration entry points. onCreateView looks
 * up the pager and bottom bar on the activity. onViewCreated then creates one dot per adapter page
 * and adds a page-change listener to that shared pager, which highlights the selected dot and
 * toggles the bottom bar. INITIAL_INDEX is also used by the other onboarding pages to work out the
 * last position.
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
import app.clicks.ClickHandler
import com.pelnelio.scm.module.registration.view.RegistrationActivity
import com.pelnelio.tatapower.R
import kotlinx.android.synthetic.main.fragment_prelogin_pagefive.*
import app.model2.AppUtils
import app.text.LinkSpan
import app.util2.CommonHelper

class OnboardingPageFiveFragment : BasePickerFragment() {

    lateinit var linearLayoutIndicator: LinearLayout
    private var viewPager: ViewPager? = null
    private var bottomLayout: RelativeLayout? = null

    companion object {
        /**
         * The page count minus this value minus 1 gives the last position; at 0, a 5-page adapter
         * gives 5 - 0 - 1 = 4.
         */
        const val INITIAL_INDEX = 0
    }

    override fun getHeaderConfig(): ToolbarBuilder.ToolbarConfig? = null
    override fun onReset() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_prelogin_pagefive, container, false)

        linearLayoutIndicator = view.findViewById(R.id.layoutOnboardingIndicators)
        // These are looked up on the activity, not the inflated view, so both stay null when the
        // fragment is not attached or the activity lacks these ids. Later code treats null as no
        // pager and no bar.
        viewPager = activity?.findViewById(R.id.swipeviewpager)
        bottomLayout = activity?.findViewById(R.id.bottomlayout_Onboarding)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        iv_tutorial_image.contentDescription = getMlString(R.string.ML_On_boarding)

        val mstrRegister = AppUtils.getResourceText(R.string.ML_Register_Btn_SignUp)

        styleCardView(tutorialcardview)

        var dotsImage: Array<ImageView?>? = null
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // One LayoutParams instance is shared by every dot. setMargins takes pixels, so the
        // spacing is 8 px on each side at any screen density.
        lp.setMargins(8, 0, 8, 0)

        // Without a pager or adapter, dotsImage stays null and no dots are added.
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

                // Assumes each child of the indicator row is an ImageView; any other child makes
                // this cast throw. When context is null, the dot gets a null drawable.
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

                // The bottom bar is hidden on the last page
                if (noOfPages != null) {
                    // Here only the bottom bar is hidden on the last page, and the indicator row
                    // keeps its current visibility. Any other position makes both visible.
                    if (position == noOfPages.minus(INITIAL_INDEX).minus(1)) {
                        bottomLayout?.visibility = View.INVISIBLE
                    } else {
                        bottomLayout?.visibility = View.VISIBLE
                        linearLayoutIndicator.visibility = View.VISIBLE
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

        btn_Login.setOnClickListener(ClickHandler(this, 19))

        // Use LinkSpan for clickable text
        CommonHelper.helper.linkSpanText(
            textView = tvRegisterNow,
            fullStr = mstrRegister,
            linkStr = mstrRegister,
            listener = object : LinkSpan.OnLinkClickListener {
                // fullStr and linkStr are the same string, so the whole register text is the
                // clickable link. The onboarding activity is finished before registration starts,
                // so leaving registration does not return to these pages.
                override fun onLinkClick(widget: View) {
                    activity?.finish()
                    startActivity(context?.let { RegistrationActivity.createIntent(it) })
                }
            }
        )
    }

    override fun onRefresh() {}

}
