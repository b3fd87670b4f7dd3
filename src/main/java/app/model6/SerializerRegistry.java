/*
 * Registers ObjectEncoders by class: subscribe stores the encoder in serializers, drops any
 * fallbacks entry for the same class, then returns this so calls can chain.
 */
package app.model6;

import app.proto.FallbackEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import java.util.HashMap;
import pubsub.Subscribable;

public final class SerializerRegistry implements Subscribable {
    public final HashMap serializers = new HashMap<>();
    public final HashMap fallbacks = new HashMap<>();
    public final FallbackEncoder defaultSchema;
    public static final int DEFAULT_FLAGS;

    @Override
    public final Subscribable subscribe(Class cls, ObjectEncoder encoder) {
        this.serializers.put(cls, encoder);
        this.fallbacks.remove(cls);
        return this;
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    public SerializerRegistry() {
        // Every registry starts with FallbackEncoder.INSTANCE as its defaultSchema.
        this.defaultSchema = FallbackEncoder.INSTANCE;
    }
}
