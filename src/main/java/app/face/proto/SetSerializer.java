/*
 * Singleton object encoder for ProtoMessageFive values. Its static initializer first creates the
 * shared INSTANCE, then builds protobuf field annotations for tags 1 to 3 with the DEFAULT integer
 * encoding. Only the tag 3 annotation and its map go on to UiHelpers.putProperty.
 */
package app.face.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SetSerializer implements ObjectEncoder {
    public static final SetSerializer INSTANCE;

    static {
        // field property annotations are built but not kept
        Protobuf.IntEncoding visibility = Protobuf.IntEncoding.DEFAULT;
        // Assigned at the start of class initialization, so every caller shares this one encoder.
        INSTANCE = new SetSerializer();
        Annotation property1 = AtProtobuf.builder().tag(1).intEncoding(visibility).build();
        Map properties1 = new HashMap<>();
        properties1.put(property1.annotationType(), property1);
        Collections.unmodifiableMap(new HashMap<>(properties1));
        Annotation property2 = AtProtobuf.builder().tag(2).intEncoding(visibility).build();
        Map properties2 = new HashMap<>();
        properties2.put(property2.annotationType(), property2);
        Collections.unmodifiableMap(new HashMap<>(properties2));
        // Tag 3 is the only annotation typed as Protobuf; it and its map are each passed twice to
        // putProperty.
        Protobuf property3 = AtProtobuf.builder().tag(3).intEncoding(visibility).build();
        HashMap properties3 = new HashMap<>();
        UiHelpers.putProperty(property3, properties3, property3, properties3);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The first argument must be a ProtoMessageFive and the second an ObjectEncoderContext, or
        // these casts throw ClassCastException.
        ProtoMessageFive cacheInfoOrBuilder = (ProtoMessageFive) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
