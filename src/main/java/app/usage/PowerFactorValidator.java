/*
 * A BaseValidator whose isValid accepts text that parses as a float in the power factor range. The
 * constructor argument goes straight to the base.
 */
package app.usage;

import app.validation.BaseValidator;

import kotlin.jvm.internal.Intrinsics;

public final class PowerFactorValidator extends BaseValidator {

    public PowerFactorValidator(String str) {
        super(str);
    }

    // A power factor is valid between 0 and 1
    @Override
    public final boolean isValid(String str) {
        // Non-numeric input returns false.
        Float parsed;
        try {
            parsed = Float.parseFloat(str);
        } catch (NumberFormatException e) {
            return false;
        }
        Intrinsics.checkNotNull(parsed);
        double value = parsed.floatValue();
        // Both ends are inclusive, so 0 and 1 pass while 1.01 fails. NaN also fails, because every
        // comparison with it is false.
        return 0.0d <= value && value <= 1.0d;
    }
}
