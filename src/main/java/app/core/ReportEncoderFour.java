/*
 * Provides a singleton ObjectEncoder whose encode casts its arguments to MessageEight and
 * ObjectEncoderContext. Class initialization builds Protobuf descriptors for tags 1 and 2, both
 * with DEFAULT integer encoding.
 */
package app.core;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ReportEncoderFour implements ObjectEncoder {
    public static final ReportEncoderFour INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MessageEight messageEight = (MessageEight) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        Protobuf.IntEncoding encodeMode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ReportEncoderFour();
        // AtProtobuf.builder() yields an instance of the Protobuf annotation that carries field
        // number 1.
        Protobuf encodeKey = AtProtobuf.builder().tag(1).intEncoding(encodeMode).build();
        HashMap hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(2).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        // Only the tag-2 descriptor, with a new empty map, reaches registerEncoder; tag 1 stays in
        // its local map.
        GeneralUtils.registerEncoder(encodeKey, hashMap, encodeKey, hashMap);
    }
}
