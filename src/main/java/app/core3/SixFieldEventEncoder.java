/*
 * Supplies one shared SixFieldEventEncoder instance and, during class loading, builds Protobuf
 * field configs for tags 1 to 6, all with the default integer encoding. Each config comes from
 * AtProtobuf.builder(). Tags 1 to 5 are each placed in a one-entry map keyed by their annotation
 * type. Only the tag-6 config is passed on to UiHelpers.addProperty.
 */
package app.core3;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SixFieldEventEncoder implements rc.c_2 {
    public static final SixFieldEventEncoder INSTANCE;

    static {
        Protobuf.IntEncoding encodingType = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new SixFieldEventEncoder();
        // Per-field protobuf properties; the copies are not kept.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encodingType).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        // Tags 2 through 5 repeat the tag-1 steps, each with its own map.
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(encodingType).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = AtProtobuf.builder().tag(3).intEncoding(encodingType).build();
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = AtProtobuf.builder().tag(4).intEncoding(encodingType).build();
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation4 = AtProtobuf.builder().tag(5).intEncoding(encodingType).build();
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        Protobuf lastConfig = AtProtobuf.builder().tag(6).intEncoding(encodingType).build();
        HashMap lastProperties = new HashMap<>();
        // The same config and map are given as both pairs of arguments.
        UiHelpers.addProperty(lastConfig, lastProperties, lastConfig, lastProperties);
    }

    @Override
    public final void a(Object obj, Object ctx) throws IOException {
        // The casts throw ClassCastException if obj is not a SixFieldEvent or ctx is not an
        // rc.d_2.
        SixFieldEvent sixFieldEvent = (SixFieldEvent) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) ctx;
        throw null;
    }
}
