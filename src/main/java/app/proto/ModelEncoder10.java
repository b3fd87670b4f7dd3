/*
 * Singleton Firebase ObjectEncoder for PayloadModelI whose static block prepares six protobuf
 * tags, all with default integer encoding, and whose encode emits no fields. Tags 1 to 5 are each
 * wrapped in a one-entry map keyed by annotation type and copied; tag 6 is handed to
 * DescriptorMaps.putTag instead. Nothing built here is stored in a field.
 */
package app.proto;

import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import helpers.DescriptorMaps;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ModelEncoder10 implements ObjectEncoder {
    public static final ModelEncoder10 INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        // Assigned before the tag work starts; it is the only instance this class creates.
        INSTANCE = new ModelEncoder10();
        // Per-field tag properties; the copies are not kept.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = AtProtobuf.builder().tag(4).intEncoding(encoding).build();
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation4 = AtProtobuf.builder().tag(5).intEncoding(encoding).build();
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        // Unlike tags 1 to 5, the final tag and a fresh, empty HashMap are each passed twice to
        // DescriptorMaps.putTag.
        Protobuf lastTag = AtProtobuf.builder().tag(6).intEncoding(encoding).build();
        HashMap map10 = new HashMap<>();
        DescriptorMaps.putTag(lastTag, map10, lastTag, map10);
    }

    /**
     * A wrong value or context type fails at the casts with ClassCastException; otherwise the
     * method always ends in NullPointerException from throw null.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        PayloadModelI model = (PayloadModelI) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // This type cannot be encoded.
        throw null;
    }
}
