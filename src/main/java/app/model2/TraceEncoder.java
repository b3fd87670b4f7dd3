/*
 * Provides one shared ObjectEncoder, INSTANCE, that accepts PaymentNavigationClickListener values.
 * Its static block runs once at class load and assigns INSTANCE before building FieldAnnotation
 * entries numbered 1 to 4, all with IntegerEncoding.DEFAULT. The first three are each copied into
 * a one-entry map keyed by annotationType(), and the fourth, with a new empty map, is handed to
 * GeneralUtils.registerEncoder.
 */
package app.model2;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class TraceEncoder implements ObjectEncoder {
    public static final TraceEncoder INSTANCE;

    static {
        // One DEFAULT encoding object is reused for all four annotations.
        IntegerEncoding integerEncoding = IntegerEncoding.DEFAULT;
        INSTANCE = new TraceEncoder();
        FieldAnnotation fieldAnnotation = new FieldAnnotation(1, integerEncoding);
        HashMap hashMap = new HashMap();
        hashMap.put(fieldAnnotation.annotationType(), fieldAnnotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        FieldAnnotation fieldAnnotation2 = new FieldAnnotation(2, integerEncoding);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(fieldAnnotation2.annotationType(), fieldAnnotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        FieldAnnotation fieldAnnotation3 = new FieldAnnotation(3, integerEncoding);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(fieldAnnotation3.annotationType(), fieldAnnotation3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        FieldAnnotation fieldAnnotation4 = new FieldAnnotation(4, integerEncoding);
        HashMap hashMap4 = new HashMap();
        // registerEncoder receives the fourth annotation and its empty map, each passed twice.
        GeneralUtils.registerEncoder(fieldAnnotation4, hashMap4, fieldAnnotation4, hashMap4);
    }

    @Override // Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        PaymentNavigationClickListener value = (PaymentNavigationClickListener) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
