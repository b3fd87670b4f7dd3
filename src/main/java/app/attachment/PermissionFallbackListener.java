/*
 * Validation callback that submits the owning dialog's result once the field passes. A failed
 * validation does nothing, so the dialog stays open.
 */
package app.attachment;

import app.password.FormValidator;

import java.util.List;

public final class PermissionFallbackListener implements FormValidator.ValidationCallback {

    public final SingleTextFieldDialogFragment owner;
    public PermissionFallbackListener(SingleTextFieldDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onInvalid(List<String> errors) {
    }

    @Override
    public void onValid(List<String> success) {
        owner.submitResult();
    }
}
