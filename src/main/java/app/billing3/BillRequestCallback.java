/*
 * Retry handler for the no-connection dialog. When the failed response carries the request tag
 * "GET_CURRENT_BILL_DELHI", it asks the fragment to fetch the bill again, and any other tag is
 * ignored.
 */
package app.billing3;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

import java.util.Objects;

public final class BillRequestCallback implements NoConnectionDialogFragment.RetryListener {
    public final NonEnergyFragment fragment;
    public final ApiResponse response;

    public BillRequestCallback(NonEnergyFragment nonEnergyFragment, ApiResponse apiResponse) {
        this.fragment = nonEnergyFragment;
        this.response = apiResponse;
    }

    @Override
    public final void onRetry() {
        if (Objects.equals(this.response.requestTag, "GET_CURRENT_BILL_DELHI")) {
            this.fragment.fetchBill();
        }
    }
}
