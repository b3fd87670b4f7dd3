package app.model2;

import app.core.GeneralUtils;
import app.encoding.Encoder;
import app.encoding.EncodingContext;

import java.io.IOException;
import java.util.HashMap;

/**
 * INSTANCE is set before the static block runs, as field initialisers and static blocks run in
 * source order.
 */
public final class MetricEncoder implements Encoder {
    public static final MetricEncoder INSTANCE = new MetricEncoder();

    static {
        IntegerEncoding integerEncoding = IntegerEncoding.DEFAULT;
        FieldAnnotation fieldAnnotation = new FieldAnnotation(1, integerEncoding);
        HashMap hashMap = new HashMap();
        // A single annotation numbered 1 is registered with an empty map.
        GeneralUtils.registerEncoder(fieldAnnotation, hashMap, fieldAnnotation, hashMap);
    }

    @Override // Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        MetricRecord value = (MetricRecord) obj;
        EncodingContext context = (EncodingContext) obj2;
        throw null;
    }
}
