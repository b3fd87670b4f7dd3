/*
 * Connects form validation to the password change. When every rule passes, it reads the filtered
 * new-password and current-password text from the fragment and submits it. A failed validation
 * does nothing here.
 */
package app.changepassword;

import kotlin.jvm.internal.Intrinsics;
import app.account.model.InputItem;
import app.password.FormValidator;

import java.util.List;

public final class ChooserResultHandler implements FormValidator.ValidationCallback {
    public final ChangePasswordFragment fragment;

    public ChooserResultHandler(ChangePasswordFragment changePasswordFragment) {
        this.fragment = changePasswordFragment;
    }

    @Override
    public final void onInvalid(List<String> list) {
    }

    @Override
    public final void onValid(List<String> list) {
        ChangePasswordFragment changePasswordFragment = this.fragment;
        InputItem inputItem = changePasswordFragment.newPasswordValidator;
        Intrinsics.checkNotNull(inputItem);
        String filteredText = inputItem.getFilteredText();
        InputItem inputItem2 = this.fragment.currentPasswordValidator;
        Intrinsics.checkNotNull(inputItem2);
        // Both input items must already be set on the fragment, or checkNotNull throws. The new
        // password goes first and the current one second, the same order the other submitPassword
        // callers use.
        changePasswordFragment.submitPassword(filteredText, inputItem2.getFilteredText());
    }
}
