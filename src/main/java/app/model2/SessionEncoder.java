/*
 * Provides one shared ObjectEncoder, INSTANCE, that accepts MapHolder values. Its static block
 * runs once at class load and assigns INSTANCE first, then builds FieldAnnotation entries numbered
 * 1 and 2 with IntegerEncoding.DEFAULT. The first is copied into a one-entry map keyed by
 * annotationType(), and the second, with a new empty map, goes to GeneralUtils.registerEncoder.
 */
package app.model2;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * The single instance that callers share; it is assigned at the top of the static block.
 */
public final class SessionEncoder implements ObjectEncoder {
    public static final SessionEncoder INSTANCE;

    static {
        IntegerEncoding integerEncoding = IntegerEncoding.DEFAULT;
        INSTANCE = new SessionEncoder();
        FieldAnnotation fieldAnnotation = new FieldAnnotation(1, integerEncoding);
        HashMap hashMap = new HashMap();
        hashMap.put(fieldAnnotation.annotationType(), fieldAnnotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        FieldAnnotation fieldAnnotation2 = new FieldAnnotation(2, integerEncoding);
        HashMap hashMap2 = new HashMap();
        GeneralUtils.registerEncoder(fieldAnnotation2, hashMap2, fieldAnnotation2, hashMap2);
    }

    @Override // Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        MapHolder value = (MapHolder) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
