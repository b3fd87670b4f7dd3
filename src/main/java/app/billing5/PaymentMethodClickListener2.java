package app.billing5;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.payment_method.view.NewPaymentMethodActivity;
import com.pelnelio.scm.module.payment_method.view.PaymentMethodActivity;

import app.callbacks2.LifecycleCallbacks;

/**
 * Type 0 goes back a step; any other type opens payment method selection, with the result coming
 * back to the fragment under request code 1001.
 */
public final class PaymentMethodClickListener2 implements View.OnClickListener {
    public final int type;
    public final PaymentDetailsFragment fragment;

    public /* synthetic */ PaymentMethodClickListener2(PaymentDetailsFragment paymentDetailsFragment, int i) {
        this.type = i;
        this.fragment = paymentDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Every type other than 0 takes the default branch, so the listener has only two
        // behaviours.
        switch (this.type) {
            case 0: {
                PaymentDetailsFragment fragment = this.fragment;
                LifecycleCallbacks callbacks = fragment.presenter;
                // With no presenter attached, the tap does nothing.
                if (callbacks != null) {
                    callbacks.onStarted();
                }
                return;
            }
            default: {
                PaymentDetailsFragment fragment = this.fragment;
                // Logged-in users choose from saved methods, with the current one preselected.
                // Guests go straight to entering a new method, since nothing is passed to
                // preselect.
                if (SharedUser.isLoggedIn()) {
                    PaymentMethodActivity.Companion companion = PaymentMethodActivity.companion;
                    FragmentActivity activity = fragment.requireActivity();
                    // Both branches use request code 1001, so the returned code alone cannot tell
                    // whether the saved-method or the new-method screen answered.
                    fragment.startActivityForResult(companion.createIntent(activity,
                            companion.createArguments(fragment.selectedPaymentMethod, 0, 2, 0, 0, false, 250)),
                            1001);
                } else {
                    NewPaymentMethodActivity.Companion companion = NewPaymentMethodActivity.Companion;
                    FragmentActivity activity = fragment.requireActivity();
                    fragment.startActivityForResult(companion.createIntent(activity,
                            NewPaymentMethodActivity.Companion.buildBundle(null, 2, 0, 0, 60)), 1001);
                }
                return;
            }
        }
    }
}
