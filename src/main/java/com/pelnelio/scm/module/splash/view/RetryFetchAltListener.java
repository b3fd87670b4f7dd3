/*
 * Retry callback for the no-connection dialog. It holds the splash activity and the failed
 * response, and on retry passes the response's tag to retryFetchSplashData to send that request
 * again.
 */
package com.pelnelio.scm.module.splash.view;

import app.maintenance.ui.NoConnectionDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.model3.ApiResponse;

public final class RetryFetchAltListener implements NoConnectionDialogFragment.RetryListener {
    public final SplashActivity $splashActivity;
    public final ApiResponse $response;

    public RetryFetchAltListener(SplashActivity splashActivity, ApiResponse apiResponse) {
        this.$splashActivity = splashActivity;
        this.$response = apiResponse;
    }

    @Override
    public final void onRetry() {
        SplashActivity splashActivity = this.$splashActivity;
        String tag = this.$response.tag;
        // Throws if the response has no tag, so a tagless response can't be retried.
        Intrinsics.checkNotNull(tag);
        int statusCode = this.$response.statusCode;
        SplashActivity.Companion companion = SplashActivity.Companion;
        splashActivity.retryFetchSplashData(tag);
    }
}
