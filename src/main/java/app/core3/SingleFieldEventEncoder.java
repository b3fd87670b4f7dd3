/*
 * Supplies one shared SingleFieldEventEncoder, created in the field initialiser before the static
 * block runs. At class load it builds a tag-1 Protobuf config with the default integer encoding
 * and passes it to UiHelpers.addProperty with a new map.
 */
package app.core3;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.util.HashMap;

public final class SingleFieldEventEncoder implements rc.c_2 {
    public static final SingleFieldEventEncoder INSTANCE = new SingleFieldEventEncoder();

    static {
        Protobuf.IntEncoding encodingType = Protobuf.IntEncoding.DEFAULT;
        Protobuf protobufConfig = AtProtobuf.builder().tag(1).intEncoding(encodingType).build();
        HashMap properties = new HashMap<>();
        UiHelpers.addProperty(protobufConfig, properties, protobufConfig, properties);
    }

    @Override
    public final void a(Object obj, Object ctx) throws IOException {
        // The casts throw ClassCastException if obj is not a SingleFieldEvent or ctx is not an
        // rc.d_2.
        SingleFieldEvent singleFieldEvent = (SingleFieldEvent) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) ctx;
        throw null;
    }
}
