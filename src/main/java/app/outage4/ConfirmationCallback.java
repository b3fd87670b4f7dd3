/*
 * Reacts to form validation. On success it shows a success screen whose action goes back; on
 * failure it does nothing.
 */
package app.outage4;

import android.os.Bundle;

import app.password.FormValidator;
import app.success.SuccessArgsBuilder;
import app.success.SuccessFragment;

import com.pelnelio.tatapower.R;

import java.util.List;

public final class ConfirmationCallback implements FormValidator.ValidationCallback {
  public final ReportOutageFragment fragment;

  @Override
  public void onValid(List<String> valid) {
    // Skipped when the fragment has no activity. The confirmation number and the message are fixed
    // text; only the status label is localised.
    if (this.fragment.getActivity() != null) {
      SuccessArgsBuilder builder = new SuccessArgsBuilder();
      builder.transactionId = "Confirmation#: 0000888";
      builder.transactionStatusLabel = this.fragment.getMlString(R.string.ML_SUCCESS);
      builder.transactionMessage = "Thank You! We will be in touch soon if we need more information";
      Bundle arguments = builder.toBundle();
      // The BackNavigationListener passed here presses back on the activity when its action fires.
      SuccessFragment.show(this.fragment.getFragmentManager(), arguments, new BackNavigationListener(fragment), null);
    }

  }

  @Override
  public void onInvalid(List<String> invalid) {
  }

  public ConfirmationCallback(ReportOutageFragment fragment) {
    this.fragment = fragment;
  }
}
