package app.face.proto;

import encoding.Encoder;
import pubsub.Subscribable;

import java.util.HashMap;

public final class EncoderConfig implements Subscribable {
    public static final int ID;
    public final HashMap encoders = new HashMap<>();
    public final HashMap encodersByType = new HashMap<>();
    public final NullEncoder objectEncoder = NullEncoder.INSTANCE;

    static {
        ID = 0;
    }

    @Override
    public final Subscribable subscribe(Class cls, Encoder encoder) {
        this.encoders.put(cls, encoder);
        this.encodersByType.remove(cls);
        return this;
    }
}
