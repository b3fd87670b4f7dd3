/*
 * Watches a units field: an edit that was not made by a preset clears the charge unit chip group,
 * and every change clears showingEstimate, so an estimate has to be calculated again before
 * confirming.
 */
package app.charge;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Collection;

import app.station.details.ChargeForm;

public final class UnitsTextWatcher implements TextWatcher {
    public final ChargeForm $form;
    public final WelteRenPersonaFragment fragment;

    public UnitsTextWatcher(WelteRenPersonaFragment welteRenPersonaFragment, ChargeForm chargeForm) {
        this.fragment = welteRenPersonaFragment;
        this.$form = chargeForm;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Manual edits clear the preset chips; the flag marks text set by a chip
        if (!this.fragment.isDurationMode) {
            Collection checkedChipIds = this.$form.cgChargeUnits.getCheckedChipIds();
            if (!checkedChipIds.isEmpty()) {
                this.$form.cgChargeUnits.clearCheck();
                return;
            }
        }
        // Reached after a preset edit or when no chip is checked. Resetting here means only the
        // single change written right after the flag was raised is exempt.
        this.fragment.isDurationMode = false;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.fragment.showingEstimate = false;
    }
}
