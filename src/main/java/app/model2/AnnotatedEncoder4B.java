/*
 * Provides one shared ObjectEncoder for Payload4B values, set up by the static initializer. It
 * creates the singleton and four FieldAnnotation values numbered 1 to 4, all with
 * IntegerEncoding.DEFAULT. Numbers 1 to 3 are each stored in a one-entry HashMap keyed by
 * annotationType(), and number 4 is passed along with an empty map to
 * GeneralUtils.registerJ8Encoder.
 */
package app.model2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class AnnotatedEncoder4B implements com.google.firebase.encoders.ObjectEncoder {
    public static final AnnotatedEncoder4B INSTANCE;

    @Override
    public final void encode(Object input, Object output) throws IOException {
        // Casting fails with ClassCastException when the input is not a Payload4B or the output is
        // not an ObjectEncoderContext.
        Payload4B payload = (Payload4B) input;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        throw null;
    }

    static {
        IntegerEncoding clickListener = IntegerEncoding.DEFAULT;
        INSTANCE = new AnnotatedEncoder4B();
        Annotation ann = new FieldAnnotation(1, clickListener);
        HashMap map0 = new HashMap();
        map0.put(ann.annotationType(), ann);
        Collections.unmodifiableMap(new HashMap(map0));
        Annotation ann2 = new FieldAnnotation(2, clickListener);
        HashMap map1 = new HashMap();
        map1.put(ann2.annotationType(), ann2);
        Collections.unmodifiableMap(new HashMap(map1));
        Annotation ann3 = new FieldAnnotation(3, clickListener);
        HashMap map2 = new HashMap();
        map2.put(ann3.annotationType(), ann3);
        Collections.unmodifiableMap(new HashMap(map2));
        FieldAnnotation ann4 = new FieldAnnotation(4, clickListener);
        HashMap map3 = new HashMap();
        GeneralUtils.registerJ8Encoder(ann4, map3, ann4, map3);
    }
}
