/*
 * Accepts blank input and short input; otherwise the first three masked digits must form a number
 * above 599.
 */
package app.util2;

import app.validation.BaseValidator;

public final class PrefixRangeValidator extends BaseValidator {
    @Override
    public boolean isValid(String text) {
        if (!AppUtils.hasValue(text)) return true;

        text = AppUtils.trimToEmpty(text);

        // Apply the ten-digit mask
        text = ThemeUtils.applyMask(text, "##########");
        if (text.length() < 3) return true;
        // Non-numeric prefixes parse as 0 and fail, so "6041234567" passes with 604 while
        // "5551234567" fails.
        int prefix = AppUtils.parseIntOrDefault(text.substring(0, 3), 0);

        return prefix > 599;
    }

    public PrefixRangeValidator(String s) {
        super(s);
    }
}
