/*
 * Shared ObjectEncoder for ProfileMessage values, created once as INSTANCE at the start of the
 * static initializer. The initializer then builds ten protobuf field descriptors, for tags 1
 * through 10, and gives every one of them the default integer encoding. All but the last are built
 * the same way, and only the tag 10 descriptor goes on to UiHelpers.putAnnotation.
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

public final class EncoderStub5 implements ObjectEncoder {
    public static final EncoderStub5 INSTANCE;

    static {
        Protobuf.IntEncoding options = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new EncoderStub5();
        // Each of tags 1 to 9 repeats the same three steps: build the descriptor with its tag, put
        // it in a new map keyed by annotation type, and wrap a copy of that map as unmodifiable.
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
        Map m4 = new HashMap();
        m4.put(ann4.annotationType(), ann4);
        Collections.unmodifiableMap(new HashMap(m4));

        Protobuf ann5 = AtProtobuf.builder().tag(5).intEncoding(options).build();
        Map m5 = new HashMap();
        m5.put(ann5.annotationType(), ann5);
        Collections.unmodifiableMap(new HashMap(m5));

        Protobuf ann6 = AtProtobuf.builder().tag(6).intEncoding(options).build();
        Map m6 = new HashMap();
        m6.put(ann6.annotationType(), ann6);
        Collections.unmodifiableMap(new HashMap(m6));

        Protobuf ann7 = AtProtobuf.builder().tag(7).intEncoding(options).build();
        Map m7 = new HashMap();
        m7.put(ann7.annotationType(), ann7);
        Collections.unmodifiableMap(new HashMap(m7));

        Protobuf ann8 = AtProtobuf.builder().tag(8).intEncoding(options).build();
        Map m8 = new HashMap();
        m8.put(ann8.annotationType(), ann8);
        Collections.unmodifiableMap(new HashMap(m8));

        Protobuf ann9 = AtProtobuf.builder().tag(9).intEncoding(options).build();
        Map m9 = new HashMap();
        m9.put(ann9.annotationType(), ann9);
        Collections.unmodifiableMap(new HashMap(m9));

        // Tag 10 is the only descriptor handed to UiHelpers.putAnnotation, together with a freshly
        // created HashMap.
        Protobuf ann10 = AtProtobuf.builder().tag(10).intEncoding(options).build();
        HashMap m10 = new HashMap();
        UiHelpers.putAnnotation(ann10, m10, ann10, m10);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        // The value must be a ProfileMessage and the context an ObjectEncoderContext, or these
        // casts throw ClassCastException before anything is written.
        ProfileMessage message = (ProfileMessage) value;
        ObjectEncoderContext e = (ObjectEncoderContext) ctx;
        throw null;
    }
}
