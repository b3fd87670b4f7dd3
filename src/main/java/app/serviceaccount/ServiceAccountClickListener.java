/*
 * Click handler shared by two controls of the service-account fragment, branching on the type
 * index. Type 0 re-syncs every account's isSelected flag with the fragment's selectedAddress,
 * redraws the account list and then loads addresses. Any other type starts a user-profile update.
 * AddressSelectionObserver builds a type-0 instance as the action of its error alert, so
 * dismissing the error restores the list to the stored selection.
 */
package app.serviceaccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import accountinfo.AccountInfoParcel;
import accountinfo.ServiceAddress;

import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class ServiceAccountClickListener implements View.OnClickListener {
    /**
     * 0 selects the re-sync branch, and every other value selects the profile update.
     */
    public final int type;

    public final ServiceAccountFragment fragment;

    public ServiceAccountClickListener(ServiceAccountFragment serviceAccountFragment, int i) {
        this.type = i;
        this.fragment = serviceAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ServiceAccountFragment serviceAccountFragment = this.fragment;
                ServiceAccountFragment.Companion companion = ServiceAccountFragment.Companion;
                Intrinsics.checkNotNullParameter(serviceAccountFragment, "this$0");
                AccountInfoParcel accountInfoParcel = serviceAccountFragment.accountData;
                Iterable accounts = accountInfoParcel != null ? accountInfoParcel.accounts : null;
                // Throws if accountData or its accounts are null, so this branch needs the account
                // parcel to have arrived through ViewModelObserver first.
                Intrinsics.checkNotNull(accounts);
                Iterator it = accounts.iterator();
                while (it.hasNext()) {
                    ServiceAddress serviceAddress = (ServiceAddress) it.next();
                    // Selected only when account number, premise number and address line all match
                    boolean isMatch = false;
                    String accountNumber = serviceAddress.accountNumber;
                    ServiceAddress serviceAddress2 = serviceAccountFragment.selectedAddress;
                    // With no selectedAddress each field is compared against null. A row then
                    // matches only if its account number, premise number and address line are all
                    // null.
                    if (Intrinsics.areEqual(accountNumber, serviceAddress2 != null ? serviceAddress2.accountNumber : null)) {
                        String premiseNumber = serviceAddress.premiseNumber;
                        ServiceAddress serviceAddress3 = serviceAccountFragment.selectedAddress;
                        if (Intrinsics.areEqual(premiseNumber, serviceAddress3 != null ? serviceAddress3.premiseNumber : null)) {
                            String addressLine = serviceAddress.addressLine;
                            ServiceAddress serviceAddress4 = serviceAccountFragment.selectedAddress;
                            if (Intrinsics.areEqual(addressLine, serviceAddress4 != null ? serviceAddress4.addressLine : null)) {
                                isMatch = true;
                            }
                        }
                    }
                    // Written for every account, so a previously selected row is cleared in the
                    // same pass that marks the new one.
                    serviceAddress.isSelected = isMatch;
                }
                // Both the view and its adapter may be missing, and then the redraw is skipped
                // while the flags stay updated.
                RecyclerView recyclerView = (RecyclerView) serviceAccountFragment.findViewByIdCached(R.id.rcvServiceAccountList);
                if (recyclerView != null) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        // The whole list is redrawn because any number of rows may have changed
                        // their flag.
                        adapter.notifyDataSetChanged();
                    }
                }
                // Called only after the flags and the list view reflect the current selection.
                serviceAccountFragment.loadAccountAddresses();
                return;
            default:
                ServiceAccountFragment serviceAccountFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(serviceAccountFragment2, "this$0");
                serviceAccountFragment2.updateUserProfile();
                return;
        }
    }
}
