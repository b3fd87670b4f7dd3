/*
 * Holds one shared encoder for MessageEight. The static block creates a field annotation numbered
 * 1 with the default integer encoding and passes it, with a new map, to
 * GeneralUtils.putAnnotation.
 */
package app.model2;

import app.core.GeneralUtils;

import java.io.IOException;
import java.util.HashMap;

public final class ProtoEncoderEight implements rc.c_2 {
    public static final ProtoEncoderEight INSTANCE = new ProtoEncoderEight();

    static {
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        FieldAnnotation fieldAnnotation = new FieldAnnotation(1, encoding);
        HashMap hashMap = new HashMap();
        GeneralUtils.putAnnotation(fieldAnnotation, hashMap, fieldAnnotation, hashMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        MessageEight messageEight = (MessageEight) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) obj2;
        throw null;
    }
}
