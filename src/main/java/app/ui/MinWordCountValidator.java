/*
 * Treats a value as valid when splitting its trimmed text on runs of whitespace yields at least
 * 100 words.
 */
package app.ui;

import app.util2.AppUtils;
import app.validation.BaseValidator;

import kotlin.text.Regex;

public final class MinWordCountValidator extends BaseValidator {
    @Override
    public final boolean isValid(String value) {
        String strTrimToEmpty = AppUtils.trimToEmpty(value);
        // For example, "a  b c" gives 3. An empty value still splits into one empty entry, so it
        // counts as 1.
        return new Regex("\\s+").split(strTrimToEmpty, 0).size() >= 100;
    }

    public MinWordCountValidator(String value) {
        super(value);
    }
}
