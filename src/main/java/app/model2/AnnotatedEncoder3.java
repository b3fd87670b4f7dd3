/*
 * Provides one shared ObjectEncoder for Payload2 values, set up in the static initializer. That
 * block creates the singleton and builds FieldAnnotation values numbered 1 to 4 with
 * IntegerEncoding.DEFAULT. Numbers 1 to 3 are each stored in their own HashMap keyed by annotation
 * type, and number 4 is handed with an empty map to GeneralUtils.registerJ8Encoder.
 */
package app.model2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class AnnotatedEncoder3 implements com.google.firebase.encoders.ObjectEncoder {
    public static final AnnotatedEncoder3 INSTANCE;

    @Override
    public final void encode(Object input, Object output) throws IOException {
        // A non-Payload2 input or a context of another type makes the cast throw
        // ClassCastException.
        Payload2 payload = (Payload2) input;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        throw null;
    }

    static {
        IntegerEncoding clickListener = IntegerEncoding.DEFAULT;
        INSTANCE = new AnnotatedEncoder3();
        Annotation ann1 = new FieldAnnotation(1, clickListener);
        Map map0 = new HashMap();
        map0.put(ann1.annotationType(), ann1);

        Collections.unmodifiableMap(new HashMap(map0));

        Annotation ann2 = new FieldAnnotation(2, clickListener);
        Map map1 = new HashMap();
        map1.put(ann2.annotationType(), ann2);

        Collections.unmodifiableMap(new HashMap(map1));

        Annotation ann3 = new FieldAnnotation(3, clickListener);
        Map map2 = new HashMap();
        map2.put(ann3.annotationType(), ann3);

        Collections.unmodifiableMap(new HashMap(map2));

        FieldAnnotation ann4 = new FieldAnnotation(4, clickListener);
        // Unlike the three earlier maps, this one gets no entry before it is passed on.
        HashMap map3 = new HashMap();

        GeneralUtils.registerJ8Encoder(ann4, map3, ann4, map3);

    }
}
