/*
 * Handles two clicks on the payment-amount dialog, chosen by the mode fixed at construction. Mode
 * 0 confirms: it parses the typed other amount, picks the amount for the current selectedMethod,
 * rejects non-positive amounts with an alert, and otherwise calls e1() and passes the amount and
 * method to the listener. Any other mode handles a tap on the other-amount option: it syncs the
 * selected state and colors of the other-amount and payment-due rows with their radio buttons,
 * then either switches selectedMethod to 3 or, if already 3, focuses the field and opens the
 * keyboard.
 */
package app.billing5;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.currency.CurrencySymbols;
import app.metrics.codec.ResourceUtils;
import app.util2.AppUtils;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import app.util2.ScmAlertDialog;

public final class OtherAmountClickListener implements View.OnClickListener {
    public final int mode;
    public final PaymentAmountDialogFragment owner;

    public OtherAmountClickListener(PaymentAmountDialogFragment paymentAmountDialogFragment, int mode) {
        this.mode = mode;
        this.owner = paymentAmountDialogFragment;
    }

    private final void onClick$lambda$2(PaymentAmountDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SCMEditText otherAmountField = (SCMEditText) this$0.findCachedView(R.id.tvOtherAmount);
        String str = null;
        if (otherAmountField != null) {
            Editable text = otherAmountField.getText();
            if (text != null) {
                String input = text.toString();
                if (input != null) {
                    // Grouping commas and then the currency symbol are stripped before parsing;
                    // e.g. "₹1,250.50" becomes "₹1250.50", then "1250.50", parsed as 1250.5.
                    String withoutCommas = StringsKt.replace(input, ",", "", false);
                    String currencySymbol = CurrencySymbols.getCurrencySymbol();
                    String symbol = "₹";
                    // The symbol removed is ₹ whether or not the lookup returns ₹, since the
                    // lookup is kept only when it equals ₹.
                    if (StringsKt.equals(currencySymbol, "₹", false)) {
                        symbol = CurrencySymbols.getCurrencySymbol();
                        Intrinsics.checkNotNull(symbol);
                    }
                    str = StringsKt.replace(withoutCommas, symbol, "", false);
                }
            }
        }
        double parseDoubleOrDefault = AppUtils.parseDoubleOrDefault(str, 0.0d);
        // otherAmount keeps the parsed value even when another method is selected or the check
        // below fails.
        this$0.otherAmount = parseDoubleOrDefault;
        int method = this$0.selectedMethod;
        // Method 2 uses totalAmount, method 1 gives 0.0, and any other method, such as 3 set by
        // the other-amount tap, uses the parsed input; e.g. method 3 with 1250.5 pays 1250.5.
        double amount = method != 1 ? method != 2 ? parseDoubleOrDefault : this$0.totalAmount : 0.0d;
        // Written as !(amount > 0) so zero, negatives and NaN all reach the alert and return early
        // without notifying the listener.
        if (!(amount > 0.0d)) {
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
            String resourceText = ResourceUtils.getResourceText(R.string.ML_Msg_Billing_PaymentCanNotBeZero);
            FragmentActivity requireActivity = this$0.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // The alert shows the payment-cannot-be-zero message on the fragment's activity, so
            // requireActivity needs the fragment to be attached.
            ScmAlertDialog.DialogHelper.show$default(dialogHelper, resourceText, requireActivity, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 262140);
            return;
        }
        // e1() runs before the listener is notified; the listener is optional and skipped when
        // null.
        this$0.e1();
        PaymentAmountDialogFragment.PaymentAmountListener paymentAmountListener = this$0.listener;
        if (paymentAmountListener != null) {
            paymentAmountListener.onAmountSelected(amount, this$0.selectedMethod);
        }
    }

