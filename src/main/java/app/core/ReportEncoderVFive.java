/*
 * Provides a singleton ObjectEncoder whose encode casts its arguments to MessageNineB and
 * ObjectEncoderContext. Its static initializer builds Protobuf descriptors for tags 3, 4 and 5,
 * each with DEFAULT integer encoding.
 */
package app.core;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ReportEncoderVFive implements ObjectEncoder {
    public static final ReportEncoderVFive INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MessageNineB messageNineB = (MessageNineB) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        Protobuf.IntEncoding encodeMode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ReportEncoderVFive();
        // Numbering starts at 3 here, so tags 1 and 2 get no descriptor in this class.
        Protobuf encodeKey = AtProtobuf.builder().tag(3).intEncoding(encodeMode).build();
        HashMap hashMap = new HashMap();
        // Holds one entry, keyed by the Protobuf annotation class that annotationType() returns.
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(4).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(5).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        // Tag 5, the last one, reaches GeneralUtils.registerEncoder together with an empty map.
        GeneralUtils.registerEncoder(encodeKey, hashMap, encodeKey, hashMap);
    }
}
