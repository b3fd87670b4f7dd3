/*
 * Holds one shared encoder whose input is a StubEqualityC. The static block assigns INSTANCE first
 * and then builds annotations for field numbers 1 and 2 with the default integer encoding.
 * ProtobufEncoderContext reads these numbers as protobuf field numbers.
 */
package app.model2;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderSeven implements rc.c_2 {
    public static final ProtoEncoderSeven INSTANCE;

    static {
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        INSTANCE = new ProtoEncoderSeven();
        Annotation annotation = new FieldAnnotation(1, encoding);
        Map hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        // Field 2 goes through GeneralUtils.putAnnotation with its own map.
        FieldAnnotation fieldAnnotation = new FieldAnnotation(2, encoding);
        HashMap hashMap2 = new HashMap();
        GeneralUtils.putAnnotation(fieldAnnotation, hashMap2, fieldAnnotation, hashMap2);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        StubEqualityC stubEqualityC = (StubEqualityC) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) obj2;
        throw null;
    }
}
