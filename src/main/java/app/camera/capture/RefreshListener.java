package app.camera.capture;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.evcharging.ChargingStationsFragment;
import app.message.MessagesFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelnelio.scm.mumbai.e_services.view.EServicesActivity;

/**
 * One listener shared by several screens; kind says which: 19 the remote config fetch's completion
 * (RemoteConfigLoader), 20 and 28 a swipe-to-refresh (ChargingStationsFragment, MessagesFragment),
 * 23 the tab titles of EServicesActivity's pager.
 */
public final class RefreshListener implements OnCompleteListener, SwipeRefreshLayout.OnRefreshListener,
        TabLayoutMediator.TabConfigurationStrategy {
    private final Object target;
    /**
     * Kind only picks the onRefresh branch. onComplete ignores it, and onConfigureTab casts the
     * target whatever the kind is.
     */
    private final int kind;

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * The task is neither read nor checked, so a failed fetch and a successful one end the same
     * way.
     */
    @Override
    public final void onComplete(Task task) {
        // kind 19: RemoteConfigLoader has no method of its own for the fetch's result.
    }

    @Override
    public final void onRefresh() {
        // Kinds other than 20 and 28 make a swipe do nothing, and the refresh indicator is not
        // stopped here.
        if (kind == 20) {
            ((ChargingStationsFragment) target).requestStationList();
        } else if (kind == 28) {
            ((MessagesFragment) target).loadMessages();
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // kind 23: EServicesActivity's titles, one per page.
        tab.setText(((EServicesActivity) target).tabTitles[position]);
    }
}
