/*
 * Provides one shared ObjectEncoder for Payload8 values. Its static initializer creates the
 * singleton and stores FieldAnnotation number 1, with IntegerEncoding.DEFAULT, alone in a HashMap
 * keyed by annotation type. It then passes number 2, also DEFAULT, together with an empty HashMap
 * to GeneralUtils.registerJ8Encoder.
 */
package app.model2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class AnnotatedEncoder8 implements com.google.firebase.encoders.ObjectEncoder {
    public static final AnnotatedEncoder8 INSTANCE;

    @Override
    public final void encode(Object input, Object output) throws IOException {
        // Inputs other than Payload8 fail this cast with ClassCastException.
        Payload8 payload = (Payload8) input;
        ObjectEncoderContext context = (ObjectEncoderContext) output;
        throw null;
    }

    static {
        IntegerEncoding clickListener = IntegerEncoding.DEFAULT;
        INSTANCE = new AnnotatedEncoder8();
        Annotation ann1 = new FieldAnnotation(1, clickListener);
        Map map0 = new HashMap();
        map0.put(ann1.annotationType(), ann1);

        Collections.unmodifiableMap(new HashMap(map0));

        FieldAnnotation ann2 = new FieldAnnotation(2, clickListener);
        HashMap map1 = new HashMap();

        GeneralUtils.registerJ8Encoder(ann2, map1, ann2, map1);

    }
}
