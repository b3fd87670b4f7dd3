/*
 * Supplies one shared FourFieldEventEncoder instance and, during class loading, builds Protobuf
 * field configs for tags 1 to 4, all with the default integer encoding. Each config is built with
 * AtProtobuf.builder(). Tags 1 to 3 are placed in one-entry maps keyed by their annotation type.
 * Only tag 4 is passed on to UiHelpers.addProperty.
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

public final class FourFieldEventEncoder implements rc.c_2 {
    public static final FourFieldEventEncoder INSTANCE;

    static {
        Protobuf.IntEncoding encodingType = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new FourFieldEventEncoder();
        // Per-field protobuf properties; the copies are not kept.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encodingType).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        // Tags 2 and 3 repeat the tag-1 steps, each with its own map.
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(encodingType).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = AtProtobuf.builder().tag(3).intEncoding(encodingType).build();
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Protobuf lastConfig = AtProtobuf.builder().tag(4).intEncoding(encodingType).build();
        HashMap lastProperties = new HashMap<>();
        // The same config and map are given as both pairs of arguments.
        UiHelpers.addProperty(lastConfig, lastProperties, lastConfig, lastProperties);
    }

    @Override
    public final void a(Object obj, Object ctx) throws IOException {
        // The casts throw ClassCastException if obj is not a FourFieldEvent or ctx is not an
        // rc.d_2.
        FourFieldEvent fourFieldEvent = (FourFieldEvent) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) ctx;
        throw null;
    }
}
