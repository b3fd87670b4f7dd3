package app.core;

import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder singleton for SessionStats; encode always throws after casting.
 */
public final class SessionStatsEncoder implements Encoder {
    public static final SessionStatsEncoder INSTANCE;

    // Builds the field descriptor annotations; the results are not retained.
    static {
        EncodeMode mode = EncodeMode.DEFAULT;
        INSTANCE = new SessionStatsEncoder();
        // Field key 1 is built inline and discarded; key 2 goes through the helper below.
        Annotation annotation = new EncodeKey(1, mode);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        EncodeKey key = new EncodeKey(2, mode);
        HashMap map2 = new HashMap<>();
        GeneralUtils.registerEncoder(key, map2, key, map2);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        SessionStats event = (SessionStats) value;
        ObjectEncoderContext out = (ObjectEncoderContext) ctx;
        throw null;
    }
}
