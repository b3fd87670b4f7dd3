/*
 * Retry handler for the no-connection dialog: on retry it reruns the fragment's charging-history
 * load, but only when the failed response belonged to that request.
 */
package app.usage3;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Retry callback for a failed request; reloads the charging history
 * when the failed request was the history load.
 */
public final class ChargingHistoryRefreshListener implements NoConnectionDialogFragment.RetryListener {

    public final UsageHistoryFragment fragment;
    public final ApiResponse response;

    public ChargingHistoryRefreshListener(UsageHistoryFragment fragment, ApiResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void onRetry() {
        UsageHistoryFragment target = fragment;
        String requestType = response.requestType;
        UsageHistoryFragment.HistoryFilterCallbacks filterRef =
                UsageHistoryFragment.companion;
        Objects.requireNonNull(target);
        // Any other request type, including null, is ignored. The requireNonNull call above throws
        // if the fragment reference is null.
        if (Intrinsics.areEqual(requestType, "GET_CHARGING_HISTORY")) {
            target.loadUsage();
        }
    }
}
