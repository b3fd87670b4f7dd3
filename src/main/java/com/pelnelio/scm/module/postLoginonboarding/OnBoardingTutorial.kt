/*
 * Runs a swipeable onboarding tutorial with a row of dot indicators and skip and next controls.
 * onCreate fills the pager adapter with the page fragments, adds one indicator ImageView per page,
 * and registers a listener that calls updateIndicators whenever a page is selected.
 * updateIndicators reads both the adapter and the indicator children, so it can run only after
 * both are set up, which is why the first call for page 0 comes after the loop. Skip and next
 * clicks are handed to ClickDispatcher and ActionClickListener with fixed codes.
 */
package com.pelnelio.scm.module.postLoginonboarding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base2.BaseActivity
import app.listeners.ClickDispatcher
import app.profile3.ActionClickListener
import com.pelnelio.scm.application.widget.SCMTextView
import com.pelnelio.tatapower.R
import onboarding.OnboardingPageFiveFragment
import onboarding.OnboardingPageFourFragment
import onboarding.OnboardingPageOneFragment
import onboarding.OnboardingPageThreeFragment
import onboarding.OnboardingPageTwoFragment

class OnBoardingTutorial :BaseActivity(){

    /**
     * These lateinit fields are assigned only in onCreate, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomrelativeLayout: RelativeLayout
    lateinit var linearLayoutIndicator: LinearLayout
    lateinit var viewpager: ViewPager
    lateinit var adapter: OnboardingPagerAdapter

    /**
     * Makes the dot at pos active and every other dot inactive. A pos outside 0 to count-1 leaves
     * all dots inactive.
     */
    fun updateIndicators(pos: Int) {
        val count = linearLayoutIndicator.childCount
        for (i in 0 until count) {
            val imageView: ImageView = linearLayoutIndicator.getChildAt(i) as ImageView
            if (i == pos)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.onboarding_indicator_active
                    )
                )
            else
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.onboarding_indicator_inactive
                    )
                )
        }
        // With five pages, pos 4 hides the bottom bar. INVISIBLE keeps the bar's space, so the
        // layout does not shift on the last page.
        if (pos == adapter.count - 1) {
            bottomrelativeLayout.setVisibility(View.INVISIBLE)
        } else {
            bottomrelativeLayout.setVisibility(View.VISIBLE)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_onboarding)
        val nextbtn: ImageView = findViewById(R.id.btn_next)
        nextbtn.contentDescription = getLocalizedString(R.string.ML_UserRegistration_Btn_Next)
        viewpager = findViewById(R.id.swipeviewpager)
        bottomrelativeLayout = findViewById(R.id.bottomlayout_Onboarding)
        linearLayoutIndicator = findViewById(R.id.layoutOnboardingIndicators)
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The order of the addFragment calls is the swipe order. The dot count follows
        // adapter.count, so adding or removing a page needs no other change.
        adapter = OnboardingPagerAdapter(supportFragmentManager)
        adapter.addFragment(OnboardingPageOneFragment())
        adapter.addFragment(OnboardingPageTwoFragment())
        adapter.addFragment(OnboardingPageThreeFragment())
        adapter.addFragment(OnboardingPageFourFragment())
        adapter.addFragment(OnboardingPageFiveFragment())
        viewpager.adapter = adapter
        val fragmentCount: Int = adapter.count
        val imageViews: Array<ImageView?> = arrayOfNulls<ImageView>(fragmentCount)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // These margins are raw pixels, not dp, so dot spacing varies with screen density.
        params.setMargins(8, 0, 8, 0)
        for (i in 0 until fragmentCount) {
            imageViews[i] = ImageView(applicationContext)
            imageViews[i]?.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.onboarding_indicator_inactive))
            imageViews[i]?.setLayoutParams(params)
            linearLayoutIndicator!!.addView(imageViews[i])
        }

        // Without this call no dot is active before the first swipe, because onPageSelected does
        // not fire for the initial page.
        updateIndicators(0)
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                updateIndicators(position)
            }

            override fun onPageScrollStateChanged(arg0: Int) {}
            override fun onPageScrolled(
                arg0: Int,
                arg1: Float,
                arg2: Int
            ) {
            }
        })
        val btnSkip = findViewById<SCMTextView>(R.id.btn_skip)
        // Both buttons hand their clicks to shared listener classes, identified only by the number
        // passed in.
        btnSkip.setOnClickListener(ClickDispatcher(this, 14 ))

        nextbtn.setOnClickListener(ActionClickListener(this, 12 ))
    }
    /**
     * Both overrides are left empty, so this screen does nothing on reset or refresh.
     */
    override fun onReset() {
    }

    override fun onRefresh() {
    }

    /**
     * Adapter for the viewpager using FragmentPagerAdapter
     */
    class OnboardingPagerAdapter(fm: FragmentManager) :FragmentPagerAdapter(fm) {
        /**
         * Pages are held in insertion order. getItem returns the stored instance for a position
         * and throws IndexOutOfBoundsException outside 0 to size-1.
         */
        private val fragments: ArrayList<Fragment> = ArrayList()
        override fun getCount(): Int {
            return fragments.size
        }
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
        fun addFragment(fragment: Fragment) {
            fragments.add(fragment)
        }
    }

    companion object {
    }
}
