/*
 * Touch handler shared by two forms and chosen by mode: mode 0 serves the EV edit form and any
 * other value serves the schedule editor. In both branches it hides the keyboard and opens a
 * dropdown only when the fragment already holds a prior selection. The owner and binding are cast
 * on each touch, so they must match the mode. In the edit form, touching the make field before
 * selectedModel is set clears the field's focus and text and shows a snackbar asking to select the
 * EV make.
 */
package app.evcharging;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.pelnelio.tatapower.R;

import app.station.details.ChargerFormBinding;
import app.station.details.ScheduleChargerBinding;
import app.util2.AppUtils;
import app.util2.CustomSnackbar;
import schedule2.ScheduleEditFragment;
import app.base2.BasePickerFragment;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DropdownTouchListener implements View.OnTouchListener {

  public DropdownTouchListener(BasePickerFragment owner, Object binding, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.binding = binding;
  }

  public final int mode;
  public final BasePickerFragment owner;
  public final Object binding;

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    switch (this.mode) {
      // Mode 0 expects an EditEvFragment owner and a ChargerFormBinding.
      case 0 -> {
        EditEvFragment fragment = (EditEvFragment) this.owner;
        ChargerFormBinding binding = (ChargerFormBinding) this.binding;
        EditEvFragment.Companion companion = EditEvFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        if (view != null) {
          fragment.requireContext();
          AppUtils.hideKeyboard(view);
        }
        // The make dropdown opens only after selectedModel is set; without it, the touch becomes a
        // prompt.
        if (fragment.selectedModel != null) {
          AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = binding.makeDropdown;
          appCompatAutoCompleteTextView.showDropDown();
        } else {
          AppCompatAutoCompleteTextView appCompatAutoCompleteTextView2 = binding.makeDropdown;
          // Focus and text are both cleared, so nothing typed before the required selection stays
          // in the field.
          appCompatAutoCompleteTextView2.clearFocus();
          FragmentActivity requireActivity = fragment.requireActivity();
          Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
          CustomSnackbar.SnackbarUtils.show(requireActivity, fragment.getMlString(R.string.ML_Please_Select_EV_Make), 0, null, null, 252);
          AppCompatAutoCompleteTextView appCompatAutoCompleteTextView3 = binding.makeDropdown;
          appCompatAutoCompleteTextView3.setText("");
        }
        return false;
      }
      // Any other mode expects a ScheduleEditFragment owner and a ScheduleChargerBinding.
      default -> {
        ScheduleEditFragment fragment = (ScheduleEditFragment) this.owner;
        ScheduleChargerBinding binding = (ScheduleChargerBinding) this.binding;
        ScheduleEditFragment.Companion companion = ScheduleEditFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        if (view != null) {
          fragment.requireContext();
          AppUtils.hideKeyboard(view);
        }
        // Without a selectedRepeat, nothing opens and no message is shown.
        if (fragment.selectedRepeat != null) {
          AppCompatAutoCompleteTextView appCompatAutoCompleteTextView4 = binding.autocompleteRepeatSession;
          appCompatAutoCompleteTextView4.showDropDown();
        }
        // Both branches return false, so the field's own touch handling still runs.
        return false;
      }
    }
  }
}
