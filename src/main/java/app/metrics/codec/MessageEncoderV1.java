/*
 * Singleton Firebase protobuf encoder for MessageU values. Its static initializer builds seven
 * Protobuf field annotations tagged 1 through 7, all with default integer encoding. The tag-7
 * annotation is passed to FieldAnnotations.register together with a new empty HashMap. INSTANCE is
 * assigned in the same static block, so it exists as soon as the class is initialised.
 */
package app.metrics.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MessageEncoderV1 implements rc.c_2 {
    public static final MessageEncoderV1 INSTANCE;

    static {
        Protobuf.IntEncoding integerEncoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new MessageEncoderV1();
        // Tags 1 to 6 are each put into a map of their own, keyed by their annotation type.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(integerEncoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(integerEncoding).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = AtProtobuf.builder().tag(3).intEncoding(integerEncoding).build();
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = AtProtobuf.builder().tag(4).intEncoding(integerEncoding).build();
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation4 = AtProtobuf.builder().tag(5).intEncoding(integerEncoding).build();
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        Annotation annotation5 = AtProtobuf.builder().tag(6).intEncoding(integerEncoding).build();
        Map map10 = new HashMap<>();
        map10.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map10));
        Protobuf lastAnnotation = AtProtobuf.builder().tag(7).intEncoding(integerEncoding).build();
        HashMap map12 = new HashMap<>();
        // The same annotation and the same map are passed as both the first and the second pair of
        // arguments.
        FieldAnnotations.register(lastAnnotation, map12, lastAnnotation, map12);
    }

    @Override
    public final void a(Object object, Object object2) throws IOException {
        // The arguments are cast to MessageU and rc.d_2, so other types fail with
        // ClassCastException.
        MessageU message = (MessageU) object;
        rc.d_2 objectContext = (rc.d_2) object2;
        throw null;
    }
}
