// Kotlin's collection functions (kotlin.collections.CollectionsKt) under the obfuscated name the app's code imports; each member hands on to the real one.
package ss;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class k_2 {
    private k_2() {
    }

    /** joinToString() with every default: ", " between the items */
    public static String K(Iterable<?> items) {
        return CollectionsKt.joinToString(items, ", ", "", "", -1, "...", null);
    }

    /** joinToString(separator, prefix, postfix, transform); a null prefix or postfix is the default "" (mask: the defaulted arguments) */
    public static String N(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // The mask is ignored: a defaulted separator is not replaced by ", ", unlike Kotlin.
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }
}
