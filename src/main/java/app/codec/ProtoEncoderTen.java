/*
 * Encoder for EncodedTypeTen values implementing rc.c_2, used through one shared INSTANCE. Its
 * static initializer builds Protobuf field annotations for tags 1 to 6, all with DEFAULT integer
 * encoding, once when the class is initialized. Method a receives the value together with an
 * rc.d_2 context.
 */
package app.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.profile.ProfileUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderTen implements rc.c_2 {
    /**
     * No instance fields, so one shared instance is enough; static initializers run in textual
     * order, so it is created before the static block.
     */
    public static final ProtoEncoderTen INSTANCE = new ProtoEncoderTen();

    static {
        // Per-field annotation maps of the encoded properties.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // Tags 1 to 5 each get an annotation stored in a map keyed by annotation type, then copied
        // into an unmodifiable map.
        Annotation field1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map field1Map = new HashMap<>();
        field1Map.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap<>(field1Map));
        Annotation field2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map field2Map = new HashMap<>();
        field2Map.put(field2.annotationType(), field2);
        Collections.unmodifiableMap(new HashMap<>(field2Map));
        Annotation field3 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map field3Map = new HashMap<>();
        field3Map.put(field3.annotationType(), field3);
        Collections.unmodifiableMap(new HashMap<>(field3Map));
        Annotation field4 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        Map field4Map = new HashMap<>();
        field4Map.put(field4.annotationType(), field4);
        Collections.unmodifiableMap(new HashMap<>(field4Map));
        Annotation field5 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        Map field5Map = new HashMap<>();
        field5Map.put(field5.annotationType(), field5);
        Collections.unmodifiableMap(new HashMap<>(field5Map));
        // Tag 6 differs: it is typed as Protobuf and passed with its still-empty map to
        // ProfileUtils.addProperty.
        Protobuf lastField = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
        HashMap lastFieldMap = new HashMap<>();
        ProfileUtils.addProperty(lastField, lastFieldMap, lastField, lastFieldMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // The casts come first, so a value or context of another type fails with
        // ClassCastException.
        EncodedTypeTen encodedTypeTen = (EncodedTypeTen) obj;
        rc.d_2 context = (rc.d_2) obj2;
        throw null;
    }
}
