/*
 * Printf-style formatting that recognizes only "%s" and keeps going when an argument's toString
 * throws, in the same way as SharedUtils.lenientFormat.
 */
package app.proto;

import app.core.GeneralUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class StringFormats {
    /**
     * Stringifies args in place, so the caller's array changes, then fills placeholders in order:
     * ("%s-%s", "a", "b", "c") yields "a-b [c]", and with too few arguments the extra "%s" stays
     * literal.
     */
    public static String lenientFormat(String template, Object... args) {
        int argIndex = 0;
        int index = 0;
        int argCount;
        while (true) {
            argCount = args.length;
            if (index >= argCount) {
                break;
            }
            Object arg = args[index];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    // The fallback name joins the class name and the hexadecimal identity hash, so
                    // it can be built even when toString itself is what failed.
                    String objectName = android.support.v4.media.SharedHelpers.concat(arg.getClass().getName(), "@",
                            Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectName), e);
                    // The argument is replaced by "<Name@hash threw ExceptionClass>", so the
                    // message still shows which value failed and why.
                    arg = GeneralUtils.concat5("<", objectName, " threw ", e.getClass().getName(), ">");
                }
            }
            args[index] = arg;
            index++;
        }
        int templateLength = template.length();
        StringBuilder builder = new StringBuilder(templateLength + argCount * 16);
        int start = 0;
        int total;
        while (true) {
            total = args.length;
            if (argIndex >= total) {
                break;
            }
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, start, placeholder);
            builder.append(args[argIndex]);
            start = placeholder + 2;
            argIndex++;
        }
        builder.append(template, start, template.length());
        if (argIndex < total) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
