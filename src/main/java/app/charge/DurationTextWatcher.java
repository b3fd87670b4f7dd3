/*
 * Reacts to edits of a charging duration field by clearing the fragment's time chip group, unless
 * a preset made the edit, and marks any shown estimate as stale on every change. Presets set
 * isChargingStarted before writing text. afterTextChanged then skips the clearing and resets the
 * flag, so only that one change is exempt.
 */
package app.charge;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Collection;

import app.account.model.InputItem;
import app.station.details.ChargeForm;

public final class DurationTextWatcher implements TextWatcher {
    public final ChargeForm $form;
    public final WelteRenPersonaFragment fragment;

    public DurationTextWatcher(WelteRenPersonaFragment welteRenPersonaFragment, ChargeForm chargeForm) {
        this.fragment = welteRenPersonaFragment;
        this.$form = chargeForm;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (!this.fragment.isChargingStarted) {
            Collection checkedChipIds = this.$form.cgTime.getCheckedChipIds();
            if (!checkedChipIds.isEmpty()) {
                InputItem inputItem = this.fragment.hoursInput;
                // With a chip checked, empty hours text or any minutes text clears the selection
                // and returns. If hours has text and minutes is empty, the chips stay checked and
                // the flag is reset.
                if (String.valueOf(inputItem != null ? inputItem.getText() : null).length() == 0) {
                    this.$form.cgTime.clearCheck();
                    return;
                }
                InputItem minsInput = this.fragment.minsInput;
                if (String.valueOf(minsInput != null ? minsInput.getText() : null).length() > 0) {
                    this.$form.cgTime.clearCheck();
                    return;
                }
            }
        }
        this.fragment.isChargingStarted = false;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.fragment.showingEstimate = false;
    }
}
