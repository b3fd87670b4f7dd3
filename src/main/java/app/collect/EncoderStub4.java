/*
 * Shared ObjectEncoder for CounterMessage values, exposed as INSTANCE. Its static block builds one
 * protobuf descriptor for tag 1 with the default integer encoding and passes it, with an empty
 * HashMap, to UiHelpers.putAnnotation.
 */
package app.collect;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;

public final class EncoderStub4 implements ObjectEncoder {
    public static final EncoderStub4 INSTANCE = new EncoderStub4();

    static {
        Protobuf.IntEncoding options = Protobuf.IntEncoding.DEFAULT;
        Protobuf ann1 = AtProtobuf.builder().tag(1).intEncoding(options).build();
        HashMap m1 = new HashMap();
        UiHelpers.putAnnotation(ann1, m1, ann1, m1);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        // These casts throw ClassCastException unless they are given a CounterMessage and an
        // ObjectEncoderContext.
        CounterMessage message = (CounterMessage) value;
        ObjectEncoderContext e = (ObjectEncoderContext) ctx;
        throw null;
    }
}
