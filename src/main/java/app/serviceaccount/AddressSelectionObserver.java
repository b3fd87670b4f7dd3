/*
 * Reacts to two LiveData streams of the service-account fragment, with the branch chosen by the
 * type index given at construction. Type 0 receives an error message string, and any other value
 * receives an address list. Both paths first dismiss the fragment's shared dialog. The message
 * path shows an alert whose click action is a type-0 ServiceAccountClickListener, which re-marks
 * the selected account and reloads addresses. The list path either hands the selected address back
 * to the caller or reloads customer info.
 */
package app.serviceaccount;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.address.ServiceAddressHelper;
import app.util2.ScmAlertDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AddressSelectionObserver implements Observer {
    /**
     * Fixed at construction: 0 handles a message, and every other value handles an address list.
     */
    public final int type;

    public final ServiceAccountFragment fragment;

    public AddressSelectionObserver(ServiceAccountFragment serviceAccountFragment, int i) {
        this.type = i;
        this.fragment = serviceAccountFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ServiceAccountFragment serviceAccountFragment = this.fragment;
                String message = (String) obj;
                ServiceAccountFragment.Companion companion = ServiceAccountFragment.Companion;
                // Fails fast if the observer was built without a fragment.
                Intrinsics.checkNotNullParameter(serviceAccountFragment, "this$0");
                serviceAccountFragment.dismissSharedDialog();
                Intrinsics.checkNotNullExpressionValue(message, "it");
                FragmentActivity activity = serviceAccountFragment.getActivity();
                // getActivity returns null once the fragment is detached, so a late message shows
                // no alert and does not crash.
                if (activity != null) {
                    // Last argument is the default-argument mask
                    ScmAlertDialog.Companion.showAlert(ScmAlertDialog.helper, message, activity, null, null, new ServiceAccountClickListener(serviceAccountFragment, 0), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                    return;
                }
                return;
            default:
                ServiceAccountFragment serviceAccountFragment2 = this.fragment;
                // The list's contents are never read here, because the address is taken from
                // ServiceAddressHelper instead.
                ArrayList arrayList = (ArrayList) obj;
                ServiceAccountFragment.Companion companion2 = ServiceAccountFragment.Companion;
                Intrinsics.checkNotNullParameter(serviceAccountFragment2, "this$0");
                serviceAccountFragment2.dismissSharedDialog();
                // For startFragment 1 or 2 the fragment closes with the selected address in the
                // "data" extra. For any other value, such as 0, it stays open and reloads customer
                // info.
                if (serviceAccountFragment2.startFragment == 1 || serviceAccountFragment2.startFragment == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("data", ServiceAddressHelper.getSelectedAddress());
                    serviceAccountFragment2.finishWithResult(intent);
                    return;
                }
                serviceAccountFragment2.loadCustomerInfo();
                return;
        }
    }
}
