/*
 * Goal item click listener whose detail click does nothing, so goal rows in the tips screen take
 * no action.
 */
package app.demandresponse;

import app.billing.model.LocationPoint;
import app.clicks2.EfficiencyGoalItemAdapterDelegate;

public final class NoOpGoalListener implements EfficiencyGoalItemAdapterDelegate.GoalItemClickListener {
    @Override // app.clicks2.EfficiencyGoalItemAdapterDelegate.GoalClickListener
    public final void onViewDetailClick(LocationPoint locationPoint) {
    }
}
