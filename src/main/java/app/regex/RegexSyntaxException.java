/*
 * Passes an error message to RegexValidator, with the flag set to true by default or chosen by the
 * caller, and both constructors reject a null message after the base call.
 */
package app.regex;

import kotlin.jvm.internal.Intrinsics;
import app.validation2.RegexValidator;

public final class RegexSyntaxException extends RegexValidator {
    public RegexSyntaxException(String str) {
        super(str, true);
        Intrinsics.checkNotNullParameter(str, "errorMessage");
    }

    public RegexSyntaxException(String str, boolean flag) {
        super(str, flag);
        Intrinsics.checkNotNullParameter(str, "errorMessage");
    }
}
