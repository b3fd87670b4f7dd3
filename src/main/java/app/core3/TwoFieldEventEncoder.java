/*
 * Supplies one shared TwoFieldEventEncoder instance and, while the class loads, builds Protobuf
 * field configs for tags 1 and 2, both with the default integer encoding.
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

public final class TwoFieldEventEncoder implements rc.c_2 {
    public static final TwoFieldEventEncoder INSTANCE;

    static {
        Protobuf.IntEncoding encodingType = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new TwoFieldEventEncoder();
        // Per-field protobuf properties; the copies are not kept.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encodingType).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Protobuf lastConfig = AtProtobuf.builder().tag(2).intEncoding(encodingType).build();
        HashMap lastProperties = new HashMap<>();
        // Only the tag-2 config is handed to UiHelpers.addProperty, with the same config and fresh
        // map given for both pairs of arguments.
        UiHelpers.addProperty(lastConfig, lastProperties, lastConfig, lastProperties);
    }

    @Override
    public final void a(Object obj, Object ctx) throws IOException {
        // The casts throw ClassCastException if obj is not a TwoFieldEvent or ctx is not an
        // rc.d_2.
        TwoFieldEvent twoFieldEvent = (TwoFieldEvent) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) ctx;
        throw null;
    }
}
