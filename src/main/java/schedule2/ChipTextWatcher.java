/*
 * Unchecks any checked chip in cgTime after watched text changes, unless the fragment's
 * hasCustomRepeat flag is set, in which case that one change only resets the flag to false.
 */
package schedule2;

import android.text.Editable;
import android.text.TextWatcher;

import app.station.details.ScheduleChargerBinding;
import com.google.android.material.chip.ChipGroup;

final public class ChipTextWatcher implements TextWatcher {
    public final AddScheduleFragment owner;
    public final ScheduleChargerBinding binding;

    public ChipTextWatcher(AddScheduleFragment addScheduleFragment, ScheduleChargerBinding scheduleChargerBinding) {
        this.owner = addScheduleFragment;
        this.binding = scheduleChargerBinding;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n2, int n3, int n4) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n2, int n3, int n4) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The preset click listeners set hasCustomRepeat before writing picker text, so their own
        // writes can pass without clearing cgTime.
        if (!this.owner.hasCustomRepeat && !this.binding.cgTime.getCheckedChipIds().isEmpty()) {
            this.binding.cgTime.clearCheck();
        } else {
            this.owner.hasCustomRepeat = false;
        }
    }
}
