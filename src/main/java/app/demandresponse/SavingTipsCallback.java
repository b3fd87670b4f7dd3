/*
 * Retry hook for the no-connection dialog. It keeps the fragment and the failed response, and on
 * retry it hands the response tag to handleRequestResult, which reruns the matching tip-deletion
 * or goal request.
 */
package app.demandresponse;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class SavingTipsCallback implements NoConnectionDialogFragment.RetryListener {

   public final AnnualGoalFragment fragment;
   public final ApiResponse response;

   public SavingTipsCallback(AnnualGoalFragment fragment, ApiResponse response) {
      this.fragment = fragment;
      this.response = response;
   }

   @Override
   public final void onRetry() {
      AnnualGoalFragment goalFragment = this.fragment;
      String tag = this.response.tag;
      AnnualGoalFragment.GoalTypes companion = AnnualGoalFragment.Companion;
      goalFragment.handleRequestResult(tag);
   }
}
