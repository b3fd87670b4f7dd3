/*
 * Accepts a value at least minLength characters long. When required is false, any value
 * AppUtils.isEmptyValue accepts also passes.
 */
package app.validation2;

import app.util2.AppUtils;
import app.validation.BaseValidator;

import kotlin.jvm.internal.Intrinsics;

public final class MinLengthValidator extends BaseValidator {

    public int minLength;

    public boolean required;

    public MinLengthValidator(int minLength, String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.minLength = minLength;
        this.required = true;
    }

    @Override
    public final boolean validate(String value) {
        return (!this.required && AppUtils.isEmptyValue(value)) || value.length() >= this.minLength;
    }

    /**
     * Unlike the two-argument constructor, this one does not null-check errorMessage.
     */
    public MinLengthValidator(int minLength, String errorMessage, boolean required) {
        super(errorMessage);
        this.minLength = minLength;
        this.required = required;
    }
}
