/*
 * Shared singleton whose static initializer builds Protobuf field annotations for tags 1 to 4, all
 * with DEFAULT integer encoding. It wraps tags 1 to 3 in one-entry unmodifiable maps and passes
 * the tag-4 one with a fresh HashMap to UiHelpers.putAnnotation. Its a method casts the value to
 * RefundRecord and the context to rc.d_2.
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

public final class TokenWriter implements rc.c_2 {
    public static final TokenWriter INSTANCE;

    static {
        Protobuf.IntEncoding options = Protobuf.IntEncoding.DEFAULT;
        // Assigned before the annotations, so INSTANCE is ready first.
        INSTANCE = new TokenWriter();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(options).build();
        // Keyed by annotation type, giving one Protobuf entry per map.
        Map map = new HashMap();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap(map));
        Annotation annotation2 = AtProtobuf.builder().tag(2).intEncoding(options).build();
        Map map2 = new HashMap();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap(map2));
        Annotation annotation3 = AtProtobuf.builder().tag(3).intEncoding(options).build();
        Map map3 = new HashMap();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap(map3));
        // The final tag, 4, is typed as Protobuf for putAnnotation.
        Protobuf lastAnnotation = AtProtobuf.builder().tag(4).intEncoding(options).build();
        HashMap lastMap = new HashMap();
        UiHelpers.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        RefundRecord refundRecord = (RefundRecord) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
