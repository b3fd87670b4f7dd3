/*
 * Hosts the usage screens in one activity. onCreate takes a module id from the launching intent's
 * extras, falling back to USAGE_SNAPSHOT, and on a first creation passes it with the extras to
 * onEvent. onEvent maps each known usage id to a new fragment, which
 * CommonHelper.helper.addFragment places in R.id.fragmentContainer, and forwards any other id to
 * ModuleNavigator.openModule. When the activity is recreated, onCreate does not call onEvent, so
 * the fragment manager's restored fragment is not added a second time. getToolbarConfig builds the
 * toolbar title from a localized string.
 */
package com.pelnelio.scm.module.usage.view;

import kotlin.text.StringsKt;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.base2.ToolbarBuilder;
import app.callbacks2.EventListener;
import kotlin.collections.CollectionsKt;
import app.util2.CommonHelper;
import app.util2.ModuleNavigator;
import app.util2.LowercaseMapper;
import app.usage.EnergyDisaggregationFragment;
import app.util2.AppUtils;
import app.usage6.EnergyUsageDataFragment;
import app.usage6.UsageHistoryFragment;
import app.usage6.UsageHistoryFragment2;
import app.usage6.UsageSnapshotFragment;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class UsageActivity extends BaseActivity implements EventListener {

    public static final Companion Companion = new Companion();
    /**
     * Default module id, and also the fallback handed to bundle.getString below; onCreate may
     * replace it before onEvent reads it.
     */
    public String moduleId = "USAGE_SNAPSHOT";

    public UsageActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString with a default returns the current moduleId both when the key is missing
            // and when it maps to null, so extras without this key keep USAGE_SNAPSHOT.
            String stringExtra = bundle.getString("com.pelnelio.scm.KEY_MODULE_ID", moduleId);
            Intrinsics.checkNotNullExpressionValue(stringExtra, "bundle.getString(KEY_MODULE_ID, moduleId)");
            moduleId = stringExtra;
        }

        // Runs only on a first creation, because after recreation the fragment manager restores
        // the earlier fragment and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // When the intent has no extras, args is null here, and each fragment branch below
            // then gets either an empty Bundle or no arguments.
            onEvent(moduleId, getIntent() != null ? getIntent().getExtras() : null);
        }
    }

    @Override
    public final ToolbarBuilder.ToolbarConfig getToolbarConfig() {

        String resourceText = AppUtils.getResourceText(R.string.ML_DASHBOARD_Anchor_Efficiency);
        String lowerCase = resourceText.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // The text is lowercased with Locale.ROOT so device locale rules do not change the result,
        // then split on single spaces (limit 0, no cap on the number of parts). The words are
        // rejoined with single spaces after each passes through LowercaseMapper.instance; limit -1
        // means no truncation, so the "..." marker is never appended.
        String title = CollectionsKt.joinToString(StringsKt.split(lowerCase, new String[]{" "}, false, 0), " ", "", "", -1, "...", LowercaseMapper.instance);

        return createToolbar(title);
    }

    @Override
    public final void onEvent(String moduleId, Bundle args) {
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");

        // Ids match by exact, case-sensitive string equality; a null id never reaches the switch
        // because the parameter check above throws first.
        switch (moduleId) {
            case "USAGE_SNAPSHOT": {
                CommonHelper.Utils utils = CommonHelper.helper;

                UsageSnapshotFragment.Companion companion = UsageSnapshotFragment.Companion;
                Fragment newFragment = new UsageSnapshotFragment();
                // Copying into a fresh Bundle gives the fragment a non-null arguments bundle even
                // when args is null, separate from the caller's Bundle.
                Bundle arguments = new Bundle();
                if (args != null) {
                    arguments.putAll(args);
                }
                newFragment.setArguments(arguments);

                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, newFragment, "UsageSnapshotFragment", false, false);
                return;
            }
            case "USAGE_HISTORY": {
                CommonHelper.Utils utils = CommonHelper.helper;

                UsageHistoryFragment2.Companion companion = UsageHistoryFragment2.Companion;
                Fragment newFragment = new UsageHistoryFragment2();
                Bundle arguments = new Bundle();
                if (args != null) {
                    arguments.putAll(args);
                }
                newFragment.setArguments(arguments);

                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, newFragment, "UsageHistoryFragment", false, false);
                return;
            }
            // Both ids open the same UsageHistoryFragment under the same tag, and the module id
            // itself is not put into the arguments, so only the args passed along can differ.
            case "USAGE_COMPARE":
            case "USAGE_DEMAND_RESPONSE": {
                CommonHelper.Utils utils = CommonHelper.helper;

                UsageHistoryFragment.Companion companion = UsageHistoryFragment.Companion;
                Fragment newFragment = new UsageHistoryFragment();
                Bundle arguments = new Bundle();
                if (args != null) {
                    arguments.putAll(args);
                }
                newFragment.setArguments(arguments);

                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, newFragment, "CompareFragment", false, false);
                return;
            }
            case "USAGE_ENERGY_USAGE_DATA": {
                CommonHelper.Utils utils = CommonHelper.helper;

                EnergyUsageDataFragment.Companion companion = EnergyUsageDataFragment.Companion;
                Fragment newFragment = new EnergyUsageDataFragment();
                // Unlike the branches above, args is set directly without a copy, and a null args
                // leaves the fragment with no arguments; the last addFragment flag is also true
                // here and in the next branch.
                if (args != null) {
                    newFragment.setArguments(args);
                }

                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, newFragment, "EnergyUsageDataFragment", false, true);
                return;
            }
            case "USAGE_ENERGY_DISAGGREGATION": {
                CommonHelper.Utils utils = CommonHelper.helper;

                EnergyDisaggregationFragment.Companion companion = EnergyDisaggregationFragment.Companion;
                Fragment newFragment = new EnergyDisaggregationFragment();
                if (args != null) {
                    newFragment.setArguments(args);
                }

                utils.addFragment(supportFragmentManager, R.id.fragmentContainer, newFragment, "EnergyDisaggregationFragment", false, true);
                return;
            }
            // Every id not listed above is forwarded to ModuleNavigator.openModule, with this
            // activity as the context.
            default:
                ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
                moduleNavigator.openModule(this, moduleId, args);
                return;
        }
    }

    /**
     * This callback and onReset below are EventListener hooks that have no effect in this
     * activity.
     */
    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
    }

    public static final class Companion {
    }
}
