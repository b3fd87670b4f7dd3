/*
 * Runnable that, when run, registers the trip planner fragment's source watcher on the start point
 * field of the given binding. Both branches of the mode switch perform the same registration, so
 * the mode does not change the outcome.
 */
package app.evcharging;

import app.station.details.AmountBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationWatcherAttacher implements Runnable {
    public final int mode;
    public final AmountBinding binding;
    public final TripPlannerFragment fragment;

    public DestinationWatcherAttacher(AmountBinding amountBinding, TripPlannerFragment tripPlannerFragment, int mode) {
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
                // TextView keeps every listener added to it, so running this twice makes the
                // watcher fire twice for each edit.
                amountBinding.edtStartPoint.addTextChangedListener(tripPlannerFragment.getSourceWatcher());
                return;
            default:
                Intrinsics.checkNotNullParameter(amountBinding, "$this_with");
                Intrinsics.checkNotNullParameter(tripPlannerFragment, "this$0");
                amountBinding.edtStartPoint.addTextChangedListener(tripPlannerFragment.getSourceWatcher());
                return;
        }
    }
}
