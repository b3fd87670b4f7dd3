/*
 * Singleton object encoder for CacheEntry values. Its static initializer first creates the shared
 * INSTANCE, then builds protobuf field annotations for tags 1 to 4, all with the DEFAULT integer
 * encoding held in visibility, each in its own map keyed by annotation type. Only the tag 4
 * annotation and its map go on to UiHelpers.putProperty.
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

public final class ByteFieldSerializer implements ObjectEncoder {
    public static final ByteFieldSerializer INSTANCE;

    static {
        // field property annotations are built but not kept
        Protobuf.IntEncoding visibility = Protobuf.IntEncoding.DEFAULT;
        // Assigned at the start of class initialization, so every caller shares this one encoder.
        INSTANCE = new ByteFieldSerializer();
        Annotation property1 = AtProtobuf.builder().tag(1).intEncoding(visibility).build();
        Map properties1 = new HashMap<>();
        properties1.put(property1.annotationType(), property1);
        Collections.unmodifiableMap(new HashMap<>(properties1));
        Annotation property2 = AtProtobuf.builder().tag(2).intEncoding(visibility).build();
        Map properties2 = new HashMap<>();
        properties2.put(property2.annotationType(), property2);
        Collections.unmodifiableMap(new HashMap<>(properties2));
        Annotation property3 = AtProtobuf.builder().tag(3).intEncoding(visibility).build();
        Map properties3 = new HashMap<>();
        properties3.put(property3.annotationType(), property3);
        Collections.unmodifiableMap(new HashMap<>(properties3));
        // Tag 4 is the only annotation typed as Protobuf; it and its map are each passed twice to
        // putProperty.
        Protobuf property4 = AtProtobuf.builder().tag(4).intEncoding(visibility).build();
        HashMap properties4 = new HashMap<>();
        UiHelpers.putProperty(property4, properties4, property4, properties4);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The first argument must be a CacheEntry and the second an ObjectEncoderContext, or these
        // casts throw ClassCastException.
        CacheEntry cacheEntry = (CacheEntry) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
