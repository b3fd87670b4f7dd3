package app.model6;

import java.util.logging.Logger;

/** Creates the class logger when loaded; the logger itself is not kept. */
public final class LoggerHolder {

    public static final int LOG_LEVEL;

    static {
        LOG_LEVEL = 0;
        Logger.getLogger(LoggerHolder.class.getName());
    }
}
