/*
 * Attaches one of the owning trip-planner fragment's text watchers to an input field of a
 * drop-down binding when run. The mode passed at construction picks the field: mode 1 pairs the
 * destination watcher with the destination input, and mode 0 and every other value pair the source
 * watcher with the source input.
 */
package app.evcharging;

import app.station.details.DropDownBinding;

public final class AddTextWatcherRunnable implements Runnable {
    public final int mode;
    public final DropDownBinding binding;
    public final TripPlannerFragment2 owner;

    public AddTextWatcherRunnable(DropDownBinding dropDownBinding, TripPlannerFragment2 tripPlannerFragment2, int mode) {
        this.mode = mode;
        this.binding = dropDownBinding;
        this.owner = tripPlannerFragment2;
    }

    @Override
    public void run() {
        // Case 0 and the default branch do the same work, so any mode other than 1 behaves like 0.
        switch (mode) {
            case 0:
            {
                DropDownBinding dropDown = binding;
                TripPlannerFragment2 fragment = owner;
                dropDown.sourceInput.addTextChangedListener(fragment.sourceWatcher);
                return;
            }
            case 1:
            {
                DropDownBinding dropDown = binding;
                TripPlannerFragment2 fragment = owner;
                dropDown.destinationInput.addTextChangedListener(fragment.destinationWatcher);
                return;
            }
            default:
            {
                DropDownBinding dropDown = binding;
                TripPlannerFragment2 fragment = owner;
                dropDown.sourceInput.addTextChangedListener(fragment.sourceWatcher);
                return;
            }
        }
    }
}
