/*
 * Passes FormValidator results back to SecurityQuestionDialog. A passing validation calls submit;
 * a failing one does nothing here.
 */
package app.profile3;

import app.password.FormValidator;

import java.util.List;

public final class ConfirmationCallback implements FormValidator.ValidationCallback {
    public final  SecurityQuestionDialog owner;

    public ConfirmationCallback(SecurityQuestionDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onInvalid(List<String> list) {
    }

    @Override
    public final void onValid(List<String> list) {
        owner.submit();
    }
}
