/*
 * Singleton Firebase ObjectEncoder for ThreeFieldMessage values. Its static block builds
 * FieldAnnotation objects numbered 1 to 3 with IntegerEncoding.DEFAULT, and hands the third one
 * and a new HashMap to MessageEncoderTwo.addAnnotation.
 */
package app.model2;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import support.MessageEncoderTwo;

public final class ObjectEncoder9 implements ObjectEncoder {
    public static final ObjectEncoder9 INSTANCE;

    static {
        IntegerEncoding parent = IntegerEncoding.DEFAULT;
        // Assigned before any annotation is created.
        INSTANCE = new ObjectEncoder9();
        Annotation annotation = new FieldAnnotation(1, parent);
        Map<Class<?>, Object> m = new HashMap<>();
        // Annotations 1 and 2 each sit in a single-entry map keyed by annotationType(), which is
        // then copied into an unmodifiable map.
        m.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(m));
        Annotation annotation2 = new FieldAnnotation(2, parent);
        Map<Class<?>, Object> m2 = new HashMap<>();
        m2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(m2));
        FieldAnnotation annotation3 = new FieldAnnotation(3, parent);
        HashMap m3 = new HashMap<>();
        // Annotation 3 and its map are used for both argument pairs of addAnnotation.
        MessageEncoderTwo.addAnnotation(annotation3, m3, annotation3, m3);
    }

    @Override
    public final void encode(Object object, Object rawContext) throws IOException {
        // The object must be a ThreeFieldMessage; a non-null value of another type fails here with
        // ClassCastException.
        ThreeFieldMessage message = (ThreeFieldMessage) object;
        ObjectEncoderContext context = (ObjectEncoderContext) rawContext;
        throw null;
    }
}
