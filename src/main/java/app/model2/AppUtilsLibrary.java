package app.model2;

import app.collect.InstanceCache;

/**
 * Members that R8 merged into AppUtils from ML Kit's logging (the per-library CloudLogger cache).
 * Nothing in the app calls them and InstanceCache exists nowhere in the tree, so this file is left
 * out of the build; AppUtils keeps the app's own members.
 */
public class AppUtilsLibrary {
    public static InstanceCache loggerCache;

    /**
     * Returns the cached CloudLogger for this library name, creating the cache on first use;
     * callers share it under the class lock.
     */
    public static CloudLogger getCloudLogger(String libraryName) {
        CloudLogger logger;
        synchronized (AppUtils.class) {
            Objects.requireNonNull(libraryName, "Null libraryName");
            // Both required bits are set here, so the missing-properties branch below never runs.
            byte flags = (byte) ((byte) 1 | 2);
            if (flags != 3) {
                StringBuilder missing = new StringBuilder();
                if ((flags & 1) == 0) {
                    missing.append(" enableFirelog");
                }
                if ((flags & 2) == 0) {
                    missing.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
            }
            MLKitLoggingOptions mLKitLoggingOptions = new MLKitLoggingOptions(libraryName, true, 1);
            synchronized (AppUtils.class) {
                if (loggerCache == null) {
                    // Cache made lazily under the lock so concurrent first calls do not build two
                    // caches.
                    loggerCache = new InstanceCache(3);
                }
                logger = (CloudLogger) loggerCache.get(mLKitLoggingOptions);
            }
        }
        return logger;
    }
}
