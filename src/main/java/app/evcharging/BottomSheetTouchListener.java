/*
 * Touch handler that, on any touch, hides the soft keyboard for the touched view and opens the
 * suggestion list of the binding's dropdown field. The owner and binding are stored as Object and
 * cast on each touch, so they must be an AddElectricVehicleFragment and a DropDownBinding, or the
 * touch throws a ClassCastException.
 */
package app.evcharging;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;


import app.transport.DropDownBinding;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Expects an AddElectricVehicleFragment with a DropDownBinding (mode 0); the ChargingStationPanel
 * mode is in OtherVersionBottomSheetTouchListener.
 */
public final class BottomSheetTouchListener implements View.OnTouchListener {

  public BottomSheetTouchListener(Object owner, Object binding, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.binding = binding;
  }

  public final int mode;
  public final Object owner;
  public final Object binding;

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // The switch has only a default branch, so every mode value runs the same code.
    switch (this.mode) {
      default -> {
        Fragment fragment = (AddElectricVehicleFragment) this.owner;
        DropDownBinding binding = (DropDownBinding) this.binding;
        AddElectricVehicleFragment.Companion companion = AddElectricVehicleFragment.companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        if (view != null) {
          fragment.requireContext();
          AppUtils.hideKeyboard(view);
        }
        AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = binding.dropdown;
        appCompatAutoCompleteTextView.showDropDown();
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the dropdown opens.
        return false;
      }
    }
  }
}
