package app.codec;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.profile.ProfileUtils;
import rc.c_2;
import rc.d_2;

/**
 * Encoder registered as a single shared instance; field tags 1 to 7 use default integer encoding.
 */
public final class MetricsEncoder implements c_2 {
    public static final MetricsEncoder INSTANCE;

    static {
        IntegerEncoding integerEncoding = IntegerEncoding.DEFAULT;
        MetricsEncoder metricsEncoder = new MetricsEncoder();
        INSTANCE = metricsEncoder;
        IntTagAnnotation intTagAnnotation = new IntTagAnnotation(1, integerEncoding);
        Map hashMap = new HashMap();
        hashMap.put(intTagAnnotation.annotationType(), intTagAnnotation);
        // Each unmodifiable copy in this block is discarded, so the tag maps built here are not
        // kept.
        Collections.unmodifiableMap(new HashMap(hashMap));
        IntTagAnnotation intTagAnnotation2 = new IntTagAnnotation(2, integerEncoding);
        Map hashMap2 = new HashMap();
        hashMap2.put(intTagAnnotation2.annotationType(), intTagAnnotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        IntTagAnnotation intTagAnnotation3 = new IntTagAnnotation(3, integerEncoding);
        Map hashMap3 = new HashMap();
        hashMap3.put(intTagAnnotation3.annotationType(), intTagAnnotation3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        IntTagAnnotation intTagAnnotation4 = new IntTagAnnotation(4, integerEncoding);
        Map hashMap4 = new HashMap();
        hashMap4.put(intTagAnnotation4.annotationType(), intTagAnnotation4);
        Collections.unmodifiableMap(new HashMap(hashMap4));
        IntTagAnnotation intTagAnnotation5 = new IntTagAnnotation(5, integerEncoding);
        Map hashMap5 = new HashMap();
        hashMap5.put(intTagAnnotation5.annotationType(), intTagAnnotation5);
        Collections.unmodifiableMap(new HashMap(hashMap5));
        IntTagAnnotation intTagAnnotation6 = new IntTagAnnotation(6, integerEncoding);
        Map hashMap6 = new HashMap();
        hashMap6.put(intTagAnnotation6.annotationType(), intTagAnnotation6);
        Collections.unmodifiableMap(new HashMap(hashMap6));
        IntTagAnnotation intTagAnnotation7 = new IntTagAnnotation(7, integerEncoding);
        HashMap hashMap7 = new HashMap();
        // The last tag goes through the shared helper rather than the inline put used for tags 1
        // to 6.
        ProfileUtils.putAnnotation(intTagAnnotation7, hashMap7, intTagAnnotation7, hashMap7);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        TraceRecord traceRecord = (TraceRecord) obj;
        d_2 objectEncoderContext = (d_2) obj2;
        throw null;
    }
}
