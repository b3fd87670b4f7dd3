/*
 * Click handler for an ElectricVehicleFragment, with two modes. Mode 0 sends the
 * "EV_CHARGING_STATION" event with no data to the fragment's communication listener. Any other
 * mode asks the fragment to show its profile selection sheet.
 */
package app.evcharging;

import android.view.View;

import app.base2.BaseBottomSheetFragment;
import app.base2.BasePickerFragment;
import app.callbacks2.EventListener;

import kotlin.jvm.internal.Intrinsics;

public final class StationClickListener implements View.OnClickListener {

  public StationClickListener(ElectricVehicleFragment owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  public final int mode;
  public final ElectricVehicleFragment owner;

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0 -> {
        BasePickerFragment fragment = this.owner;
        ElectricVehicleFragment.Companion companion = ElectricVehicleFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        EventListener commListener = fragment.getCommListener();
        // With no listener set, the click does nothing.
        if (commListener != null) {
          commListener.onEvent("EV_CHARGING_STATION", null);
        }
      }
      default -> {
        // The same owner is typed here as BaseBottomSheetFragment and above as BasePickerFragment,
        // so ElectricVehicleFragment is used through both types.
        BaseBottomSheetFragment fragment = this.owner;
        ElectricVehicleFragment.Companion companion2 = ElectricVehicleFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.showProfileSelectionSheet();
      }
    }
  }
}
