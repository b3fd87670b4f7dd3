package app.model2;

import app.core.GeneralUtils;
import app.encoding.Encoder;
import app.encoding.EncodingContext;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Shared single instance; the static block builds annotations numbered 1 to 3.
 */
public final class ConfigEncoder implements Encoder {
    public static final ConfigEncoder INSTANCE;

    static {
        IntegerEncoding integerEncoding = IntegerEncoding.DEFAULT;
        INSTANCE = new ConfigEncoder();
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
        // Only annotation 3 and its map are passed to registerEncoder.
        GeneralUtils.registerEncoder(fieldAnnotation3, hashMap3, fieldAnnotation3, hashMap3);
    }

    @Override // Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        PaymentFragment value = (PaymentFragment) obj;
        EncodingContext context = (EncodingContext) obj2;
        throw null;
    }
}
