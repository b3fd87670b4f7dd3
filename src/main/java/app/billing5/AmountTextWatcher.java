/*
 * Reformats the other-amount field of PaymentAmountDialogFragment as the user types. Raw digits
 * become the currency symbol, a comma-grouped whole part and at most two decimals. Each
 * onTextChanged strips commas and the symbol, then detaches the watcher and writes the new text
 * back. It then moves the cursor to the end and reattaches, so the field stays consistent and the
 * rewrite does not start another pass. The currency symbol comes from CommonHelper.helper, and the
 * fragment's cached view lookup supplies the field on every call.
 */
package app.billing5;

import kotlin.text.StringsKt;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;


import app.util2.CommonHelper;

import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.tatapower.R;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class AmountTextWatcher implements TextWatcher {
    /**
     * Owner of the amount field; every read-modify-write of the field goes through its cached view
     * lookup.
     */
    public final PaymentAmountDialogFragment fragment;

    /**
     * Last formatted amount, starting empty; the number and dot branches replace it with the value
     * they write to the field.
     */
    public String previousText;

    public AmountTextWatcher(PaymentAmountDialogFragment paymentAmountDialogFragment) {
        this.fragment = paymentAmountDialogFragment;
        this.previousText = "";
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * All reformatting happens here, not in afterTextChanged, and only the new character sequence
     * is used, not the start, before or count arguments.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String text = String.valueOf(charSequence);
        // Groups the whole part in threes with no decimals, so 1234567 becomes 1,234,567, using
        // the default locale's grouping separator.
        DecimalFormat decimalFormat = new DecimalFormat("###,###");
        CommonHelper.Utils appResourcesHolder = CommonHelper.helper;
        String withoutCommas = StringsKt.replace(text, ",", "", false);
        // Removing commas and the symbol lets Double.parseDouble accept text this watcher grouped
        // earlier. For example, the symbol, 1,234 and a newly typed 5 give 12345.
        String amountText = StringsKt.replace(withoutCommas, appResourcesHolder.getCurrencySymbol(), "", false);
        // previousText loses its commas and symbol so it holds the bare amount text.
        this.previousText = StringsKt.replace(StringsKt.replace(this.previousText, ",", "", false), appResourcesHolder.getCurrencySymbol(), "", false);
        // Each branch below reattaches the watcher. The empty branch clears the field, for example
        // when only the symbol is left, and sets neither the cursor nor previousText.
        try {
            // Detached while the text is rewritten so the change does not re-enter this watcher
            ((SCMEditText) this.fragment._$_findCachedViewById(R.id.tvOtherAmount)).removeTextChangedListener(this);
            // Decimal formatting runs whenever the text has a dot, whether it grows or shrinks.
            if (StringsKt.contains(amountText, ".", false)) {
                int dotIndex = StringsKt.indexOf(amountText, ".", 0, false);
                String fraction = amountText.substring(dotIndex);
                Intrinsics.checkNotNullExpressionValue(fraction, "this as java.lang.String).substring(startIndex)");
                // The fraction includes the dot, so a length of two or more means at least one
                // digit follows it; a lone trailing dot goes to the else branch.
                if (fraction.length() >= 2) {
                    int decimalsStart = dotIndex + 1;
                    String decimals = amountText.substring(decimalsStart);
                    Intrinsics.checkNotNullExpressionValue(decimals, "this as java.lang.String).substring(startIndex)");
                    int length = decimals.length();
                    String currencySymbol = appResourcesHolder.getCurrencySymbol();
                    String wholePart = amountText.substring(0, dotIndex);
                    Intrinsics.checkNotNullExpressionValue(wholePart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // Throws NumberFormatException when nothing precedes the dot, as with .5. The
                    // catch then reattaches the watcher and leaves the typed text as it is.
                    String prefix = currencySymbol + decimalFormat.format(Double.parseDouble(wholePart)) + ".";
                    String formatted;
                    // One or two decimals are kept as typed, and a third or later digit is cut
                    // off. Example: 12345.678 gives dotIndex 5 and tail substring(6, 8) = 67, so
                    // the field shows the symbol and 12,345.67.
                    if (length < 3) {
                        String tail = amountText.substring(decimalsStart);
                        Intrinsics.checkNotNullExpressionValue(tail, "this as java.lang.String).substring(startIndex)");
                        formatted = prefix + tail;
                    } else {
                        String tail = amountText.substring(decimalsStart, dotIndex + 3);
                        Intrinsics.checkNotNullExpressionValue(tail, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        formatted = prefix + tail;
                    }
                    this.previousText = formatted;
                    ((SCMEditText) this.fragment._$_findCachedViewById(R.id.tvOtherAmount)).setText(formatted);
                    ((SCMEditText) this.fragment._$_findCachedViewById(R.id.tvOtherAmount)).setSelection(formatted.length());
                    ((SCMEditText) this.fragment._$_findCachedViewById(R.id.tvOtherAmount)).addTextChangedListener(this);
                } else {
                    String currencySymbol = appResourcesHolder.getCurrencySymbol();
                    String wholePart = amountText.substring(0, dotIndex);
                    Intrinsics.checkNotNullExpressionValue(wholePart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    String formattedWhole = decimalFormat.format(Double.parseDouble(wholePart));
                    dotIndex++;
                    String decimals = amountText.substring(dotIndex);
                    Intrinsics.checkNotNullExpressionValue(decimals, "this as java.lang.String).substring(startIndex)");
                    // Here decimals is empty because the fraction is only the dot, so typing 1234.
                    // shows the symbol, 1,234 and a trailing dot until a digit follows.
                    String formatted = currencySymbol + formattedWhole + "." + decimals;
                    this.previousText = formatted;
                    ((SCMEditText) this.fragment._$_findCachedViewById(R.id.tvOtherAmount)).setText(formatted);
                    ((SCMEditText) this.fragment._$_findCachedViewById(R.id.tvOtherAmount)).setSelection(formatted.length());
                    ((SCMEditText) this.fragment._$_findCachedViewById(R.id.tvOtherAmount)).addTextChangedListener(this);
                }
            } else if (TextUtils.isEmpty(amountText)) {
                ((SCMEditText) this.fragment._$_findCachedViewById(R.id.tvOtherAmount)).setText(amountText);
                ((SCMEditText) this.fragment._$_findCachedViewById(R.id.tvOtherAmount)).addTextChangedListener(this);
            } else {
                // Only text without a dot reaches here, so it is formatted as a whole number.
                String formatted = appResourcesHolder.getCurrencySymbol() + decimalFormat.format(Double.parseDouble(amountText));
                this.previousText = formatted;
                ((SCMEditText) this.fragment._$_findCachedViewById(R.id.tvOtherAmount)).setText(formatted);
                ((SCMEditText) this.fragment._$_findCachedViewById(R.id.tvOtherAmount)).setSelection(formatted.length());
                ((SCMEditText) this.fragment._$_findCachedViewById(R.id.tvOtherAmount)).addTextChangedListener(this);
            }
        } catch (Exception e) {
            ((SCMEditText) this.fragment._$_findCachedViewById(R.id.tvOtherAmount)).addTextChangedListener(this);
            e.printStackTrace();
            Log.e("Exceptionn", "kotlin.Unit");
        }
    }
}
