/*
 * Observer for two of the fragment's streams, chosen by kind. Kind 0 receives the account profile
 * and shows its accounts in the list, and any other kind receives a status message and shows it in
 * an alert. Both paths first dismiss the fragment's shared dialog. Each profile value builds a new
 * ProfileListAdapter wired to a new AccountActionListener, which is how row actions reach the
 * fragment.
 */
package app.account2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import accountinfo.AccountInfoParcel;
import accountinfo.ServiceAddress;
import app.usage3.ClickDispatcher;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceAccountObserver implements Observer {
    public final int kind;
    public final ServiceAccountFragment fragment;

    public ServiceAccountObserver(ServiceAccountFragment serviceAccountFragment, int i) {
        this.kind = i;
        this.fragment = serviceAccountFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AccountInfoParcel accountInfoParcel;
        switch (this.kind) {
            case 0:
                ServiceAccountFragment serviceAccountFragment = this.fragment;
                accountInfoParcel = (AccountInfoParcel) obj;
                ServiceAccountFragment.Companion companion = ServiceAccountFragment.COMPANION;
                Intrinsics.checkNotNullParameter(serviceAccountFragment, "this$0");
                serviceAccountFragment.dismissSharedDialog();
                // The adapter receives the parcel's account list as returned, with no copying or
                // filtering here.
                ArrayList<ServiceAddress> arrayList = accountInfoParcel.getAccounts();
                FragmentActivity activity = serviceAccountFragment.getActivity();
                // Without an attached activity the adapter cannot be built, so the list keeps its
                // previous contents.
                if (activity != null) {
                    ProfileListAdapter profileListAdapter = new ProfileListAdapter(activity, arrayList, new AccountActionListener(serviceAccountFragment));
                    RecyclerView recyclerView = (RecyclerView) serviceAccountFragment.findCachedView(R.id.rcvServiceAccountList);
                    // findCachedView returns null once the view is gone, and then the new adapter
                    // is dropped.
                    if (recyclerView != null) {
                        recyclerView.setAdapter(profileListAdapter);
                        return;
                    }
                    return;
                }
                return;
            default:
                ServiceAccountFragment serviceAccountFragment2 = this.fragment;
                String str = (String) obj;
                ServiceAccountFragment.Companion companion2 = ServiceAccountFragment.COMPANION;
                Intrinsics.checkNotNullParameter(serviceAccountFragment2, "this$0");
                serviceAccountFragment2.dismissSharedDialog();
                Intrinsics.checkNotNullExpressionValue(str, "it");
                FragmentActivity activity2 = serviceAccountFragment2.getActivity();
                if (activity2 != null) {
                    // The alert's click is handled by a ClickDispatcher bound to this fragment
                    // with kind 3.
                    ScmAlertDialog.DialogHelper.show3(ScmAlertDialog.HELPER, str, activity2, null, null, new ClickDispatcher(serviceAccountFragment2, 3), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                    return;
                }
                return;
        }
    }
}
