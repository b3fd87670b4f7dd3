/*
 * Provides one shared ObjectEncoder for ConfigConstants messages, exposed as INSTANCE. The static
 * initializer builds a Protobuf field annotation for each tag from 1 to 3, all with default int
 * encoding. The tag-3 annotation goes to FieldDescriptors.addAnnotation with a new HashMap.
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

public final class FieldEncoderFive implements ObjectEncoder {

    public static final FieldEncoderFive INSTANCE;

    static {
        Protobuf.IntEncoding options = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new FieldEncoderFive();
        // Each annotation sits in its own map keyed by its annotation type.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(options).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(options).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Protobuf lastAnnotation = AtProtobuf.builder().tag(3).intEncoding(options).build();
        HashMap map4 = new HashMap<>();
        FieldDescriptors.addAnnotation(lastAnnotation, map4, lastAnnotation, map4);
    }

    @Override
    public final void encode(Object o, Object o1) throws IOException {
        // Either cast throws ClassCastException if the encoder gets a different message or context
        // type.
        ConfigConstants message = (ConfigConstants) o;
        ObjectEncoderContext context = (ObjectEncoderContext) o1;
        throw null;
    }
}
