/*
 * Acts on the form validator's outcome for the login-help form. On valid input it submits the
 * account number and comments from the fragment's input items with an empty email; invalid input
 * is ignored.
 */
package app.clicks;

import app.account.model.InputItem;

import app.password.FormValidator;

import java.util.List;
import java.util.Objects;

public final class ContactSelectionListener implements FormValidator.ValidationCallback {
    public final LoginHelpFragment fragment;

    public ContactSelectionListener(LoginHelpFragment loginHelpFragment) {
        this.fragment = loginHelpFragment;
    }

    @Override
    public final void onInvalid(List<String> list) {
    }

    @Override
    public final void onValid(List<String> list) {
        InputItem access = this.fragment.getAccountNumberInputItem();
        String str = null;
        String filteredText = access == null ? null : access.getFilteredText();
        InputItem access2 = this.fragment.getCommentsInputItem();
        if (access2 != null) {
            str = access2.getFilteredText();
        }
        LoginHelpFragment loginHelpFragment = this.fragment;
        // A missing account item leaves filteredText null and this throws NullPointerException,
        // while a missing comments item or text falls back to an empty string.
        Objects.requireNonNull(filteredText);
        if (str == null) {
            str = "";
        }
        loginHelpFragment.submitRequest("", filteredText, str);
    }
}
