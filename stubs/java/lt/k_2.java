// Kotlin's string functions (kotlin.text.StringsKt, StringsJVM part) under the obfuscated name the app's code imports; each member hands on to the real one.
package lt;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {
    }

    /** replace(oldValue, newValue, ignoreCase) */
    public static String A(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** startsWith(prefix, ignoreCase) */
    public static boolean C(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** endsWith(suffix) */
    public static boolean u(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    /** equals(other, ignoreCase), null-safe */
    public static boolean v(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** isBlank() */
    public static boolean x(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
