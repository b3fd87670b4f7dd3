package app.model2;

import app.core.GeneralUtils;
import app.encoding.Encoder;
import app.encoding.EncodingContext;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Shared single instance; the static block builds annotations numbered 1 and 2.
 */
public final class SessionEncoder implements Encoder {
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
        // Only annotation 2 is passed to registerEncoder.
        GeneralUtils.registerEncoder(fieldAnnotation2, hashMap2, fieldAnnotation2, hashMap2);
    }

    @Override // Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        MapHolder value = (MapHolder) obj;
        EncodingContext context = (EncodingContext) obj2;
        throw null;
    }
}
