package app.core;

import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encoder singleton; encode always throws, so any call fails after the casts.
 */
public final class ImageInfoEncoder implements Encoder {
    public static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();

    // Builds the field descriptor annotations; the results are not retained.
    static {
        EncodeMode mode = EncodeMode.DEFAULT;
        EncodeKey key = new EncodeKey(1, mode);
        HashMap map = new HashMap<>();
        // Field key 1 is registered into a local map discarded afterwards.
        GeneralUtils.registerEncoder(key, map, key, map);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        ImageInfo event = (ImageInfo) value;
        ObjectEncoderContext out = (ObjectEncoderContext) ctx;
        throw null;
    }
}
