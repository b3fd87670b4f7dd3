/*
 * Retry callback for the no-connection dialog that keeps the splash activity and the failed
 * response. On retry it re-sends that response's request by handing its tag to
 * retryFetchSplashData.
 */
package com.pelnelio.scm.module.splash.view;

import app.maintenance.ui.NoConnectionDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.model3.ApiResponse;

public final class RetryFetchListener implements NoConnectionDialogFragment.RetryListener {
    public final SplashActivity $splashActivity;
    public final ApiResponse $response;

    public RetryFetchListener(SplashActivity splashActivity, ApiResponse apiResponse) {
        this.$splashActivity = splashActivity;
        this.$response = apiResponse;
    }

    @Override
    public final void onRetry() {
        SplashActivity splashActivity = this.$splashActivity;
        String tag = this.$response.tag;
        // A response without a tag throws here instead of reaching the retry switch.
        Intrinsics.checkNotNull(tag);
        int statusCode = this.$response.statusCode;
        SplashActivity.Companion companion = SplashActivity.Companion;
        splashActivity.retryFetchSplashData(tag);
    }
}
