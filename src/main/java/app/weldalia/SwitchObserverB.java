/*
 * LiveData observer that forwards each emitted value to the stored block. Every branch, default
 * included, null-checks block, invokes it with the value and discards the result, so caseIndex
 * changes only which static field is read into a local. A null block is caught only when the first
 * value arrives, since the constructor does not check it.
 */
package app.weldalia;

import androidx.lifecycle.Observer;

import app.usage6.UsageChartFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchObserverB implements Observer {

    /**
     * Any int is accepted: 0 to 6 have their own branches, and the rest take default.
     */
    public final int caseIndex;

    /**
     * Receives each observed value as it is, with no cast.
     */
    public final Function1 block;

    public SwitchObserverB(Function1 block, int caseIndex) {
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
                // From case 3 on, the branches read UsageChartFragment.DEFAULT_CHART_TYPE instead
                // of the DashboardFragment companion, and the forwarding is the same.
                int chartType = UsageChartFragment.DEFAULT_CHART_TYPE;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
            case 4: {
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
            default: {
                int chartType = UsageChartFragment.DEFAULT_CHART_TYPE;
                Intrinsics.checkNotNullParameter(block, "$tmp0");
                block.invoke(obj);
                return;
            }
        }
    }
}
