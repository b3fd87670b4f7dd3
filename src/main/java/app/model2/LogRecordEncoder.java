/*
 * Provides one shared ObjectEncoder, INSTANCE, that accepts EventMessage values. Its static block
 * runs once when the class loads and assigns INSTANCE before anything else, so the instance exists
 * even while the annotations are being built. It then creates FieldAnnotation entries numbered 1
 * through 6, each paired with IntegerEncoding.DEFAULT. The first five are each copied into a
 * one-entry map keyed by annotationType(), and the sixth, together with a new empty map, is handed
 * to GeneralUtils.registerEncoder.
 */
package app.model2;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogRecordEncoder implements ObjectEncoder {
    public static final LogRecordEncoder INSTANCE;

    static {
        // The same DEFAULT integer encoding object is shared by all six annotations.
        IntegerEncoding integerEncoding = IntegerEncoding.DEFAULT;
        INSTANCE = new LogRecordEncoder();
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
        hashMap4.put(fieldAnnotation4.annotationType(), fieldAnnotation4);
        Collections.unmodifiableMap(new HashMap(hashMap4));
        FieldAnnotation fieldAnnotation5 = new FieldAnnotation(5, integerEncoding);
        HashMap hashMap5 = new HashMap();
        hashMap5.put(fieldAnnotation5.annotationType(), fieldAnnotation5);
        Collections.unmodifiableMap(new HashMap(hashMap5));
        FieldAnnotation fieldAnnotation6 = new FieldAnnotation(6, integerEncoding);
        HashMap hashMap6 = new HashMap();
        // registerEncoder receives the sixth annotation and its empty map, each passed twice.
        GeneralUtils.registerEncoder(fieldAnnotation6, hashMap6, fieldAnnotation6, hashMap6);
    }

    @Override // Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        EventMessage value = (EventMessage) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
