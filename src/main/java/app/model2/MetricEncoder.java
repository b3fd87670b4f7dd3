/*
 * Provides a shared ObjectEncoder, INSTANCE, for MetricRecord values; INSTANCE is set by its field
 * initializer before the static block runs, and that block builds one FieldAnnotation numbered 1
 * with IntegerEncoding.DEFAULT and passes it, with an empty map, to GeneralUtils.registerEncoder.
 */
package app.model2;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

public final class MetricEncoder implements ObjectEncoder {
    public static final MetricEncoder INSTANCE = new MetricEncoder();

    static {
        IntegerEncoding integerEncoding = IntegerEncoding.DEFAULT;
        FieldAnnotation fieldAnnotation = new FieldAnnotation(1, integerEncoding);
        HashMap hashMap = new HashMap();
        GeneralUtils.registerEncoder(fieldAnnotation, hashMap, fieldAnnotation, hashMap);
    }

    @Override // Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        MetricRecord value = (MetricRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
