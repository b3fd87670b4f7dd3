/*
 * Retries the e-service contacts load when the no-connection dialog's retry is pressed. For a
 * response tagged GET_ESERVICES_TAG it hides the fragment's loader and asks the fragment's profile
 * view model to fetch the contacts again; any other tag does nothing.
 */
package app.emailsettings;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;
import profile.viewmodel.ProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshCallback implements NoConnectionDialogFragment.RetryListener {
    public final ApiResponse response;
    public final SmsAlertFragment fragment;

    public RefreshCallback(ApiResponse response, SmsAlertFragment fragment) {
        this.response = response;
        this.fragment = fragment;
    }

    @Override
    public final void onRetry() {
        if (Intrinsics.areEqual(this.response.tag, "GET_ESERVICES_TAG")) {
            fragment.hideLoader();
            ProfileViewModel profileViewModel = fragment.profileViewModel;
            if (profileViewModel == null) {
                // Throws if the fragment's view model has not been assigned yet.
                Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
            }
            profileViewModel.fetchEserviceContacts();
        }
    }
}
