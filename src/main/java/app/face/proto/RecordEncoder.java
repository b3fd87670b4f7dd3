/*
 * Exposes one shared encoder object for EncodedTypeThree values. Loading the class builds protobuf
 * field annotations for tags 1 through 5 with default integer encoding. Tags 1 to 4 each go into a
 * single-entry map keyed by annotation type and copied into an unmodifiable map; tag 5 is passed
 * with a new empty map to UiHelpers.registerEncoder.
 */
package app.face.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class RecordEncoder implements rc.c_2 {
    public static final RecordEncoder INSTANCE;

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        EncodedTypeThree encodedTypeThree = (EncodedTypeThree) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) obj2;
        throw null;
    }

    static {
        // All five annotations share this DEFAULT integer encoding.
        Protobuf.IntEncoding encodingOption = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new RecordEncoder();
        Protobuf dataOutputEncoder = AtProtobuf.builder().tag(1).intEncoding(encodingOption).build();
        HashMap hashMap = new HashMap();
        // Each annotation is stored under its own annotation type, so every map holds exactly one
        // entry.
        hashMap.put(dataOutputEncoder.annotationType(), dataOutputEncoder);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Protobuf dataOutputEncoder2 = AtProtobuf.builder().tag(2).intEncoding(encodingOption).build();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(dataOutputEncoder2.annotationType(), dataOutputEncoder2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Protobuf dataOutputEncoder3 = AtProtobuf.builder().tag(3).intEncoding(encodingOption).build();
        HashMap hashMap3 = new HashMap();
        hashMap3.put(dataOutputEncoder3.annotationType(), dataOutputEncoder3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        Protobuf dataOutputEncoder4 = AtProtobuf.builder().tag(4).intEncoding(encodingOption).build();
        HashMap hashMap4 = new HashMap();
        hashMap4.put(dataOutputEncoder4.annotationType(), dataOutputEncoder4);
        Collections.unmodifiableMap(new HashMap(hashMap4));
        // The last tag skips the map entry and goes straight to UiHelpers.registerEncoder with an
        // empty map.
        Protobuf dataOutputEncoder5 = AtProtobuf.builder().tag(5).intEncoding(encodingOption).build();
        HashMap hashMap5 = new HashMap();
        UiHelpers.registerEncoder(dataOutputEncoder5, hashMap5, dataOutputEncoder5, hashMap5);
    }
}
