/*
 * Shows two tabs over a ViewPager2. onCreate inflates the layout and gives the pager a
 * SmsAlertPagerAdapter built from this activity's fragment manager and lifecycle. It then links
 * the TabLayout to the pager through a TabLayoutMediator whose tab configurator is a
 * RefreshListener. The EventListener callbacks do nothing beyond checking that moduleId is not
 * null.
 */
package com.pelnelio.scm.mumbai.e_services.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.emailsettings.SmsAlertPagerAdapter;
import app.base2.BaseActivity;
import app.callbacks2.EventListener;
import app.camera.capture.RefreshListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class EServicesActivity extends BaseActivity implements EventListener {

    public static final int DEFAULT_TAB = 0;
    /**
     * The titles are read in a field initializer, so getLocalizedString runs while the activity
     * object is being constructed, before onCreate.
     */
    public final String[] tabTitles = new String[]{getLocalizedString(R.string.ML_DynamicForm_DynamicKey_803),
            getLocalizedString(R.string.ML_DynamicForm_DynamicKey_804)};

    public EServicesActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_eservices);

        // Both views must exist in activity_eservices; findViewById returns null for a missing id,
        // and the setAdapter call below would then fail.
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        // Set up the ViewPager2 adapter
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        SmsAlertPagerAdapter smsAlertPagerAdapter = new SmsAlertPagerAdapter(fragmentManager, lifecycle);
        viewPager.setAdapter(smsAlertPagerAdapter);

        // Attach the TabLayout with the ViewPager2
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                new RefreshListener(this, 23));
        // attach() must come after setAdapter, because the mediator reads the pager's adapter when
        // attaching and throws if there is none. It then creates one tab per page and keeps the
        // tabs and pages in sync.
        tabLayoutMediator.attach();
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onEvent(String moduleId, Bundle args) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");

    }

    @Override
    public final void onReset() {
    }
}
