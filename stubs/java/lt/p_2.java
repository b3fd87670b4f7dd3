// Kotlin's string functions (kotlin.text.StringsKt, _Strings part) under the obfuscated name the app's code imports; each member hands on to the real one.
package lt;

import java.util.List;

import kotlin.text.StringsKt;

public final class p_2 {
    private p_2() {
    }

    /** toMutableList(): the characters of the text, in a list the caller may change */
    public static List<Character> g0(CharSequence text) {
        return StringsKt.toMutableList(text);
    }
}
