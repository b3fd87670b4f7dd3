package app.codec;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.profile.ProfileUtils;
import rc.c_2;
import rc.d_2;

/**
 * Encoder registered as a single shared instance; field tags 1 to 3 use default integer encoding.
 */
public final class ClearcutEventEncoder implements c_2 {
    public static final ClearcutEventEncoder INSTANCE;

    static {
        IntegerEncoding integerEncoding = IntegerEncoding.DEFAULT;
        ClearcutEventEncoder clearcutEventEncoder = new ClearcutEventEncoder();
        INSTANCE = clearcutEventEncoder;
        IntTagAnnotation intTagAnnotation = new IntTagAnnotation(1, integerEncoding);
        Map hashMap = new HashMap();
        hashMap.put(intTagAnnotation.annotationType(), intTagAnnotation);
        // The unmodifiable copy is discarded, so only the annotation construction runs.
        Collections.unmodifiableMap(new HashMap(hashMap));
        IntTagAnnotation intTagAnnotation2 = new IntTagAnnotation(2, integerEncoding);
        Map hashMap2 = new HashMap();
        hashMap2.put(intTagAnnotation2.annotationType(), intTagAnnotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        IntTagAnnotation intTagAnnotation3 = new IntTagAnnotation(3, integerEncoding);
        HashMap hashMap3 = new HashMap();
        ProfileUtils.putAnnotation(intTagAnnotation3, hashMap3, intTagAnnotation3, hashMap3);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ModelRecord modelRecord = (ModelRecord) obj;
        d_2 objectEncoderContext = (d_2) obj2;
        throw null;
    }
}
