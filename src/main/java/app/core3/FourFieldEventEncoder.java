package app.core3;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for FourFieldEvent. Field configs use tags 1 to 4 with the default integer encoding.
 */
public final class FourFieldEventEncoder implements rc.c_2 {
    public static final FourFieldEventEncoder INSTANCE;

    static {
        EncodingType encodingType = EncodingType.DEFAULT;
        INSTANCE = new FourFieldEventEncoder();
        // Per-field protobuf properties; the copies are not kept.
        Annotation annotation = new ProtobufConfig(1, encodingType);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtobufConfig(2, encodingType);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new ProtobufConfig(3, encodingType);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        // Tag 4 is the last field and is registered through UiHelpers.addProperty.
        ProtobufConfig lastConfig = new ProtobufConfig(4, encodingType);
        HashMap lastProperties = new HashMap<>();
        UiHelpers.addProperty(lastConfig, lastProperties, lastConfig, lastProperties);
    }

    @Override
    public final void a(Object obj, Object ctx) throws IOException {
        FourFieldEvent fourFieldEvent = (FourFieldEvent) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) ctx;
        throw null;
    }
}
