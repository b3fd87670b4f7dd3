/*
 * Retry handler for the no-connection dialog that restarts the e-service contacts fetch. It holds
 * the failed response and the email alert fragment. onRetry acts only when the response's tag is
 * "GET_ESERVICES_TAG", hiding the loader and calling fetchEserviceContacts again.
 */
package app.emailsettings;

import app.maintenance.ui.NoConnectionDialogFragment;
import app.model3.ApiResponse;
import profile.viewmodel.ProfileViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class EServicesTagCallback implements NoConnectionDialogFragment.RetryListener {
    public final ApiResponse response;
    public final EmailAlertFragment fragment;

    public EServicesTagCallback(ApiResponse apiResponse, EmailAlertFragment emailAlertFragment) {
        this.response = apiResponse;
        this.fragment = emailAlertFragment;
    }

    @Override
    public final void onRetry() {
        // areEqual is null-safe, so a null tag or any other tag makes the retry do nothing.
        if (Intrinsics.areEqual(this.response.tag, "GET_ESERVICES_TAG")) {
            this.fragment.hideLoader();
            ProfileViewModel profileViewModel = this.fragment.profileViewModel;
            if (profileViewModel != null) {
                profileViewModel.fetchEserviceContacts();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("myProfileViewModel");
                throw null;
            }
        }
    }
}
