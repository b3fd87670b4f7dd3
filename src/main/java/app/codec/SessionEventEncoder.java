package app.codec;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import annotations.AnnotationMaps;
import encoders.Encoder;
import encoders.ObjectEncoderContext;

public final class SessionEventEncoder implements Encoder {
    public static final SessionEventEncoder INSTANCE;

    static {
        // Field tags 1 and 2 are built one at a time, each in its own annotation map, with the
        // default integer encoding.
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        INSTANCE = new SessionEventEncoder();
        Annotation annotation = new FieldTagAnnotation(1, encoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new FieldTagAnnotation(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        // Tag 3 is the only one passed to AnnotationMaps.register, together with a newly created
        // empty map.
        FieldTagAnnotation lastTag = new FieldTagAnnotation(3, encoding);
        HashMap map4 = new HashMap<>();
        AnnotationMaps.register(lastTag, map4, lastTag, map4);
    }

    @Override
    public final void encode(
            final Object config,
            final Object ctx
    ) throws IOException {
        // The casts run first, so an argument of the wrong type throws ClassCastException.
        final SessionEvent sessionEvent = (SessionEvent) config;
        final ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        // Always fails with a NullPointerException.
        throw null;
    }
}
