/*
 * Connects a PassCodeView's text input to its digit boxes and listeners. On every change the error
 * is cleared and the partial code goes to the change listener. After each edit the digit boxes are
 * refreshed, and when the length equals the digit count the full code goes to the entered
 * listener.
 */
package app.passcode;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;

import kotlin.jvm.internal.Intrinsics;

public final class PassCodeTextWatcher implements TextWatcher {
    public final PassCodeView passCodeView;

    public PassCodeTextWatcher(PassCodeView passCodeView1) {
        passCodeView = passCodeView1;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int n;
        if (editable != null) {
            // A null Editable counts as zero digits.
            n = editable.length();
        } else {
            n = 0;
        }
        PassCodeView view = passCodeView;
        View editText = view.editText;
        if (editText != null) {
            // The boxes show the typed digits and the next box to fill is marked while focused.
            view.updateDigitViews();
            view.setSelectedDigit(n, editText.hasFocus());
            // Fires on each edit that leaves exactly getDigitCount characters. With four digits,
            // typing the fourth reports "1234", and deleting one and retyping reports again.
            if (n == passCodeView.getDigitCount()) {
                PassCodeView.PassCodeEnteredListener listener = passCodeView.getPassCodeEnteredListener();
                if (listener != null) {
                    String passCode = String.valueOf(editable);
                    listener.onPassCodeEntered(passCode);
                }
            }
        } else {
            // editText must be initialised before any text event arrives; otherwise this throws.
            Intrinsics.throwUninitializedPropertyAccessException("editText");
            throw null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n1, int n2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n1, int n2) {
        PassCodeView view = passCodeView;
        int defaultState = PassCodeView.DEFAULT_OFFSET;
        // Runs on every change, even when the sequence is null, so an error clears as soon as the
        // input changes.
        view.clearError();
        if (charSequence != null) {
            PassCodeView.PassCodeChangeListener listener = passCodeView.getPassCodeChangeListener();
            if (listener != null) {
                String passCode = charSequence.toString();
                charSequence.length();
                passCodeView.getDigitCount();
                listener.onPassCodeChanged(passCode);
            }
        }
    }
}
