/*
 * Provides one shared ObjectEncoder for EmptyHolderN2 values, created first in the static
 * initializer. The block then builds FieldAnnotation values numbered 1 to 3, all using
 * IntegerEncoding.DEFAULT. Numbers 1 and 2 each go into a single-entry HashMap keyed by
 * annotationType(), and number 3 is passed with an empty map to GeneralUtils.registerJ8Encoder.
 */
package app.model2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class AnnotatedEncoder3B implements com.google.firebase.encoders.ObjectEncoder {
    public static final AnnotatedEncoder3B INSTANCE;

    @Override
    public final void encode(Object input, Object output) throws IOException {
        // Inputs of any type other than EmptyHolderN2 fail this cast with ClassCastException.
        EmptyHolderN2 encoder = (EmptyHolderN2) input;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        throw null;
    }

    static {
        IntegerEncoding clickListener = IntegerEncoding.DEFAULT;
        INSTANCE = new AnnotatedEncoder3B();
        Annotation ann = new FieldAnnotation(1, clickListener);
        HashMap map0 = new HashMap();
        map0.put(ann.annotationType(), ann);
        Collections.unmodifiableMap(new HashMap(map0));
        Annotation ann2 = new FieldAnnotation(2, clickListener);
        HashMap map1 = new HashMap();
        map1.put(ann2.annotationType(), ann2);
        Collections.unmodifiableMap(new HashMap(map1));
        FieldAnnotation ann3 = new FieldAnnotation(3, clickListener);
        HashMap map2 = new HashMap();
        GeneralUtils.registerJ8Encoder(ann3, map2, ann3, map2);
    }
}
