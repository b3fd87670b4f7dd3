/*
 * Accepts a value whose raw length is at most maxLength, so with maxLength 3 "abc" passes and
 * "abcd" fails.
 */
package app.validation2;

import app.validation.BaseValidator;

import kotlin.jvm.internal.Intrinsics;

public final class MaxLengthValidator extends BaseValidator {

    public int maxLength;

    public MaxLengthValidator(int maxLength, String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.maxLength = maxLength;
    }

    @Override
    public final boolean validate(String value) {
        return value.length() <= this.maxLength;
    }
}
