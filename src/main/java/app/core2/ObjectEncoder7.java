/*
 * Keeps one shared INSTANCE for PayloadR6 values. Class loading passes a single @Protobuf
 * descriptor, tag 1 with DEFAULT encoding, to ProfileUtils.registerSerializer along with an empty
 * map.
 */
package app.core2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.profile.ProfileUtils;
import java.io.IOException;
import java.util.HashMap;
import rc.c_2;
import rc.d_2;

public final class ObjectEncoder7 implements c_2 {
    /**
     * Static initializers run in textual order, so INSTANCE is set before the registration block
     * below runs.
     */
    public static final ObjectEncoder7 INSTANCE = new ObjectEncoder7();

    static {
        Protobuf.IntEncoding mode = Protobuf.IntEncoding.DEFAULT;
        Protobuf annotation = AtProtobuf.builder().tag(1).intEncoding(mode).build();
        HashMap hashMap = new HashMap();
        ProfileUtils.registerSerializer(annotation, hashMap, annotation, hashMap);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        PayloadR6 payloadR6 = (PayloadR6) obj;
        d_2 objectEncoderContext = (d_2) obj2;
        throw null;
    }
}
