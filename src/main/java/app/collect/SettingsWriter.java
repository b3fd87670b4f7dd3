/*
 * Shared singleton whose static initializer builds Protobuf field annotations for tags 1 to 5 with
 * the DEFAULT integer encoding. It wraps tags 1 to 4 in one-entry unmodifiable maps and passes the
 * tag-5 annotation with a fresh HashMap to UiHelpers.putAnnotation. Its a method casts the value
 * to ChargeRecord and the context to rc.d_2.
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

public final class SettingsWriter implements rc.c_2 {
    public static final SettingsWriter INSTANCE;

    static {
        Protobuf.IntEncoding options = Protobuf.IntEncoding.DEFAULT;
        // INSTANCE is set before any annotation is built, so it is already assigned while the rest
        // of this block runs.
        INSTANCE = new SettingsWriter();
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(options).build();
        // A one-entry map keyed by the annotation's type, Protobuf, then copied into an
        // unmodifiable map.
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
        Annotation annotation4 = AtProtobuf.builder().tag(4).intEncoding(options).build();
        Map map4 = new HashMap();
        map4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap(map4));
        // Tag 5 is the last field and the only one typed as Protobuf for putAnnotation.
        Protobuf lastAnnotation = AtProtobuf.builder().tag(5).intEncoding(options).build();
        HashMap lastMap = new HashMap();
        UiHelpers.putAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        ChargeRecord chargeRecord = (ChargeRecord) value;
        rc.d_2 encoderContext = (rc.d_2) context;
        throw null;
    }
}
