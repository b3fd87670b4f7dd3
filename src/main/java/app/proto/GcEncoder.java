/*
 * Shared ObjectEncoder for GcMessage values. INSTANCE is set by its field initializer, which runs
 * before the static block; that block builds a single @Protobuf descriptor, tag 1 with default
 * integer encoding, and passes it with an empty HashMap to GeneralUtils.registerFieldAnnotation.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.HashMap;

public final class GcEncoder implements ObjectEncoder {
    public static final GcEncoder INSTANCE = new GcEncoder();

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        Protobuf tag = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        HashMap map = new HashMap<>();
        GeneralUtils.registerFieldAnnotation(tag, map, tag, map);
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        GcMessage message = (GcMessage) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o1;
        throw null;
    }
}
