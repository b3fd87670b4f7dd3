package app.core3;

import app.metrics.codec.UiHelpers;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for SevenFieldEvent. The static block creates protobuf field configs with tags 1 to 7,
 * all using the default integer encoding.
 */
public final class SevenFieldEventEncoder implements rc.c_2 {
    public static final SevenFieldEventEncoder INSTANCE;

    static {
        EncodingType encodingType = EncodingType.DEFAULT;
        INSTANCE = new SevenFieldEventEncoder();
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
        Annotation annotation3 = new ProtobufConfig(4, encodingType);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation4 = new ProtobufConfig(5, encodingType);
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        Annotation annotation5 = new ProtobufConfig(6, encodingType);
        Map map10 = new HashMap<>();
        map10.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map10));
        // Tag 7 is the final field. It must stay the highest tag in this sequence.
        ProtobufConfig lastConfig = new ProtobufConfig(7, encodingType);
        HashMap lastProperties = new HashMap<>();
        UiHelpers.addProperty(lastConfig, lastProperties, lastConfig, lastProperties);
    }

    @Override
    public final void a(Object obj, Object ctx) throws IOException {
        SevenFieldEvent sevenFieldEvent = (SevenFieldEvent) obj;
        rc.d_2 objectEncoderContext = (rc.d_2) ctx;
        throw null;
    }
}
