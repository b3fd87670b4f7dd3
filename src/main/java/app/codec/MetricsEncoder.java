/*
 * Makes the one shared encoder instance when the class loads and builds protobuf field annotations
 * for tags 1 through 7, all with the default integer encoding. Each annotation is put in its own
 * map keyed by annotation type, and the tag-7 annotation, together with a new map, goes to
 * ProfileUtils.putAnnotation.
 */
package app.codec;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.profile.ProfileUtils;
import rc.c_2;
import rc.d_2;

public final class MetricsEncoder implements c_2 {
    /**
     * Assigned first in the static block, so the annotation setup that follows runs after the
     * instance exists.
     */
    public static final MetricsEncoder INSTANCE;

    static {
        Protobuf.IntEncoding integerEncoding = Protobuf.IntEncoding.DEFAULT;
        MetricsEncoder metricsEncoder = new MetricsEncoder();
        INSTANCE = metricsEncoder;
        // Every tag uses the same AtProtobuf builder chain, and only the tag number changes from
        // block to block.
        Protobuf intTagAnnotation = AtProtobuf.builder().tag(1).intEncoding(integerEncoding).build();
        Map hashMap = new HashMap();
        hashMap.put(intTagAnnotation.annotationType(), intTagAnnotation);
        Collections.unmodifiableMap(new HashMap(hashMap));
        Protobuf intTagAnnotation2 = AtProtobuf.builder().tag(2).intEncoding(integerEncoding).build();
        Map hashMap2 = new HashMap();
        hashMap2.put(intTagAnnotation2.annotationType(), intTagAnnotation2);
        Collections.unmodifiableMap(new HashMap(hashMap2));
        Protobuf intTagAnnotation3 = AtProtobuf.builder().tag(3).intEncoding(integerEncoding).build();
        Map hashMap3 = new HashMap();
        hashMap3.put(intTagAnnotation3.annotationType(), intTagAnnotation3);
        Collections.unmodifiableMap(new HashMap(hashMap3));
        Protobuf intTagAnnotation4 = AtProtobuf.builder().tag(4).intEncoding(integerEncoding).build();
        Map hashMap4 = new HashMap();
        hashMap4.put(intTagAnnotation4.annotationType(), intTagAnnotation4);
        Collections.unmodifiableMap(new HashMap(hashMap4));
        Protobuf intTagAnnotation5 = AtProtobuf.builder().tag(5).intEncoding(integerEncoding).build();
        Map hashMap5 = new HashMap();
        hashMap5.put(intTagAnnotation5.annotationType(), intTagAnnotation5);
        Collections.unmodifiableMap(new HashMap(hashMap5));
        Protobuf intTagAnnotation6 = AtProtobuf.builder().tag(6).intEncoding(integerEncoding).build();
        Map hashMap6 = new HashMap();
        hashMap6.put(intTagAnnotation6.annotationType(), intTagAnnotation6);
        Collections.unmodifiableMap(new HashMap(hashMap6));
        // The last tag is handled differently from the others: it is handed to
        // ProfileUtils.putAnnotation instead of being stored in its own map.
        Protobuf intTagAnnotation7 = AtProtobuf.builder().tag(7).intEncoding(integerEncoding).build();
        HashMap hashMap7 = new HashMap();
        ProfileUtils.putAnnotation(intTagAnnotation7, hashMap7, intTagAnnotation7, hashMap7);
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        // a expects a TraceRecord and the context type; other arguments fail the cast with
        // ClassCastException.
        TraceRecord traceRecord = (TraceRecord) obj;
        d_2 objectEncoderContext = (d_2) obj2;
        throw null;
    }
}
