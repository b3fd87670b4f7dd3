/*
 * Confirmation check for the bank account number: the field passes unless the account input holds
 * text that differs from the confirmation input's text, compared case-insensitively.
 */
package payment2;

import kotlin.text.StringsKt;
import app.account.model.InputItem;
import app.validation.BaseValidator;

/** Passes when the bank account number is empty or matches its confirmation (ignoring case). */
public final class AccountConfirmValidator extends BaseValidator {
    public final BankDetailFragment fragment;

    public AccountConfirmValidator(BankDetailFragment bankDetailFragment, String str) {
        super(str);
        this.fragment = bankDetailFragment;
    }

    @Override
    public final boolean validate(String str) {
        InputItem bankAccountInput = this.fragment.bankAccountInput;
        // Both inputs are read from the fragment on each call, and str is not used. String.valueOf
        // turns a missing input into the text "null", so the empty-string test fails for it.
        if (!StringsKt.equals(String.valueOf(bankAccountInput != null ? bankAccountInput.getText() : null), "", true)) {
            InputItem currentBankAccountInput = this.fragment.bankAccountInput;
            String bankAccount = String.valueOf(currentBankAccountInput != null ? currentBankAccountInput.getText() : null);
            InputItem confirmBankAccountInput = this.fragment.confirmBankAccountInput;
            return StringsKt.equals(bankAccount, String.valueOf(confirmBankAccountInput != null ? confirmBankAccountInput.getText() : null), true);
        }
        return true;
    }
}
