// Kotlin's string functions (kotlin.text.StringsKt) under the obfuscated name the app's code imports; each member hands on to the real one.
package lt;

import java.util.List;

import kotlin.text.StringsKt;

public final class o_2 {
    private o_2() {
    }

    /** contains(other, ignoreCase) */
    public static boolean D(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** split(delimiters) */
    public static List<String> W(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** trim(chars) */
    public static String a0(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }
}
