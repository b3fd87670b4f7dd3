/*
 * Keeps one ObjectEncoder per type in a map, fills it through subscribe, and returns itself from
 * subscribe so calls can be chained.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoder;
import java.util.HashMap;
import pubsub.Subscribable;

public final class EncoderRegistry
implements Subscribable {
    public static final int DEFAULT_FLAG = 0;
    public final HashMap encoders = new HashMap();
    public final HashMap fallbacks = new HashMap();
    public final UnknownTypeEncoder fallbackEncoder = UnknownTypeEncoder.INSTANCE;

    @Override
    public final Subscribable subscribe(Class type, ObjectEncoder encoder) {
        this.encoders.put(type, encoder);
        this.fallbacks.remove(type);
        return this;
    }
}
