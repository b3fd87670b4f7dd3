/*
 * Clears the selected time chip when the watched text is edited by hand. It also consumes the
 * fragment's updatingFromChip flag, so a chip-driven change is ignored exactly once.
 */
package schedule2;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.chip.ChipGroup;

import app.station.details.ScheduleChargerBinding;

import java.util.Collection;

public final class TimeChipTextWatcher implements TextWatcher {
    public final ScheduleEditFragment fragment;
    public final ScheduleChargerBinding binding;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // A manual edit clears the selected time chip unless the chip itself set the text
        if (!this.fragment.updatingFromChip) {
            Collection checkedChipIds = this.binding.cgTime.getCheckedChipIds();
            if (!checkedChipIds.isEmpty()) {
                this.binding.cgTime.clearCheck();
                return;
            }
        }
        this.fragment.updatingFromChip = false;
    }

    /**
     * Only afterTextChanged is used; the other two callbacks are empty.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public TimeChipTextWatcher(ScheduleEditFragment scheduleEditFragment, ScheduleChargerBinding scheduleChargerBinding) {
        this.fragment = scheduleEditFragment;
        this.binding = scheduleChargerBinding;
    }
}
