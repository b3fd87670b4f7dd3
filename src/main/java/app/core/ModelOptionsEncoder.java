/*
 * Singleton Firebase ObjectEncoder for ModelOptions values. Its static initializer creates
 * INSTANCE, then builds protobuf field annotations with tags 1 to 3 and default integer encoding.
 * Tags 1 and 2 are each keyed by their annotation type in a one-entry map that is copied into an
 * unmodifiable map.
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

public final class ModelOptionsEncoder implements ObjectEncoder {
    public static final ModelOptionsEncoder INSTANCE;

    // Builds the field descriptor annotations; the results are not retained.
    static {
        Protobuf.IntEncoding mode = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ModelOptionsEncoder();
        Annotation annotation1 = AtProtobuf.builder().tag(1).intEncoding(mode).build();
        Map map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation annotation2 = AtProtobuf.builder().tag(2).intEncoding(mode).build();
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        // Tag 3 goes through GeneralUtils.registerEncoder, so it is stored under
        // NullableMarker.class rather than Protobuf.class, inside map3, which is passed as both
        // map and values.
        Protobuf key = AtProtobuf.builder().tag(3).intEncoding(mode).build();
        HashMap map3 = new HashMap<>();
        GeneralUtils.registerEncoder(key, map3, key, map3);
    }

    @Override
    public final void encode(Object value, Object ctx) throws IOException {
        ModelOptions event = (ModelOptions) value;
        ObjectEncoderContext out = (ObjectEncoderContext) ctx;
        throw null;
    }
}
