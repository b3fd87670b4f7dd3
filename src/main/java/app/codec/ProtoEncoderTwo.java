/*
 * Encoder for EncodedTypeEight values implementing rc.c_2, used through one shared INSTANCE. Its
 * static initializer builds Protobuf field annotations for tags 1 to 3, all with DEFAULT integer
 * encoding.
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

public final class ProtoEncoderTwo implements rc.c_2 {
    /**
     * No instance fields, so a single instance is shared; it is created before the static block
     * runs.
     */
    public static final ProtoEncoderTwo INSTANCE = new ProtoEncoderTwo();

    static {
        // Per-field annotation maps of the encoded properties.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // Tags 1 and 2 each get an annotation keyed by annotation type in a map, then copied into
        // an unmodifiable map.
        Annotation field1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map field1Map = new HashMap<>();
        field1Map.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap<>(field1Map));
        Annotation field2 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map field2Map = new HashMap<>();
        field2Map.put(field2.annotationType(), field2);
        Collections.unmodifiableMap(new HashMap<>(field2Map));
        // Tag 3 is typed as Protobuf and handed with its empty map to ProfileUtils.addProperty.
        Protobuf lastField = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        HashMap lastFieldMap = new HashMap<>();
        ProfileUtils.addProperty(lastField, lastFieldMap, lastField, lastFieldMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // A value of another type fails here with ClassCastException.
        EncodedTypeEight encodedTypeEight = (EncodedTypeEight) obj;
        rc.d_2 context = (rc.d_2) obj2;
        throw null;
    }
}
