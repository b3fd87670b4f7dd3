/*
 * Handles clicks on the payment-amount dialog by the mode fixed at construction. Mode 0 handles a
 * tap on the payment-due option: it syncs the payment-due and other-amount rows' selected state
 * with the payment-due radio button, clears the other-amount field, recolors the texts, and
 * switches selectedMethod to 2 unless isCr is set or method 2 is already chosen. Any other mode
 * just calls e1() on the fragment.
 */
package app.billing5;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class PaymentOptionClickListener3 implements View.OnClickListener {
    public final int mode;
    public final PaymentAmountDialogFragment owner;

    public PaymentOptionClickListener3(PaymentAmountDialogFragment paymentAmountDialogFragment, int mode) {
        this.mode = mode;
        this.owner = paymentAmountDialogFragment;
    }

    private final void onClick$lambda$2$lambda$0(PaymentAmountDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) this$0.findCachedView(R.id.rbPaymentDue);
        boolean paymentDueEnabled = false;
        // Only an enabled payment-due radio button lets its row take the button's checked state; a
        // disabled one leaves the row's selected state as it was.
        if (appCompatRadioButton != null && appCompatRadioButton.isEnabled()) {
            paymentDueEnabled = true;
        }
        if (paymentDueEnabled) {
            ConstraintLayout constraintLayout = (ConstraintLayout) this$0.findCachedView(R.id.clPaymentDue);
            if (constraintLayout != null) {
                AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) this$0.findCachedView(R.id.rbPaymentDue);
                constraintLayout.setSelected(appCompatRadioButton2 != null && appCompatRadioButton2.isChecked());
            }
            SCMEditText sCMEditText = (SCMEditText) this$0.findCachedView(R.id.tvOtherAmount);
            if (sCMEditText != null) {
                // The field is cleared here and again in both branches below, so it ends empty
                // either way.
                sCMEditText.setText("");
            }
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) this$0.findCachedView(R.id.clOtherAmount);
        if (constraintLayout2 != null) {
            AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) this$0.findCachedView(R.id.rbPaymentDue);
            // The other-amount row is set opposite to the payment-due radio button even when that
            // button is disabled; a missing button counts as unchecked, which selects the row.
            constraintLayout2.setSelected(!(appCompatRadioButton3 != null && appCompatRadioButton3.isChecked()));
        }
        ConstraintLayout constraintLayout3 = (ConstraintLayout) this$0.findCachedView(R.id.clPaymentDue);
        if (constraintLayout3 != null && constraintLayout3.isSelected()) {
            // Selected payment due gives white due text and theme-colored field text and hint; the
            // else branch reverses the field colors.
            SCMTextView sCMTextView = (SCMTextView) this$0.findCachedView(R.id.tvPaymentDue);
            if (sCMTextView != null) {
                Context context = GlobalAccess.Companion.getAppContext();
                sCMTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            SCMEditText sCMEditText2 = (SCMEditText) this$0.findCachedView(R.id.tvOtherAmount);
            if (sCMEditText2 != null) {
                sCMEditText2.setText("");
            }
            SCMEditText sCMEditText3 = (SCMEditText) this$0.findCachedView(R.id.tvOtherAmount);
            if (sCMEditText3 != null) {
                Context context2 = GlobalAccess.Companion.getAppContext();
                sCMEditText3.setTextColor(ContextCompat.getColor(context2, R.color.app_theme_color));
            }
            SCMEditText sCMEditText4 = (SCMEditText) this$0.findCachedView(R.id.tvOtherAmount);
            if (sCMEditText4 != null) {
                Context context3 = GlobalAccess.Companion.getAppContext();
                sCMEditText4.setHintTextColor(ContextCompat.getColor(context3, R.color.app_theme_color));
            }
        } else {
            // isCr must be non-null here and at the end, or checkNotNull throws; when it is true
            // the due text keeps its current color.
            Boolean bool = this$0.isCr;
            Intrinsics.checkNotNull(bool);
            if (!bool.booleanValue()) {
                SCMTextView sCMTextView2 = (SCMTextView) this$0.findCachedView(R.id.tvPaymentDue);
                if (sCMTextView2 != null) {
                    Context context4 = GlobalAccess.Companion.getAppContext();
                    sCMTextView2.setTextColor(ContextCompat.getColor(context4, R.color.app_theme_color));
                }
            }
            SCMEditText sCMEditText5 = (SCMEditText) this$0.findCachedView(R.id.tvOtherAmount);
            if (sCMEditText5 != null) {
                sCMEditText5.setText("");
            }
            SCMEditText sCMEditText6 = (SCMEditText) this$0.findCachedView(R.id.tvOtherAmount);
            if (sCMEditText6 != null) {
                Context context5 = GlobalAccess.Companion.getAppContext();
                sCMEditText6.setTextColor(ContextCompat.getColor(context5, R.color.white));
            }
            SCMEditText sCMEditText7 = (SCMEditText) this$0.findCachedView(R.id.tvOtherAmount);
            if (sCMEditText7 != null) {
                Context context6 = GlobalAccess.Companion.getAppContext();
                sCMEditText7.setHintTextColor(ContextCompat.getColor(context6, R.color.white));
            }
        }
        Boolean bool2 = this$0.isCr;
        Intrinsics.checkNotNull(bool2);
        // With isCr true the method never switches to 2, and an already-selected method 2 skips
        // the repeated updateSelectionState call.
        if (bool2.booleanValue() || this$0.selectedMethod == 2) {
            return;
        }
        this$0.selectedMethod = 2;
        this$0.updateSelectionState();
    }

    private final void onClick$lambda$3(PaymentAmountDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // e1() is the only action for this mode; the confirm path in the other-amount listener
        // also calls it before notifying its listener.
        this$0.e1();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                onClick$lambda$2$lambda$0(this.owner, view);
                return;
            default:
                onClick$lambda$3(this.owner, view);
                return;
        }
    }
}
