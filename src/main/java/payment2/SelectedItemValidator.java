/*
 * Field validator that passes only when the bank fragment has a selected option; the text given to
 * validate is ignored.
 */
package payment2;

import app.validation.BaseValidator;

public final class SelectedItemValidator extends BaseValidator {
    public final BankDetailFragment fragment;

    public SelectedItemValidator(BankDetailFragment bankDetailFragment, String str) {
        super(str);
        this.fragment = bankDetailFragment;
    }

    @Override
    public final boolean validate(String str) {
        return this.fragment.getSelectedOption() != null;
    }
}
