/*
 * Provides one shared ObjectEncoder for TwoFieldMessage messages, exposed as INSTANCE. The static
 * initializer builds Protobuf field annotations for tags 1 and 2 with default int encoding. The
 * tag-2 annotation goes to FieldDescriptors.addAnnotation with a new HashMap.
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

public final class FieldEncoderSix implements ObjectEncoder {

    public static final FieldEncoderSix INSTANCE;

    static {
        Protobuf.IntEncoding options = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new FieldEncoderSix();
        // The tag-1 annotation is put in a map keyed by its annotation type.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(options).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Protobuf lastAnnotation = AtProtobuf.builder().tag(2).intEncoding(options).build();
        HashMap map2 = new HashMap<>();
        FieldDescriptors.addAnnotation(lastAnnotation, map2, lastAnnotation, map2);
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Either cast throws ClassCastException if the encoder gets a different message or context
        // type.
        TwoFieldMessage message = (TwoFieldMessage) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o1;
        throw null;
    }
}
