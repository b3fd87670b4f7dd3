/*
 * Checks that a string's length lies between minLength and maxLength, measuring either the raw
 * text or the text returned by ThemeUtils.ColorTheme.applyMask for mask. When required is false,
 * any value AppUtils.isEmptyValue accepts passes without a length check. Integer.MIN_VALUE and
 * Integer.MAX_VALUE switch off the lower and upper bound.
 */
package app.validation2;

import java.util.Arrays;
import java.util.Locale;

import app.util2.AppUtils;
import app.util2.ThemeUtils;
import app.validation.BaseValidator;

import kotlin.jvm.internal.Intrinsics;

public final class CharFilteredLengthValidator extends BaseValidator {

    public int minLength;
    public boolean useRawLength;
    public int maxLength;
    public String mask;
    public boolean required;

    public CharFilteredLengthValidator(int minLength, int maxLength, String errorMessage, String mask, boolean useRawLength, boolean required, int defaults) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        // bits 0x10 and 0x20 of defaults select the default values of the two flags
        boolean rawLength = (defaults & 16) != 0 ? false : useRawLength;
        // For example, defaults = 48 sets both bits, which forces useRawLength to false and
        // required to true whatever the caller passed.
        boolean isRequired = (defaults & 32) != 0 ? true : required;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.mask = mask;
        this.useRawLength = rawLength;
        this.required = isRequired;
    }

    @Override
    public final boolean validate(String str) {
        return this.required ? checkLength(str) : AppUtils.isEmptyValue(str) || checkLength(str);
    }

    public final boolean checkLength(String str) {
        int min = this.minLength;
        int max = this.maxLength;
        // The bounds are checked on every call, so a reversed pair set through the public fields
        // throws IllegalStateException instead of returning false.
        if (min > max) {
            Object[] copyOf = Arrays.copyOf(new Object[]{Integer.valueOf(min), Integer.valueOf(max)}, 2);
            String format = String.format(Locale.getDefault(), "'minLength' (%d) should be smaller than 'maxLength' (%d)", Arrays.copyOf(copyOf, copyOf.length));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            throw new IllegalStateException(format);
        }
        int length = str.length();
        if (!this.useRawLength) {
            length = ThemeUtils.ColorTheme.applyMask(str, this.mask).length();
        }
        boolean tooLong = true;
        // Example: minLength 3, maxLength 5 and a measured length of 2 give minOk false, so the
        // result is false.
        boolean minOk = !(this.minLength != Integer.MIN_VALUE && length < this.minLength);
        int currentMax = this.maxLength;
        if (!(currentMax != Integer.MAX_VALUE && length > currentMax)) {
            tooLong = false;
        }
        return minOk && !tooLong;
    }
}
