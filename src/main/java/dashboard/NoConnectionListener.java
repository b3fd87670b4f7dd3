/*
 * Retry hook for a no-connection dialog: it keeps a ChargingFragment and the failed response. On
 * retry it resends the policy agreement only when the response's tag is "UPDATE_POLICY_AGREEMENT";
 * any other tag makes the retry do nothing.
 */
package dashboard;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class NoConnectionListener implements NoConnectionDialogFragment.RetryListener {
    public final ChargingFragment fragment;

    /**
     * The failed response; only its requestTag is read, to decide whether to resend.
     */
    public final ApiResponse response;

    public NoConnectionListener(ChargingFragment chargingFragment, ApiResponse apiResponse) {
        this.fragment = chargingFragment;
        this.response = apiResponse;
    }

    @Override
    public void onRetry() {
        ChargingFragment chargingFragment = this.fragment;
        String requestTag = this.response.requestTag;
        ChargingFragment.Companion companion = ChargingFragment.companion;
        if (Intrinsics.areEqual(requestTag, "UPDATE_POLICY_AGREEMENT")) {
            // Rebuilds and resends the whole request from the current user state, not from the
            // failed response.
            chargingFragment.submitPolicyAgreement();
        }
    }
}
