/*
 * Encoder for ErrorData in the Firebase encoders framework, shared as INSTANCE. Its static block
 * builds one protobuf field descriptor, tag 1, with the default integer encoding.
 */
package app.transport;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DataEncoderE implements ObjectEncoder {

    public static final DataEncoderE INSTANCE = new DataEncoderE();

    static {
        Protobuf.IntEncoding baseBuffer = Protobuf.IntEncoding.DEFAULT;
        // Tag 1 is the only field descriptor this encoder declares.
        Protobuf protoField = AtProtobuf.builder().tag(1).intEncoding(baseBuffer).build();
        HashMap map = new HashMap<>();
        android.support.v4.media.MiscUtils.n(protoField, map, protoField, map);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Input that is not an ErrorData throws ClassCastException here.
        ErrorData errorData = (ErrorData) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
