/*
 * LiveData observer that forwards each emitted value to the stored block. caseIndex selects one of
 * thirteen branches: 0 to 5 read the DashboardFragment companion, 6 reads the WeldaLiaFragment
 * companion, 7 to 11 read UsageChartFragment.DEFAULT_CHART_TYPE, and default reads
 * SiteUsageFragment.INITIAL_FLAG. Every branch then null-checks block and invokes it with the
 * value, discarding the result. A null block is caught only when the first value arrives, since
 * the constructor does not check it.
 */
package app.weldalia;

import androidx.lifecycle.Observer;

import app.usage6.SiteUsageFragment;
import app.usage6.UsageChartFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchObserverC implements Observer {

    /**
     * Any int is accepted, and values outside 0 to 11 take default. WeldaLiaFragment.onReset
     * passes 6.
     */
    public final int caseIndex;

    /**
     * Called once per emission with the raw value. WeldaLiaFragment's lambda casts that value to
     * ArrayList itself.
     */
    public final Function1 block;

    public SwitchObserverC(Function1 block, int caseIndex) {
        this.caseIndex = caseIndex;
        this.block = block;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 block = this.block;
        switch (this.caseIndex) {
            case 0: {
                DashboardFragment.Companion companion = DashboardFragment.companion;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                // The value is passed through unchanged, so block must accept the observed
                // LiveData's element type.
                block.invoke(obj);
                return;
            }
            case 1: {
                DashboardFragment.Companion companion = DashboardFragment.companion;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
            case 2: {
                DashboardFragment.Companion companion = DashboardFragment.companion;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
            case 3: {
                DashboardFragment.Companion companion = DashboardFragment.companion;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
            case 4: {
                DashboardFragment.Companion companion = DashboardFragment.companion;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
            case 5: {
                DashboardFragment.Companion companion = DashboardFragment.companion;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
            case 6: {
                // This is the branch WeldaLiaFragment.onReset uses: it reads that fragment's
                // companion and then hands the site list to SitesLoadedLambda.
                WeldaLiaFragment.Companion companion = WeldaLiaFragment.companion;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
            case 7: {
                // Cases 7 to 11 read the chart default instead, and the call to block is the same.
                int chartType = UsageChartFragment.DEFAULT_CHART_TYPE;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
            case 8: {
                int chartType = UsageChartFragment.DEFAULT_CHART_TYPE;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
            case 9: {
                int chartType = UsageChartFragment.DEFAULT_CHART_TYPE;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
            case 10: {
                int chartType = UsageChartFragment.DEFAULT_CHART_TYPE;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
            case 11: {
                int chartType = UsageChartFragment.DEFAULT_CHART_TYPE;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
            default: {
                // Negative indexes and indexes above 11 land here and still forward the value.
                int initialFlag = SiteUsageFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
        }
    }
}
