/*
 * Singleton Firebase ObjectEncoder for TenFieldMessage values. Its static block builds ten
 * FieldAnnotation objects, numbered 1 to 10, all using IntegerEncoding.DEFAULT. The tenth one,
 * together with a new HashMap, is passed to MessageEncoderTwo.addAnnotation.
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

public final class ObjectEncoder5 implements ObjectEncoder {
    public static final ObjectEncoder5 INSTANCE;

    static {
        // One IntegerEncoding value is shared by all ten annotations.
        IntegerEncoding parent = IntegerEncoding.DEFAULT;
        // Assigned before the annotation setup, at the start of the static block.
        INSTANCE = new ObjectEncoder5();
        Annotation annotation = new FieldAnnotation(1, parent);
        Map<Class<?>, Object> m = new HashMap<>();
        // The same three steps repeat for annotations 1 to 9: build the annotation, put it in a
        // fresh map keyed by its annotationType(), then copy that map into an unmodifiable map.
        // Adding a field means adding another such group with the next number.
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
        Annotation annotation5 = new FieldAnnotation(5, parent);
        Map<Class<?>, Object> m5 = new HashMap<>();
        m5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(m5));
        Annotation annotation6 = new FieldAnnotation(6, parent);
        Map<Class<?>, Object> m6 = new HashMap<>();
        m6.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap<>(m6));
        Annotation annotation7 = new FieldAnnotation(7, parent);
        Map<Class<?>, Object> m7 = new HashMap<>();
        m7.put(annotation7.annotationType(), annotation7);
        Collections.unmodifiableMap(new HashMap<>(m7));
        Annotation annotation8 = new FieldAnnotation(8, parent);
        Map<Class<?>, Object> m8 = new HashMap<>();
        m8.put(annotation8.annotationType(), annotation8);
        Collections.unmodifiableMap(new HashMap<>(m8));
        Annotation annotation9 = new FieldAnnotation(9, parent);
        Map<Class<?>, Object> m9 = new HashMap<>();
        m9.put(annotation9.annotationType(), annotation9);
        Collections.unmodifiableMap(new HashMap<>(m9));
        // Annotation 10 is created as a FieldAnnotation rather than an Annotation because
        // addAnnotation takes it directly; the same annotation and map fill both of that call's
        // argument pairs.
        FieldAnnotation annotation10 = new FieldAnnotation(10, parent);
        HashMap m10 = new HashMap<>();
        MessageEncoderTwo.addAnnotation(annotation10, m10, annotation10, m10);
    }

    @Override
    public final void encode(Object object, Object rawContext) throws IOException {
        // The object must be a TenFieldMessage; a non-null value of another type fails here with
        // ClassCastException.
        TenFieldMessage message = (TenFieldMessage) object;
        ObjectEncoderContext context = (ObjectEncoderContext) rawContext;
        throw null;
    }
}
