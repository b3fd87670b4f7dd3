/*
 * Provides one shared ObjectEncoder for Payload5B values, prepared by the static initializer.
 * After creating the singleton, the block builds seven FieldAnnotation values numbered 1 through 7
 * that share IntegerEncoding.DEFAULT. Numbers 1 to 6 are each stored alone in a new HashMap, and
 * number 7 is handed with an empty HashMap to GeneralUtils.registerJ8Encoder.
 */
package app.model2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class AnnotatedEncoder5B implements com.google.firebase.encoders.ObjectEncoder {
    public static final AnnotatedEncoder5B INSTANCE;

    @Override
    public final void encode(Object input, Object output) throws IOException {
        // The casts tie this encoder to Payload5B inputs and an ObjectEncoderContext output; any
        // other type throws ClassCastException, while a null input passes the cast unchanged.
        Payload5B payload = (Payload5B) input;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        throw null;
    }

    static {
        IntegerEncoding clickListener = IntegerEncoding.DEFAULT;
        INSTANCE = new AnnotatedEncoder5B();
        Annotation ann = new FieldAnnotation(1, clickListener);
        HashMap map0 = new HashMap();
        // Using annotationType() as the key means a second annotation of the same type would
        // replace the first in this map.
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
        Annotation ann4 = new FieldAnnotation(4, clickListener);
        HashMap map3 = new HashMap();
        map3.put(ann4.annotationType(), ann4);
        Collections.unmodifiableMap(new HashMap(map3));
        Annotation ann5 = new FieldAnnotation(5, clickListener);
        HashMap map4 = new HashMap();
        map4.put(ann5.annotationType(), ann5);
        Collections.unmodifiableMap(new HashMap(map4));
        Annotation ann6 = new FieldAnnotation(6, clickListener);
        HashMap map5 = new HashMap();
        map5.put(ann6.annotationType(), ann6);
        Collections.unmodifiableMap(new HashMap(map5));
        FieldAnnotation ann7 = new FieldAnnotation(7, clickListener);
        HashMap map6 = new HashMap();
        GeneralUtils.registerJ8Encoder(ann7, map6, ann7, map6);
    }
}
