package app.codec;

import app.profile.ProfileUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderFour implements rc.c_2 {
    public static final ProtoEncoderFour INSTANCE = new ProtoEncoderFour();

    static {
        // Per-field annotation maps of the encoded properties.
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        // The unmodifiable copy of tag 1's map is built and then dropped.
        Annotation field1 = new FieldTagAnnotation(1, encoding);
        Map field1Map = new HashMap<>();
        field1Map.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap<>(field1Map));
        // Tag 2 is the last field and the only one registered.
        FieldTagAnnotation lastField = new FieldTagAnnotation(2, encoding);
        HashMap lastFieldMap = new HashMap<>();
        ProfileUtils.addProperty(lastField, lastFieldMap, lastField, lastFieldMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        PayloadRecord payloadRecord = (PayloadRecord) obj;
        rc.d_2 context = (rc.d_2) obj2;
        // Always throws NullPointerException; a wrong argument type fails at the cast first.
        throw null;
    }
}
