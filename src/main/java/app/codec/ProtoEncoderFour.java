/*
 * Encoder for PayloadRecord values implementing rc.c_2, used via one shared INSTANCE. Its static
 * initializer builds Protobuf annotations for tags 1 and 2 with DEFAULT integer encoding.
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

public final class ProtoEncoderFour implements rc.c_2 {
    public static final ProtoEncoderFour INSTANCE = new ProtoEncoderFour();

    static {
        // Per-field annotation maps of the encoded properties.
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // Tag 1's annotation is mapped by its annotation type, then copied into an unmodifiable
        // map.
        Annotation field1 = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map field1Map = new HashMap<>();
        field1Map.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap<>(field1Map));
        // Tag 2 is typed as Protobuf and handed, with an empty map, to ProfileUtils.addProperty.
        Protobuf lastField = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap lastFieldMap = new HashMap<>();
        ProfileUtils.addProperty(lastField, lastFieldMap, lastField, lastFieldMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // Wrong value types fail here with ClassCastException.
        PayloadRecord payloadRecord = (PayloadRecord) obj;
        rc.d_2 context = (rc.d_2) obj2;
        throw null;
    }
}
