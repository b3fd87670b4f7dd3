/*
 * Builds one Protobuf annotation for tag 1 with DEFAULT int encoding while the class initializes,
 * passes it with an empty map to GeneralUtils.registerEncoder, and shares one encoder through
 * INSTANCE. Its encode method casts its arguments to DeviceEvent and ObjectEncoderContext before
 * throwing.
 */
package app.core;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;

public final class OneFieldEncoder
implements ObjectEncoder {
    public static final OneFieldEncoder INSTANCE;

    static {
        Protobuf.IntEncoding encodeMode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new OneFieldEncoder();
        Protobuf annotationKey = AtProtobuf.builder().tag(1).intEncoding(encodeMode).build();
        HashMap hashMap = new HashMap();
        GeneralUtils.registerEncoder(annotationKey, hashMap, annotationKey, hashMap);
    }

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        // An argument that is not a DeviceEvent fails here with ClassCastException.
        DeviceEvent deviceEvent = (DeviceEvent)object;
        ObjectEncoderContext context = (ObjectEncoderContext)object2;
        // Always fails with a NullPointerException.
        throw null;
    }
}
