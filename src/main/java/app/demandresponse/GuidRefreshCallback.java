/*
 * Retry action for a failed request shown in the no-connection dialog. Only when the failed
 * response carries the guid request tag does it show the loader and fetch the guid again; all
 * other tags are ignored. It needs the fragment's view model to exist, or it throws.
 */
package app.demandresponse;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;
import kotlin.jvm.internal.Intrinsics;
import profile.viewmodel.ProfileViewModel;

public final class GuidRefreshCallback implements NoConnectionDialogFragment.RetryListener {
  public final EfficiencyFragment fragment;

  public final ApiResponse response;

  public GuidRefreshCallback(ApiResponse apiResponse, EfficiencyFragment efficiencyFragment) {
    this.response = apiResponse;
    this.fragment = efficiencyFragment;
  }

  @Override
  public final void onRetry() {
    if (Intrinsics.areEqual(this.response.requestTag, "GET_GUID_TAG")) {
      this.fragment.showLoader();
      ProfileViewModel profileViewModel = this.fragment.profileViewModel;
      if (profileViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
        throw null;
      }
      profileViewModel.fetchSolarGuid();
    }
  }
}
