/*
 * Static helpers used across the app: resource and colour lookups, intent building, string
 * assembly, exception-to-Failure conversion, span setting and code-to-name mappings. Each mapping
 * starts at code 1, and an unknown code gives the literal string "null", not a null reference.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import result.ApiResult;


import app.util2.ThemeUtils;


import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.SCMTextView;



import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceConfigurationError;


import kotlin.jvm.internal.Intrinsics;


public final class ProfileUtils {
    /**
     * Reads an integer resource through the provider's application context.
     */
    public static int getInteger(GlobalAccess.AppContextProvider provider, int resId) {
        return provider.getAppContext().getResources().getInteger(resId);
    }

    /** Colours the text with the theme's button colour (a hex string). */
    public static void setTextColorFromHex(app.util2.ThemeUtils themeUtils, android.widget.TextView view) {
        view.setTextColor(android.graphics.Color.parseColor(themeUtils.getButtonColor()));
    }

    /** An integer resource, read through any context (the application or its companion). */
    public static int getResourceInt(Context context, int resId) {
        return context.getResources().getInteger(resId);
    }

    /**
     * Builds an explicit intent for target carrying one string extra under key.
     */
    public static Intent createExtraIntent(Context context, Class target, String key, String value) {
        Intent intent = new Intent(context, target);
        intent.putExtra(key, value);
        return intent;
    }

    /**
     * Reads source at sizeSource.size() - offset - extraOffset; e.g. size 5, offset 1, extraOffset
     * 1 reads index 3. sizeSource must be non-null, and an index outside source throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList sizeSource, int offset, int extraOffset, ArrayList source) {
        Intrinsics.checkNotNull(sizeSource);
        return source.get(sizeSource.size() - offset - extraOffset);
    }

    /**
     * Capacity only presizes the builder; the result is prefix plus the decimal suffix, e.g.
     * ("id", 7) gives "id7".
     */
    public static String buildWithCapacity(int capacity, String prefix, int suffix) {
        return new StringBuilder(capacity).append(prefix).append(suffix).toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Appends to the caller's builder, which stays changed, and returns its whole content, not
     * just the added part.
     */
    public static String appendIntAndString(StringBuilder builder, int number, String text) {
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    /**
     * As above, the builder keeps both appended strings, and the return value is its full content.
     */
    public static String appendStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * Formats with the first count args only; e.g. count 1 with args [a, b] passes just a. A count
     * above args.length pads with nulls via Arrays.copyOf; expression labels the null check.
     */
    public static String formatArgs(Object[] args, int count, String format, String expression) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }

    public static StringBuilder builderWithChar(String text, char suffix) {
        return new StringBuilder().append(text).append(suffix);
    }


    /**
     * Prints the stack trace; the Failure carries only the given message, not the exception's own
     * text.
     */
    public static ApiResult.Failure errorResult(Exception exception, String message) {
        exception.printStackTrace();
        return new ApiResult.Failure(message);
    }


    /**
     * The span ends at the length of the view's current text, not of string, so the two texts must
     * have the same length for the end to be in range.
     */
    public static void setSpanToEnd(SCMTextView view, SpannableString string, UnderlineSpan span, int start, int flags) {
        string.setSpan(span, start, view.getText().toString().length(), flags);
    }


    /**
     * parseColor throws IllegalArgumentException when the theme colour string is not in a format
     * it accepts, such as #RRGGBB.
     */
    public static void applyThemeTextColor(ThemeUtils themeUtils, TextView view) {
        view.setTextColor(Color.parseColor(themeUtils.getThemeColor()));
    }


    /** True for 1 and 5, false for 2 to 4; any other value throws. */
    public static boolean isBoundaryValue(int value) {
        if (value == 1) {
            return true;
        }
        if (value == 2) {
            return false;
        }
        if (value == 3) {
            return false;
        }
        if (value == 4) {
            return false;
        }
        if (value != 5) {
            // throw null raises a NullPointerException for every value outside 1 to 5.
            throw null;
        }
        return true;
    }

    /**
     * Linear map: e.g. value 10, origin 4, scale 2, offset 1 gives (10 - 4) * 2 + 1 = 13.
     */
    public static float scaleAndShift(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }


    /** Throws for any non-null value. */
    public static void requireNullValue(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Codes 1 and 2 are named; 0 and every other value give "null".
     */
    public static String backoffPolicyName(int value) {
        if (value == 1) {
            return "EXPONENTIAL";
        }
        if (value == 2) {
            return "LINEAR";
        }
        return "null";
    }

    public static String outOfQuotaPolicyName(int value) {
        if (value == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        }
        if (value == 2) {
            return "DROP_WORK_REQUEST";
        }
        return "null";
    }

    /**
     * Maps codes 1 to 5 to five names, in order; any other code gives "null".
     */
    public static String length(int value) {
        if (value == 1) {
            return "MERGE";
        }
        if (value == 2) {
            return "ADD";
        }
        if (value == 3) {
            return "SUBTRACT";
        }
        if (value == 4) {
            return "INTERSECT";
        }
        if (value == 5) {
            return "EXCLUDE_INTERSECTIONS";
        }
        return "null";
    }

    /**
     * Codes 1 to 4 are named; any other value gives "null".
     */
    public static String backendStatusName(int value) {
        if (value == 1) {
            return "OK";
        }
        if (value == 2) {
            return "TRANSIENT_ERROR";
        }
        if (value == 3) {
            return "FATAL_ERROR";
        }
        if (value == 4) {
            return "INVALID_PAYLOAD";
        }
        return "null";
    }
}
