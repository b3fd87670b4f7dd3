package app.collect;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.metrics.codec.UiHelpers;

/**
 * Encoder for ShippingRecord values with field annotations one and two.
 */
public final class ProfileWriter implements rc.c_2 {
    public static final ProfileWriter INSTANCE;

    static {
        CodecOptions options = CodecOptions.DEFAULT;
        INSTANCE = new ProfileWriter();
        Annotation annotation = new IntegerAnnotation(1, options);
        Map map = new HashMap();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(map));
        // The last field, number two, is registered through the helper rather than a wrapped copy.
        IntegerAnnotation lastAnnotation = new IntegerAnnotation(2, options);
        HashMap lastMap = new HashMap();
        UiHelpers.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        ShippingRecord shippingRecord = (ShippingRecord) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        // Always throws once the casts pass.
        throw null;
    }
}
