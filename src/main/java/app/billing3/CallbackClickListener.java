/*
 * Routes two kinds of click on a PreLoginBillingFragment. Kind 0 calls onStarted on the fragment's
 * navigationListener. Any other kind clears isOverdue on registrationData and then calls
 * submitVerification. This mirrors the default branch of OtpNoteClickListener, which sets the flag
 * to true instead.
 */
package app.billing3;

import android.view.View;

import app.billing4.BillingSummary;
import app.callbacks2.LifecycleCallbacks;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final PreLoginBillingFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PreLoginBillingFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                LifecycleCallbacks lifecycleCallbacks = this$0.navigationListener;
                if (lifecycleCallbacks != null) {
                    lifecycleCallbacks.onStarted();
                    return;
                } else {
                    // A null listener is not skipped: it throws
                    // UninitializedPropertyAccessException naming callBack, so a click before the
                    // listener is assigned fails at once, and the throw null line is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("callBack");
                    throw null;
                }
            default:
                PreLoginBillingFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                BillingSummary billingSummary = this$02.registrationData;
                if (billingSummary != null) {
                    // isOverdue is set to false before submitVerification so the submission reads
                    // it; a null registrationData submits with no flag set.
                    billingSummary.isOverdue = false;
                }
                this$02.submitVerification();
                return;
        }
    }

    public CallbackClickListener(PreLoginBillingFragment preLoginBillingFragment, int i) {
        this.kind = i;
        this.fragment = preLoginBillingFragment;
    }
}
