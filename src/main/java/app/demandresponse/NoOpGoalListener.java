package app.demandresponse;

import app.billing.model.LocationPoint;
import app.clicks2.AnnualGoalItemAdapterDelegate;

/**
 * Goal-row taps are accepted and ignored.
 */
public final class NoOpGoalListener implements AnnualGoalItemAdapterDelegate.GoalClickListener {
    @Override // app.clicks2.AnnualGoalItemAdapterDelegate.GoalClickListener
    public final void onGoalClick(LocationPoint locationPoint) {
    }
}
