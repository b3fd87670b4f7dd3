/*
 * Singleton Firebase ObjectEncoder for EventMessage. Class loading builds tags 1 and 2 into
 * one-entry annotation maps and sends tag 3 to DescriptorMaps.putTag, all with default integer
 * encoding. No descriptor is stored, and encode writes nothing.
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

public final class ModelEncoder11 implements ObjectEncoder {
    /**
     * Built once at class load.
     */
    public static final ModelEncoder11 INSTANCE;

    static {
        Protobuf.IntEncoding encoding = Protobuf.IntEncoding.DEFAULT;
        INSTANCE = new ModelEncoder11();
        // Per-field tag properties; the copies are not kept.
        Annotation annotation = AtProtobuf.builder().tag(1).intEncoding(encoding).build();
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = AtProtobuf.builder().tag(2).intEncoding(encoding).build();
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        // The third tag is passed twice to putTag, together with the same empty HashMap, also
        // passed twice.
        Protobuf lastTag = AtProtobuf.builder().tag(3).intEncoding(encoding).build();
        HashMap map4 = new HashMap<>();
        DescriptorMaps.putTag(lastTag, map4, lastTag, map4);
    }

    /**
     * Casting comes first, so input that is not an EventMessage gives ClassCastException; all
     * other input reaches throw null and a NullPointerException.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        EventMessage eventMessage = (EventMessage) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // This type cannot be encoded.
        throw null;
    }
}
