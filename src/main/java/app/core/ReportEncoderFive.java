/*
 * Provides a singleton ObjectEncoder whose encode casts its arguments to LevelProvider and
 * ObjectEncoderContext. Its static initializer builds Protobuf field descriptors for tags 1
 * through 3, all with DEFAULT integer encoding.
 */
package app.core;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ReportEncoderFive implements ObjectEncoder {
    public static final ReportEncoderFive INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LevelProvider levelProvider = (LevelProvider) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // One encoding mode feeds every descriptor below, so changing it changes all three tags.
        Protobuf.IntEncoding encodeMode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ReportEncoderFive();
        Protobuf encodeKey = AtProtobuf.builder().tag(1).intEncoding(encodeMode).build();
        HashMap hashMap = new HashMap();
        // annotationType() returns the Protobuf annotation class, so each map holds exactly one
        // entry.
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(2).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(3).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        // The tag-3 descriptor and the freshly created, still empty map are passed to
        // GeneralUtils.registerEncoder.
        GeneralUtils.registerEncoder(encodeKey, hashMap, encodeKey, hashMap);
    }
}
