package app.ui;

import app.password.FormValidator;

import refs.BooleanHolder;

import java.util.List;

/**
 * Writes false on invalid input and true on valid input, so the holder always reflects the latest
 * result.
 */
public final class PermissionDeniedListener implements FormValidator.ValidationCallback {
    public final BooleanHolder result;

    public PermissionDeniedListener(BooleanHolder booleanHolder) {
        this.result = booleanHolder;
    }

    @Override
    public final void onInvalid(List<String> list) {
        this.result.value = false;
    }

    @Override
    public final void onValid(List<String> list) {
        this.result.value = true;
    }
}
