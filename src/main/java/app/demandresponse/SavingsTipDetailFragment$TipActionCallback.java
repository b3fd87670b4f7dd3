/*
 * Retry listener for the no-connection dialog that repeats a tip action. On retry it passes the
 * failed response's request tag to handleTipAction, which resubmits a like for LIKE_EFFICIENCY, a
 * delete for AddDeleteSavingTips, and ignores any other tag.
 */
package app.demandresponse;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

public final class SavingsTipDetailFragment$TipActionCallback implements NoConnectionDialogFragment.RetryListener {
    public final SavingsTipDetailFragment fragment;
    public final ApiResponse response;

    @Override
    public final void onRetry() {
        SavingsTipDetailFragment tipFragment = this.fragment;
        String calltype = this.response.requestTag;
        SavingsTipDetailFragment.Companion companion = SavingsTipDetailFragment.Companion;
        tipFragment.handleTipAction(calltype);
    }

    public SavingsTipDetailFragment$TipActionCallback(SavingsTipDetailFragment fragment, ApiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }
}
