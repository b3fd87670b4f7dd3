package app.model2;

import app.core.GeneralUtils;
import app.encoding.Encoder;
import app.encoding.EncodingContext;

import java.io.IOException;
import java.util.HashMap;

/**
 * INSTANCE is initialised before the static block, following source order.
 */
public final class ProcessEncoder implements Encoder {
    public static final ProcessEncoder INSTANCE = new ProcessEncoder();

    static {
        IntegerEncoding integerEncoding = IntegerEncoding.DEFAULT;
        FieldAnnotation fieldAnnotation = new FieldAnnotation(1, integerEncoding);
        HashMap hashMap = new HashMap();
        // A single annotation numbered 1 is registered with an empty map.
        GeneralUtils.registerEncoder(fieldAnnotation, hashMap, fieldAnnotation, hashMap);
    }

    @Override // Encoder
    public final void encode(Object obj, Object obj2) throws IOException {
        EmptyHolder value = (EmptyHolder) obj;
        EncodingContext context = (EncodingContext) obj2;
        throw null;
    }
}
