/*
 * Rule that passes only when the checked text differs from the raw text of the new-password field.
 * For example, "abc" fails against a new password "abc", and "abd" passes. The new-password input
 * item must already be set on the fragment, or checkNotNull throws.
 */
package app.changepassword;

import kotlin.jvm.internal.Intrinsics;
import app.account.model.InputItem;
import app.validation.BaseValidator;

public final class MismatchValidator extends BaseValidator {
    public final ChangePasswordFragment fragment;

    public MismatchValidator(ChangePasswordFragment changePasswordFragment, String str) {
        super(str);
        this.fragment = changePasswordFragment;
    }

    @Override
    public final boolean validate(String str) {
        ChangePasswordFragment changePasswordFragment = this.fragment;
        InputItem inputItem = changePasswordFragment.newPasswordValidator;
        Intrinsics.checkNotNull(inputItem);
        return !Intrinsics.areEqual(str, inputItem.getText());
    }
}
