/*
 * Forwards each call to the SharedHelpers method with the same purpose and adds no logic, so its
 * results and exceptions are exactly those of SharedHelpers.
 */
package android.support.v4.media;

import android.content.Context;
import android.util.TypedValue;

/**
 * The app's small builders and lookups under readable names; each hands on to SharedHelpers, which holds
 * the same helpers.
 */
public final class StringBuilderFactory {
    /**
     * The private constructor prevents instances; the class only forwards static calls.
     */
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String text) {
        return SharedHelpers.builderOf(text);
    }

    public static StringBuilder create(char c) {
        return SharedHelpers.builderOfChar(c);
    }

    /**
     * create(char) and createWithChar reach the same helper and return the same result.
     */
    public static StringBuilder createWithChar(char c) {
        return SharedHelpers.builderOfChar(c);
    }

    public static String concat(String text, int value) {
        return SharedHelpers.concat(text, value);
    }

    public static float getDimension(Object context, int dimenRes) {
        return SharedHelpers.getDimension(context, dimenRes);
    }

    /**
     * Identical to getDimension under a second name, including the application-context fallback.
     */
    public static float dimenPixels(Object context, int dimenRes) {
        return SharedHelpers.getDimension(context, dimenRes);
    }

    public static TypedValue newTypedValue(Context context, String expression) {
        return SharedHelpers.newTypedValue(context, expression);
    }
}
