package logging;

import android.util.Log;

/** Writes caught exceptions and diagnostic messages to the log. */
public final class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        // A null throwable logs nothing.
        if (throwable != null) {
            // A null message is logged as "null". The stack trace comes from the throwable.
            Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
        }
    }

    /**
     * logError, logException and error all make the same call as log.
     */
    public static void logError(Throwable throwable) {
        log(throwable);
    }

    public static void logException(Throwable throwable) {
        log(throwable);
    }

    public static void error(Throwable throwable) {
        log(throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
