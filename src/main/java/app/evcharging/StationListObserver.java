/*
 * Observes LiveData for the charging stations list, with the kind passed in choosing the branch.
 * Kind 0 receives the station list and replaces the fragment's stations with it. It then either
 * requests details of the first station or shows an empty connector list. Any other kind receives
 * a charging session and reads the fragment's status loader value.
 */
package app.evcharging;

import androidx.lifecycle.Observer;
import app.charging4.ChargingSession;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class StationListObserver implements Observer {
    public final int kind;
    public final ChargingStationsFragment fragment;

    public StationListObserver(ChargingStationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0:
                ChargingStationsFragment fragment = this.fragment;
                Collection stations = (ArrayList)object;
                ChargingStationsFragment.Companion companion = ChargingStationsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Dismissed before the list changes, so the progress dialog also closes when the
                // list is empty.
                fragment.dismissSharedDialog();
                // The list is cleared and refilled rather than reassigned, so any holder of the
                // fragment's stations list sees the new contents.
                fragment.stations.clear();
                fragment.stations.addAll(stations);
                Intrinsics.checkNotNullExpressionValue(stations, "it");
                if (!stations.isEmpty()) {
                    fragment.requestFirstStationDetails();
                } else {
                    fragment.setConnectorsData(new ArrayList());
                }
                return;
            default:
                ChargingStationsFragment fragment2 = this.fragment;
                ChargingSession session = (ChargingSession)object;
                ChargingStationsFragment.Companion companion2 = ChargingStationsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.dismissSharedDialog();
                Map data = (Map)fragment2.statusLoader.getValue();
                Intrinsics.checkNotNull(null);
                throw null;
        }
    }
}
