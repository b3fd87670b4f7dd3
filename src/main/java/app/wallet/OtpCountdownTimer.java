/*
 * Runs a two-minute countdown that writes the time left as minutes and seconds into a text view
 * once per tick. When it ends, it hides the timer views, shows the resend view and clears the
 * owning fragment's timer field.
 */
package app.wallet;

import android.os.CountDownTimer;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.util2.AppUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class OtpCountdownTimer extends CountDownTimer {
    public final RelativeLayout timerLayout;
    public final TextView timerView;
    public final TextView resendView;
    public final PaymentMethodsFragment owner;

    public OtpCountdownTimer(TextView textView, RelativeLayout relativeLayout, TextView resendView, PaymentMethodsFragment paymentMethodsFragment) {
        // The total is 120000 ms with a 1000 ms interval, so onTick fires about once a second for
        // two minutes.
        super(120000L, 1000L);
        this.timerView = textView;
        this.timerLayout = relativeLayout;
        this.resendView = resendView;
        this.owner = paymentMethodsFragment;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        TextView textView = this.timerView;
        if (textView != null) {
            AppUtils.setGone(textView);
        }
        RelativeLayout relativeLayout = this.timerLayout;
        if (relativeLayout != null) {
            AppUtils.setGone(relativeLayout);
        }
        AppUtils.showView(this.resendView);
        // The owner's timer field is cleared only here, when the countdown runs out.
        this.owner.timer = null;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long j10) {
        // For example, 95000 ms left gives 1 minute and 35 seconds and shows " 01:35 "; the % 60
        // on minutes would only wrap past an hour, which this two-minute timer never reaches.
        String format = String.format(Locale.US, " %02d:%02d ", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j10) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j10) % 60)});
        TextView textView = this.timerView;
        if (textView != null) {
            textView.setText(format);
        }
    }
}