    private static final void onClick$lambda$3$lambda$0(PaymentAmountDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ConstraintLayout constraintLayout = (ConstraintLayout) this$0.findCachedView(R.id.clOtherAmount);
        if (constraintLayout != null) {
            AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) this$0.findCachedView(R.id.rbOtherAmount);
            // The container's selected state mirrors the radio button, and a missing radio button
            // counts as unchecked.
            constraintLayout.setSelected(appCompatRadioButton != null && appCompatRadioButton.isChecked());
        }
        AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) this$0.findCachedView(R.id.rbPaymentDue);
        // The payment-due row is touched only while its radio button is enabled, and then takes
        // the opposite selected state.
        if (appCompatRadioButton2 != null && appCompatRadioButton2.isEnabled()) {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) this$0.findCachedView(R.id.clPaymentDue);
            if (constraintLayout2 != null) {
                AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) this$0.findCachedView(R.id.rbOtherAmount);
                constraintLayout2.setSelected(!(appCompatRadioButton3 != null && appCompatRadioButton3.isChecked()));
            }
        }
        ConstraintLayout constraintLayout3 = (ConstraintLayout) this$0.findCachedView(R.id.clOtherAmount);
        // Colors follow the other-amount row's selected state: selected gives white field text and
        // hint with theme-colored due text, unselected the reverse.
        if (constraintLayout3 != null && constraintLayout3.isSelected()) {
            SCMEditText sCMEditText = (SCMEditText) this$0.findCachedView(R.id.tvOtherAmount);
            if (sCMEditText != null) {
                Context context = GlobalAccess.Companion.getAppContext();
                sCMEditText.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            SCMEditText sCMEditText2 = (SCMEditText) this$0.findCachedView(R.id.tvOtherAmount);
            if (sCMEditText2 != null) {
                Context context2 = GlobalAccess.Companion.getAppContext();
                sCMEditText2.setHintTextColor(ContextCompat.getColor(context2, R.color.white));
            }
            AppCompatRadioButton appCompatRadioButton4 = (AppCompatRadioButton) this$0.findCachedView(R.id.rbPaymentDue);
            if (appCompatRadioButton4 != null && appCompatRadioButton4.isEnabled()) {
                SCMTextView sCMTextView = (SCMTextView) this$0.findCachedView(R.id.tvPaymentDue);
                if (sCMTextView != null) {
                    Context context3 = GlobalAccess.Companion.getAppContext();
                    sCMTextView.setTextColor(ContextCompat.getColor(context3, R.color.app_theme_color));
                }
            }
        } else {
            SCMEditText sCMEditText3 = (SCMEditText) this$0.findCachedView(R.id.tvOtherAmount);
            if (sCMEditText3 != null) {
                Context context4 = GlobalAccess.Companion.getAppContext();
                sCMEditText3.setTextColor(ContextCompat.getColor(context4, R.color.app_theme_color));
            }
            SCMEditText sCMEditText4 = (SCMEditText) this$0.findCachedView(R.id.tvOtherAmount);
            if (sCMEditText4 != null) {
                Context context5 = GlobalAccess.Companion.getAppContext();
                sCMEditText4.setHintTextColor(ContextCompat.getColor(context5, R.color.app_theme_color));
            }
            AppCompatRadioButton appCompatRadioButton5 = (AppCompatRadioButton) this$0.findCachedView(R.id.rbPaymentDue);
            if (appCompatRadioButton5 != null && appCompatRadioButton5.isEnabled()) {
                SCMTextView sCMTextView2 = (SCMTextView) this$0.findCachedView(R.id.tvPaymentDue);
                if (sCMTextView2 != null) {
                    Context context6 = GlobalAccess.Companion.getAppContext();
                    sCMTextView2.setTextColor(ContextCompat.getColor(context6, R.color.white));
                }
            }
        }
        // The first tap on the option switches to method 3 and refreshes the selection, returning
        // without focus; only a tap while method 3 is already selected focuses the field and shows
        // the keyboard.
        if (this$0.selectedMethod != 3) {
            this$0.selectedMethod = 3;
            this$0.updateSelectionState();
            return;
        }
        SCMEditText sCMEditText5 = (SCMEditText) this$0.findCachedView(R.id.tvOtherAmount);
        if (sCMEditText5 != null) {
            sCMEditText5.requestFocus();
        }
        SCMEditText sCMEditText6 = (SCMEditText) this$0.findCachedView(R.id.tvOtherAmount);
        if (sCMEditText6 != null) {
            AppUtils.showKeyboard(sCMEditText6, this$0.getContext());
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any mode other than 0 takes the option-tap path.
        switch (this.mode) {
            case 0:
                onClick$lambda$2(this.owner, view);
                return;
            default:
                onClick$lambda$3$lambda$0(this.owner, view);
                return;
        }
    }
}
