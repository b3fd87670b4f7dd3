/*
 * Keeps per-class encoders in two maps plus a fallback encoder; subscribing a class records its
 * ObjectEncoder and returns the registry so calls can be chained.
 */
package app.proto;

import com.google.firebase.encoders.ObjectEncoder;
import java.util.HashMap;
import pubsub.Subscribable;

public final class ObjectEncoderRegistry implements Subscribable {
    public static final int INIT_MARKER;
    public final HashMap objectEncoders = new HashMap<>();
    public final HashMap valueEncoders = new HashMap<>();
    public final FallbackEncoder fallbackEncoder = FallbackEncoder.INSTANCE;

    static {
        INIT_MARKER = 0;
    }

    @Override
    public final Subscribable subscribe(Class type, ObjectEncoder encoder) {
        objectEncoders.put(type, encoder);
        // Removing any value encoder for the same class means that, after subscribe, the class
        // appears only in objectEncoders, so the latest subscription decides.
        valueEncoders.remove(type);
        return this;
    }
}
