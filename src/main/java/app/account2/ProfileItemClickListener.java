/*
 * Click handler for one row of the account list. Kind 0 reports "account_Switch" for the row's
 * account, and any other kind reports "viewPlan_click", both through the view holder's
 * ItemActionListener. When no listener is set, the click does nothing. AccountActionListener turns
 * these actions into a default account change and a plan details alert.
 */
package app.account2;

import android.view.View;

import accountinfo.ServiceAddress;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileListAdapter.AccountInfoViewHolder listener;
    public final ServiceAddress profileItem;
    public final int position;

    /**
     * The third argument is the row position and the fourth is the kind, in that order.
     */
    public ProfileItemClickListener(ProfileListAdapter.AccountInfoViewHolder viewHolder, ServiceAddress serviceAddress, int i, int i2) {
        this.kind = i2;
        this.listener = viewHolder;
        this.profileItem = serviceAddress;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProfileListAdapter.AccountInfoViewHolder viewHolder = this.listener;
                ServiceAddress serviceAddress = this.profileItem;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(serviceAddress, "$profileListItem");
                // The listener is read at click time rather than at construction, so a listener
                // assigned after binding still receives the click.
                ProfileListAdapter.ItemActionListener actionListener = viewHolder.getListener();
                if (actionListener != null) {
                    actionListener.onActionSelected(serviceAddress, "account_Switch");
                    return;
                }
                return;
            default:
                ProfileListAdapter.AccountInfoViewHolder viewHolder2 = this.listener;
                ServiceAddress serviceAddress2 = this.profileItem;
                Intrinsics.checkNotNullParameter(viewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(serviceAddress2, "$profileListItem");
                ProfileListAdapter.ItemActionListener actionListener2 = viewHolder2.getListener();
                if (actionListener2 != null) {
                    actionListener2.onActionSelected(serviceAddress2, "viewPlan_click");
                    return;
                }
                return;
        }
    }
}
