/*
 * Validation callback that sets a shared boolean holder to true on success. On failure it leaves
 * the holder untouched, so the caller's starting value stands.
 */
package app.ui;

import app.password.FormValidator;

import kotlin.jvm.internal.Ref;

import java.util.List;

public final class PermissionGrantedListener implements FormValidator.ValidationCallback {
    public final Ref.BooleanRef result;

    public PermissionGrantedListener(Ref.BooleanRef booleanHolder) {
        this.result = booleanHolder;
    }

    @Override
    public final void onInvalid(List<String> list) {
    }

    @Override
    public final void onValid(List<String> list) {
        this.result.element = true;
    }
}
