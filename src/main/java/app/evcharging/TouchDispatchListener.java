/*
 * Touch handler that hides the keyboard and opens a dropdown list, with the screen chosen by the
 * id. Id 0 is the model field of the add-vehicle screen, 1 the make field of the edit-vehicle
 * screen, and any other id the repeat field of the schedule form. On the add-vehicle screen the
 * model list opens only once a make is held in selectedModel. Otherwise the field is closed,
 * unfocused and emptied, and a snackbar asks for a make. Returning false leaves the touch
 * unconsumed.
 */
package app.evcharging;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnelio.tatapower.R;

import app.base2.BasePickerFragment;
import app.station.details.ChargerFormBinding;
import app.station.details.ScheduleChargerBinding;
import app.transport.DropDownBinding;
import app.util2.AppUtils;
import static app.util2.CustomSnackbar.SnackbarUtils;
import kotlin.jvm.internal.Intrinsics;
import schedule2.AddScheduleFragment;

public final class TouchDispatchListener implements android.view.View.OnTouchListener {

    public final int $r8$classId;
    public final BasePickerFragment f$0;
    /**
     * Binding matched to the id; a wrong pairing throws ClassCastException on the first touch.
     */
    public final Object f$1;

    public TouchDispatchListener(BasePickerFragment basePickerFragment, Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = basePickerFragment;
        this.f$1 = obj;
    }

    @Override
    public final boolean onTouch(android.view.View view, android.view.MotionEvent motionEvent) {
        switch (this.$r8$classId) {
            case 0:
                AddElectricVehicleFragment fragment = (AddElectricVehicleFragment) this.f$0;
                DropDownBinding this_with = (DropDownBinding) this.f$1;
                AddElectricVehicleFragment.Companion companion = AddElectricVehicleFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                if (view != null) {
                    fragment.requireContext();
                    AppUtils.hideKeyboard(view);
                }
                // selectedModel is set by the make pick in CustomDropDownItemListener, so null
                // here means no make has been chosen yet.
                if (fragment.selectedModel != null) {
                    this_with.modelDropDown.showDropDown();
                    break;
                } else {
                    // The popup is closed and focus dropped so no empty model list stays open
                    // behind the warning.
                    this_with.modelDropDown.dismissDropDown();
                    this_with.modelDropDown.clearFocus();
                    this_with.modelInputLayout.invalidate();
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    SnackbarUtils.show(requireActivity, fragment.getMlString(R.string.ML_Please_Select_EV_Make), 0, null, null, 252);
                    // Typed text is cleared so the field cannot show a model without a make.
                    this_with.modelDropDown.setText("");
                    break;
                }
            case 1:
                EditEvFragment editEvFragment = (EditEvFragment) this.f$0;
                ChargerFormBinding this_with2 = (ChargerFormBinding) this.f$1;
                EditEvFragment.Companion companion2 = EditEvFragment.Companion;
                Intrinsics.checkNotNullParameter(editEvFragment, "this$0");
                Intrinsics.checkNotNullParameter(this_with2, "$this_with");
                if (view != null) {
                    editEvFragment.requireContext();
                    AppUtils.hideKeyboard(view);
                }
                // The edit screen opens the make list on every touch, without any precondition.
                this_with2.autocompleteMake.showDropDown();
                break;
            default:
                AddScheduleFragment addScheduleFragment = (AddScheduleFragment) this.f$0;
                ScheduleChargerBinding this_with3 = (ScheduleChargerBinding) this.f$1;
                AddScheduleFragment.Companion schedulingCompanion = AddScheduleFragment.Companion;
                Intrinsics.checkNotNullParameter(addScheduleFragment, "this$0");
                Intrinsics.checkNotNullParameter(this_with3, "$this_with");
                if (view != null) {
                    addScheduleFragment.requireContext();
                    AppUtils.hideKeyboard(view);
                }
                // The schedule form likewise opens the repeat list on every touch.
                this_with3.autocompleteRepeatSession.showDropDown();
                break;
        }
        return false;
    }
}
