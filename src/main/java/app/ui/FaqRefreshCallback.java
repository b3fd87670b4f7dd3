/*
 * Retry handler for the connection-failure dialog on the general FAQ screen. It keeps the fragment
 * and the failed response, and on retry it runs the FAQ fetch again only when that response
 * carries the general FAQ list tag.
 */
package app.ui;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class FaqRefreshCallback implements NoConnectionDialogFragment.RetryListener {
    public final GeneralFaqFragment fragment;
    public final ApiResponse response;

    public FaqRefreshCallback(GeneralFaqFragment generalFaqFragment, ApiResponse apiResponse) {
        this.fragment = generalFaqFragment;
        this.response = apiResponse;
    }

    @Override
    public final void onRetry() {
        GeneralFaqFragment generalFaqFragment = this.fragment;
        String str = this.response.tag;
        GeneralFaqFragment.Companion companion = GeneralFaqFragment.Companion;
        Objects.requireNonNull(generalFaqFragment);
        // Responses with any other tag are ignored, so retrying does nothing for them.
        if (Intrinsics.areEqual(str, "GET_FAQ_GENERAL_LIST")) {
            generalFaqFragment.fetchGeneralFaqs();
        }
    }
}
