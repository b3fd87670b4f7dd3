/*
 * Holds one shared encoder for MessageFourB. The static block assigns INSTANCE first and then
 * builds one annotation for each field number from 1 through 4, all with the default integer
 * encoding. ProtobufEncoderContext reads these numbers as protobuf field numbers.
 */
package app.model2;

import app.core.GeneralUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderFourB implements rc.c_2 {
    public static final ProtoEncoderFourB INSTANCE;

    static {
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        INSTANCE = new ProtoEncoderFourB();
        // Fields 1 to 3 each get their own map keyed by annotation type.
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
        // The last field, 4, goes through GeneralUtils.putAnnotation instead of a direct put.
        FieldAnnotation fieldAnnotation = new FieldAnnotation(4, encoding);
        HashMap hashMap4 = new HashMap();
        GeneralUtils.putAnnotation(fieldAnnotation, hashMap4, fieldAnnotation, hashMap4);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        MessageFourB messageFourB = (MessageFourB) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) obj2;
        throw null;
    }
}
