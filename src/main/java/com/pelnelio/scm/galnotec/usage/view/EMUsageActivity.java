/*
 * Hosts the EV usage screens. onCreate reads a module id from the launching intent, defaulting to
 * the overview, and passes it with the intent extras to onEvent, which builds the overview,
 * history or compare fragment and adds it to the fragment container. Later events reach the same
 * onEvent, and ids outside these three go to the shared module navigator. The toolbar title comes
 * from a localized label reshaped word by word.
 */
package com.pelnelio.scm.galnotec.usage.view;

import kotlin.text.StringsKt;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.base2.ToolbarViews;
import app.callbacks2.EventListener;
import app.model2.AppUtils;
import app.usage3.EvUsageOverviewFragment;
import app.usage3.UsageCompareFragment;
import app.usage3.UsageHistoryFragment;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;
import app.util2.LowercaseMapper;

import com.pelnelio.tatapower.R;

import java.util.Locale;


import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class EMUsageActivity extends BaseActivity implements EventListener {
    public static final Companion Companion = new Companion();
    /**
     * Default used when the intent has no module-id extra; onCreate replaces it from the extras
     * before the first onEvent call.
     */
    public String moduleId = "EV_USAGE_OVERVIEW";

    public static final class Companion {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_base);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.moduleId = extras.getString("com.pelnelio.scm.KEY_MODULE_ID", this.moduleId);
        }
        Intent intent = getIntent();
        // Runs on every onCreate, with or without saved state. It passes the whole extras bundle,
        // so the chosen fragment also sees the module-id key.
        onEvent(this.moduleId, intent != null ? intent.getExtras() : null);
    }

    @Override
    public final void onEvent(String moduleId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        int hashCode = moduleId.hashCode();
        // Nested hash comparisons pick a branch, and equals then confirms the exact id. A matching
        // hash with different text falls through to the navigator.
        if (hashCode != -1689454651) {
            if (hashCode != -253043544) {
                if (hashCode == -229493511 && moduleId.equals("EV_USAGE_COMPARE")) {
                    CommonHelper.Utils utils = CommonHelper.helper;
                    UsageCompareFragment.Companion companion = UsageCompareFragment.Companion;
                    UsageCompareFragment usageCompareFragment = new UsageCompareFragment();
                    // Copying into a new Bundle gives the fragment non-null arguments even when
                    // the event brought none.
                    Bundle arguments = new Bundle();
                    if (bundle != null) {
                        arguments.putAll(bundle);
                    }
                    usageCompareFragment.setArguments(arguments);
                    // All three screens are added with both flags false, each under its own tag.
                    utils.addFragment(supportFragmentManager, R.id.fragmentContainer, usageCompareFragment, "EMUsageCompareFragment", false, false);
                    return;
                }
            } else if (moduleId.equals("EV_USAGE_HISTORY")) {
                CommonHelper.Utils utils = CommonHelper.helper;
                UsageHistoryFragment.Companion companion = UsageHistoryFragment.Companion;
                UsageHistoryFragment usageHistoryFragment = new UsageHistoryFragment();
                Bundle arguments = new Bundle();
                if (bundle != null) {
                    arguments.putAll(bundle);
                }
                usageHistoryFragment.setArguments(arguments);
                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, usageHistoryFragment, "EMUsageHistoryFragment", false, false);
                return;
            }
        } else if (moduleId.equals("EV_USAGE_OVERVIEW")) {
            CommonHelper.Utils utils = CommonHelper.helper;
            EvUsageOverviewFragment.Companion companion = EvUsageOverviewFragment.Companion;
            EvUsageOverviewFragment evUsageOverviewFragment = new EvUsageOverviewFragment();
            Bundle arguments = new Bundle();
            if (bundle != null) {
                arguments.putAll(bundle);
            }
            evUsageOverviewFragment.setArguments(arguments);
            utils.addFragment(supportFragmentManager, R.id.fragmentContainer, evUsageOverviewFragment, "EMUsageOverviewFragment", false, false);
            return;
        }
        // Ids not handled by this screen go to the general module navigation
        ModuleNavigator.INSTANCE.openModule(this, moduleId, bundle);
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final ToolbarViews.ToolbarConfig getToolbarConfig() {
        String resourceText = AppUtils.getResourceText(R.string.ML_DASHBOARD_Anchor_Efficiency);
        String lowerCase = resourceText.toLowerCase(Locale.ROOT);
        // In the join that follows, the limit of -1 keeps every word, so the "..." truncation
        // marker is never added. The empty prefix and postfix leave only the mapped words and
        // single-space separators. Repeated spaces in the label yield empty pieces, which are
        // passed to the mapper as well.
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Title: the lowercased label split on spaces, each word mapped, joined again with spaces
        return createToolbar(CollectionsKt.joinToString(StringsKt.split(lowerCase, new String[]{" "}, false, 0), " ", "", "", -1, "...", LowercaseMapper.instance));
    }
}
