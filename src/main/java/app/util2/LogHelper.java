/*
 * Holds one shared Logger. Its log call requires a non-null message and a set
 * GlobalAccess.instance, and throws otherwise; the tag is not checked.
 */
package app.util2;

import com.pelnelio.scm.application.GlobalAccess;

import kotlin.jvm.internal.Intrinsics;

public final class LogHelper {

    public static final LogHelper.Logger logger = new LogHelper.Logger();

    public static final class Logger {

        public final void log(String tag, String msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            GlobalAccess.Companion companion = GlobalAccess.Companion;
            Intrinsics.checkNotNull(GlobalAccess.instance);
        }
    }
}
