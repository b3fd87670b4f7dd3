/*
 * Collects ObjectEncoder registrations keyed by Class. subscribe returns this so registrations can
 * be chained.
 */
package app.booking.ui;

import com.google.firebase.encoders.ObjectEncoder;
import java.util.HashMap;
import pubsub.Subscribable;

public final class EncoderRegistry implements Subscribable {
    public static final int MARKER;
    public final HashMap encoders = new HashMap<>();
    public final HashMap unusedEncoders = new HashMap<>();
    /**
     * Fallback is MissingEncoder, which throws an EncodingException naming the value's type.
     */
    public final MissingEncoder fallbackEncoder = MissingEncoder.INSTANCE;

    static {
        MARKER = 0;
    }

    @Override // pubsub.Subscribable
    public final Subscribable subscribe(Class type, ObjectEncoder encoder) {
        // Registering a type a second time replaces its earlier encoder, and the type is dropped
        // from unusedEncoders.
        this.encoders.put(type, encoder);
        this.unusedEncoders.remove(type);
        return this;
    }
}
