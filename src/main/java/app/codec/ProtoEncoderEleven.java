package app.codec;

import app.profile.ProfileUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderEleven implements rc.c_2 {
    public static final ProtoEncoderEleven INSTANCE = new ProtoEncoderEleven();

    static {
        // Per-field annotation maps of the encoded properties.
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        // Tags 1 to 4 use DEFAULT encoding; each unmodifiable copy is dropped.
        Annotation field1 = new FieldTagAnnotation(1, encoding);
        Map field1Map = new HashMap<>();
        field1Map.put(field1.annotationType(), field1);
        // The result is not kept, so this line has no lasting effect apart from the allocation.
        Collections.unmodifiableMap(new HashMap<>(field1Map));
        Annotation field2 = new FieldTagAnnotation(2, encoding);
        Map field2Map = new HashMap<>();
        field2Map.put(field2.annotationType(), field2);
        Collections.unmodifiableMap(new HashMap<>(field2Map));
        Annotation field3 = new FieldTagAnnotation(3, encoding);
        Map field3Map = new HashMap<>();
        field3Map.put(field3.annotationType(), field3);
        Collections.unmodifiableMap(new HashMap<>(field3Map));
        Annotation field4 = new FieldTagAnnotation(4, encoding);
        Map field4Map = new HashMap<>();
        field4Map.put(field4.annotationType(), field4);
        Collections.unmodifiableMap(new HashMap<>(field4Map));
        // Tag 5 is the last field and the only one handed to addProperty.
        FieldTagAnnotation lastField = new FieldTagAnnotation(5, encoding);
        HashMap lastFieldMap = new HashMap<>();
        ProfileUtils.addProperty(lastField, lastFieldMap, lastField, lastFieldMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        EncodedTypeNine encodedTypeNine = (EncodedTypeNine) obj;
        rc.d_2 context = (rc.d_2) obj2;
        // Always throws NullPointerException; a non-EncodedTypeNine argument fails at the cast
        // first.
        throw null;
    }
}
