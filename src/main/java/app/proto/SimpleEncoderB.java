/*
 * Provides a single shared Firebase ObjectEncoder for EventRecord values. Its static initializer
 * builds Protobuf annotations for tags 1 and 2 with the default integer encoding, places tag 1 in
 * an unmodifiable one-entry map, and passes tag 2 to GeneralUtils.registerEncoder.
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

public final class SimpleEncoderB implements ObjectEncoder {
    /**
     * The one shared encoder, assigned first in the static block.
     */
    public static final SimpleEncoderB INSTANCE;

    @Override
    public final void encode(Object value, Object context) throws IOException {
        EventRecord eventRecord = (EventRecord) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        Protobuf.IntEncoding visibility = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new SimpleEncoderB();
        Annotation protobufAnnotation = AtProtobuf.builder().tag(1).intEncoding(visibility).build();
        Map hashMap = new HashMap();
        hashMap.put(protobufAnnotation.annotationType(), protobufAnnotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        // Tag 2 and one empty HashMap fill both argument pairs of registerEncoder.
        Protobuf example = AtProtobuf.builder().tag(2).intEncoding(visibility).build();
        HashMap hashMap2 = new HashMap();
        GeneralUtils.registerEncoder(example, hashMap2, example, hashMap2);
    }
}
