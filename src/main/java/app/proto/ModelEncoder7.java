/*
 * Singleton ObjectEncoder for PayloadModelD. Class loading builds tag 1 into a one-entry map keyed
 * by annotation type and hands tag 2 to DescriptorMaps.putTag, both with default integer encoding;
 * encode emits no fields.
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

public final class ModelEncoder7 implements ObjectEncoder {
    /**
     * Single instance.
     */
    public static final ModelEncoder7 INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ModelEncoder7();
        // Per-field tag properties; the copies are not kept.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        // Tag 2 is passed twice to putTag, along with one empty HashMap, also passed twice.
        Protobuf lastTag = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        HashMap map2 = new HashMap<>();
        DescriptorMaps.putTag(lastTag, map2, lastTag, map2);
    }

    /**
     * Bad argument types fail at the casts; a PayloadModelD or null reaches throw null.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        PayloadModelD model = (PayloadModelD) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // This type cannot be encoded.
        throw null;
    }
}
