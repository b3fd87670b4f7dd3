/*
 * Accepts text only when its masked and trimmed form is non-empty, made only of digits, longer
 * than three characters, and its first three characters parse to a number above 1. For masked text
 * "0021234" the prefix "002" gives 2 and is accepted; "0011234" gives 1 and is rejected.
 */
package app.validation3;

import kotlin.text.StringsKt;
import app.util2.ThemeUtils;
import app.validation.BaseValidator;
import kotlin.jvm.internal.Intrinsics;

public final class PrefixDigitFilter extends BaseValidator {
    public PrefixDigitFilter(String str) {
        super(str);
    }

    @Override
    public final boolean accepts(String text) {
        String targetText = ThemeUtils.instance.applyMask(text, "##########");
        boolean z = true;
        if (!StringsKt.equals(targetText, "", true)) {
            String trimmed = StringsKt.trim(targetText).toString();
            int i;
            // The length must exceed 3, so text of exactly three digits such as "123" keeps i at 0
            // and is rejected.
            if (!StringsKt.equals(trimmed, "", true) && trimmed.length() > 3) {
                String num = trimmed.substring(0, 3);
                Intrinsics.checkNotNullExpressionValue(num, "this as java.lang.String…ing(startIndex, endIndex)");
                try {
                    i = Integer.parseInt(num);
                } catch (NumberFormatException e) {
                    // A prefix that does not parse, as in "ab12", gives 0 and so rejects the text.
                    i = 0;
                }
            } else {
                i = 0;
            }
            // true only when every character is a digit
            boolean allDigits = true;
            int i2 = 0;
            while (i2 < trimmed.length()) {
                if (!Character.isDigit(trimmed.charAt(i2))) {
                    allDigits = false;
                    break;
                }
                i2++;
            }
            // z is never changed from true, so this returns true.
            if (allDigits && i > 1) {
                return z;
            }
        }
        return false;
    }
}
