/*
 * Singleton Firebase ObjectEncoder for LogRecord values. Its static initializer creates INSTANCE
 * and then builds protobuf field annotations with tags 1 to 5, all with default integer encoding.
 * Tags 1 to 4 are each put in a one-entry map keyed by the annotation's type, and that map is
 * copied into an unmodifiable map. Tag 5 goes through GeneralUtils.registerEncoder instead.
 */
package app.core;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LogRecordEncoder implements ObjectEncoder {
    public static final LogRecordEncoder INSTANCE;

    // Builds the field descriptor annotations; the results are not retained.
    static {
        Protobuf.IntEncoding mode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new LogRecordEncoder();
        Annotation annotation1 = AtProtobuf.builder().tag(1).intEncoding(mode).build();
        Map map1 = new HashMap<>();
        // annotationType() of the built annotation is Protobuf.class, which becomes the single key
        // of map1; the same holds for maps 2 to 4.
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation annotation2 = AtProtobuf.builder().tag(2).intEncoding(mode).build();
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation3 = AtProtobuf.builder().tag(3).intEncoding(mode).build();
        Map map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        Annotation annotation4 = AtProtobuf.builder().tag(4).intEncoding(mode).build();
        Map map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Protobuf key = AtProtobuf.builder().tag(5).intEncoding(mode).build();
        HashMap map5 = new HashMap<>();
        // Unlike tags 1 to 4, tag 5 is stored under NullableMarker.class, because registerEncoder
        // picks that key; since map5 is passed as both map and values, its copy holds that entry.
        GeneralUtils.registerEncoder(key, map5, key, map5);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        LogRecord record = (LogRecord) value;
        ObjectEncoderContext out = (ObjectEncoderContext) ctx;
        throw null;
    }
}
