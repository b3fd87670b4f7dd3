/*
 * Watches the ZIP input of the RFID registration form. Every edit clears the stored state info and
 * hides the state/ZIP label, so StateValidator fails until a new lookup. When the text reaches
 * exactly six characters, a city/state lookup starts.
 */
package app.rfid3;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelnelio.scm.application.widget.SCMTextView;

import app.station.details.ChargingFragment;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ZipTextWatcher implements TextWatcher {
    public final RfidRegisterStepOneFragment owner;

    public ZipTextWatcher(RfidRegisterStepOneFragment rfidRegisterStepOneFragment) {
        this.owner = rfidRegisterStepOneFragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Integer num;
        if (s != null) {
            num = Integer.valueOf(s.length());
        } else {
            num = null;
        }
        // Throws if the Editable is null rather than skipping the check.
        Intrinsics.checkNotNull(num);
        // A complete six-character ZIP triggers the city/state lookup.
        if (num.intValue() == 6) {
            this.owner.fetchCityStateDetail();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        RfidRegisterStepOneFragment rfidRegisterStepOneFragment = this.owner;
        // Runs on every change, before afterTextChanged, so a stale state from an earlier ZIP
        // never outlives an edit.
        rfidRegisterStepOneFragment.setStateInfo(null);
        ChargingFragment binding = rfidRegisterStepOneFragment.getBinding();
        Intrinsics.checkNotNull(binding);
        SCMTextView sCMTextView = binding.tvStateZip;
        Intrinsics.checkNotNullExpressionValue(sCMTextView, "binding.tvStateZip");
        AppUtils.setGone(sCMTextView);
    }
}
