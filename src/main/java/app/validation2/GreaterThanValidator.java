/*
 * Accepts text that parses as a double strictly greater than threshold, which starts at 0.0; for
 * example "0" fails and "0.5" passes.
 */
package app.validation2;

import app.validation.BaseValidator;

import kotlin.jvm.internal.Intrinsics;

public final class GreaterThanValidator extends BaseValidator {

    public double threshold;

    public GreaterThanValidator(String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.threshold = 0.0d;
    }

    @Override
    public final boolean validate(String value) {
        // Text that is not a number, including an empty string, is rejected.
        try {
            // "NaN" parses, but it compares false, so it is rejected.
            return Double.parseDouble(value) > this.threshold;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
