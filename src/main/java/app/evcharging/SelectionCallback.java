/*
 * Receives the filter chosen in the trip planner filter dialog and stores it on the trip planner
 * fragment as its request settings.
 */
package app.evcharging;

import app.brameza.TripPlannerFilterFragment;

public final class SelectionCallback implements TripPlannerFilterFragment.FilterListener {
    
    private final TripPlannerFragment fragment;

    @Override
    public final void onApply(TripPlannerFilterFragment.FilterData filterData) {
        this.fragment.setRequestBuilder(filterData);
    }

    public SelectionCallback(TripPlannerFragment tripPlannerFragment) {
        this.fragment = tripPlannerFragment;
    }

}
