/*
 * Holds FLAG_NONE, set to 0, and looks up a class-named logger on load.
 */
package app.face.proto;

import java.util.logging.Logger;

public final class LogConstants {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        Logger.getLogger(LogConstants.class.getName());
    }
}
