package text;

import app.model2.AppUtils;

/**
 * The string helpers that aren't kotlin.text.StringsKt calls (those call StringsKt directly).
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotNullOrEmpty(String text) {
        return !isEmpty(text);
    }

    /** The label-table text of this string resource (AppUtils.getResourceText). */
    public static String getAppResourceString(int resId) {
        return AppUtils.getResourceText(resId);
    }
}
