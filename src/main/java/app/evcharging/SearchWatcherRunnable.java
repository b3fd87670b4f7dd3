/*
 * Runnable that, when run, attaches the fragment's destinationWatcher to the edtEndPoint field of
 * the given binding. Both kinds do the same thing. Each run adds another registration, so running
 * it twice makes the watcher fire twice per edit.
 */
package app.evcharging;

import app.station.details.DropDownBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SearchWatcherRunnable implements Runnable {
    /**
     * Both branches behave the same, so the value does not change the result.
     */
    public final int kind;
    public final DropDownBinding binding;
    public final TripPlannerFragment2 fragment;

    public SearchWatcherRunnable(DropDownBinding dropDownBinding, TripPlannerFragment2 tripPlannerFragment2, int kind) {
        this.kind = kind;
        this.binding = dropDownBinding;
        this.fragment = tripPlannerFragment2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        DropDownBinding dropDownBinding = this.binding;
        TripPlannerFragment2 tripPlannerFragment2 = this.fragment;
        switch (kind) {
            case 0:
                TripPlannerFragment2.Companion companion = TripPlannerFragment2.Companion;
                Intrinsics.checkNotNullParameter(dropDownBinding, "$this_with");
                Intrinsics.checkNotNullParameter(tripPlannerFragment2, "this$0");
                // The watcher is read from the fragment when run, not at construction.
                dropDownBinding.edtEndPoint.addTextChangedListener(tripPlannerFragment2.destinationWatcher);
                return;
            default:
                Intrinsics.checkNotNullParameter(dropDownBinding, "$this_with");
                Intrinsics.checkNotNullParameter(tripPlannerFragment2, "this$0");
                dropDownBinding.edtEndPoint.addTextChangedListener(tripPlannerFragment2.destinationWatcher);
                return;
        }
    }
}
