/*
 * Click handler for ChoosePaymentMethodFragment, picked by the kind code. Kind 0 opens the
 * fragment's payment bottom sheet with the fragment itself as the sheet listener. Any other kind
 * shows a plain alert with the other-payments message.
 */
package payment2;

import android.view.View;

import app.util2.ScmAlertDialog;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentOptionClickListener
    implements View.OnClickListener {
    /**
     * 0 opens the sheet, and every other value shows the alert.
     */
    public final int kind;
    public final ChoosePaymentMethodFragment owner;

    public PaymentOptionClickListener(ChoosePaymentMethodFragment owner, int n) {
        this.kind = n;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ChoosePaymentMethodFragment this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                PaymentSheetController payment = this$0.bottomSheet;
                // With no sheet the click is ignored. Each show call also attaches the sheet's
                // click handlers again.
                if (payment != null) {
                    payment.show(this$0);
                }
                return;
            }
            default: {
                ChoosePaymentMethodFragment this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only the message and the activity are supplied; the remaining arguments are null
                // or 0.
                ScmAlertDialog.DialogHelper.show3(
                        ScmAlertDialog.helper,
                        this$0.getMlString(R.string.ML_Other_Payments),
                        this$0.requireActivity(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        0,
                        0,
                        0,
                        262140);
                return;
            }
        }
    }
}
