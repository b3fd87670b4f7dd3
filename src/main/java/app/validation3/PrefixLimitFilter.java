/*
 * Returns true when the text has no value, when its trimmed and masked form is shorter than three
 * characters, or when its first three characters parse to more than 100; it returns false only
 * when that prefix parses to at most 100. A masked value starting "099" gives 99 and returns
 * false, one starting "200" returns true.
 */
package app.validation3;

import app.util2.AppUtils;
import app.util2.ThemeUtils;
import app.validation.BaseValidator;
import com.pelnelio.scm.application.GlobalAccess;
import kotlin.jvm.internal.Intrinsics;

public final class PrefixLimitFilter extends BaseValidator {
    public PrefixLimitFilter(String str) {
        super(str);
    }

    @Override
    public final boolean accepts(String text) {
        boolean isSpeedLimitValid = false;
        if (AppUtils.hasValue(text)) {
            String textStr = AppUtils.trimToEmpty(text);
            Intrinsics.checkNotNullParameter(textStr, "text");
            String masked = ThemeUtils.instance.applyMask(textStr, "##########");
            // Shorter masked text leaves isSpeedLimitValid false, so the method returns true.
            if (masked.length() >= 3) {
                String prefix = masked.substring(0, 3);
                Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String…ing(startIndex, endIndex)");
                GlobalAccess.GlobalAccessCompanion globalAccessCompanion = GlobalAccess.Companion;
                // Throws a NullPointerException if GlobalAccess.instance is not set, even though
                // the value is not used afterwards.
                Intrinsics.checkNotNull(GlobalAccess.instance);
                isSpeedLimitValid = (AppUtils.parseInt(prefix, 0) <= 100);
            }
            // The result is the negation of isSpeedLimitValid.
            if (!isSpeedLimitValid) {
                return true;
            }
            return false;
        }
        return true;
    }
}
