/*
 * Click handler for PreLoginPaymentStepOneFragment that picks its action from the type code given
 * at construction. Type 0 tells the fragment's parent callback that the flow has started. Type 1
 * clears the overdue flag on any payment data and then submits the details. Every other type
 * finishes the hosting activity, if the fragment is still attached to one.
 */
package app.billing5;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.callbacks2.LifecycleCallbacks;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final PreLoginPaymentStepOneFragment owner;

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: {
                PreLoginPaymentStepOneFragment fragment = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");

                LifecycleCallbacks callback = fragment.parentCallback;
                // parentCallback is a late-initialised property, so null means it was never set;
                // the exception then names it callBack and onStarted is not reached.
                if (callback == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("callBack");
                    throw null;
                }
                callback.onStarted();
                break;
            }
            case 1: {
                PreLoginPaymentStepOneFragment fragment = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // isOverdue is reset before submitDetails runs; when paymentData is null,
                // submitDetails is still called.
                if (fragment.paymentData != null) {
                    fragment.paymentData.isOverdue = false;
                }
                fragment.submitDetails();
                break;
            }
            default: {
                Fragment fragment = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, and in that case the
                // click does nothing.
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * type selects the branch in onClick; owner is the fragment that every branch acts on.
     */
    public DialogClickListener(PreLoginPaymentStepOneFragment owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }
}
