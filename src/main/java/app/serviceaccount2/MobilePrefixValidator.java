/*
 * Validator that flags a phone number whose first three digits are above 599. It trims the input
 * and applies a ten-position mask. The result is valid only when the masked text has at least
 * three characters and their integer value is at most 599; every other path returns true, meaning
 * invalid.
 */
package app.serviceaccount2;

import app.util2.AppUtils;
import app.util2.ThemeUtils;
import app.validation.BaseValidator;

public final class MobilePrefixValidator extends BaseValidator{
    public MobilePrefixValidator(String str){
        super(str);
    }
    @Override
    public final boolean isInvalid(String input){
        boolean hasValue = AppUtils.hasValue(input);
        boolean result = false;
        if(hasValue){
            ThemeUtils instance = ThemeUtils.instance;
            String trimToEmpty = AppUtils.trimToEmpty(input);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trimToEmpty, "text");
            String applyMask = instance.applyMask(trimToEmpty, "##########");
            if (applyMask.length() >= 3) {
                String substring = applyMask.substring(0, 3);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // Example: masked text starting "612" gives 612, which is above 599, so control
                // falls through to the invalid result, while "555" passes. A prefix that fails to
                // parse becomes the default 0 and passes.
                if (AppUtils.parseIntOrDefault(substring, 0) <= 599) {
                    return result;
                }
            }
        }
        return true;
    }
}
