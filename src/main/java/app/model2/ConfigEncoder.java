/*
 * Provides one shared ObjectEncoder, INSTANCE, that accepts PaymentFragment values. The static
 * block runs once at class load: it assigns INSTANCE, builds FieldAnnotation entries numbered 1, 2
 * and 3 with IntegerEncoding.DEFAULT, copies the first two into one-entry maps keyed by
 * annotationType(), and hands the third with a new empty map to GeneralUtils.registerEncoder.
 */
package app.model2;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ConfigEncoder implements ObjectEncoder {
    public static final ConfigEncoder INSTANCE;

    static {
        IntegerEncoding integerEncoding = IntegerEncoding.DEFAULT;
        INSTANCE = new ConfigEncoder();
        FieldAnnotation fieldAnnotation = new FieldAnnotation(1, integerEncoding);
        HashMap hashMap = new HashMap();
        hashMap.put(fieldAnnotation.annotationType(), fieldAnnotation);
        // Each map is keyed by annotationType(), so it holds exactly one entry.
        Collections.unmodifiableMap(new HashMap(hashMap));
        FieldAnnotation fieldAnnotation2 = new FieldAnnotation(2, integerEncoding);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(fieldAnnotation2.annotationType(), fieldAnnotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        FieldAnnotation fieldAnnotation3 = new FieldAnnotation(3, integerEncoding);
        HashMap hashMap3 = new HashMap();
        GeneralUtils.registerEncoder(fieldAnnotation3, hashMap3, fieldAnnotation3, hashMap3);
    }

    @Override // Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        PaymentFragment value = (PaymentFragment) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
