/*
 * Provides a single shared Firebase ObjectEncoder for ProtoValue values. Its only annotation, tag
 * 1 with the default integer encoding, is passed straight to GeneralUtils.registerEncoder.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;
import java.io.IOException;
import java.util.HashMap;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SingleEncoder implements ObjectEncoder {
    /**
     * Unlike the other encoders, this one is created at its declaration, ahead of the static
     * block.
     */
    public static final SingleEncoder INSTANCE = new SingleEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ProtoValue protoValue = (ProtoValue) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        Protobuf.IntEncoding visibility = Protobuf.IntEncoding.DEFAULT;
        Protobuf example = AtProtobuf.builder().tag(1).intEncoding(visibility).build();
        HashMap hashMap = new HashMap();
        // The same annotation and the same empty map fill both argument pairs.
        GeneralUtils.registerEncoder(example, hashMap, example, hashMap);
    }
}
