/*
 * Handles clicks on the payment plan screen, with kind choosing the action. Kind 0 shows a dialog
 * explaining how a fixed instalment plan affects the pay-on-time discount. Every other kind only
 * checks that the fragment is non-null and does nothing else.
 */
package app.billing5;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util2.CommonHelper;
import app.util2.ScmAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class PayOnTimeInfoClickListener implements View.OnClickListener {
    public final PaymentPlanFragment fragment;
    public final int kind;

    public PayOnTimeInfoClickListener(PaymentPlanFragment fragment, int n) {
        this.kind = n;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                onDiscountInfoClick(this.fragment, view);
                break;
            }
            default:
                // Any nonzero kind reaches only this null check, so such clicks have no visible
                // effect.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        }
    }

    public static final void onDiscountInfoClick(Fragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ScmAlertDialog.Companion companion = ScmAlertDialog.Companion;
        // The text is parsed as HTML, so the <b> tag is handled as markup, and the result is then
        // turned into a String with String.valueOf before it is shown.
        String string2 = String.valueOf(CommonHelper.Companion.fromHtmlCompat("If we are able to provide you with a fixed instalment payment plan, you may still be eligible for your pay on time discount (if this discount applies to your specific energy plan). You will receive the discount as long as you pay in full before the due date on your bill.\n\n\nHowever, if you are unable to pay <b>in full</b> by the due date, the pay on time discount won’t be applied."));
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Unlike the other alerts, this call passes a dialog title as the third argument.
        ScmAlertDialog.Companion.show$default(companion, string2, activity, "Important information about pay on time discounts.", null, null, null, null, null, null, 0, 0, 0, 0, 0, 262136);
    }
}
