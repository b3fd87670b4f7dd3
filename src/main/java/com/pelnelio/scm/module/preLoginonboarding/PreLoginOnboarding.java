/*
 * Shows a full-screen, swipeable onboarding flow before login. onCreate inflates the layout and
 * looks up the pager and the bottom bar. It then fills an OnboardingAdapter with five page
 * fragments in a fixed order and attaches the adapter to the ViewPager. The skip text and the next
 * image get click listeners built from this activity and an int, so their actions are defined in
 * those listener classes. Views reached through _$_findCachedViewById are memoized by resource id
 * in viewCache, and getViewPager and getAdapter throw if called before onCreate assigns their
 * fields.
 */
package com.pelnelio.scm.module.preLoginonboarding;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base2.BaseActivity;
import app.listeners.ClickDispatcher;
import app.onboarding.OnboardingPageFiveFragment;
import app.onboarding.OnboardingPageFourFragment;
import app.onboarding.OnboardingPageOneFragment;
import app.onboarding.OnboardingPageThreeFragment;
import app.onboarding.OnboardingPageTwoFragment;
import app.profile3.ActionClickListener;

import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PreLoginOnboarding extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * Assigned once in onCreate; getAdapter throws while this is still null.
     */
    public OnboardingAdapter adapter;
    public RelativeLayout bottomLayout;
    public ViewPager viewPager;
    /**
     * Maps a boxed view id to the View found for it; created in the constructor, so it is non-null
     * before onCreate runs.
     */
    public LinkedHashMap viewCache;

    public static final class Companion {
    }

    public static final class OnboardingAdapter extends FragmentPagerAdapter {
        /**
         * Pages in insertion order; pager position i is index i here.
         */
        public final ArrayList fragments;

        /**
         * Constructor for OnboardingAdapter.
         *
         * @param supportFragmentManager The FragmentManager for this adapter.
         */
        public OnboardingAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
            this.fragments = new ArrayList();
        }

        /**
         * Returns the number of fragments associated with this adapter.
         *
         * @return The number of fragments.
         */
        @Override
        public final int getCount() {
            return fragments.size();
        }

        /**
         * Returns the fragment at the specified position.
         *
         * @param i The position of the fragment to retrieve.
         * @return The fragment at the specified position.
         */
        @Override
        public final Fragment getItem(int i) {
            // A position outside 0 to getCount() - 1 throws IndexOutOfBoundsException from the
            // list.
            return (Fragment) fragments.get(i);
        }

        public final void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preloginonboarding);
        ((ImageView) _$_findCachedViewById(R.id.btn_next)).setContentDescription(getLocalizedString(R.string.ML_UserRegistration_Btn_Next));
        View findViewById = findViewById(R.id.swipeviewpager);
        // Throws at once if the inflated layout has no view with this id, rather than failing
        // later on first use of the pager.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.swipeviewpager)");
        this.viewPager = (ViewPager) findViewById;
        View findViewById2 = findViewById(R.id.bottomlayout_Onboarding);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.bottomlayout_Onboarding)");
        this.bottomLayout = (RelativeLayout) findViewById2;
        // Full-screen window
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The field must be set before the getAdapter calls below, since getAdapter throws while
        // it is null.
        this.adapter = new OnboardingAdapter(supportFragmentManager);
        // Add order fixes page order: page one sits at position 0 and page five at position 4, so
        // getCount() reports 5.
        getAdapter().addFragment(new OnboardingPageOneFragment());
        getAdapter().addFragment(new OnboardingPageTwoFragment());
        getAdapter().addFragment(new OnboardingPageThreeFragment());
        getAdapter().addFragment(new OnboardingPageFourFragment());
        getAdapter().addFragment(new OnboardingPageFiveFragment());
        // Attaching the adapter only after all five pages are added means the pager sees the full
        // count when it first lays out.
        getViewPager().setAdapter(getAdapter());
        ((SCMTextView) _$_findCachedViewById(R.id.btn_skip)).setOnClickListener(new ClickDispatcher(this, 15));
        ((ImageView) _$_findCachedViewById(R.id.btn_next)).setOnClickListener(new ActionClickListener(this, 13));
    }

    /**
     * Checks the cache first and falls back to findViewById, storing only non-null results; an id
     * absent from the layout is searched again on every call and yields null.
     */
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(i), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final ViewPager getViewPager() {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            return viewPager;
        }
        // This call always throws, naming the property; the following throw null only satisfies
        // the compiler's return check.
        Intrinsics.throwUninitializedPropertyAccessException("viewpager");
        throw null;
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    public PreLoginOnboarding() {
        this.viewCache = new LinkedHashMap();
    }

    public final OnboardingAdapter getAdapter() {
        OnboardingAdapter onboardingAdapter = this.adapter;
        if (onboardingAdapter != null) {
            return onboardingAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
