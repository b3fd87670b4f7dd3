/*
 * Firebase ObjectEncoder for ProtoMessageB, reached through a shared INSTANCE. It declares one
 * tag-1 annotation that uses the default integer encoding.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;
import java.io.IOException;
import java.util.HashMap;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ProtoEncoderD implements ObjectEncoder {
    public static final ProtoEncoderD INSTANCE = new ProtoEncoderD();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A wrong argument type fails here with ClassCastException before the throw runs.
        ProtoMessageB protoMessageB = (ProtoMessageB) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Always fails with a NullPointerException.
        throw null;
    }

    static {
        // The single tag-1 annotation is handed to GeneralUtils.putAnnotation along with an empty
        // HashMap.
        Protobuf.IntEncoding shelter = Protobuf.IntEncoding.DEFAULT;
        Protobuf charge = AtProtobuf.builder().tag(1).intEncoding(shelter).build();
        HashMap map = new HashMap<>();
        GeneralUtils.putAnnotation(charge, map, charge, map);
    }
}
