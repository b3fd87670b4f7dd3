/*
 * Holds a zero constant and creates a class-named java.util.logging logger when loaded.
 */
package app.model2;

import java.util.logging.Logger;

public final class LogTags {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logger.getLogger(LogTags.class.getName());
    }
}
