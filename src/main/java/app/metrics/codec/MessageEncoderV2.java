/*
 * Singleton Firebase protobuf encoder for EncodedMessage values. Its static initializer builds
 * Protobuf field annotations tagged 1 through 3 with default integer encoding, then passes the
 * tag-3 annotation, twice, to FieldAnnotations.register along with one new empty HashMap.
 */
package app.metrics.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MessageEncoderV2 implements rc.c_2 {
    public static final MessageEncoderV2 INSTANCE;

    static {
        Protobuf.IntEncoding integerEncoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new MessageEncoderV2();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(integerEncoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(integerEncoding).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Protobuf lastAnnotation = AtProtobuf.builder().tag(3).intEncoding(integerEncoding).build();
        HashMap map4 = new HashMap<>();
        FieldAnnotations.register(lastAnnotation, map4, lastAnnotation, map4);
    }

    @Override
    public final void a(Object object, Object object2) throws IOException {
        // The arguments are cast to EncodedMessage and rc.d_2, so other types fail with
        // ClassCastException.
        EncodedMessage message = (EncodedMessage) object;
        rc.d_2 objectContext = (rc.d_2) object2;
        throw null;
    }
}
