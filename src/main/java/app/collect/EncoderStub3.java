/*
 * Shared ObjectEncoder for Sentinel messages, created once as INSTANCE in the static initializer.
 * The initializer builds protobuf field descriptors for tags 1 to 3, each with the default integer
 * encoding. The tag 3 descriptor is passed, together with a new HashMap, to
 * UiHelpers.putAnnotation.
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

public final class EncoderStub3 implements ObjectEncoder {
    public static final EncoderStub3 INSTANCE;

    static {
        Protobuf.IntEncoding options = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new EncoderStub3();
        // Tags 1 and 2 each get their own descriptor, stored in a single-entry map keyed by its
        // annotation type.
        Protobuf ann1 = AtProtobuf.builder().tag(1).intEncoding(options).build();
        Map m1 = new HashMap();
        m1.put(ann1.annotationType(), ann1);
        Collections.unmodifiableMap(new HashMap(m1));

        Protobuf ann2 = AtProtobuf.builder().tag(2).intEncoding(options).build();
        Map m2 = new HashMap();
        m2.put(ann2.annotationType(), ann2);
        Collections.unmodifiableMap(new HashMap(m2));

        Protobuf ann3 = AtProtobuf.builder().tag(3).intEncoding(options).build();
        HashMap m3 = new HashMap();
        UiHelpers.putAnnotation(ann3, m3, ann3, m3);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        // The value must be a Sentinel and the context an ObjectEncoderContext, or these casts
        // throw ClassCastException.
        Sentinel message = (Sentinel) value;
        ObjectEncoderContext e = (ObjectEncoderContext) ctx;
        throw null;
    }
}
