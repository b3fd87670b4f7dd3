/*
 * Runnable that registers one of the trip planner fragment's text watchers on the binding. Modes 0
 * and 1 attach the destination watcher to the end point field; any other mode attaches the source
 * watcher to the start point field.
 */
package app.evcharging;

import app.station.details.AmountBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SourceWatcherAttacher implements Runnable {
    /**
     * 0 and 1 behave alike; only other values switch to the start point field.
     */
    public final int mode;
    public final AmountBinding binding;
    public final TripPlannerFragment fragment;

    public SourceWatcherAttacher(AmountBinding amountBinding, TripPlannerFragment tripPlannerFragment, int mode) {
        this.mode = mode;
        this.binding = amountBinding;
        this.fragment = tripPlannerFragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        TripPlannerFragment tripPlannerFragment = this.fragment;
        AmountBinding amountBinding = this.binding;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(amountBinding, "$this_with");
                Intrinsics.checkNotNullParameter(tripPlannerFragment, "this$0");
                // Adding a watcher does not replace earlier ones, so each run adds one more
                // watcher to the field.
                amountBinding.edtEndPoint.addTextChangedListener(tripPlannerFragment.getDestinationWatcher());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(amountBinding, "$this_with");
                Intrinsics.checkNotNullParameter(tripPlannerFragment, "this$0");
                amountBinding.edtEndPoint.addTextChangedListener(tripPlannerFragment.getDestinationWatcher());
                return;
            default:
                Intrinsics.checkNotNullParameter(amountBinding, "$this_with");
                Intrinsics.checkNotNullParameter(tripPlannerFragment, "this$0");
                amountBinding.edtStartPoint.addTextChangedListener(tripPlannerFragment.getSourceWatcher());
                return;
        }
    }
}
