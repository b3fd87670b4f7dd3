/*
 * Provides a singleton ObjectEncoder whose encode casts its arguments to ImmutableListIterator2
 * and ObjectEncoderContext. Its static initializer builds Protobuf descriptors for tags 1, 2 and
 * 3, each with DEFAULT integer encoding.
 */
package app.core;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ReportEncoderVOne implements ObjectEncoder {
    public static final ReportEncoderVOne INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ImmutableListIterator2 immutableListIterator2 = (ImmutableListIterator2) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        Protobuf.IntEncoding encodeMode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ReportEncoderVOne();
        // Yields a Protobuf annotation instance for field 1; build() fixes its tag and encoding.
        Protobuf encodeKey = AtProtobuf.builder().tag(1).intEncoding(encodeMode).build();
        HashMap hashMap = new HashMap();
        // Keyed by Protobuf.class, the result of annotationType(), so each map has one entry.
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(2).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(3).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        // Tag 3 closes the chain and goes with an empty map to GeneralUtils.registerEncoder.
        GeneralUtils.registerEncoder(encodeKey, hashMap, encodeKey, hashMap);
    }
}
