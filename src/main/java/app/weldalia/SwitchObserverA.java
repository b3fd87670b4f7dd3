/*
 * LiveData observer that forwards each emitted value to the stored block. caseIndex picks a
 * branch, but every branch, default included, null-checks block and then invokes it with the
 * value, discarding what it returns. The branches differ only in which static field they read into
 * a local. Because the constructor does not check block, a null block fails only when the first
 * value arrives.
 */
package app.weldalia;

import androidx.lifecycle.Observer;

import app.usage6.UsageChartFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchObserverA implements Observer {

    /**
     * Any int is accepted: 0 to 8 have their own branches, and every other value takes default.
     */
    public final int caseIndex;

    /**
     * Receives each observed value as it is, with no cast.
     */
    public final Function1 block;

    public SwitchObserverA(Function1 block, int caseIndex) {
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
                // The value is passed through unchanged, so block must accept whatever type the
                // observed LiveData carries.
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
                // From case 4 on, the branches read UsageChartFragment.DEFAULT_CHART_TYPE instead
                // of the DashboardFragment companion, but the forwarding is the same.
                int chartType = UsageChartFragment.DEFAULT_CHART_TYPE;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
            case 5: {
                int chartType = UsageChartFragment.DEFAULT_CHART_TYPE;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
            case 6: {
                int chartType = UsageChartFragment.DEFAULT_CHART_TYPE;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
            case 7: {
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
            default: {
                int chartType = UsageChartFragment.DEFAULT_CHART_TYPE;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
        }
    }
}
