/*
 * Provides one shared ObjectEncoder for FourFieldMessage messages, exposed as INSTANCE. The static
 * initializer builds a Protobuf field annotation for each tag from 1 to 4, all with default int
 * encoding. The tag-4 annotation goes to FieldDescriptors.addAnnotation with a new HashMap.
 */
package app.collect;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import shared.FieldDescriptors;

public final class FieldEncoderFour implements ObjectEncoder {

    public static final FieldEncoderFour INSTANCE;

    static {
        Protobuf.IntEncoding options = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new FieldEncoderFour();
        // Tags 1 to 3 each get a map keyed by the annotation's type, holding that annotation.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(options).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(options).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = AtProtobuf.builder().tag(3).intEncoding(options).build();
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Protobuf lastAnnotation = AtProtobuf.builder().tag(4).intEncoding(options).build();
        HashMap map6 = new HashMap<>();
        FieldDescriptors.addAnnotation(lastAnnotation, map6, lastAnnotation, map6);
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Either cast throws ClassCastException if the encoder gets a different message or context
        // type.
        FourFieldMessage message = (FourFieldMessage) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o1;
        throw null;
    }
}
