/*
 * Holds one shared encoder for MessageThree, the widest of these encoders with six fields. The
 * static block assigns INSTANCE first, then builds one annotation per field number from 1 through
 * 6, all with the default integer encoding. ProtobufEncoderContext reads these numbers as protobuf
 * field numbers.
 */
package app.model2;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderThree implements rc.c_2 {
    public static final ProtoEncoderThree INSTANCE;

    static {
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        INSTANCE = new ProtoEncoderThree();
        // Fields 1 to 5 each get their own map keyed by the annotation's type, so each descriptor
        // carries one annotation entry.
        Annotation annotation = new FieldAnnotation(1, encoding);
        Map hashMap = new HashMap();
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation annotation2 = new FieldAnnotation(2, encoding);
        Map hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Annotation annotation3 = new FieldAnnotation(3, encoding);
        Map hashMap3 = new HashMap();
        hashMap3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        Annotation annotation4 = new FieldAnnotation(4, encoding);
        Map hashMap4 = new HashMap();
        hashMap4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap(hashMap4));
        Annotation annotation5 = new FieldAnnotation(5, encoding);
        Map hashMap5 = new HashMap();
        hashMap5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap(hashMap5));
        // The last field, 6, goes through GeneralUtils.putAnnotation instead of a direct put.
        FieldAnnotation fieldAnnotation = new FieldAnnotation(6, encoding);
        HashMap hashMap6 = new HashMap();
        GeneralUtils.putAnnotation(fieldAnnotation, hashMap6, fieldAnnotation, hashMap6);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        MessageThree messageThree = (MessageThree) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) obj2;
        throw null;
    }
}
