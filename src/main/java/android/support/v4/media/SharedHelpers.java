/*
 * Gathers static helpers shared across screens: text and number builders and joins, a text-length
 * sum, a TypedValue factory that checks the context, a dimension lookup that falls back to the
 * application context, a field-pattern regex table, an enum null check and text-field setup. The
 * class keeps no state, and each helper works only from its arguments, except getDimension, which
 * falls back to GlobalAccess.appContext.
 */
package android.support.v4.media;

import android.content.Context;
import android.util.TypedValue;

import com.pelnelio.scm.application.GlobalAccess;

import app.account.model.InputItem;
import app.util2.CommonHelper;

/**
 * Small shared helpers of the app (string building, dimensions, typed values, unboxed-enum null
 * checks) that the shrinker gathered in this package.
 */
public final class SharedHelpers {
    /**
     * The private constructor prevents instances, so only the static methods can be used.
     */
    private SharedHelpers() {
    }

    /** A builder that starts with the text. */
    public static StringBuilder builderOf(String text) {
        // A null text throws NullPointerException from the StringBuilder constructor.
        return new StringBuilder(text);
    }

    /** A builder that starts with the character. */
    public static StringBuilder builderOfChar(char c) {
        // The char is appended, because new StringBuilder(c) would widen it to an int and use it
        // as the capacity.
        return new StringBuilder().append(c);
    }

    /** A builder holding the three texts in order. */
    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /** The three texts joined. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The text followed by the number. */
    public static String concat(String text, int value) {
        // concat("Item ", 3) gives "Item 3".
        return text + value;
    }

    /** The texts and numbers joined in order; capacity only sizes the builder. */
    public static String concatSized(int capacity, String first, int second, String third, int fourth) {
        // concatSized(16, "a", 1, "b", 2) gives "a1b2" whatever the capacity, but a negative
        // capacity throws NegativeArraySizeException.
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    /** The length of the value's text plus both numbers (a capacity or end index). */
    public static int textLengthPlus(Object value, int add, int add2) {
        // String.valueOf turns null into "null", so textLengthPlus(null, 1, 2) gives 4 + 1 + 2 =
        // 7.
        return String.valueOf(value).length() + add + add2;
    }

    /** A fresh TypedValue, after checking the context that will fill it. */
    public static TypedValue newTypedValue(Context context, String expression) {
        if (context == null) {
            throw new NullPointerException(expression);
        }
        return new TypedValue();
    }

    /** The dimension in pixels, read from the given context or else the application's. */
    public static float getDimension(Object context, int dimenRes) {
        // Any argument that is not a Context, null included, falls back to
        // GlobalAccess.appContext, whose resources then decide the value.
        Context ctx = context instanceof Context ? (Context) context : GlobalAccess.appContext;
        return ctx.getResources().getDimension(dimenRes);
    }

    /**
     * The regex of a field pattern held as its ordinal + 1. Only 6, the password pattern, is used
     * (RegexErrorException): the pattern PasswordValidator builds with every rule on and the
     * default length of 8 to 32.
     */
    public static String fieldPatternRegex(int pattern) {
        if (pattern == 6) {
            return "(?!.*\\s)(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[.\\-{}#?!*$\\_%@^]).{8,32}";
        }
        // Every other value, 0 included, throws.
        throw new IllegalArgumentException("No pattern " + pattern);
    }

    /** Null check of an enum held as its ordinal + 1 (0 stands for null). */
    public static void checkEnumNotNull(int value, String name) {
        // Only 0 is rejected, so a value past the last constant still passes this check.
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Sets up a text field: its input type and IME action, and its hint, the localized label of hintRes. */
    public static InputItem setUpTextField(InputItem item, int inputType, int imeOptions,
            CommonHelper.Utils helper, int hintRes) {
        // The item is returned after both settings so that calls can chain.
        item.setInputType(inputType, imeOptions);
        item.setHint(helper.getLocalizedString(hintRes));
        return item;
    }
}
