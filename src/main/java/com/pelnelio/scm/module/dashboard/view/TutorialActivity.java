/*
 * Shows a three-page swipeable tutorial of images with tab indicators and a button leading on,
 * then records that the tutorial was shown. onCreate sets up the pager, its tab mediator and a
 * page-change listener whose callback reveals the button. The listener is kept in a field so
 * onDestroy can unregister that same object before setting the isTutorial_Shown preference. Views
 * are looked up through a small id-to-view cache that both methods and the listener use.
 */
package com.pelnelio.scm.module.dashboard.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.attachment.ClickDispatcher;
import app.base2.BaseActivity;
import app.config2.PreferenceStore;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import lambdas.SharedLambdas;
import tutorial.adapter.TutorialImageAdapter;

public final class TutorialActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public ViewPager2.OnPageChangeCallback pageListener;
    /**
     * Id-to-view cache filled by _$_findCachedViewById; it stores only views that were found.
     */
    public LinkedHashMap viewCache;

    public TutorialActivity() {
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tutorial);
        // Pages appear in the order of this list: each drawable id becomes one page, and the
        // mediator below creates one tab per page.
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(R.drawable.tutorial_page_one));
        arrayList.add(Integer.valueOf(R.drawable.tutorial_page_two));
        arrayList.add(Integer.valueOf(R.drawable.tutorial_page_three));
        ViewPager2 viewPager2 = (ViewPager2) _$_findCachedViewById(R.id.pager);
        viewPager2.setAdapter(new TutorialImageAdapter(this, arrayList));
        // The mediator keeps the tab selection and the pager position in step. The adapter must
        // already be set, because TabLayoutMediator.attach throws when the pager has none.
        new TabLayoutMediator((TabLayout) _$_findCachedViewById(R.id.tab_layout), (ViewPager2) _$_findCachedViewById(R.id.pager), SharedLambdas.TAB_CONFIGURATION_STRATEGY).attach();
        ((SCMTextView) _$_findCachedViewById(R.id.go_to_dashboard)).setOnClickListener(new ClickDispatcher(this, 3));
        this.pageListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageScrollStateChanged(int i) {
            }

            @Override
            public final void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            // Makes the "go to dashboard" button visible.
            @Override
            public final void onPageSelected(int i) {
                View view = (SCMTextView) TutorialActivity.this._$_findCachedViewById(R.id.go_to_dashboard);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        };
        ViewPager2 viewPager22 = (ViewPager2) _$_findCachedViewById(R.id.pager);
        ViewPager2.OnPageChangeCallback callback = this.pageListener;
        // Registered last, after the button and its click handler are in place, because the
        // callback looks up that button.
        viewPager22.registerOnPageChangeCallback(callback);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering is skipped when the pager can't be found or when onCreate never assigned
        // the listener.
        if (!(_$_findCachedViewById(R.id.pager) == null || this.pageListener == null)) {
            ViewPager2 viewPager2 = (ViewPager2) _$_findCachedViewById(R.id.pager);
            ViewPager2.OnPageChangeCallback callback = this.pageListener;
            viewPager2.unregisterOnPageChangeCallback(callback);
        }
        // Written on every destroy, whichever page the user reached.
        PreferenceStore.setValue("isTutorial_Shown", Boolean.TRUE);
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    /**
     * Returns the view with id i and calls findViewById only on a cache miss. A null result is not
     * cached, so a view missing now is searched for again on the next call. The int key is boxed
     * to an Integer for the map.
     */
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                linkedHashMap.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
