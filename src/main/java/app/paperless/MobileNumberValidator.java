/*
 * Accepts empty input, or input shorter than three characters after masking to ten digits, and
 * otherwise rejects any number whose first three digits read as 599 or lower.
 */
package app.paperless;

import app.util2.AppUtils;
import app.util2.ThemeUtils;
import app.validation.BaseValidator;

public final class MobileNumberValidator extends BaseValidator {
    @Override
    public boolean validate(String str) {
        if (!AppUtils.hasValue(str)) {
            return true;
        }
        // For example, "9876543210" gives the prefix 987, which passes; a prefix that does not
        // parse becomes 0 and is rejected.
        String masked = ThemeUtils.instance.applyMask(AppUtils.trimToEmpty(str), "##########");
        if (masked.length() < 3) {
            return true;
        }
        // A number whose first three digits are 599 or lower is rejected
        return !(AppUtils.toIntOrDefault(masked.substring(0, 3), 0) <= 599);
    }

    public MobileNumberValidator(String str) {
        super(str);
    }
}
