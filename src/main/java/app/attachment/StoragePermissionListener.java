/*
 * Validation callback used for field types 1 and 4. Valid input submits the owning dialog's
 * result, and invalid input does nothing, so the dialog stays open.
 */
package app.attachment;

import app.password.FormValidator;

import java.util.List;

public final class StoragePermissionListener implements FormValidator.ValidationCallback {

    public final SingleTextFieldDialogFragment owner;
    public StoragePermissionListener(SingleTextFieldDialogFragment owner) {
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
