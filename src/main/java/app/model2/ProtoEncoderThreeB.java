/*
 * Holds one shared encoder for MessageThreeB. The static block assigns INSTANCE first and then
 * builds one annotation per field number from 1 through 3, all with the default integer encoding.
 * ProtobufEncoderContext reads these numbers as protobuf field numbers.
 */
package app.model2;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderThreeB implements rc.c_2 {
    public static final ProtoEncoderThreeB INSTANCE;

    static {
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        INSTANCE = new ProtoEncoderThreeB();
        // Fields 1 and 2 each get their own map keyed by annotation type.
        Annotation annotation = new FieldAnnotation(1, encoding);
        Map hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation annotation2 = new FieldAnnotation(2, encoding);
        Map hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        // The last field, 3, goes through GeneralUtils.putAnnotation instead of a direct put.
        FieldAnnotation fieldAnnotation = new FieldAnnotation(3, encoding);
        HashMap hashMap3 = new HashMap();
        GeneralUtils.putAnnotation(fieldAnnotation, hashMap3, fieldAnnotation, hashMap3);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        MessageThreeB messageThreeB = (MessageThreeB) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) obj2;
        throw null;
    }
}
