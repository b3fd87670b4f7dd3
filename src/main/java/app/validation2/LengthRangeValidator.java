/*
 * Checks that a value's raw length lies between minLength and maxLength, both inclusive. When
 * required is false, a value AppUtils.isEmptyValue accepts bypasses the minimum, but the maximum
 * still applies.
 */
package app.validation2;

import java.util.Arrays;
import java.util.Locale;

import app.util2.AppUtils;
import app.validation.BaseValidator;

import kotlin.jvm.internal.Intrinsics;

public final class LengthRangeValidator extends BaseValidator {

    // Integer.MIN_VALUE disables the lower bound
    public int minLength;

    public boolean required;
    // Integer.MAX_VALUE disables the upper bound
    public int maxLength;

    public LengthRangeValidator(int minLength, int maxLength, String errorMessage, boolean required) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.required = required;
    }

    @Override
    public final boolean validate(String value) {
        int min = this.minLength;
        int max = this.maxLength;
        // Reversed bounds, for example minLength 5 with maxLength 3, throw IllegalStateException
        // on every call instead of failing validation.
        if (min > max) {
            Object[] copyOf = Arrays.copyOf(new Object[]{Integer.valueOf(min), Integer.valueOf(max)}, 2);
            String format = String.format(Locale.getDefault(), "'minLength' (%d) should be smaller than 'maxLength' (%d)", Arrays.copyOf(copyOf, copyOf.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            throw new IllegalStateException(format);
        }
        int length = value.length();
        int currentMin = this.minLength;
        boolean valid = true;
        // Example: bounds of 2 to 4 with "abcde" give minOk true and maxOk false, so validate
        // returns false.
        boolean minOk = !(currentMin != Integer.MIN_VALUE && length < currentMin);
        if (!this.required && AppUtils.isEmptyValue(value)) {
            minOk = true;
        }
        int currentMax = this.maxLength;
        boolean maxOk = !(currentMax != Integer.MAX_VALUE && length > currentMax);
        if (!minOk || !maxOk) {
            valid = false;
        }
        return valid;
    }
}
