/*
 * Retry callback for the no-connection dialog that reloads the FAQs in the given fragment, but
 * only when the failed response carries the GET_FAQ tag set by loadFaqs; any other tag is ignored.
 */
package app.contactsupport;

import app.model3.ApiResponse;
import app.maintenance.ui.NoConnectionDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FaqRetryListener implements NoConnectionDialogFragment.RetryListener {
    public final ApiResponse response;
    public final FaqFragment fragment;

    public FaqRetryListener(ApiResponse apiResponse, FaqFragment faqFragment) {
        this.response = apiResponse;
        this.fragment = faqFragment;
    }

    @Override
    public final void onRetry() {
        if (Intrinsics.areEqual(this.response.tag, "GET_FAQ")) {
            this.fragment.loadFaqs();
        }
    }
}
