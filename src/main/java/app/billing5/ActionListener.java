package app.billing5;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

/**
 * Retry callback from the no-connection dialog that replays the action key (the request tag) of the failed response.
 */
public final class ActionListener implements NoConnectionDialogFragment.RetryListener {

    public final BudgetMyBillFragment fragment;
    public final ApiResponse response;

    public ActionListener(BudgetMyBillFragment budgetMyBillFragment, ApiResponse apiResponse) {
        this.fragment = budgetMyBillFragment;
        this.response = apiResponse;
    }

    @Override
    public final void onRetry() {
        this.fragment.handleAction(this.response.action);
    }
}
