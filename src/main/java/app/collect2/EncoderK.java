/*
 * Implements a Firebase ObjectEncoder for MultimapHolder values, shared through one INSTANCE.
 * Class initialization builds Protobuf field annotations for tags 1 and 2 with DEFAULT integer
 * encoding. It then passes the tag 2 annotation, with a new map, to UiHelpers.putAnnotation.
 * encode casts its Object arguments to MultimapHolder and ObjectEncoderContext.
 */
package app.collect2;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EncoderK implements ObjectEncoder {
    /**
     * Created once during class initialization, before any annotation is built.
     */
    public static final EncoderK INSTANCE;

    static {
        // Both tags share this DEFAULT integer encoding.
        Protobuf.IntEncoding encodingStrategy = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new EncoderK();
        // One annotation map per field tag; only the last one is handed on.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encodingStrategy).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        // Tag 2 is the highest field number, and its annotation and the still-empty map are each
        // passed twice.
        Protobuf lastTag = AtProtobuf.builder().tag(2).intEncoding(encodingStrategy).build();
        HashMap lastMap = new HashMap<>();
        UiHelpers.putAnnotation(lastTag, lastMap, lastTag, lastMap);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value of any other type fails here with ClassCastException.
        MultimapHolder multimapHolder = (MultimapHolder) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
