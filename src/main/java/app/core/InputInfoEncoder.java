package app.core;

import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encoder singleton for InputInfo; encode always throws after casting.
 */
public final class InputInfoEncoder implements Encoder {
    public static final InputInfoEncoder INSTANCE = new InputInfoEncoder();

    // Builds the field descriptor annotations; the results are not retained.
    static {
        EncodeMode mode = EncodeMode.DEFAULT;
        EncodeKey key = new EncodeKey(1, mode);
        HashMap map = new HashMap<>();
        // Field key 1 is registered into a throwaway map.
        GeneralUtils.registerEncoder(key, map, key, map);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        InputInfo event = (InputInfo) value;
        ObjectEncoderContext out = (ObjectEncoderContext) ctx;
        throw null;
    }
}
