/*
 * Provides a singleton ObjectEncoder whose encode casts its arguments to MessageEightB and
 * ObjectEncoderContext. Class initialization builds six Protobuf descriptors, tags 1 through 6 in
 * ascending order, each with DEFAULT integer encoding.
 */
package app.core;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ReportEncoderVFour implements ObjectEncoder {
    public static final ReportEncoderVFour INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MessageEightB messageEightB = (MessageEightB) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        Protobuf.IntEncoding encodeMode = Protobuf.IntEncoding.DEFAULT;
        // Set at the start of class initialization, before the chain of descriptors runs.
        INSTANCE = new ReportEncoderVFour();
        // Field number 1 with the shared DEFAULT mode; no other annotation property is set.
        Protobuf encodeKey = AtProtobuf.builder().tag(1).intEncoding(encodeMode).build();
        HashMap hashMap = new HashMap();
        // annotationType() returns Protobuf.class, so that class is the single key.
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(2).intEncoding(encodeMode).build();
        // A fresh map for each tag keeps every descriptor in its own one-entry map.
        hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(3).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(4).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(5).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(6).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        // Only the tag-6 descriptor, paired with an empty map, is passed on to
        // GeneralUtils.registerEncoder.
        GeneralUtils.registerEncoder(encodeKey, hashMap, encodeKey, hashMap);
    }
}
