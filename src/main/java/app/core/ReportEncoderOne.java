/*
 * Provides a singleton ObjectEncoder whose encode casts its arguments to MessageOne and
 * ObjectEncoderContext. Its static initializer runs once when the class loads and builds Protobuf
 * descriptors for tags 1 through 7 in ascending order, all with DEFAULT integer encoding.
 */
package app.core;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ReportEncoderOne implements ObjectEncoder {
    public static final ReportEncoderOne INSTANCE;

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MessageOne messageOne = (MessageOne) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }

    static {
        Protobuf.IntEncoding encodeMode = Protobuf.IntEncoding.DEFAULT;
        // Assigned as the first step of class initialization, before any descriptor is built.
        INSTANCE = new ReportEncoderOne();
        // Builds the Protobuf annotation for field number 1; tag and intEncoding are the only
        // properties set.
        Protobuf encodeKey = AtProtobuf.builder().tag(1).intEncoding(encodeMode).build();
        HashMap hashMap = new HashMap();
        // Keyed by annotationType(), which is Protobuf.class, so the map has a single entry.
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(2).intEncoding(encodeMode).build();
        // Each tag gets a new HashMap, so no entry carries over from the previous step.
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
        hashMap.put(encodeKey.annotationType(), encodeKey);
        Collections.unmodifiableMap(new HashMap(hashMap));
        encodeKey = AtProtobuf.builder().tag(7).intEncoding(encodeMode).build();
        hashMap = new HashMap();
        // The tag-7 descriptor and a new, empty map are passed to GeneralUtils.registerEncoder in
        // the order key, map, key, map.
        GeneralUtils.registerEncoder(encodeKey, hashMap, encodeKey, hashMap);
    }
}
