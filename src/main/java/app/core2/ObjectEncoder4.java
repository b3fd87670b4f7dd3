/*
 * Keeps one shared INSTANCE for PayloadV7 values. Its static block builds @Protobuf descriptors
 * for tags 1 to 4, all with DEFAULT integer encoding. Tags 1 to 3 each become an unmodifiable copy
 * of a one-entry map keyed by annotation type, and tag 4 goes with a new map to
 * ProfileUtils.registerSerializer. Method a takes the value plus a d_2 context.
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

public final class ObjectEncoder4 implements c_2 {
    public static final ObjectEncoder4 INSTANCE;

    static {
        // One encoding mode serves all four tags; a tag needing SIGNED or FIXED would need its own
        // value here.
        Protobuf.IntEncoding mode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ObjectEncoder4();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(mode).build();
        Map hashMap = new HashMap();
        // The key is the annotation's type, so adding a second Protobuf annotation to this map
        // would replace the first.
        hashMap.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation annotation2 = AtProtobuf.builder().tag(2).intEncoding(mode).build();
        Map hashMap2 = new HashMap();
        hashMap2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Annotation annotation3 = AtProtobuf.builder().tag(3).intEncoding(mode).build();
        Map hashMap3 = new HashMap();
        hashMap3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        Protobuf annotation4 = AtProtobuf.builder().tag(4).intEncoding(mode).build();
        HashMap hashMap4 = new HashMap();
        // Tag 4, the last, is registered with an empty HashMap in both argument pairs.
        ProfileUtils.registerSerializer(annotation4, hashMap4, annotation4, hashMap4);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // A value that is not a PayloadV7 throws ClassCastException here.
        PayloadV7 payloadV7 = (PayloadV7) obj;
        d_2 objectEncoderContext = (d_2) obj2;
        throw null;
    }
}
