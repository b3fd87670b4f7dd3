/*
 * Shared singleton whose static initializer builds Protobuf field annotations for tags 1, 2 and 3,
 * all with DEFAULT integer encoding, and hands the tag-3 annotation with a fresh HashMap to
 * UiHelpers.putAnnotation. Its a method casts the value to ScalarEvent and the context to rc.d_2.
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

public final class ScalarWriter implements rc.c_2 {
    public static final ScalarWriter INSTANCE;

    static {
        Protobuf.IntEncoding options = Protobuf.IntEncoding.DEFAULT;
        // Assigned first, before the annotations below.
        INSTANCE = new ScalarWriter();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(options).build();
        // Keyed by annotation type, so this map holds exactly one Protobuf entry.
        Map map = new HashMap();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(map));
        Annotation annotation2 = AtProtobuf.builder().tag(2).intEncoding(options).build();
        Map map2 = new HashMap();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(map2));
        Protobuf lastAnnotation = AtProtobuf.builder().tag(3).intEncoding(options).build();
        HashMap lastMap = new HashMap();
        UiHelpers.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        ScalarEvent scalarEvent = (ScalarEvent) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
