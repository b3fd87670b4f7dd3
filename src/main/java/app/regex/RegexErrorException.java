package app.regex;

import android.support.v4.media.g_2;

import kotlin.jvm.internal.Intrinsics;
import app.validation2.RegexValidator;

public final class RegexErrorException extends RegexValidator {
    public RegexErrorException(String str) {
        // The base receives g_2.i(6) first and the message second, so the argument order is not
        // the same as in RegexSyntaxException.
        super(g_2.i(6), str);
        g_2.v(6, "regex");
        Intrinsics.checkNotNullParameter(str, "errorMessage");
    }
}
