/*
 * Keeps the amount chip group and the free-text amount field from disagreeing. Each edit to the
 * field first clears the host fragment's isAmountChanged and isRepeatLastSession flags.
 * afterTextChanged then unchecks any selected amount chip, unless the host's isAmountFromChip flag
 * is set; in that case the watcher only consumes the flag.
 */
package app.feedback2;

import android.text.Editable;
import android.text.TextWatcher;
import app.databinding.FragmentWelteRenBinding;
import java.util.Collection;

public final class AmountChipWatcher implements TextWatcher {
    public final FragmentWelteRenBinding binding;
    public final WelteRenFragment host;

    public AmountChipWatcher(WelteRenFragment host, FragmentWelteRenBinding scheduleFormBinding) {
        this.host = host;
        this.binding = scheduleFormBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        WelteRenFragment welteRenFragment = this.host;
        // The flag covers one edit only. Resetting it here keeps the chip checked for that single
        // change, and the next typed change clears the chip.
        if (welteRenFragment.isAmountFromChip) {
            welteRenFragment.isAmountFromChip = false;
            return;
        }
        // Typing a custom amount clears any selected amount chip.
        Collection<Integer> checkedChipIds = this.binding.cgAmount.getCheckedChipIds();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(checkedChipIds, "cgAmount.checkedChipIds");
        if (!checkedChipIds.isEmpty()) {
            this.binding.cgAmount.clearCheck();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // This runs before afterTextChanged on every edit, chip-driven or typed, so both flags are
        // dropped even when the chip stays checked.
        this.host.isAmountChanged = false;
        this.host.isRepeatLastSession = false;
    }
}
