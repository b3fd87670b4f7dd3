/*
 * Exposes one shared encoder object for EncodedTypeFour values; loading the class also builds a
 * protobuf field annotation for tag 1 with default integer encoding and passes it, along with a
 * new empty map, to UiHelpers.registerEncoder.
 */
package app.face.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.HashMap;

public final class BoolEncoder implements rc.c_2 {
    /**
     * Created at class load before the static block runs, since static initialisers run in textual
     * order.
     */
    public static final BoolEncoder INSTANCE = new BoolEncoder();

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        EncodedTypeFour encodedTypeFour = (EncodedTypeFour) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) obj2;
        throw null;
    }

    static {
        Protobuf.IntEncoding encodingOption = Protobuf.IntEncoding.DEFAULT;
        Protobuf dataOutputEncoder = AtProtobuf.builder().tag(1).intEncoding(encodingOption).build();
        HashMap hashMap = new HashMap();
        UiHelpers.registerEncoder(dataOutputEncoder, hashMap, dataOutputEncoder, hashMap);
    }
}
