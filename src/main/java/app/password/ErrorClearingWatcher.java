/*
 * Clears a text input layout's error as soon as its text changes, so a message from a failed
 * validation goes away once the user edits the field.
 */
package app.password;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorClearingWatcher implements TextWatcher {

    public final TextInputLayout editText;

    public ErrorClearingWatcher(TextInputLayout editText) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clears the error text and disables the error area, the same reset FormValidator applies
        // to every layout before it validates.
        this.editText.setError(null);
        this.editText.setErrorEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


}
