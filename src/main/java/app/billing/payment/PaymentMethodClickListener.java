/*
 * Handles clicks for the fragment's payment-method controls, with `mode` choosing the action. Mode
 * 0 opens `PaymentMethodActivity` for a result, passing the service account currently held in
 * `paymentState` and the fragment's date option. Results then come back to the fragment under
 * request code 1001. Any other mode only notifies the fragment's host callback.
 */
package app.billing.payment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.billing4.BillingSummary;

import app.callbacks2.LifecycleCallbacks;

import com.pelnelio.scm.module.payment_method.view.PaymentMethodActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodClickListener implements View.OnClickListener {
    public final int mode;
    public final BillPaymentStepOneFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                BillPaymentStepOneFragment fragment = this.fragment;
                int defaultValue = BillPaymentStepOneFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PaymentMethodActivity.Companion companion = PaymentMethodActivity.companion;
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                BillingSummary summary = fragment.paymentState;
                // The account may be null when `paymentState` is missing or no method was
                // selected; it is passed on as null rather than blocking the click.
                fragment.startActivityForResult(companion.createIntent(activity, companion.createArguments(summary != null ? summary.serviceAccount : null, fragment.payDateOption, 2, 2, 0, false, 216)), 1001);
                break;
            }
            default: {
                BillPaymentStepOneFragment fragment = this.fragment;
                int defaultValue = BillPaymentStepOneFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LifecycleCallbacks lifecycleCallbacks = fragment.hostCallback;
                // Without a host callback the click has no effect.
                if (lifecycleCallbacks != null) {
                    lifecycleCallbacks.onStarted();
                    break;
                }
                break;
            }
        }
    }

    public PaymentMethodClickListener(BillPaymentStepOneFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
