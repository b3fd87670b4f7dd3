/*
 * One click listener serves two controls of the station details bottom sheet, and the constructor
 * overload decides which. The (panel, binding) order sets kind 0, which sends the text shown in
 * tvStationPhone to the panel's action listener as a query. The (binding, panel) order sets kind
 * 1, which shows llIconFilter and llViewChange, hides btnCancel and collapses the panel's bottom
 * sheet. Both branches read the panel's fields when the click happens, so a listener or sheet set
 * after construction is still used.
 */
package app.evcharging;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.SCMButton;

import app.station.details.StationDetailsBinding;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetClickListener implements View.OnClickListener {
    /**
     * Only 0 or 1 can be set, and only by the constructors; any value other than 0 would take the
     * default branch.
     */
    public final int kind;
    public final ChargingStationPanel panel;
    public final StationDetailsBinding binding;

    /**
     * The two overloads take the same types in swapped order, and that order alone picks kind 0
     * here.
     */
    public BottomSheetClickListener(ChargingStationPanel chargingStationPanel, StationDetailsBinding stationDetailsBinding) {
        this.kind = 0;
        this.panel = chargingStationPanel;
        this.binding = stationDetailsBinding;
    }

    /**
     * Swapped argument order selects kind 1.
     */
    public BottomSheetClickListener(StationDetailsBinding stationDetailsBinding, ChargingStationPanel chargingStationPanel) {
        this.kind = 1;
        this.binding = stationDetailsBinding;
        this.panel = chargingStationPanel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ChargingStationPanel chargingStationPanel = this.panel;
        StationDetailsBinding stationDetailsBinding = this.binding;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(chargingStationPanel, "this$0");
                Intrinsics.checkNotNullParameter(stationDetailsBinding, "$this_with");
                // Read on every click; when no action listener is attached, the click does
                // nothing.
                ChargingStationPanel.ActionListener actionListener = chargingStationPanel.actionListener;
                if (actionListener != null) {
                    // The current displayed text is sent, not a value captured when the listener
                    // was built.
                    actionListener.onQueryChanged(stationDetailsBinding.tvStationPhone.getText().toString());
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(stationDetailsBinding, "$this_with");
                Intrinsics.checkNotNullParameter(chargingStationPanel, "this$0");
                // The views are shown and hidden even when the panel has no bottom sheet, because
                // the null check on the sheet comes afterwards.
                ConstraintLayout constraintLayout = (ConstraintLayout) stationDetailsBinding.llIconFilter;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "llIconFilter");
                AppUtils.showView(constraintLayout);
                SCMButton sCMButton = (SCMButton) stationDetailsBinding.btnCancel;
                Intrinsics.checkNotNullExpressionValue(sCMButton, "btnCancel");
                AppUtils.setGone(sCMButton);
                LinearLayout linearLayout = (LinearLayout) stationDetailsBinding.llViewChange;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "llViewChange");
                AppUtils.showView(linearLayout);
                BottomSheetBehavior<View> bottomSheetBehavior = chargingStationPanel.bottomSheet;
                if (bottomSheetBehavior != null) {
                    // 4 is BottomSheetBehavior.STATE_COLLAPSED.
                    bottomSheetBehavior.setState(4);
                    return;
                }
                return;
        }
    }
}
