/*
 * Collects ObjectEncoder registrations keyed by class, and holds FallbackEncoder.INSTANCE as a
 * separate encoder outside those maps.
 */
package app.face.proto;

import app.proto.FallbackEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import pubsub.Subscribable;

import java.util.HashMap;

public final class EncoderConfig implements Subscribable {
    public static final int ID;
    public final HashMap encoders = new HashMap<>();
    public final HashMap encodersByType = new HashMap<>();
    public final FallbackEncoder objectEncoder = FallbackEncoder.INSTANCE;

    static {
        ID = 0;
    }

    @Override
    public final Subscribable subscribe(Class cls, ObjectEncoder encoder) {
        // A later subscribe for the same class replaces the earlier encoder. The class is also
        // dropped from encodersByType, so only encoders holds it, and returning this lets calls
        // chain.
        this.encoders.put(cls, encoder);
        this.encodersByType.remove(cls);
        return this;
    }
}
