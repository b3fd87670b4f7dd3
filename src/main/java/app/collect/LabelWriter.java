/*
 * Shared singleton whose static initializer builds Protobuf field annotations for tags 1 and 2,
 * both with DEFAULT integer encoding, and passes the tag-2 one with a new HashMap to
 * UiHelpers.putAnnotation. Its a method casts the value to PayoutRecord and the context to rc.d_2.
 */
package app.collect;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.metrics.codec.UiHelpers;

public final class LabelWriter implements rc.c_2 {
    public static final LabelWriter INSTANCE;

    static {
        Protobuf.IntEncoding options = Protobuf.IntEncoding.DEFAULT;
        // Set before any annotation is built.
        INSTANCE = new LabelWriter();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(options).build();
        Map map = new HashMap();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(map));
        Protobuf lastAnnotation = AtProtobuf.builder().tag(2).intEncoding(options).build();
        HashMap lastMap = new HashMap();
        UiHelpers.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        PayoutRecord payoutRecord = (PayoutRecord) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
