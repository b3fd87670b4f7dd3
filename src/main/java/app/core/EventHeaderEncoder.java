package app.core;

import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encoder singleton; encode always throws, so any call fails after the two casts.
 */
public final class EventHeaderEncoder implements Encoder {
    public static final EventHeaderEncoder INSTANCE = new EventHeaderEncoder();

    // Builds the field descriptor annotations; the results are not retained.
    static {
        EncodeMode mode = EncodeMode.DEFAULT;
        EncodeKey key = new EncodeKey(1, mode);
        HashMap map = new HashMap<>();
        // Registers field key 1 into a local map that is discarded afterwards.
        GeneralUtils.registerEncoder(key, map, key, map);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        EventHeader event = (EventHeader) value;
        ObjectEncoderContext out = (ObjectEncoderContext) ctx;
        throw null;
    }
}
