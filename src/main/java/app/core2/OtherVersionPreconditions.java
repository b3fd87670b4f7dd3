package app.core2;

import app.collect.LruCache;

/**
 * ML Kit's custom image labeler cache, moved out of Preconditions unchanged: nothing calls it, and
 * LruCache, Labeler and LogOptions exist nowhere in this app.
 */
public class OtherVersionPreconditions {

    public static LruCache cache;

    public static Labeler getOrCreateLabeler() {
        Class cls = Preconditions.class;
        Labeler labeler;
        synchronized (cls) {
            // Bit 1: enableFirelog set, bit 2: firelogEventType set.
            byte setFlags = (byte) (((byte) 1) | 2);
            if (setFlags != 3) {
                StringBuilder sb = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    sb.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    sb.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:" + sb.toString());
            }
            LogOptions options = new LogOptions("image-labeling-custom", true, 1);
            synchronized (cls) {
                if (cache == null) {
                    cache = new LruCache(2);
                }
                labeler = (Labeler) cache.get(options);
            }
        }
        return labeler;
    }
}
