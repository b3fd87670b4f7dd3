/*
 * Exposes one shared encoder object for LabelerKey values. Loading the class builds protobuf field
 * annotations for tags 1, 2 and 3, all with default integer encoding; tags 1 and 2 each go into
 * their own single-entry map, and tag 3 is passed with a new empty map to
 * UiHelpers.registerEncoder.
 */
package app.face.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ListEncoder implements rc.c_2 {
    public static final ListEncoder INSTANCE;

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        LabelerKey labelerKey = (LabelerKey) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) obj2;
        throw null;
    }

    static {
        Protobuf.IntEncoding encodingOption = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ListEncoder();
        Protobuf dataOutputEncoder = AtProtobuf.builder().tag(1).intEncoding(encodingOption).build();
        HashMap hashMap = new HashMap();
        // Keying by annotationType() gives the map exactly one entry, for the Protobuf annotation
        // type.
        hashMap.put(dataOutputEncoder.annotationType(), dataOutputEncoder);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Protobuf dataOutputEncoder2 = AtProtobuf.builder().tag(2).intEncoding(encodingOption).build();
        HashMap hashMap2 = new HashMap();
        hashMap2.put(dataOutputEncoder2.annotationType(), dataOutputEncoder2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Protobuf dataOutputEncoder3 = AtProtobuf.builder().tag(3).intEncoding(encodingOption).build();
        HashMap hashMap3 = new HashMap();
        UiHelpers.registerEncoder(dataOutputEncoder3, hashMap3, dataOutputEncoder3, hashMap3);
    }
}
