/*
 * Holds the zero constant NO_FLAGS and requests a logger named after this class when the class
 * loads.
 */
package app.proto;

import java.util.logging.Logger;

public final class LoggerHolder {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        Logger.getLogger(LoggerHolder.class.getName());
    }
}
