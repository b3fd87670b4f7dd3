/*
 * Holds one static Logger, created with the tag "RemoteModelUtils" and an empty second argument.
 */
package app.proto;

import common.Logger;

public final class RemoteModelLogger {
    public static final Logger LOGGER = new Logger("RemoteModelUtils", "");
}
