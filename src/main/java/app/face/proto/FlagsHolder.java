/*
 * Keeps process-wide flag state in static fields: a volatile shared FlagsContext that starts null,
 * a lock object and an atomic counter starting at zero.
 */
package app.face.proto;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlagsHolder {
    public static volatile FlagsContext sharedFlagsContext;
    public static final Object LOCK = new Object();
    public static final AtomicInteger COUNTER;

    static {
        new AtomicReference<>();
        COUNTER = new AtomicInteger();
    }
}
