package validators;

import app.validation.BaseValidator;

/**
 * A field that must not be left empty: blank text fails. The trailing int of the callers is the
 * mask of the compiled Kotlin call (arguments left at their defaults) and changes nothing.
 */
public final class RequiredFieldValidator extends BaseValidator {

    public boolean required = true;

    public RequiredFieldValidator() {
        super();
    }

    public RequiredFieldValidator(String errorMessage, int mask) {
        super(errorMessage);
    }

    public RequiredFieldValidator(String errorMessage, boolean required, int mask) {
        super(errorMessage);
        this.required = required;
    }

    @Override
    public boolean validate(String value) {
        return !this.required || (value != null && value.trim().length() != 0);
    }

    /** Every required-field rule is the same rule, so a field's list can drop it by a new instance. */
    @Override
    public boolean equals(Object other) {
        return other instanceof RequiredFieldValidator;
    }

    @Override
    public int hashCode() {
        return RequiredFieldValidator.class.hashCode();
    }
}
