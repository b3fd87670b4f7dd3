package app.collect2;

import android.os.Looper;

/**
 * A registry used to store and retrieve {@link MessageMa} instances that use
 * the same {@link LoggingOptionsBase}.
 */
public final class ClientRegistry {

    public static ComponentFactory cache;

    /**
     * Throws via n9_2.g when it is called off the main thread.
     */
    public static void checkMainThread() {
        c8.n9_2.g(Looper.getMainLooper().getThread() == Thread.currentThread(),
                "Not in application's main thread");
    }

    /**
     * Creates and returns a {@link MessageMa} from the cache or a new one if no suitable client exists in the cache.
     *
     * <p>This method is thread safe.
     *
     * @param libraryName A unique name mapping events back to the library in question.
     * @return A {@link MessageMa} for the given library name.
     * @throws IllegalStateException if {@code libraryName} is {@code null}.
     */
    public static synchronized MessageMa getOrCreateClient(String libraryName) {
        // Both option flags are always set here, so only a missing library name fails the check.
        byte setFlags = (byte) ((byte) 1 | 2);
        if (setFlags != 3 || libraryName == null) {
            StringBuilder missing = new StringBuilder();
            if (libraryName == null) {
                missing.append(" libraryName");
            }
            if ((setFlags & 1) == 0) {
                missing.append(" enableFirelog");
            }
            if ((setFlags & 2) == 0) {
                missing.append(" firelogEventType");
            }
            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
        }
        // Every client is built with Firelog enabled and event type 1.
        LoggingOptionsBase loggingOptionsBase = new LoggingOptions(libraryName, true, 1);

        Object logger;
        // The factory is created lazily under the class lock, so concurrent first calls share one
        // cache.
        synchronized (ClientRegistry.class) {
            if (cache == null) {
                cache = new ComponentFactory(0);
            }
            // Equal options return the cached client rather than a new one.
            logger = cache.get(loggingOptionsBase);
        }
        return (MessageMa) logger;
    }

}
