/*
 * Exposes one shared encoder object for EncodedTypeFive values. Loading the class builds protobuf
 * field annotations for tags 1 through 10, all with default integer encoding. Tags 1 to 9 each go
 * into their own single-entry map keyed by annotation type, which is then copied into an
 * unmodifiable map. Tag 10 is instead passed with a new empty map to UiHelpers.registerEncoder.
 */
package app.face.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class ValueEncoder implements rc.c_2 {
    public static final ValueEncoder INSTANCE;

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        EncodedTypeFive encodedTypeFive = (EncodedTypeFive) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) obj2;
        throw null;
    }

    static {
        // This single DEFAULT integer encoding is used for all ten annotations.
        Protobuf.IntEncoding encodingOption = Protobuf.IntEncoding.DEFAULT;
        // Assigned first in the static block, so the instance exists before any annotation is
        // built.
        INSTANCE = new ValueEncoder();
        // Each annotation differs only by its tag number, from 1 here up to 10 at the end.
        Protobuf dataOutputEncoder = AtProtobuf.builder().tag(1).intEncoding(encodingOption).build();
        HashMap hashMap = new HashMap();
        // Keying by annotationType() gives each map exactly one entry, the Protobuf annotation
        // type mapped to this annotation.
        hashMap.put(dataOutputEncoder.annotationType(), dataOutputEncoder);
        // The copy is taken after the entry is added, so the unmodifiable map also holds that one
        // entry.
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
        Protobuf dataOutputEncoder5 = AtProtobuf.builder().tag(5).intEncoding(encodingOption).build();
        HashMap hashMap5 = new HashMap();
        hashMap5.put(dataOutputEncoder5.annotationType(), dataOutputEncoder5);
        Collections.unmodifiableMap(new HashMap(hashMap5));
        Protobuf dataOutputEncoder6 = AtProtobuf.builder().tag(6).intEncoding(encodingOption).build();
        HashMap hashMap6 = new HashMap();
        hashMap6.put(dataOutputEncoder6.annotationType(), dataOutputEncoder6);
        Collections.unmodifiableMap(new HashMap(hashMap6));
        Protobuf dataOutputEncoder7 = AtProtobuf.builder().tag(7).intEncoding(encodingOption).build();
        HashMap hashMap7 = new HashMap();
        hashMap7.put(dataOutputEncoder7.annotationType(), dataOutputEncoder7);
        Collections.unmodifiableMap(new HashMap(hashMap7));
        Protobuf dataOutputEncoder8 = AtProtobuf.builder().tag(8).intEncoding(encodingOption).build();
        HashMap hashMap8 = new HashMap();
        hashMap8.put(dataOutputEncoder8.annotationType(), dataOutputEncoder8);
        Collections.unmodifiableMap(new HashMap(hashMap8));
        Protobuf dataOutputEncoder9 = AtProtobuf.builder().tag(9).intEncoding(encodingOption).build();
        HashMap hashMap9 = new HashMap();
        hashMap9.put(dataOutputEncoder9.annotationType(), dataOutputEncoder9);
        Collections.unmodifiableMap(new HashMap(hashMap9));
        // Tag 10 is the last field and follows a different path from tags 1 to 9.
        Protobuf dataOutputEncoder10 = AtProtobuf.builder().tag(10).intEncoding(encodingOption).build();
        HashMap hashMap10 = new HashMap();
        // Only this last annotation reaches UiHelpers.registerEncoder, and hashMap10 is still
        // empty when passed, unlike the single-entry maps of the earlier tags.
        UiHelpers.registerEncoder(dataOutputEncoder10, hashMap10, dataOutputEncoder10, hashMap10);
    }
}
