package app.profile3;

import androidx.annotation.NonNull;
import app.validation.BaseValidator;

/**
 * Requires a security question to have been picked in the dialog; the field's own text is not
 * looked at.
 */
public final class QuestionSelectionValidator extends BaseValidator {

    @NonNull
    public final SecurityQuestionDialog dialog;

    public QuestionSelectionValidator(@NonNull SecurityQuestionDialog dialog, String errorMessage) {
        super(errorMessage);
        this.dialog = dialog;
    }

    @Override
    public boolean isValid(String value) {
        // The value argument is ignored, so the field is valid whenever the dialog holds a
        // selected option, even with empty text.
        return dialog.getSelectedOption() != null;
    }
}
