/*
 * Shared ObjectEncoder for SessionMessage values, created once as INSTANCE in the static
 * initializer. The initializer builds protobuf field descriptors for tags 1 to 4, each with the
 * default integer encoding. Tags 1 to 3 are each kept in a single-entry map keyed by annotation
 * type. The tag 4 descriptor is passed, with a new HashMap, to UiHelpers.putAnnotation.
 */
package app.collect;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EncoderStub6 implements ObjectEncoder {
    public static final EncoderStub6 INSTANCE;

    static {
        Protobuf.IntEncoding options = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new EncoderStub6();
        Protobuf ann1 = AtProtobuf.builder().tag(1).intEncoding(options).build();
        Map m1 = new HashMap();
        m1.put(ann1.annotationType(), ann1);
        Collections.unmodifiableMap(new HashMap(m1));

        Protobuf ann2 = AtProtobuf.builder().tag(2).intEncoding(options).build();
        Map m2 = new HashMap();
        m2.put(ann2.annotationType(), ann2);
        Collections.unmodifiableMap(new HashMap(m2));

        Protobuf ann3 = AtProtobuf.builder().tag(3).intEncoding(options).build();
        Map m3 = new HashMap();
        m3.put(ann3.annotationType(), ann3);
        Collections.unmodifiableMap(new HashMap(m3));

        Protobuf ann4 = AtProtobuf.builder().tag(4).intEncoding(options).build();
        HashMap m4 = new HashMap();
        UiHelpers.putAnnotation(ann4, m4, ann4, m4);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        // The value must be a SessionMessage and the context an ObjectEncoderContext, or these
        // casts throw ClassCastException.
        SessionMessage message = (SessionMessage) value;
        ObjectEncoderContext e = (ObjectEncoderContext) ctx;
        throw null;
    }
}
