/*
 * Click listener for buttons on ChargingStationPanel, with the branch picked by the kind passed
 * in. Kind 0 asks the panel's action listener to refresh, and kind 1 hands the panel's current
 * station to that listener. Any other kind opens the station filter dialog in the panel's fragment
 * manager, unless one is already added under the same tag. The dialog gets its arguments from the
 * static ChargingStationsFragment2.filterData and a FilterDialogListener bound to the panel, so
 * the chosen filter is reported back to this panel.
 */
package app.evcharging;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelnelio.scm.galnotec.ev.dialog_fragments.EmChargingStationFilterFragment;
import com.pelnelio.scm.galnotec.ev.model.EMChargingStationUpdated;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetController implements View.OnClickListener {
    /**
     * 0 and 1 have their own branches; every other value opens the filter dialog.
     */
    public final int kind;
    public final ChargingStationPanel panel;

    public BottomSheetController(ChargingStationPanel chargingStationPanel, int kind) {
        this.kind = kind;
        this.panel = chargingStationPanel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ChargingStationPanel chargingStationPanel = this.panel;
        switch (kind) {
            case 0:
                ChargingStationPanel chargingStationPanel2 = chargingStationPanel;
                Intrinsics.checkNotNullParameter(chargingStationPanel2, "this$0");
                // A null action listener turns the refresh click into a no-op.
                ChargingStationPanel.ActionListener actionListener = chargingStationPanel2.actionListener;
                if (actionListener != null) {
                    actionListener.onRefresh2();
                    break;
                }
                break;
            case 1:
                ChargingStationPanel chargingStationPanel3 = chargingStationPanel;
                Intrinsics.checkNotNullParameter(chargingStationPanel3, "this$0");
                // Read at click time; nothing is sent unless both the station and the action
                // listener are non-null.
                EMChargingStationUpdated eMChargingStationUpdated = chargingStationPanel3.station;
                if (eMChargingStationUpdated != null) {
                    ChargingStationPanel.ActionListener actionListener2 = chargingStationPanel3.actionListener;
                    if (actionListener2 != null) {
                        actionListener2.onStationUpdated(eMChargingStationUpdated);
                        break;
                    }
                }
                break;
            default:
                ChargingStationPanel chargingStationPanel4 = chargingStationPanel;
                Intrinsics.checkNotNullParameter(chargingStationPanel4, "this$0");
                // The tag lookup keeps repeated taps from opening a second dialog; a fragment
                // found under the tag but not added does not block a new one.
                Fragment findFragmentByTag = chargingStationPanel4.fragmentManager.findFragmentByTag("EmChargingStationFilterFragment");
                boolean isAdded = true;
                if (findFragmentByTag == null || !findFragmentByTag.isAdded()) {
                    isAdded = false;
                }
                if (!isAdded) {
                    EmChargingStationFilterFragment.EmChargingStationFilterCompanion emChargingStationFilterCompanion2 = EmChargingStationFilterFragment.Companion;
                    FragmentManager fragmentManager = chargingStationPanel4.fragmentManager;
                    ChargingStationsFragment2.Companion companion = ChargingStationsFragment2.Companion;
                    // The shared filter data is read at the moment of the click, so the dialog
                    // starts from whatever filter is stored then.
                    emChargingStationFilterCompanion2.showFilter(fragmentManager, emChargingStationFilterCompanion2.buildArguments(ChargingStationsFragment2.filterData), new ChargingStationPanel.FilterDialogListener(chargingStationPanel4));
                    break;
                }
                break;
        }
    }
}
