/*
 * Rule that compares the checked text with the new-password field. It only enforces the match once
 * that field holds text that PasswordValidator accepts and AppUtils.hasValue reports as present.
 */
package app.changepassword;

import kotlin.jvm.internal.Intrinsics;
import app.account.model.InputItem;
import app.password.PasswordValidator;
import app.util2.AppUtils;
import app.validation.BaseValidator;

public final class ConditionalValidator extends BaseValidator {
    public final ChangePasswordFragment fragment;

    public ConditionalValidator(ChangePasswordFragment changePasswordFragment, String str) {
        super(str);
        this.fragment = changePasswordFragment;
    }

    @Override
    public final boolean validate(String str) {
        PasswordValidator passwordValidator = new PasswordValidator();
        ChangePasswordFragment changePasswordFragment = this.fragment;
        InputItem inputItem = changePasswordFragment.newPasswordValidator;
        // String.valueOf turns a missing input item into the text "null", and that text is what
        // PasswordValidator sees in that case.
        if (passwordValidator.isValid(String.valueOf(inputItem != null ? inputItem.getFilteredText() : null))) {
            InputItem inputItem2 = changePasswordFragment.newPasswordValidator;
            if (AppUtils.hasValue(inputItem2 != null ? inputItem2.getFilteredText() : null)) {
                InputItem inputItem3 = this.fragment.newPasswordValidator;
                Intrinsics.checkNotNull(inputItem3);
                // Compares against the raw getText value rather than the filtered text used above.
                // For example, with new text "Abc@1234" only the identical string passes.
                return Intrinsics.areEqual(str, String.valueOf(inputItem3.getText()));
            }
        }
        // Every other case passes, including a new password that is invalid or empty.
        return true;
    }
}
