/*
 * Flags a card number as invalid unless it has content, its masked form has at least three
 * characters, and those three parse to a number no greater than 599.
 */
package app.wallet;

import app.util2.AppUtils;
import app.util2.ThemeUtils;
import app.validation.BaseValidator;

public final class CardNumberValidator extends BaseValidator {
    public CardNumberValidator(String str) {
        super(str);
    }

    @Override // app.validation.BaseValidator
    public boolean isInvalid(String str) {
        boolean z10 = true;
        if (AppUtils.hasValue(str)) {
            String trimToEmpty = AppUtils.trimToEmpty(str);
            String D = ThemeUtils.instance.applyMask(trimToEmpty, "##########");
            if (D.length() >= 3) {
                String substring = D.substring(0, 3);
                // A prefix that cannot be parsed falls back to 0 and so passes; 599 passes and 600
                // fails.
                if (AppUtils.parseIntOrDefault(substring, 0) <= 599) {
                    z10 = false;
                }
            }
        }
        return z10;
    }
}
