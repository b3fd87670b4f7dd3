/*
 * Routes a no-connection dialog's retry back to UsageHistoryDetailActivity: onRetry reads the
 * stored ApiResponse's requestTag and hands it to handleAction, which re-sends the matching
 * request.
 */
package com.pelnelio.scm.galnotec.usage.view;

import app.maintenance.ui.NoConnectionDialogFragment;

import app.model3.ApiResponse;

/**
 * Retries the failed request of an error dialog on the activity.
 */
public final class ActionListener implements NoConnectionDialogFragment.RetryListener {
    public final UsageHistoryDetailActivity activity;

    public final ApiResponse response;

    public ActionListener(UsageHistoryDetailActivity usageHistoryDetailActivity, ApiResponse apiResponse) {
        this.activity = usageHistoryDetailActivity;
        this.response = apiResponse;
    }

    @Override
    public final void onRetry() {
        UsageHistoryDetailActivity usageHistoryDetailActivity = this.activity;
        // A tag that handleAction does not know, or null, re-sends nothing.
        String actionType = this.response.requestTag;
        usageHistoryDetailActivity.handleAction(actionType);
    }
}
