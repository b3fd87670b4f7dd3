/*
 * Singleton Firebase ObjectEncoder for SessionStats values. Its static initializer creates
 * INSTANCE and builds two protobuf field annotations with default integer encoding. Tag 1 is keyed
 * by its annotation type in a one-entry map that is copied into an unmodifiable map.
 */
package app.core;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SessionStatsEncoder implements ObjectEncoder {
    public static final SessionStatsEncoder INSTANCE;

    // Builds the field descriptor annotations; the results are not retained.
    static {
        Protobuf.IntEncoding mode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new SessionStatsEncoder();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(mode).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        // Tag 2 instead goes through GeneralUtils.registerEncoder, which stores it in map2 under
        // NullableMarker.class.
        Protobuf key = AtProtobuf.builder().tag(2).intEncoding(mode).build();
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
