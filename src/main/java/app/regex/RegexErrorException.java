package app.regex;

import android.support.v4.media.SharedHelpers;

import kotlin.jvm.internal.Intrinsics;
import app.validation2.RegexValidator;

public final class RegexErrorException extends RegexValidator {
    public RegexErrorException(String str) {
        // The base receives SharedHelpers.fieldPatternRegex(6) first and the message second, so the argument order is not
        // the same as in RegexSyntaxException.
        super(SharedHelpers.fieldPatternRegex(6), str);
        SharedHelpers.checkEnumNotNull(6, "regex");
        Intrinsics.checkNotNullParameter(str, "errorMessage");
    }
}
