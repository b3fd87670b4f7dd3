/*
 * Retries the GUID fetch from a no-connection dialog. Only when the failed response's tag is
 * GET_GUID_TAG does it hide the loader and ask for the GUID again; other tags do nothing.
 */
package app.contactsupport;

import app.model3.ApiResponse;
import app.maintenance.ui.NoConnectionDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class GuidTagCallback implements NoConnectionDialogFragment.RetryListener {
    public final ApiResponse response;
    public final ContactSupportFragment fragment;
    public GuidTagCallback(ApiResponse response, ContactSupportFragment fragment){
        this.response = response;
        this.fragment = fragment;
    }
    @Override
    public final void onRetry() {
        if(Intrinsics.areEqual(this.response.tag, "GET_GUID_TAG")){
            fragment.hideLoader();
            fragment.myProfileViewModel.fetchSolarGuid();
        }
    }
}
