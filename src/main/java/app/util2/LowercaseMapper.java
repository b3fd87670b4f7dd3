package app.util2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The word transform the screens pass to joinToString after lowercasing a title and splitting it
 * on spaces: each word gets its first letter in upper case, so "energy usage" becomes
 * "Energy Usage".
 */
public final class LowercaseMapper extends Lambda implements Function1 {
    /**
     * Stateless, so one shared object serves every caller. instance is the same object under a
     * second name.
     */
    public static final LowercaseMapper INSTANCE = new LowercaseMapper();
    public static final LowercaseMapper instance = INSTANCE;

    public LowercaseMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object word) {
        // A non-String word fails this cast. A null word passes the cast and then fails at
        // isEmpty.
        String text = (String) word;
        // An empty word is returned as is, because charAt(0) would throw on it.
        if (text.isEmpty()) {
            return text;
        }
        // Only the first character changes and the rest is kept as given, so "eNergy" becomes
        // "ENergy".
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
