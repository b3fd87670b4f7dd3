/*
 * Validation callback that records the outcome in a shared boolean holder. It writes true when
 * validation passes and false when it fails, overwriting any earlier value.
 */
package app.ui;

import app.password.FormValidator;

import kotlin.jvm.internal.Ref;

import java.util.List;

public final class PermissionDeniedListener implements FormValidator.ValidationCallback {
    public final Ref.BooleanRef result;

    public PermissionDeniedListener(Ref.BooleanRef booleanHolder) {
        this.result = booleanHolder;
    }

    @Override
    public final void onInvalid(List<String> list) {
        this.result.element = false;
    }

    @Override
    public final void onValid(List<String> list) {
        this.result.element = true;
    }
}
