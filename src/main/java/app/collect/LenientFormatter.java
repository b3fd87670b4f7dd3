package app.collect;

import android.support.v4.media.SharedHelpers;
import java.util.logging.Level;
import java.util.logging.Logger;
import text.StringConcat;

/**
 * Formats a template leniently: each {@code %s} placeholder is replaced by the next argument.
 * <li>A placeholder without a matching argument is kept as it is.
 * <li>Extra arguments are appended to the end of the message in square braces.
 * <li>A null argument prints as "null"; an argument whose {@code toString()} throws is logged and
 * printed as its class name and identity hash instead.
 * <br>
 * Only the {@code %s} placeholder is supported; everything else is copied literally.
 */
public final class LenientFormatter {
    /**
     * Rewrites objArr in place with each argument's string form, so the caller's array changes. A
     * null template throws NullPointerException. Example: ("a %s b %s", 1) gives "a 1 b %s", and
     * ("x %s", 1, 2) gives "x 1 [2]".
     */
    public static String lenientFormat(String str, Object... objArr) {
        int argIndex = 0;
        int i = 0;
        int length;
        while (true) {
            length = objArr.length;
            if (i >= length) {
                break;
            }
            Object obj = objArr[i];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    String objectName = SharedHelpers.concat(obj.getClass().getName(), "@",
                            Integer.toHexString(System.identityHashCode(obj)));
                    // The failure is only logged, and formatting continues with a placeholder text
                    // in its place.
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectName), e);
                    obj = StringConcat.join("<", objectName, " threw ", e.getClass().getName(), ">");
                }
            }
            objArr[i] = obj;
            i++;
        }
        // Reserves about 16 characters per argument beyond the template length; this is only a
        // sizing hint.
        StringBuilder sb = new StringBuilder(str.length() + length * 16);
        int start = 0;
        int argCount;
        while (true) {
            argCount = objArr.length;
            if (argIndex >= argCount) {
                break;
            }
            int placeholder = str.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            sb.append(str, start, placeholder);
            sb.append(objArr[argIndex]);
            start = placeholder + 2;
            argIndex++;
        }
        sb.append(str, start, str.length());
        // Arguments left over after the placeholders ran out.
        if (argIndex < argCount) {
            sb.append(" [");
            sb.append(objArr[argIndex]);
            for (int extra = argIndex + 1; extra < objArr.length; extra++) {
                sb.append(", ");
                sb.append(objArr[extra]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
