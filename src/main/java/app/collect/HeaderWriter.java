/*
 * Shared singleton whose static initializer builds Protobuf field annotations for tags 1 and 2
 * with the DEFAULT integer encoding and passes the tag-2 annotation with a fresh HashMap to
 * UiHelpers.putAnnotation. Its a method casts the value to HeaderRecord and the context to rc.d_2.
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

public final class HeaderWriter implements rc.c_2 {
    public static final HeaderWriter INSTANCE;

    static {
        Protobuf.IntEncoding options = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new HeaderWriter();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(options).build();
        Map map = new HashMap();
        // One-entry map keyed by the annotation's type, Protobuf.
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(map));
        Protobuf lastAnnotation = AtProtobuf.builder().tag(2).intEncoding(options).build();
        HashMap lastMap = new HashMap();
        UiHelpers.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        HeaderRecord headerRecord = (HeaderRecord) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
