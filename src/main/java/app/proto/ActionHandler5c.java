/*
 * Handles MessageLa values through a shared rc.c_2 singleton. Class loading builds one tag-1
 * Protobuf annotation with DEFAULT encoding and passes it with an empty HashMap to
 * GeneralUtils.registerS7Encoder.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;
import app.core.GeneralUtils;

public final class ActionHandler5c implements rc.c_2 {
    /**
     * The field is initialised at its declaration, which runs before the static block.
     */
    public static final ActionHandler5c INSTANCE = new ActionHandler5c();

    static {
        Protobuf.IntEncoding proto = Protobuf.IntEncoding.DEFAULT;

        Protobuf f1 = AtProtobuf.builder().tag(1).intEncoding(proto).build();
        HashMap incoming = new HashMap<>();

        GeneralUtils.registerS7Encoder(f1, incoming, f1, incoming);
    }

    @Override
    public final void a(Object value, Object ctx) throws IOException {
        MessageLa msg = (MessageLa) value;
        rc.d_2 context = (rc.d_2) ctx;
        throw null;
    }
}
