package app.collect;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.metrics.codec.UiHelpers;

/**
 * Encoder for RefundRecord values with four numbered fields.
 */
public final class TokenWriter implements rc.c_2 {
    public static final TokenWriter INSTANCE;

    static {
        CodecOptions options = CodecOptions.DEFAULT;
        INSTANCE = new TokenWriter();
        Annotation annotation = new IntegerAnnotation(1, options);
        Map map = new HashMap();
        map.put(annotation.annotationType(), annotation);
        // The unmodifiable copy is created and discarded, leaving no reference behind.
        Collections.unmodifiableMap(new HashMap(map));
        Annotation annotation2 = new IntegerAnnotation(2, options);
        Map map2 = new HashMap();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(map2));
        Annotation annotation3 = new IntegerAnnotation(3, options);
        Map map3 = new HashMap();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap(map3));
        // Field four, the last, goes through the helper with the same annotation and map passed
        // twice.
        IntegerAnnotation lastAnnotation = new IntegerAnnotation(4, options);
        HashMap lastMap = new HashMap();
        UiHelpers.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        RefundRecord refundRecord = (RefundRecord) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        // Always throws after the casts succeed.
        throw null;
    }
}
