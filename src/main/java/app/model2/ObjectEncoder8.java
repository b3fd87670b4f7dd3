/*
 * Singleton Firebase ObjectEncoder for FiveFieldMessage values. Its static block builds
 * FieldAnnotation objects numbered 1 to 5, all sharing IntegerEncoding.DEFAULT. The fifth one goes
 * to MessageEncoderTwo.addAnnotation along with a new HashMap.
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

public final class ObjectEncoder8 implements ObjectEncoder {
    public static final ObjectEncoder8 INSTANCE;

    static {
        IntegerEncoding parent = IntegerEncoding.DEFAULT;
        // Assigned first, ahead of the annotation setup in this static block.
        INSTANCE = new ObjectEncoder8();
        Annotation annotation = new FieldAnnotation(1, parent);
        Map<Class<?>, Object> m = new HashMap<>();
        // For annotations 1 to 4, each annotation gets its own map keyed by annotationType(), and
        // that map is then copied into an unmodifiable map.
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
        Annotation annotation4 = new FieldAnnotation(4, parent);
        Map<Class<?>, Object> m4 = new HashMap<>();
        m4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(m4));
        FieldAnnotation annotation5 = new FieldAnnotation(5, parent);
        HashMap m5 = new HashMap<>();
        // addAnnotation receives annotation 5 and its map for both of its argument pairs.
        MessageEncoderTwo.addAnnotation(annotation5, m5, annotation5, m5);
    }

    @Override
    public final void encode(Object object, Object rawContext) throws IOException {
        // The object must be a FiveFieldMessage and the context an ObjectEncoderContext; a
        // non-null value of another type throws ClassCastException here.
        FiveFieldMessage message = (FiveFieldMessage) object;
        ObjectEncoderContext context = (ObjectEncoderContext) rawContext;
        throw null;
    }
}
