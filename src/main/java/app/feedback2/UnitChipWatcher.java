/*
 * Keeps the units chip group and the free-text units field consistent, mirroring the amount
 * watcher but with cgUnits and isUnitsFromChip. Each edit first clears the host's isAmountChanged
 * and isRepeatLastSession flags. afterTextChanged then unchecks any units chip, unless the flag is
 * set; in that case it consumes the flag and keeps the chip.
 */
package app.feedback2;

import android.text.Editable;
import android.text.TextWatcher;
import app.databinding.FragmentWelteRenBinding;
import java.util.Collection;

public final class UnitChipWatcher implements TextWatcher {
    public final FragmentWelteRenBinding binding;
    public final WelteRenFragment host;

    public UnitChipWatcher(WelteRenFragment host, FragmentWelteRenBinding scheduleFormBinding) {
        this.host = host;
        this.binding = scheduleFormBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        WelteRenFragment welteRenFragment = this.host;
        // The flag covers one edit only; resetting it means the next typed change clears the chip.
        if (welteRenFragment.isUnitsFromChip) {
            welteRenFragment.isUnitsFromChip = false;
            return;
        }
        // Typing a custom unit count clears any selected units chip.
        Collection<Integer> checkedChipIds = this.binding.cgUnits.getCheckedChipIds();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checkedChipIds, "cgUnits.checkedChipIds");
        if (!checkedChipIds.isEmpty()) {
            this.binding.cgUnits.clearCheck();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // These are the same two host flags the amount watcher clears, so an edit in either field
        // drops them.
        this.host.isAmountChanged = false;
        this.host.isRepeatLastSession = false;
    }
}
