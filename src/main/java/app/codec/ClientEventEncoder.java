package app.codec;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import annotations.AnnotationMaps;
import encoders.Encoder;
import encoders.ObjectEncoderContext;

public final class ClientEventEncoder implements Encoder {
    /**
     * The instance is created before the tag setup that follows, so it exists even while that
     * setup runs.
     */
    public static final ClientEventEncoder INSTANCE;

    static {
        // Field tags 1 to 5 are built one at a time, each in its own annotation map, all with the
        // same default integer encoding.
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        INSTANCE = new ClientEventEncoder();
        Annotation annotation = new FieldTagAnnotation(1, encoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new FieldTagAnnotation(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new FieldTagAnnotation(3, encoding);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = new FieldTagAnnotation(4, encoding);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation4 = new FieldTagAnnotation(5, encoding);
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        // Tag 6 is the only one passed to AnnotationMaps.register, together with a newly created
        // empty map.
        FieldTagAnnotation lastTag = new FieldTagAnnotation(6, encoding);
        HashMap map10 = new HashMap<>();
        AnnotationMaps.register(lastTag, map10, lastTag, map10);
    }

    @Override
    public final void encode(
            final Object event,
            final Object ctx
    ) throws IOException {
        // The casts run first, so an argument of the wrong type throws ClassCastException rather
        // than a NullPointerException.
        final ClientEvent clientEvent = (ClientEvent) event;
        final ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        // Always fails with a NullPointerException.
        throw null;
    }
}
