/*
 * Counts down for the card list screen, updating a label every second; at the end it hides the
 * timer views and shows the hint text instead. The owner's otpTimer field, which the
 * stop-activation listener cancels, is cleared in onFinish. After a natural finish, that field
 * therefore no longer points at a countdown.
 */
package app.rfid3;

import android.os.CountDownTimer;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.AppUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two-minute countdown that shows the remaining time as mm:ss on each tick. When it finishes it
 * hides the timer views, shows the hint text and clears the owner's timer reference.
 */
public final class PaymentCountdownTimer extends CountDownTimer {
    public final TextView timerText;
    public final RelativeLayout timerLayout;
    public final TextView hintText;
    public final RfidCardListFragment owner;

    public PaymentCountdownTimer(TextView timerText, RelativeLayout timerLayout, TextView hintText, RfidCardListFragment owner) {
        // A total of 120000 ms with a tick every 1000 ms gives two minutes of roughly one-second
        // updates.
        super(120000L, 1000L);
        this.timerText = timerText;
        this.timerLayout = timerLayout;
        this.hintText = hintText;
        this.owner = owner;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Minutes and seconds are each taken modulo 60, zero-padded and wrapped in spaces. For
        // example, 95000 ms left gives 1 minute and 95 % 60 = 35 seconds, shown as " 01:35 ".
        String displayTime = String.format(Locale.US, " %02d:%02d ", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60)});
        Intrinsics.checkNotNullExpressionValue(displayTime, "format(\n                …d) % 60\n                )");
        TextView textView = this.timerText;
        // The views are nullable; a missing label only skips the text update, and the countdown
        // keeps running.
        if (textView != null) {
            textView.setText(displayTime);
        }
    }

    @Override
    public final void onFinish() {
        TextView textView = this.timerText;
        if (textView != null) {
            AppUtils.setGone(textView);
        }
        RelativeLayout relativeLayout = this.timerLayout;
        if (relativeLayout != null) {
            AppUtils.setGone(relativeLayout);
        }
        AppUtils.showView(this.hintText);
        this.owner.otpTimer = null;
    }
}
