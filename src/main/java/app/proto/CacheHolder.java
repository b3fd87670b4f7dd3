/*
 * Exposes one shared static raw HashMap, and a close() whose body is empty.
 */
package app.proto;

import java.io.Closeable;
import java.util.HashMap;

public final class CacheHolder implements Closeable {
    public static final HashMap CACHE = new HashMap();

    @Override
    public final void close() {
    }
}
