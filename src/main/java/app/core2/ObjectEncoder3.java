/*
 * Keeps one shared INSTANCE for PayloadQ6 values. Class loading builds @Protobuf descriptors for
 * tags 1, 2 and 3, all with DEFAULT integer encoding. The first two go into single-entry maps
 * copied into unmodifiable views, and tag 3 goes with a new map to
 * ProfileUtils.registerSerializer. Method a receives the value and a d_2 context.
 */
package app.core2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.profile.ProfileUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import rc.c_2;
import rc.d_2;

public final class ObjectEncoder3 implements c_2 {
    public static final ObjectEncoder3 INSTANCE;

    static {
        Protobuf.IntEncoding mode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ObjectEncoder3();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(mode).build();
        Map hashMap = new HashMap();
        // annotationType() is the key, so this map holds only the Protobuf entry for tag 1.
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation annotation2 = AtProtobuf.builder().tag(2).intEncoding(mode).build();
        Map hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Protobuf annotation3 = AtProtobuf.builder().tag(3).intEncoding(mode).build();
        HashMap hashMap3 = new HashMap();
        // Registration takes tag 3 paired with an empty HashMap, passed twice.
        ProfileUtils.registerSerializer(annotation3, hashMap3, annotation3, hashMap3);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // Casting throws ClassCastException for anything other than PayloadQ6.
        PayloadQ6 payloadQ6 = (PayloadQ6) obj;
        d_2 objectEncoderContext = (d_2) obj2;
        throw null;
    }
}
