/*
 * Watches the container's search box and, when the text becomes empty, restores the unfiltered
 * locations in both the list and the map. Non-empty text causes no action here, and the
 * before/after callbacks do nothing.
 */
package app.payment.map;

import android.text.Editable;
import android.text.TextWatcher;

import app.util2.AppUtils;

public final class SearchTextWatcher implements TextWatcher {
    public final PaymentLocationContainerFragment fragment;

    public SearchTextWatcher(PaymentLocationContainerFragment paymentLocationContainerFragment) {
        this.fragment = paymentLocationContainerFragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String str;
        // A null CharSequence is treated as an empty string, so it also triggers the reset.
        if (s != null) {
            str = s.toString();
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        // An emptied search restores the full location list.
        if (AppUtils.isEmptyValue(str)) {
            // The list is reset with null and the map callback receives false with the container's
            // full location list.
            this.fragment.updateListLocations(null);
            PaymentLocationContainerFragment containerFragment = this.fragment;
            containerFragment.updateMapCallback(false, null, containerFragment.getPaymentLocations());
        }
    }
}
