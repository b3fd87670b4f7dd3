/*
 * Text watcher that decides whether the next button on the owning TripPlannerFragment2 is enabled.
 * The button is enabled only when the edited text and the connector type field are non-empty, both
 * route points are set, and the fragment's locationFetched and searchActive flags are both true;
 * otherwise it is disabled. Only afterTextChanged does any work.
 */
package app.evcharging;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelnelio.scm.application.widget.SCMButton;

import app.station.details.DropDownBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitButtonWatcher implements TextWatcher {

  public SubmitButtonWatcher(TripPlannerFragment2 owner) {
    this.owner = owner;
  }

  public final TripPlannerFragment2 owner;

  @Override
  public final void afterTextChanged(Editable editable) {
    DropDownBinding binding1 = this.owner.binding;
    Intrinsics.checkNotNull(binding1);
    SCMButton sCMButton = binding1.btnNext;
    boolean z = false;
    // A null editable becomes "null" through String.valueOf, which counts as non-empty.
    if (String.valueOf(editable).length() > 0) {
      TripPlannerFragment2 fragment = this.owner;
      if (fragment.locationFetched && fragment.searchActive) {
        DropDownBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        if (binding2.autocompleteConnectorType.getText().toString().length() > 0) {
          TripPlannerFragment2 fragment2 = this.owner;
          if (fragment2.sourceLatLng != null && fragment2.destLatLng != null) {
            z = true;
          }
        }
      }
    }
    // This runs on every change, so clearing the text disables the button again.
    sCMButton.setEnabled(z);
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }
}
