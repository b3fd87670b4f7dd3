/*
 * Singleton Firebase ObjectEncoder for FourFieldEntry values. Its static block creates
 * FieldAnnotation objects numbered 1 through 4 on the shared IntegerEncoding.DEFAULT. The last of
 * them goes to MessageEncoderTwo.addAnnotation along with a fresh HashMap.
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

public final class ObjectEncoder12 implements ObjectEncoder {
    public static final ObjectEncoder12 INSTANCE;

    static {
        IntegerEncoding parent = IntegerEncoding.DEFAULT;
        // Set at the start of the static block, ahead of the annotation setup.
        INSTANCE = new ObjectEncoder12();
        Annotation annotation = new FieldAnnotation(1, parent);
        Map<Class<?>, Object> m = new HashMap<>();
        // Every annotation but the last is stored in its own single-entry map keyed by
        // annotationType(), which is then copied into an unmodifiable map.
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
        // addAnnotation receives annotation number 4 and its map twice, once for each argument
        // pair.
        MessageEncoderTwo.addAnnotation(annotation4, m4, annotation4, m4);
    }

    @Override
    public final void encode(Object object, Object rawContext) throws IOException {
        // Only a FourFieldEntry, or null, passes this cast; any other type throws
        // ClassCastException.
        FourFieldEntry message = (FourFieldEntry) object;
        ObjectEncoderContext context = (ObjectEncoderContext) rawContext;
        throw null;
    }
}
