/*
 * Provides a single shared Firebase ObjectEncoder for SixFieldMessage values. Its static
 * initializer builds Protobuf annotations for tags 1 to 6 with the default integer encoding. Tags
 * 1 to 5 are each placed in a one-entry map keyed by the annotation's type, and that map is copied
 * into an unmodifiable map. Tag 6 and a fresh HashMap are passed to GeneralUtils.registerEncoder.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.core.GeneralUtils;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SextEncoder implements ObjectEncoder {
    /**
     * The one shared encoder, assigned before any annotation is built.
     */
    public static final SextEncoder INSTANCE;

    @Override
    public final void encode(Object value, Object context) throws IOException {
        SixFieldMessage sixFieldMessage = (SixFieldMessage) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // All six tags share this encoding, so changing it here affects every field.
        Protobuf.IntEncoding visibility = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new SextEncoder();
        // Tags 1 to 5 each follow these three steps: build the annotation, key it by
        // Protobuf.class in a new map, then wrap a copy in an unmodifiable map.
        Annotation protobufAnnotation = AtProtobuf.builder().tag(1).intEncoding(visibility).build();
        Map hashMap = new HashMap();
        hashMap.put(protobufAnnotation.annotationType(), protobufAnnotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Annotation protobufAnnotation2 = AtProtobuf.builder().tag(2).intEncoding(visibility).build();
        Map hashMap2 = new HashMap();
        hashMap2.put(protobufAnnotation2.annotationType(), protobufAnnotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Annotation protobufAnnotation3 = AtProtobuf.builder().tag(3).intEncoding(visibility).build();
        Map hashMap3 = new HashMap();
        hashMap3.put(protobufAnnotation3.annotationType(), protobufAnnotation3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        Annotation protobufAnnotation4 = AtProtobuf.builder().tag(4).intEncoding(visibility).build();
        Map hashMap4 = new HashMap();
        hashMap4.put(protobufAnnotation4.annotationType(), protobufAnnotation4);
        Collections.unmodifiableMap(new HashMap(hashMap4));
        Annotation protobufAnnotation5 = AtProtobuf.builder().tag(5).intEncoding(visibility).build();
        Map hashMap5 = new HashMap();
        hashMap5.put(protobufAnnotation5.annotationType(), protobufAnnotation5);
        Collections.unmodifiableMap(new HashMap(hashMap5));
        // Tag 6 is kept as a Protobuf. It fills the first and third arguments of registerEncoder,
        // and the one empty HashMap fills the other two.
        Protobuf example = AtProtobuf.builder().tag(6).intEncoding(visibility).build();
        HashMap hashMap6 = new HashMap();
        GeneralUtils.registerEncoder(example, hashMap6, example, hashMap6);
    }
}
