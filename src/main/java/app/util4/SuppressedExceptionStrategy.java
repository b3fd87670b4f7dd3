package app.util4;

import android.os.Build;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;

/**
 * If the Android API level is unknown or at least 19, {@code exception} is added to the suppressed
 * exceptions of {@code cause}. Otherwise the base implementation handles it.
 */
public class SuppressedExceptionStrategy extends PlatformImplementations {

    @Override
    public final void addSuppressed(
            final Throwable cause, final Throwable exception
    ) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // An unknown SDK level is treated as able to suppress. Only a known level below 19 falls
        // back to the base implementation.
        boolean canSuppress = (SdkVersion.sdkInt != null && SdkVersion.sdkInt < Integer.valueOf(Build.VERSION_CODES.KITKAT)) ? false : true;
        if (canSuppress) {
            cause.addSuppressed(exception);
        }
        else
            super.addSuppressed(cause, exception);
    }

    /**
     * Reads SDK_INT by reflection, so this class also loads where android.os.Build is absent.
     */
    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            Integer integer = null;
            try {
                Field declaredField = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
                Object obj = declaredField.get(null);
                if (obj instanceof Integer) {
                    integer = (Integer) obj;
                }
            } catch (Throwable unused) {
                // SDK level not readable
            }
            // A level of zero or below counts as unknown.
            if (integer != null && integer.intValue() <= 0) {
                integer = null;
            }
            sdkInt = integer;
        }
    }
}
