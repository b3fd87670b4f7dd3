/*
 * Retries the energy-efficiency request for a fragment after a connection failure, but only when
 * the failed response carries the tag that loadEfficiencyReport sends. Objects.equals treats a
 * null tag as no match instead of throwing.
 */
package app.myhome.report;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;

import java.util.Objects;

public final class EnergyEfficiencyRefreshListener implements NoConnectionDialogFragment.RetryListener {

   public final MyHomeReportFragment fragment;
   public final ApiResponse response;

   @Override
   public final void onRetry() {
      MyHomeReportFragment target = this.fragment;
      String requestTag = this.response.requestTag;
      if (Objects.equals(requestTag, "GET_ENERGY_EFFICIENCY_REPORT")) {
         target.loadEfficiencyReport();
      }

   }

   public EnergyEfficiencyRefreshListener(MyHomeReportFragment fragment, ApiResponse response) {
      this.fragment = fragment;
      this.response = response;
   }
}
