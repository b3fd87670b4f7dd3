/*
 * Turns a click on a text link into the facilities filter dialog for one charging station. The
 * station's facility list is packed into a Bundle and handed, together with the panel's fragment
 * manager, to the dialog's shared launcher.
 */
package app.evcharging;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.booking3.ChargingStation;
import app.booking3.Selection2;
import app.brameza.EmFacilitiesFilterDialogFragment;
import app.text.LinkSpan;
import kotlin.jvm.internal.Intrinsics;

public final class FacilitiesLinkListener implements LinkSpan.OnLinkClickListener {

    public final ChargingStationPanel searchFragment;
    public final ChargingStation facilities;

    @Override
    public final void onLinkClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        EmFacilitiesFilterDialogFragment.Launcher launcher = EmFacilitiesFilterDialogFragment.launcher;
        androidx.fragment.app.FragmentManager fm = this.searchFragment.fragmentManager;
        // The list is read when the link is clicked, not when the listener is built.
        ArrayList<Selection2> dataList = facilities.getFacilities();

        Bundle data = new Bundle();
        // The key is spelled "FACILITES_LIST" as it stands; anything that reads this bundle must
        // use the same spelling.
        data.putParcelableArrayList("FACILITES_LIST", dataList);
        launcher.show(fm, data);
    }

    public FacilitiesLinkListener(ChargingStationPanel searchFragment, ChargingStation facilities) {
        this.searchFragment = searchFragment;
        this.facilities = facilities;
    }
}
