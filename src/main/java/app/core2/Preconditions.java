package app.core2;

import android.os.Bundle;
import android.support.v4.media.StringBuilderFactory;
import kotlin.jvm.functions.Function0;
import java.util.Locale;
import app.support.types.Lazy2;
import kotlin.jvm.internal.Intrinsics;

public class Preconditions {

    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static int checkNonNegative(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        return i;
    }

    public static int checkNonNegativeMessage(int i, String str) {
        if (i < 0) {
            throw new IllegalArgumentException(str);
        }
        return i;
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static int checkArgumentInRange(int value, int upperBound, String valueName) {
        Integer lowerBound = 0;
        if (value < 0) {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)",
                    valueName, lowerBound, Integer.valueOf(upperBound)));
        }
        if (value > upperBound) {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)",
                    valueName, lowerBound, Integer.valueOf(upperBound)));
        }
        return value;
    }

    public static String escapeJs(String str) {
        return str.replace("'", "\"")
                .replace("\u0000", "")
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\f", "\\f")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    public static int hash(Object obj) {
        int hashCode = obj == null ? 0 : obj.hashCode();
        int rotateLeft = Integer.rotateLeft(hashCode * (-862048943), 15) * 461845907;
        return rotateLeft;
    }

    public static Object getBundleValue(Bundle bundle, String field, Class cls, Object defaultValue) {
        Object obj = bundle.get(field);
        if (obj == null) {
            return defaultValue;
        }
        if (cls.isAssignableFrom(obj.getClass())) {
            return obj;
        }
        throw new IllegalStateException(
                String.format(
                        "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                        field, cls.getCanonicalName(), obj.getClass().getCanonicalName()));
    }

    public static Object[] checkNotNullElements(Object[] objArr, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            if (objArr[i2] == null) {
                throw new NullPointerException(StringBuilderFactory.concat("at index ", i2));
            }
        }
        return objArr;
    }

    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }
    }

    public static final <T> Lazy2<T> lazy(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new Lazy2<>(initializer);
    }
}
