/*
 * Shared PayloadF9 encoder with a single Protobuf field annotation, tag 1 with default int
 * encoding, built at class load.
 */
package app.collect2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

public final class PayloadF9Encoder implements rc.c_2 {

    /**
     * Exists before the static block runs, since static initializers follow source order.
     */
    public static final PayloadF9Encoder INSTANCE = new PayloadF9Encoder();

    static {
        // A single field tag, 1, with the default strategy, handed straight to MiscUtils.o.
        Protobuf.IntEncoding encodingStrategy2 = Protobuf.IntEncoding.DEFAULT;
        Protobuf lastAnnotation = AtProtobuf.builder().tag(1).intEncoding(encodingStrategy2).build();
        HashMap lastMap = new HashMap();
        android.support.v4.media.MiscUtils.o(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        PayloadF9 payloadF9 = (PayloadF9) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
