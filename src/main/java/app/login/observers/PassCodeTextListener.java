/*
 * Bridges the SMS receiver to the code entry. Each code it reports is written into the fragment's
 * code entry, and a null code appears as the text "null".
 */
package app.login.observers;

import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;
import com.pelnelio.tatapower.R;

import sms.ForgotLinkSpan;

public final class PassCodeTextListener implements ForgotLinkSpan.ForgotLinkClickListener {
    public final OtpFragment fragment;

    public PassCodeTextListener(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPassCodeUpdated(String passCode) {
        ((PassCodeView) this.fragment._$_findCachedViewById(R.id.passCodeView)).setText(String.valueOf(passCode));
    }
}
