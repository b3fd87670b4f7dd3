/*
 * Provides a single shared Firebase ObjectEncoder for EqualityStub values. Its static initializer
 * builds Protobuf annotations for tags 1 to 4 with the default integer encoding. Tags 1 to 3 are
 * each keyed by annotation type in a one-entry map, which is then copied into an unmodifiable map.
 * Tag 4 goes to GeneralUtils.registerEncoder.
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

public final class QuadEncoder implements ObjectEncoder {
    /**
     * The one shared encoder, assigned first in the static block.
     */
    public static final QuadEncoder INSTANCE;

    @Override
    public final void encode(Object value, Object context) throws IOException {
        EqualityStub equalityStub = (EqualityStub) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // All four tags share this encoding.
        Protobuf.IntEncoding visibility = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new QuadEncoder();
        // Tags 1 to 3 each get their own map, keyed by Protobuf.class, and an unmodifiable copy of
        // it.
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
        // Tag 4 and one empty HashMap fill both argument pairs of registerEncoder.
        Protobuf example = AtProtobuf.builder().tag(4).intEncoding(visibility).build();
        HashMap hashMap4 = new HashMap();
        GeneralUtils.registerEncoder(example, hashMap4, example, hashMap4);
    }
}
