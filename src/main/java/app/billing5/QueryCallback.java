/*
 * Retry hook for the no-connection dialog: it replays BillingQueriesFragment.handleAction with the
 * action stored in the failed response, which repeats a submit or an upload.
 */
package app.billing5;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class QueryCallback implements NoConnectionDialogFragment.RetryListener {

   public final BillingQueriesFragment fragment;

   public final ApiResponse response;

   public QueryCallback(BillingQueriesFragment fragment, ApiResponse response) {
      this.fragment = fragment;
      this.response = response;
   }

   @Override
   public void onRetry() {
      fragment.handleAction(response.action);
   }
}
