/*
 * Click handler for the map fragment whose behavior is chosen by the id. Id 0 reloads active
 * bookings. Any other id opens a map directions page for the current station and then dismisses
 * the loading dialog.
 */
package app.evcharging;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class MapsClickListener implements android.view.View.OnClickListener {

    public final int $r8$classId;
    public final MapFragment f$0;

    public MapsClickListener(MapFragment evConnectorFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = evConnectorFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                MapFragment evConnectorFragment = this.f$0;
                MapFragment.Companion companion = MapFragment.Companion;
                Intrinsics.checkNotNullParameter(evConnectorFragment, "this$0");
                evConnectorFragment.loadActiveBookings();
                return;
            default:
                MapFragment evConnectorFragment2 = this.f$0;
                MapFragment.Companion companion2 = MapFragment.Companion;
                Intrinsics.checkNotNullParameter(evConnectorFragment2, "this$0");
                // Builds a VIEW intent whose destination is latitude,longitude of stationDetails,
                // e.g. 12.9,77.6; without station details both fall back to 0.0. startActivity
                // throws ActivityNotFoundException if nothing can open the URI.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?daddr=" + (evConnectorFragment2.stationDetails != null ? evConnectorFragment2.stationDetails.getLatitude() : 0.0d) + ',' + (evConnectorFragment2.stationDetails != null ? evConnectorFragment2.stationDetails.getLongitude() : 0.0d)));
                evConnectorFragment2.startActivity(intent);
                BottomSheetDialog alertDialogHandle = evConnectorFragment2.loadingDialog;
                // The dialog may not exist, hence the null check before dismissing.
                if (alertDialogHandle != null) {
                    alertDialogHandle.dismiss();
                }
                return;
        }
    }
}
