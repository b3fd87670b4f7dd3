/*
 * Handles a tap on the facilities link of a station detail screen. It opens the facilities filter
 * dialog in the fragment's child fragment manager and passes the station's facilities list as
 * bundle arguments.
 */
package app.evcharging;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import app.booking3.ChargingStation;
import app.booking3.Selection2;
import app.brameza.EmFacilitiesFilterDialogFragment;
import app.text.LinkSpan;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FacilitiesClickListener implements LinkSpan.OnLinkClickListener {
    public final StationDetailFragment fragment;
    public final ChargingStation station;

    public FacilitiesClickListener(StationDetailFragment fragment, ChargingStation station) {
        this.fragment = fragment;
        this.station = station;
    }

    @Override
    public final void onLinkClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        EmFacilitiesFilterDialogFragment.Launcher launcher = EmFacilitiesFilterDialogFragment.Companion.getLauncher();
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        ArrayList<Selection2> facilities = this.station.getFacilities();
        Bundle bundle = new Bundle();
        // The dialog finds the list under this exact key, so any change here must be matched where
        // the list is read.
        bundle.putParcelableArrayList("FACILITES_LIST", facilities);
        launcher.show(fragmentManager, bundle);
    }
}
