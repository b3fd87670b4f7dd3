/*
 * Provides a singleton ObjectEncoder whose encode casts its arguments to FourFieldMessage and
 * ObjectEncoderContext. Its static initializer builds Protobuf descriptors for tags 1 through 4,
 * in order, all with DEFAULT integer encoding.
 */
package app.core;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ReportEncoderWOne implements ObjectEncoder {
    public static final ReportEncoderWOne INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        FourFieldMessage fourFieldMessage = (FourFieldMessage) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        // Every descriptor below uses this mode, so the four tags share one integer encoding.
        Protobuf.IntEncoding encodeMode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ReportEncoderWOne();
        // Builds the Protobuf annotation instance for field number 1.
        Protobuf encodeKey = AtProtobuf.builder().tag(1).intEncoding(encodeMode).build();
        HashMap hashMap = new HashMap();
        // The key is Protobuf.class from annotationType(), so the map has a single entry.
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(2).intEncoding(encodeMode).build();
        // Replaces the previous map, so the tag-2 entry stands alone.
        hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(3).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(4).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        // The tag-4 descriptor and a fresh, empty map are what GeneralUtils.registerEncoder
        // receives.
        GeneralUtils.registerEncoder(encodeKey, hashMap, encodeKey, hashMap);
    }
}
