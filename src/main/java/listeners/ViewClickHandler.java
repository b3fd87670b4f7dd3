package listeners;

import android.view.View;

import app.login.observers.OtpFragment;

/**
 * Click listener of the OTP screen's resend link (kind 27): asks for a new code. The answer's
 * observers restart the resend timer.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * kind is not checked. target must be an OtpFragment, or the cast throws.
     */
    @Override
    public final void onClick(View view) {
        ((OtpFragment) this.target).requestOtp();
    }
}
