package app.metrics.codec;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder with one shared instance. Its fields are numbered 1 to 7, and all use the default
 * integer encoding.
 */
public final class MessageEncoderV1 implements rc.c_2 {
    public static final MessageEncoderV1 INSTANCE;

    static {
        IntegerEncoding integerEncoding = IntegerEncoding.DEFAULT;
        // INSTANCE is set before the field annotations are built. If any later step throws, class
        // initialisation fails and INSTANCE cannot be reached at all.
        INSTANCE = new MessageEncoderV1();
        Annotation annotation = new FieldAnnotation(1, integerEncoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new FieldAnnotation(2, integerEncoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new FieldAnnotation(3, integerEncoding);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = new FieldAnnotation(4, integerEncoding);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation4 = new FieldAnnotation(5, integerEncoding);
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        Annotation annotation5 = new FieldAnnotation(6, integerEncoding);
        Map map10 = new HashMap<>();
        map10.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map10));
        FieldAnnotation lastAnnotation = new FieldAnnotation(7, integerEncoding);
        HashMap map12 = new HashMap<>();
        // Field 7 is handed to FieldAnnotations.register, with the same annotation and map passed
        // for both pairs of arguments.
        FieldAnnotations.register(lastAnnotation, map12, lastAnnotation, map12);
    }

    @Override
    public final void a(Object object, Object object2) throws IOException {
        MessageU message = (MessageU) object;
        rc.d_2 objectContext = (rc.d_2) object2;
        throw null;
    }
}
