/*
 * Clears the fragment's time chip group when its watched field is edited by hand, and marks the
 * estimate stale on every text change. A preset sets hasPendingRequest before writing text.
 * afterTextChanged then leaves the chips checked and resets the flag, so exactly one change is
 * exempt.
 */
package app.charge;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Collection;

import app.station.details.ChargeForm;

public final class TimeTextWatcher implements TextWatcher {
    public final ChargeForm $form;
    public final WelteRenPersonaFragment fragment;

    public TimeTextWatcher(WelteRenPersonaFragment welteRenPersonaFragment, ChargeForm chargeForm) {
        this.fragment = welteRenPersonaFragment;
        this.$form = chargeForm;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (!this.fragment.hasPendingRequest) {
            Collection checkedChipIds = this.$form.cgTime.getCheckedChipIds();
            if (!checkedChipIds.isEmpty()) {
                this.$form.cgTime.clearCheck();
                return;
            }
        }
        this.fragment.hasPendingRequest = false;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // This runs before afterTextChanged, so even preset text invalidates the shown estimate.
        this.fragment.showingEstimate = false;
    }
}
