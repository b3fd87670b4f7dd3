/*
 * A singleton ObjectEncoder for SessionEvent values. Its static initializer builds protobuf field
 * descriptors for tags 1 through 3 with the default integer encoding. It passes only the tag 3
 * descriptor to UiHelpers.registerEncoder. The encode method casts its arguments and writes no
 * fields.
 */
package app.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SessionEventEncoder implements ObjectEncoder {
    /**
     * Assigned before any descriptor is built, so it exists once class initialization finishes.
     */
    public static final SessionEventEncoder INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new SessionEventEncoder();
        // Each descriptor sits alone in a map keyed by its annotation type.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        // Tag 3 is the only one passed to UiHelpers.registerEncoder, together with a newly created
        // empty map.
        Protobuf lastTag = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        HashMap map4 = new HashMap<>();
        UiHelpers.registerEncoder(lastTag, map4, lastTag, map4);
    }

    @Override
    public final void encode(
            final Object config,
            final Object ctx
    ) throws IOException {
        // An argument that is not a SessionEvent or an ObjectEncoderContext raises a
        // ClassCastException here first.
        final SessionEvent sessionEvent = (SessionEvent) config;
        final ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        // Always fails with a NullPointerException.
        throw null;
    }
}
