/*
 * Singleton Firebase ObjectEncoder for FourFieldMessage values. Its static block builds
 * FieldAnnotation objects numbered 1 to 4 on IntegerEncoding.DEFAULT, and passes the fourth one,
 * with a new HashMap, to MessageEncoderTwo.addAnnotation.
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

public final class ObjectEncoder6 implements ObjectEncoder {
    public static final ObjectEncoder6 INSTANCE;

    static {
        IntegerEncoding parent = IntegerEncoding.DEFAULT;
        // Set at the start of the static block, before any annotation exists.
        INSTANCE = new ObjectEncoder6();
        Annotation annotation = new FieldAnnotation(1, parent);
        Map<Class<?>, Object> m = new HashMap<>();
        // Annotations 1 to 3 each go into their own map keyed by annotationType(), and each map is
        // then copied into an unmodifiable map.
        m.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(m));
        Annotation annotation2 = new FieldAnnotation(2, parent);
        Map<Class<?>, Object> m2 = new HashMap<>();
        m2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(m2));
        Annotation annotation3 = new FieldAnnotation(3, parent);
        Map<Class<?>, Object> m3 = new HashMap<>();
        m3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(m3));
        FieldAnnotation annotation4 = new FieldAnnotation(4, parent);
        HashMap m4 = new HashMap<>();
        // The same annotation and map are passed as both argument pairs of addAnnotation.
        MessageEncoderTwo.addAnnotation(annotation4, m4, annotation4, m4);
    }

    @Override
    public final void encode(Object object, Object rawContext) throws IOException {
        // The object must be a FourFieldMessage; a non-null value of another type fails here with
        // ClassCastException.
        FourFieldMessage message = (FourFieldMessage) object;
        ObjectEncoderContext context = (ObjectEncoderContext) rawContext;
        throw null;
    }
}
