/*
 * Provides a single shared ObjectEncoder for FocusListener2 values. The static initializer builds
 * protobuf field descriptors for tags 1 to 4 with DEFAULT integer encoding and stores each in a
 * map keyed by its annotation type. It passes the tag 4 descriptor, with an empty map, to
 * UiHelpers.registerEncoder. No per-call state is kept, so INSTANCE can be shared.
 */
package app.face.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FocusListener2StubWriter implements ObjectEncoder {
    public static final FocusListener2StubWriter INSTANCE;

    static {
        Protobuf.IntEncoding encodingMode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new FocusListener2StubWriter();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encodingMode).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(encodingMode).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = AtProtobuf.builder().tag(3).intEncoding(encodingMode).build();
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        // Only the last descriptor, tag 4, is declared as Protobuf and passed on to
        // registerEncoder; the descriptors for tags 1 to 3 stay local to this block.
        Protobuf dataOutputEncoder = AtProtobuf.builder().tag(4).intEncoding(encodingMode).build();
        HashMap map6 = new HashMap<>();
        UiHelpers.registerEncoder(dataOutputEncoder, map6, dataOutputEncoder, map6);
    }

    /**
     * Casts the value to FocusListener2 and the context to ObjectEncoderContext; other types fail
     * with ClassCastException.
     */
    @Override
    public final void encode(Object object, Object context) throws IOException {
        object = (FocusListener2)object;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)context;
        throw null;
    }
}
