package app.core;

import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encoder singleton; encode always throws, so every call fails after the casts.
 */
public final class DetectionInfoEncoder implements Encoder {
    public static final DetectionInfoEncoder INSTANCE = new DetectionInfoEncoder();

    // Builds the field descriptor annotations; the results are not retained.
    static {
        EncodeMode mode = EncodeMode.DEFAULT;
        EncodeKey key = new EncodeKey(1, mode);
        HashMap map = new HashMap<>();
        // Field key 1 is registered into a throwaway map; nothing is kept.
        GeneralUtils.registerEncoder(key, map, key, map);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        DetectionInfo event = (DetectionInfo) value;
        ObjectEncoderContext out = (ObjectEncoderContext) ctx;
        throw null;
    }
}
