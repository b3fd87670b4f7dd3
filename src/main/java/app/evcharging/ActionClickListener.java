/*
 * Click handler for the station detail screen; the mode given at construction picks what a click
 * does. Mode 0 opens the usage filter dialog with the fragment's slot and option lists. Mode 1
 * opens the phone dialer on the station's landline. Any other mode finishes the host activity.
 * Fragment fields are read when the click happens, so they reflect the fragment's state at that
 * moment, not at construction.
 */
package app.evcharging;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.booking3.ChargingStation;
import app.brameza.EmUsageFilterDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 and 1 reaches the finish branch.
     */
    public final int mode;
    public final StationDetailFragment fragment;

    public ActionClickListener(StationDetailFragment stationDetailFragment, int mode) {
        this.mode = mode;
        this.fragment = stationDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int lastPathSegment = 0;
        StationDetailFragment stationDetailFragment = this.fragment;
        switch (mode) {
            case 0:
                StationDetailFragment.Companion companion = StationDetailFragment.COMPANION;
                Intrinsics.checkNotNullParameter(stationDetailFragment, "this$0");
                // lastPathSegment serves as a plain flag here. It becomes 1 when a fragment with
                // this tag is already added, which keeps repeated taps from stacking a second
                // dialog.
                Fragment findFragmentByTag = stationDetailFragment.getChildFragmentManager().findFragmentByTag("EmUsageFilterDialogFragment");
                if (findFragmentByTag != null && findFragmentByTag.isAdded()) {
                    lastPathSegment = 1;
                }
                if (lastPathSegment == 0) {
                    EmUsageFilterDialogFragment.Builder builder = new EmUsageFilterDialogFragment.Builder();
                    // The sixth argument, the result listener, is left null.
                    builder.setOptions(stationDetailFragment.slotList, stationDetailFragment.selectedSlot, stationDetailFragment.optionList, stationDetailFragment.selectedOption, stationDetailFragment.slotSelectListener, null);
                    FragmentManager childFragmentManager = stationDetailFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    builder.show(childFragmentManager);
                    return;
                }
                return;
            case 1:
                StationDetailFragment.Companion companion2 = StationDetailFragment.COMPANION;
                Intrinsics.checkNotNullParameter(stationDetailFragment, "this$0");
                ChargingStation chargingStation = stationDetailFragment.chargingStationDetails;
                if (chargingStation != null) {
                    // A blank landline leaves the flag at 0, so no dialer opens. A null station
                    // also makes the click do nothing.
                    if (chargingStation.getLandline().length() > 0) {
                        lastPathSegment = 1;
                    }
                    if (lastPathSegment != 0) {
                        String landline = chargingStation.getLandline();
                        Intent intent = new Intent("android.intent.action.DIAL");
                        // ACTION_DIAL only fills the number into the dialer and does not place the
                        // call, so no call permission is involved.
                        intent.setData(Uri.parse("tel:" + landline));
                        stationDetailFragment.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Every mode other than 0 and 1 closes the host activity.
                stationDetailFragment.requireActivity().finish();
                return;
        }
    }
}
