/*
 * Shared singleton with a single Protobuf field annotation, tag 1 with DEFAULT integer encoding,
 * passed with a fresh HashMap to UiHelpers.putAnnotation. Its a method casts the value to
 * ValidatorHolder and the context to rc.d_2.
 */
package app.collect;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.HashMap;

import app.metrics.codec.UiHelpers;

public final class RequestWriter implements rc.c_2 {
    /**
     * Static initializers run in textual order, so INSTANCE exists before the static block below.
     */
    public static final RequestWriter INSTANCE = new RequestWriter();

    static {
        Protobuf.IntEncoding options = Protobuf.IntEncoding.DEFAULT;
        Protobuf lastAnnotation = AtProtobuf.builder().tag(1).intEncoding(options).build();
        HashMap lastMap = new HashMap();
        UiHelpers.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        ValidatorHolder validatorHolder = (ValidatorHolder) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
