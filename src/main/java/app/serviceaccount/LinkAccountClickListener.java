/*
 * Click handler for the service-account detail screen; its action depends on the mode passed in,
 * and both branches act on the fragment given at construction.
 */
package app.serviceaccount;

import android.view.View;

import com.pelnelio.scm.application.utils.SharedUser;

import app.maintenance.UserProfile;
import app.accountinfo.AccountInfoViewModel;
import accountinfo.ServiceAddress;

public final class LinkAccountClickListener implements View.OnClickListener {
    public final int mode;
    public final ServiceAccountDetailFragment fragment;

    public LinkAccountClickListener(ServiceAccountDetailFragment serviceAccountDetailFragment, int i) {
        // 0 unlinks (removes) the shown account from the logged-in user; any other value fetches
        // address tags and then goes back.
        this.mode = i;
        this.fragment = serviceAccountDetailFragment;
    }

    @Override public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ServiceAccountDetailFragment serviceAccountDetailFragment = this.fragment;
                // Nothing happens unless the fragment shows an account and a user is logged in.
                // The delete uses the login profile's userId and the shown account's
                // accountNumber.
                if (serviceAccountDetailFragment.accountInfo != null) {
                    UserProfile profile = SharedUser.getLoginData();
                    if (profile != null) {
                        serviceAccountDetailFragment.hideLoader();
                        AccountInfoViewModel accountInfoViewModel = serviceAccountDetailFragment.viewModel;
                        ServiceAddress serviceAddress = serviceAccountDetailFragment.accountInfo;
                        // Only the request is issued here, through the fragment's view model; its
                        // result is handled elsewhere.
                        accountInfoViewModel.deleteAccount(profile.userId, serviceAddress.accountNumber);
                    }
                }
                return;
            default:
                ServiceAccountDetailFragment serviceAccountDetailFragment2 = this.fragment;
                // fetchAddressTag runs before goBack, so the request is issued while this fragment
                // is still the current one.
                serviceAccountDetailFragment2.fetchAddressTag();
                serviceAccountDetailFragment2.goBack();
                return;
        }
    }
}
